package app.process;

/**
 * Accumulates one HTML page in a StringBuilder. The constructor writes the title and opens the
 * body, the add methods append in call order, and endBody closes the body before toString is read.
 */
public class HtmlPage {
	StringBuilder body;
	// background color white
	String bgColor = "FFFFFF";
	/**
	 * Becomes true once addParagraph has been called.
	 */
	public boolean hasParagraph = false;
	public HtmlPage(String title) {
		body = new StringBuilder();
		body.append("<title>" + title + "</title>");
		body.append("<body bgcolor=" + bgColor + ">");
		body.append("<H1>");
		body.append(title);
		body.append("</H1>");
		
	}  
	public void addElement(String e, String content) {
		body.append("<" + e + ">");
		body.append(content);
		body.append("</" + e + ">");
	}

	public void addParagraph( String para ) {
		body.append("<p>");
		body.append( para  );
		body.append("</p>");		 
		hasParagraph = true;
	}
	public void endBody() {
		body.append("</body>" );
	}
	
	public String toString() { 
		return body.toString();
	}
	

}
