/*
 * Turns query rows into display rows, guided by a column-dictionary list.
 */
package com.privevel.common.db.results;

import java.util.ArrayList;

/** 显示转换接口 */
public interface I_DataChange {
	public ArrayList getDispListOfList(ArrayList dicList, ArrayList rows);
}
