/*
 * Checks ProcessExec against real commands. Output and error lines are gathered separately along
 * with the exit value, input can come from a file or a stream, and a failed start is logged.
 * execViaCmd returns error lines in preference to output lines. The tests need sh, seq, sort and
 * tr on the path.
 */
package app.process;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ProcessExecTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private MonitorLogger logger() throws Exception {
		return new MonitorLogger( tmp.getRoot().getPath(), "exec.log" );
	}

	private static ArrayList<String> command( String... parts ) {
		return new ArrayList<String>( Arrays.asList( parts ) );
	}

	@Test
	public void execProcessCollectsEveryLineAndTheExitValue() throws Exception {
		// Two thousand output lines check that none are lost while stderr is read at the same
		// time; exit 3 checks that the exit value is passed through.
		ExecResults r = ProcessExec.execProcess( command( "sh", "-c", "seq 1 2000; echo err >&2; exit 3" ), false, tmp.getRoot(), logger() );
		assertEquals( 3, r.getExitValue() );
		assertEquals( 2000, r.getOutputLines().size() );
		assertEquals( "2000", r.getOutputLines().get( 1999 ) );
		assertEquals( Arrays.asList( "err" ), r.getErrorLines() );
		// toString prefixes each line with OUT: or ERR: and ends it with CRLF.
		assertTrue( r.toString().contains( "ERR: err\r\n" ) );
		assertTrue( r.toString().contains( "OUT: 1\r\n" ) );
	}

	@Test
	public void execProcessOfAMissingProgramLeavesMinus99AndLogsTheIOException() throws Exception {
		ExecResults r = ProcessExec.execProcess( command( "no-such-program-here" ), false, null, logger() );
		// When the program cannot start, the exit value stays at -99.
		assertEquals( -99, r.getExitValue() );
		String log = new String( Files.readAllBytes( new File( tmp.getRoot(), "exec.log" ).toPath() ) );
		assertTrue( log, log.contains( "IOException, Cannot run program \"no-such-program-here\"" ) );
	}

	@Test
	public void execWithFileInputFeedsTheFile() throws Exception {
		File input = tmp.newFile( "input.txt" );
		Files.write( input.toPath(), "world\nhello\n".getBytes() );
		// sort writes only after its input ends, so the sorted result also shows that the whole
		// file was fed in and the input was closed.
		ExecResults r = ProcessExec.execWithFileInput( command( "sort" ), input, false, null, logger() );
		assertEquals( 0, r.getExitValue() );
		assertEquals( Arrays.asList( "hello", "world" ), r.getOutputLines() );
	}

	@Test
	public void execWithStreamInputFeedsTheStream() throws Exception {
		ExecResults r = ProcessExec.execWithStreamInput( command( "tr", "a-z", "A-Z" ),
				new ByteArrayInputStream( "abc\ndef\n".getBytes() ), false, null, logger() );
		assertEquals( Arrays.asList( "ABC", "DEF" ), r.getOutputLines() );
	}

	@Test
	public void execViaCmdReturnsErrorLinesElseOutputLines() {
		ProcessExec exec = new ProcessExec();
		assertEquals( Arrays.asList( "hi" ), exec.execViaCmd( new String[] { "echo hi" } ) );
		// With both streams written, only the error line comes back.
		assertEquals( Arrays.asList( "err" ), exec.execViaCmd( new String[] { "echo out; echo err >&2" } ) );
		assertEquals( Arrays.asList( "WindowsExec: no command" ), exec.execViaCmd( new String[0] ) );
	}
}
