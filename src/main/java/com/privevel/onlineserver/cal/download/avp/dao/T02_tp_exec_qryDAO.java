package com.privevel.onlineserver.cal.download.avp.dao;

import com.ibatis.sqlmap.client.SqlMapClient;
import com.privevel.common.base.BaseDAO;
import com.privevel.onlineserver.cal.download.avp.dto.T02_tp_exec_qry;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * T02_tp_exec_qry 表的DAO 实现类
 */
public class T02_tp_exec_qryDAO extends BaseDAO {

	/**
	 * 查询 T02_tp_exec_qry 表, 返回一列表
	 * 
	 * @param sqlMap
	 * @return
	 * @throws SQLException
	 */
	public ArrayList getT02_tp_exec_qryList(SqlMapClient sqlMap, T02_tp_exec_qry t02_tp_exec_qry) throws SQLException {

		// Two queries are run: the template's query rows and the SQL fragments for the same input.
		// Each row's execsql is then rebuilt from the fragments that share its execsqlkey.
		ArrayList list = (ArrayList) sqlMap.queryForList("getT02_tp_exec_qryList", t02_tp_exec_qry);

		ArrayList sqlList = (ArrayList) sqlMap.queryForList("getT02_exec_rel_sql_by_tplakey", t02_tp_exec_qry);
		ArrayList t02_tp_exec_qryList = new ArrayList();

		LinkedHashMap flagMap = cm.getMapFromCache("T10002");
		Iterator iter = list.iterator();
		while (iter.hasNext()) {
			String sql = "";
			T02_tp_exec_qry _t02_tp_exec_qry = (T02_tp_exec_qry) iter.next();
			// Decoded with the "T10002" table; a flag with no entry leaves the display field null.
			_t02_tp_exec_qry.setIsmainquery_disp((String) flagMap.get(_t02_tp_exec_qry.getIsmainquery()));

			// Fragments are appended in the order the fragment query returns them, so that
			// statement's ordering decides the final text. A row with no fragments gets "". Every
			// row scans the whole fragment list.
			for (int j = 0; j < sqlList.size(); j++) {
				T02_tp_exec_qry temp = (T02_tp_exec_qry) sqlList.get(j);
				if (temp.getExecsqlkey().equals(_t02_tp_exec_qry.getExecsqlkey())) {
					sql += temp.getExecsql();
				}
			}
			_t02_tp_exec_qry.setExecsql(sql);
			t02_tp_exec_qryList.add(_t02_tp_exec_qry);
		}

		return t02_tp_exec_qryList;
	}

	
	/**
	 * 查询当前实例下可用的辅助查询 from T02_tp_exec_qry 表
	 * 
	 * @param sqlMap
	 * @param tplakey
	 *            : 字段Tplakey的值
	 * @return 查询结果列表
	 * @throws SQLException
	 */
	public ArrayList getNoMainQryList(SqlMapClient sqlMap, String tplakey) throws SQLException {

		ArrayList list = (ArrayList) sqlMap.queryForList("getNoMainQryList", tplakey);

		return list;
	}

	/**
	 * 查询关联的主查询 from T02_tp_exec_qry 表
	 * 
	 * @param sqlMap
	 * @param parList
	 *            : 参数列表
	 * @return 查询结果列表
	 * @throws SQLException
	 */
	public ArrayList getT02_tp_exec_qryMainSql(SqlMapClient sqlMap, ArrayList parList) throws SQLException {

		ArrayList list = (ArrayList) sqlMap.queryForList("getT02_tp_exec_qryMainSql", parList);

		return list;
	}

	/**
	 * 查询一条记录 from T02_tp_exec_qry 表
	 * 
	 * @param sqlMap
	 * @param execsqlkey
	 *            : 字段Execsqlkey的值
	 * @return T02_tp_exec_qry 实例化的对象
	 * @throws SQLException
	 */
	public T02_tp_exec_qry getT02_tp_exec_qryDisp(SqlMapClient sqlMap, String execsqlkey) throws SQLException {

		T02_tp_exec_qry t02_tp_exec_qry = (T02_tp_exec_qry) sqlMap.queryForObject("getT02_tp_exec_qryDisp", execsqlkey);

		// The stored SQL is held as several rows and joined in the order returned; for example,
		// fragments "select a " and "from b" give "select a from b".
		if (t02_tp_exec_qry != null) {
			ArrayList sqlList = (ArrayList) sqlMap.queryForList("getT02_exec_sql_by_execkey", t02_tp_exec_qry);

			String sql = "";
			for (int i = 0; i < sqlList.size(); i++) {
				T02_tp_exec_qry temp = (T02_tp_exec_qry) sqlList.get(i);
				sql += temp.getExecsql();
			}
			t02_tp_exec_qry.setExecsql(sql);
		} else {
			// A missing key yields an empty instance with execsql unset, not null.
			t02_tp_exec_qry = new T02_tp_exec_qry();
		}

		return t02_tp_exec_qry;
	}

