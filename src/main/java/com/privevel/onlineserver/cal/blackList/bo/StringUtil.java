package com.privevel.onlineserver.cal.blackList.bo;

public class StringUtil {
	private static final String TODO = "issue 5: the blacklist task";
	public static String unicodeToString(String s) { throw new UnsupportedOperationException(TODO); }
	public static boolean hasChinese(String s) { throw new UnsupportedOperationException(TODO); }
	public static String getChineseStringAndVisible(String s) { throw new UnsupportedOperationException(TODO); }
	public static String getNotEnAndCnString(String s) { throw new UnsupportedOperationException(TODO); }
	public static String allDotStringToCommonDot(String s) { throw new UnsupportedOperationException(TODO); }
}
