/*
 * Replaces full-width digits with ASCII digits, keeping every other character and the length.
 */
package com.jalletia.util;

/**
 * 数字规整：全角数字（０-９）换成半角数字，其余字符不变。
 */
public class TextConverter {

	public static String convert(String text) {
		StringBuilder sb = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c >= '\uFF10' && c <= '\uFF19') {
				// Example: '５' (U+FF15) minus U+FF10 is 5, and adding '0' gives '5'.
				c = (char) (c - '\uFF10' + '0');
			}
			sb.append(c);
		}
		return sb.toString();
	}
}
