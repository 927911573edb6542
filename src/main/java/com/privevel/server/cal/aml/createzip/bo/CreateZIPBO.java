/*
 * Runs the SQL behind packing. Each method except getLastPackageSeq can read either the base
 * tables or their _MID copies. Results come back as lists of row maps through BaseDbUtils, and
 * setPacked records status '1' and the package name for each packed report.
 */
package com.privevel.server.cal.aml.createzip.bo;

import com.privevel.common.db.common.BaseDbUtils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.List;

/** 报文打包用到的查询 */
public class CreateZIPBO {
	private final BaseDbUtils bdu = new BaseDbUtils();

	private static String table(String name, boolean fromMid) {
		// For example, T07_REPORT becomes T07_REPORT_MID when fromMid is true.
		return fromMid ? name + "_MID" : name;
	}

	/**
	 * 待打包的报告
	 * @param withAttach true:有附件 false:无附件 null:不区分
	 */
	public ArrayList getWaitReports(Connection conn, boolean fromMid, String reportType, String reportKind, Boolean withAttach) throws Exception {
		String sql = "SELECT * FROM " + table("T07_REPORT", fromMid) + " WHERE PACKAGE_STATUS='0' AND REPORT_TYPE=? AND REPORT_KIND=?";
		if (withAttach != null) {
			// COALESCE makes a null ATTACH_FILE count the same as an empty one.
			sql += withAttach.booleanValue() ? " AND COALESCE(ATTACH_FILE,'')<>''" : " AND COALESCE(ATTACH_FILE,'')=''";
		}
		// Sorting by REPORTKEY fixes which reports fall into each chunk that pack takes from this
		// list.
		return bdu.getListOfMap(conn, sql + " ORDER BY REPORTKEY", new Object[] { reportType, reportKind }, true);
	}

	/** 报告的交易 */
	public ArrayList getReportTrans(Connection conn, boolean fromMid, String reportkey) throws Exception {
		return bdu.getListOfMap(conn, "SELECT * FROM " + table("T07_REPORT_TRANS", fromMid) + " WHERE REPORTKEY=? ORDER BY TRANSACTIONKEY",
				new Object[] { reportkey }, true);
	}

	/** T07_REPORT中已记下的该前缀包名的最大序号，没有时为0 */
	public int getLastPackageSeq(Connection conn, String prefix) throws Exception {
		// SQL SUBSTRING is 1-based, so starting at prefix length + 1 takes the text after the
		// prefix. The LIKE pattern's four _ wildcards match exactly four characters after the
		// prefix. This query always reads T07_REPORT, even when packing from _MID.
		return Integer.parseInt((String) bdu.getSingleValue(conn, "SELECT COALESCE(MAX(CAST(SUBSTRING(PACKAGE_NAME," + (prefix.length() + 1)
				+ ") AS INT)),0) FROM T07_REPORT WHERE PACKAGE_NAME LIKE ?", new Object[] { prefix + "____" }));
	}

	/** 报告置为已打包，记下包名 */
	public void setPacked(Connection conn, boolean fromMid, List reportkeys, String packageName) throws Exception {
		// One statement is prepared and run once per report key; an empty list updates nothing.
		PreparedStatement ps = conn.prepareStatement("UPDATE " + table("T07_REPORT", fromMid)
				+ " SET PACKAGE_STATUS='1',PACKAGE_NAME=? WHERE REPORTKEY=?");
		try {
			for (int i = 0; i < reportkeys.size(); i++) {
				ps.setString(1, packageName);
				ps.setString(2, (String) reportkeys.get(i));
				ps.executeUpdate();
			}
		} finally {
			ps.close();
		}
	}
}
