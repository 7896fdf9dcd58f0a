package app.process;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Appends lines of text to one log file, reopening it in append mode on each call and closing it
 * straight after, so no handle stays open between writes; IOExceptions are swallowed.
 */
public class FileLogger {
	String path = "";
	BufferedWriter writer;

	public FileLogger(String root, String logFilename) {
		path = root + "//" + logFilename;
	}

	public FileLogger(String pathfull) {
		path = pathfull;
	}

	public void writeLine( String text  ) {
		try {
			writer = new BufferedWriter(new FileWriter(path, true));
			writer.write( text + "\r\n");
			writer.close();
		} catch (IOException e) {
		}
	}
	
	public void logTimestamped(String text) {
		try {
			writer = new BufferedWriter(new FileWriter(path, true));
			// timestamped already ends with CRLF, so with this second CRLF each entry is followed
			// by a blank line.
			writer.write(timestamped(text) + "\r\n");
			writer.close();
		} catch (IOException e) {
		}
	}

	private String timestamped(String msg) {
		SimpleDateFormat sdf = new SimpleDateFormat("MM/dd HH:mm:ss");
		String ts = sdf.format(new Date());
		return ts + " " + msg + "\r\n";
	}

}
