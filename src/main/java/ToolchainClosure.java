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

public final class ToolchainClosure extends Closure implements GeneratedClosure, ScriptOrigin {
    private static final String originalClassName = "_BuildScript_$_run_closure3";
    private static final String signature = "bcfb393f6e01aa305241a2d18a2e6654";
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

    public ToolchainClosure(Object _outerInstance, Object _thisObject) {
        super(_outerInstance, _thisObject);
        $getCallSiteArray();
    }

    public Object doCall(Object it) throws Throwable {
        CallSite[] $cs = $getCallSiteArray();
        return $cs[0].callCurrent(this, new JavaToolchainClosure(this, getThisObject()));
    }
    @Generated
	 public Object doCall() throws Throwable
    {
        $getCallSiteArray();
        return doCall(null);
    }

    protected MetaClass $getStaticMetaClass() {
         if ( this.getClass() != ToolchainClosure.class ) return ScriptBytecodeAdapter.initMetaClass(this);
        ClassInfo $info = $staticClassInfo;
	if ( $info == null ) {
            $info = ClassInfo.getClassInfo(getClass());
	    $staticClassInfo = $info; }
	 return $info.getMetaClass();
    }

	private static void $createCallSiteArray_1(String[] array) {
		array[0] = "toolchain";
	}

	private static CallSiteArray $createCallSiteArray() {
		String[] array = new String[1];
		$createCallSiteArray_1(array);
		return new CallSiteArray(ToolchainClosure.class, array);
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
