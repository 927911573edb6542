/*
 * Reads the name rows of one record type from the database: the rows of t52_p_name_detail are
 * joined on id with the matching t52_b_records_list rows and filtered by rec_type, and the result
 * is returned as a list.
 */
package com.privevel.onlineserver.cal.blackList.dao;

import com.privevel.common.LogUtils;
import com.privevel.common.base.BaseDAO;
import com.privevel.common.database.SQLExecute;
import com.privevel.onlineserver.cal.blackList.dto.T52_p_name_detail;
import com.privevel.server.cal.aml.createzip.dao.T07_nbh_htcrDAO;

import java.sql.Connection;
import java.util.ArrayList;

import org.apache.log4j.Logger;

/**
 * 处理姓名类的dao
 * @ClassName: T52_p_name_detailDAO
 */
public class T52_p_name_detailDAO extends BaseDAO{
	private static final long serialVersionUID = 1L;
    private static Logger logger = LogUtils.getLogger(T07_nbh_htcrDAO.class.getName());
	public T52_p_name_detailDAO() {
		super();
	}

	public ArrayList getPersonOrEntityList(Connection conn,String rec_type) throws Exception{
		ArrayList list=new ArrayList();
		// 转义单引号，防止SQL注入
		String safeRecType=rec_type==null?null:rec_type.replace("'", "''");
		// The type value is spliced into the SQL text as a quoted literal, so a null rec_type
		// becomes the literal text null and matches only rows whose rec_type is the string null.
		String sql="  select a.id,a.nt_id,a.first_name,a.mid_name,a.sur_name,a.mad_name,a.org_scpt_name,a.ety_name," +
				"b.gender,b.country,b.filetype,b.filedate,b.card_type,b.source_id,b.card_no,b.cou_type,b.code from t52_p_name_detail a," +
				"t52_b_records_list b  where a.id=b.id and b.rec_type = '"+safeRecType+"'";
		// The query runs with a null parameter argument, and a new T52_p_name_detail is passed in
		// together with the SQL; whatever list SQLExecute builds is returned as it is.
		list=SQLExecute.executeQuery(conn, sql,null,new T52_p_name_detail());
		return list;
	}
}
