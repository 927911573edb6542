/*
 * Rebuilds the blacklist name index from scratch in blacklist.index.dir, since OpenMode.CREATE
 * discards any existing index. Each name row of each record type is given its type and prepared by
 * init(), then written as one Lucene document. Closing the writer at the end of the try block
 * commits the index, so the count is logged only after a complete rebuild.
 */
package com.privevel.onlineserver.cal.blackList;

import com.privevel.common.LogUtils;
import com.privevel.common.properties.SysConfig;
import com.privevel.onlineserver.cal.blackList.dao.T52_p_name_detailDAO;
import com.privevel.onlineserver.cal.blackList.dto.T52_p_name_detail;

import java.nio.file.Paths;
import java.sql.Connection;
import java.util.Iterator;

import org.apache.log4j.Logger;
import org.apache.lucene.analysis.standard.StandardAnalyzer;
import org.apache.lucene.document.Document;
import org.apache.lucene.document.Field;
import org.apache.lucene.document.StoredField;
import org.apache.lucene.document.StringField;
import org.apache.lucene.document.TextField;
import org.apache.lucene.index.IndexWriter;
import org.apache.lucene.index.IndexWriterConfig;
import org.apache.lucene.store.FSDirectory;

/**
 * 黑名单（道琼斯）姓名索引：重建blacklist.index.dir下的Lucene索引，一个姓名一个文档。
 * 英文、中文、其他文字索引按StandardAnalyzer分词；按词拆分的中文名称每个词为一个cnNameWord词项
 */
public class DowJonesIndex {
	private static Logger logger = LogUtils.getLogger(DowJonesIndex.class.getName());

	public static void index(Connection conn) throws Exception {
		T52_p_name_detailDAO dao = new T52_p_name_detailDAO();
		IndexWriterConfig config = new IndexWriterConfig(new StandardAnalyzer());
		config.setOpenMode(IndexWriterConfig.OpenMode.CREATE);
		int count = 0;
		try (IndexWriter writer = new IndexWriter(FSDirectory.open(Paths.get(SysConfig.getProperty("blacklist.index.dir"))), config)) {
			// Visits every integer type from REC_TYPE_PERSON to REC_TYPE_ENTITY inclusive and
			// queries each as a string.
			for (int recType = T52_p_name_detail.REC_TYPE_PERSON; recType <= T52_p_name_detail.REC_TYPE_ENTITY; recType++) {
				for (Iterator it = dao.getPersonOrEntityList(conn, String.valueOf(recType)).iterator(); it.hasNext();) {
					T52_p_name_detail name = (T52_p_name_detail) it.next();
					name.recType = recType;
					name.init();
					writer.addDocument(toDocument(name));
					count++;
				}
			}
		}
		logger.info("黑名单索引重建完成，共" + count + "个姓名");
	}

	private static Document toDocument(T52_p_name_detail name) {
		Document doc = new Document();
		// StringField keeps the id as one untokenized term, matched only exactly and stored for
		// retrieval.
		doc.add(new StringField("id", name.getId(), Field.Store.YES));
		// Stored for display only; a StoredField cannot be searched.
		doc.add(new StoredField("nameContent", name.getNameContent()));
		addText(doc, "enNameIndex", name.getEnNameIndex());
		addText(doc, "cnNameIndex", name.getCnNameIndex());
		addText(doc, "otherNameIndex", name.getOtherNameIndex());
		String words = name.getCnNameDivideByWord();
		if (words != null) {
			// Trimming and splitting on runs of spaces stops leading or repeated spaces from
			// making empty terms, so "欧阳 小明 " yields the exact-match terms 欧阳 and 小明.
			for (String word : words.trim().split(" +")) {
				if (word.length() > 0) {
					doc.add(new StringField("cnNameWord", word, Field.Store.NO));
				}
			}
		}
		if (name.getCountry() != null) {
			doc.add(new StoredField("country", name.getCountry()));
		}
		if (name.getCard_no() != null) {
			doc.add(new StoredField("card_no", name.getCard_no()));
		}
		return doc;
	}

	/**
	 * A null value adds no field, so a document lacks any index it has no text for; TextField is
	 * tokenized by StandardAnalyzer and not stored.
	 */
	private static void addText(Document doc, String field, String value) {
		if (value != null) {
			doc.add(new TextField(field, value, Field.Store.NO));
		}
	}
}
