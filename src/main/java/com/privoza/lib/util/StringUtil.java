/*
 * Offers static helpers that only use String and Vector: replacing substrings, splitting a string
 * on a delimiter string, and trimming spaces. split trims its input first.
 */
package com.privoza.lib.util;

import java.util.Vector;

public final class StringUtil {

	public static final String replace(String source, String sub, String repl) {
		
		String value;
		String startString;
		String endString;
		
			int match;
			int len;
			
			value = source;
			len   = sub.length();
		
			if (len == 0)
				return value;
			
			// Every match is replaced, e.g. replace("a-b-c", "-", "+") gives "a+b+c". Each search
			// starts after the replacement just inserted.
			for (match=value.indexOf(sub); 
				(match != -1); match=value.indexOf(sub, match+repl.length())) {
				
					startString =  new String(value.substring(0, match));
					endString   = value.substring(match+len);


					
					value = startString + repl + endString;
			}
			
			
			return value;
				
	}
	
	/**
	 * Empty pieces are dropped, so split("a,,b,", ",") gives ["a","b"]. Pieces are not trimmed one
	 * by one. Input that does not contain delim gives one element, so split("", ",") gives [""].
	 */
	public static final String[] split(String source, String delim) {

		String subStr;
		Vector temp;
		int i;
		
			subStr = trim(source);
			temp = new Vector();
		
			while (true) {
				
				if (subStr.indexOf(delim)==-1) {
					if (temp.isEmpty())
						temp.addElement(subStr);
					else {
						if (subStr.length() > 0)
							temp.addElement(subStr);
					}
									
					break;
				}
				else
					if (subStr.indexOf(delim)!=0) {
						if (subStr.substring(0, subStr.indexOf(delim))!=null)
						temp.addElement(subStr.substring(0, subStr.indexOf(delim)));
					}
				
				// It stops when the delimiter ends the string, so a trailing delimiter adds no
				// empty element.
				if ((subStr.indexOf(delim) + delim.length()) >= subStr.length()) {
					break;
				}
				else {
					subStr = subStr.substring(
						subStr.indexOf(delim)+delim.length()
					);
				}
			}
		
			int size = temp.size();
			String[] strArr = new String[size];
		
			for (i = 0; i<size; i++) {
				strArr[i] = (String)temp.elementAt(i);
			}
		
		return strArr;
	}

	
	/**
	 * Only the space character is removed, not tabs or newlines. For example "  ab " gives start 2
	 * and end 4, so the result is "ab".
	 */
	public static final String trim(String source) {
		int start, end;
		
			start = 0;
			end   = source.length();
		
			for (int i=0; i<source.length(); i++) {
				if (source.charAt(i) == ' ')
					start++;
				else
					break;
			}
			
			// stop at start so blank or empty input yields ""
			for (int i=end; i>start; i--) {
				if (source.charAt(i-1) == ' ')
					end--;
				else
					break;
			}
		
		return source.substring(start, end);
	}
}
