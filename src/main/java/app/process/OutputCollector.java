/*
 * A thread that reads a text stream to its end and keeps every line in a list; callers join the
 * thread before calling getLines.
 */
package app.process;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class OutputCollector extends Thread{

	InputStream stream;
	ArrayList<String> lines;
  
	public OutputCollector( InputStream is){
		this.stream  = is;
		this.lines = new ArrayList<String>();  
	}
  
	public void run(){

		try {
			InputStreamReader isr = new InputStreamReader (stream);
			BufferedReader br = new BufferedReader (isr);
			String line = null;
			// readLine strips line terminators and returns null at the end of the stream.
			while ((line=br.readLine()) !=  null){
				lines.add( line );
			} 
		} catch (IOException ioe){
			ioe.printStackTrace();
		}
	}

	public ArrayList<String> getLines() { return lines; }
	
} // end OutputCollector
