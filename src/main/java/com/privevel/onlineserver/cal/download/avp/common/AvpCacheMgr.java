/*
 * Serves report template definitions, keyed by template key, from a shared cache, and builds them
 * from the database on a cache miss. loadAvpTplaDto gathers the template's base info, input
 * conditions, active queries and display columns through the injected DAOs and sqlMap. It also
 * derives the title and alignment lists for the result grid. The CatchManager, sqlMap and the four
 * DAOs must all be set through their setters before any lookup.
 */
package com.privevel.onlineserver.cal.download.avp.common;

import com.ibatis.sqlmap.client.SqlMapClient;
import com.privevel.common.jcs.onlinecache.CatchManager;
import com.privevel.onlineserver.cal.download.avp.dao.AvpTplaDto;
import com.privevel.onlineserver.cal.download.avp.dao.T02_tp_bas_infDAO;
import com.privevel.onlineserver.cal.download.avp.dao.T02_tp_disp_rstDAO;
import com.privevel.onlineserver.cal.download.avp.dao.T02_tp_exec_qryDAO;
import com.privevel.onlineserver.cal.download.avp.dao.T02_tp_in_parmDAO;
import com.privevel.onlineserver.cal.download.avp.dto.T02_tp_bas_inf;
import com.privevel.onlineserver.cal.download.avp.dto.T02_tp_disp_rst;
import com.privevel.onlineserver.cal.download.avp.dto.T02_tp_exec_qry;
import com.privevel.onlineserver.cal.download.avp.dto.T02_tp_in_parm;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.apache.commons.lang.StringEscapeUtils;

public class AvpCacheMgr {
	/**
	 * Every collaborator stays null until its setter is called; a lookup made before that fails
	 * with an exception.
	 */
	private CatchManager cm = null;
	private SqlMapClient sqlMap = null;
	private T02_tp_bas_infDAO t02_tp_bas_infDAO = null;
	private T02_tp_exec_qryDAO t02_tp_exec_qryDAO = null;
	private T02_tp_disp_rstDAO t02_tp_disp_rstDAO = null;
	private T02_tp_in_parmDAO t02_tp_in_parmDAO = null;
	
	
	
	/**
	 * The cache is read first; on a miss the template is loaded, stored, and then read back, so
	 * the caller always gets the instance the cache holds.
	 */
	public AvpTplaDto getAvpTplaDto(String tplakey) {
		Object retObj = null;
		
		retObj = cm.getObjectFromAVPCache(tplakey);
		if(retObj == null) {
			try {
				AvpTplaDto dto = loadAvpTplaDto(tplakey);
				cm.loadAVPCache(tplakey, dto);
				retObj = cm.getObjectFromAVPCache(tplakey);
			} catch (Exception e) {
				// Any failure during load or store is only printed, and the method then returns
				// whatever retObj holds, which is null if the read-back did not happen.
				e.printStackTrace();
			}
		}
		return (AvpTplaDto)retObj;
	}
	
