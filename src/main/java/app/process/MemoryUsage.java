package app.process;

/**
 * Reports JVM heap use from Runtime free and total memory, as text or as raw numbers.
 * memorySnapshot supplies the used figure that memoryDiffInfo later subtracts to show change
 * between two points. The percentage is free memory as a share of total: free 25 MB of 100 MB
 * prints used 78643200 (75 MB) and % 25. A total of zero throws ArithmeticException.
 */
public class MemoryUsage {

	public static String memoryInfo(Runtime runtime ) {
		
 	 	long free = runtime.freeMemory();
 	 	long total = runtime.totalMemory();
 	 	long percent = (100 * free) / total;
 	 	String mem = " memory used " + (total - free) + " " + ((total - free) / (1024 * 1024)) + " MB ; free " + free
				+ ", % " + percent;
 	 	return mem;
	}
	
	public static String memoryInfoWithLabel( String txt , Runtime runtime) {
		long free = runtime.freeMemory();
 	 	long total = runtime.totalMemory();
 	 	long percent = (100 * free) / total;
 	 	String mem = txt + " > memory used " + (total - free) + " " + ((total - free) / (1024 * 1024)) + " MB ; free " + free
				+ ", % " + percent;
 	 	return mem;
	}
	
	public static long[]  memorySnapshot(Runtime runtime) {
		// Indexes: 0 is free, 1 is total and 2 is used, all in bytes.
		long mem[] = { 0, 0, 0 };
		mem[0] = runtime.freeMemory();
 	 	mem[1] = runtime.totalMemory();
 	 	mem[2] = mem[1] - mem[0];  // memory in Use
 	 	return mem;
	}
	
	public static String memoryInfo( long free, long total	) {
 	 	long percent = (100 * free) / total;
 	 	String mem = " memory used " + (total - free) + " " + ((total - free) / (1024 * 1024)) + " MB ; free " + free
				+ ", % " + percent;
 	 	return mem;
	}
	public static String memoryDiffInfo( long lastUsed, long free, long total	) {	
 	 	long percent = (100 * free) / total;
 	 	String mem = " memory used " + (total - free) + " " + ((total - free) / (1024 * 1024)) + " MB ; free " + free
				+ ", % " + percent + " , DIFF = " + (total-free - lastUsed);
 	 	return mem;
	}
	
	
}
