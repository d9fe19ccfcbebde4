/*
 * Comparators that sort java.io.File entries by name ignoring case, by modification time, by byte
 * length, or by extension with the name as tie-break. None of them holds state, so one instance
 * can serve every sort.
 */
package android.utils;

import java.io.File;
import java.util.Comparator;

/**
 * The orders that FileActivity can list a folder's entries in, all ascending.
 */
public class FileSorts {

	public static class ComparatorByName implements Comparator<File> {
		@Override
		public int compare(File f1, File f2) {
			// compareToIgnoreCase puts "b.gif" before "C.png", where plain compareTo would put
			// uppercase 'C' (67) ahead of 'b' (98).
			return f1.getName().compareToIgnoreCase(f2.getName());
		}
	}

	public static class ComparatorByLastModified implements Comparator<File> {
		@Override
		public int compare(File f1, File f2) {
			return Long.compare(f1.lastModified(), f2.lastModified());
		}
	}

	public static class ComparatorBySize implements Comparator<File> {
		@Override
		public int compare(File f1, File f2) {
			return Long.compare(f1.length(), f2.length());
		}
	}

	/**
	 * By the extension after the last dot, ignoring case, then by name.
	 */
	public static class ComparatorByType extends ComparatorByName {
		@Override
		public int compare(File f1, File f2) {
			int result = type(f1).compareToIgnoreCase(type(f2));
			return result != 0 ? result : super.compare(f1, f2);
		}

		private static String type(File f) {
			String name = f.getName();
			int dot = name.lastIndexOf('.');
			// A name with no dot gives "", which sorts before every extension; "a.tar.gz" gives
			// "gz" and ".hidden" gives "hidden".
			return dot < 0 ? "" : name.substring(dot + 1);
		}
	}
}
