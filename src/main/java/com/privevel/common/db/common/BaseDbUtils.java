/*
 * Runs parameterised queries and turns result sets into lists of row maps on a connection the
 * caller owns. prepare binds parameters by position, and readRows copies a window of rows into
 * LinkedHashMaps keyed by lower-cased column label; getListOfMap and getSingleValue combine the
 * two and close the statement themselves.
 */
package com.privevel.common.db.common;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/** 通用查询：结果为以小写列名为键的HashMap列表 */
public class BaseDbUtils {

	public ArrayList getListOfMap(Connection conn, String sql, Object[] params, boolean asString) throws SQLException {
		PreparedStatement ps = prepare(conn, sql, params == null ? null : Arrays.asList(params));
		try {
			// Bounds of MIN_VALUE and MAX_VALUE keep every row.
			return readRows(ps.executeQuery(), asString, Integer.MIN_VALUE, Integer.MAX_VALUE);
		} finally {
			ps.close();
		}
	}

	/** 第一行第一列的字符串值，无结果为null */
	public Object getSingleValue(Connection conn, String sql, Object[] params) throws SQLException {
		ArrayList rows = getListOfMap(conn, sql, params, true);
		if (rows.isEmpty()) {
			return null;
		}
		// readRows builds LinkedHashMaps, so column order is kept and this is the first column; a
		// SQL NULL there comes back as "" rather than null.
		return ((HashMap) rows.get(0)).values().iterator().next();
	}

	public static PreparedStatement prepare(Connection conn, String sql, List params) throws SQLException {
		PreparedStatement ps = conn.prepareStatement(sql);
		for (int i = 0; params != null && i < params.size(); i++) {
			// JDBC parameters count from 1, so list element 0 binds to the first ?.
			ps.setObject(i + 1, params.get(i));
		}
		return ps;
	}

	/** 读取结果集，行号从1开始，只保留 start <= 行号 <= end 的行；NULL 为 "" */
	public static ArrayList readRows(ResultSet rs, boolean asString, int start, int end) throws SQLException {
		ArrayList rows = new ArrayList();
		ResultSetMetaData md = rs.getMetaData();
		int n = 0;
		// With start 3 and end 4, rows 1 and 2 are skipped, rows 3 and 4 are kept, and the loop
		// stops once n reaches 4.
		while (rs.next() && n < end) {
			if (++n < start) {
				continue;
			}
			HashMap row = new LinkedHashMap();
			for (int i = 1; i <= md.getColumnCount(); i++) {
				Object v = asString ? rs.getString(i) : rs.getObject(i);
				// Labels that differ only in case share one key, and the later column wins.
				row.put(md.getColumnLabel(i).toLowerCase(), v == null ? "" : v);
			}
			rows.add(row);
		}
		rs.close();
		return rows;
	}
}
