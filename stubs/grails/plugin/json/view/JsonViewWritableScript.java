/*
 * Stand-in for the JSON views library's base class of a compiled view (no registry here serves
 * that library). The caller sets the model, messageSource and locale, calls writeTo and reads the
 * response; a view run through its own main writes to standard output.
 */
package grails.plugin.json.view;

import grails.plugin.json.builder.StreamingJsonBuilder.StreamingJsonDelegate;

import groovy.json.JsonOutput;
import groovy.lang.Closure;
import groovy.lang.Script;
import groovy.lang.Writable;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.util.Locale;

import org.springframework.context.MessageSource;
import org.springframework.http.HttpStatus;

public abstract class JsonViewWritableScript extends Script implements Writable {

	private final Response response = new Response();
	private final Renderer g = new Renderer();
	private Writer writer;
	private MessageSource messageSource;
	private Locale locale;

	@Override
	public Writer writeTo(Writer out) throws IOException {
		writer = out;
		run();
		return out;
	}

	/** Writes one JSON object whose keys the body writes through its delegate. */
	public Object json(Closure body) {
		return json((Writable) out -> {
			StreamingJsonDelegate.object(out, body);
			return out;
		});
	}

	/** Writes JSON already rendered, such as the result of g.render. */
	public Object json(Writable body) {
		Writer out = writer != null ? writer : new OutputStreamWriter(System.out);
		try {
			body.writeTo(out);
			out.flush();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return out;
	}

	public Renderer getG() {
		return g;
	}

	public Response getResponse() {
		return response;
	}

	public MessageSource getMessageSource() {
		return messageSource;
	}

	public void setMessageSource(MessageSource messageSource) {
		this.messageSource = messageSource;
	}

	public Locale getLocale() {
		return locale;
	}

	public void setLocale(Locale locale) {
		this.locale = locale;
	}

	public static class Renderer {
		/** Renders a bean, map, list or null as JSON. */
		public Writable render(Object value) {
			return out -> out.append(JsonOutput.toJson(value));
		}
	}

	public static class Response {
		private HttpStatus status = HttpStatus.OK;
		private String contentType = "application/json";

		public void status(HttpStatus status) {
			this.status = status;
		}

		public void contentType(String contentType) {
			this.contentType = contentType;
		}

		public HttpStatus getStatus() {
			return status;
		}

		public String getContentType() {
			return contentType;
		}
	}
}
