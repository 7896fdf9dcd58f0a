package app.process;

public class IpAddress implements Comparable {
	private int[] octets = new int[4];
	private String text;

	public IpAddress(String address) {
		text = address;
		String[] parts = address.split("\\.");
		// Any count other than four parts leaves no octets, which isValid reports as false; a
		// non-numeric part throws NumberFormatException instead.
		if(parts.length != 4) { octets = new int[0]; return; }
		for(int i = 0; i < 4; i++) {
			octets[i] = Integer.parseInt(parts[i]);
		}
	}
	public boolean isValid() {
		boolean valid = false;
		if (octets.length == 4) {
			for(int i = 0; i < 4; i++) {
				if (octets[i] < 0 || octets[i] > 255)
					return false;
			}
			valid = true;
		}

		return valid;
	}
	public String toString() {
		return text;
	}
	
	/**
	 * Compares octet by octet from the first and returns at the first difference; both addresses
	 * need four octets.
	 */
	public int compareAddress( IpAddress target )
	{
		for(int i = 0; i < 4; i++) {
			if (i == 3 && (octets[3] == target.octets[3])) {
				return 0;
			} 
			if(octets[i] > target.octets[i] ) 
				return 1;
			if(octets[i] < target.octets[i] )
				return -1;
		}
		return 0;
	}
		
	@Override
	public int compareTo(Object o) {
		return this.compareAddress((IpAddress) o);
	}
}
