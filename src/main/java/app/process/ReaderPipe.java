/*
 * A thread that copies text from a reader to a byte stream line by line, then flushes and closes
 * both ends.
 */
package app.process;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

public class ReaderPipe extends Thread{

	BufferedReader reader;
	OutputStream writer;
	ArrayList<String> lines;
  
	public ReaderPipe( BufferedReader reader, OutputStream writer){
		this.reader = reader;
		this.writer  = writer;
		this.lines = new ArrayList<String>();  
	}
  
	public void run(){

		try {
			String line;
			while ((line=reader.readLine()) !=  null){
				
				// Bytes use the platform default charset, and each line is ended with a single
				// '\n' whatever terminator it had in the source.
				byte[] bytes = line.getBytes();
				writer.write( bytes, 0, bytes.length );
				writer.write( '\n' );
				
			} // end while
			writer.flush();
			writer.close();
			reader.close(); 

		} catch ( IOException ioe ) {
			ioe.printStackTrace();
		}

	} // end run
	  
	public ArrayList<String> getLines() { return lines; }

} // end ReaderPipe
