/*
 * Runs a report's query definitions on one connection. Statements not flagged as main run first as
 * updates, so their effects are visible to the main query that follows on the same connection. The
 * main query is then optionally wrapped for sorting and read as strings through
 * BaseDbUtils.readRows. The public methods differ only in the sort columns and in whether the
 * non-main statements run; each opens and closes its own connection.
 */
package com.privevel.common.db.results;

import com.privevel.common.database.ConnectionManager;
import com.privevel.common.database.common.DbUtils;
import com.privevel.common.db.common.BaseDbUtils;
import com.privevel.onlineserver.cal.download.avp.dto.T02_tp_exec_qry;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 查询实现：#name# 绑定为参数表中name的值；
 * 查询列表中非主查询（ismainquery不为"1"）先作为更新语句执行，再执行主查询，行号从1开始，保留 start..end 的行
 */
public class DatabaseQueryImpl implements I_DatabaseQuery {
	/**
	 * Matches a word between two # signs, as in #orgkey#; group 1 is the parameter name.
	 */
	private static final Pattern PARAM = Pattern.compile("#(\\w+)#");

	public ArrayList queryList(String sql, HashMap params) throws SQLException {
		Connection conn = ConnectionManager.getConnection();
		try {
			return query(conn, sql, params, Integer.MIN_VALUE, Integer.MAX_VALUE);
		} finally {
			DbUtils.close(conn);
		}
	}

	public ArrayList queryList(List qrys, Map params, int start, int end) throws SQLException {
		return execute(qrys, params, null, true, start, end);
	}

	public ArrayList querySortListByParamMap(ArrayList qrys, HashMap params, String[] sort, int start, int end) throws SQLException {
		return execute(qrys, params, sort, true, start, end);
	}

	public ArrayList metQryList(ArrayList qrys, HashMap params, String execMode, int start, int end) throws SQLException {
		// Only execMode "0" runs the non-main statements; any other mode, null included, skips
		// them and runs just the main query.
		return execute(qrys, params, null, "0".equals(execMode), start, end);
	}

	private ArrayList execute(List qrys, Map params, String[] sort, boolean prepare, int start, int end) throws SQLException {
		Connection conn = ConnectionManager.getConnection();
		try {
			String main = null;
			for (Iterator it = qrys.iterator(); it.hasNext();) {
				Object qry = it.next();
				// Each entry is either a Map with execsql and ismainquery or a T02_tp_exec_qry;
				// String.valueOf turns a missing map value into "null".
				String sql = qry instanceof Map ? String.valueOf(((Map) qry).get("execsql")) : ((T02_tp_exec_qry) qry).getExecsql();
				String ismain = qry instanceof Map ? String.valueOf(((Map) qry).get("ismainquery")) : ((T02_tp_exec_qry) qry).getIsmainquery();
				if ("1".equals(ismain)) {
					// When several entries are flagged "1", the last one is the main query.
					main = sql;
				} else if (prepare) {
					PreparedStatement ps = bind(conn, sql, params);
					try {
						ps.executeUpdate();
					} finally {
						ps.close();
					}
				}
			}
			if (main == null) {
				// Without a main query nothing is read, although the non-main statements have
				// already run.
				return new ArrayList();
			}
			StringBuilder order = new StringBuilder();
			for (int i = 0; sort != null && i < sort.length; i++) {
				if (sort[i].trim().length() > 0) {
					// Blank entries are dropped, so {"a desc", " ", "b"} gives order by a desc,b
					// around the main query.
					order.append(order.length() > 0 ? "," : "").append(sort[i].trim());
				}
			}
			if (order.length() > 0) {
				main = "select * from (" + main + ") order by " + order;
			}
			return query(conn, main, params, start, end);
		} finally {
			DbUtils.close(conn);
		}
	}

	private ArrayList query(Connection conn, String sql, Map params, int start, int end) throws SQLException {
		PreparedStatement ps = bind(conn, sql, params);
		try {
			return BaseDbUtils.readRows(ps.executeQuery(), true, start, end);
		} finally {
			ps.close();
		}
	}

	private PreparedStatement bind(Connection conn, String sql, Map params) throws SQLException {
		List values = new ArrayList();
		Matcher m = PARAM.matcher(sql);
		while (m.find()) {
			// Placeholders are collected in order of appearance, so "a=#x# or c=#x#" becomes "a=?
			// or c=?" with x bound twice; a name absent from the map adds null.
			values.add(params == null ? null : params.get(m.group(1)));
		}
		// replaceAll resets the matcher, so it rewrites every placeholder even though the find
		// loop has already used the matcher.
		return BaseDbUtils.prepare(conn, m.replaceAll("?"), values);
	}
}
