/*
 * Checks how OsPaths reads the OS and the root from a path, and how OsPaths and AppDirs create
 * folders, some under a temporary folder and some under /opt.
 */
package app.process;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DirsTest {

	/**
	 * nanoTime keeps the /opt folder name distinct between runs.
	 */
	private static final String NAME = "app-process-test-" + System.nanoTime();

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * /opt lies outside the TemporaryFolder, so the folder made there is removed here after each
	 * test.
	 */
	@After
	public void removeOptDir() {
		new File( "/opt/" + NAME ).delete();
	}

	@Test
	public void osPathsTellTheOsAndMakeTheFolderUnderItsRoot() {
		assertEquals( "windows", OsPaths.osType( "C:/intravue" ) );
		assertEquals( "linux", OsPaths.osType( "/usr/local" ) );
		assertEquals( "unknown", OsPaths.osType( "intravue" ) );
		assertEquals( "C:", OsPaths.rootDir( "C:/intravue" ) );
		assertEquals( "/opt", OsPaths.rootDir( "/usr/local" ) );
		assertEquals( "", OsPaths.rootDir( "intravue" ) );
		assertEquals( "/opt/" + NAME, OsPaths.makeOsDir( "/usr/local", NAME ) );
		assertTrue( new File( "/opt/" + NAME ).isDirectory() );
	}

	@Test
	public void appDirIsMadeUnderIntravueWhenSignedElseUnderTheRoot() {
		// With signing on, the app folder becomes a sibling of bin under intravue; with it off, it
		// goes under the root of the path, /opt for "/usr/local".
		String base = tmp.getRoot().getPath() + "/intravue/bin";
		String signed = AppDirs.makeAppDir( base, "dashboard", true );
		assertEquals( tmp.getRoot().getPath() + "/intravue/dashboard", signed );
		assertTrue( new File( signed ).isDirectory() );
		assertEquals( "/opt/" + NAME, AppDirs.makeAppDir( "/usr/local", NAME, false ) );
		assertTrue( new File( "/opt/" + NAME ).isDirectory() );
	}
}
