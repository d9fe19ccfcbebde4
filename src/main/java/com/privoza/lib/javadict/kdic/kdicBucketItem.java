/*
 * Represents one word entry of a kdic dictionary, keeping the word and explanation bytes and
 * decoding them with the owning dictionary's encoding. Moving to the next or previous entry asks
 * the parent kdicIndexItem for the neighbouring position.
 */
package com.privoza.lib.javadict.kdic;

import com.privoza.lib.javadict.ByteArrayString;
import com.privoza.lib.javadict.DictItem;
import com.privoza.lib.javadict.byteArray;
import com.privoza.lib.jfile.CharsetEncodingFactory;

import java.io.UnsupportedEncodingException;

public class kdicBucketItem extends DictItem {
	private byte[] word;
	private byte[] explains;
	private kdicIndexItem parentIndex;

	public kdicBucketItem(kdicIndexItem parent, int itemIndex, byte[] word,
			byte[] explains) {
		setDict(parent.getDict());
		this.index = itemIndex;

		parentIndex = parent;
		this.word = word;
		this.explains = explains;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.privoza.lib.javadict.DictItem#getExplains()
	 */
	@Override
	public byteArray getExplains() {
		return new ByteArrayString(explains, getDict().getEncoding());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.privoza.lib.javadict.byteArray#getBytes()
	 */
	@Override
	public byte[] getBytes() {
		return word;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.privoza.lib.javadict.byteArray#getString()
	 */
	@Override
	public String getString() {
		String st;
		try {
			st = CharsetEncodingFactory.newString(word, getDict()
					.getEncoding());
		} catch (UnsupportedEncodingException e) {
			// Falls back to the platform default charset if the dictionary's encoding is not
			// supported.
			st = new String(word);
		}
		return st;
	}

	@Override
	public String toString() {
		return getString();
	}

	@Override
	public DictItem getNext() {
		// What comes back at either end of the bucket depends on the parent's getBucketItem.
		return parentIndex.getBucketItem(index + 1);
	}

	@Override
	public DictItem getPrevious() {
		return parentIndex.getBucketItem(index - 1);
	}
}
