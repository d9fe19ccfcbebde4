/*
 * Dictionary backed by a kdic file. The constructor takes the charset from the "charset" property,
 * or from the file itself when that is absent or empty. search opens the dictionary lazily and
 * passes the query to the kdicIndex.
 */
package com.privoza.lib.javadict.kdic;

import com.privoza.lib.javadict.Dict;
import com.privoza.lib.javadict.DictItem;
import com.privoza.lib.javadict.ItemList;
import com.privoza.lib.javadict.Properties;
import com.privoza.lib.jfile.FileAccessBase;

import java.io.IOException;

public class kdicDict extends Dict {
	@Override
	public boolean open() throws IOException {
		if (!isOpened()) {
			// Runs only on the first open, before the base class marks the dictionary opened.
			kdic.dekdic(this);
		}
		return super.open();
	}
	private kdicIndex index;
	@Override
	public ItemList search(byte[] word, int desiredItemsCount) {
		try {
			open();
			return index.search(word, desiredItemsCount);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Reached when opening fails; callers then get an empty list rather than an exception.
		return new ItemList();
	}
	public kdicDict(FileAccessBase file, String fileName, Properties props) {
		super(file, fileName, props);
		String charset = null;
		try {
			if (props != null) {
				charset = (String)props.getProperty("charset");
			}
			if (charset == null || charset.length() == 0) {
				charset = kdic.getCharset(file);			
			} 
			setEncoding(charset);
		} catch (IOException e) {			
			e.printStackTrace();
		}
	}
	public void setIndex(kdicIndex index) {
		this.index = index;
	}
	
	public kdicIndexItem getIndex(int indexNum) {
		// Returns null when no index is set or the number is out of range, so getFirstItem is null
		// for an empty dictionary.
		if (index != null && indexNum >= 0 && index.size() > indexNum) {
			return index.getIndexItem(indexNum);
		}
		return null;
	}

	public DictItem getFirstItem() {
		return getIndex(0);
	}
}
