/*
 * Runs the two export commands directly and checks the zipped pages they write to
 * target/test-output/<taskkey>.zip. Setup registers template TA over TEST_CUST, with a masked name
 * column and a query stored in two pieces. It also registers model TM, whose node query wraps
 * another node, filters by organ and takes a page parameter. unzip() decrypts .enc entries so the
 * tests can compare the table text.
 */
package com.privevel.onlineserver.cal.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.privevel.onlineserver.TestDb;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.BeforeClass;
import org.junit.Test;

public class ExportTaskTest {
	static final String NDA = "NDA00000000000000000000000000001";
	static final String NDB = "NDB00000000000000000000000000002";

	@BeforeClass
	public static void data() throws Exception {
		// IF NOT EXISTS covers only the table, and the inserts run once per class. The first query
		// piece ends in a space so that the second piece's order by stays separate when the pieces
		// are joined. NDA reads NDB's query through the @@n_ reference and filters t.organkey
		// through the @ORGAN placeholder.
		TestDb.exec("CREATE TABLE IF NOT EXISTS TEST_CUST (ID INT, NAME VARCHAR(32), ORGANKEY VARCHAR(8))",
				"INSERT INTO TEST_CUST VALUES (1,'张三丰','001'),(2,'李四光','002'),(3,'王五','003'),(4,'赵六','001')",
				"INSERT INTO T02_TP_DISP_RST(DISPCOLKEY,TPLAKEY,DISPNAME,DATASRC,OUTCOLKEY,COLALIASCD,DISPTYPE,ISENABLE,ISDESENSITIZATION,DESENLEVEL)"
						+ " VALUES (1,'TA','客户号','1','OC','id','1','1','0','0'),(2,'TA','客户名','1','OC','name','1','1','1','3')",
				"INSERT INTO T02_TP_EXEC_QRY VALUES ('Q1','TA',10,'1','1')",
				"INSERT INTO T02_TP_EXEC_QRY_SEQ VALUES ('Q1',1,'select id, name from test_cust where organkey <> #organkey# '),('Q1',2,'order by id')",
				"INSERT INTO T00_ORGAN VALUES ('001','机构一',1),('002','机构二',1),('003','机构三',1)",
				"INSERT INTO T00_GROUP_ORGAN VALUES ('G1','001'),('G1','002')",
				"INSERT INTO T00_DICT VALUES ('MT_ORG','001','机构一',1,'1'),('MT_ORG','002','机构二',2,'1')",
				"INSERT INTO T05_ND_QRY VALUES ('" + NDB + "','TM',10,'1','select id, name, organkey from test_cust')",
				"INSERT INTO T05_ND_QRY VALUES ('" + NDA + "','TM',10,'1','select * from (@@n_" + NDB
						+ ") t where @ORGAN,t.organkey@ and t.id >= #minid# order by t.id')",
				"INSERT INTO T05_ND_COL(NDKEY,COLALIAS,COLCNAME,DISPSEQ,RECSTAT,ISDISP,ISCD,TARGETCD) VALUES ('" + NDA
						+ "','id','编号',1,'1','1','0',''),('" + NDA + "','organkey','机构',2,'1','1','1','MT_ORG'),('" + NDA
						+ "','name','名称',3,'1','0','0','')",
				"INSERT INTO T05_PARAM_LIST VALUES ('TM','pv1','2')", "INSERT INTO T05_PAGE_IN_VAL VALUES ('TM','pv1','pk1','minid')",
				"INSERT INTO T05_PAGE_IN_PARM VALUES ('TM','pk1','1')", "INSERT INTO T05_MD_INFO VALUES ('TM','creator1')");
	}

	static HashMap<String, Object> map(String... kv) {
		HashMap<String, Object> m = new HashMap<String, Object>();
		for (int i = 0; i < kv.length; i += 2) {
			m.put(kv[i], kv[i + 1]);
		}
		return m;
	}