	/**
	 * Reloads unconditionally and overwrites the cached entry, for use when the template rows have
	 * changed; nothing is returned and failures are only printed.
	 */
	public void syncAvpCache(String tplakey) {
		try {
			AvpTplaDto dto = loadAvpTplaDto(tplakey);
			cm.loadAVPCache(tplakey, dto);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Only SQLException is caught here, so any other exception from the DAOs or from the title
	 * loop goes to the caller, and both public callers catch Exception.
	 */
	private AvpTplaDto loadAvpTplaDto(String tplakey) {
		AvpTplaDto tplaDto = new AvpTplaDto();
		Iterator iter = null;
		
		try {
			// single table information
			T02_tp_bas_inf base_inf = t02_tp_bas_infDAO.getT02_tp_bas_infDisp(sqlMap, tplakey);
			tplaDto.setT02_tp_bas_inf(base_inf);
			
			// conds_list
			T02_tp_in_parm t02_tp_in_parm = new T02_tp_in_parm();
			t02_tp_in_parm.setTplakey(tplakey);
			ArrayList condList = t02_tp_in_parmDAO.getAvp_in_parmList(
							sqlMap, t02_tp_in_parm);
			tplaDto.setCondList(condList);
			
			// sqls
			T02_tp_exec_qry t02_tp_exec_qry = new T02_tp_exec_qry();
			t02_tp_exec_qry.setTplakey(tplakey);
			// Only queries with recstat "1" are loaded; ismainquery and execseq are set to null so
			// that they are not used as filters.
			t02_tp_exec_qry.setRecstat("1");
			t02_tp_exec_qry.setIsmainquery(null);
			t02_tp_exec_qry.setExecseq(null);
			
			ArrayList qryList = t02_tp_exec_qryDAO.getT02_tp_exec_qryList(
							sqlMap, t02_tp_exec_qry);
			tplaDto.setQryList(qryList);
			
			// display result and display title
			T02_tp_disp_rst t02_tp_disp_rst = new T02_tp_disp_rst();
			t02_tp_disp_rst.setTplakey(tplakey);
			ArrayList disList = t02_tp_disp_rstDAO.getT02_tp_disp_rstList(
							sqlMap, t02_tp_disp_rst);
			HashMap selColMap = t02_tp_disp_rstDAO.getSelColMap(sqlMap, t02_tp_disp_rst);
			ArrayList alignList = new ArrayList();
			ArrayList titleList = new ArrayList();
			// The display rows are stored before the select-column checks below, which ask tplaDto
			// about them.
			tplaDto.setDisList(disList);
			
			
			/**
			 * 根据select-column的类型决定第一列列标题是“序号”还是“全部”或“选择”.
			 * 2-全部;3-选择
			 */
			if(!tplaDto.existSelectColumn()) {
				// If a select column exists but its disptype is neither "2" nor "3", no first
				// title is added, while alignList still gets its first entry below.
				titleList.add("序号");
				
			} else if(tplaDto.getSelectColumn().getDisptype().equals("2")) {
				titleList.add("全部");
				
			} else if(tplaDto.getSelectColumn().getDisptype().equals("3")) {
				titleList.add("选择");
				
			} 
			
			/*
			 * 第一列的对齐方式
			 */
			alignList.add("1");
			iter = disList.iterator();
			while(iter.hasNext()) {
				t02_tp_disp_rst = (T02_tp_disp_rst)iter.next();
				// A column gets a title and an alignment only when isenable is not "0" and
				// disptype is "1"; for example a row named O'Brien with align "2" adds the title
				// O''Brien, since escapeSql doubles single quotes, and adds the alignment "2".
				if(!t02_tp_disp_rst.getIsenable().equals("0") && t02_tp_disp_rst.getDisptype().equals("1")) {
					titleList.add(StringEscapeUtils.escapeSql(t02_tp_disp_rst.getDispname()));
					alignList.add(t02_tp_disp_rst.getAlign());
				}
			}
			tplaDto.setAlignList(alignList);
			tplaDto.setTitleList(titleList);
			tplaDto.setSelColMap(selColMap);
			
			return tplaDto;
		} catch (SQLException e) {
			e.printStackTrace();
			// 加载失败不返回残缺的模板，以免被缓存
			tplaDto = null;
		}
		return tplaDto;
	}

	
	public SqlMapClient getSqlMap() {
		return sqlMap;
	}

	public void setSqlMap(SqlMapClient sqlMap) {
		this.sqlMap = sqlMap;
	}

	public T02_tp_bas_infDAO getT02_tp_bas_infDAO() {
		return t02_tp_bas_infDAO;
	}

	public void setT02_tp_bas_infDAO(T02_tp_bas_infDAO t02_tp_bas_infdao) {
		t02_tp_bas_infDAO = t02_tp_bas_infdao;
	}

	public T02_tp_disp_rstDAO getT02_tp_disp_rstDAO() {
		return t02_tp_disp_rstDAO;
	}

	public void setT02_tp_disp_rstDAO(T02_tp_disp_rstDAO t02_tp_disp_rstdao) {
		t02_tp_disp_rstDAO = t02_tp_disp_rstdao;
	}

	public T02_tp_exec_qryDAO getT02_tp_exec_qryDAO() {
		return t02_tp_exec_qryDAO;
	}

	public void setT02_tp_exec_qryDAO(T02_tp_exec_qryDAO t02_tp_exec_qrydao) {
		t02_tp_exec_qryDAO = t02_tp_exec_qrydao;
	}

	public T02_tp_in_parmDAO getT02_tp_in_parmDAO() {
		return t02_tp_in_parmDAO;
	}

	public void setT02_tp_in_parmDAO(T02_tp_in_parmDAO t02_tp_in_parmdao) {
		t02_tp_in_parmDAO = t02_tp_in_parmdao;
	}

	public CatchManager getCm() {
		return cm;
	}

	public void setCm(CatchManager cm) {
		this.cm = cm;
	}
}
