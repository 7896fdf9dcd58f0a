// Runs a command, turns CSV lines into an HTML table and sorts IP addresses with app.process.
// After the build: java -cp target/classes example/Example.java
import app.process.ExecResults;
import app.process.HtmlBuilder;
import app.process.IpAddress;
import app.process.MonitorLogger;
import app.process.ProcessExec;

import java.util.ArrayList;
import java.util.Arrays;

public class Example {
	public static void main( String[] args ) {
		MonitorLogger log = new MonitorLogger( System.getProperty( "java.io.tmpdir" ), "example.log" );
		// Arrays.asList is copied into an ArrayList to match the parameter type. The command also
		// writes to stderr, so both streams show in the printout.
		ExecResults results = ProcessExec.execProcess( new ArrayList<String>( Arrays.asList( "sh", "-c", "uname -s; echo a warning >&2" ) ), false, null, log );
		System.out.print( results );

		System.out.print( HtmlBuilder.csvTable( "name,ip,nodes\nswitch1,10.0.0.1,12\nswitch2,10.0.0.2,\n" ) );

		IpAddress[] ips = { new IpAddress( "10.0.0.10" ), new IpAddress( "192.168.1.5" ), new IpAddress( "10.0.0.2" ) };
		Arrays.sort( ips );
		System.out.println( "sorted: " + Arrays.toString( ips ) );
	}
}
