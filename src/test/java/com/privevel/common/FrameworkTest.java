/*
 * Exercises three shared utilities against the test database: reflective row mapping in
 * SQLExecute, dictionary and SQL-backed code lookup in CatchManager, and period-end dates in
 * DateUtils.
 */
package com.privevel.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.privevel.common.database.ConnectionManager;
import com.privevel.common.database.SQLExecute;
import com.privevel.common.jcs.onlinecache.CatchManager;
import com.privevel.common.util.DateUtils;
import com.privevel.onlineserver.TestDb;
import com.privevel.onlineserver.dto.T18_online_task_fact;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.junit.Test;

public class FrameworkTest {

	@Test
	public void sqlExecuteMapsColumnsThroughStringSetters() throws Exception {
		try (Connection conn = ConnectionManager.getConnection()) {
			// TaskKey is expected to reach the bean through setTaskkey, and NO_SUCH_FIELD has no
			// setter, so it is skipped without error.
			ArrayList list = SQLExecute.executeQuery(conn,
					"SELECT 'K1' AS TaskKey, NULL AS CALSTATUS, 'x' AS NO_SUCH_FIELD, 3 AS USETIME", null, new T18_online_task_fact());
			T18_online_task_fact fact = (T18_online_task_fact) list.get(0);
			assertEquals("K1", fact.getTaskkey());
			// A SQL NULL is expected to reach the bean as an empty string, and the number 3 as the
			// string "3".
			assertEquals("", fact.getCalstatus());
			assertEquals("3", fact.getUsetime());
		}
	}

	@Test
	public void catchManagerReadsJcsSqlBeforeDictionary() throws Exception {
		TestDb.exec("INSERT INTO T00_DICT VALUES('F_CD','2','二',2,'1'),('F_CD','1','一',1,'1'),('F_SQL','9','码表',1,'1')",
				"INSERT INTO T00_ORGAN VALUES('F01','总行',1)",
				"INSERT INTO T00_JCS_SQL(JNAME,JSQL) VALUES('F_SQL','SELECT ORGANKEY,ORGANNAME FROM T00_ORGAN WHERE ORGANKEY=''F01''')");
		CatchManager cm = new CatchManager();
		LinkedHashMap dict = cm.getMapFromCache("F_CD");
		// Codes inserted as 2 and then 1 come back as [1, 2], so the map does not follow insert
		// order.
		assertEquals("[1, 2]", dict.keySet().toString());
		assertEquals("一,二", cm.getValuesFromCatchAvp("F_CD", "1,2"));
		// F_SQL also has a dictionary row, yet the map holds the T00_JCS_SQL query result, so the
		// SQL source takes precedence.
		assertEquals("{F01=总行}", cm.getMapFromCache("F_SQL").toString());
		// An unknown key yields an empty map, not null.
		assertTrue(cm.getMapFromCache("F_NONE").isEmpty());
	}

	@Test
	public void endDateOfMonthQuarterAndYear() {
		DateUtils du = new DateUtils();
		// Type 4 gives the month end (2024 is a leap year, hence the 29th), type 5 the quarter end
		// (April falls in the quarter ending June 30) and type 7 the year end.
		assertEquals("2024-02-29", du.getEndDate("4", "2024-02-10"));
		assertEquals("2026-06-30", du.getEndDate("5", "2026-04-15"));
		assertEquals("2026-12-31", du.getEndDate("7", "2026-01-31"));
	}
}
