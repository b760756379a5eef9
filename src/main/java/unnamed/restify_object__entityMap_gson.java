/*
 * Renders an entityMap model as JSON. It passes the model to render on the object returned by getG
 * and writes the result with json. The entityMap field holds the model, and MODEL_TYPES declares
 * EntityMap as its expected type.
 */
package unnamed;

import gorm.tools.beans.EntityMap;

import grails.plugin.json.view.JsonViewWritableScript;

import groovy.lang.MetaClass;

import java.util.Map;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.InvokerHelper;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;

@SuppressWarnings("unchecked")
public class restify_object__entityMap_gson extends JsonViewWritableScript {

	EntityMap entityMap = null;
	/**
	 * The key matches the field name entityMap, and the value gives the type that entry is
	 * declared to have.
	 */
	public static final Map MODEL_TYPES = ScriptBytecodeAdapter.createMap(new Object[]{"entityMap", EntityMap.class});
	private static ClassInfo $staticClassInfo;
	public static transient boolean __$stMC;

	public restify_object__entityMap_gson() {
		super();
	}

	public static void main(String... args) {
		InvokerHelper.runScript(restify_object__entityMap_gson.class, args);
	}

	public Object run() {
		// No status or content type is set here, unlike the errors view, so the response keeps
		// whatever values are already in place.
		return json(getG().render(entityMap));
	}

	protected MetaClass $getStaticMetaClass() {
		// A subclass gets a fresh meta class. Only this exact class caches its ClassInfo in the
		// static field, filled on first use.
		if (getClass() != restify_object__entityMap_gson.class) {
			return ScriptBytecodeAdapter.initMetaClass(this);
		}
		ClassInfo info = $staticClassInfo;
		if (info == null) {
			$staticClassInfo = info = ClassInfo.getClassInfo(getClass());
		}
		return info.getMetaClass();
	}

	public EntityMap getEntityMap() {
		return entityMap;
	}

	public void setEntityMap(EntityMap entityMap) {
		this.entityMap = entityMap;
	}
}
