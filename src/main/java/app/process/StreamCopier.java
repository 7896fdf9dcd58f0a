/*
 * A thread that copies every byte from one stream to another, then flushes and closes both;
 * ProcessExec uses it to feed a child process's standard input.
 */
package app.process;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class StreamCopier extends Thread{

	InputStream source;
	OutputStream sink;
	ArrayList<String> lines;
  
	public StreamCopier( InputStream source, OutputStream sink){
		this.source = source;
		this.sink  = sink;
		this.lines = new ArrayList<String>();  
	}
  
	public void run(){

		try {

			byte[] buffer = new byte[ 1024 ];
			int len;
			
			while((len=source.read(buffer)) != -1) {
				sink.write(buffer, 0, len);
			}

			sink.flush();
			source.close();
			// Closing the sink ends the receiver's input, so a process reading it sees end of
			// file.
			sink.close();
		}catch (IOException ioe){
			ioe.printStackTrace();
		}
	} // end run
	  
	public ArrayList<String> getLines() { return lines; }

} // end StreamCopier
