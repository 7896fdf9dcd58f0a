package app.process;

import java.io.File;

public class OsPaths {

	/**
	 * base needs at least two characters. "D:..." is windows, "/..." is linux, anything else is
	 * unknown.
	 */
	public static String osType(String base){
		// a drive letter means windows, a leading slash means linux
		String os = "unknown";
		String thisroot = base.substring(0, 2);
		if (thisroot.substring(1, 2).equals(":") ) {
			os = "windows";
		} else if (thisroot.substring(0, 1).equals("/") ) { // assume a plug device
			os = "linux";
		}
		return os;
	}
	
	/**
	 * Linux always maps to /opt whatever base is. Unknown gives an empty root.
	 */
	public static String rootDir(String base){
		String appDir = "";
		String os = OsPaths.osType(base);
		if (os.equals("linux")) {
			appDir = "/opt";
		} else if (os.equals("windows"))	{
			appDir = base.substring(0, 2);
		} else {
			System.out.println("Could not get right OS, trouble ahead.");
		}
		return appDir;
	}
	
	/*	pass in the directory name, eg intravue, dashboard , ems 
	 create the directory and return the full path. that will be on the drive letter of base or the /opt dir */
	public static String makeOsDir(String base,  String dirName ){
		String root = rootDir( base );
		File flDir = new File(root + "/" +  dirName );
		if (! flDir.exists()) {
			flDir.mkdirs();
		}
		return flDir.getAbsolutePath();
	}

}
