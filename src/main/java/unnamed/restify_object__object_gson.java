/*
 * Renders any single object model as JSON. It passes the object field to render on the object
 * returned by getG and writes the result with json. MODEL_TYPES declares the object entry with
 * type Object, so any value is accepted there.
 */
package unnamed;

import grails.plugin.json.view.JsonViewWritableScript;

import groovy.lang.MetaClass;

import java.util.Map;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.InvokerHelper;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;

@SuppressWarnings("unchecked")
public class restify_object__object_gson extends JsonViewWritableScript {

	Object object = null;
	public static final Map MODEL_TYPES = ScriptBytecodeAdapter.createMap(new Object[]{"object", Object.class});
	private static ClassInfo $staticClassInfo;
	public static transient boolean __$stMC;

	public restify_object__object_gson() {
		super();
	}

	public static void main(String... args) {
		InvokerHelper.runScript(restify_object__object_gson.class, args);
	}

	public Object run() {
		// No status or content type is set before the body is written.
		return json(getG().render(object));
	}

	protected MetaClass $getStaticMetaClass() {
		// A subclass gets a fresh meta class. Only this exact class reuses the cached ClassInfo.
		if (getClass() != restify_object__object_gson.class) {
			return ScriptBytecodeAdapter.initMetaClass(this);
		}
		ClassInfo info = $staticClassInfo;
		if (info == null) {
			$staticClassInfo = info = ClassInfo.getClassInfo(getClass());
		}
		return info.getMetaClass();
	}

	public Object getObject() {
		return object;
	}

	public void setObject(Object object) {
		this.object = object;
	}
}
