/*
 * Package-visible record of a name, file, url and description, all filled by the constructor.
 */
package com.privoza.lib.javadict;

public class DictInfo {
	String name, file, url, desc;
	public DictInfo(String name, String file, String url, String desc){
		this.name	= name;
		this.file	= file;
		this.url	= url;
		this.desc	= desc;
	}
}
