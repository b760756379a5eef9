/*
 * Renders one validation error of the errors view as the body of a JSON object: a message key
 * resolved from the error through the message source and locale, then path and link keys.
 * delegate, messageSource and locale are looked up by name through cached call sites on this
 * closure. path and link come from References shared with the enclosing closure, so they are read
 * when the closure runs. The call-site array is built lazily, held only softly, and rebuilt once
 * it has been collected.
 */
package unnamed;

import grails.plugin.json.builder.StreamingJsonBuilder.StreamingJsonDelegate;

import groovy.lang.Closure;
import groovy.lang.MetaClass;
import groovy.lang.Reference;

import java.lang.ref.SoftReference;
import java.util.Locale;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.GeneratedClosure;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.springframework.context.MessageSource;
import org.springframework.validation.ObjectError;

@SuppressWarnings("unchecked")
public class restify_errors__errors_gson$_run_closure1$_closure3$_closure5 extends Closure implements GeneratedClosure {

	/**
	 * Shared with the enclosing scope: get() returns the value that scope holds when doCall runs,
	 * not the value at construction.
	 */
	private Reference resourcePath;
	private Reference resourceLink;
	private static ClassInfo $staticClassInfo;
	public static transient boolean __$stMC;
	private static SoftReference $callSiteArray;

	public restify_errors__errors_gson$_run_closure1$_closure3$_closure5(Object _outerInstance, Object _thisObject, Reference resourcePath, Reference resourceLink) {
		super(_outerInstance, _thisObject);
		this.resourcePath = resourcePath;
		this.resourceLink = resourceLink;
	}

	/**
	 * Writes one entry per error: "message" resolved through messageSource for the current
	 * locale, then the shared "path" and "link".
	 */
	public Object doCall(ObjectError error) throws Throwable {
		// Indices match the names in $createCallSiteArray_1: 0, 3 and 4 fetch delegate, 1
		// messageSource and 2 locale, which is cast to Locale before getMessage.
		CallSite[] __$callSiteArray = $getCallSiteArray();
		((StreamingJsonDelegate) __$callSiteArray[0].callGroovyObjectGetProperty(this))
		.invokeMethod("message", new Object[]{((MessageSource) __$callSiteArray[1].callGroovyObjectGetProperty(this)).getMessage(error, (Locale) ScriptBytecodeAdapter.castToType(__$callSiteArray[2].callGroovyObjectGetProperty(this), Locale.class))});
		((StreamingJsonDelegate) __$callSiteArray[3].callGroovyObjectGetProperty(this)).invokeMethod("path", new Object[]{resourcePath.get()});
		// link is written last, and the delegate's return value becomes the closure's result.
		return ((StreamingJsonDelegate) __$callSiteArray[4].callGroovyObjectGetProperty(this)).invokeMethod("link", new Object[]{resourceLink.get()});
	}

	public Object call(ObjectError error) throws Throwable {
		return doCall(error);
	}

	public Object getResourcePath() {
		return resourcePath.get();
	}

	public Object getResourceLink() {
		return resourceLink.get();
	}

	protected MetaClass $getStaticMetaClass() {
		// A subclass gets its metaclass through initMetaClass; only this exact class caches its
		// ClassInfo in the static field.
		if (getClass() != restify_errors__errors_gson$_run_closure1$_closure3$_closure5.class) {
			return ScriptBytecodeAdapter.initMetaClass(this);
		}
		ClassInfo info = $staticClassInfo;
		if (info == null) {
			$staticClassInfo = info = ClassInfo.getClassInfo(getClass());
		}
		return info.getMetaClass();
	}

	private static void $createCallSiteArray_1(String[] ss) {
		ss[0] = "delegate";
		ss[1] = "messageSource";
		ss[2] = "locale";
		ss[3] = "delegate";
		ss[4] = "delegate";
	}

	private static CallSiteArray $createCallSiteArray() {
		String[] ss = new String[5];
		$createCallSiteArray_1(ss);
		return new CallSiteArray(restify_errors__errors_gson$_run_closure1$_closure3$_closure5.class, ss);
	}

	private static CallSite[] $getCallSiteArray() {
		CallSiteArray array;
		// The soft reference may be cleared under memory pressure, so a cleared or unset reference
		// rebuilds the array.
		if ($callSiteArray == null || (array = (CallSiteArray) $callSiteArray.get()) == null) {
			array = $createCallSiteArray();
			$callSiteArray = new SoftReference<>(array);
		}
		return array.array;
	}

}
