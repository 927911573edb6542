package com.privevel.onlineserver.cal.blackList.bo;

public class NameUtil {
	public static String divide(String name) { throw new UnsupportedOperationException("issue 5: the blacklist task"); }
	public static String divide1(String name) { throw new UnsupportedOperationException("issue 5: the blacklist task"); }
}
