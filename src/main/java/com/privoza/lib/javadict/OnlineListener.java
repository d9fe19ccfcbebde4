/*
 * Callbacks for the start and end of a load, for progress with length and current position, and
 * for exceptions.
 */
package com.privoza.lib.javadict;

public interface OnlineListener {

	boolean startLoading(String info);
	boolean endLoading(String info);
	boolean loading(String info, long length, long curPos);
	boolean onException(String info, Exception e);
}
