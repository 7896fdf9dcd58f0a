package app.process;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class ProcessExec {

	/**
	 * Same as execViaCmdTrace without printing the command.
	 */
	public ArrayList<String> execViaCmd( final String[] cmds ) {
		return execViaCmdTrace( cmds, false );
	}
	
	// Runs the command through "cmd.exe /C"; returns the error lines, or the output lines when there are none
	public static ArrayList<String> execViaCmdTrace( final String[] cmds, boolean trace ) {
		String cmdName = "cmd.exe";

		int fixedCmdCount = 2;
		ArrayList<String> outLines = new ArrayList<String>();
		// An empty array starts no process and returns a single message line.
		if( cmds.length >= 1 ) {
			
			try {
				
				
				int totalCmdCount = fixedCmdCount + cmds.length;
				String[] fullCmd = new String[ totalCmdCount ];

				fullCmd[0] = cmdName;
				fullCmd[1] = "/C";
				
				// Arguments follow the two fixed slots, e.g. {"dir","/b"} becomes
				// {"cmd.exe","/C","dir","/b"}.
				for( int k=0; k<cmds.length; k++ ) { 
					if( cmds[k] != null ) {
						fullCmd[k+fixedCmdCount] = cmds[k]; 
					}
				}
				if( trace ) {
					for( int k=0; k < fullCmd.length; k++ ){
						System.out.println( "cmd " + k + " " + fullCmd[k] );
					}
				}

				Process p = Runtime.getRuntime().exec( fullCmd );

				// Both pipes are drained on their own threads before waiting, so a process that
				// fills one pipe cannot stall waitFor.
				OutputCollector errCollector = new OutputCollector( p.getErrorStream() );
				OutputCollector outCollector = new OutputCollector( p.getInputStream() );

				errCollector.start();
				outCollector.start();

				// Joining after waitFor makes sure each collector has reached end of stream before
				// its list is read.
				p.waitFor();
				errCollector.join();
				outCollector.join();
				
				// Stdout is dropped whenever stderr produced at least one line.
				outLines = errCollector.getLines(); 
				if( outLines.isEmpty() ){
					outLines = outCollector.getLines();
				}
			} catch (Throwable t){
				t.printStackTrace();
			}
		} else { 
			outLines.add( "WindowsExec: no command" );
		}

		return outLines;

	} // end execViaCmdTrace

	
	/**
	 * Runs the command directly, with no shell. monLog must be non-null, since failures are logged
	 * even when xTrace is false.
	 */
	public static ExecResults execProcess( ArrayList<String> command, boolean xTrace, File processDirectory, MonitorLogger monLog ) {
		
		ExecResults execResults = new  ExecResults();
	
		ProcessBuilder pb = new ProcessBuilder( command );
		if( processDirectory != null ) {
			pb.directory( processDirectory );
		}
		try {
			//1. Create a new process using ProcessBuilder & execute it
			Process p = pb.start();

			if( xTrace ) {
				monLog.writeLine("pbCmds " + pb.command() );
			}
			
			//2. Do following task
			// -- read and Consume Error Stream.
			// -- read and consume Output Stream
			// -- get the ErrorCode
			OutputCollector errCollector = new OutputCollector( p.getErrorStream() );
			OutputCollector outCollector = new OutputCollector( p.getInputStream() );

			errCollector.start();
			outCollector.start();

			
			try {
				execResults.setExitValue( p.waitFor() );
				errCollector.join();
				outCollector.join();
			} catch (InterruptedException e) {
				monLog.writeLine( "executeWithRedirectedFileInput: InterruptedException, " + e.getMessage() );
				e.printStackTrace();
			}
			execResults.addErrorLines( errCollector.getLines() );
			execResults.addOutputLines( outCollector.getLines() );

			
		} catch (IOException e) {
			monLog.writeLine( "executeWithRedirectedFileInput: IOException, " + e.getMessage() );
			e.printStackTrace();
		}

		return execResults;
	} // end execProcess

	
	// Run a command in a working directory,
	// feeding the given file to its standard input.
	public static ExecResults execWithFileInput( ArrayList<String> command
			, File stdInput
			, boolean xTrace
			, File processDirectory
			, MonitorLogger monLog
		) {
		
		ExecResults execResults = new ExecResults();
		// Tracing is on for every call, whatever xTrace the caller passes.
		boolean forceTrace = true;
		if( forceTrace ) {xTrace = true;}
		try {

			ProcessBuilder pb = new ProcessBuilder( command );
			if( processDirectory != null ) {
				pb.directory( processDirectory );
			}
			//1. Create a new process using ProcessBuilder & execute it
			Process p = pb.start();
			if( xTrace ) {
				monLog.writeLine("pbCmds " + pb.command() );
			}		

			// === Send input via redirection =============
			FileInputStream fis = new FileInputStream( stdInput );  
			
			// The copier closes the process's stdin after the last byte, so a program reading to
			// end of input can finish.
			StreamCopier inputCopier = new StreamCopier( fis, p.getOutputStream() ); 
	
			// Feeding stdin on its own thread lets input and output flow together; doing it inline
			// could block on a full pipe.
			inputCopier.start();	

			//2. Do following task
			// -- read and Consume Error Stream.
			// -- read and consume Output Stream
			// -- get the ErrorCode
			OutputCollector errCollector = new OutputCollector( p.getErrorStream() );
			OutputCollector outCollector = new OutputCollector( p.getInputStream() );

			errCollector.start();
			outCollector.start();
  
			try {
				execResults.setExitValue( p.waitFor() );
				errCollector.join();
				outCollector.join();
			} catch (InterruptedException e) {
				monLog.writeLine( "executeWithRedirectedFileInput: C.1 Excetpion " + e.getMessage() );
				e.printStackTrace();
			}
			execResults.addErrorLines( errCollector.getLines() );
			execResults.addOutputLines( outCollector.getLines() );

		} catch (IOException e) {
			monLog.writeLine( "executeWithRedirectedFileInput: IOException, " + e.getMessage() );
			e.printStackTrace();
		} catch( Exception xe ) {
			monLog.writeLine( "executeWithRedirectedFileInput: Exception, " + xe.getMessage() );
			xe.printStackTrace();
		}
		
		return execResults;
	} // end execWithFileInput

	
	
	/**
	 * As execWithFileInput, but stdin comes from stdInput, which the copier closes when done.
	 * Interruption is not logged here.
	 */
	public static ExecResults execWithStreamInput( ArrayList<String> command, InputStream stdInput, boolean xTrace, File processDirectory, MonitorLogger monLog ) {
		
		ExecResults execResults = new ExecResults();
	
		try {

			ProcessBuilder pb = new ProcessBuilder( command );
			if( processDirectory != null ) {
				pb.directory( processDirectory );
			}
			
			//1. Create a new process using ProcessBuilder & execute it
			Process p = pb.start(); 
			if( xTrace ) {
				monLog.writeLine( "executeWithRedirectedFileInput: A, InputStream, pb.directory "
						+ ( pb.directory() == null ? null : pb.directory().getAbsolutePath() ) );
				monLog.writeLine("pbCmds " + pb.command() );
			}		

			// === Send input via redirection =============
			StreamCopier inputCopier = new StreamCopier( stdInput, p.getOutputStream() );
			inputCopier.start();	

			//2. Do following task
			// -- read and Consume Error Stream.
			// -- read and consume Output Stream
			// -- get the ErrorCode
			OutputCollector errCollector = new OutputCollector( p.getErrorStream() );
			OutputCollector outCollector = new OutputCollector( p.getInputStream() );

			errCollector.start();
			outCollector.start();
  
			try {
				execResults.setExitValue( p.waitFor() );
				errCollector.join();
				outCollector.join();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			execResults.addErrorLines( errCollector.getLines() );
			execResults.addOutputLines( outCollector.getLines() );
			
		} catch (IOException e) {
			monLog.writeLine( "executeWithRedirectedFileInput: IOException, " + e.getMessage() );
			e.printStackTrace();
		}
		
		return execResults;
	} // end execWithStreamInput

} // end ProcessExec
