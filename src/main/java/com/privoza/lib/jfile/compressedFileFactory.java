package com.privoza.lib.jfile;

import java.io.File;
import java.io.IOException;
import java.util.Vector;

public class compressedFileFactory implements IFileFactory{
	private static IFileFactory instance=null;
	/**
	 * getInstance return compressedFileFactory Instance.
	 * @return  compressedFileFactory Instance
	 */
	public static IFileFactory getInstance(){
		if(instance==null){instance=new compressedFileFactory();}
		return instance;
	}
	/**
	 * Empty private constructor.
	 */
	private compressedFileFactory(){}
	/**
	 * return FileAccessBase base on the given file name.
	 * @param fName file name with the full path, could be a URL
	 * @return FileAccessBase  -- this is abstract class for file access and
	 * http access.
	 * @throws IOException  throws this when no valid file indicated by the fName.
	 */
	public FileAccessBase newFileAccess(String fName) throws IOException{
		// Suffixes are matched on a lowercased copy, but the original name is passed on so its
		// case is kept. Zip is tested before tar, and null means neither matched.
		return isZipFile(fName.toLowerCase())?new zipFileAccess(fName):
			(isTarFile(fName.toLowerCase())?new tarFileAccess(fName):null);
	}
	/**
	 * return the file separator that used by current the system.
	 * @return a string that present the separator that used by current the system.
	 */
	public String getSeparator(){
		return File.separator;
	}
	/**
	 * List the root drive of the current system.
	 * @return return an empty Vector.
	 * @throws IOException declared by the interface.
	 */
	public Vector listRoots()throws IOException{
		return new Vector();
	}
	/**
	 * Check if the indicated file as supported by the zip Access
	 * @param fName indicated the full file path, show start with "zip://" or ends with ".zip" or ".jar"
	 * @return true for supported , otherwise, return false.
	 */
	public boolean isZipFile(String fName){
		// A remote URL ending in ".zip" or ".jar" is never claimed here.
		if((fName.startsWith("http://")) || (fName.startsWith("https://"))){return false;}
		return (fName.startsWith("zip://") || (fName.endsWith(".zip"))||(fName.endsWith(".jar")));
	}
	/**
	 * Check if the indicated file as supported by the tar Access
	 * @param fName indicated the full file path, show start with "tar://" or ends with ".tar"
	 * @return true for supported , otherwise, return false.
	 */
	public boolean isTarFile(String fName){
		if((fName.startsWith("http://")) || (fName.startsWith("https://"))){return false;}
		// Callers should pass a lowercased name, as newFileAccess does. "tbz" has no leading dot,
		// so any name ending in those three letters matches.
		return (fName.startsWith("tar://") || (fName.endsWith(".tar"))||(fName.endsWith(".tar.gz"))||(fName.endsWith(".tar.z"))||
				(fName.endsWith(".tgz"))||(fName.endsWith(".tar.bz2"))||(fName.endsWith("tbz")));
	}
}
