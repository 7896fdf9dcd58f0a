package app.process;

/**
 * Formats 25-character keys into five dash-separated groups and reads a limit from the key's
 * fourth character. Shorter keys are returned unchanged or rejected with a message.
 */
public class LicenseKey {
	
	public static String formatKey(String pk){
		if (pk.length() < 25) 
			return pk; 
		return pk.substring(0,5) + "-" + pk.substring(5,10) + "-" + pk.substring(10,15)+ "-" + pk.substring(15,20)+ "-" + pk.substring(20,25);
	}
	
	public static String bitLimit(String pk){
		if (pk.length() < 25) 
			return "invalid PK";
		
		// the fourth character of the key encodes the limit
		String prod = pk.substring(3,4).toUpperCase();
		// The letter lookup ignores case, e.g. "x" or "X" gives "16" and "T" gives "2048"; other
		// letters give the message below.
		if (prod.endsWith("X") ){
			prod = "16";
		} else if (prod.endsWith("R") ){
			prod = "32";
		} else if (prod.endsWith("S") ) {
			prod = "64";
		} else if (prod.endsWith("V") ) {
			prod = "128";
		} else if (prod.endsWith("Z") ) {
			prod = "256";
		} else if (prod.endsWith("Q") ) {
			prod = "512";
		} else if (prod.endsWith("U") ) {
			prod = "1024";
		} else if (prod.endsWith("T") ) {
			prod = "2048";
		} else {
			prod =  "limit could not be determined"; 
		}
		return prod;
	
	}
	
}
