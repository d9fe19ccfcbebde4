package com.privoza.lib.jfile;

import java.io.File;
import java.io.IOException;
import java.util.Vector;

/**
 * A static class that used to get file factory.
 */
public class j2seFileFactory implements IFileFactory{
	/**
	 * This initializer must stay above the static block. Otherwise it would run after the block
	 * and reset the instance created there to null.
	 */
	private static IFileFactory instance=null;
	/**
	 * when the class been loaded, add out-of-build-in-factory to
	 * file factory list.
	 */
	static {
		// Registered in this order, which openTarFile walks by index. Compressed archives come
		// first, so archive suffixes are tested before plain paths.
		FileFactory.addFactory(compressedFileFactory.getInstance());
		FileFactory.addFactory(j2seFileFactory.getInstance());
		FileFactory.addFactory(j2seURLFactory.getInstance());
	}
	/**
	 * getInstance return j2seFileFactory Instance.
	 * @return  j2seFileFactory Instance
	 */
	public static IFileFactory getInstance(){
		if(instance==null){instance=new j2seFileFactory();}
		return instance;
	}
	/**
	 * Empty private constructor.
	 */
	private j2seFileFactory(){}
	/**
	 * return FileAccessBase base on the given file name.
	 * @param fName file name with the full path, could be a URL
	 * @return FileAccessBase  -- this is abstract class for file access and
	 * http access.
	 * @throws IOException  throws this when no valid file indicated by the fName.
	 */
	public FileAccessBase newFileAccess(String fName) throws IOException{
		return isSupportedFile(fName)?new j2seFileAccess(fName):null;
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
	 * @return return a Vector, each of it is a FileAccessBase object.
	 * @throws IOException throws this when no valid file indicated by the fName.
	 */
	public Vector listRoots()throws IOException{
		return j2seFileAccess.listRoots();
	}
	/**
	 * Check if the indicated file as supported by the current factory
	 * @param fName indicated the full file path
	 * @return true for supported , otherwise, return false.
	 */
	public boolean isSupportedFile(String fName){
		boolean fileExist=false;
		if(     (fName.startsWith("/"))||
				(fName.startsWith("file://")) ||
				(fName.startsWith("\\")) ){
			fileExist=true;
		}else if((fName.length()>2)&& // windows drive path
				 (fName.charAt(1)==':')&&
				 (fName.charAt(2)=='\\')){
			// Reached for drive paths such as "C:\x". The length test before charAt(2) prevents an
			// index error on short names.
			fileExist=true;
		}else{ // otherwise, a local file only when it exists
			// Any other name is supported only if it exists relative to the working directory.
			File f=new File(fName);
			fileExist=f.exists();
		}
		return fileExist;
	}
}
