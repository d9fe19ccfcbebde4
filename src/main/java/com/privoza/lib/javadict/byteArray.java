/*
 * Contract for values that can be read both as raw bytes and as a String.
 */
package com.privoza.lib.javadict;

public interface byteArray {
	public byte[] getBytes();
	public String getString();
}
