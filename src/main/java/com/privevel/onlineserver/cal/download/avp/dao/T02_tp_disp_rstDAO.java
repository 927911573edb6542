/*
 * Runs the iBATIS statements for T02_tp_disp_rst rows on a SqlMapClient supplied by each caller,
 * so transactions and call order stay with the caller. The two list readers decorate every row
 * with display labels looked up in maps from getMapFromCache. Other readers build a
 * dispcolkey-to-dispname map, fetch one row, read the max sequence, or return raw column-selection
 * data. Writers insert, modify, or delete by DTO, key list, tplakey or parameter map and return
 * the update count. No state is kept between calls apart from the inherited cm.
 */
package com.privevel.onlineserver.cal.download.avp.dao;

import com.ibatis.sqlmap.client.SqlMapClient;
import com.privevel.common.base.BaseDAO;
import com.privevel.onlineserver.cal.download.avp.dto.T02_tp_disp_rst;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * T02_tp_disp_rst 表的DAO 实现类
 */
public class T02_tp_disp_rstDAO extends BaseDAO {

   private static final long serialVersionUID = 7715672931803568013L;

   /**
    * 查询 T02_tp_disp_rst 表, 返回一列表
    * 
    * @param sqlMap
    * @return
    * @throws SQLException
    */
   public ArrayList getT02_tp_disp_rstList(SqlMapClient sqlMap, T02_tp_disp_rst t02_tp_disp_rst) throws SQLException {
	   
      ArrayList list = (ArrayList) sqlMap.queryForList("getT02_tp_disp_rstList", t02_tp_disp_rst);

      ArrayList t02_tp_disp_rstList = new ArrayList();
      // Each lookup map is fetched once before the loop, not once per row; the iscd and isenable
      // labels both come from the same T10002 map.
      LinkedHashMap iscdMap=cm.getMapFromCache("T10002");
      LinkedHashMap categoryMap=cm.getMapFromCache("v00_category");
      LinkedHashMap disptypeMap=cm.getMapFromCache("T12301");
      LinkedHashMap isenableMap=cm.getMapFromCache("T10002");
      Iterator iter=list.iterator();
      while(iter.hasNext()){
    	  T02_tp_disp_rst t02_tp_disp=(T02_tp_disp_rst)iter.next();
    	  // A code with no entry in its map yields null, so the matching *_disp field is set to
    	  // null rather than left unchanged.
    	  t02_tp_disp.setIscdchg_disp((String)iscdMap.get(t02_tp_disp.getIscdchg()));
    	  t02_tp_disp.setCatecd_disp((String)categoryMap.get(t02_tp_disp.getCatecd()));
    	  t02_tp_disp.setDisptype_disp((String)disptypeMap.get(t02_tp_disp.getDisptype()));
    	  t02_tp_disp.setIsenable_disp((String)isenableMap.get(t02_tp_disp.getIsenable()));
          // Rows are the query's own objects, changed in place and copied into the new list in
          // query order.
          t02_tp_disp_rstList.add(t02_tp_disp);
      }

      return t02_tp_disp_rstList;
   }
   
   /**
    * Same label decoration as getT02_tp_disp_rstList, but rows come from the
    * getT02_bz_tp_disp_rstList statement.
    */
   public ArrayList getT02_bz_tp_disp_rstList(SqlMapClient sqlMap, T02_tp_disp_rst t02_tp_disp_rst) throws SQLException {
	   
	      ArrayList list = (ArrayList) sqlMap.queryForList("getT02_bz_tp_disp_rstList", t02_tp_disp_rst);
	      ArrayList t02_tp_disp_rstList = new ArrayList();
	      LinkedHashMap iscdMap=cm.getMapFromCache("T10002");
	      LinkedHashMap categoryMap=cm.getMapFromCache("v00_category");
	      LinkedHashMap disptypeMap=cm.getMapFromCache("T12301");
	      LinkedHashMap isenableMap=cm.getMapFromCache("T10002");
	      Iterator iter=list.iterator();
	      while(iter.hasNext()){
	    	  T02_tp_disp_rst t02_tp_disp=(T02_tp_disp_rst)iter.next();
	    	  t02_tp_disp.setIscdchg_disp((String)iscdMap.get(t02_tp_disp.getIscdchg()));
	    	  t02_tp_disp.setCatecd_disp((String)categoryMap.get(t02_tp_disp.getCatecd()));
	    	  t02_tp_disp.setDisptype_disp((String)disptypeMap.get(t02_tp_disp.getDisptype()));
	    	  t02_tp_disp.setIsenable_disp((String)isenableMap.get(t02_tp_disp.getIsenable()));
	          t02_tp_disp_rstList.add(t02_tp_disp);
	      }
	      return t02_tp_disp_rstList;
	   }
   
