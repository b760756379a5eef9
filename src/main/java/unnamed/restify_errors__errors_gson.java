/*
 * Renders a validation failure as JSON. It marks the response with the application/vnd.error
 * content type and HTTP 422, then hands the body-building closure to json. The message and errors
 * fields hold the model, and MODEL_TYPES maps each model name to its expected type.
 */
package unnamed;

import grails.plugin.json.view.JsonViewWritableScript;

import groovy.lang.MetaClass;

import java.util.Map;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.InvokerHelper;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.springframework.http.HttpStatus;
import org.springframework.validation.Errors;

@SuppressWarnings("unchecked")
public class restify_errors__errors_gson extends JsonViewWritableScript {

	String message = null;
	Errors errors = null;
	/**
	 * Keys match the field names, because the closures look up message and errors by name as
	 * properties of this script.
	 */
	public static final Map MODEL_TYPES = ScriptBytecodeAdapter.createMap(new Object[]{"message", String.class,
			"errors", Errors.class});
	private static ClassInfo $staticClassInfo;
	public static transient boolean __$stMC;

	public restify_errors__errors_gson() {
		super();
	}

	/**
	 * Runs this script through InvokerHelper with the given command-line arguments.
	 */
	public static void main(String... args) {
		InvokerHelper.runScript(restify_errors__errors_gson.class, args);
	}

	public Object run() {
		// The content type and status are set before json writes the body.
		this.getResponse().contentType("application/vnd.error");
		this.getResponse().status(HttpStatus.UNPROCESSABLE_ENTITY);

		// The closure receives this script both as owner and as thisObject, which is how it
		// reaches message and errors.
		return json(new restify_errors__errors_gson$_run_closure1(this, this));
	}

	protected MetaClass $getStaticMetaClass() {
		if (getClass() != restify_errors__errors_gson.class) {
			return ScriptBytecodeAdapter.initMetaClass(this);
		}
		ClassInfo info = $staticClassInfo;
		if (info == null) {
			$staticClassInfo = info = ClassInfo.getClassInfo(getClass());
		}
		return info.getMetaClass();
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public Errors getErrors() {
		return errors;
	}

	public void setErrors(Errors errors) {
		this.errors = errors;
	}

}
