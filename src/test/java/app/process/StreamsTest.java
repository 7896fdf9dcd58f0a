/*
 * Checks the stream helper threads: ReaderPipe writes lines into a process, OutputCollector
 * gathers its output, StreamPrinter echoes a stream with a label, and FileCopier copies by File
 * and by path.
 */
package app.process;

import static org.junit.Assert.assertEquals;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class StreamsTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void readerPipeFeedsLinesToAProcess() throws Exception {
		Process p = new ProcessBuilder( "sort" ).start();
		ReaderPipe pipe = new ReaderPipe( new BufferedReader( new StringReader( "c\nb\na\n" ) ), p.getOutputStream() );
		OutputCollector out = new OutputCollector( p.getInputStream() );
		pipe.start();
		out.start();
		// Wait for the process, then join the collector, so every line is read before getLines.
		p.waitFor();
		out.join();
		// sort prints only after its input ends, so this also depends on the pipe closing the
		// process input.
		assertEquals( Arrays.asList( "a", "b", "c" ), out.getLines() );
	}

	private static String printed( boolean echo ) throws Exception {
		PrintStream saved = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut( new PrintStream( buffer, true ) );
		try {
			StreamPrinter printer = new StreamPrinter( new ByteArrayInputStream( "one\ntwo\n".getBytes() ), "out" );
			printer.echo = echo;
			// run is called directly rather than through start, so printing ends before System.out
			// is restored.
			printer.run();
		} finally {
			System.setOut( saved );
		}
		// Line separators are turned into \n so the comparison holds on any platform.
		return buffer.toString().replace( System.lineSeparator(), "\n" );
	}

	@Test
	public void streamPrinterEchoesOnlyWhenEchoIsOn() throws Exception {
		assertEquals( "out>one\nout>two\n", printed( true ) );
		assertEquals( "", printed( false ) );
	}

	@Test
	public void fileCopierCopiesByFileAndByPath() throws Exception {
		File src = tmp.newFile( "src.txt" );
		Files.write( src.toPath(), "copy me\n".getBytes() );
		File byFile = new File( tmp.getRoot(), "byFile.txt" );
		File byPath = new File( tmp.getRoot(), "byPath.txt" );
		// copyFile takes File objects and copyFileByPath takes strings; both must give identical
		// copies.
		FileCopier.copyFile( src, byFile );
		FileCopier.copyFileByPath( src.getPath(), byPath.getPath() );
		assertEquals( "copy me\n", new String( Files.readAllBytes( byFile.toPath() ) ) );
		assertEquals( "copy me\n", new String( Files.readAllBytes( byPath.toPath() ) ) );
	}
}