   /**
    * Builds a lookup from dispcolkey, in its String.valueOf text form, to dispname for one
    * tplakey.
    */
   public HashMap getT02_tp_disp_rstMap(SqlMapClient sqlMap,String tplakey) throws SQLException {
      HashMap map=new HashMap();
      ArrayList list = (ArrayList) sqlMap.queryForList("getT02_tp_disp_rstHashMap", tplakey);
      if(list != null || list.size()>0){
          T02_tp_disp_rst t02_tp_disp_rst=null;
          Iterator iter=list.iterator();
          while(iter.hasNext()){
             t02_tp_disp_rst=(T02_tp_disp_rst)iter.next();
              // If two rows share a dispcolkey, the later row's dispname overwrites the earlier
              // one.
              map.put(String.valueOf(t02_tp_disp_rst.getDispcolkey()), t02_tp_disp_rst.getDispname());
          }
      } 
      return map  == null ? new HashMap(): map ;
   }

   /**
    * 查询一条记录 from T02_tp_disp_rst 表
    * 
    * @param sqlMap
    * @param dispcolkey
    *           : 字段Dispcolkey的值
    * @return T02_tp_disp_rst 实例化的对象
    * @throws SQLException
    */
   public T02_tp_disp_rst getT02_tp_disp_rstDisp(SqlMapClient sqlMap, String dispcolkey) throws SQLException {

      T02_tp_disp_rst t02_tp_disp_rst = (T02_tp_disp_rst) sqlMap.queryForObject("getT02_tp_disp_rstDisp", dispcolkey);

      // A missing row becomes an empty DTO, so callers get no null but must check its fields to
      // tell "not found" apart.
      if (t02_tp_disp_rst == null) {
         t02_tp_disp_rst = new T02_tp_disp_rst();
      }

      return t02_tp_disp_rst;
   }

   /**
    * 获取dispseq 最大值
    */
   public String getT02_tp_disp_rstMaxDispSeq(SqlMapClient sqlMap,String tplakey) throws SQLException {
      // The value is passed back as the mapped String; iBATIS returns null when the statement
      // yields no row.
      return (String) sqlMap.queryForObject("getT02_tp_disp_rstMaxDispSeq", tplakey);
   }

   /**
    * 向 T02_tp_disp_rst 表中插入一条记录
    * 
    * @param sqlMap
    * @param t02_tp_disp_rst
    * @return
    * @throws SQLException
    */
   public int insertT02_tp_disp_rst(SqlMapClient sqlMap, T02_tp_disp_rst t02_tp_disp_rst) throws SQLException {
      // The returned int is the update count reported by iBATIS.
      int i = sqlMap.update("insertT02_tp_disp_rst", t02_tp_disp_rst);
      return i;
   }

   /**
    * 获取字段选择信息 tpla的列, 返回一列表
    * 
    * @param sqlMap
    * @return
    * @throws SQLException
    */
   public ArrayList getSelColList(SqlMapClient sqlMap, T02_tp_disp_rst t02_tp_disp_rst) throws SQLException {

      // Returned as the query gives it, with no label decoration.
      ArrayList list = (ArrayList) sqlMap.queryForList("getTplaColSelList", t02_tp_disp_rst);

      return list;
   }

   /**
    * 修改 T02_tp_disp_rst 表中的一条记录
    * 
    * @param sqlMap
    * @param t02_tp_disp_rst
    *           :实例化的dto
    * @return
    * @throws SQLException
    */
   public int modifyT02_tp_disp_rst(SqlMapClient sqlMap, T02_tp_disp_rst t02_tp_disp_rst) throws SQLException {
      int i = sqlMap.update("modifyT02_tp_disp_rst", t02_tp_disp_rst);
      return i;
   }

