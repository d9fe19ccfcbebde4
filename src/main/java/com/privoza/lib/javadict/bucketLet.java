/*
 * Contract for objects that expose a Vector bucket which callers can clear.
 */
package com.privoza.lib.javadict;

import java.util.Vector;

public interface bucketLet {
	public void clearBucket();
	public Vector getBucket();
}
