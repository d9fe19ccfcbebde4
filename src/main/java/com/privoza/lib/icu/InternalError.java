package com.privoza.lib.icu;

/**
 * Unchecked. Inside this package it shadows java.lang.InternalError.
 */
public class InternalError extends RuntimeException {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Constructs an <code>InternalError</code> with no detail message.
	 */
	public InternalError() {
	}

	public InternalError(String s) {
		super(s);
	}

}
