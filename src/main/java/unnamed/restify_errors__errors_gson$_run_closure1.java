/*
 * Builds the body of the error response. It reads the errors object from the owning script and
 * writes total as the size of its allErrors list. It then writes the script's message, followed by
 * an errors array whose elements come from the per-field closure. The local _closure3 class keeps
 * its captured values in Reference holders and, when called, writes an errors array from allErrors
 * using a nested closure that is given resourcePath and resourceLink. Checked exceptions from the
 * dynamic calls are wrapped in RuntimeException, while runtime exceptions and errors pass through
 * unchanged.
 */
package unnamed;

import grails.plugin.json.builder.StreamingJsonBuilder.StreamingJsonDelegate;

import groovy.lang.Closure;
import groovy.lang.MetaClass;
import groovy.lang.Reference;

import java.lang.ref.SoftReference;
import java.util.List;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.GeneratedClosure;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.springframework.validation.Errors;

@SuppressWarnings("unchecked")
public class restify_errors__errors_gson$_run_closure1 extends Closure implements GeneratedClosure {

	private static ClassInfo $staticClassInfo;
	public static transient boolean __$stMC;
	private static SoftReference $callSiteArray;

	public restify_errors__errors_gson$_run_closure1(Object _outerInstance, Object _thisObject) {
		super(_outerInstance, _thisObject);
	}

	/**
	 * The argument is never read. All input comes from properties of the owning script and of the
	 * JSON delegate.
	 */
	public Object doCall(Object it) {
		try {

		class _closure3 extends Closure implements GeneratedClosure {
			/**
			 * Captured values are held in Reference objects, so get() returns whatever value the
			 * reference holds at call time. The getters below unwrap them the same way.
			 */
			private Reference allErrors;
			private Reference resourcePath;
			private Reference resourceLink;
			private static ClassInfo $staticClassInfo;
			public static transient boolean __$stMC;
			private static SoftReference $callSiteArray;

			public _closure3(Object _outerInstance, Object _thisObject, Reference allErrors, Reference resourcePath, Reference resourceLink) {
				super(_outerInstance, _thisObject);
				this.allErrors = allErrors;
				this.resourcePath = resourcePath;
				this.resourceLink = resourceLink;
			}

			public Object doCall(Object error) {
				try {
				CallSite[] __$callSiteArray = $getCallSiteArray();
				// Builds a new nested closure on each call, and every such closure shares the same
				// resourcePath and resourceLink references.
				return ((StreamingJsonDelegate) __$callSiteArray[0].callGroovyObjectGetProperty(this)).invokeMethod("errors", new Object[]{allErrors.get(), new restify_errors__errors_gson$_run_closure1$_closure3$_closure5(this, this.getThisObject(), resourcePath, resourceLink)});
				} catch (RuntimeException | Error e) {
					throw e;
				} catch (Throwable e) {
					throw new RuntimeException(e);
				}
			}

			public Object getAllErrors() {
				return allErrors.get();
			}

			public Object getResourcePath() {
				return resourcePath.get();
			}

			public Object getResourceLink() {
				return resourceLink.get();
			}

			/**
			 * Both zero-argument forms forward to doCall(null).
			 */
			public Object call(Object args) { return doCall(args); }
			public Object call() { return doCall(null); }
			public Object doCall() { return doCall(null); }

			protected MetaClass $getStaticMetaClass() {
				if (getClass() != _closure3.class) {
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
			}

			private static CallSiteArray $createCallSiteArray() {
				String[] ss = new String[1];
				$createCallSiteArray_1(ss);
				return new CallSiteArray(_closure3.class, ss);
			}

			private static CallSite[] $getCallSiteArray() {
				CallSiteArray array;
				if ($callSiteArray == null || (array = (CallSiteArray) $callSiteArray.get()) == null) {
					array = $createCallSiteArray();
					$callSiteArray = new SoftReference<>(array);
				}
				return array.array;
			}
		}

		CallSite[] __$callSiteArray = $getCallSiteArray();
		// errors and message are read from getThisObject(), the script that built this closure,
		// and not from the delegate, so they reflect the model bound on the view.
		Errors errorsObject = (Errors) __$callSiteArray[0].callGroovyObjectGetProperty(this.getThisObject());
		List allErrors = (List) ScriptBytecodeAdapter.castToType(__$callSiteArray[1].callGetProperty(errorsObject), List.class);
		// For example, two field errors give total 2 and an errors array of two objects, each
		// written by the per-field closure.
		int errorCount = allErrors.size();

		((StreamingJsonDelegate) __$callSiteArray[2].callGroovyObjectGetProperty(this)).invokeMethod("total", new Object[]{errorCount});
		((StreamingJsonDelegate) __$callSiteArray[3].callGroovyObjectGetProperty(this)).invokeMethod("message", new Object[]{__$callSiteArray[4].callGroovyObjectGetProperty(this.getThisObject())});
		return ((StreamingJsonDelegate) __$callSiteArray[5].callGroovyObjectGetProperty(this)).invokeMethod("errors", new Object[]{allErrors, new restify_errors__errors_gson$_run_closure1$_closure2(this, this.getThisObject())});

		} catch (RuntimeException | Error e) {
			throw e;
		} catch (Throwable e) {
			throw new RuntimeException(e);
		}
	}
	/**
	 * The zero-argument forms pass null, which doCall ignores.
	 */
	public Object call() {
		return doCall(null);
	}
	public Object call(Object _arguments) {
		return doCall(_arguments);
	}
	public Object doCall() {
		return doCall(null);
	}

	protected MetaClass $getStaticMetaClass() {
		if (getClass() != restify_errors__errors_gson$_run_closure1.class) {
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
		// Slot order must match the indices used in doCall. Slots 0 and 1 read errors and
		// allErrors, slots 2, 3 and 5 fetch the delegate, and slot 4 fetches message.
		ss[0] = "errors";
		ss[1] = "allErrors";
		ss[2] = "delegate";
		ss[3] = "delegate";
		ss[4] = "message";
		ss[5] = "delegate";
	}

	private static CallSiteArray $createCallSiteArray() {
		String[] ss = new String[6];
		$createCallSiteArray_1(ss);
		return new CallSiteArray(restify_errors__errors_gson$_run_closure1.class, ss);
	}

	private static CallSite[] $getCallSiteArray() {
		CallSiteArray array;
		// A cleared soft reference leads to a new array being built and cached again.
		if ($callSiteArray == null || (array = (CallSiteArray) $callSiteArray.get()) == null) {
			array = $createCallSiteArray();
			$callSiteArray = new SoftReference<>(array);
		}
		return array.array;
	}

}
