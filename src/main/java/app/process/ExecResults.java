/*
 * Collects the outcome of one external process run: an integer exit value plus separate lists of
 * standard-error and standard-output lines. The lists can be filled one line at a time, a list at
 * a time, or all at once, and toString renders everything as one text block.
 */
package app.process;

import java.util.ArrayList;

// Holds the exit value and the collected output and error lines of a process
public class ExecResults {
	
	// Instance fields
	int exitValue = -99;
	ArrayList<String> outputLines = new ArrayList<String>();  
	ArrayList<String> errorLines = new ArrayList<String>();

	// Instance methods
	public void setExitValue( final int value ) {
		exitValue = value;
	}
	public int getExitValue() {
		return exitValue;
	}
	
	public void addOutputLines( final ArrayList<String> ol ) {
		outputLines.addAll(ol);
	}
	public void addOutputLine( final String line ) {
		outputLines.add(line);
	}
	/**
	 * Returns the live list rather than a copy, so a caller that adds to it changes this result.
	 */
	public ArrayList<String> getOutputLines() {
		return outputLines;
	}
	
	public void addErrorLines( final ArrayList<String> el ) {
		errorLines.addAll(el);
	}
	public void addErrorLine( final String line ) {
		errorLines.add(line);
	}
	public ArrayList<String> getErrorLines() {
		return errorLines;
	}

	// Common method to set the three values
	public void setResults( final int exitValue
			, final ArrayList<String> outputLines
			, final ArrayList<String> errorLines
		) {
		this.exitValue = exitValue;
		// Lines are appended to what is already held rather than replacing it, and a null list
		// throws NullPointerException from addAll.
		this.outputLines.addAll( outputLines );
		this.errorLines.addAll( errorLines );
	}
	
	@Override
	public String toString() { 
		StringBuilder sb = new StringBuilder();
		sb.append( "---- ExecResults exitValue=");
		sb.append( exitValue );
		sb.append( " ----------------" );
		sb.append( "\r\n" );
		for( String line : errorLines ) {
			sb.append( "ERR: " + line );
			sb.append( "\r\n" );
		} 
		// The dashed separator between the error and output sections is written only when there
		// was at least one error line.
		if( errorLines.size() > 0 ) {
		sb.append( " ---------------" );
		sb.append( "\r\n" );
		}
		for( String line : outputLines ) {
			sb.append( "OUT: " + line );
			sb.append( "\r\n" );
		}
		sb.append( "---------------------------------------");
		sb.append( "\r\n" );
		
		return sb.toString();
	} // end toString
	
} // end ExecResults
