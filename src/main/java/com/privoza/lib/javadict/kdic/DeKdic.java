package com.privoza.lib.javadict.kdic;

import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 反解压缩KDictionary(*.pdb)的原始工具
 */
public class DeKdic {
	/**
	 * Holds where one compressed section starts in the file and its compressed byte length.
	 */
	public static class section {
		int sectionStart;
		int sectionLength;
	}

	private static int COUNT_BITS = 3;

	/**
	 * A "-d" in any position turns on debug output for every file; every other argument is treated
	 * as a .pdb path.
	 */
	public static void main(String[] args) {
		if (args.length == 0) {
			System.err.println("Usage: DeKDic [-d] file.pdb [file2.pdb]");
		} else {
			boolean debug = false;
			int i;
			for (i = 0; i < args.length; ++i) {
				if (args[i].equalsIgnoreCase("-d")) {
					debug = true;
				}
			}
			for (i = 0; i < args.length; ++i) {
				if (args[i].equalsIgnoreCase("-d")) {
					continue;
				}

				dekdic(args[i], debug);
			}
		}
	}

	public static void dekdic(String file, boolean debug) {
		File dictFile = new File(file);
		if (!dictFile.exists()) {
			System.err.println("file " + file + " doesn't exist!");
			return;
		}
		byte[] header = new byte[1024];

		try {
			/*
			 * Open dict and parse basic info
			 */
			FileInputStream input = new FileInputStream(dictFile);
			// Reads 26 header bytes from offset 60: bytes 16-17 give the record count, and bytes
			// 18-21 plus 16 give the length table's position (a stored 100 gives 116).
			input.skip(60);
			input.read(header, 0, 26);

			int sectionCount = lzss.bytesToInt(header, 16, 2);
			int dictSeekPos = 16 + lzss.bytesToInt(header, 18, 4);

			if (debug) {
				System.out.println("Section count:" + (sectionCount - 1));
				System.out.println("Section start address:" + dictSeekPos);
			}

			// Only sectionCount - 1 entries are treated as sections; a count of 0 would make the
			// array size negative.
			section[] secs = new section[sectionCount - 1];

			byte[] buf = new byte[8];
			int i;
			/*
			 * Each section has an 8-byte entry; the first 4 bytes hold the
			 * section start offset.
			 */
			for (i = 0; i < sectionCount - 1; ++i) {
				// Entries are read straight after the 26 header bytes, and only the first 4 bytes
				// of each are used.
				input.read(buf, 0, 8);
				secs[i] = new section();
				secs[i].sectionStart = lzss.bytesToInt(buf, 0, 4);
			}
			// reset the file reading pointer.
			input = closeReset(dictFile, input);

			/*
			 * read the compressed section length.
			 */
			input.skip(dictSeekPos);
			for (i = 0; i < sectionCount - 1; ++i) {
				input.read(buf, 0, 2);
				secs[i].sectionLength = lzss.bytesToInt(buf, 0, 2);
			}
			// Moves the position past the two-byte lengths to the word list's start: with 3
			// sections, 116 becomes 122.
			dictSeekPos += (sectionCount - 1) * 2;

			if (debug) {
				for (i = 0; i < sectionCount - 1; ++i) {
					System.out.println("section:" + i + ":" + secs[i].sectionStart + " " + secs[i].sectionLength);
				}
			}

			// The word list runs from the end of the length table up to the first section, where
			// the stream already stands: with a first section at 500, that is 378 bytes.
			int wordListLength = secs[0].sectionStart - dictSeekPos;
			buf = new byte[wordListLength];
			int l = 0, n;
			// read may return fewer bytes than asked, so keep reading until the whole word list is
			// filled; a file that ends before it is reported and skipped.
			while (wordListLength > 0) {
				n = input.read(buf, l, wordListLength);
				if (n == -1)
					throw new EOFException(file + " ends inside its word list");
				wordListLength -= n;
				l += n;
			}

			File indexFile = new File(file + ".index");
			FileOutputStream indexOutput = new FileOutputStream(indexFile);
			indexOutput.write(buf, 0, buf.length);
			indexOutput.close();

			input = closeReset(dictFile, input);

			File tabFile = new File(file + ".tab");
			FileOutputStream tabOutput = new FileOutputStream(tabFile);
			int filepos = 0;
			for (i = 0; i < secs.length; i++) {
				// filepos is the end of the previous section, so sections must be listed in
				// ascending, non-overlapping order.
				input.skip(secs[i].sectionStart - filepos);
				buf = new byte[secs[i].sectionLength];
				input.read(buf);
				filepos = secs[i].sectionStart + secs[i].sectionLength;
				lzss s = new lzss();
				buf = s.uncompress(buf).toByteArray();
				if (debug) {
					// Debug output decodes the decompressed bytes as GB18030.
					System.out.println(new String(buf, "GB18030"));
				}
				tabOutput.write(buf);
				if (debug) {
					System.out.println("Processed section " + i);
				}
			}
			tabOutput.close();
			input.close();
		} catch (FileNotFoundException ex) {
			ex.printStackTrace();
		} catch (IOException ex) {
			ex.printStackTrace();
		}

		return;
	}

	/**
	 * Returns a new stream positioned at offset 0, or null if closing or reopening fails.
	 */
	private static FileInputStream closeReset(File dictFile, FileInputStream input) {
		FileInputStream in = null;
		try {
			input.close();
			in = new FileInputStream(dictFile);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return in;

	}
}
