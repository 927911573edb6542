/*
 * Query contract whose rows are maps; DatabaseQueryImpl implements it and runs each call on its
 * own connection.
 */
package com.privevel.common.db.results;

import com.privevel.common.db.common.DbException;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 查询接口：SQL中的 #name# 绑定为参数表中name的值；结果行为小写列名为键的HashMap */
public interface I_DatabaseQuery {
	public ArrayList queryList(String sql, HashMap params) throws DbException, SQLException;

	public ArrayList queryList(List qrys, Map params, int start, int end) throws DbException, SQLException;

	public ArrayList querySortListByParamMap(ArrayList qrys, HashMap params, String[] sort, int start, int end) throws DbException, SQLException;

	/**
	 * In DatabaseQueryImpl, execMode "0" runs the non-main statements before the main query, and
	 * any other value skips them.
	 */
	public ArrayList metQryList(ArrayList qrys, HashMap params, String execMode, int start, int end) throws DbException, SQLException;
}
