/*
 * Builds the service endpoint strings once, at class initialization, by prefixing each path with
 * the host.
 */
package com.privoza.lib.javadict;

public class OnlineInfo {
	/**
	 * Changing host later leaves the derived URLs as they were, because they are computed only
	 * when the class loads.
	 */
	public static String host = "www.dictserver.example";
	public static String setsUrl = "http://" + host + "/dict/dictsets/";
	public static String dictsUrl = "http://" + host + "/dict/dictset/";
	public static String dictfilesUrl = "http://" + host + "/dict/dictfiles/";
	public static String dictfileUrl = "http://" + host + "/dict/dictfile/";
	public static String dictsizeUrl = "http://" + host + "/dict/dictsize/";
	public static String splitfileUrl = "http://" + host + "/dict/splitfile/";
}
