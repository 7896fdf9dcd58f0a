/*
 * Checks the address value types: IpAddress ordering by numeric octets and its four-octet validity
 * rule, and how MacAddress takes its six-digit prefix from several written forms.
 */
package app.process;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class AddressesTest {

	@Test
	public void ipAddressesSortByOctets() {
		List<IpAddress> ips = new ArrayList<IpAddress>();
		for ( String text : new String[] { "10.0.0.10", "9.200.1.1", "10.0.0.2", "10.0.0.2" } )
			ips.add( new IpAddress( text ) );
		Collections.sort( ips );
		assertEquals( "[9.200.1.1, 10.0.0.2, 10.0.0.2, 10.0.0.10]", ips.toString() );
	}

	@Test
	public void ipAddressIsValidOnlyWithFourOctetsUpTo255() {
		assertTrue( new IpAddress( "192.168.1.255" ).isValid() );
		assertFalse( new IpAddress( "192.168.1.256" ).isValid() );
		assertFalse( new IpAddress( "10.1.2" ).isValid() );
		assertFalse( new IpAddress( "1.2.3.4.5" ).isValid() );
	}

	@Test
	public void macPrefixIsTheFirstSixHexDigits() {
		assertEquals( "001A2B", new MacAddress( "001A2B334455" ).getPrefix() );
		assertEquals( "001A2B", new MacAddress( "00-1A-2B-33-44-55" ).getPrefix() );
		// Separators and surrounding spaces are dropped, while letter case is kept as given.
		assertEquals( "001a2b", new MacAddress( " 00:1a:2b:33:44:55 " ).getPrefix() );
		assertEquals( "", new MacAddress( "" ).getPrefix() );
	}
}
