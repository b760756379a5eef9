/*
 * Stand-in for the JSON views library's streaming JSON builder, just its delegate (no registry here
 * serves that library). Each method called on the delegate writes one "name":value pair of the
 * enclosing JSON object.
 */
package grails.plugin.json.builder;

import groovy.json.JsonOutput;
import groovy.lang.Closure;
import groovy.lang.GroovyObjectSupport;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.Writer;

public class StreamingJsonBuilder {

	public static class StreamingJsonDelegate extends GroovyObjectSupport {

		private final Writer writer;
		private boolean first = true;

		public StreamingJsonDelegate(Writer writer) {
			this.writer = writer;
		}

		/**
		 * Writes a JSON object: the body is called with the arguments and a new delegate that writes
		 * the object's keys.
		 */
		public static void object(Writer writer, Closure body, Object... args) throws IOException {
			writer.write('{');
			body.setDelegate(new StreamingJsonDelegate(writer));
			body.call(args);
			writer.write('}');
		}

		/**
		 * Writes "name":value for one value, or "name":[...] for an Iterable and a Closure, one object
		 * per element.
		 */
		@Override
		public Object invokeMethod(String name, Object args) {
			Object[] values = (Object[]) args;
			try {
				writer.write((first ? "" : ",") + JsonOutput.toJson(name) + ":");
				first = false;
				if (values.length == 2 && values[1] instanceof Closure) {
					writer.write('[');
					String separator = "";
					for (Object element : (Iterable) values[0]) {
						writer.write(separator);
						separator = ",";
						object(writer, (Closure) values[1], element);
					}
					writer.write(']');
				} else {
					writer.write(JsonOutput.toJson(values[0]));
				}
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
			return null;
		}
	}
}