	/** 解开压缩包中的文件，.enc 用 encrypt.key 解密 */
	static List<String> unzip(String taskkey) throws Exception {
		List<String> files = new ArrayList<String>();
		try (ZipFile zip = new ZipFile("target/test-output/" + taskkey + ".zip")) {
			for (ZipEntry e : java.util.Collections.list(zip.entries())) {
				byte[] data = zip.getInputStream(e).readAllBytes();
				if (e.getName().endsWith(".enc")) {
					// The key is the SHA-256 digest of the test passphrase. The first 16 bytes of
					// each entry are the IV and the rest is AES-CBC ciphertext.
					byte[] key = MessageDigest.getInstance("SHA-256").digest("test-key".getBytes(StandardCharsets.UTF_8));
					Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
					c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(Arrays.copyOf(data, 16)));
					data = c.doFinal(data, 16, data.length - 16);
				}
				// Each item is the entry name, a newline, then the content.
				files.add(e.getName() + "\n" + new String(data, StandardCharsets.UTF_8));
			}
		}
		return files;
	}

	@Test
	public void avpExportWritesEncryptedPagesWithMaskedColumn() throws Exception {
		// Rows 1 to 3 are requested, and organ 009 excludes none of them.
		HashMap<String, Object> p = map("dbquery", "db2Query_1", "tplakey", "TA", "disptype", "1", "tplaname", "客户清单", "username", "u1",
				"beginNo", "1", "endNo", "3", "sort_cond", "", "userSecretLevel", "1");
		p.put("disquery_map", map("tplakey", "TA", "outcolkey", "OC"));
		p.put("t02_tp_exec_qry", map("tplakey", "TA", "recstat", "1", "ismainquery", "1", "execseq", "10"));
		p.put("inputVoMap", map("organkey", "009"));
		assertEquals("4", TestDb.execute("E_AVP", "com.privevel.onlineserver.cal.download.impl.AvpExportExecl", p));
		List<String> files = unzip("E_AVP");
		// The three rows span two files, and the row number restarts at 1 in the second file.
		assertEquals(2, files.size());
		String page1 = files.get(0);
		assertTrue(page1.contains("客户清单"));
		assertTrue(page1.contains("<tr><th>序号</th><th>客户号</th><th>客户名</th></tr>"));
		// User level 1 is below the name column's level 3, so three-character names keep their
		// first and last characters; 王五 has no middle and stays whole.
		assertTrue(page1.contains("<tr><td>1</td><td>1</td><td>张*丰</td></tr>"));
		assertTrue(page1.contains("<tr><td>2</td><td>2</td><td>李*光</td></tr>"));
		assertTrue(files.get(1).contains("<tr><td>1</td><td>3</td><td>王五</td></tr>"));
		assertFalse(files.get(1).contains("李*光"));
	}

	@Test
	public void metExportKeepsGroupOrgansAndShowsCodeNames() throws Exception {
		// isCheckOrgAuth together with group G1 limits rows to organs 001 and 002.
		HashMap<String, Object> p = map("dbquery", "db2Query_1", "ndKey", NDA, "tplakey", "TM", "username", "u1", "isCheckOrgAuth", "true",
				"groupkey", "G1", "userSecretLevel", "1", "beginNo", "1", "endNo", "2", "tpname", "模型", "ndname", "节点");
		assertEquals("4", TestDb.execute("E_MET", "com.privevel.onlineserver.cal.download.impl.MetExportExecl", p));
		List<String> files = unzip("E_MET");
		assertEquals(1, files.size());
		String page = files.get(0);
		// The entry name starts with model_TM_ and ends in .xls.
		assertTrue(page.startsWith("model_TM_") && page.contains(".xls\n"));
		assertTrue(page.contains("模型_节点"));
		assertTrue(page.contains("<tr><th>编号</th><th>机构</th></tr>"));
		// Only ids 2 and 4 appear because #minid# resolves to the value 2 of pv1, id 3 belongs to
		// organ 003 outside G1, and rows 1 to 2 are kept. Organ codes show as name(code) through
		// MT_ORG, and the name column, with ISDISP 0, is left out.
		assertTrue(page.contains("<tr><td>2</td><td>机构二(002)</td></tr>"));
		assertTrue(page.contains("<tr><td>4</td><td>机构一(001)</td></tr>"));
		assertFalse(page.contains("<td>3</td>"));
	}

	@Test
	public void exportWithoutTemplateKeyFails() throws Exception {
		HashMap<String, Object> p = map("dbquery", "db2Query_1", "username", "u1");
		// Without tplakey, the export is expected to end with status 0.
		assertEquals("0", TestDb.execute("E_NOKEY", "com.privevel.onlineserver.cal.download.impl.AvpExportExecl", p));
	}
}
