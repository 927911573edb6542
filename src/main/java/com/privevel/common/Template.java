/*
 * Fills templates read from the class path folder template/ and writes each result into the
 * template.targetdir folder, returning the path it wrote. Text templates get tag keys replaced by
 * HTML-escaped values and the #rows# mark replaced by table rows. .xls templates get tag keys
 * replaced in the string cells of the first sheet, with the rows appended below its last row.
 */
package com.privevel.common;

import com.privevel.common.properties.SysConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

/** 模板输出：类路径template/下的模板文件，输出到template.targetdir */
public class Template {
	private static final String ROW_MARK = "#rows#";

	/**
	 * Creates the folder when it is missing, on every call; a relative setting resolves against
	 * the working directory.
	 */
	public String getTargetDirRelativeFilePath() {
		File dir = new File(SysConfig.getProperty("template.targetdir"));
		dir.mkdirs();
		return dir.getPath();
	}

	/** 替换标签，rows（首行为标题）写为HTML表格 */
	public String makeFmtFileByTemplateForAVP(String tpl, String target, HashMap tags, List rows) throws Exception {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; rows != null && i < rows.size(); i++) {
			// Rows [[Name],[A<B]] become <tr><th>Name</th></tr> and <tr><td>A&lt;B</td></tr>, one
			// line per row.
			String cell = i == 0 ? "th" : "td";
			sb.append("<tr>");
			for (Iterator it = ((List) rows.get(i)).iterator(); it.hasNext();) {
				Object v = it.next();
				sb.append('<').append(cell).append('>').append(escape(v == null ? "" : v.toString()))
						.append("</").append(cell).append('>');
			}
			sb.append("</tr>\n");
		}
		// The rows go in after the tags, so tag keys that happen to appear in cell text stay
		// untouched; with no rows the mark is replaced by empty text.
		String text = replaceTags(read(tpl), tags, true).replace(ROW_MARK, sb.toString());
		File file = new File(getTargetDirRelativeFilePath(), target);
		// Any existing file of that name is overwritten, encoded as UTF-8.
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
		return file.getPath();
	}

	public String makeFileByTemplateForAVP(String tpl, HashMap beans, String target) throws Exception {
		// The target comes last here, unlike in the four-argument method, and no rows are passed,
		// so #rows# is simply removed.
		return makeFmtFileByTemplateForAVP(tpl, target, beans, null);
	}

	/** xls模板：首页签的标签替换，rows写在其下 */
	public String makeFmtFileByTemplateForAVPSheets(String tpl, String target, HashMap tags, List rows) throws Exception {
		HSSFWorkbook workbook;
		try (InputStream in = resource(tpl)) {
			workbook = new HSSFWorkbook(in);
		}
		Sheet sheet = workbook.getSheetAt(0);
		for (Row row : sheet) {
			for (Cell cell : row) {
				// Only string cells are searched, and tag values go in unescaped because a cell is
				// not HTML.
				if (cell.getCellTypeEnum() == CellType.STRING) {
					cell.setCellValue(replaceTags(cell.getStringCellValue(), tags, false));
				}
			}
		}
		// An empty sheet starts at row 0; otherwise new rows follow the last one, so a last row
		// index of 4 puts the data from row 5 on.
		int rowIndex = sheet.getPhysicalNumberOfRows() == 0 ? 0 : sheet.getLastRowNum() + 1;
		for (int i = 0; rows != null && i < rows.size(); i++) {
			Row row = sheet.createRow(rowIndex++);
			List values = (List) rows.get(i);
			for (int j = 0; j < values.size(); j++) {
				// Every value is written as a string cell, with null as empty text.
				row.createCell(j).setCellValue(values.get(j) == null ? "" : values.get(j).toString());
			}
		}
		File file = new File(getTargetDirRelativeFilePath(), target);
		try (FileOutputStream out = new FileOutputStream(file)) {
			workbook.write(out);
		}
		workbook.close();
		return file.getPath();
	}

	private static String replaceTags(String text, Map tags, boolean html) {
		// A null tag map means nothing is replaced; keys and values pass through String.valueOf,
		// so a null value inserts the text "null".
		for (Iterator it = (tags == null ? new HashMap() : tags).entrySet().iterator(); it.hasNext();) {
			Map.Entry tag = (Map.Entry) it.next();
			String value = String.valueOf(tag.getValue());
			text = text.replace(String.valueOf(tag.getKey()), html ? escape(value) : value);
		}
		return text;
	}

	/** HTML/XML 文本转义 */
	public static String escape(String s) {
		// Ampersands are replaced first so the entities added for < and > are not escaped twice:
		// "a<b&c" becomes "a&lt;b&amp;c".
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	private static InputStream resource(String tpl) throws Exception {
		InputStream in = Template.class.getClassLoader().getResourceAsStream("template/" + tpl);
		if (in == null) {
			throw new Exception("模板文件不存在：" + tpl);
		}
		return in;
	}

	private static String read(String tpl) throws Exception {
		try (InputStream in = resource(tpl)) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}
}
