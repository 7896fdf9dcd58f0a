/*
 * Copies a file's whole content into another file through NIO channels, from File objects or from
 * path strings. Both methods open the destination for writing, which truncates any existing
 * content, transfer from offset 0 for the source's size, and close both channels in finally, so an
 * I/O failure still releases them before it is rethrown.
 */
package app.process;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

public class FileCopier {
	public static void copyFile(File src, File dest) throws IOException {

		FileChannel source = new FileInputStream(src).getChannel();

		if (!dest.exists()) {
			dest.createNewFile();
		}
		FileChannel destination = new FileOutputStream(dest).getChannel();

		try {
			source.transferTo(0L, source.size(), destination);
		} catch (IOException e) {
			throw e;
		} finally {
			if (source != null)
				source.close();
			if (destination != null)
				destination.close();
		}
	}

	public static void copyFileByPath(String srcPath, String destPath)
			throws IOException {
		File src = new File(srcPath);
		File dest = new File(destPath);

		FileChannel source = new FileInputStream(src).getChannel();
		FileChannel destination = new FileOutputStream(dest).getChannel();

		try {
			source.transferTo(0L, source.size(), destination);
		} catch (IOException e) {
			throw e;
		} finally {
			if (source != null)
				source.close();
			if (destination != null)
				destination.close();
		}
	}

}
