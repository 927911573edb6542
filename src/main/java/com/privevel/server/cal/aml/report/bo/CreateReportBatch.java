/*
 * Builds report rows from cases. The create methods read the case list in T07_CASE_MID, so
 * initBeforeCreate must run before them, and updateReportRelative needs that list afterwards.
 * setRejectedCase moves fully excluded cases out of state '2', which keeps them out of the batch.
 * updateCaseEndDate must come before initBeforeCreate, because the 'S'/'N' choice reads
 * CASE_END_DATE. replaceWithDefaultChr must come before insertDesFromMid, which copies the _MID
 * tables unchanged.
 */
package com.privevel.server.cal.aml.report.bo;

import com.privevel.common.database.SQLExecute;
import com.privevel.common.properties.SysConfig;

import java.sql.Connection;
import java.sql.PreparedStatement;

/**
 * 批量生成报告：由审批通过、校验通过、未上报的案例生成大额（BH）和可疑（BS）报告，
 * 先写入中间表，再导入T07_REPORT / T07_REPORT_TRANS
 */
public class CreateReportBatch {
	/** 未排除的交易 */
	private static final String TRANS_NOT_EXCLUDED = "COALESCE(t.STATUS_CD,'')<>'4'";
	/**
	 * A null REPORT_STATUS and an empty one both count as not reported.
	 */
	private static final String NOT_REPORTED = "COALESCE(c.REPORT_STATUS,'')=''";

	/** 审批通过、未上报且交易全部已排除的案例置为排除'4' */
	public void setRejectedCase(Connection conn) throws Exception {
		// The EXISTS clause requires at least one transaction, so a case with no transactions is
		// not set to '4'.
		SQLExecute.exeSql(conn, "UPDATE T07_CASE_APPLICATION c SET APP_STATE_CD='4' WHERE APP_STATE_CD='2' AND " + NOT_REPORTED
				+ " AND EXISTS (SELECT 1 FROM T07_CASE_TRANSACTION t WHERE t.APPLICATION_NUM=c.APPLICATION_NUM)"
				+ " AND NOT EXISTS (SELECT 1 FROM T07_CASE_TRANSACTION t WHERE t.APPLICATION_NUM=c.APPLICATION_NUM AND " + TRANS_NOT_EXCLUDED + ")");
	}

	/** 审批通过且无失效日期的案例：案例日期加上报期限（大额report.deadline.de，可疑report.deadline.ky天） */
	public void updateCaseEndDate(Connection conn) throws Exception {
		String[][] deadlines = { { "1", "report.deadline.de" }, { "2", "report.deadline.ky" } };
		for (int i = 0; i < deadlines.length; i++) {
			// CAST_TYPE '1' takes the deadline from report.deadline.de and '2' from
			// report.deadline.ky. For example, a deadline of 10 stores CASE_DATE plus 10 days as
			// text.
			SQLExecute.exeSql(conn, "UPDATE T07_CASE_APPLICATION SET CASE_END_DATE=CAST(DATEADD(DAY, "
					+ Integer.parseInt(SysConfig.getProperty(deadlines[i][1])) + ", CAST(CASE_DATE AS DATE)) AS VARCHAR)"
					+ " WHERE APP_STATE_CD='2' AND COALESCE(CASE_END_DATE,'')='' AND CAST_TYPE='" + deadlines[i][0] + "'");
		}
	}

	/** 清空中间表，登记本批案例：失效日期早于报告日期的为补报'S'，其余为正常'N' */
	public void initBeforeCreate(Connection conn, String date) throws Exception {
		SQLExecute.exeSql(conn, "DELETE FROM T07_CASE_MID");
		SQLExecute.exeSql(conn, "DELETE FROM T07_REPORT_MID");
		SQLExecute.exeSql(conn, "DELETE FROM T07_REPORT_TRANS_MID");
		// CASE_END_DATE is compared with the date string as text, so both need the same date
		// format. VALIDATE_IND '1' is the value set by T07_validateDao for cases that pass.
		PreparedStatement ps = conn.prepareStatement("INSERT INTO T07_CASE_MID(APPLICATION_NUM,REPORT_KIND,REPORT_DATE)"
				+ " SELECT APPLICATION_NUM, CASE WHEN CASE_END_DATE < ? THEN 'S' ELSE 'N' END, ? FROM T07_CASE_APPLICATION c"
				+ " WHERE APP_STATE_CD='2' AND VALIDATE_IND='1' AND " + NOT_REPORTED);
		try {
			ps.setString(1, date);
			ps.setString(2, date);
			ps.executeUpdate();
		} finally {
			ps.close();
		}
	}

	/** 大额报告 */
	public void createDEReport(Connection conn) throws Exception {
		// Large-amount reports get an empty attachment.
		createReport(conn, "1", "BH", "''");
	}

