/*
 * Exports a template's query results as a zip of encrypted spreadsheet files, one file per page of
 * rows. execExport drives the run: getExcelData loads the query bean, the display-column
 * dictionary, the title row and the assembled SQL. Then, for each page between beginNo and endNo,
 * it queries rows, desensitizes them and converts them to display values. exportExcel renders each
 * page through a template and encrypts the file. All settings come from the task fact's parameter
 * map, and fields carry state between steps, so getExcelData must run before the page loop.
 */
package com.privevel.onlineserver.cal.download.impl;

import com.privevel.common.Template;
import com.privevel.common.context.ContextLoader;
import com.privevel.common.db.common.IDesensitize;
import com.privevel.common.db.results.I_DataChange;
import com.privevel.common.db.results.I_DatabaseQuery;
import com.privevel.common.encrypt.I_EncryptFile;
import com.privevel.common.jcs.onlinecache.CatchManager;
import com.privevel.common.properties.SysConfig;
import com.privevel.common.util.ZipUtils;
import com.privevel.onlineserver.cal.download.exportServiceImpl;
import com.privevel.onlineserver.dto.T18_online_task_fact;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.RandomStringUtils;
import org.apache.commons.lang.StringUtils;

public class AvpExportExecl  extends exportServiceImpl{
	/**
	 * The same list object is added as the first row of every page, so each page shares one title
	 * row.
	 */
	private List               titleList          = new ArrayList(); // 标题行
	/**
	 * Holds the display-column rows from t02_tp_disp_rst, each with extra *_disp labels. It drives
	 * the titles, desensitization and display conversion.
	 */
	private ArrayList          dicList = new ArrayList(); 
	/**
	 * Holds one map per main query row, each carrying the full SQL built from its fragments.
	 */
	private ArrayList          sqlList = new ArrayList(); 
	/**
	 * Rebuilt for each page as the title row followed by display rows. exportExcel reads it as the
	 * template's tag list.
	 */
	private ArrayList          allRsltList    = new ArrayList();  // 所有显示结果
	private I_DatabaseQuery   dbQuery;
	private ArrayList		  qryList = new ArrayList(); 
	private I_DataChange  dataChange = null;
	protected IDesensitize desensitize;
	private String zipName = "";
	/**
	 * Collects the encrypted file path of every page, so all of them can be zipped together at the
	 * end.
	 */
	private ArrayList zipList = new ArrayList();
	public  AvpExportExecl(T18_online_task_fact t18OnlineTaskFact){
		super(t18OnlineTaskFact);
	}			
	
	/**
	 *设置数据库查询接口，bean名称取自任务参数dbquery。
	 */
	private void setDatabaseQuery() {
		// Throws NullPointerException if the parameter map has no "dbquery" entry.
		this.dbQuery = (I_DatabaseQuery) ContextLoader.getBean(""
				+ this.t18_online_task_fact.getParamap().get("dbquery").toString());
	}
	@Override
	public void getExcelData() throws Exception{
		// The call order matters: setDiclist and setSqlList need dbQuery, and setTitleList reads
		// dicList, so it must follow setDiclist.
		desensitize = (IDesensitize) ContextLoader
				.getBean("desensitize");
		this.dataChange = (I_DataChange) ContextLoader
				.getBean("dataChange");
		setDatabaseQuery();
		setDiclist();
		setTitleList();
		setSqlList();
	}
	 
	/**
	 * 取得结果集的meta信息
	 */
	private void setDiclist() throws Exception {

		/*
		 * 字典表获得
		 */
		String dic_sql = "select dispcolkey,tplakey,dispname,datasrc,outcolkey,colaliascd,catecd,dictcd,outcont,iscdchg,align,dispstyle,isjump,dispseq,disptype,isenable,isdesensitization,desenlevel from t02_tp_disp_rst where tplakey = #tplakey# and outcolkey = #outcolkey#";
		// The "disquery_map" parameter supplies #tplakey# and #outcolkey#.
		ArrayList  dicList1 = dbQuery.queryList(dic_sql,
				(HashMap) this.t18_online_task_fact.getParamap().get("disquery_map"));
		ArrayList  t02_tp_disp_rstList = new ArrayList();
		// Both iscdMap and isenableMap read cache T10002, so the same code table labels both
		// flags.
		LinkedHashMap iscdMap = ((CatchManager) ContextLoader
				.getBean("catchManager")).getMapFromCache("T10002"); // 缓存添加
		LinkedHashMap categoryMap = ((CatchManager) ContextLoader
				.getBean("catchManager")).getMapFromCache("v00_category"); // 缓存添加
		LinkedHashMap disptypeMap = ((CatchManager) ContextLoader
				.getBean("catchManager")).getMapFromCache("T12301"); // 缓存添加
		LinkedHashMap isenableMap = ((CatchManager) ContextLoader
				.getBean("catchManager")).getMapFromCache("T10002"); // 缓存添加
		
		Iterator iter = dicList1.iterator();
		while (iter.hasNext()) {
			HashMap t02_tp_disp = (HashMap) iter.next();	
			// A code with no cache entry gets a null label.
			t02_tp_disp.put("iscdchg_disp", (String)iscdMap.get(t02_tp_disp.get("iscdchg")));
			t02_tp_disp.put("catecd_disp",(String)categoryMap.get(t02_tp_disp.get("catecd")));
			t02_tp_disp.put("disptype_disp",(String)disptypeMap.get(t02_tp_disp.get("disptype")));
			t02_tp_disp.put("isenable_disp",(String)isenableMap.get(t02_tp_disp.get("isenable")));
			
			t02_tp_disp_rstList.add(t02_tp_disp);			
		}
		
		this.dicList = t02_tp_disp_rstList;
	}
	
