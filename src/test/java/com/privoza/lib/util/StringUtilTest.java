/*
 * Pins down StringUtil's edge cases: replace with an empty target or with a replacement that
 * contains the target, split dropping empty and space-only tokens for one- or two-character
 * delimiters, and trim touching spaces only.
 */
package com.privoza.lib.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StringUtilTest {
	/**
	 * The timeout turns a replace that never ends into a failure instead of a hang.
	 */
	@Test(timeout = 5000)
	public void replaceChangesEveryMatch() {
		assertEquals("a+b+c", StringUtil.replace("a-b-c", "-", "+"));
		assertEquals("a::b", StringUtil.replace("a::b", "", "+"));
		assertEquals("a//b", StringUtil.replace("a/b", "/", "//"));
	}

	@Test
	public void splitGivesNoEmptyTokens() {
		assertArrayEquals(new String[] { "a", "b" }, StringUtil.split(" a,,b, ", ","));
		assertArrayEquals(new String[] { "a", "b" }, StringUtil.split("<>a<>b<>", "<>"));
		// Empty input gives one empty token, not an empty array.
		assertArrayEquals(new String[] { "" }, StringUtil.split("", ","));
	}

	@Test
	public void trimStripsOnlySpaces() {
		assertEquals("a b", StringUtil.trim("  a b  "));
		assertEquals("\ta", StringUtil.trim("\ta "));
		assertEquals("", StringUtil.trim("   "));
	}
}
