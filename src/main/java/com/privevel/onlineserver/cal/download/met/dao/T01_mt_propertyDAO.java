/*
 * Loads a table's property record with a category display name, and assembles SELECT text from a
 * list of column expressions. makeSqlByName joins every expression into the select list and checks
 * each one with isGroupCols. isGroupCols flattens line breaks and searches, ignoring case, for an
 * aggregate call or a GROUP BY phrase. When any expression qualifies, the remaining plain
 * expressions become the GROUP BY list; regex exceptions are printed and treated as no match.
 */
package com.privevel.onlineserver.cal.download.met.dao;

import com.ibatis.sqlmap.client.SqlMapClient;
import com.privevel.common.base.BaseDAO;
import com.privevel.onlineserver.cal.download.met.MetConstant;
import com.privevel.onlineserver.cal.download.met.dto.T01_mt_col_pro;
import com.privevel.onlineserver.cal.download.met.dto.T01_mt_property;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;

public class T01_mt_propertyDAO extends BaseDAO{

	
	
private static final String _S = "#";
/**
 * Each entry, separated by "#":
 * 0 -- source property
 * 1 -- display property
 * 2 -- lookup table or code type
 */

private static final String[] convertConfigArray = new String[]{
	"dblinkkey#dblinkkey_disp#t01_db_link",
	"tabtype#tabtype_disp#T10081",
	"creator#creator_disp#t00_user"
};



public T01_mt_property getT01_mt_propertyDisp(SqlMapClient sqlMap,String tablekey) throws SQLException
	{
		// An absent record becomes an empty DTO with no display name. Otherwise, the category key
		// is concatenated into a string (a null key gives "null") and looked up under code type
		// G00001.
		T01_mt_property t01_mt_property=(T01_mt_property)sqlMap.queryForObject("getT01_mt_propertyDisp",tablekey);
		if(t01_mt_property==null){
			t01_mt_property=new T01_mt_property();
		}else{
			String categorykey_disp = cm.getValueFromCatch(MetConstant.CATEGORY_TYPE_META_DATA,t01_mt_property.getCategorykey()+"");
			t01_mt_property.setCategorykey_disp(categorykey_disp);
		}
		return t01_mt_property;
	}
	
	
	
	
	
	
	
	private boolean isGroupCols(String sql) {
		// 替换回车符
		sql = replaceSqlSpecialChar(sql);
		try {
			// Matches COUNT, MAX, AVG, MIN or SUM followed by a parenthesised argument anywhere in
			// the text, such as "sum(amt)" or "x + MAX(y)". The argument must be non-empty, so
			// "COUNT()" does not match.
			String regEx = "\\s*((COUNT)|(MAX)|(AVG)|(MIN)|(SUM)){1}\\s*\\([^)]+\\)";
			// 判断是否存在AVG/SUM/COUNT/...
			boolean flag = isRegex(sql, regEx);
			if (flag) {
				return true;
			}
			// Requires whitespace after BY, so "GROUP BY" at the very end of the text does not
			// match.
			regEx = "\\s*GROUP\\s+BY\\s+";
			// 是否含有group by子句
			flag = isRegex(sql, regEx);
			if (!flag) {
				return false;
			}
			// 有GroupBy子句
			return true;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// 默认不存在特殊的Group Cols
		return false;
	}

	/**
	 * 替换回车符
	 * 
	 * @param sql
	 * @return
	 */
	private String replaceSqlSpecialChar(String sql) {
		// 去除回车换行符
		sql = StringUtils.replace(sql, "\n", " ");
		sql = StringUtils.replace(sql, "\r", " ");
		sql = StringUtils.replace(sql, "\r\n", " ");
		return sql;
	}

	/**
	 * 是否符合正则模式
	 * 
	 * @param s
	 * @param regEx
	 * @return
	 */
	private boolean isRegex(String s,String regEx){
		try{
			 // Compile regular expression
		     Pattern p = Pattern.compile(regEx,Pattern.CASE_INSENSITIVE);
		         // Match the given input against this pattern
		     Matcher m = p.matcher(s);
		     // find() accepts a match anywhere in s, not only one spanning the whole string.
		     return m.find();
		}catch(Exception ex){
			ex.printStackTrace();
		}
		return false;
	}
	
	public String makeSqlByName(ArrayList list,String tableName)
			throws SQLException {
		// A null or empty column list gives "" instead of a partial statement.
		if (list == null || list.size() < 1)
			return "";
		StringBuffer bf = new StringBuffer();
		boolean isGroup = false;
		/*
		 * 找出GroupCols
		 */
		for (Iterator it = list.iterator(); it.hasNext();) {
			T01_mt_col_pro colsDto = (T01_mt_col_pro) it.next();
			if (bf.length() > 0)
				bf.append(",");
			bf.append(colsDto.getColexpress());
			// 是否存在特殊符号,group by/AVG/SUM ...
			if (isGroupCols(colsDto.getColexpress())) {
				isGroup = true;
			}
		}
		bf.append(" FROM ").append(tableName);
		/*
		 * 将GroupCols放入Sql Buffer中
		 */
		if (isGroup) {
			StringBuffer bf_group = new StringBuffer();
			boolean flag = false;
			// Example: expressions org_cd and SUM(amt) with table t give SELECT org_cd,SUM(amt)
			// FROM t GROUP BY org_cd. If every expression is an aggregate, flag stays false and no
			// GROUP BY is added.
			for (Iterator it = list.iterator(); it.hasNext();) {
				T01_mt_col_pro colsDto = (T01_mt_col_pro) it.next();
				if (isGroupCols(colsDto.getColexpress())) {
					continue;
				}
				flag = true;
				if (bf_group.length() > 0)
					bf_group.append(",");
				bf_group.append(colsDto.getColexpress());
			}
			if (flag) {
				bf.append(" GROUP BY ").append(bf_group);
			}
		}
		// "SELECT " is prepended last because the comma logic above relies on bf being empty
		// before the first column.
		bf.insert(0, "SELECT ");
		return bf.toString();
	}
}
