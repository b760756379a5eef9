/*
 * Renders the restify views and checks their JSON bodies and responses. The errors and entityMap
 * tests build view and model through RenderView.view from name=value pairs, the object test sets a
 * bean directly, and the last runs a view's own main with no model and captures standard output.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import grails.plugin.json.view.JsonViewWritableScript;

import groovy.json.JsonSlurper;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringWriter;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.context.support.StaticMessageSource;

import unnamed.restify_object__object_gson;

class ViewsTest {

	public static class Book {
		public String getTitle() {
			return "Dune";
		}

		public int getPages() {
			return 412;
		}
	}

	private static String write(JsonViewWritableScript view) throws Exception {
		StringWriter body = new StringWriter();
		view.writeTo(body);
		return body.toString();
	}

	@Test
	void errorsViewWritesEachFieldErrorWithItsResolvedMessage() throws Exception {
		JsonViewWritableScript view = RenderView.view("restify/errors/_errors.gson",
				List.of("message=Book is invalid", "title=must not be blank", "pages=must be positive"));
		StaticMessageSource messages = new StaticMessageSource();
		// Only title has a message under code invalid.title; pages falls back to its rejected
		// text, and total is 2, one per field error.
		messages.addMessage("invalid.title", Locale.ENGLISH, "Title is required");
		view.setMessageSource(messages);
		view.setLocale(Locale.ENGLISH);

		// Compared as exact text, so key order and the order of the pairs both matter.
		assertEquals("{\"total\":2,\"message\":\"Book is invalid\",\"errors\":["
				+ "{\"message\":\"Title is required\",\"field\":\"title\"},"
				+ "{\"message\":\"must be positive\",\"field\":\"pages\"}]}", write(view));
		assertEquals(422, view.getResponse().getStatus().value());
		assertEquals("application/vnd.error", view.getResponse().getContentType());
	}

	@Test
	void objectViewRendersABeanWithItsProperties() throws Exception {
		restify_object__object_gson view = new restify_object__object_gson();
		view.setObject(new Book());

		// Compared as parsed maps so key order is free; pages stays a number because getPages
		// returns an int.
		assertEquals(Map.of("title", "Dune", "pages", 412), new JsonSlurper().parseText(write(view)));
		assertEquals(200, view.getResponse().getStatus().value());
	}

	@Test
	void entityMapViewRendersOnlyTheIncludedProperties() throws Exception {
		JsonViewWritableScript view = RenderView.view("restify/object/_entityMap.gson",
				List.of("include=pages,title", "title=Dune", "pages=412", "isbn=0441013597"));

		// Keys follow the include order pages,title, isbn is left out, and 412 is quoted because
		// pair values are strings.
		assertEquals("{\"pages\":\"412\",\"title\":\"Dune\"}", write(view));
	}

	@Test
	void viewRunThroughItsMainWithNoModelWritesNull() {
		PrintStream standardOut = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true));
		try {
			restify_object__object_gson.main();
		} finally {
			// Restored in finally so a failing main does not leave later tests writing into the
			// buffer.
			System.setOut(standardOut);
		}
		assertEquals("null", out.toString());
	}
}
