package app.process;

import java.util.Scanner;

/**
 * Builds HTML fragments as strings that callers join in order: page heads with a stylesheet and
 * optional scripts, a title block, paragraphs, a body close and a CSV-to-table converter. Each
 * method is static and returns a new string, so callers set the order: pageHeader or htmlDocument
 * open a page, and bodyClose and pageFooter end it.
 */
public class HtmlBuilder {
	public static String pageHeader( String title, String bgColor, boolean scripts) {
		StringBuilder buffer = new StringBuilder();
		buffer.append("<html><head>");
		buffer.append("\r\n");
		buffer.append("   <link rel='stylesheet' type='text/css' href='ivdashboard.css' /> ");
		buffer.append("\r\n");
		// The script set includes table-sorting code; csvTable marks its table with class
		// 'sortable'.
		if (scripts) {
			buffer.append("<script type='text/javascript' src='common.js'></script> " );
			 
			buffer.append("\r\n");
			 
			buffer.append("<script type='text/javascript' src='css.js'></script> " );
			buffer.append("\r\n");
			 
			buffer.append("<script type='text/javascript' src='standardista-table-sorting.js'></script> ");
			buffer.append("\r\n"); 
		}
		buffer.append("   <title>");
		buffer.append(title );
		buffer.append(" </title>");
		buffer.append("\r\n");
		buffer.append("</head><body BGCOLOR='" );
		buffer.append(bgColor );
		buffer.append("' "  );
		buffer.append( "LEFTMARGIN=10 MARGINWIDTH=10 " );
		buffer.append(" >");
		buffer.append("\r\n");
		return buffer.toString();
	}
	
	public static String pageFooter( ) {
		return "</html></head>\r\n";
	}
	
	/**
	 * Turns CSV text into a table. The first line becomes the thead and fixes the column count, a
	 * tfoot of that many empty cells follows, and each later line becomes a tbody row. Fields are
	 * split on plain commas with no quoting.
	 */
	public static String csvTable( String table ) {
		StringBuilder buffer = new StringBuilder();
		int cols = 0;
		buffer.append("<TABLE border='1' cellpadding='5' class='sortable' >" );
		buffer.append("\r\n");
		Scanner scanner = new Scanner( table );
		int rowIx = 0;
		while( scanner.hasNextLine() ) {
			String line = scanner.nextLine();
			if ( rowIx == 0 ) {
				// Without a limit, split drops trailing empty fields, so a header "a,b," yields 2
				// columns, not 3.
				String[] fs = line.split(",");
				cols = fs.length;
				buffer.append("  <thead>" );
				buffer.append("  <tr>");
				
				for ( int i=0;i<cols; i++ ) { 
					// The first two header cells keep their natural width; later ones get
					// width='6'.
					if ( i < 2 )
						buffer.append("<th>" + fs[i] + "</th>");
					else
						buffer.append("<th width='6'>" + fs[i] + "</th>");
				} 
					
				buffer.append("  </tr>" );
				buffer.append("  </thead>" );
			    buffer.append("\r\n");

				buffer.append("  <tfoot>" );
				buffer.append("  <tr>");
				for ( int i=0;i<cols; i++ ) 
					buffer.append("<td></td>");
					
				buffer.append("  </tr>" );
				buffer.append("  </tfoot>" );
			    buffer.append("\r\n");
			    buffer.append("  <tbody>"  ); 
			    rowIx++;
			}
			else 
			{ // add the rows after header
				// The -1 limit keeps trailing empty fields, and each row is then fitted to the
				// header: with header "a,b,c", row "1,2" gives cells 1, 2 and an empty one, and
				// row "1,2,3,4" drops the 4.
				String[] fs = line.split(",", -1);
				buffer.append("  <tr>");
				for ( int i=0;i<cols; i++ ) 
					buffer.append("<td>" + ( i < fs.length ? fs[i] : "" ) + "</td>");
				buffer.append("  </tr>" );
			    buffer.append("\r\n"); 
			}
		}
		// With empty input no header is written, so the result holds only the table tag and these
		// two closing tags.
		buffer.append("  </tbody>" );
		buffer.append("</TABLE>\r\n" );
		return buffer.toString();
	}
	
	public static String titleBlock(String title, String bgColor ) {
		// A null or empty bgColor falls back to white, and the value is written into the tag
		// unquoted.
		String bg = "FFFFFF";
		if (bgColor != null && ! bgColor.isEmpty())
			bg = bgColor;
		StringBuilder buffer = new StringBuilder();
		buffer.append("<title>" + title + "</title>");
		buffer.append("<body bgcolor=" + bg + ">");
		buffer.append("<H1>");
		buffer.append(title);
		buffer.append("</H1>");
		return buffer.toString();
	}
	
	public static String paragraph( String text ) {
		StringBuilder buffer = new StringBuilder();
		buffer.append("<p>");
		buffer.append(text);
		buffer.append("</p>");
		
		return buffer.toString();
	}
	
	public static String bodyClose( ) {
		return "</body>";
	}
	
	
	/**
	 * Unlike pageHeader, emits a full HTML 4.0 Transitional head with style.css and scripts under
	 * lib/. It then opens the body with the same white fallback and repeats the title as an H1.
	 */
	public static String htmlDocument(String title, String bgColor ) {
		StringBuilder buffer = new StringBuilder();
		buffer.append("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.0 Transitional//EN\">");
		buffer.append("<HTML><HEAD><TITLE>" + title + "</TITLE>");
		buffer.append("<META content=\"text/html; charset=windows-1252\" http-equiv=Content-Type>");
		buffer.append("<LINK rel=stylesheet type=text/css href=\"style.css\">");
		buffer.append("<SCRIPT type=text/javascript src=\"lib/common.js\"></SCRIPT>");
		buffer.append("<SCRIPT type=text/javascript src=\"lib/css.js\"></SCRIPT>");
		buffer.append("<SCRIPT type=text/javascript src=\"lib/standardista-table-sorting.js\"></SCRIPT>");
		buffer.append("<META name=GENERATOR content=\"MSHTML 8.00.7601.17514\"></HEAD>");
		String bg = "FFFFFF" ;
		if (bgColor != null && ! bgColor.isEmpty())
			bg = bgColor;
		buffer.append("<body bgcolor="+ bg + ">");
		buffer.append("<H1>");
		buffer.append(title);
		buffer.append("</H1>");
		return buffer.toString();
	}
}
