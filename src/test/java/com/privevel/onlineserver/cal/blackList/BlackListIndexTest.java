/*
 * Builds the blacklist Lucene index through CreateBlackListIndex and searches it with exact term
 * queries. It then checks the string and name helpers that prepare names for that index. Person
 * rows come from T52_P_NAME_DETAIL and are matched by ID with T52_B_RECORDS_LIST; entity rows
 * supply ETY_NAME instead.
 */
package com.privevel.onlineserver.cal.blackList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.privevel.onlineserver.TestDb;
import com.privevel.onlineserver.cal.blackList.bo.NameUtil;
import com.privevel.onlineserver.cal.blackList.bo.StringUtil;

import java.nio.file.Paths;
import java.util.HashMap;

import org.apache.lucene.index.DirectoryReader;
import org.apache.lucene.index.Term;
import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.ScoreDoc;
import org.apache.lucene.search.TermQuery;
import org.apache.lucene.store.FSDirectory;
import org.junit.Test;

public class BlackListIndexTest {

	/**
	 * Exact term match with no analysis of the search text, at most 10 hits; returns the hit ids
	 * separated by spaces.
	 */
	static String find(IndexSearcher searcher, String field, String text) throws Exception {
		StringBuilder sb = new StringBuilder();
		for (ScoreDoc hit : searcher.search(new TermQuery(new Term(field, text)), 10).scoreDocs) {
			sb.append(searcher.doc(hit.doc).get("id")).append(' ');
		}
		return sb.toString().trim();
	}

	@Test
	public void taskBuildsNameIndexAndRebuildsWithoutDuplicates() throws Exception {
		TestDb.exec("INSERT INTO T52_P_NAME_DETAIL(ID,FIRST_NAME,SUR_NAME,ORG_SCPT_NAME) VALUES ('P1','John','Smith',NULL),"
				+ "('P2','Xiu','Ouyang','欧阳修'),('P3','Bruce','Lee','\\u674e\\u5c0f\\u9f99'),('P4',NULL,NULL,'约翰.史密斯')",
				"INSERT INTO T52_P_NAME_DETAIL(ID,ETY_NAME) VALUES ('E1','Acme Trading')",
				"INSERT INTO T52_B_RECORDS_LIST(ID,REC_TYPE,COUNTRY,CARD_NO) VALUES ('P1','0','US','X1'),('P2','0','CN','X2'),"
						+ "('P3','0','CN','X3'),('P4','0','US','X4'),('E1','1','UK','X5')");
		String task = "com.privevel.onlineserver.cal.aml.CreateBlackListIndex";
		assertEquals("4", TestDb.execute("B_IDX1", task, new HashMap<String, Object>()));
		// Two runs must still give five documents, so a rebuild replaces the index instead of
		// adding to it.
		assertEquals("4", TestDb.execute("B_IDX2", task, new HashMap<String, Object>()));
		try (DirectoryReader reader = DirectoryReader.open(FSDirectory.open(Paths.get("target/test-blacklist")))) {
			assertEquals(5, reader.numDocs());
			IndexSearcher searcher = new IndexSearcher(reader);
			// English and entity names are indexed in lower case.
			assertEquals("P1", find(searcher, "enNameIndex", "smith"));
			// Chinese names are split into surname and given name, and P4's dotted name is split
			// at the dot.
			assertEquals("P2", find(searcher, "cnNameWord", "欧阳"));
			assertEquals("P2", find(searcher, "cnNameWord", "修"));
			assertEquals("P3", find(searcher, "cnNameWord", "小龙"));
			assertEquals("P4", find(searcher, "cnNameWord", "史密斯"));
			assertEquals("E1", find(searcher, "enNameIndex", "acme"));
			assertEquals("US", searcher.doc(searcher.search(new TermQuery(new Term("id", "P1")), 1).scoreDocs[0].doc).get("country"));
		}
	}

	@Test
	public void stringRules() {
		// Escapes are decoded whatever the case of their hex digits, and plain characters pass
		// through.
		assertEquals("李a小", StringUtil.unicodeToString("\\u674ea\\u5c0F"));
		assertTrue(StringUtil.hasChinese("abc李"));
		assertFalse(StringUtil.hasChinese("abc"));
		// Keeps Chinese characters, the full-width dot and spaces, and drops Latin letters and
		// digits, which leaves two spaces where Li was.
		assertEquals("约翰．史密斯  李", StringUtil.getChineseStringAndVisible("约翰．史密斯 Li 李1"));
		// Keeps other scripts and spaces, and drops Latin letters, Chinese characters and digits.
		assertEquals("Иван ", StringUtil.getNotEnAndCnString("Иван 李Ivan1"));
		// All three dot variants become the middle dot.
		assertEquals("a·b·c·d", StringUtil.allDotStringToCommonDot("a.b•c．d"));
		assertNull(StringUtil.allDotStringToCommonDot(null));
	}

	@Test
	public void nameRules() {
		// Known two-character surnames are split off whole, while a two-character name splits one
		// and one; each part is followed by a space.
		assertEquals("张 三丰 ", NameUtil.divide("张三丰"));
		assertEquals("欧阳 修 ", NameUtil.divide("欧阳修"));
		assertEquals("司马 相如 ", NameUtil.divide("司马相如"));
		assertEquals("欧 阳 ", NameUtil.divide("欧阳"));
		// Splits at the middle dot.
		assertEquals("约翰 史密斯 ", NameUtil.divide1("约翰·史密斯"));
	}
}
