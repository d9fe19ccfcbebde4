/*
 * Package-visible pair of a key and a name, both set by the constructor.
 */
package com.privoza.lib.javadict;

public class DictSetInfo {
	String key;
	String name;

	public DictSetInfo(String key, String name){
		this.key	= key;
		this.name	= name;
	}
}
