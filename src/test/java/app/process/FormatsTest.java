/*
 * Checks the string formatters: license key grouping and limit lookup, memory usage lines, the
 * dialog helpers when a dialog fails to show, and locale-aware number formatting. The dialog and
 * default-locale tests swap global state and restore it in finally blocks.
 */
package app.process;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Locale;

import javax.swing.JOptionPane;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FormatsTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void licenseKeyIsGroupedAndItsFourthCharacterGivesTheLimit() {
		// Twenty-five characters become five dash-separated groups of five; a key of another
		// length comes back unchanged.
		assertEquals( "ABCXE-FGHIJ-KLMNO-PQRST-UVWXY", LicenseKey.formatKey( "ABCXEFGHIJKLMNOPQRSTUVWXY" ) );
		assertEquals( "SHORT", LicenseKey.formatKey( "SHORT" ) );
		assertEquals( "16", LicenseKey.bitLimit( "abcxefghijklmnopqrstuvwxy" ) );
		assertEquals( "limit could not be determined", LicenseKey.bitLimit( "ABCDEFGHIJKLMNOPQRSTUVWXY" ) );
		assertEquals( "invalid PK", LicenseKey.bitLimit( "SHORT" ) );
	}

	@Test
	public void memoryUsageReportsUsedFreeAndPercent() {
		// From 1048576 and 4194304, used is 4194304 - 1048576 = 3145728, shown again as 3 MB, and
		// 1048576 is 25 % of 4194304.
		assertEquals( " memory used 3145728 3 MB ; free 1048576, % 25", MemoryUsage.memoryInfo( 1048576L, 4194304L ) );
		// DIFF matches the first argument less the second: 2097152 - 1048576 = 1048576.
		assertEquals( " memory used 3145728 3 MB ; free 1048576, % 25 , DIFF = 1048576", MemoryUsage.memoryDiffInfo( 2097152L, 1048576L, 4194304L ) );
		Runtime runtime = Runtime.getRuntime();
		long[] snapshot = MemoryUsage.memorySnapshot( runtime );
		// The third snapshot value must equal the second less the first.
		assertEquals( snapshot[1] - snapshot[0], snapshot[2] );
		assertTrue( MemoryUsage.memoryInfo( runtime ).startsWith( " memory used " ) );
		assertTrue( MemoryUsage.memoryInfoWithLabel( "start", runtime ).startsWith( "start > memory used " ) );
	}

	@Test
	public void headlessDialogsPrintAndConfirmAnswersCancel() {
		PrintStream saved = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut( new PrintStream( buffer, true ) );
		int answer;
		try {
			MessageDialogs.showMessage( "disk full", "Error", JOptionPane.ERROR_MESSAGE );
			answer = MessageDialogs.showConfirm( "go on?", "Confirm", JOptionPane.QUESTION_MESSAGE );
		} finally {
			System.setOut( saved );
		}
		// The test expects each dialog to fail and fall back to printing, with showConfirm then
		// answering CANCEL_OPTION.
		assertEquals( JOptionPane.CANCEL_OPTION, answer );
		String printed = buffer.toString();
		assertTrue( printed.contains( "failed to show error title > Error, message > disk full" ) );
		assertTrue( printed.contains( "failed to show error title > Confirm, message > go on?" ) );
	}

	@Test
	public void numbersAreFormattedByPatternAndLocale() throws Exception {
		MonitorLogger logger = new MonitorLogger( tmp.getRoot().getPath(), "format.log" );
		assertEquals( "1.234,50", NumberFormatter.formatNumberForLocale( logger, Locale.GERMANY, "#,##0.00", 1234.5 ) );
		// An unknown locale gives the plain value, with no grouping and no padded decimals.
		assertEquals( "1234.5", NumberFormatter.formatNumberForLocale( logger, new Locale( "xx", "YY" ), "#,##0.00", 1234.5 ) );
		Locale saved = Locale.getDefault();
		// formatNumber follows the default locale, so the locale is pinned to US for a stable
		// result.
		Locale.setDefault( Locale.US );
		try {
			assertEquals( "1,234.50", NumberFormatter.formatNumber( "#,##0.00", 1234.5 ) );
		} finally {
			Locale.setDefault( saved );
		}
	}
}
