/*
 * Checks the state the build script leaves on a project: group and version, repository order,
 * implementation dependencies, toolchain version, test framework, the identifier each script and
 * closure class reports, and how a failure surfaces without the java plugin. The project is
 * evaluated once before all tests and shared by them, so the tests only read it. Only the last
 * test builds its own bare project, and it leaves the shared one untouched.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;
import java.util.stream.Collectors;

import groovy.lang.MissingMethodException;
import org.gradle.api.Project;
import org.gradle.api.artifacts.ArtifactRepositoryContainer;
import org.gradle.api.artifacts.repositories.MavenArtifactRepository;
import org.gradle.api.internal.project.ProjectInternal;
import org.gradle.api.plugins.JavaPluginExtension;
import org.gradle.api.tasks.testing.Test;
import org.gradle.internal.scripts.ScriptOriginUtil;
import org.gradle.testfixtures.ProjectBuilder;
import org.junit.jupiter.api.BeforeAll;

class BuildScriptTest {

    private static Project project;

    @BeforeAll
    static void evaluate() {
        project = BuildScriptRunner.evaluate();
    }

    @org.junit.jupiter.api.Test
    void setsGroupAndVersion() {
        assertEquals("example-projects", project.getGroup());
        assertEquals("1.0-SNAPSHOT", project.getVersion());
    }

    @org.junit.jupiter.api.Test
    void declaresMavenCentralThenJitpack() {
        List<String> repositories = project.getRepositories().stream()
                .map(repository -> repository.getName() + " " + ((MavenArtifactRepository) repository).getUrl())
                .collect(Collectors.toList());
        // List equality compares by position, so Maven Central, under Gradle's default name
        // MavenRepo, must be declared before the jitpack repository.
        assertEquals(List.of("MavenRepo " + ArtifactRepositoryContainer.MAVEN_CENTRAL_URL, "maven https://jitpack.io"), repositories);
    }

    @org.junit.jupiter.api.Test
    void declaresMissionUtilsImplementation() {
        List<String> dependencies = project.getConfigurations().getByName("implementation").getDependencies().stream()
                .map(dependency -> dependency.getGroup() + ":" + dependency.getName() + ":" + dependency.getVersion())
                .collect(Collectors.toList());
        // Exactly one implementation dependency is expected; an extra one, or a different version,
        // fails the list comparison.
        assertEquals(List.of("com.github.woowacourse-projects:mission-utils:1.1.0"), dependencies);
    }

    @org.junit.jupiter.api.Test
    void setsToolchainTo17() {
        // asInt turns the JavaLanguageVersion into a plain number such as 17 so it can be compared
        // with an int.
        assertEquals(17, project.getExtensions().getByType(JavaPluginExtension.class)
                .getToolchain().getLanguageVersion().get().asInt());
    }

    @org.junit.jupiter.api.Test
    void runsTestTaskOnJUnitPlatform() {
        Test test = (Test) project.getTasks().getByName("test");
        // Matches on the simple class name, the same value BuildScriptRunner.main prints.
        assertEquals("JUnitPlatformTestFramework", test.getTestFramework().getClass().getSimpleName());
    }

    @org.junit.jupiter.api.Test
    void reportsEachClassOrigin() {
        // Each class must report this exact identifier string; the closures are built with null
        // constructor arguments because only their identifier is read.
        assertEquals("_BuildScript__9b75b49858b585386fd63435b3215953", ScriptOriginUtil.getOriginClassIdentifier(new BuildScript()));
        assertEquals("_BuildScript_$_run_closure1_c6df56ae1ce3f7cffc0649f7ffe88d8a", ScriptOriginUtil.getOriginClassIdentifier(new RepositoriesClosure(null, null)));
        assertEquals("_BuildScript_$_run_closure2_2d887b09b10e328b980b13be53450146", ScriptOriginUtil.getOriginClassIdentifier(new DependenciesClosure(null, null)));
        assertEquals("_BuildScript_$_run_closure3_bcfb393f6e01aa305241a2d18a2e6654", ScriptOriginUtil.getOriginClassIdentifier(new ToolchainClosure(null, null)));
        assertEquals("_BuildScript_$_run_closure4_635af2327d0345e8889e179121718b3e", ScriptOriginUtil.getOriginClassIdentifier(new TestClosure(null, null)));
        // The identifiers of nested closures include their enclosing closure's, so closure5
        // appears under run_closure1 and closure6 under run_closure3.
        assertEquals("_BuildScript_$_run_closure1$_closure5_901a96001afce54a3e7e329024b0d981", ScriptOriginUtil.getOriginClassIdentifier(new MavenRepositoryClosure(null, null)));
        assertEquals("_BuildScript_$_run_closure3$_closure6_1c430840dfdfa8e0ee1b2e74c3484d1c", ScriptOriginUtil.getOriginClassIdentifier(new JavaToolchainClosure(null, null)));
    }

    @org.junit.jupiter.api.Test
    void runPassesGradleErrorsThroughUnwrappedWithoutJavaPlugin() {
        // A bare project has no java plugin and so no implementation configuration, which makes
        // the script's implementation call fail.
        Project bare = ProjectBuilder.builder().build();
        BuildScript script = new BuildScript();
        script.init(bare, ((ProjectInternal) bare).getServices());
        // run must let Groovy's MissingMethodException through as it is rather than wrapped in
        // another exception, and getMethod names the call that failed.
        MissingMethodException error = assertThrows(MissingMethodException.class, script::run);
        assertEquals("implementation", error.getMethod());
    }
}
