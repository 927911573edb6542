/*
 * Reads and writes column-property rows through named iBATIS mapped statements, and every method
 * takes the SqlMapClient to use from its caller. The list query fills each row's flag, column-type
 * and is-code display fields. The single-row query resolves the target code to a category name
 * with a second query. The insert methods replace a missing target code with an empty string
 * before writing, and the list insert sends all rows in one JDBC batch; the other methods pass
 * their argument straight to a mapped statement and return its count or result.
 */
package com.privevel.onlineserver.cal.download.met.dao;

import com.ibatis.sqlmap.client.SqlMapClient;
import com.privevel.common.base.BaseDAO;
import com.privevel.onlineserver.cal.download.met.dto.T01_mt_col_pro;
import com.privevel.onlineserver.cal.download.met.dto.T01_mt_property;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class T01_mt_col_proDAO extends BaseDAO{
	public ArrayList getT01_mt_col_proList(SqlMapClient sqlMap,T01_mt_col_pro t01_mt_col_pro) throws SQLException{
		// Rows from the query are annotated in place, so the returned list holds the same objects
		// as the query result.
		ArrayList list=(ArrayList)sqlMap.queryForList("getT01_mt_col_proList",t01_mt_col_pro);
		ArrayList t01_mt_col_proList=new ArrayList();
		for(Iterator iter=list.iterator();iter.hasNext();){
			T01_mt_col_pro t01_mt_col_pro1=(T01_mt_col_pro)iter.next();
			// Each display field comes from cm.getValueFromCatch, given a code-type key (T10001
			// for flag, T10028 for column type, T10002 for is-code) and the row's raw code.
			t01_mt_col_pro1.setFlag_disp(cm.getValueFromCatch("T10001",t01_mt_col_pro1.getFlag()));
			t01_mt_col_pro1.setColtype_disp(cm.getValueFromCatch("T10028",t01_mt_col_pro1.getColtype()));
			t01_mt_col_pro1.setIscd_disp(cm.getValueFromCatch("T10002",t01_mt_col_pro1.getIscd()));
			t01_mt_col_proList.add(t01_mt_col_pro1);
		}
		return t01_mt_col_proList;
	}
	
	
	public T01_mt_col_pro getT01_mt_col_proDisp(SqlMapClient sqlMap,String colkey) throws SQLException{
		T01_mt_col_pro t01_mt_col_pro=(T01_mt_col_pro)sqlMap.queryForObject("getT01_mt_col_proDisp",colkey);
		// A missing row or a blank target code yields an empty key, which skips the category
		// lookup below. Because of this, the lookup never dereferences a null row, even though the
		// null row is only replaced afterwards.
		String key = t01_mt_col_pro==null ? "" : StringUtils.trimToEmpty(t01_mt_col_pro.getTargetcd());
		if(StringUtils.isNotEmpty(key)){
			// escape quotes since the key is embedded in a SQL literal
			String sql = new StringBuilder("select typename from v00_category where 1>0 and flag='1' and typekey='").append(StringUtils.replace(key, "'", "''")).append("' ").toString();
			// The SQL text itself is the parameter of getStringValue; for example, target code O'K
			// becomes typekey='O''K'. When no category matches, trimToEmpty turns the null result
			// into an empty display value.
			String tagertDisp = (String)sqlMap.queryForObject("getStringValue",sql);
			t01_mt_col_pro.setTargetcd_disp(StringUtils.trimToEmpty(tagertDisp));
		}
		
		// Callers never receive null: an absent row becomes an empty DTO.
		if(t01_mt_col_pro==null){
			t01_mt_col_pro=new T01_mt_col_pro();
		}
		return t01_mt_col_pro;
	}


	public int insertT01_mt_col_pro(SqlMapClient sqlMap,T01_mt_col_pro t01_mt_col_pro)throws SQLException{
		// defaultString turns a null target code into "", so the insert never writes null for it.
		t01_mt_col_pro.setTargetcd(StringUtils.defaultString(t01_mt_col_pro.getTargetcd()));
		int i=sqlMap.update("insertT01_mt_col_pro",t01_mt_col_pro);
		return i;
	}
	
	public int insertT01_mt_col_pro(SqlMapClient sqlMap,ArrayList<T01_mt_col_pro> t01_mt_col_proList)throws SQLException{
		int i=0;
		// Null or empty input returns 0 without opening a batch.
		if(t01_mt_col_proList==null||t01_mt_col_proList.size()==0){
			return i;
		}
		// Updates between startBatch and executeBatch are queued instead of being run one at a
		// time. executeBatch sends them together and returns the affected-row count.
		sqlMap.startBatch();
		for(Iterator iter=t01_mt_col_proList.iterator();iter.hasNext();){
			T01_mt_col_pro t01_mt_col_pro=(T01_mt_col_pro)iter.next();
			// isEmpty covers both null and "", so in practice only a null code is changed,
			// matching the single-row insert.
			if(StringUtils.isEmpty(t01_mt_col_pro.getTargetcd())){
				t01_mt_col_pro.setTargetcd("");
			}
			sqlMap.update("insertT01_mt_col_pro",t01_mt_col_pro);
		}
		
		i=sqlMap.executeBatch();
		return i;
	}
	
    
    public int insertT01_mt_col_pro2(SqlMapClient sqlMap,T01_mt_col_pro t01_mt_col_pro)throws SQLException{
		int i=sqlMap.update("insertT01_mt_col_pro2",t01_mt_col_pro);
		return i;
	}
    
	public int modifyT01_mt_col_pro(SqlMapClient sqlMap,T01_mt_col_pro t01_mt_col_pro)throws SQLException{
		int i=sqlMap.update("modifyT01_mt_col_pro",t01_mt_col_pro);
		return i;
	}

	public int modifyT01_mt_col_pro2(SqlMapClient sqlMap,T01_mt_col_pro t01_mt_col_pro)throws SQLException{
		int i=sqlMap.update("modifyT01_mt_col_pro2",t01_mt_col_pro);
		return i;
	}
	
	public int deleteT01_mt_col_pro(SqlMapClient sqlMap,ArrayList list) throws SQLException{
		// The whole list is passed as the single parameter object of the mapped statement.
		int i = sqlMap.update("deleteT01_mt_col_pro",list);
		return i;
	 }
	
	public int deleteT01_mt_col_proLogic(SqlMapClient sqlMap,ArrayList colkeyList) throws SQLException{
		int i =sqlMap.update("deleteT01_mt_col_proLogic",colkeyList);
		return i;
	  } 
	
	public int deleteT01_mt_col_proLogicWithTableKey(SqlMapClient sqlMap,String tablekey) throws SQLException{
		int i=sqlMap.update("deleteT01_mt_col_proLogicWithTableKey",tablekey);
		return i;
	 }
	
	public ArrayList<T01_mt_col_pro> getColumnListWithDBlinkAndTableType
	(SqlMapClient sqlMap,T01_mt_property t01_mt_property ) throws SQLException{
	    return (ArrayList<T01_mt_col_pro>)sqlMap.queryForList("getColumnListWithDBlinkAndTableType",t01_mt_property);
	}
	
	public Map getT01_mt_col_proMap(SqlMapClient sqlMap,String tablekey) throws SQLException{  
		// Returns one map entry per returned row, keyed by the colename column, with the colcname
		// column as the value.
		return sqlMap.queryForMap("getT01_mt_col_proMap",tablekey,"colename","colcname");
	}
	
	public int deleteT01_mt_col_proWithTableKey(SqlMapClient sqlMap,String tablekey) throws SQLException{
		int i = sqlMap.delete("deleteT01_mt_col_proWithTableKey", tablekey);
		return i;
	    }

}