	/**
	 * 设置结果集的标题。
	 */
	private  void setTitleList() {
		this.titleList.add("序号"); // 添加序号列
		// A disptype of "2" adds a "全部" column and "3" adds a "选择" column. Any other value leaves
		// only the sequence column before the data titles.
		if ("2".equals(t18_online_task_fact.getParamap().get("disptype").toString())) {
			this.titleList.add("全部");
		}else if("3".equals(t18_online_task_fact.getParamap().get("disptype").toString())){
			this.titleList.add("选择");
		}
		Iterator iter = dicList.iterator();
		while (iter.hasNext()) {
			Map map = (HashMap) iter.next();
			// A column gets a title only when isenable is not "0" and its disptype is "1". A null
			// in either field throws NullPointerException.
			if (!"0".equals(map.get("isenable").toString())) {
				if ("1".equals(map.get("disptype").toString())){
					String dispname = map.get("dispname").toString(); // 显示名称
					titleList.add(dispname); 
				}
			}

		}
	}
	/**
	 * 获取要查询的sql语句
	 */
	private void setSqlList() throws Exception{
		CatchManager cm= (CatchManager) ContextLoader.getBean("catchManager");
		ArrayList list = new ArrayList();
		ArrayList sqlList1 = new ArrayList();
		//T02的主表查询语句
		String getT02_tp_exec_qryList="select execsqlkey,tplakey,execseq,ismainquery,recstat from t02_tp_exec_qry where tplakey = #tplakey# and recstat = #recstat# and ismainquery = #ismainquery# and execseq = #execseq# order by execseq";
		//T02的的从表查询语句
		String getT02_exec_rel_sql_by_tplakey="SELECT s.* FROM T02_TP_EXEC_QRY t , T02_TP_EXEC_QRY_SEQ s WHERE  t.EXECSQLKEY = s.EXECSQLKEY AND t.TPLAKEY=#tplakey# ORDER BY s.execsqlkey,s.seq";
		//得到T02的主表查询结果
		list = this.dbQuery.queryList(getT02_tp_exec_qryList, (HashMap)this.t18_online_task_fact.getParamap().get("t02_tp_exec_qry"));
		//用T02的tplakey构造从表查询参数
		HashMap param=new HashMap();
		// The fragment query is keyed only by tplakey, so it returns fragments for every main
		// query of the template.
		param.put("tplakey", this.t18_online_task_fact.getParamap().get("tplakey").toString());
		//得到T02的从表查询sql结果
		sqlList1 = this.dbQuery.queryList(getT02_exec_rel_sql_by_tplakey, param);
		LinkedHashMap flagMap = cm.getMapFromCache("T10002"); // 缓存添加
		Iterator iter = list.iterator();
		while (iter.hasNext()) {
			String sql = "";
			HashMap _t02_tp_exec_qry = (HashMap) iter.next();
			_t02_tp_exec_qry.put("ismainquery_disp", (String)flagMap.get(_t02_tp_exec_qry.get("ismainquery")));
			// Fragments whose execsqlkey matches are joined with no separator, in the returned
			// order (execsqlkey, then seq). For example, "select a " and "from t" become "select a
			// from t".
			for(int j=0;j<sqlList1.size();j++){
				HashMap temp = (HashMap)sqlList1.get(j);
				//将主表的execsqlkey与从表的execsqlkey进行比较，相同的将sql组装
				if(temp.get("execsqlkey").equals(_t02_tp_exec_qry.get("execsqlkey"))){
					sql += temp.get("execsql").toString();
				}
				
			}
			
			// A main query with no matching fragments gets an empty SQL string.
			_t02_tp_exec_qry.put("execsql", sql);
			this.sqlList.add(_t02_tp_exec_qry);
		}
	}
	
