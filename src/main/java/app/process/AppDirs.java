package app.process;

import java.io.File;

public class AppDirs {
	
	/**
	 * Signed keeps base up to the end of the keyword and appends appname. Otherwise "D:..." gives
	 * "D:/appname" and "/..." gives "/opt/appname".
	 */
	public static String makeAppDir(String base, String appname, boolean signed){
		// either the dir sits under the intravue part of base, or it is built from the drive letter of base
		String appDir = "";
		if (signed){
			// get base dir
			int elIx = base.indexOf("intravue");
			int elIxEnd = elIx + 8;
			appDir = base.substring(0, elIxEnd) + "/" + appname;
			File dir = new File(appDir);
			if ( ! dir.exists())
				dir.mkdirs();
		} else {
			System.out.println("getMakeAppDir base " + base + ", appname " + appname );
			String thisroot = base.substring(0, 2);
			System.out.println("getMakeAppDir drive " + thisroot );
			if (thisroot.substring(1, 2).equals(":") ) {
				appDir = thisroot + "/" + appname;
			} else if (thisroot.substring(0, 1).equals("/") ) { // assume a plug device
				System.out.println(" its a plug ");
				appDir = "/opt" + "/" + appname;
			} else {
				System.out.println(" its NOT a plug/appliance ");
				appDir = "c:/" + "/" + appname;
			}
		}
		// mkdir creates only the last level, so its parent must already exist.
		File dir = new File(appDir);
		if ( ! dir.exists())
			dir.mkdir();	
		return appDir;
	}

}
