/*
 * Checks the HTML helpers: fixed header, footer and title fragments from HtmlBuilder, CSV-to-table
 * conversion, and an HtmlPage that appends elements and tracks whether a paragraph was added.
 */
package app.process;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class HtmlTest {

	@Test
	public void htmlBuilderBuildsPagePieces() {
		String withScripts = HtmlBuilder.pageHeader( "Report", "EEEEEE", true );
		assertTrue( withScripts.contains( "<script type='text/javascript' src='standardista-table-sorting.js'></script>" ) );
		assertTrue( withScripts.contains( "   <title>Report </title>\r\n</head><body BGCOLOR='EEEEEE' " ) );
		assertFalse( HtmlBuilder.pageHeader( "Report", "EEEEEE", false ).contains( "<script" ) );
		assertEquals( "</html></head>\r\n", HtmlBuilder.pageFooter() );
		// An empty colour falls back to FFFFFF, as a null one does in htmlDocument.
		assertEquals( "<title>T</title><body bgcolor=FFFFFF><H1>T</H1>", HtmlBuilder.titleBlock( "T", "" ) );
		assertEquals( "<title>T</title><body bgcolor=000000><H1>T</H1>", HtmlBuilder.titleBlock( "T", "000000" ) );
		assertEquals( "<p>text</p>", HtmlBuilder.paragraph( "text" ) );
		assertEquals( "</body>", HtmlBuilder.bodyClose() );
		String doc = HtmlBuilder.htmlDocument( "Doc", null );
		assertTrue( doc.startsWith( "<!DOCTYPE HTML PUBLIC" ) );
		assertTrue( doc.contains( "<HTML><HEAD><TITLE>Doc</TITLE>" ) );
		assertTrue( doc.endsWith( "</HEAD><body bgcolor=FFFFFF><H1>Doc</H1>" ) );
	}

	@Test
	public void csvTableMakesHeaderFooterAndRowsKeepingEmptyCells() {
		// The first CSV line becomes the header and sets the width of every row: the empty third
		// field of sw2 is kept, and sw3 is padded with two empty cells. The footer holds one empty
		// cell per header column.
		String table = HtmlBuilder.csvTable( "name,ip,nodes\nsw1,10.0.0.1,4\nsw2,10.0.0.2,\nsw3\n" );
		// Only the third header cell carries width='6', and each table line ends with CRLF.
		assertEquals( "<TABLE border='1' cellpadding='5' class='sortable' >\r\n"
				+ "  <thead>  <tr><th>name</th><th>ip</th><th width='6'>nodes</th>  </tr>  </thead>\r\n"
				+ "  <tfoot>  <tr><td></td><td></td><td></td>  </tr>  </tfoot>\r\n"
				+ "  <tbody>  <tr><td>sw1</td><td>10.0.0.1</td><td>4</td>  </tr>\r\n"
				+ "  <tr><td>sw2</td><td>10.0.0.2</td><td></td>  </tr>\r\n"
				+ "  <tr><td>sw3</td><td></td><td></td>  </tr>\r\n"
				+ "  </tbody></TABLE>\r\n", table );
	}

	@Test
	public void htmlPageIsBuiltPieceByPiece() {
		HtmlPage page = new HtmlPage( "Status" );
		page.addElement( "h2", "Switches" );
		// hasParagraph stays false after addElement and turns true only through addParagraph.
		assertFalse( page.hasParagraph );
		page.addParagraph( "All up" );
		page.endBody();
		assertTrue( page.hasParagraph );
		// toString joins the title block, the elements and the paragraph in insertion order, then
		// the body close.
		assertEquals( "<title>Status</title><body bgcolor=FFFFFF><H1>Status</H1><h2>Switches</h2><p>All up</p></body>", page.toString() );
	}
}
