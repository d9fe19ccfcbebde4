package com.privoza.lib.jfile.sparse;

import com.privoza.lib.jfile.FileAccessBase;
import com.privoza.lib.jfile.FileFactory;
import com.privoza.lib.jfile.IFileFactory;

import java.io.IOException;
import java.util.Vector;

public class SparseFactory implements IFileFactory
{
	private static IFileFactory instance = null;
	
	public static IFileFactory getInstance()
	{
		// The instance is created lazily on the first call, and later calls return that same
		// object.
		if(instance == null)
		{
			instance = new SparseFactory();
		}
		return instance;
	}
	
	private SparseFactory() {
	}

	public String getSeparator() {
		return "/";
	}

	public Vector listRoots() throws IOException {
		return new Vector();
	}

	public FileAccessBase newFileAccess(String fileName) throws IOException {
		FileAccessBase f = null;
		// Names with the scheme prefix are handed to SparseFileAccess without any check that they
		// exist.
		if(fileName.startsWith("sparse://")) {
			f = new SparseFileAccess(fileName);
		}
		
		else
		{
			// For a plain name such as "data", it looks for "data.mul" through the other
			// factories. It returns a sparse access only if that file exists and is a regular
			// file.
			FileAccessBase archive = openNoneSparseFile(fileName+".mul");
			if(archive != null && archive.exists() && archive.isFile()) {
				f = new SparseFileAccess(fileName);
			}
		}
		return f;
	}
	
	protected FileAccessBase openNoneSparseFile( String name )
	{
		FileAccessBase fab = null;
		
		for(int i=0; i < FileFactory.getFactories().size(); i++) {
			IFileFactory factory;
			factory = (IFileFactory)(FileFactory.getFactories().elementAt(i));
				
			try {
				// Sparse factories are skipped, so that looking for the ".mul" file can never call
				// back into newFileAccess.
				if(!(factory instanceof SparseFactory)) {
					fab = factory.newFileAccess(name);
					if(fab != null) {
						if(fab.exists()) {
							return fab;
						}
					}
				}
			} catch(IOException ex) {
				// A failing factory does not stop the search, and the next factory in the list is
				// tried.
				ex.printStackTrace();
			}
		}
		
		return null;
	}

}
