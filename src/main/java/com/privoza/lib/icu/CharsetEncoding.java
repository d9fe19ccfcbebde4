/*
 * Plugs ICU-based conversion into the CharsetEncodingFactory hooks. Byte-to-string and
 * string-to-byte requests are passed unchanged to StringUtil, and the data path root is stored in
 * ICUData.
 */
package com.privoza.lib.icu;

import com.ibm.icu.impl.ICUData;
import com.privoza.lib.jfile.CharsetEncodingFactory;

import java.io.UnsupportedEncodingException;

public class CharsetEncoding extends CharsetEncodingFactory {

	@Override
	public String doNewString(byte[] data, int offset, int count,
			String encoding) throws UnsupportedEncodingException {
		return StringUtil.newString(data, offset, count, encoding);
	}

	@Override
	public byte[] doGetBytes(String source, int offset, int count,
			String enc) throws UnsupportedEncodingException {
		return StringUtil.getBytes(source, offset, count, enc);
	}

	@Override
	public void doSetPathRoot(String pathRoot) {
		// This assigns a static field, so the value is shared across the whole process rather than
		// kept per instance.
		ICUData.pathRoot = pathRoot;
	}


}
