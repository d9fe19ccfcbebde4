/*
 * Builds a small .pdb in a temporary folder and runs DeKdic.main on its path. The .index file must
 * hold the word list, and the .tab file the two sections decompressed and joined. A missing path
 * must only print an error.
 */
package com.privoza.lib.javadict.kdic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;

public class DeKdicTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private static final String WORDS = "apple\nbanana\n";
	/** Literals "abc", then a reference 3 back for 6 bytes that overlaps what it writes. */
	private static final byte[] SECTION0 = { 0x07, 'a', 'b', 'c', 0x00, 0x1B };
	/** Eleven literals under two flag bytes, ending within the second flag's items. */
	private static final byte[] SECTION1 = { (byte) 0xFF, 'h', 'e', 'l', 'l', 'o', ' ', 'w', 'o',
			(byte) 0xFF, 'r', 'l', 'd' };

	private static void number(ByteArrayOutputStream out, int value, int length) {
		for (int i = length - 1; i >= 0; i--) {
			// write(int) keeps the low 8 bits, so this writes the value big-endian in length
			// bytes; for example, 86 in 4 bytes gives 0, 0, 0, 86.
			out.write(value >> (8 * i));
		}
	}

	/** A .pdb: header at 60, section entries from 86, the length table, the word list, sections. */
	private File pdb() throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(new byte[60]);
		out.write("KDICTEST".getBytes());
		out.write(new byte[8]);
		// The count 3 lands at offset 76, and the three 4-byte offsets land at 78, 86 and 94, each
		// padded with four zero bytes.
		number(out, 3, 2);
		number(out, 86, 4);
		out.write(new byte[4]);
		// 86 + 16 + 4 + 13 = 119 skips the entries at 86 and 94, the two 2-byte lengths and the
		// word list, so section 0 starts at 119 and section 1 at 125.
		int start0 = 86 + 16 + 4 + WORDS.length();
		number(out, start0, 4);
		out.write(new byte[4]);
		number(out, start0 + SECTION0.length, 4);
		out.write(new byte[4]);
		number(out, SECTION0.length, 2);
		number(out, SECTION1.length, 2);
		out.write(WORDS.getBytes());
		out.write(SECTION0);
		out.write(SECTION1);
		File file = tmp.newFile("dict.pdb");
		FileOutputStream fos = new FileOutputStream(file);
		out.writeTo(fos);
		fos.close();
		return file;
	}

	@Test
	public void writesTheWordListAndTheDecompressedSections() throws IOException {
		File file = pdb();
		DeKdic.main(new String[] { file.getPath() });
		assertEquals(WORDS, new String(Files.readAllBytes(new File(file + ".index").toPath())));
		// Flag 0x07 gives three literals and then a reference 3 back for 6 bytes, and two 0xFF
		// flags give eleven literals; running out of input ends each section.
		assertEquals("abcabcabchello world", new String(Files.readAllBytes(new File(file + ".tab").toPath())));
	}

	@Test
	public void missingFileIsReportedAndNothingIsWritten() {
		File missing = new File(tmp.getRoot(), "none.pdb");
		ByteArrayOutputStream err = new ByteArrayOutputStream();
		PrintStream old = System.err;
		System.setErr(new PrintStream(err, true));
		try {
			DeKdic.main(new String[] { missing.getPath() });
		} finally {
			System.setErr(old);
		}
		assertEquals("file " + missing.getPath() + " doesn't exist!", err.toString().trim());
		assertFalse(new File(missing + ".index").exists());
		assertFalse(new File(missing + ".tab").exists());
	}
}
