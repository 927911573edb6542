/*
 * Turns null into empty text and returns any other string unchanged.
 */
package com.privevel.common.util;

public class StringUtils {
	public static String null2String(String s) {
		return s == null ? "" : s;
	}
}
