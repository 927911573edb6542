/*
 * Reads and writes T02_tp_in_parm rows through iBATIS statements on a SqlMapClient supplied by the
 * caller. The main list reader decorates each row with labels from maps returned by
 * getMapFromCache. Its targetcde label is looked up in up to three maps in a fixed order, and the
 * first non-empty label wins. The other readers return raw query results, an empty DTO in place of
 * a missing row, or the max display sequence. The writers return iBATIS update counts.
 */
package com.privevel.onlineserver.cal.download.avp.dao;

import com.ibatis.sqlmap.client.SqlMapClient;
import com.privevel.common.base.BaseDAO;
import com.privevel.onlineserver.cal.download.avp.dto.T02_tp_in_parm;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * T02_tp_in_parm 表的DAO 实现类
 */
public class T02_tp_in_parmDAO extends BaseDAO {

   /**
    * 查询 T02_tp_in_parm 表, 返回一列表
    * 
    * @param sqlMap
    * @return
    * @throws SQLException
    */
   
   public ArrayList getT02_tp_in_parmList(SqlMapClient sqlMap,T02_tp_in_parm t02_tp_in_parm) throws SQLException {
   
      ArrayList list = (ArrayList) sqlMap.queryForList("getT02_tp_in_parmList",t02_tp_in_parm);
      ArrayList t02_tp_in_parmList=new ArrayList();
      // All five lookup maps are fetched once before the loop.
      LinkedHashMap isnessMap=cm.getMapFromCache("T10002");
      LinkedHashMap parmtype=cm.getMapFromCache("T12004");
      LinkedHashMap treetype=cm.getMapFromCache("t00_tree");
      LinkedHashMap localetype=cm.getMapFromCache("t00_jcs_location");
      LinkedHashMap catetype=cm.getMapFromCache("v00_category");
      Iterator iter=list.iterator();
      while(iter.hasNext()){
    	  T02_tp_in_parm _t02_tp_in_parm=(T02_tp_in_parm)iter.next();
    	  _t02_tp_in_parm.setIsness_disp((String)isnessMap.get(_t02_tp_in_parm.getIsness()));
    	  _t02_tp_in_parm.setParmtype_disp((String)parmtype.get(_t02_tp_in_parm.getParmtype()));
    	  // When targetcde is null, targetcde_disp is not set here and keeps whatever value the
    	  // query gave it.
    	  if(_t02_tp_in_parm.getTargetcde()!=null){
    		 // A label missing from the category map is turned into "" so that the equals checks
    		 // below cannot hit null.
    		 String targetcde_disp=(String)catetype.get(_t02_tp_in_parm.getTargetcde())==null?"":(String)catetype.get(_t02_tp_in_parm.getTargetcde());
    		 if(targetcde_disp.equals("")){
    			 // The location map is tried only when the category lookup gave "". A label stored
    			 // as "" also falls through to the next map.
    			 targetcde_disp=(String)localetype.get(_t02_tp_in_parm.getTargetcde())==null?"":(String)localetype.get(_t02_tp_in_parm.getTargetcde());
    		 }
    		 if(targetcde_disp.equals("")){
    			 // The tree map is the last fallback. For example, a code absent from the category
    			 // map but present in the location map takes the location label; a code absent
    			 // from all three ends as "".
    			 targetcde_disp=(String)treetype.get(_t02_tp_in_parm.getTargetcde())==null?"":(String)treetype.get(_t02_tp_in_parm.getTargetcde());
    		 }
    		 _t02_tp_in_parm.setTargetcde_disp(targetcde_disp);
    	  }
    	  t02_tp_in_parmList.add(_t02_tp_in_parm);
      }
      
      return t02_tp_in_parmList;
   }

   
   //查询系统参数类型表 for 选择参数传入值 from T02_sys_in_val 表
  
   public ArrayList getT02_sys_in_valList(SqlMapClient sqlMap,Integer sysinparmkey) throws SQLException {
   
	  ArrayList list = (ArrayList) sqlMap.queryForList("getT02_sys_in_valDis", sysinparmkey);
      ArrayList t02_sys_in_valList=new ArrayList();
      
      // The query result is returned as is, with no label decoration.
      return list;
   }
   
   /**
    * Returned undecorated, unlike getT02_tp_in_parmList.
    */
   public ArrayList getAvp_in_parmList(SqlMapClient sqlMap,T02_tp_in_parm t02_tp_in_parm) throws SQLException {
	   
	      ArrayList list = (ArrayList) sqlMap.queryForList("getAvp_in_parmList",t02_tp_in_parm);
	      
	      return list;
	   }

   /**
    * 查询一条记录 from T02_tp_in_parm 表
    * 
    * @param sqlMap
    * @param parmkey
    *           : 字段Parmkey的值
    * @return T02_tp_in_parm 实例化的对象
    * @throws SQLException
    */
   public T02_tp_in_parm getT02_tp_in_parmDisp(SqlMapClient sqlMap, String parmkey) throws SQLException {

      T02_tp_in_parm t02_tp_in_parm = (T02_tp_in_parm) sqlMap.queryForObject("getT02_tp_in_parmDisp", parmkey);

      // A missing row becomes a new empty DTO rather than null.
      if (t02_tp_in_parm == null) {
         t02_tp_in_parm = new T02_tp_in_parm();
      }

      return t02_tp_in_parm;
   }

   /**
    * 向 T02_tp_in_parm 表中插入一条记录
    * 
    * @param sqlMap
    * @param t02_tp_in_parm
    * @return
    * @throws SQLException
    */
   public int insertT02_tp_in_parm(SqlMapClient sqlMap, T02_tp_in_parm t02_tp_in_parm) throws SQLException {
      // The returned int is the iBATIS update count.
      int i = sqlMap.update("insertT02_tp_in_parm", t02_tp_in_parm);
      return i;
   }

   /**
    * 修改 T02_tp_in_parm 表中的一条记录
    * 
    * @param sqlMap
    * @param t02_tp_in_parm
    *           :实例化的dto
    * @return
    * @throws SQLException
    */
   public int modifyT02_tp_in_parm(SqlMapClient sqlMap, T02_tp_in_parm t02_tp_in_parm) throws SQLException {
      int i = sqlMap.update("modifyT02_tp_in_parm", t02_tp_in_parm);
      return i;
   }

   /**
    * 删除 T02_tp_in_parm 表中一些记录
    * 
    * @param sqlMap
    * @param keyList
    *           : 主键列表
    * @return
    * @throws SQLException
    */
   public int deleteT02_tp_in_parm(SqlMapClient sqlMap, ArrayList keyList) throws SQLException {
      // The key list goes to the statement as one parameter object, in a single call.
      int i = sqlMap.update("deleteT02_tp_in_parm", keyList);
      return i;
   }
   
   /**
   *按 tplakey 列表获取 T02_tp_in_parm 表的记录
   */
   public List getT02_tp_in_parmList(SqlMapClient sqlMap,List tplakeys) throws SQLException {
	  // A null or empty key list returns null, not an empty list.
	  if(tplakeys!=null&&tplakeys.size()!=0){
		  return sqlMap.queryForList("getT02_tp_in_parmListWidthTylaKeys", tplakeys);
	  }else{
		  return null;
	  }
   }
   
   public String getT02_tp_in_parmMaxDispSeq(SqlMapClient sqlMap,String tplakey) throws SQLException {
	      // Returns null when the statement yields no row.
	      return (String)sqlMap.queryForObject("getT02_tp_in_parmMaxDispSeq", tplakey);
   }
   
}