	/**
	 * 向 T02_tp_exec_qry 表中插入一条记录
	 * 
	 * @param sqlMap
	 * @param t02_tp_exec_qry
	 * @return
	 * @throws SQLException
	 */
	public int insertT02_tp_exec_qry(SqlMapClient sqlMap, T02_tp_exec_qry t02_tp_exec_qry) throws SQLException {

		int i = sqlMap.update("insertT02_tp_exec_qry", t02_tp_exec_qry);
		return i;
	}

	/**
	 * 向 T02_tp_exec_qry 表中插入一条记录
	 * 
	 * @param sqlMap
	 * @param t02_tp_exec_qry
	 * @return
	 * @throws SQLException
	 */
	public int insertT02_tp_exec_qry_seq(SqlMapClient sqlMap, T02_tp_exec_qry t02_tp_exec_qry) throws SQLException {

		int i = sqlMap.update("insertT02_tp_exec_qry_seq", t02_tp_exec_qry);
		return i;
	}

	/**
	 * 修改 T02_tp_exec_qry 表中的一条记录
	 * 
	 * @param sqlMap
	 * @param t02_tp_exec_qry
	 *            :实例化的dto
	 * @return
	 * @throws SQLException
	 */
	public int modifyT02_tp_exec_qry(SqlMapClient sqlMap, T02_tp_exec_qry t02_tp_exec_qry) throws SQLException {

		int i = sqlMap.update("modifyT02_tp_exec_qry", t02_tp_exec_qry);
		return i;
	}

	/**
	 * 删除 T02_tp_exec_qry 表中一些记录
	 * 
	 * @param sqlMap
	 * @param keyList
	 *            : 主键列表
	 * @return
	 * @throws SQLException
	 */
	public int deleteT02_tp_exec_qry(SqlMapClient sqlMap, ArrayList keyList) throws SQLException {

		int i = sqlMap.update("deleteT02_tp_exec_qry", keyList);
		return i;
	}

	/**
	 * 删除 T02_tp_exec_qry 表中一些记录
	 * 
	 * @param sqlMap
	 * @param tplakey
	 *            : 字段Tplakey的值
	 * @return
	 * @throws SQLException
	 */
	public int deleteT02_tp_exec_qry_tpla(SqlMapClient sqlMap, String tplakey) throws SQLException {

		int i = sqlMap.update("deleteT02_tp_exec_qry_tpla", tplakey);
		return i;
	}
	/**
	*按 tplakey 列表获取 T02_tp_exec_qry 表的记录
	*/
    public List getT02_tp_exec_qryList(SqlMapClient sqlMap,List tplakeys) throws SQLException {
	 	// A null or empty key list returns null, not an empty list, and no query is run.
	 	if(tplakeys!=null&&tplakeys.size()!=0){
	 		return sqlMap.queryForList("getT02_tp_exec_qryListWidthTplaKeys", tplakeys);
	 	}else{
	 		return null;
	 	}
    }
    
    
    public int deleteT02_tp_exec_qry_seq(SqlMapClient sqlMap,String execsqlkey) throws SQLException {
	 	
	 	return sqlMap.update("deleteT02_tp_exec_qry_seq", execsqlkey);
    }
    
    /**
     * All keys are passed as one string, so the caller supplies them in whatever form the
     * statement expects.
     */
    public int deleteT02_tp_exec_qry_seq_by_keys(SqlMapClient sqlMap,String execsqlkeys) throws SQLException {
	 	
	 	return sqlMap.update("deleteT02_tp_exec_qry_seq_by_keys", execsqlkeys);
    }
    
    public int deleteT02_tp_exec_qry_seq_tplakey(SqlMapClient sqlMap, String tplakey) throws SQLException {
    	  return sqlMap.update("deleteT02_tp_exec_qry_seq_tplakey", tplakey);
    }
    
    // 返回当前最大 execseq 加 10, 无记录时为 10
    public int getMaxExecseqByTplakey(SqlMapClient sqlMap,String tplakey) throws SQLException {
	 	
    	// For example, a stored maximum of 30 gives 40. The statement's non-null result must be an
    	// Integer for the cast.
    	int i = 10;
        Object obj = sqlMap.queryForObject("getMaxExecseqByTplakey", tplakey);
        if(obj != null){
        	i += (Integer)obj;
        }
        return i;
    }
   
}
