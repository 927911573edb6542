/*
 * Packs reports waiting in T07_REPORT or its _MID copy into zip files in zip.dir. Each Create*
 * method fetches the waiting reports through CreateZIPBO and hands them to pack. pack splits them
 * into chunks of at most zip.maxcount, writes one XML per report plus any attachment, and then
 * marks the chunk as packed. setConn must be called first, because every query uses the stored
 * connection.
 */
package com.privevel.server.cal.aml.createzip;

import com.privevel.common.LogUtils;
import com.privevel.common.Template;
import com.privevel.common.properties.SysConfig;
import com.privevel.server.cal.aml.createzip.bo.CreateZIPBO;
import com.privevel.server.dto.T18_task_fact;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.log4j.Logger;

/**
 * 按数量打包报告：每包最多zip.maxcount个报告，包名为 文件类型+报告类型+统计日期(yyyyMMdd)+4位序号，
 * 每个报告一个XML（报告各列及其交易），附件一并放入包中
 */
public class CreateZipbyCount {
	private static Logger logger = LogUtils.getLogger(CreateZipbyCount.class.getName());
	private final T18_task_fact t18_task_fact;
	/**
	 * Set through setConn, not the constructor; it stays null until setConn is called.
	 */
	private Connection conn;

	public CreateZipbyCount(T18_task_fact t18_task_fact) {
		this.t18_task_fact = t18_task_fact;
	}

	public void setConn(Connection conn) {
		this.conn = conn;
	}

	/** 大额报告 */
	public boolean CreateBHZip(CreateZIPBO bo, String reportKind, String fileType, boolean isGetFromMid) throws Exception {
		return pack(bo, bo.getWaitReports(conn, isGetFromMid, "BH", reportKind, null), "BH", fileType, isGetFromMid);
	}

	/** 可疑报告，有附件或无附件 */
	public boolean CreateBSZip(CreateZIPBO bo, String reportKind, String fileType, boolean isGetFromMid, boolean withAttach) throws Exception {
		return pack(bo, bo.getWaitReports(conn, isGetFromMid, "BS", reportKind, Boolean.valueOf(withAttach)), "BS", fileType, isGetFromMid);
	}

	/** 重发（R）、纠错（I）报告，文件类型即报告种类 */
	public boolean CreateZipR(CreateZIPBO bo, String reportType, String reportKind) throws Exception {
		return pack(bo, bo.getWaitReports(conn, false, reportType, reportKind, null), reportType, reportKind, false);
	}

	private boolean pack(CreateZIPBO bo, ArrayList reports, String reportType, String fileType, boolean fromMid) throws Exception {
		int maxcount = Integer.parseInt(SysConfig.getProperty("zip.maxcount"));
		File dir = new File(SysConfig.getProperty("zip.dir"));
		dir.mkdirs();
		// Hyphens are removed from the statistic date, so a yyyy-MM-dd value becomes yyyyMMdd in
		// the prefix.
		String prefix = fileType + reportType + t18_task_fact.getStatisticdate().replace("-", "");
		// Numbering continues from the highest sequence already recorded for this prefix. For
		// example, if the last one is 3, the next packages end in 0004, 0005 and so on.
		int seq = bo.getLastPackageSeq(conn, prefix);
		// Reports go into chunks of maxcount. With 25 reports and maxcount 10 there are three
		// packages, holding 10, 10 and 5 reports. With no reports, no file is written and the
		// method still returns true.
		for (int from = 0; from < reports.size(); from += maxcount) {
			String packageName = prefix + String.format("%04d", ++seq);
			List keys = new ArrayList();
			// Try-with-resources closes the zip before setPacked runs. If an exception stops this
			// package, its reports keep status '0', while packages finished earlier stay marked.
			try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(dir, packageName + ".zip")))) {
				for (Iterator it = reports.subList(from, Math.min(from + maxcount, reports.size())).iterator(); it.hasNext();) {
					Map report = (Map) it.next();
					String reportkey = (String) report.get("reportkey");
					keys.add(reportkey);
					zip.putNextEntry(new ZipEntry(reportkey + ".xml"));
					zip.write(toXml(report, bo.getReportTrans(conn, fromMid, reportkey)).getBytes(StandardCharsets.UTF_8));
					zip.closeEntry();
					String attach = (String) report.get("attach_file");
					// attach_file must be non-null here, since a null value would fail on
					// length(). An empty string means the report has no attachment.
					if (attach.length() > 0) {
						File file = new File(attach);
						// The attachment is stored under its file name only, without its
						// directory.
						zip.putNextEntry(new ZipEntry(file.getName()));
						Files.copy(file.toPath(), zip);
						zip.closeEntry();
					}
				}
			}
			// Reports are marked only after their zip file has been fully written.
			bo.setPacked(conn, fromMid, keys, packageName);
			logger.info("生成报文包" + packageName + "，报告" + keys.size() + "个");
		}
		return true;
	}

	/**
	 * Produces a REPORT element holding one element per report column, followed by a TRANSACTIONS
	 * list with one TRANSACTION element per transaction row.
	 */
	private static String toXml(Map report, List trans) {
		StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<REPORT>\n");
		appendColumns(sb, report, "  ");
		sb.append("  <TRANSACTIONS>\n");
		for (Iterator it = trans.iterator(); it.hasNext();) {
			sb.append("    <TRANSACTION>\n");
			appendColumns(sb, (Map) it.next(), "      ");
			sb.append("    </TRANSACTION>\n");
		}
		return sb.append("  </TRANSACTIONS>\n</REPORT>\n").toString();
	}

	private static void appendColumns(StringBuilder sb, Map row, String indent) {
		for (Iterator it = row.entrySet().iterator(); it.hasNext();) {
			Map.Entry col = (Map.Entry) it.next();
			// Column names become upper-case tag names. Each value is passed through
			// Template.escape and must be non-null, because toString is called on it.
			String name = col.getKey().toString().toUpperCase();
			String value = Template.escape(col.getValue().toString());
			sb.append(indent).append('<').append(name).append('>').append(value).append("</").append(name).append(">\n");
		}
	}
}