	/** 可疑报告，保留附件 */
	public void createKYReport(Connection conn) throws Exception {
		createReport(conn, "2", "BS", "c.ATTACH_FILE");
	}

	private void createReport(Connection conn, String castType, String reportType, String attach) throws Exception {
		String from = " FROM T07_CASE_MID m JOIN T07_CASE_APPLICATION c ON c.APPLICATION_NUM=m.APPLICATION_NUM";
		String where = " WHERE c.CAST_TYPE='" + castType + "'";
		String trans = " FROM T07_CASE_TRANSACTION t WHERE t.APPLICATION_NUM=c.APPLICATION_NUM AND " + TRANS_NOT_EXCLUDED;
		// REPORTKEY joins the report type and the case number; for example, BS and 123 give BS123.
		// TX_COUNT and TX_AMT count only transactions that are not excluded, and PACKAGE_STATUS
		// '0' marks the report as waiting to be packed.
		SQLExecute.exeSql(conn, "INSERT INTO T07_REPORT_MID(REPORTKEY,APPLICATION_NUM,REPORT_TYPE,REPORT_KIND,REPORT_DATE,PARTY_ID,PARTY_NAME,"
				+ "CARD_TYPE,CARD_NO,ORGANKEY,TX_COUNT,TX_AMT,ATTACH_FILE,PACKAGE_STATUS) SELECT '" + reportType + "'||c.APPLICATION_NUM,"
				+ "c.APPLICATION_NUM,'" + reportType + "',m.REPORT_KIND,m.REPORT_DATE,c.PARTY_ID,c.PARTY_NAME,c.CARD_TYPE,c.CARD_NO,c.ORGANKEY,"
				+ "(SELECT COUNT(*)" + trans + "),(SELECT SUM(t.AMT)" + trans + ")," + attach + ",'0'" + from + where);
		SQLExecute.exeSql(conn, "INSERT INTO T07_REPORT_TRANS_MID(REPORTKEY,TRANSACTIONKEY,TX_DT,AMT,CURR_CD,RECEIVE_PAY_CD,OPP_NAME)"
				+ " SELECT '" + reportType + "'||c.APPLICATION_NUM,t.TRANSACTIONKEY,t.TX_DT,t.AMT,t.CURR_CD,t.RECEIVE_PAY_CD,t.OPP_NAME" + from
				+ " JOIN T07_CASE_TRANSACTION t ON t.APPLICATION_NUM=c.APPLICATION_NUM" + where + " AND " + TRANS_NOT_EXCLUDED);
	}

	/** 中间表中为空的文本字段替换为"@N" */
	public void replaceWithDefaultChr(Connection conn) throws Exception {
		String[][] fields = { { "T07_REPORT_MID", "PARTY_ID", "PARTY_NAME", "CARD_TYPE", "CARD_NO", "ORGANKEY" },
				{ "T07_REPORT_TRANS_MID", "TX_DT", "CURR_CD", "RECEIVE_PAY_CD", "OPP_NAME" } };
		for (int i = 0; i < fields.length; i++) {
			for (int j = 1; j < fields[i].length; j++) {
				// Index 0 in each row is the table name, so j starts at 1. For example, a blank
				// PARTY_ID in T07_REPORT_MID becomes @N.
				SQLExecute.exeSql(conn, "UPDATE " + fields[i][0] + " SET " + fields[i][j] + "='@N' WHERE COALESCE(" + fields[i][j] + ",'')=''");
			}
		}
	}

	/** 中间表数据导入目标表 */
	public void insertDesFromMid(Connection conn) throws Exception {
		// SELECT * needs each _MID table to have the same columns, in the same order, as its
		// target table.
		SQLExecute.exeSql(conn, "INSERT INTO T07_REPORT SELECT * FROM T07_REPORT_MID");
		SQLExecute.exeSql(conn, "INSERT INTO T07_REPORT_TRANS SELECT * FROM T07_REPORT_TRANS_MID");
	}

	/** 本批案例中未上报案例的上报状态：'S'成功，'F'失败 */
	public void updateReportRelative(Connection conn, String status) throws Exception {
		// Only cases in this batch that are still unreported are changed. A failure set here as
		// 'F' is what CaseBO.huifCase later resets to blank.
		PreparedStatement ps = conn.prepareStatement(
				"UPDATE T07_CASE_APPLICATION c SET REPORT_STATUS=? WHERE APPLICATION_NUM IN (SELECT APPLICATION_NUM FROM T07_CASE_MID) AND " + NOT_REPORTED);
		try {
			ps.setString(1, status);
			ps.executeUpdate();
		} finally {
			ps.close();
		}
	}
}
