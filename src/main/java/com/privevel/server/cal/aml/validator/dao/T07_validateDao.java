/*
 * Checks unreported cases and writes the outcome to VALIDATE_IND and VALIDATE_DES. For each case,
 * validate checks the case fields and every transaction that is not excluded. It gathers the
 * failed field names, and the result decides the flag: '1' when nothing failed, '0' otherwise.
 */
package com.privevel.server.cal.aml.validator.dao;

import com.privevel.common.LogUtils;
import com.privevel.common.db.common.BaseDbUtils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.apache.log4j.Logger;

/**
 * 案例校验：客户名称、证件类型、证件号码必填，且有未排除的交易，每笔交易的日期、币种必填、金额大于0
 */
public class T07_validateDao {
	private static Logger logger = LogUtils.getLogger(T07_validateDao.class.getName());
	private static final String[] CASE_FIELDS = { "party_name", "card_type", "card_no" };
	private static final String[] TRANS_FIELDS = { "tx_dt", "curr_cd" };

	/**
	 * 校验未上报的案例
	 * @param applicationNum 案例编号，""为全部未上报案例
	 */
	public void t07_caseValidate(Connection conn, String applicationNum) throws Exception {
		BaseDbUtils bdu = new BaseDbUtils();
		String sql = "SELECT * FROM T07_CASE_APPLICATION WHERE COALESCE(REPORT_STATUS,'')=''";
		// An empty applicationNum selects every unreported case; any other value selects that one
		// case.
		ArrayList cases = "".equals(applicationNum) ? bdu.getListOfMap(conn, sql, null, true)
				: bdu.getListOfMap(conn, sql + " AND APPLICATION_NUM=?", new Object[] { applicationNum }, true);
		PreparedStatement ps = conn.prepareStatement("UPDATE T07_CASE_APPLICATION SET VALIDATE_IND=?,VALIDATE_DES=? WHERE APPLICATION_NUM=?");
		try {
			for (Iterator it = cases.iterator(); it.hasNext();) {
				HashMap c = (HashMap) it.next();
				String des = validate(conn, bdu, c);
				// A blank description means every check passed.
				ps.setString(1, des.length() == 0 ? "1" : "0");
				ps.setString(2, des);
				ps.setString(3, (String) c.get("application_num"));
				ps.executeUpdate();
			}
		} finally {
			ps.close();
		}
		logger.info("案例校验完成，共" + cases.size() + "个案例");
	}

	/** 返回未通过的字段，以逗号分隔 */
	private String validate(Connection conn, BaseDbUtils bdu, HashMap c) throws Exception {
		StringBuilder des = new StringBuilder();
		for (int i = 0; i < CASE_FIELDS.length; i++) {
			// Row maps are read by lower-case column names. Each value must be non-null, because
			// toString is called on it.
			append(des, c.get(CASE_FIELDS[i]).toString().trim().length() == 0, CASE_FIELDS[i]);
		}
		ArrayList trans = bdu.getListOfMap(conn, "SELECT * FROM T07_CASE_TRANSACTION WHERE APPLICATION_NUM=? AND COALESCE(STATUS_CD,'')<>'4'",
				new Object[] { c.get("application_num") }, true);
		// A case with no transaction left after exclusions fails with the name "transaction".
		append(des, trans.isEmpty(), "transaction");
		for (Iterator it = trans.iterator(); it.hasNext();) {
			HashMap t = (HashMap) it.next();
			for (int i = 0; i < TRANS_FIELDS.length; i++) {
				append(des, t.get(TRANS_FIELDS[i]).toString().trim().length() == 0, TRANS_FIELDS[i]);
			}
			String amt = t.get("amt").toString();
			// A blank amount, a zero amount or a negative amount fails the check.
			append(des, amt.length() == 0 || new java.math.BigDecimal(amt).signum() <= 0, "amt");
		}
		// For example, the failed names card_no and amt are stored as CARD_NO,AMT.
		return des.toString().toUpperCase();
	}

	private static void append(StringBuilder des, boolean failed, String field) {
		// The indexOf check lists each field once, even when many transactions fail on it.
		if (failed && des.indexOf(field) < 0) {
			des.append(des.length() > 0 ? "," : "").append(field);
		}
	}
}
