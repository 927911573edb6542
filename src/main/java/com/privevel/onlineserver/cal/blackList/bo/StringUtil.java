package com.privevel.onlineserver.cal.blackList.bo;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** 姓名字符串处理 */
public class StringUtil {
	private static final Pattern UNICODE = Pattern.compile("\\\\u([0-9a-fA-F]{4})");
	/** 各种点号 */
	private static final String DOTS = ".·•‧・．∙";
	public static final String COMMON_DOT = "·";

	/** \\uXXXX 转义转为字符 */
	public static String unicodeToString(String s) {
		if (s == null) {
			return null;
		}
		Matcher m = UNICODE.matcher(s);
		StringBuffer sb = new StringBuffer();
		while (m.find()) {
			m.appendReplacement(sb, Matcher.quoteReplacement(String.valueOf((char) Integer.parseInt(m.group(1), 16))));
		}
		return m.appendTail(sb).toString();
	}

	public static boolean isChinese(char c) {
		return Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN;
	}

	public static boolean hasChinese(String s) {
		for (int i = 0; s != null && i < s.length(); i++) {
			if (isChinese(s.charAt(i))) {
				return true;
			}
		}
		return false;
	}

	/** 保留中文字符、空格和点号 */
	public static String getChineseStringAndVisible(String s) {
		StringBuilder sb = new StringBuilder();
		// The input must not be null: toCharArray is called directly, with no null check like the
		// one in unicodeToString.
		for (char c : s.toCharArray()) {
			if (isChinese(c) || c == ' ' || DOTS.indexOf(c) >= 0) {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	/** 保留既非英文也非中文的文字，及空格 */
	public static String getNotEnAndCnString(String s) {
		StringBuilder sb = new StringBuilder();
		for (char c : s.toCharArray()) {
			// The test c > 127 drops ASCII letters and isChinese drops Han, so letters from other
			// scripts, such as Cyrillic, are kept together with spaces.
			if (c == ' ' || (Character.isLetter(c) && c > 127 && !isChinese(c))) {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	/** 各种点号统一为"·" */
	public static String allDotStringToCommonDot(String s) {
		if (s == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder();
		for (char c : s.toCharArray()) {
			sb.append(DOTS.indexOf(c) >= 0 ? COMMON_DOT : String.valueOf(c));
		}
		return sb.toString();
	}
}
