/*
 * Writes one field-level validation error as two JSON keys: message, resolved through the
 * messageSource property for the locale property, and then field, read from the FieldError itself.
 * The enclosing errors closure passes an instance of this class with the allErrors list, and it is
 * called once for each FieldError. Every dynamic lookup goes through a per-class call-site array
 * that is built lazily and rebuilt if its soft reference has been cleared.
 */
package unnamed;

import grails.plugin.json.builder.StreamingJsonBuilder.StreamingJsonDelegate;

import groovy.lang.Closure;
import groovy.lang.MetaClass;

import java.lang.ref.SoftReference;
import java.util.Locale;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.GeneratedClosure;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.springframework.context.MessageSource;
import org.springframework.validation.FieldError;

@SuppressWarnings("unchecked")
public class restify_errors__errors_gson$_run_closure1$_closure2 extends Closure implements GeneratedClosure {

	private static ClassInfo $staticClassInfo;
	public static transient boolean __$stMC;
	private static SoftReference $callSiteArray;

	public restify_errors__errors_gson$_run_closure1$_closure2(Object _outerInstance, Object _thisObject) {
		super(_outerInstance, _thisObject);
	}

	/**
	 * Writes message before field, so the JSON object lists them in that order. delegate,
	 * messageSource and locale are looked up as properties of this closure each time it runs, so
	 * their values are the ones current at call time.
	 */
	public Object doCall(FieldError fError) throws Throwable {
		CallSite[] __$callSiteArray = $getCallSiteArray();
		((StreamingJsonDelegate) __$callSiteArray[0].callGroovyObjectGetProperty(this))
		.invokeMethod("message", new Object[]{((MessageSource) __$callSiteArray[1].callGroovyObjectGetProperty(this)).getMessage(fError, (Locale) ScriptBytecodeAdapter.castToType(__$callSiteArray[2].callGroovyObjectGetProperty(this), Locale.class))});
		return ((StreamingJsonDelegate) __$callSiteArray[3].callGroovyObjectGetProperty(this)).invokeMethod("field", new Object[]{__$callSiteArray[4].callGetProperty(fError)});
	}

	public Object call(FieldError fError) throws Throwable {
		return doCall(fError);
	}

	protected MetaClass $getStaticMetaClass() {
		// A subclass gets its meta class from initMetaClass. Only this exact class caches its
		// ClassInfo in the static field, which is filled on first use.
		if (getClass() != restify_errors__errors_gson$_run_closure1$_closure2.class) {
			return ScriptBytecodeAdapter.initMetaClass(this);
		}
		ClassInfo info = $staticClassInfo;
		if (info == null) {
			$staticClassInfo = info = ClassInfo.getClassInfo(getClass());
		}
		return info.getMetaClass();
	}

	// Property names looked up dynamically by each call site
	private static void $createCallSiteArray_1(String[] ss) {
		ss[0] = "delegate";
		ss[1] = "messageSource";
		ss[2] = "locale";
		ss[3] = "delegate";
		ss[4] = "field";
	}

	private static CallSiteArray $createCallSiteArray() {
		String[] ss = new String[5];
		$createCallSiteArray_1(ss);
		return new CallSiteArray(restify_errors__errors_gson$_run_closure1$_closure2.class, ss);
	}

	private static CallSite[] $getCallSiteArray() {
		CallSiteArray array;
		// The array is held through a SoftReference, so it can be dropped under memory pressure.
		// When the reference or its referent is null, a new array is built and stored.
		if ($callSiteArray == null || (array = (CallSiteArray) $callSiteArray.get()) == null) {
			array = $createCallSiteArray();
			$callSiteArray = new SoftReference<>(array);
		}
		return array.array;
	}

}
