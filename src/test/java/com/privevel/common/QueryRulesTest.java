/*
 * Checks DatabaseQueryImpl's named-parameter binding, paging, sorting and preparatory statements
 * on two small tables. It also checks DesensitizeImpl's masking by secret level and
 * DataChangeImpl's conversion of rows into numbered display lists. Query descriptors are plain
 * HashMaps with execsql and ismainquery keys, built by map().
 */
package com.privevel.common;

import static org.junit.Assert.assertEquals;

import com.privevel.common.db.common.DesensitizeImpl;
import com.privevel.common.db.results.DataChangeImpl;
import com.privevel.common.db.results.DatabaseQueryImpl;
import com.privevel.common.jcs.onlinecache.CatchManager;
import com.privevel.onlineserver.TestDb;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

public class QueryRulesTest {
	private final DatabaseQueryImpl query = new DatabaseQueryImpl();

	@BeforeClass
	public static void data() throws Exception {
		// Q_NUM holds n=1..4 with names a..d; Q_LOG starts empty and collects the rows written by
		// the preparatory inserts.
		TestDb.exec("CREATE TABLE Q_NUM (N INT, NAME VARCHAR(8))", "INSERT INTO Q_NUM VALUES (1,'a'),(2,'b'),(3,'c'),(4,'d')",
				"CREATE TABLE Q_LOG (V VARCHAR(8))");
	}

	/**
	 * Builds a map from alternating key and value arguments; an odd argument count throws
	 * ArrayIndexOutOfBoundsException.
	 */
	static HashMap<String, Object> map(Object... kv) {
		HashMap<String, Object> m = new HashMap<String, Object>();
		for (int i = 0; i < kv.length; i += 2) {
			m.put((String) kv[i], kv[i + 1]);
		}
		return m;
	}

	/**
	 * Concatenates one column across rows, so n of rows 2 and 3 gives "23"; a missing key appends
	 * "null".
	 */
	static String column(List rows, String col) {
		StringBuilder sb = new StringBuilder();
		for (Object row : rows) {
			sb.append(((HashMap) row).get(col));
		}
		return sb.toString();
	}

	@Test
	public void namedParametersAreBoundAndRowsPaged() throws Exception {
		// Both the string "1" and the integer 4 bind by name, and 1 < n < 4 keeps b and c.
		assertEquals("bc", column(query.queryList("select name from q_num where n > #min# and n < #max# order by n", map("min", "1", "max", 4)), "name"));
		ArrayList qrys = new ArrayList(Arrays.asList(map("execsql", "select n from q_num order by n", "ismainquery", "1")));
		// Page bounds are 1-based and inclusive: rows 2 to 3 of n=1..4 give "23".
		assertEquals("23", column(query.queryList(qrys, null, 2, 3), "n"));
		// The blank sort entry has no effect and n desc orders the rows before paging, so rows 1
		// to 3 are 4, 3, 2.
		assertEquals("432", column(query.querySortListByParamMap(qrys, null, new String[] { "n desc", " " }, 1, 3), "n"));
	}

	@Test
	public void preparatoryStatementsRunFirstOnlyInExecModeZero() throws Exception {
		ArrayList qrys = new ArrayList(Arrays.asList(map("execsql", "select count(*) as c from q_log where v = #v#", "ismainquery", "1"),
				map("execsql", "insert into q_log values (#v#)", "ismainquery", "0")));
		// In mode 1 only the main query runs, so the insert is skipped and the count is 0. In mode
		// 0 the ismainquery 0 insert runs first, so the count sees it.
		assertEquals("0", column(query.metQryList(qrys, map("v", "m1"), "1", 1, 10), "c"));
		assertEquals("1", column(query.metQryList(qrys, map("v", "m1"), "0", 1, 10), "c"));
		// queryList also runs the insert before counting: v=q1 gives 1, and the MIN/MAX bounds
		// keep every row.
		assertEquals("1", column(query.queryList(qrys, map("v", "q1"), Integer.MIN_VALUE, Integer.MAX_VALUE), "c"));
	}

	@Test
	public void maskingKeepsFirstAndLastAboveUserLevel() {
		List rows = new ArrayList(Arrays.asList(map("card", "6222001234", "name", "张三", "tel", "13800")));
		List cols = Arrays.asList(map("colaliascd", "card", "isdesensitization", "1", "desenlevel", "3"),
				map("colaliascd", "name", "isdesensitization", "1", "desenlevel", "3"),
				map("colalias", "tel", "isdesensitization", "1", "desenlevel", "2"));
		// User level 1 is below both column levels, so each value keeps its first and last
		// character. The ten-digit card gets eight stars and the five-digit tel gets three, while
		// the two-character name has nothing between to mask. The tel rule is keyed by colalias,
		// not colaliascd.
		new DesensitizeImpl().desensitizebymap("1", cols, rows);
		assertEquals(map("card", "6********4", "name", "张三", "tel", "1***0"), rows.get(0));
		// At user level 3 the level-3 card rule no longer masks, and the value stays whole.
		new DesensitizeImpl().desensitizebymap("3", cols.subList(0, 1), rows = new ArrayList(Arrays.asList(map("card", "6222"))));
		assertEquals("6222", ((HashMap) rows.get(0)).get("card"));
	}

	@Test
	public void displayRowsNumberAndConvertCodes() throws Exception {
		TestDb.exec("INSERT INTO T00_DICT VALUES ('Q_CD','1','正常',1,'1')");
		DataChangeImpl change = new DataChangeImpl();
		change.setCm(new CatchManager());
		// Row 1 converts st through Q_CD. Row 2 is disabled and row 3 has disptype 2, so neither
		// adds a column. Row 4, with datasrc 2, outputs its fixed outcont text.
		ArrayList dic = new ArrayList(Arrays.asList(map("isenable", "1", "disptype", "1", "datasrc", "1", "colaliascd", "st", "iscdchg", "1", "catecd", "Q_CD"),
				map("isenable", "0", "disptype", "1", "datasrc", "1", "colaliascd", "st"),
				map("isenable", "1", "disptype", "2", "datasrc", "1", "colaliascd", "st"),
				map("isenable", "1", "disptype", "1", "datasrc", "2", "outcont", "固定")));
		ArrayList rows = new ArrayList(Arrays.asList(map("st", "1"), map("st", "9")));
		// Each display row starts with its 1-based number, and code 9 has no dictionary entry, so
		// it passes through unchanged.
		assertEquals("[[1, 正常, 固定], [2, 9, 固定]]", change.getDispListOfList(dic, rows).toString());
	}
}