   /**
    * 删除 T02_tp_disp_rst 表中一些记录
    * 
    * @param sqlMap
    * @param t02_tp_disp_rst
    *           :参数
    * @return
    * @throws SQLException
    */
   public int deleteT02_tp_disp_rst_sql(SqlMapClient sqlMap, T02_tp_disp_rst t02_tp_disp_rst) throws SQLException {
      int i = sqlMap.update("deleteT02_tp_disp_rst_sql", t02_tp_disp_rst);
      return i;
   }

   /**
    * 删除 T02_tp_disp_rst 表中一些记录
    * 
    * @param sqlMap
    * @param keyList
    *           : 主键列表
    * @return
    * @throws SQLException
    */
   public int deleteT02_tp_disp_rst(SqlMapClient sqlMap, ArrayList keyList) throws SQLException {
      // The whole key list is passed as one parameter object, so the mapped statement must iterate
      // it; this is one call, not one per key.
      int i = sqlMap.update("deleteT02_tp_disp_rst", keyList);
      return i;
   }
   
   
   public int deleteT02_tp_exec_rst(SqlMapClient sqlMap, ArrayList keyList) throws SQLException {
	      // Takes the same key-list parameter shape as deleteT02_tp_disp_rst but runs the
	      // deleteT02_tp_exec_rst_width_dispcolkey statement.
	      int i = sqlMap.update("deleteT02_tp_exec_rst_width_dispcolkey", keyList);
	      return i;
	 }
   
   /**
    * 删除 T02_tp_disp_rst 表中一些记录
    * 
    * @param sqlMap
    * @param tplakey
    *           : 字段Tplakey的值
    * @return
    * @throws SQLException
    */
   public int delT02_tp_disp_rst(SqlMapClient sqlMap, String tplakey) throws SQLException {
	      // This overload sends a single tplakey string to the deleteT02_tp_disp_rst_for_group
	      // statement; the HashMap overload below uses a different statement.
	      int i = sqlMap.update("deleteT02_tp_disp_rst_for_group", tplakey);
	      return i;
   }
   
   /**
    * 删除 T02_tp_disp_rst 表中一些记录
    * 
    * @param sqlMap
    * @param parMap
    *           : 参数
    * @return
    * @throws SQLException
    */
   public int delT02_tp_disp_rst(SqlMapClient sqlMap, HashMap parMap) throws SQLException {
	      int i = sqlMap.update("delT02_tp_disp_rst", parMap);
	      return i;
   }

   /**
    * 获取字段选择信息 tpla的列, 返回一Map
    * 
    * @param sqlMap
    * @return
    * @throws SQLException
    */
   @SuppressWarnings("unchecked")
   public HashMap getSelColMap(SqlMapClient sqlMap, T02_tp_disp_rst t02_tp_disp_rst) throws SQLException {

      // Each result row goes into the map under its COLALIASCD property, so rows with the same
      // COLALIASCD value collapse into one entry.
      HashMap map = (HashMap) sqlMap.queryForMap("getTplaColSel", t02_tp_disp_rst, "COLALIASCD");

      return map;
   }
   
   /**
   *按 tplakey 列表获取 T02_tp_disp_rst 表的记录
   */
   public List getT02_tp_disp_rstList(SqlMapClient sqlMap,List tplakeys) throws SQLException {
	  // A null or empty key list returns null, not an empty list, so callers must check for null.
	  if(tplakeys!=null&&tplakeys.size()!=0){
		   return sqlMap.queryForList("getT02_tp_disp_rstListWidthTplaKeys", tplakeys);
	  }else{
		  return null;
	  }
      
   }
   
   // 未指定 tplakey 时视为已存在
   public boolean existSelectType(SqlMapClient sqlMap,T02_tp_disp_rst t02_tp_disp_rst) throws SQLException {
	// StringUtils.isEmpty is true for both null and "", so a null DTO or a blank tplakey skips the
	// query and falls through to return true.
	if(t02_tp_disp_rst != null && (!StringUtils.isEmpty(t02_tp_disp_rst.getTplakey()))){
		Integer count = (Integer) sqlMap.queryForObject("existSelectType", t02_tp_disp_rst);
		// A count of 0 gives false; any positive count, for example 3, gives true.
		if(count > 0){
			return true;
		}else{
			return false;
		}	 
	}
	return true;
 }
   
   /**
    * Returns the update count directly.
    */
   public int delT02_tp_disp_rstBytplakey(SqlMapClient sqlMap,String tplakey) throws SQLException {
	   
	   return sqlMap.update("delT02_tp_disp_rstBytplakey", tplakey);
   }
   
}
