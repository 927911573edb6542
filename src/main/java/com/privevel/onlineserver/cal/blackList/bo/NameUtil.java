/*
 * Splits names into words, each ending in one space: either surname and given name, or the pieces
 * between separators.
 */
package com.privevel.onlineserver.cal.blackList.bo;

/** 中文姓名按词拆分，每个词后跟一个空格 */
public class NameUtil {
	/** 复姓 */
	private static final String[] COMPOUND_SURNAMES = { "欧阳", "司马", "上官", "诸葛", "东方", "皇甫", "尉迟", "公孙", "慕容", "长孙", "宇文",
			"司徒", "司空", "夏侯", "轩辕", "令狐", "端木", "独孤", "南宫", "西门", "澹台", "公冶", "宗政", "濮阳", "太史", "申屠", "闻人", "赫连",
			"钟离", "呼延", "万俟", "东郭", "百里", "左丘", "拓跋" };

	/** 2至5个字的中文姓名：姓（复姓整体）、名 */
	public static String divide(String name) {
		int surname = 1;
		for (int i = 0; i < COMPOUND_SURNAMES.length; i++) {
			// A compound surname counts only in names longer than two characters, so "欧阳小明" gives
			// "欧阳 小明 " but "欧阳" alone gives "欧 阳 ".
			if (name.length() > 2 && name.startsWith(COMPOUND_SURNAMES[i])) {
				surname = 2;
			}
		}
		// A one-character name gives that character followed by two spaces.
		return name.substring(0, surname) + " " + name.substring(surname) + " ";
	}

	/** 以"·"分隔的各个词 */
	public static String divide1(String name) {
		StringBuilder sb = new StringBuilder();
		// The separator is used as a regular expression, and empty pieces from leading or doubled
		// separators are skipped.
		String[] words = name.split(StringUtil.COMMON_DOT);
		for (int i = 0; i < words.length; i++) {
			if (words[i].length() > 0) {
				sb.append(words[i]).append(' ');
			}
		}
		return sb.toString();
	}
}
