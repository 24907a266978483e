import groovy.lang.Closure;
import groovy.lang.MetaClass;
import groovy.transform.Generated;

import java.lang.ref.SoftReference;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.GeneratedClosure;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.gradle.internal.classpath.Instrumented;
import org.gradle.internal.scripts.ScriptOrigin;
import org.gradle.jvm.toolchain.JavaLanguageVersion;

public final class JavaToolchainClosure extends Closure implements GeneratedClosure, ScriptOrigin {
    private static final String originalClassName = "_BuildScript_$_run_closure3$_closure6";
    private static final String signature = "1c430840dfdfa8e0ee1b2e74c3484d1c";
    private static  ClassInfo $staticClassInfo;

    /**
     * Returns original class name of the script.
     *
     * @return original class name of the script
     */
    @Override
    public String getOriginalClassName() {
        return originalClassName;
    }

    /**
     * Returns a hash of the script content.
     *
     * @return a hash of the script content
     */
    @Override
    public String getContentHash() {
        return signature;
    }
    public transient static boolean __$stMC;
    private static SoftReference<CallSiteArray> $callSiteArray;

    public JavaToolchainClosure(Object _outerInstance, Object _thisObject) {
        super(_outerInstance, _thisObject);
        $getCallSiteArray();
    }

    public Object doCall(Object it) throws Throwable {
        CallSite[] $cs = $getCallSiteArray();
        Object version = $cs[0].call(JavaLanguageVersion.class, 17);
        ScriptBytecodeAdapter.setGroovyObjectProperty(version, JavaToolchainClosure.class, this, "languageVersion");
        return version;
    }
    @Generated
	 public Object doCall() throws Throwable
    {
        $getCallSiteArray();
        return doCall(null);
    }

    protected MetaClass $getStaticMetaClass() {
         if ( this.getClass() != JavaToolchainClosure.class ) return ScriptBytecodeAdapter.initMetaClass(this);
        ClassInfo $info = $staticClassInfo;
	if ( $info == null ) {
            $info = ClassInfo.getClassInfo(getClass());
	    $staticClassInfo = $info; }
	 return $info.getMetaClass();
    }

	private static void $createCallSiteArray_1(String[] array) {
		array[0] = "of";
	}

	private static CallSiteArray $createCallSiteArray() {
		String[] array = new String[1];
		$createCallSiteArray_1(array);
		return new CallSiteArray(JavaToolchainClosure.class, array);
	}

	private static CallSite[] $getCallSiteArray() {
		CallSiteArray callSites;
		if ($callSiteArray == null || (callSites = $callSiteArray.get()) == null) {
			callSites = $instrumentedCallSiteArray();
			$callSiteArray = new SoftReference<>(callSites);
		}
		return callSites.array;
	}

	private static CallSiteArray $instrumentedCallSiteArray() {
		CallSiteArray callSites = $createCallSiteArray();
		Instrumented.groovyCallSites(callSites);
		return callSites;
	}

}
