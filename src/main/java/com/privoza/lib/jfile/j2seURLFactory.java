package com.privoza.lib.jfile;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Vector;

public class j2seURLFactory implements IFileFactory{
	private static IFileFactory instance=null;
	/**
	 * getInstance return j2seURLFactory Instance.
	 * @return  j2seURLFactory Instance
	 */
	public static IFileFactory getInstance(){
		if(instance==null){instance=new j2seURLFactory();}
		return instance;
	}
	/**
	 * Empty private constructor.
	 */
	private j2seURLFactory(){}
	/**
	 * return FileAccessBase base on the given file name.
	 * @param fName file name with the full path, could be a URL
	 * @return FileAccessBase  -- this is abstract class for file access and
	 * http access, null when fName is not a valid URL.
	 * @throws IOException  throws this when no valid file indicated by the fName.
	 */
	public FileAccessBase newFileAccess(String fName) throws IOException{
		j2seURLAccess access=null;
		try{
			// The URL is built only to validate the name. A plain path such as "/tmp/a" has no
			// protocol, so it throws and null is returned.
			new URL(fName);
			access=new j2seURLAccess(fName);
		}catch(MalformedURLException e){}
		return access;
	}
	/**
	 * return the file separator that used by current the system.
	 * @return a string that present the separator that used by current the system.
	 */
	public String getSeparator(){
		return File.separator;
	}
	/**
	 * List the roots provided by the URL access.
	 * @return return a Vector, each of it is a FileAccessBase object.
	 * @throws IOException declared by the interface.
	 */
	public Vector listRoots()throws IOException{
		return j2seURLAccess.listRoots();
	}
	/**
	 * Check if the indicated file as supported by the URL factory.
	 * @param fName indicated the full file path
	 * @return true for supported , otherwise, return false.
	 */
	public boolean isSupportedFile(String fName){
		boolean supported=false;
		try{
			// The same test as newFileAccess: any name java.net.URL accepts, including "file:"
			// URLs, counts as supported.
			new URL(fName);
			supported=true;
		}catch(MalformedURLException e){}
		return supported;
	}
}
