package app.process;

/**
 * Wraps a trimmed MAC address string and extracts its first six hex digits.
 */
public class MacAddress {
	String address = "";

	public MacAddress(String mac) {
		this.address = mac.trim();
	}

	// Get the first six hex digits of the Mac Address
	public String getPrefix() {
		StringBuilder buff = new StringBuilder();
		if ( address == null || address.isEmpty()    ) {
			return "";
		}
		// A 12-character form is cut as it is. A 17-character separated form such as
		// 00:1A:2B:3C:4D:5E is scanned past its separators, giving 001A2B. Any other length gives
		// "".
		if ( address.length() == 12  ) {
			buff.append( address.substring(0, 6) );
		} else 	if ( address.length() == 17  ) {
			for (int i=0;i<17;i++ ) {
				char c = address.charAt( i );
				if (( c >= 'A' && c <='F') || ( c >= 'a' && c <='f') || (  c >= '0' && c <='9')) {
					buff.append( c );
				}
				if (buff.length() == 6) {
					return buff.toString();
				}
			}

		}
		return buff.toString();
	}
}
