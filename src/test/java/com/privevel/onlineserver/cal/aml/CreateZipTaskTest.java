/*
 * Checks how CreateZipCmd, run through the server scan loop, packs waiting T07_REPORT rows into
 * zip files under target/test-zip. Reports are grouped by type and kind into packages named
 * prefix, type, statistic date and a four-digit serial. Each XML entry is named after its report
 * key. Packed reports are marked PACKAGE_STATUS 1 and given their package name.
 */
package com.privevel.onlineserver.cal.aml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.privevel.onlineserver.TestDb;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.junit.Test;

public class CreateZipTaskTest {
	static final File ZIP_DIR = new File("target/test-zip");

	static void report(String key, String type, String kind, String attach) throws Exception {
		// Inserts a waiting report (status 0); the angle brackets in the party name test XML
		// escaping.
		TestDb.exec("INSERT INTO T07_REPORT(REPORTKEY,APPLICATION_NUM,REPORT_TYPE,REPORT_KIND,PARTY_NAME,TX_COUNT,TX_AMT,ATTACH_FILE,PACKAGE_STATUS)"
				+ " VALUES ('" + key + "','" + key + "','" + type + "','" + kind + "','客户<" + key + ">',1,10,'" + attach + "','0')");
	}

	static List<String> entries(String zip) throws Exception {
		List<String> names = new ArrayList<String>();
		try (ZipFile file = new ZipFile(new File(ZIP_DIR, zip))) {
			for (ZipEntry e : Collections.list(file.entries())) {
				names.add(e.getName());
			}
		}
		return names;
	}

	/** 清空包目录，如同报文包已被取走 */
	static void emptyZipDir() {
		// A missing directory counts as already empty.
		for (File f : ZIP_DIR.exists() ? ZIP_DIR.listFiles() : new File[0]) {
			f.delete();
		}
	}

	static String run(String taskkey) throws Exception {
		// The statistic date 2026-03-04 becomes the 20260304 part of each package name.
		TestDb.exec("INSERT INTO T18_ONLINE_TASK_FACT(TASKKEY,TASKTYPE,STATISTICDATE,CALSTATUS) VALUES('" + taskkey + "','CreateZipCmd','2026-03-04','2')");
		return TestDb.scanUntilDone(taskkey);
	}

	@Test
	public void waitingReportsArePackedByKindCountAndAttachment() throws Exception {
		emptyZipDir();
		File attach = new File("target/test-attach/att.pdf");
		attach.getParentFile().mkdirs();
		Files.write(attach.toPath(), "pdf".getBytes());
		// Earlier reports are marked as packed, so only the reports below are picked up.
		TestDb.exec("UPDATE T07_REPORT SET PACKAGE_STATUS='1'");
		report("BHZ1", "BH", "N", "");
		report("BHZ2", "BH", "N", "");
		report("BHZ3", "BH", "N", "");
		report("BHZ4", "BH", "S", "");
		report("BSZ1", "BS", "N", "");
		report("BSZ2", "BS", "N", attach.getPath());
		report("BHZ5", "BH", "R", "");
		report("BSZ3", "BS", "I", "");
		TestDb.exec("INSERT INTO T07_REPORT_TRANS(REPORTKEY,TRANSACTIONKEY,AMT) VALUES ('BHZ1','TZ1',10)");

		assertEquals("4", run("Z_RUN1"));
		String[] zips = ZIP_DIR.list();
		Arrays.sort(zips);
		assertEquals("[ABH202603040001.zip, IBS202603040001.zip, NBH202603040001.zip, NBH202603040002.zip, NBS202603040001.zip, "
				+ "NBS202603040002.zip, RBH202603040001.zip]", Arrays.toString(zips));
		assertEquals("[BHZ1.xml, BHZ2.xml]", entries("NBH202603040001.zip").toString());
		assertEquals("[BHZ3.xml]", entries("NBH202603040002.zip").toString());
		assertEquals("[BSZ2.xml, att.pdf]", entries("NBS202603040002.zip").toString());
		try (ZipFile zip = new ZipFile(new File(ZIP_DIR, "NBH202603040001.zip"))) {
			String xml = new String(zip.getInputStream(zip.getEntry("BHZ1.xml")).readAllBytes(), "UTF-8");
			// Text is escaped, and each transaction is nested under its report's XML.
			assertTrue(xml.contains("<PARTY_NAME>客户&lt;BHZ1&gt;</PARTY_NAME>"));
			assertTrue(xml.contains("<TRANSACTION>\n      <REPORTKEY>BHZ1</REPORTKEY>\n      <TRANSACTIONKEY>TZ1</TRANSACTIONKEY>"));
		}
		assertEquals("0", TestDb.value("SELECT COUNT(*) FROM T07_REPORT WHERE PACKAGE_STATUS<>'1'"));
		assertEquals("NBS202603040001", TestDb.value("SELECT PACKAGE_NAME FROM T07_REPORT WHERE REPORTKEY='BSZ1'"));

		// Nothing is waiting, so no new package appears.
		assertEquals("4", run("Z_RUN2"));
		assertEquals(7, ZIP_DIR.list().length);

		emptyZipDir();
		report("BHZ6", "BH", "N", "");
		assertEquals("4", run("Z_RUN3"));
		// The serial continues at 0003 even though the directory was emptied, so it is not derived
		// from the files present.
		assertEquals("[NBH202603040003.zip]", Arrays.toString(ZIP_DIR.list()));
	}
}
