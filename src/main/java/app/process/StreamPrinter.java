/*
 * A thread that reads a stream line by line to its end, optionally printing each line to standard
 * output after the prefix and a ">" sign.
 */
package app.process;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class StreamPrinter extends Thread{

	  InputStream stream;
	  String prefix;
	  /**
	   * Off by default and set nowhere in this class, so only code in the same package can turn
	   * printing on.
	   */
	  boolean echo = false;

	  StreamPrinter (InputStream is, String prefix){
		  this.stream  = is;
		  this.prefix = prefix;
	  }
	  
	  public void run(){

		  try{

			  InputStreamReader isr = new InputStreamReader (stream);
			  BufferedReader br = new BufferedReader (isr);
			  String line = null;
			  // Drains the stream; lines are printed only when echo is on
			  while ((line=br.readLine()) !=  null){
				  if (echo) {
					  System.out.println(prefix +">"+ line); 
				  }
			  }
		  }catch (IOException ioe){
			  ioe.printStackTrace();
		  }
	  }

} // end StreamPrinter
