/*
 * Runs SVNTestScript in its own JVM inside a fresh Subversion working copy holding two unversioned
 * files, and checks all it prints. run merges a command's error output into its standard output
 * and fails on a nonzero exit code, showing that text.
 */
package gr.cydetro.math;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SVNTestScriptTest {

	/** Runs a command in dir and returns what it printed. */
	private static String run(Path dir, String... command) throws Exception {
		Process p = new ProcessBuilder(command).directory(dir.toFile()).redirectErrorStream(true).start();
		String output = new String(p.getInputStream().readAllBytes());
		assertEquals(0, p.waitFor(), output);
		return output;
	}

	@Test
	void printsTheSecondStatusLine(@TempDir Path dir) throws Exception {
		run(dir, "svnadmin", "create", "repo");
		run(dir, "svn", "checkout", "-q", "file://" + dir.resolve("repo"), "wc");
		Path wc = dir.resolve("wc");
		Files.createFile(wc.resolve("a.txt"));
		Files.createFile(wc.resolve("b.txt"));
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		String output = run(wc, java, "-cp", System.getProperty("java.class.path"), SVNTestScript.class.getName());
		// Only the status line for b.txt may follow the echoed command; the line for a.txt must
		// not appear.
		assertEquals("Command :svn status\nline :?       b.txt\n", output);
	}
}
