/*
 * Runs the case commands directly through TestDb.execute. UpdateCaseCmd validates case
 * applications, Case2ReportCmd turns validated ones into T07_REPORT and T07_REPORT_TRANS rows, and
 * HuifuCaseCmd clears the failure mark of a failed batch. Helpers insert cases and transactions
 * with raw SQL fragments, and assertions read case columns back to trace status, validation text
 * and report contents.
 */
package com.privevel.onlineserver.cal.aml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.privevel.onlineserver.TestDb;

import java.util.HashMap;

import org.junit.Test;

public class CaseTaskTest {
	static final String PKG = "com.privevel.onlineserver.cal.aml.";
	/**
	 * SQL expression, inserted unquoted, that yields today's date as text.
	 */
	static final String TODAY = "CAST(CURRENT_DATE AS VARCHAR)";

	static String run(String taskkey, String cmd) throws Exception {
		return TestDb.execute(taskkey, PKG + cmd, new HashMap<String, Object>());
	}

	static String caseValue(String col, String num) throws Exception {
		return TestDb.value("SELECT " + col + " FROM T07_CASE_APPLICATION WHERE APPLICATION_NUM='" + num + "'");
	}

	/**
	 * endDate and attach are SQL literals inserted as written, such as NULL or '2000-01-01'.
	 * PARTY_ID is always empty and ORGANKEY is always 001.
	 */
	static void addCase(String num, String type, String state, String endDate, String cardNo, String attach) throws Exception {
		TestDb.exec("INSERT INTO T07_CASE_APPLICATION(APPLICATION_NUM,CAST_TYPE,APP_STATE_CD,CASE_DATE,CASE_END_DATE,PARTY_ID,PARTY_NAME,"
				+ "CARD_TYPE,CARD_NO,ORGANKEY,ATTACH_FILE) VALUES ('" + num + "','" + type + "','" + state + "'," + TODAY + "," + endDate
				+ ",'','客户" + num + "','11','" + cardNo + "','001'," + attach + ")");
	}

	static void addTrans(String num, String key, String amt, String status) throws Exception {
		// amt is raw SQL. In these tests the last column decides whether a transaction counts:
		// status 1 counts and status 4 is excluded.
		TestDb.exec("INSERT INTO T07_CASE_TRANSACTION VALUES ('" + num + "','" + key + "','2026-12-01'," + amt + ",'CNY','01',NULL,'" + status + "')");
	}

	@Test
	public void validatedCasesBecomeReports() throws Exception {
		addCase("C1", "1", "2", "NULL", "110", "NULL");
		addTrans("C1", "T11", "100", "1");
		addTrans("C1", "T12", "50", "1");
		addTrans("C1", "T13", "999", "4");
		addCase("C2", "2", "2", "'2000-01-01'", "220", "'a.pdf'");
		addTrans("C2", "T21", "70", "1");
		addCase("C3", "1", "2", "NULL", "", "NULL");
		addTrans("C3", "T31", "0", "1");
		addCase("C4", "1", "1", "NULL", "440", "NULL");
		addTrans("C4", "T41", "10", "1");
		addCase("C5", "1", "2", "NULL", "550", "NULL");
		addTrans("C5", "T51", "10", "4");
		// C4 has state 1, C3 lacks a card number and has a zero amount, and C5's only transaction
		// has status 4.
		assertEquals("4", run("K_VALID", "UpdateCaseCmd"));
		assertEquals("1", caseValue("VALIDATE_IND", "C1"));
		assertEquals("0", caseValue("VALIDATE_IND", "C3"));
		// Failed checks are listed by column name, separated by commas.
		assertEquals("CARD_NO,AMT", caseValue("VALIDATE_DES", "C3"));
		assertEquals("TRANSACTION", caseValue("VALIDATE_DES", "C5"));

		assertEquals("4", run("K_REPORT", "Case2ReportCmd"));
		// C5 failed validation and is expected to move to state 4 instead of being reported.
		assertEquals("4", caseValue("APP_STATE_CD", "C5"));
		// A NULL end date is filled in as today plus five days.
		assertEquals(TestDb.value("SELECT CAST(DATEADD(DAY, 5, CURRENT_DATE) AS VARCHAR)"), caseValue("CASE_END_DATE", "C1"));
		// Type 1 gives report key BH plus the case number, with kind N. Only status-1 transactions
		// count (100+50). An empty party id becomes @N and a NULL attachment becomes an empty
		// string.
		assertEquals("{reportkey=BHC1, report_kind=N, tx_count=2, tx_amt=150.00, party_id=@N, attach_file=, package_status=0}",
				TestDb.rows("SELECT REPORTKEY,REPORT_KIND,TX_COUNT,TX_AMT,PARTY_ID,ATTACH_FILE,PACKAGE_STATUS FROM T07_REPORT WHERE APPLICATION_NUM='C1'").get(0).toString());
		assertEquals("T11,T12", TestDb.value("SELECT LISTAGG(TRANSACTIONKEY,',') WITHIN GROUP (ORDER BY TRANSACTIONKEY) FROM T07_REPORT_TRANS WHERE REPORTKEY='BHC1'"));
		// Type 2 with an end date gives BS plus the case number and kind S, keeping the
		// attachment; a NULL opponent name becomes @N.
		assertEquals("{reportkey=BSC2, report_kind=S, attach_file=a.pdf}",
				TestDb.rows("SELECT REPORTKEY,REPORT_KIND,ATTACH_FILE FROM T07_REPORT WHERE APPLICATION_NUM='C2'").get(0).toString());
		assertEquals("@N", TestDb.value("SELECT OPP_NAME FROM T07_REPORT_TRANS WHERE REPORTKEY='BSC2'"));
		assertEquals("S", caseValue("REPORT_STATUS", "C1"));
		assertEquals("S", caseValue("REPORT_STATUS", "C2"));
		assertEquals("0", TestDb.value("SELECT COUNT(*) FROM T07_REPORT WHERE APPLICATION_NUM IN ('C3','C4','C5')"));
	}

