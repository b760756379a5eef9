/*
 * Example that does the host's part for one view: loads the view class by its template path,
 * hands it a model made from name=value pairs, writes it, and prints the response status and
 * content type on one line and the JSON body on the next.
 */
import gorm.tools.beans.EntityMap;

import grails.plugin.json.view.JsonViewWritableScript;

import java.io.StringWriter;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.springframework.context.support.StaticMessageSource;
import org.springframework.validation.MapBindingResult;

public class RenderView {

	public static void main(String[] args) throws Exception {
		// args[0] is the template path and every later argument a name=value pair; with no
		// arguments args[0] throws ArrayIndexOutOfBoundsException.
		JsonViewWritableScript view = view(args[0], Arrays.asList(args).subList(1, args.length));
		// The view reads messageSource and locale while writing, so both are set before writeTo;
		// with an empty StaticMessageSource each error keeps the default text it was rejected
		// with.
		view.setMessageSource(new StaticMessageSource());
		view.setLocale(Locale.getDefault());
		StringWriter body = new StringWriter();
		view.writeTo(body);
		// Read only after writeTo, since the view sets status and content type as it runs.
		System.out.println(view.getResponse().getStatus().value() + " " + view.getResponse().getContentType());
		System.out.println(body);
	}

	/**
	 * Loads the view of a template such as restify/errors/_errors.gson, named as its host names
	 * it (unnamed.restify_errors__errors_gson), and sets its model from the name=value pairs.
	 */
	public static JsonViewWritableScript view(String template, List<String> pairs) throws ReflectiveOperationException {
		JsonViewWritableScript view = (JsonViewWritableScript) Class.forName("unnamed." + template.replaceAll("[/.]", "_"))
				.getDeclaredConstructor().newInstance();
		Map<String, Object> values = new LinkedHashMap<>();
		for (String pair : pairs) {
			// The limit of 2 keeps later '=' in the value (a=b=c gives a and b=c); a pair without
			// '=' throws ArrayIndexOutOfBoundsException, and a repeated name keeps its first
			// position with the last value.
			String[] nameValue = pair.split("=", 2);
			values.put(nameValue[0], nameValue[1]);
		}
		Map<String, Object> model = new LinkedHashMap<>();
		if (template.endsWith("_errors.gson")) {
			// message is removed before the loop so it is not rejected as a field; every other
			// pair becomes a field error with code invalid and its text as the default message.
			model.put("message", values.remove("message"));
			MapBindingResult errors = new MapBindingResult(new LinkedHashMap<>(), "model");
			values.forEach((field, text) -> errors.rejectValue(field, "invalid", (String) text));
			model.put("errors", errors);
		} else if (template.endsWith("_entityMap.gson")) {
			// A missing include pair makes split throw NullPointerException; the entity is the
			// remaining map, so names not in include are never read.
			List<String> includes = Arrays.asList(((String) values.remove("include")).split(","));
			model.put("entityMap", new EntityMap(values, includes));
		} else {
			model.put("object", values);
		}
		// Each entry is set as a property of the view through its metaclass, so each name must
		// match a property the view class defines.
		model.forEach((name, value) -> view.getMetaClass().setProperty(view, name, value));
		return view;
	}
}
