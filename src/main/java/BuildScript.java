/*
 * Runs a Gradle project script: run sets the group and version, then passes four closures in turn
 * to repositories, dependencies, java and test, and returns the result of the last call. Each call
 * goes through a Groovy call site. The call sites form one array per class, built on first use and
 * passed to Instrumented.groovyCallSites. All instances share that array, which is held behind a
 * soft reference. getOriginalClassName and getContentHash return two fixed strings for the
 * ScriptOrigin interface.
 */
import groovy.lang.MetaClass;

import java.lang.ref.SoftReference;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.gradle.api.internal.project.ProjectScript;
import org.gradle.internal.UncheckedException;
import org.gradle.internal.classpath.Instrumented;
import org.gradle.internal.scripts.ScriptOrigin;

public class BuildScript extends ProjectScript
        implements ScriptOrigin {

    private final static String originalClassName = "_BuildScript_";
    private final static String signature = "9b75b49858b585386fd63435b3215953";
    private static ClassInfo $staticClassInfo;
    public transient static boolean __$stMC;
    private static SoftReference<CallSiteArray> $callSiteArray;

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

    public BuildScript() {
        // Builds the shared call-site array at construction, or reuses it if it is already built.
        $getCallSiteArray();
    }

    public Object run()  {
        try {
            CallSite[] $cs = $getCallSiteArray();

            // Each index here must match array[i] in $createCallSiteArray_1; slot 0 is "group", so
            // this calls group("example-projects") on the script.
            $cs[0].callCurrent(this, "example-projects");
            $cs[1].callCurrent(this, "1.0-SNAPSHOT");
            $cs[2].callCurrent(this, new RepositoriesClosure(this, this));
            $cs[3].callCurrent(this, new DependenciesClosure(this, this));
            $cs[4].callCurrent(this, new ToolchainClosure(this, this));
            // Only the result of the test call is returned; the earlier results are dropped.
            return $cs[5].callCurrent(this, new TestClosure(this, this));
        } catch (Throwable t) {
            // Checked exceptions from the dynamic calls are rethrown unchecked, because run
            // declares none.
            throw UncheckedException.throwAsUncheckedException(t);
        }
    }

    protected MetaClass $getStaticMetaClass() {
         // A subclass gets a metaclass set up for its own class, so the cached ClassInfo only ever
         // describes BuildScript.
         if ( this.getClass() != BuildScript.class ) return ScriptBytecodeAdapter.initMetaClass(this);
         ClassInfo $info = $staticClassInfo;
         // There is no locking, so racing threads may each look up and store the ClassInfo.
         if ( $info == null ) {
             $info = ClassInfo.getClassInfo( this.getClass() );
             $staticClassInfo = $info; }
         return $info.getMetaClass();
    }

	private static void $createCallSiteArray_1(String[] array) {
		array[0] = "group";
		array[1] = "version";
		array[2] = "repositories";
		array[3] = "dependencies";
		array[4] = "java";
		array[5] = "test";
	}

	private static CallSiteArray $createCallSiteArray() {
		// The size 6 must equal the number of slots filled below and indexed by run.
		String[] array = new String[6];
		$createCallSiteArray_1(array);
		return new CallSiteArray(BuildScript.class, array);
	}

	// Call sites are held softly and rebuilt once collected.
	private static CallSite[] $getCallSiteArray() {
		CallSiteArray callSites;
		// The referent is read once, inside the condition, so a collection between the check and
		// the return cannot yield null.
		if ($callSiteArray == null || (callSites = $callSiteArray.get()) == null) {
			callSites = $instrumentedCallSiteArray();
			$callSiteArray = new SoftReference<>(callSites);
		}
		return callSites.array;
	}

	private static CallSiteArray $instrumentedCallSiteArray() {
		CallSiteArray callSites = $createCallSiteArray();
		// Every freshly built array is instrumented, including one rebuilt after the soft
		// reference is cleared.
		Instrumented.groovyCallSites(callSites);
		return callSites;
	}

}