	@Test
	public void failedBatchIsMarkedAndRecoveredByHuifu() throws Exception {
		addCase("C6", "1", "2", "NULL", "660", "NULL");
		addTrans("C6", "T61", "10", "1");
		assertEquals("4", run("K_F1", "UpdateCaseCmd"));
		assertEquals("4", run("K_F2", "Case2ReportCmd"));
		// Clearing REPORT_STATUS makes C6 eligible again while its report BHC6 still exists.
		TestDb.exec("UPDATE T07_CASE_APPLICATION SET REPORT_STATUS='' WHERE APPLICATION_NUM='C6'");
		addCase("C7", "2", "2", "NULL", "770", "NULL");
		addTrans("C7", "T71", "20", "1");
		assertEquals("4", run("K_F3", "UpdateCaseCmd"));

		// With BHC6 already present, the run is expected to fail, mark every case in the batch F
		// and leave no report for C7.
		assertEquals("0", run("K_F4", "Case2ReportCmd"));
		assertEquals("F", caseValue("REPORT_STATUS", "C6"));
		assertEquals("F", caseValue("REPORT_STATUS", "C7"));
		assertNull(TestDb.value("SELECT REPORTKEY FROM T07_REPORT WHERE REPORTKEY='BSC7'"));
		assertTrue(TestDb.value("SELECT ERRDES FROM T18_ONLINE_TASK_LOG WHERE TASKKEY='K_F4'").length() > 0);

		// Recovery is expected to clear the F mark back to empty.
		assertEquals("4", run("K_F5", "HuifuCaseCmd"));
		assertEquals("", caseValue("REPORT_STATUS", "C7"));
		// Removing the leftover report lets the next run report both cases again.
		TestDb.exec("DELETE FROM T07_REPORT WHERE REPORTKEY='BHC6'", "DELETE FROM T07_REPORT_TRANS WHERE REPORTKEY='BHC6'");
		assertEquals("4", run("K_F6", "Case2ReportCmd"));
		assertEquals("S", caseValue("REPORT_STATUS", "C6"));
		assertEquals("S", caseValue("REPORT_STATUS", "C7"));
		assertEquals("1", TestDb.value("SELECT COUNT(*) FROM T07_REPORT_TRANS WHERE REPORTKEY='BHC6'"));

		addCase("C8", "1", "2", "NULL", "880", "NULL");
		TestDb.exec("UPDATE T07_CASE_APPLICATION SET CASE_DATE='' WHERE APPLICATION_NUM='C8'");
		// C8's empty CASE_DATE makes the run fail, yet cases already at S keep that status.
		assertEquals("0", run("K_F7", "Case2ReportCmd"));
		assertEquals("S", caseValue("REPORT_STATUS", "C6"));
		assertEquals("S", caseValue("REPORT_STATUS", "C7"));
		// Deleted so that later runs on the shared database do not pick C8 up again.
		TestDb.exec("DELETE FROM T07_CASE_APPLICATION WHERE APPLICATION_NUM='C8'");
	}
}
