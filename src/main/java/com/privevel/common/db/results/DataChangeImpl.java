/*
 * Builds display lines for query rows. Each row becomes a list of strings that starts with its
 * 1-based sequence number and then has one entry per displayed column. That entry is either the
 * column's constant outcont or the row value under colaliascd, translated through the code-table
 * cache when iscdchg is "1".
 */
package com.privevel.common.db.results;

import com.privevel.common.jcs.onlinecache.CatchManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

/** 显示转换：每行为序号，及各显示列（isenable非"0"，disptype为"1"）的值 */
public class DataChangeImpl implements I_DataChange {
	private CatchManager cm;

	public void setCm(CatchManager cm) {
		this.cm = cm;
	}

	public ArrayList getDispListOfList(ArrayList dicList, ArrayList rows) {
		ArrayList result = new ArrayList();
		int n = 0;
		for (Iterator it = rows.iterator(); it.hasNext();) {
			Map row = (Map) it.next();
			ArrayList line = new ArrayList();
			line.add(String.valueOf(++n));
			for (Iterator cols = dicList.iterator(); cols.hasNext();) {
				Map col = (Map) cols.next();
				if ("0".equals(col.get("isenable")) || !"1".equals(col.get("disptype"))) {
					continue;
				}
				if (!"1".equals(col.get("datasrc"))) {
					line.add(String.valueOf(col.get("outcont")));
					continue;
				}
				// A missing row value becomes the text "null" through String.valueOf.
				String value = String.valueOf(row.get(col.get("colaliascd")));
				if ("1".equals(col.get("iscdchg"))) {
					// cm must be set through setCm before a column with iscdchg "1" is reached; a
					// code not found in the table stays as it is.
					String name = cm.getValueFromCatch(String.valueOf(col.get("catecd")), value);
					value = name == null ? value : name;
				}
				line.add(value);
			}
			result.add(line);
		}
		return result;
	}
}
