package com.privoza.lib.javadict;

import com.privoza.lib.jfile.FileAccessBase;
import com.privoza.lib.jfile.FileFactory;
import com.privoza.lib.jfile.IFileFactory;

import java.io.IOException;
import java.util.Vector;

public class SplitDictFileFactory implements IFileFactory {

	private static IFileFactory instance = null;

	static {
		FileFactory.addFactory(getInstance());
	}

	public static IFileFactory getInstance() {
			if (instance == null)
				instance = new SplitDictFileFactory();
			return instance;
	}
	
	private SplitDictFileFactory() {
	}

	public FileAccessBase newFileAccess(String path) throws IOException {
		return path.startsWith("splitdict://") ? new SplitDictHttpAccess(path) : null;
	}

	public String getSeparator() {
		return "/";
	}

	/**
	 * Always returns an empty list, so this factory contributes no roots.
	 */
	public Vector listRoots() throws IOException {
		Vector roots = new Vector();
		
		return roots;
	}

}