	@Override
	public String exportExcel() throws Exception {
		String exportFileName = null;
		HashMap exportBeans = null;
		String realName = "";
		
		Template templateBean = (Template) ContextLoader
				.getBean("template");
		
		// 生成Excel文件名
		String fileName ="model_"+ this.t18_online_task_fact.getParamap().get("tplakey").toString()+ "_" + RandomStringUtils.randomNumeric(6) + ".xls";
		
		// The value "1" selects the list-based template path that reads allRsltList.
		String hugeRsltFlag ="1";
		
		// 输出数据
		String templateFileName = "tpla.htm";
		String targetFileName = fileName;
		realName="realName";
		
		HashMap tagHash=new HashMap();
		// The template placeholder #tplaname# is replaced by the task's tplaname.
		tagHash.put("#tplaname#",	this.t18_online_task_fact.getParamap().get("tplaname").toString());

		// ---- 模板生成----
		if (StringUtils.trimToEmpty(hugeRsltFlag).equals("1")) {
			ArrayList tagList =  this.allRsltList;
			exportFileName = templateBean.makeFmtFileByTemplateForAVP(templateFileName, targetFileName, tagHash, tagList);
		} else {
			exportFileName = templateBean.makeFileByTemplateForAVP(
					templateFileName, exportBeans, targetFileName);
		}
		
		//引用加密接口
		I_EncryptFile ef = (I_EncryptFile) ContextLoader.getBean("encryptFile");
		String username = this.t18_online_task_fact.getParamap().get("username").toString();
		String tplakey = this.t18_online_task_fact.getParamap().get("tplakey").toString();
		// Encryption is keyed by username and tplakey. The path it returns is the one added to the
		// zip.
		exportFileName = ef.getEncryptFile(username, tplakey,exportFileName);
		return exportFileName;
	}

	@Override
	public void execExport() throws Exception {
		Template templateBean = (Template) ContextLoader
				.getBean("template"); 
		// The zip is named after the task key and placed in the template's target directory.
		zipName = templateBean.getTargetDirRelativeFilePath()+File.separator+this.t18_online_task_fact.getTaskkey().toString()+".zip";
		ZipUtils t = new ZipUtils();
		
		this.getExcelData();
		
		// Rows are paged from beginNo to endNo inclusive. For example, 1 to 250 with a page size
		// of 100 gives totalcount 250 and countnum 3.
		int beginNo = Integer.parseInt(this.t18_online_task_fact.getParamap().get("beginNo").toString());
		int endNo = Integer.parseInt(this.t18_online_task_fact.getParamap().get("endNo").toString());
		int totalcount = endNo - beginNo + 1;
		int percount = Integer.parseInt(SysConfig.getProperty("data.perpage"));
		// This is a ceiling division. A totalcount of 0 gives no pages and an empty zip, and a
		// page size of 0 throws ArithmeticException.
		int countnum = totalcount % percount == 0 ? totalcount / percount : totalcount / percount + 1;
	
		int start = beginNo;
		int end = beginNo;
		for (int i = 0; i < countnum; i++) {
			// Each page's bounds are recomputed from beginNo rather than carried over, so the
			// pages are 1–100, 101–200 and 201–250 in the example.
			start = beginNo;
			end = beginNo;
			this.allRsltList = new ArrayList();
			this.allRsltList.add(this.titleList);
			// The last page ends at endNo, so it may hold fewer than percount rows.
			if (i == countnum - 1) {
				start = start + i * percount;
				end = endNo;
			} else {
				start = start + i * percount;
				end = start + percount - 1;
			}
			// sort_cond is split on commas into sort columns, and start and end bound the rows
			// fetched for this page.
			this.qryList = this.dbQuery.querySortListByParamMap(this.sqlList,
					(HashMap) this.t18_online_task_fact.getParamap().get("inputVoMap"),this.t18_online_task_fact.getParamap().get("sort_cond").toString().split(","),start,end);
			
			// Masking runs before display conversion, so the exported values come from the
			// desensitized rows.
			desensitize.desensitizebymap(this.t18_online_task_fact.getParamap().get("userSecretLevel").toString(), this.dicList, this.qryList);
	        
			ArrayList disList = this.dataChange.getDispListOfList(this.dicList, this.qryList);
			
		    this.allRsltList.addAll(disList);
		    
			// exportExcel reads this.allRsltList, so that list must be filled for the current page
			// first.
			String exportFileName = this.exportExcel();
			
			zipList.add(exportFileName);
			
		}
		// The zip is built once, after every page file has been produced.
		t.zip(zipName, zipList, "");
	}

}
