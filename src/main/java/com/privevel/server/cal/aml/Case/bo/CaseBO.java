/*
 * Sets failed cases (REPORT_STATUS 'F') back to a blank status. CreateReportBatch's NOT_REPORTED
 * test treats a blank status as unreported, so the next batch picks these cases up again.
 */
package com.privevel.server.cal.aml.Case.bo;

import com.privevel.common.LogUtils;
import com.privevel.common.database.SQLExecute;

import java.sql.Connection;

import org.apache.log4j.Logger;

/** 案例处理 */
public class CaseBO {
	private static Logger logger = LogUtils.getLogger(CaseBO.class.getName());

	/** 报告生成失败（'F'）的案例恢复为未上报，下次批量生成报告时重新处理 */
	public void huifCase(Connection conn) throws Exception {
		int count = SQLExecute.exeSql(conn, "UPDATE T07_CASE_APPLICATION SET REPORT_STATUS='' WHERE REPORT_STATUS='F'");
		logger.info("恢复报告生成失败的案例" + count + "个");
	}
}
