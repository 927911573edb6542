/*
 * Reads and writes t02_tp_bas_inf template records through an iBATIS SqlMapClient passed in by the
 * caller, one mapped statement per method, with no transaction handling here. The list readers run
 * a paged query, then walk each returned bean and fill its display fields from code tables held in
 * the inherited cm cache, so the beans come back ready for display. Several of these readers
 * overwrite tplareqstat itself with its looked-up text. The single-record readers turn a missing
 * row into an empty bean and default condnum. The writers run sqlMap.update for insert, modify and
 * delete statements alike and return the affected row count.
 */
package com.privevel.onlineserver.cal.download.avp.dao;

import com.ibatis.sqlmap.client.SqlMapClient;
import com.privevel.common.base.BaseDAO;
import com.privevel.common.util.StringUtils;
import com.privevel.onlineserver.cal.download.avp.dto.T02_tp_bas_inf;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public class T02_tp_bas_infDAO extends BaseDAO {
	public T02_tp_bas_infDAO() {
	}
	
	/**
	   * function:select t02_tp_bas_inf list
	   * @param sqlMap
	   * @return
	   */
	
	public ArrayList getT02_tp_bas_infList(SqlMapClient sqlMap,T02_tp_bas_inf t02_tp_bas_inf,int iStartRec,int iPageSize) throws SQLException {
		// iBATIS skips iStartRec rows and returns at most iPageSize rows. For example, iStartRec
		// 20 and iPageSize 10 give rows 21 to 30 of the statement's result.
		ArrayList list =
				(ArrayList) sqlMap.queryForList("getT02_tp_bas_infList", t02_tp_bas_inf,
				iStartRec, iPageSize);
		ArrayList t02_tp_bas_infList = new ArrayList();
		//被选择数据值
		if (list != null && list.size() > 0) {
			// The three code maps are fetched once per call, not once per row. A code missing from
			// a map makes get return null, and that null is passed straight to the setter.
			LinkedHashMap flagMap = cm.getMapFromCache("T12002");
			LinkedHashMap tplatypeMap = cm.getMapFromCache("T12001");
			LinkedHashMap userMap = cm.getMapFromCache("t00_user");
			Iterator iter = list.iterator();
			T02_tp_bas_inf _t02_tp_bas_inf = null;
			while (iter.hasNext()) {
				_t02_tp_bas_inf = (T02_tp_bas_inf) iter.next();
				// Unlike the other list readers, this one looks up tplareqstat in T12002 and
				// stores the result in tplastat_disp, so tplareqstat keeps its raw code.
				_t02_tp_bas_inf.setTplastat_disp(
				(String) flagMap.get(_t02_tp_bas_inf.getTplareqstat()));
				//报表类别
				String tplacatecd_name =cm.getValueFromCatch(_t02_tp_bas_inf.getBusstypecd(),
						 _t02_tp_bas_inf.getTplacatecd());
				_t02_tp_bas_inf.setTplacatecd_name(tplacatecd_name);
				
				//报表分类
				_t02_tp_bas_inf.setTplatype_disp(
						StringUtils.null2String((String) tplatypeMap.get(_t02_tp_bas_inf.getTplatype())));
				
				_t02_tp_bas_inf.setCreator_disp((String) userMap.get(_t02_tp_bas_inf.getCreator()));
				
				t02_tp_bas_infList.add(_t02_tp_bas_inf);
			}
			// Both branches return the same new list, which is empty when the query found nothing,
			// so this method never returns null.
			return t02_tp_bas_infList;
		}else {
			return t02_tp_bas_infList;
		}
	}
	
	/**
	   * function:select 区分报表类别  list
	   * @param sqlMap
	   * @return
	   */
	
	public ArrayList getT02_tp_bas_inf_distinct_busstypecd(SqlMapClient sqlMap) throws SQLException {
		ArrayList list =null;
		try {
			// No parameter object is passed. Any SQLException is printed and then rethrown, so
			// callers still see the failure.
			list = (ArrayList) sqlMap.queryForList("getT02_tp_bas_inf_distinct_busstypecd", null);
			
		} catch (SQLException e) {
			e.printStackTrace();
			throw e;
		}
		return list;
	}
	
	/**
	   * function:select 报表维护参数 t02_tp_bas_inf list
	   * @param sqlMap
	   * @return
	   */
	
	public  ArrayList getT02_tp_bas_infVindList(SqlMapClient sqlMap,T02_tp_bas_inf t02_tp_bas_inf,int iStartRec,int iPageSize)throws SQLException {
		ArrayList list =
				(ArrayList) sqlMap.queryForList("getT02_tp_bas_infVindList", t02_tp_bas_inf, iStartRec, iPageSize);
		ArrayList t02_tp_bas_infList = new ArrayList();
		//被选择数据值
		
		//报表审核状态
		LinkedHashMap flagMap = cm.getMapFromCache("T12002");
		//报表主状态
		LinkedHashMap flagstatusMap = cm.getMapFromCache("T10001");
		//报表种类
		LinkedHashMap tplatypeMap = cm.getMapFromCache("T12001");
		
		//用户数据
		LinkedHashMap t00_userMap = cm.getMapFromCache("t00_user");
		
		//申请类型
		LinkedHashMap applytypeMap = cm.getMapFromCache("T12027");
		Iterator iter = list.iterator();
		T02_tp_bas_inf _t02_tp_bas_inf = null;
		while (iter.hasNext()) {
			// Each bean is changed in place. tplareqstat is replaced by its T12002 text, so after
			// this call the raw code is gone and a second lookup on it would miss. Here
			// tplacatecd_name comes from the single T12027 map, not from the two-key cm lookup.
			_t02_tp_bas_inf = (T02_tp_bas_inf) iter.next();
			//报表审核状态
			_t02_tp_bas_inf.setTplareqstat((String) flagMap.get(_t02_tp_bas_inf.getTplareqstat()));
			//报表主状态
			_t02_tp_bas_inf.setTplastat_disp((String) flagstatusMap.get(_t02_tp_bas_inf.getTplastat()));
			//报表种类
			_t02_tp_bas_inf.setTplatype_disp((String) tplatypeMap.get(_t02_tp_bas_inf.getTplatype()));
			
			//申请类别
			_t02_tp_bas_inf.setTplacatecd_name((String) applytypeMap.get(_t02_tp_bas_inf.getTplacatecd()));
			
			
			// The creator code is resolved against the t00_user cache, and an unknown creator
			// gives a null creator_disp.
			String creater_disp = (String) t00_userMap.get(_t02_tp_bas_inf.getCreator());
			
			_t02_tp_bas_inf.setCreator_disp(creater_disp);
			
			t02_tp_bas_infList.add(_t02_tp_bas_inf);
		}
		return t02_tp_bas_infList;
	}
	
	/**
	   * function:select 报表维护参数  (报表审核   提交审核   登入审核)
	   * @param sqlMap
	   * @return
	   */
	
	public  ArrayList getT02_tp_bas_infListByTplareqstat(SqlMapClient sqlMap,T02_tp_bas_inf t02_tp_bas_inf,int iStartRec,int iPageSize)throws SQLException {
		ArrayList list =
				(ArrayList) sqlMap.queryForList("getT02_tp_bas_infListByTplareqstat", t02_tp_bas_inf, iStartRec, iPageSize);
		ArrayList t02_tp_bas_infList = new ArrayList();
		//被选择数据值
		
		//报表审核状态
		LinkedHashMap flagMap = cm.getMapFromCache("T12002");
		//报表主状态
		LinkedHashMap flagstatusMap = cm.getMapFromCache("T10001");
		//报表种类
		LinkedHashMap tplatypeMap = cm.getMapFromCache("T12001");
		
		//用户数据
		LinkedHashMap t00_userMap = cm.getMapFromCache("t00_user");
		
		//申请类型
		LinkedHashMap applytypeMap = cm.getMapFromCache("T12027");
		Iterator iter = list.iterator();
		T02_tp_bas_inf _t02_tp_bas_inf = null;
		while (iter.hasNext()) {
			StringBuffer sb = new StringBuffer();
			// The mapping matches getT02_tp_bas_infVindList exactly, including the in-place
			// overwrite of tplareqstat. Only the mapped statement name differs between the two.
			_t02_tp_bas_inf = (T02_tp_bas_inf) iter.next();
			//报表审核状态
			_t02_tp_bas_inf.setTplareqstat((String) flagMap.get(_t02_tp_bas_inf.getTplareqstat()));
			//报表主状态
			_t02_tp_bas_inf.setTplastat_disp((String) flagstatusMap.get(_t02_tp_bas_inf.getTplastat()));
			//报表种类
			_t02_tp_bas_inf.setTplatype_disp((String) tplatypeMap.get(_t02_tp_bas_inf.getTplatype()));
			
			//申请类别
			_t02_tp_bas_inf.setTplacatecd_name((String) applytypeMap.get(_t02_tp_bas_inf.getTplacatecd()));
			
			
			String creater_disp = (String) t00_userMap.get(_t02_tp_bas_inf.getCreator());
			
			_t02_tp_bas_inf.setCreator_disp(creater_disp);
			
			t02_tp_bas_infList.add(_t02_tp_bas_inf);
		}
		return t02_tp_bas_infList;
	}
	
	
	/**
	   * function:select 报表维护参数  (报表查询   我的报表)
	   * @param sqlMap
	   * @return
	   */
	
	public ArrayList getT02_tp_bas_queryInfList(SqlMapClient sqlMap,T02_tp_bas_inf t02_tp_bas_inf,int iStartRec,int iPageSize)throws SQLException {
		ArrayList list =
				(ArrayList) sqlMap.queryForList("getT02_tp_bas_queryInfList", t02_tp_bas_inf, iStartRec, iPageSize);
		ArrayList t02_tp_bas_infList = new ArrayList();
		//被选择数据值
		
		//报表审核状态
		LinkedHashMap flagMap = cm.getMapFromCache("T12002");
		//报表主状态
		LinkedHashMap flagstatusMap = cm.getMapFromCache("T10001");
		//报表种类
		LinkedHashMap tplatypeMap = cm.getMapFromCache("T12001");
		
		Iterator iter = list.iterator();
		T02_tp_bas_inf _t02_tp_bas_inf = null;
		while (iter.hasNext()) {
			// This variant loads no user map and no T12027 map. creator_disp is left as the query
			// returned it, and tplacatecd_name uses the two-key cm lookup instead.
			_t02_tp_bas_inf = (T02_tp_bas_inf) iter.next();
			//报表审核状态
			_t02_tp_bas_inf.setTplareqstat((String) flagMap.get(_t02_tp_bas_inf.getTplareqstat()));
			//报表主状态
			_t02_tp_bas_inf.setTplastat_disp((String) flagstatusMap.get(_t02_tp_bas_inf.getTplastat()));
			//报表种类
			_t02_tp_bas_inf.setTplatype_disp((String) tplatypeMap.get(_t02_tp_bas_inf.getTplatype()));
			//报表类别
			String tplacatecd_name =cm.getValueFromCatch(_t02_tp_bas_inf.getBusstypecd(),
					 _t02_tp_bas_inf.getTplacatecd());
			_t02_tp_bas_inf.setTplacatecd_name(tplacatecd_name);
			
			t02_tp_bas_infList.add(_t02_tp_bas_inf);
		}
		return t02_tp_bas_infList;
	}
	
	
	/**
	   *Description:select t02_tp_bas_inf Object
	   * @param sqlMap
	   * @param parMap
	   * @return
	   * @throws java.sql.SQLException
	   */
		public T02_tp_bas_inf getT02_tp_bas_infBaseDto(
	      SqlMapClient sqlMap,
	      HashMap parMap) throws SQLException {
	    // parMap is handed to the mapped statement unchanged, and its keys must match what that
	    // statement reads.
	    T02_tp_bas_inf t02_tp_bas_inf = (T02_tp_bas_inf) sqlMap.queryForObject(
	      "getT02_tp_bas_infBaseDto", parMap
	    );
	    // A missing row yields a fresh empty bean rather than null, so callers can read fields
	    // without a null check. Only a found row gets display text and the condnum default.
	    if (t02_tp_bas_inf == null) {
	      t02_tp_bas_inf = new T02_tp_bas_inf();
	    } else {
	        // Each display value is derived from the stored code through the named cm cache:
	        // useauth through t00_role, and qryconncd through t01_db_link.
	        t02_tp_bas_inf.setUseauth_disp(cm.getValuesFromCatchAvp("t00_role", t02_tp_bas_inf.getUseauth()));
	        t02_tp_bas_inf.setQryconncd_disp(cm.getValuesFromCatchAvp("t01_db_link", t02_tp_bas_inf.getQryconncd()));
	        
	        // A null condnum is replaced by CONDNUM_DEFAULT_VALUE, so later readers of condnum
	        // always see a value for found rows.
	        if (t02_tp_bas_inf.getCondnum() == null) {
                t02_tp_bas_inf.setCondnum(T02_tp_bas_inf.CONDNUM_DEFAULT_VALUE);
	        }
	    }
	    return t02_tp_bas_inf;
	  }
	
	/**
	   * function:select t02_tp_bas_inf Dispose
	   * @param sqlMap
	   * @return
	   */
	public T02_tp_bas_inf getT02_tp_bas_infDisp(SqlMapClient sqlMap,String tplakey) throws SQLException {
		T02_tp_bas_inf t02_tp_bas_inf = (T02_tp_bas_inf) sqlMap.queryForObject(
				"getT02_tp_bas_infDisp", tplakey);
		if(t02_tp_bas_inf == null){
			t02_tp_bas_inf = new T02_tp_bas_inf();
		}
		
		// Unlike getT02_tp_bas_infBaseDto, this default is applied after the empty-bean fallback.
		// Even an unknown tplakey therefore returns a bean with condnum set.
		if (t02_tp_bas_inf.getCondnum() == null) {
        t02_tp_bas_inf.setCondnum(T02_tp_bas_inf.CONDNUM_DEFAULT_VALUE);
        }
		return t02_tp_bas_inf;
	}

	/**
	   *Description:insert t02_tp_bas_inf
	   * @param sqlMap
	   * @param t02_tp_bas_inf
	   * @return
	   * @throws java.sql.SQLException
	   */
	  public int insertT02_tp_bas_inf(
	      SqlMapClient sqlMap,
	      T02_tp_bas_inf t02_tp_bas_inf) throws SQLException {
	      // iBATIS update runs the insert statement and returns the affected row count, not a
	      // generated key as sqlMap.insert would.
	      int i =
	          sqlMap.update("insertT02_tp_bas_inf", t02_tp_bas_inf);
	      return i;
	  }
	
	  /**
	   *Description:insert t02_tp_bas_inf--复制
	   * @param sqlMap
	   * @param t02_tp_bas_inf
	   * @return
	   * @throws java.sql.SQLException
	   */
	  public int insertT02_tp_bas_inf_copy(
	      SqlMapClient sqlMap,
	      T02_tp_bas_inf t02_tp_bas_inf) throws SQLException {
	      int i =
	          sqlMap.update("insertT02_tp_bas_inf_copy", t02_tp_bas_inf);
	      return i;
	  }
	  
	  /**
	   *Description:insert t02_tp_bas_inf
	   * @param sqlMap
	   * @param t02_tp_bas_inf
	   * @return
	   * @throws java.sql.SQLException
	   */
	  public int insertT02_tp_bas_infAll(
	      SqlMapClient sqlMap,
	      T02_tp_bas_inf t02_tp_bas_inf) throws SQLException {
	      int i =
	          sqlMap.update("insertT02_tp_bas_infAll", t02_tp_bas_inf);
	      return i;
	  }
	  
	  /**
	   * 报表关键参数
	   * @param sqlMap
	   * @return 修改条数
	   * @throws SQLException
	   */
	  public int modifyT02_tp_bas_inf_tplastat(SqlMapClient sqlMap,T02_tp_bas_inf t02_tp_bas_inf) throws SQLException{
	    int i =0;
	    i = sqlMap.update("modifyT02_tp_bas_inf_tplastat",t02_tp_bas_inf);
	    return i;
	  }
	  
	  /**
	   * 修改报表审核状态
	   * @param sqlMap
	   * @return
	   * @throws SQLException
	   */
	  public int updateT02_tp_basTplareqstat(SqlMapClient sqlMap,T02_tp_bas_inf t02_tp_bas_inf)throws SQLException{
	    int i = sqlMap.update("updateT02_tp_basTplareqstat",t02_tp_bas_inf);
	    return i;
	  }
	  
	  
	  /**
	   * 修改报表类别
	   * @param sqlMap
	   * @return
	   * @throws SQLException
	   */
	  public int updateT02_tp_basBusstypecd(SqlMapClient sqlMap,T02_tp_bas_inf t02_tp_bas_inf)throws SQLException{
	    int i = sqlMap.update("updateT02_tp_basBusstypecd",t02_tp_bas_inf);
	    return i;
	  }
	
	  /**
	   *Description: modify/show t02_tp_bas_inf
	   * @param sqlMap
	   * @param t02_tp_bas_inf
	   * @return
	   * @throws java.sql.SQLException
	   */
	  public int modifyT02_tp_bas_inf(
	      SqlMapClient sqlMap,
	      T02_tp_bas_inf t02_tp_bas_inf) throws SQLException {
	     int i =
	        sqlMap.update("modifyT02_tp_bas_inf", t02_tp_bas_inf);
	      return i;
	  }
	  
	  /**
	   *Description: modify/show t02_tp_bas_inf
	   * @param sqlMap
	   * @param t02_tp_bas_inf
	   * @return
	   * @throws java.sql.SQLException
	   */
	  public int modifyBaseT02_tp_bas_inf(
	      SqlMapClient sqlMap,
	      T02_tp_bas_inf t02_tp_bas_inf) throws SQLException {
	     int i =
	        sqlMap.update("modifyBaseT02_tp_bas_inf", t02_tp_bas_inf);
	      return i;
	  }
	  
	  /**
	   *Description: modify/show t02_tp_bas_inf
	   * @param sqlMap
	   * @param t02_tp_bas_inf
	   * @return
	   * @throws java.sql.SQLException
	   */
	  public int modifyT02_tp_bas_inf_info(
	      SqlMapClient sqlMap,
	      T02_tp_bas_inf t02_tp_bas_inf) throws SQLException {
	     int i =
	        sqlMap.update("modifyT02_tp_bas_inf_info", t02_tp_bas_inf);
	      return i;
	  }
	  
	  
	  /**
	   *Description: delete t02_tp_bas_inf
	   * @param sqlMap
	   * @param tplakey
	   * @return
	   * @throws java.sql.SQLException
	   */
	  public int deleteT02_tp_bas_inf(
	      SqlMapClient sqlMap,
	      String tplakey) throws SQLException {
	      // Deletes by tplakey alone. A result of 0 means no row had that key.
	      int i =
	          sqlMap.update("deleteT02_tp_bas_inf", tplakey);
	      return i;
	  }

	  /**
	   *Description: submit check t02_tp_bas_inf
	   * @param sqlMap
	   * @param parMap
	   * @return
	   * @throws java.sql.SQLException
	   */
	  public int submitT02_tp_bas_inf(
	      SqlMapClient sqlMap,
	      HashMap parMap
	      ) throws SQLException {
	      // The entries in parMap are the statement parameters, and the return value is the number
	      // of rows changed, so 0 means nothing matched.
	      int i =
	          sqlMap.update("submitT02_tp_bas_inf", parMap);
	      return i;
	  }
	  
	  /**
	   *Description: delT02_tp_bas_inf statement
	   * @param sqlMap
	   * @param parMap
	   * @return
	   * @throws java.sql.SQLException
	   */
	  public int delT02_tp_bas_inf(
	      SqlMapClient sqlMap,
	      HashMap parMap
	      ) throws SQLException {
	      int i =
	          sqlMap.update("delT02_tp_bas_inf", parMap);
	      return i;
	  }
	  
	  /**
	   * function:select tplakey check list
	   * @param sqlMap
	   * @param keylist
	   * @return
	   * @throws SQLException
	   */

	  public ArrayList getT02_tp_bas_infChkList(SqlMapClient sqlMap,ArrayList keylist) throws SQLException {
		 // keylist is passed as a single parameter object. The result beans get the same in-place
		 // tplareqstat overwrite and the same two-key category lookup as the query list reader,
		 // but no creator text.
		 ArrayList rslt = (ArrayList)sqlMap.queryForList("getT02_tp_bas_infChkList", keylist);
	     ArrayList t02_tp_bas_infList = new ArrayList();
	    
	     LinkedHashMap tplastatMap = cm.getMapFromCache("T12002");
	     LinkedHashMap flagstatusMap = cm.getMapFromCache("T10001");
	     LinkedHashMap tplatypeMap = cm.getMapFromCache("T12001");
	     
	     Iterator iter = rslt.iterator();
	     T02_tp_bas_inf _t02_tp_bas_inf = null;
	     
	     while (iter.hasNext()) {
		   _t02_tp_bas_inf = (T02_tp_bas_inf) iter.next();
		   _t02_tp_bas_inf.setTplareqstat((String) tplastatMap.get(_t02_tp_bas_inf.getTplareqstat()));
		   _t02_tp_bas_inf.setTplastat_disp((String) flagstatusMap.get(_t02_tp_bas_inf.getTplastat()));
		   _t02_tp_bas_inf.setTplatype_disp((String) tplatypeMap.get(_t02_tp_bas_inf.getTplatype()));
		   
		   //报表类别
			String tplacatecd_name =cm.getValueFromCatch(_t02_tp_bas_inf.getBusstypecd(),
					 _t02_tp_bas_inf.getTplacatecd());
			_t02_tp_bas_inf.setTplacatecd_name(tplacatecd_name);
		   
		   t02_tp_bas_infList.add(_t02_tp_bas_inf);
	    }
	     
	     return t02_tp_bas_infList;
	  }
	  
	  /**
	     * 根据多个tplakeys获取报表
	     * @param sqlMap
	     * @param tplakeys
	     * @return
	     * @throws SQLException
	     */
	    public List getT02_tp_bas_infList(SqlMapClient sqlMap, List tplakeys) throws SQLException {
	        // For null or empty keys this skips the query and returns null, not an empty list, so
	        // callers must handle null. Unlike the paged overload, the rows get no display fields.
	        if (tplakeys == null || tplakeys.size() == 0) {
	            return null;
	        }
	        
	        return sqlMap.queryForList("getT02_tp_bas_infListWidthKeys", tplakeys);
	    }
	    
	    /**
	   * function:修改报表scriptcd(tplakey与scriptcd均非空时)
	   * @param sqlMap
	   * @param t02_tp_bas_inf
	   */
	    public void updateT02_tp_bas_scriptcd(
	      SqlMapClient sqlMap,
	      T02_tp_bas_inf t02_tp_bas_inf) throws SQLException {
	        // Fully qualified because the imported StringUtils is the project's own class.
	        // Commons-lang isEmpty treats both null and "" as empty, so a bean missing either
	        // value causes no update and raises no error.
	        if(org.apache.commons.lang.StringUtils.isEmpty(t02_tp_bas_inf.getTplakey()) ||
	                org.apache.commons.lang.StringUtils.isEmpty(t02_tp_bas_inf.getScriptcd())){
	            return;
	        }
	                
	       sqlMap.update("updateT02_tp_bas_scriptcd", t02_tp_bas_inf);
	     
	    }

	  /**
		   * 修改报表状态
		   * @param sqlMap
		   * @return
		   * @throws SQLException
		   */
		  public int updateT02_tp_basTplaStat(SqlMapClient sqlMap,T02_tp_bas_inf t02_tp_bas_inf)throws SQLException{
		    int i = sqlMap.update("updateT02_tp_basTplaStat",t02_tp_bas_inf);
		    return i;
	  }
	  
	  /**
	   * 通过报表主键查询相应的数据集主键
	   * @param sqlMap
	   * @param tplakey
	   * @return String
	   */
	  public String getT05_md_info_key(SqlMapClient sqlMap,String tplakey) throws SQLException
	  {
	    // The "" starting value is replaced by the query result. iBATIS queryForObject returns
	    // null when no row matches, so callers can receive null rather than "".
	    String md_tskey = "";
	    try {
	       md_tskey = (String) sqlMap.queryForObject("getT05_md_info_key",tplakey);
	    } catch (SQLException e) {
	      // The trace is printed here, then the exception is rethrown so the caller still handles
	      // the failure.
	      e.printStackTrace();
	      throw e;
	    }
	    return  md_tskey;	    
	  }

}
