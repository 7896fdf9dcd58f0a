/*
 * Checks the two file loggers by reading back their files. FileLogger writes plain or stamped
 * lines, while MonitorLogger stamps every line, adds ERROR or DEBUG tags and follows a logged
 * exception with its stack trace.
 */
package app.process;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LoggersTest {

	/**
	 * Stamp prefix: two two-digit numbers split by a slash, then three colon-separated two-digit
	 * fields and a space.
	 */
	private static final String STAMP = "\\d\\d/\\d\\d \\d\\d:\\d\\d:\\d\\d ";

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private List<String> lines( String name ) throws Exception {
		return Files.readAllLines( new File( tmp.getRoot(), name ).toPath() );
	}

	@Test
	public void fileLoggerAppendsPlainAndTimestampedLines() throws Exception {
		FileLogger log = new FileLogger( tmp.getRoot().getPath(), "file.log" );
		log.writeLine( "plain" );
		log.logTimestamped( "stamped" );
		List<String> lines = lines( "file.log" );
		assertEquals( "plain", lines.get( 0 ) );
		assertTrue( lines.get( 1 ), lines.get( 1 ).matches( STAMP + "stamped" ) );
		// The file must hold exactly three lines after these two calls.
		assertEquals( 3, lines.size() );
	}

	@Test
	public void monitorLoggerWritesStampedErrorDebugAndStackTraceLines() throws Exception {
		// This constructor takes the whole file path rather than a folder and a name.
		MonitorLogger log = new MonitorLogger( new File( tmp.getRoot(), "monitor.log" ).getPath() );
		log.writeLine( "started" );
		log.logError( "broke" );
		log.logDebug( "detail" );
		log.logException( "failed", new IllegalStateException( "bad state" ) );
		List<String> lines = lines( "monitor.log" );
		assertTrue( lines.get( 0 ).matches( STAMP + "started" ) );
		assertTrue( lines.get( 1 ).matches( STAMP + "ERROR - broke" ) );
		assertTrue( lines.get( 2 ).matches( STAMP + "DEBUG - detail" ) );
		assertTrue( lines.get( 3 ).matches( STAMP + "failed" ) );
		// The exception's text starts the line after the message, and its stack frames follow it.
		assertTrue( lines.get( 4 ).startsWith( " StackTrace follows: java.lang.IllegalStateException: bad state" ) );
		assertTrue( lines.get( 5 ).contains( "at app.process.LoggersTest" ) );
		assertTrue( MonitorLogger.datedFileName( "monitor" ).matches( "monitor_\\d{4}\\.out" ) );
		PrintStream console = System.out;
		ByteArrayOutputStream shown = new ByteArrayOutputStream();
		System.setOut( new PrintStream( shown, true ) );
		try {
			// The log file lies in a folder that does not exist, so the stack trace is expected on
			// System.out, which is captured here.
			new MonitorLogger( tmp.getRoot().getPath(), "missing/monitor.log" ).logException( "failed", new IllegalStateException( "lost state" ) );
		} finally {
			System.setOut( console );
		}
		assertTrue( shown.toString(), shown.toString().contains( "java.lang.IllegalStateException: lost state" ) );
	}
}
