/*
 * bytesToInt assembles bytes most significant first, and uncompress uses it to read each two-byte
 * reference while expanding into a scratch array whose filled prefix it copies into the stream it
 * returns.
 */
package com.privoza.lib.javadict.kdic;

import java.io.ByteArrayOutputStream;

/**
 * LZSS decompression of one KDic section, and the big-endian numbers of a .pdb.
 */
public class lzss {

	private static final int COUNT_BITS = 3;
	private static final int THRESHOLD = 3;

	/**
	 * The big-endian number held in length bytes of b from offset.
	 */
	public static int bytesToInt(byte[] b, int offset, int length) {
		int value = 0;
		for (int i = 0; i < length; i++) {
			// The 0xFF mask stops a negative byte from sign-extending over the bits already
			// gathered.
			value = (value << 8) | (b[offset + i] & 0xFF);
		}
		return value;
	}

	/**
	 * A flag byte governs the next eight items, lowest bit first: a set bit is a literal byte, a
	 * clear bit a two-byte reference whose high bits are the distance back from the end of the
	 * output and whose low COUNT_BITS bits are the length less THRESHOLD.
	 */
	public ByteArrayOutputStream uncompress(byte[] data) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Two input bytes yield at most 7 + 3 = 10 output bytes, so eight bytes of room per input
		// byte is enough.
		byte[] text = new byte[data.length * 8];
		int len = 0;
		int pos = 0;
		while (pos < data.length) {
			int flags = data[pos++] & 0xFF;
			for (int bit = 0; bit < 8 && pos < data.length; bit++, flags >>= 1) {
				if ((flags & 1) != 0) {
					text[len++] = data[pos++];
				} else if (pos + 1 < data.length) {
					int ref = bytesToInt(data, pos, 2);
					pos += 2;
					int from = len - (ref >>> COUNT_BITS);
					int count = (ref & ((1 << COUNT_BITS) - 1)) + THRESHOLD;
					for (int i = 0; i < count; i++) {
						// Copying one byte at a time lets a reference reread bytes it has just
						// written: ref 0x001B gives distance 3 and count 6, which turns "abc" into
						// "abcabcabc".
						text[len++] = text[from + i];
					}
				} else {
					// A clear bit with only one byte left ends decoding, and that byte is dropped.
					pos = data.length;
				}
			}
		}
		out.write(text, 0, len);
		return out;
	}
}
