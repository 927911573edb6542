/*
 * Checks the alert export that TestDb.execute runs with the class named in FDP, and the alert list
 * statement behind it, against fixed data. data() loads four alerts and one detail template that
 * reads FDP_TX. params() builds the filter map for an export, and sheet() reads a written .xls
 * sheet back as text rows, with one '|' after every cell.
 */
package com.privevel.onlineserver.cal.download;

import static org.junit.Assert.assertEquals;

import com.ibatis.sqlmap.client.SqlMapClient;
import com.privevel.common.context.ContextLoader;
import com.privevel.onlineserver.TestDb;
import com.privevel.onlineserver.cal.download.fdp.dao.T68_alertDAO;
import com.privevel.onlineserver.cal.download.fdp.dto.T68_alert;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.BeforeClass;
import org.junit.Test;

public class FdpExportTest {
	private static final String FDP = "com.privevel.onlineserver.cal.download.impl.FdpExportExecl";

	@BeforeClass
	public static void data() throws Exception {
		// Only AL1 and AL2 are in organisation A01 with a December alert date. AL3 differs by
		// organisation and AL4 by date, so each filter below can be checked by what it drops. Kind
		// K1 has template TF with parameter akey and kind K2 has none, so only K1 alerts get
		// detail rows.
		TestDb.exec("INSERT INTO T00_ORGAN VALUES ('A01','一分行',2),('A02','二分行',2)",
				"INSERT INTO T00_DICT VALUES ('T13006','1','高',1,'1'),('T13006','2','低',2,'1'),('T13009','0','未处理',1,'1'),('T10011','CNY','人民币',1,'1')",
				"INSERT INTO T68_ALERT(ALERTKEY,RULEKEY,RISKLEV,DATEDT,ALERTDT,ORGANKEY,TASKSOURCE,DEALFLAG,ALERTDESC,RTETTYPEKEY) VALUES"
						+ " ('AL1','R1','1','2026-12-01','2026-12-02','A01','AUTO','0','大额','K1'),"
						+ " ('AL2','R2','2','2026-12-03','2026-12-04','A01','AUTO','0','频繁','K2'),"
						+ " ('AL3','R1','1','2026-12-01','2026-12-02','A02','AUTO','0','大额','K1'),"
						+ " ('AL4','R1','1','2026-11-01','2026-11-02','A01','AUTO','0','过期','K1')",
				"INSERT INTO T03_ENTITY_KIND VALUES ('K1','交易','TF','akey'),('K2','客户','','')",
				"INSERT INTO T02_TP_BAS_INF(TPLAKEY,TPLANAME,QRYCONNCD) VALUES ('TF','交易明细','db2Query_1')",
				"INSERT INTO T02_TP_EXEC_QRY VALUES ('QF','TF',10,'1','1')",
				"INSERT INTO T02_TP_EXEC_QRY_SEQ VALUES ('QF',1,'select txkey, amt, curr from fdp_tx '),('QF',2,'where alertkey = #akey# order by txkey')",
				"INSERT INTO T02_TP_DISP_RST(DISPCOLKEY,TPLAKEY,DISPNAME,DATASRC,COLALIASCD,CATECD,ISCDCHG,DISPSEQ,DISPTYPE,ISENABLE) VALUES"
						+ " (31,'TF','交易号','1','txkey','','0',1,'1','1'),(32,'TF','金额','1','amt','','0',2,'1','1'),"
						+ " (33,'TF','币种','1','curr','T10011','1',3,'1','1')",
				"CREATE TABLE FDP_TX (ALERTKEY VARCHAR(8), TXKEY VARCHAR(8), AMT VARCHAR(8), CURR VARCHAR(8))",
				"INSERT INTO FDP_TX VALUES ('AL1','TX1','100','CNY'),('AL1','TX2','200','USD'),('AL3','TX3','300','CNY')");
	}

	static HashMap<String, Object> params(String organkey) {
		HashMap<String, Object> p = new HashMap<String, Object>();
		// Key and value pairs. The range 2026-12-01 to 2026-12-31 and the descending alertkey sort
		// fix which alerts appear and in what order.
		String[] kv = { "rulekey", "", "alertkey", "", "organkey", organkey, "dealflag", "0", "risklev", "", "sortfield", "alertkey",
				"sorttype", "desc", "username", "", "starttime", "2026-12-01", "endtime", "2026-12-31", "tasksource", "AUTO" };
		for (int i = 0; i < kv.length; i += 2) {
			p.put(kv[i], kv[i + 1]);
		}
		return p;
	}

