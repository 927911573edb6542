/*
 * Reads and writes alert records by running named iBATIS statements through the SqlMapClient that
 * each method receives, so the DAO keeps no connection or session of its own. Most list and
 * single-record reads pass each returned T68_alert through covertDto, which looks up code values
 * in cached code tables and sets the matching display fields in place. The statistics read instead
 * builds a SELECT and GROUP BY text from the DTO's granularity, time range and organ key, stores
 * both on the DTO, and then runs a mapped statement with it. Insert, update and delete methods
 * return the row count from update().
 */
package com.privevel.onlineserver.cal.download.fdp.dao;

import com.ibatis.sqlmap.client.SqlMapClient;
import com.privevel.common.base.BaseDAO;
import com.privevel.onlineserver.cal.download.fdp.dto.T68_alert;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class T68_alertDAO extends BaseDAO{
	
	/**
	 * The caller chooses the statement id. iStartRec is the number of rows to skip and iPageSize
	 * is the most rows to return. covertDto changes each row in place, so the returned list
	 * already holds the converted objects.
	 */
	public ArrayList getT68_alertList(SqlMapClient __sqlmap, String __sqlMapId, T68_alert __t68_alert, int iStartRec, int iPageSize) throws SQLException {
		ArrayList list = (ArrayList)  __sqlmap.queryForList(__sqlMapId, __t68_alert, iStartRec, iPageSize);
		Iterator iter = list.iterator();
		while (iter.hasNext()) {
			T68_alert _tmp = (T68_alert) iter.next();
			covertDto(_tmp);
		}

		return list;
	}
	
	public ArrayList getT68_alertList(SqlMapClient __sqlmap, T68_alert __t68_alert) throws SQLException {
		ArrayList list = (ArrayList) __sqlmap.queryForList("getT68_alertList", __t68_alert);
		Iterator iter = list.iterator();
		while (iter.hasNext()) {
			T68_alert _tmp = (T68_alert) iter.next();
			covertDto(_tmp);
		}
		return list;
	}

	public ArrayList getT68_alertListFromValidateRule(SqlMapClient __sqlmap, T68_alert __t68_alert) throws SQLException {
		ArrayList list = (ArrayList) __sqlmap.queryForList("getT68_alertListFromValidateRule", __t68_alert);
		Iterator iter = list.iterator();
		while (iter.hasNext()) {
			T68_alert _tmp = (T68_alert) iter.next();
			covertDto(_tmp);
		}
		return list;
	}
	
	/**
	 * The SQL is built by string concatenation, and getGranularity, getStarttime, getEndtime and
	 * getOrgankey must not be null, because .equals is called on each one. With granularity "3",
	 * starttime "S", an empty endtime and a non-empty organkey, sql becomes "select rulekey,statm
	 * as alertdt,organkey,count(*) as alertkey from t68_alert t1 where 1>0  and statm >= 'S'" and
	 * group becomes " group by rulekey,statm,organkey". Any other granularity adds no date column
	 * and no time filter.
	 */
	public ArrayList getT68_alert_statisList(SqlMapClient __sqlmap,T68_alert __t68_alert)
			throws SQLException {
		String sql = "select rulekey";
		String group = " group by rulekey";
		// The always-true "1>0" lets every later filter start with " and", whatever is added.
		String where = " where 1>0 ";
		// granularity picks the date column: day (""/"1"), month ("3"), season ("5"), year ("7")
		if (__t68_alert.getGranularity().equals("")
				|| __t68_alert.getGranularity().equals("1")) {
			// The day level selects and groups on alertdt, but its time range below filters on
			// datedt.
			sql += ",alertdt";
			group += ",alertdt";
			if (!__t68_alert.getStarttime().equals("")) {
				where += " and datedt >= '"+ escapeSql(__t68_alert.getStarttime()) + "'";
			}
			if (!__t68_alert.getEndtime().equals("")) {
				where += " and datedt <= '"+ escapeSql(__t68_alert.getEndtime()) + "'";
			}
		} else if (__t68_alert.getGranularity().equals("3")) {
			// The month, season and year columns are aliased to alertdt, so every granularity
			// fills the same result field.
			sql += ",statm as alertdt";
			group += ",statm";
			if (!__t68_alert.getStarttime().equals("")) {
				where += " and statm >= '"+ escapeSql(__t68_alert.getStarttime()) + "'";
			}
			if (!__t68_alert.getEndtime().equals("")) {
				where += " and statm <= '"+ escapeSql(__t68_alert.getEndtime()) + "'";
			}
		} else if (__t68_alert.getGranularity().equals("5")) {
			sql += ",stats as alertdt";
			group += ",stats";
			if (!__t68_alert.getStarttime().equals("")) {
				where += " and stats >= '"+ escapeSql(__t68_alert.getStarttime()) + "'";
			}
			if (!__t68_alert.getEndtime().equals("")) {
				where += " and stats <= '"	+ escapeSql(__t68_alert.getEndtime()) + "'";
			}
		} else if (__t68_alert.getGranularity().equals("7")) {
			sql += ",staty as alertdt";
			group += ",staty";
			if (!__t68_alert.getStarttime().equals("")) {
				where += " and staty >= '"	+ escapeSql(__t68_alert.getStarttime()) + "'";
			}
			if (!__t68_alert.getEndtime().equals("")) {
				where += " and staty <= '"+ escapeSql(__t68_alert.getEndtime()) + "'";
			}
		}
		// Only whether the organ key is empty matters here; its value is not used as a filter. It
		// only adds organkey to the selected and grouped columns.
		if (!__t68_alert.getOrgankey().equals("")) {
			sql += ",organkey";
			group += ",organkey";
		}
		// The per-group count is aliased to alertkey, so the count comes back in that field of the
		// result rows.
		sql += ",count(*) as alertkey from t68_alert t1";
		sql+=where;
		// The WHERE text is joined onto sql, but the GROUP BY text is kept apart and handed over
		// only through setGroup.
		__t68_alert.setSql(sql);
		__t68_alert.setGroup(group);
		ArrayList list = (ArrayList) __sqlmap.queryForList("getT68_alert_statisList", __t68_alert);
		return list;
	}

	// doubles single quotes so a value stays inside its SQL string literal
	private static String escapeSql(String value) {
		return value.replace("'", "''");
	}
	
	public T68_alert getT68_alertDisp(SqlMapClient __sqlmap, String __alertkey) throws SQLException {
		T68_alert vo = (T68_alert) __sqlmap.queryForObject("getT68_alertDisp", __alertkey);
		// If no row matches, an empty DTO is returned instead of null. It still passes through
		// covertDto, so its lookups use null codes and leave the display fields null.
		if (vo == null) {
			vo = new T68_alert();
		}
		vo = covertDto(vo);
		return vo;
	}
	public T68_alert getT68_alertDisp1(SqlMapClient __sqlmap, String __alertkey) throws SQLException {
		// Unlike getT68_alertDisp, this does not run covertDto, so the display fields stay as the
		// statement fills them.
		T68_alert vo = (T68_alert) __sqlmap.queryForObject("getT68_alertDisp1", __alertkey);
		if (vo == null) {
			vo = new T68_alert();
		}
		return vo;
	}
	public ArrayList getT68_alertListByKey(SqlMapClient __sqlmap, T68_alert __t68_alert) throws SQLException{
		
		ArrayList list = (ArrayList) __sqlmap.queryForList("getT68_alertListByAlertKey", __t68_alert);
		Iterator iter = list.iterator();
		while (iter.hasNext()) {
			T68_alert _tmp = (T68_alert) iter.next();
			covertDto(_tmp);
		}

		return list;
	}
	


	public int insertT68_alert(SqlMapClient __sqlmap, T68_alert __t68_alert) throws SQLException {
		int iResult = __sqlmap.update("insertT68_alert", __t68_alert);
		return iResult;
	}

	public int insertT03_postscript(SqlMapClient __sqlmap, T68_alert __t68_alert) throws SQLException {
		int iResult = __sqlmap.update("insertT03_postscript", __t68_alert);
		return iResult;
	}


	public int modifyT68_alert(SqlMapClient __sqlmap, T68_alert __t68_alert) throws SQLException {
		int iResult = __sqlmap.update("modifyT68_alert", __t68_alert);
		return iResult;
	}

	
	public int modifyT68_alertIsread(SqlMapClient __sqlmap, String __alertkey) throws SQLException {
		int iResult = __sqlmap.update("modifyT68_alertIsread", __alertkey);
		return iResult;
	}
	
	
	public int updateT68_alertDealFlag(SqlMapClient __sqlmap, T68_alert __t68_alert ) throws SQLException{
	int result =	__sqlmap.update("updateT68_alertDealFlag", __t68_alert);
	return result;
	}
	 
	
	
	public int deleteT68_alert(SqlMapClient __sqlmap, String __alertkey) throws SQLException {
		int iResult = __sqlmap.update("deleteT68_alert", __alertkey);
		return iResult;
	}
	public int deleteT68_alertAll(SqlMapClient __sqlmap,T68_alert __t68_alert) throws SQLException {
		int iResult = __sqlmap.update("deleteT68_alertAll", __t68_alert);
		return iResult;
	}

	public HashMap alert_assignMap(SqlMapClient __sqlmap, T68_alert __t68_alert) throws SQLException {
		// Each result row adds one entry, with the selectdisposerkey column as the key and the
		// selectdisposername column as the value.
		HashMap map = (HashMap) __sqlmap.queryForMap("alert_assignMap", __t68_alert, "selectdisposerkey","selectdisposername");
		if (map == null) {
			map = new HashMap<String, String>();
		}
		return map;
	}
	
	public T68_alert getT68_alertsequce(SqlMapClient __sqlmap, T68_alert __t68_alert) throws SQLException {
		T68_alert vo = (T68_alert) __sqlmap.queryForObject("getT68_alertsequce", __t68_alert);
		if (vo == null) {
			vo = new T68_alert();
		}
		return vo;
	}
	
	public int updateT68_sequence(SqlMapClient __sqlmap, T68_alert __t68_alert) throws SQLException {
		int iResult = __sqlmap.update("updateT68_sequence", __t68_alert);
		return iResult;
	}
	
	public int insertT68_sequence(SqlMapClient __sqlmap, T68_alert __t68_alert) throws SQLException {
		int iResult = __sqlmap.update("insertT68_sequence", __t68_alert);
		return iResult;
	}
	
	public ArrayList getT68_RelativeAlertList(SqlMapClient __sqlmap, T68_alert __t68_alert) throws SQLException {
		ArrayList list = (ArrayList) __sqlmap.queryForList("getT68_RelativeAlertList", __t68_alert);
		// If the query returns null, an empty list is used, so the loop and the caller always get
		// a list.
		if(list == null){
			list = new ArrayList();
		}
		Iterator iter = list.iterator();
		while (iter.hasNext()) {
			T68_alert _tmp = (T68_alert) iter.next();
			covertDto(_tmp);
		}
		return list;
	}
	
	public ArrayList getT68_AlertListByRtetkey(SqlMapClient __sqlmap, T68_alert __t68_alert) throws SQLException {
		ArrayList list = (ArrayList) __sqlmap.queryForList("getT68_AlertListByRtetkey", __t68_alert);
		if(list == null){
			list = new ArrayList();
		}
		Iterator iter = list.iterator();
		while (iter.hasNext()) {
			T68_alert _tmp = (T68_alert) iter.next();
			covertDto(_tmp);
		}

		return list;
	}
	
	public ArrayList getT68_AlertSearchStatisticList(SqlMapClient __sqlmap, T68_alert __t68_alert) throws SQLException {
		// Statistic rows are returned without covertDto, so they carry no display labels.
		ArrayList list = (ArrayList) __sqlmap.queryForList("getT68_AlertSearchStatisticList", __t68_alert);
		if(list == null){
			list = new ArrayList();
		}
		return list;
	}
	
	public ArrayList getT68_AlertSearchStatisticList2(SqlMapClient __sqlmap, T68_alert __t68_alert) throws SQLException {
		ArrayList list = (ArrayList) __sqlmap.queryForList("getT68_AlertSearchStatisticList2", __t68_alert);
		if(list == null){
			list = new ArrayList();
		}
		return list;
	}

	@SuppressWarnings("unchecked")
	public Map getRtetkeyMap(SqlMapClient sqlMap, T68_alert t68_alert) throws SQLException {
		ArrayList list = (ArrayList) sqlMap.queryForList("getRtetkeyMap", t68_alert);
		// Only the first row is returned as a map. If there are no rows, an empty LinkedHashMap is
		// returned instead.
		if(list!=null && list.size()>=1){
			return (Map)list.get(0);
		}else{
			return new LinkedHashMap<String, String>();
		}
	}
	
	/**
	 * 获得相关指标告警总条数
	 */
	public int getT68_RelativeAlertCount(SqlMapClient __sqlmap, T68_alert __t68_alert) throws SQLException {
		// The Integer is auto-unboxed on return, so a null query result throws
		// NullPointerException.
		Integer iCount = (Integer) __sqlmap.queryForObject("getT68_RelativeAlertCount", __t68_alert);
		return iCount;
	}
	
	/**
	 * 获得告警总条数
	 */
	public int getT68_alertListCount(SqlMapClient __sqlmap, T68_alert t68_alert) throws SQLException {
		Integer iCount = (Integer) __sqlmap.queryForObject("getT68_alertListCount", t68_alert);
		return iCount;
	}
	// fills the display fields from the cached code tables
	private T68_alert covertDto(T68_alert o) {
		// All six code tables are fetched again for every row converted. A code that is missing
		// from its table gives null for that display field.
		LinkedHashMap dealflag = cm.getMapFromCache("T13009");
		LinkedHashMap risklev = cm.getMapFromCache("T13006");
		LinkedHashMap organkey = cm.getMapFromCache("t00_organ");
		LinkedHashMap usermap = cm.getMapFromCache("t00_user");
		LinkedHashMap isdisplay = cm.getMapFromCache("T10002");
		LinkedHashMap granularity= cm.getMapFromCache("T10005");
		o.setDealflag_disp((String) dealflag.get(o.getDealflag()));
		// Unlike the other fields, isdisplay is overwritten with its own label, so after
		// conversion the field holds the label, not the code.
		o.setIsdisplay((String) isdisplay.get(o.getIsdisplay()));
		o.setOrgankey_disp((String) organkey.get(o.getOrgankey()));
		o.setRisklev_disp((String) risklev.get(o.getRisklev()));
		o.setCurrdisposer_disp((String) usermap.get(o.getCurrdisposer()));
		o.setGranularity_disp((String) granularity.get(o.getGranularity()));
		// The task source "AUTO" is shown as it is. Any other value is taken as a user key and
		// replaced with that user's entry from the t00_user table.
		if("AUTO".equals(o.getTasksource())){
			o.setTasksource_disp(o.getTasksource());
		}else{
			o.setTasksource_disp((String) usermap.get(o.getTasksource()));
		}
		return o;
	}

}
