package app.process;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Appends timestamped lines to one log file. writeLine opens, writes and closes the file on each
 * call, and logError and logDebug only add a tag. For stack traces the writer field is shared
 * across calls: open sets it, or sets null on failure, getWriter wraps it, close releases it, and
 * logException runs that sequence with stdout as the fallback.
 */
public class MonitorLogger {
	// Helps with monitor logging
	String path="";
	BufferedWriter writer;
	
	public MonitorLogger( String pathfull) {
		this.path = pathfull;
	}

	public MonitorLogger( String root , String logFilename) {
		this.path = root + "/" + logFilename;
	}

	public void writeLine( String text ) {
		try {
			writer = new BufferedWriter(new FileWriter(this.path, true));
			writer.write( timestamped( text ) );
			writer.close();
		} catch (IOException ioe) {
			System.out.println("MonitorLogger log: Exception: " + ioe.getMessage());	
			ioe.printStackTrace();
		}
	}

	public void logError( String text ) {
		writeLine("ERROR - " + text);
	}
	
	public void logDebug( String text ) {
		writeLine("DEBUG - " + text);
	}

	private String timestamped(String msg) {
		SimpleDateFormat sdf = new SimpleDateFormat("MM/dd HH:mm:ss");
		String ts = sdf.format(new Date());
		return ts + " " + msg + "\r\n";
	}
	
	public void open() {
		try {
			this.writer = new BufferedWriter(new FileWriter(this.path, true));
		} catch (IOException ioe) {
			this.writer = null;
			System.out.println("MonitorLogger open: Exception: " + ioe.getMessage());
		}
	}

	/**
	 * Needs a prior successful open. The PrintWriter writes through this.writer, so close()
	 * flushes what it wrote to the file.
	 */
	public PrintWriter getWriter() {
		PrintWriter wr = new PrintWriter(this.writer);
		return wr;
	}

	public void close() {
		try {
			this.writer.close();
		} catch (IOException ioe) {
		}
	}

	/**
	 * Produces header + "_" + month and day in MMdd form + ".out", so the name changes each day
	 * and recurs in later years.
	 */
	public static String datedFileName(String header) {
		Date dt = new Date();
		String today = dt.toString();
		String filename = "";
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("MMdd");
			String ts = sdf.format(dt);
			filename = header + "_" + ts + ".out";
		} catch (Exception e) {
			System.out.println("ERROR getTimeStamp: Cannot parse \"" + today + "\"");
			filename = header + "_XXXX.out";
		}

		return filename;
	}

	public void logException(String h, Exception e) {
		open();
		if (this.writer == null) {
			System.out.println(timestamped(h) + " StackTrace follows: ");
			e.printStackTrace(System.out);
			return;
		}
		PrintWriter out = getWriter();
		// timestamped ends with CRLF, so this marker and the trace start on the line after the
		// header.
		out.write(timestamped(h) + " StackTrace follows: ");
		e.printStackTrace(out);
		close();
	}

	
}