	static List<String> sheet(String taskkey, int index) throws Exception {
		List<String> rows = new ArrayList<String>();
		try (HSSFWorkbook wb = new HSSFWorkbook(new FileInputStream("target/test-output/" + taskkey + ".xls"))) {
			Sheet sheet = wb.getSheetAt(index);
			rows.add(sheet.getSheetName());
			for (Row row : sheet) {
				StringBuilder sb = new StringBuilder();
				for (Cell cell : row) {
					sb.append(cell.getStringCellValue()).append('|');
				}
				rows.add(sb.toString());
			}
		}
		return rows;
	}

	@Test
	public void alertWorkbookHoldsFilteredAlertsAndTheirDetails() throws Exception {
		assertEquals("4", TestDb.execute("F_ALERT", FDP, params("A01")));
		List<String> alerts = sheet("F_ALERT", 0);
		assertEquals(5, alerts.size());
		assertEquals("预警|", alerts.get(1));
		// Descending alertkey order puts AL2 before AL1. The two empty cells are the 粒度 and 处理人
		// columns, and the risk and status codes appear as their T13006 and T13009 dictionary
		// names.
		assertEquals("AL2|R2|低|2026-12-03|2026-12-04|一分行|AUTO|||未处理|频繁|", alerts.get(3));
		assertEquals("AL1|R1|高|2026-12-01|2026-12-02|一分行|AUTO|||未处理|大额|", alerts.get(4));
		// Only AL1 has detail rows: AL2's kind has no template, and TX3 belongs to AL3, which the
		// filter drops. CNY becomes 人民币 because column 33 has ISCDCHG '1' with dictionary T10011,
		// while USD has no entry there and stays as it is.
		assertEquals("[交易明细_0, 预警编号|交易号|金额|币种|, AL1|TX1|100|人民币|, AL1|TX2|200|USD|]", sheet("F_ALERT", 1).toString());
	}

	static String keys(T68_alert filter) throws Exception {
		StringBuilder sb = new StringBuilder();
		for (Object alert : ((T68_alertDAO) ContextLoader.getBean("t68_alertDAO")).getT68_alertList(
				(SqlMapClient) ContextLoader.getBean("sqlMapClient"), "getT68_alertList", filter, Integer.MIN_VALUE, Integer.MAX_VALUE)) {
			sb.append(((T68_alert) alert).getAlertkey()).append(' ');
		}
		return sb.toString().trim();
	}

	@Test
	public void listStatementFiltersAndSorts() throws Exception {
		T68_alert filter = new T68_alert();
		filter.setRulekey("R1");
		// With no sort field set the keys come back in ascending order. Adding end date 2026-11-30
		// then keeps only AL4, the November alert.
		assertEquals("AL1 AL3 AL4", keys(filter));
		filter.setEndtime("2026-11-30");
		assertEquals("AL4", keys(filter));
		filter = new T68_alert();
		filter.setRisklev("1");
		filter.setSortfield("organkey");
		filter.setSorttype("desc");
		// Risk level 1 matches AL1, AL3 and AL4. Sorting by organkey descending puts AL3, the only
		// A02 alert, first; the order of the A01 alerts is not checked.
		assertEquals("AL3", keys(filter).substring(0, 3));
		filter.setCurrdisposer("nobody");
		assertEquals("", keys(filter));
	}

	@Test
	public void filterMatchingNoAlertGivesTitleRowAlone() throws Exception {
		assertEquals("4", TestDb.execute("F_NONE", FDP, params("A09")));
		List<String> alerts = sheet("F_NONE", 0);
		// With no alert left, the first sheet still holds its name, the title row and the column
		// header row.
		assertEquals(3, alerts.size());
		assertEquals("预警编号|规则编码|风险度|数据日期|预警日期|经办行|任务来源|粒度|处理人|状态|预警描述|", alerts.get(2));
	}
}
