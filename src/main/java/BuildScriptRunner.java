/*
 * Evaluates the build script against a project made by ProjectBuilder with the java plugin
 * applied, then prints the group, version, repositories, implementation dependencies, toolchain
 * language version and test framework that the script leaves on it. The plugin has to be applied
 * before init and run, because the script's calls reach configurations such as implementation that
 * only the plugin adds. main and the tests both go through evaluate, so they see the same
 * configured project.
 */
import org.gradle.api.Project;
import org.gradle.api.artifacts.Dependency;
import org.gradle.api.artifacts.repositories.ArtifactRepository;
import org.gradle.api.artifacts.repositories.MavenArtifactRepository;
import org.gradle.api.internal.project.ProjectInternal;
import org.gradle.api.plugins.JavaPluginExtension;
import org.gradle.api.tasks.testing.Test;
import org.gradle.testfixtures.ProjectBuilder;

/**
 * Starts the build script as Gradle does: a real project, the java plugin, then init and run.
 */
public class BuildScriptRunner {

    public static Project evaluate() {
        Project project = ProjectBuilder.builder().build();
        project.getPluginManager().apply("java");
        BuildScript script = new BuildScript();
        // init receives the project together with its internal service registry, which the cast to
        // ProjectInternal makes reachable from the public Project that ProjectBuilder returns.
        script.init(project, ((ProjectInternal) project).getServices());
        script.run();
        return project;
    }

    public static void main(String[] args) {
        Project project = evaluate();
        System.out.println("group: " + project.getGroup());
        System.out.println("version: " + project.getVersion());
        for (ArtifactRepository repository : project.getRepositories()) {
            // The cast expects every declared repository to be a Maven repository; any other kind
            // would throw ClassCastException here.
            System.out.println("repository: " + repository.getName() + " " + ((MavenArtifactRepository) repository).getUrl());
        }
        for (Dependency dependency : project.getConfigurations().getByName("implementation").getDependencies()) {
            System.out.println("implementation: " + dependency.getGroup() + ":" + dependency.getName() + ":" + dependency.getVersion());
        }
        System.out.println("toolchain: " + project.getExtensions().getByType(JavaPluginExtension.class).getToolchain().getLanguageVersion().get());
        // Only the simple class name is printed, for example JUnitPlatformTestFramework when the
        // script selects JUnit Platform.
        System.out.println("test framework: " + ((Test) project.getTasks().getByName("test")).getTestFramework().getClass().getSimpleName());
        // Gradle's services leave a non-daemon thread running.
        System.exit(0);
    }
}
