/*
 * Masks values in place in a list of row maps, column by column. For each column chosen for
 * masking, the row key comes from colaliascd when the column map has that key, and from colalias
 * otherwise.
 */
package com.privevel.common.db.common;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.math.NumberUtils;

/** 脱敏：isdesensitization为"1"且desenlevel高于用户密级的列，保留首尾字符，其余为'*' */
public class DesensitizeImpl implements IDesensitize {

	public void desensitizebymap(String level, List columns, List rows) {
		// A null or non-numeric user level counts as 0, and so does a missing desenlevel, so at
		// level 0 such columns are left alone.
		int userLevel = NumberUtils.toInt(level, 0);
		for (Iterator it = columns.iterator(); it.hasNext();) {
			Map col = (Map) it.next();
			if (!"1".equals(String.valueOf(col.get("isdesensitization")))
					|| NumberUtils.toInt(String.valueOf(col.get("desenlevel")), 0) <= userLevel) {
				continue;
			}
			Object key = col.containsKey("colaliascd") ? col.get("colaliascd") : col.get("colalias");
			for (Iterator r = rows.iterator(); r.hasNext();) {
				Map row = (Map) r.next();
				// Null cells are skipped; other values are turned into strings before masking.
				if (row.get(key) != null) {
					row.put(key, mask(row.get(key).toString()));
				}
			}
		}
	}

	private static String mask(String value) {
		if (value.length() <= 2) {
			return value;
		}
		StringBuilder sb = new StringBuilder().append(value.charAt(0));
		for (int i = 2; i < value.length(); i++) {
			sb.append('*');
		}
		return sb.append(value.charAt(value.length() - 1)).toString();
	}
}
