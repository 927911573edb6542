/*
 * Static JDBC helpers that work on a Connection the caller opens and closes. executeQuery maps
 * query rows onto fresh bean instances by reflection. exeSql runs an update through a Statement it
 * closes itself. The other two read a single value through BaseDbUtils: a count that defaults to
 * 0, and a sequence's next value.
 */
package com.privevel.common.database;

import com.privevel.common.db.common.BaseDbUtils;

import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

/** SQL执行工具 */
public class SQLExecute {

	/** 查询结果逐行映射为dto同类的新实例：列经 set+列名(首字母大写) 的String setter写入，无setter的列跳过 */
	public static ArrayList executeQuery(Connection conn, String sql, Object[] params, Object dto) throws Exception {
		ArrayList rows = new BaseDbUtils().getListOfMap(conn, sql, params, true);
		ArrayList result = new ArrayList();
		for (Iterator it = rows.iterator(); it.hasNext();) {
			Map row = (Map) it.next();
			// Only the dto's class is used: each row gets a new instance from its no-arg
			// constructor, and the dto argument itself is never written.
			Object obj = dto.getClass().getDeclaredConstructor().newInstance();
			for (Iterator cols = row.entrySet().iterator(); cols.hasNext();) {
				Map.Entry col = (Map.Entry) cols.next();
				String name = (String) col.getKey();
				try {
					// The setter name capitalizes only the first letter of the column key, so
					// taskkey looks up setTaskkey. Only a missing setter is skipped; any other
					// reflection error propagates.
					Method setter = dto.getClass().getMethod("set" + name.substring(0, 1).toUpperCase() + name.substring(1), String.class);
					setter.invoke(obj, col.getValue());
				} catch (NoSuchMethodException e) {
					// 无对应setter，跳过
				}
			}
			result.add(obj);
		}
		return result;
	}

	public static int exeSql(Connection conn, String sql) throws Exception {
		Statement st = conn.createStatement();
		try {
			return st.executeUpdate(sql);
		} finally {
			st.close();
		}
	}

	public static int executeQueryTotal(Connection conn, String sql) throws Exception {
		Object v = new BaseDbUtils().getSingleValue(conn, sql, null);
		// Null or empty text gives 0. "12" gives 12, and a non-integer text throws
		// NumberFormatException.
		return v == null || "".equals(v) ? 0 : Integer.parseInt(v.toString());
	}

	public static long getSequenceVal(Connection conn, String name) throws Exception {
		// The name is placed straight into the SQL, so it must be a sequence identifier; a null
		// result throws NullPointerException.
		return Long.parseLong(new BaseDbUtils().getSingleValue(conn, "SELECT NEXT VALUE FOR " + name, null).toString());
	}
}
