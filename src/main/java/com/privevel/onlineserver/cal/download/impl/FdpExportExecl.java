/*
 * Builds an alert export workbook. execExport first loads the alerts that match the task's request
 * parameters into the t68_alertList field. exportExcel then fills a summary sheet from a template
 * and, when alerts exist and a file was produced, reopens that file to add detail sheets. The
 * t68_alert filter object is shared state: sett68_alertList fills its criteria, and exportExcel
 * adds the distinct rule keys before passing it to exportAlertDetail. Detail rows are fetched per
 * entity kind through cached template query definitions, mapped to display values, tagged with
 * their alert key, grouped by template key, and split into sheets of a configured maximum size.
 */
package com.privevel.onlineserver.cal.download.impl;

import com.ibatis.sqlmap.client.SqlMapClient;
import com.privevel.common.Template;
import com.privevel.common.context.ContextLoader;
import com.privevel.common.db.results.I_DatabaseQuery;
import com.privevel.common.jcs.onlinecache.CatchManager;
import com.privevel.common.properties.SysConfig;
import com.privevel.onlineserver.cal.download.avp.common.AvpCacheMgr;
import com.privevel.onlineserver.cal.download.avp.dao.AvpTplaDto;
import com.privevel.onlineserver.cal.download.avp.dto.T02_tp_disp_rst;
import com.privevel.onlineserver.cal.download.exportServiceImpl;
import com.privevel.onlineserver.cal.download.fdp.dao.T03_entity_kindDAO;
import com.privevel.onlineserver.cal.download.fdp.dao.T68_alertDAO;
import com.privevel.onlineserver.cal.download.fdp.dto.T03_entity_kind;
import com.privevel.onlineserver.cal.download.fdp.dto.T68_alert;
import com.privevel.onlineserver.dto.T18_online_task_fact;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

public class FdpExportExecl extends exportServiceImpl{

    /**
     * Alerts shared between getExcelData and exportExcel; it stays empty until sett68_alertList
     * replaces it with the DAO result.
     */
    private ArrayList<T68_alert> t68_alertList = new ArrayList<T68_alert>();
	
	/**
	 * Filter reused across calls: sett68_alertList sets its criteria, and exportExcel later adds
	 * the rule key list before exportAlertDetail queries with it.
	 */
	private T68_alert t68_alert = new T68_alert();


	public FdpExportExecl(T18_online_task_fact t18_online_task_fact) {
		super(t18_online_task_fact);
	}

	/**
	 * Copies eleven request parameters into the shared filter, then runs the alert query.
	 */
	private void sett68_alertList() throws Exception{
		SqlMapClient sqlMap = (SqlMapClient)ContextLoader.getBean("sqlMapClient");
		T68_alertDAO t68_alertDAO = (T68_alertDAO)ContextLoader.getBean("t68_alertDAO");
		// Every parameter is read with toString, so if the parameter map returns null for any of
		// these keys, a NullPointerException is thrown before the query runs.
		String rulekey = t18_online_task_fact.getParamap().get("rulekey").toString();//规则编码
		String alertkey = t18_online_task_fact.getParamap().get("alertkey").toString();//预警编号
		String organkey = t18_online_task_fact.getParamap().get("organkey").toString();//经办行
		String dealflag = t18_online_task_fact.getParamap().get("dealflag").toString();//状态
		String risklev = t18_online_task_fact.getParamap().get("risklev").toString();//风险度
		String sortfield = t18_online_task_fact.getParamap().get("sortfield").toString();;
		String sorttype = t18_online_task_fact.getParamap().get("sorttype").toString();
		String currdisposer = t18_online_task_fact.getParamap().get("username").toString();//当前处理人
		String starttime = t18_online_task_fact.getParamap().get("starttime").toString();//开始时间
		String endtime = t18_online_task_fact.getParamap().get("endtime").toString();//结束时间
		String tasksource = t18_online_task_fact.getParamap().get("tasksource").toString();//任务来源
		t68_alert.setRulekey(rulekey);
		t68_alert.setAlertkey(alertkey);
		t68_alert.setOrgankey(organkey);
		t68_alert.setDealflag(dealflag);
		t68_alert.setRisklev(risklev);
		t68_alert.setSortfield(sortfield);
		t68_alert.setSorttype(sorttype);
		t68_alert.setCurrdisposer(currdisposer);
		t68_alert.setStarttime(starttime);
		t68_alert.setEndtime(endtime);
		t68_alert.setTasksource(tasksource);
		
		// The same Integer.MIN_VALUE / Integer.MAX_VALUE bound pair is also passed to queryList in
		// exportAlertDetail.
		t68_alertList = t68_alertDAO.getT68_alertList(sqlMap, "getT68_alertList", t68_alert, Integer.MIN_VALUE, Integer.MAX_VALUE);
	}

	@Override
	public void getExcelData() throws Exception {
		sett68_alertList();
		
	}

	@Override
	public String exportExcel() throws Exception {
		Template templateBean = (Template) ContextLoader.getBean("template");
		// The first inner list is the header row, and each alert adds one row in the same
		// eleven-column order; headers and row fields must stay aligned.
		ArrayList<ArrayList<String>> totalList = new ArrayList<ArrayList<String>>();
		HashMap beans = new HashMap();
		HashMap tagMap = new HashMap();
		tagMap.put("#tplaname#", "预警");
		ArrayList titleList = new ArrayList();
		titleList.add("预警编号");
		titleList.add("规则编码");
		titleList.add("风险度");
		titleList.add("数据日期");
		titleList.add("预警日期");
		titleList.add("经办行");
		titleList.add("任务来源");
		titleList.add("粒度");
		titleList.add("处理人");
		titleList.add("状态");
		titleList.add("预警描述");
		totalList.add(titleList);
		beans.put("t68_alertList", t68_alertList);
		for(int i = 0; i < t68_alertList.size(); i++) {
			T68_alert alert = t68_alertList.get(i);
			ArrayList<String> tmpList = new ArrayList<String>();
			tmpList.add(alert.getAlertkey());
			tmpList.add(alert.getRulekey());
			// Risk level, handling bank, granularity and status use their _disp variants; the
			// other columns use the stored values.
			tmpList.add(alert.getRisklev_disp());
			tmpList.add(alert.getDatedt());
			tmpList.add(alert.getAlertdt());
			tmpList.add(alert.getOrgankey_disp());
			tmpList.add(alert.getTasksource());
			tmpList.add(alert.getGranularity_disp());
			tmpList.add(alert.getCurrdisposer());
			tmpList.add(alert.getDealflag_disp());
			tmpList.add(alert.getAlertdesc());
			totalList.add(tmpList);
		}
		
		

		String templateFileName = "alert.xls";
		// The output is named after the trimmed task key, e.g. a task key of " 123 " gives
		// "123.xls".
		String targetFileName = t18_online_task_fact.getTaskkey().toString().trim()+".xls";
		String downLoadFile = "";
		// The template is filled even when no alerts were found, in which case only the header row
		// is written.
		downLoadFile = templateBean.makeFmtFileByTemplateForAVPSheets(templateFileName, targetFileName, tagMap, totalList);
		// With no alerts or no produced file, the detail sheets are skipped; the method returns
		// null on both paths.
		if(t68_alertList == null || t68_alertList.isEmpty() || StringUtils.isEmpty(downLoadFile)) {
			return null;
		}else {
			Map<String, String> map = new HashMap<String, String>();
			List<String> rulekeys = new ArrayList<String>();
			// The map acts as a set to remove duplicate rule keys, e.g. alerts with keys R1, R2,
			// R1 yield two keys; the HashMap gives no fixed order.
			for(T68_alert bean : t68_alertList) {
				map.put(bean.getRulekey(), bean.getRulekey());
			}
			Iterator<String> it = map.keySet().iterator();
			while (it.hasNext()) {
				String key = it.next();
				rulekeys.add(key);
			}
			// These rule keys, together with the criteria set earlier, form the filter for
			// getAlertEntityKindList.
			t68_alert.setRuleKeys(rulekeys);
			exportAlertDetail(downLoadFile, t68_alert);
		}
		return null;
	}

	
	/**
	 * 从数据源获取数据，填充到excel中
	 * @param filePath
	 * @param t68_alert
	 * @throws Exception 
	 */
	private void exportAlertDetail(String filePath,T68_alert t68_alert) throws Exception {
		SqlMapClient sqlMap = (SqlMapClient) ContextLoader.getBean("sqlMapClient");
		// Without a target file or filter, nothing is queried and the workbook is left as the
		// template produced it.
		if (StringUtils.isEmpty(filePath) || t68_alert == null) {
			return;
		}
		T03_entity_kindDAO t03_entity_kindDAO = (T03_entity_kindDAO) ContextLoader
				.getBean("t03_entity_kindDAO");
		List<T03_entity_kind> entityKindList = t03_entity_kindDAO
				.getAlertEntityKindList(sqlMap, t68_alert);
		AvpCacheMgr avpCm = (AvpCacheMgr) ContextLoader.getBean("avpCm");
		AvpTplaDto avpTplaVo = null;
		
		Map<String, String> tplaNameMap = new HashMap<String, String>();
		Map<String, List<T02_tp_disp_rst>> tplaOutputColumn = new HashMap<String, List<T02_tp_disp_rst>>();
		Map<String,List<Map<String,String>>> tplaData = new HashMap<String,List<Map<String,String>>>();
		// Each entity kind row supplies an alert key, a template key and possibly a parameter
		// name; rows with no template key, or whose template is not in the cache, are skipped.
		for (T03_entity_kind kind : entityKindList) {
			if (StringUtils.isEmpty(kind.getTplakey())) {
				continue;
			}
			avpTplaVo = avpCm.getAvpTplaDto(kind.getTplakey());
			if (avpTplaVo == null)
				continue;
			// Only the first kind seen for a template key records the sheet name and columns;
			// later kinds with the same key only add data rows.
			if (!tplaNameMap.containsKey(kind.getTplakey())) {
				tplaNameMap.put(kind.getTplakey(), avpTplaVo.getT02_tp_bas_inf()
						.getTplaname());
				// The display list is cloned so that inserting the leading alertkey column does
				// not change the list held in the cache.
				List<T02_tp_disp_rst> columnList = (List<T02_tp_disp_rst>) avpTplaVo
						.getDisList().clone();
				T02_tp_disp_rst column = new T02_tp_disp_rst();
				column.setColaliascd("alertkey");
				column.setDispname("预警编号");
				columnList.add(0, column);
				tplaOutputColumn.put(kind.getTplakey(), columnList);
			}
			
			// Without a parameter name, the condition map stays null and is passed as null to
			// queryList.
			HashMap<String,String> conditionMap = null;
			if(StringUtils.isNotEmpty(kind.getParamname())){
				conditionMap = new HashMap<String, String>();
				conditionMap.put(kind.getParamname(), kind.getAlertkey());
			}
			// The query bean is looked up by the template's connection code, so each template can
			// read from its own data source.
			I_DatabaseQuery dbQuery = (I_DatabaseQuery)ContextLoader.getBean(avpTplaVo.getT02_tp_bas_inf().getQryconncd());
			List<Map<String,String>> detailList = dbQuery.queryList(avpTplaVo.getQryList(), conditionMap, Integer.MIN_VALUE, Integer.MAX_VALUE);
			// Mapping uses the uncloned display list, which lacks the alertkey column; addAlertKey
			// fills that value next.
			detailList = getSingleRowDispMap(avpTplaVo.getDisList(), detailList);
			addAlertKey(detailList,kind.getAlertkey());
			// Rows from different alerts that share a template end up in one list, which becomes
			// one group of sheets.
			if(tplaData.containsKey(kind.getTplakey())){
				tplaData.get(kind.getTplakey()).addAll(detailList);
			}else{
				tplaData.put(kind.getTplakey(), detailList);
			}
		}
		writeDataToExcel(tplaNameMap,tplaOutputColumn,tplaData,filePath);
	}

	/**
	 * 给每行数据添加预警编号
	 * @param detailList
	 * @param alertKey
	 */
	private void addAlertKey(List<Map<String, String>> detailList, String alertKey) {
		if(detailList == null || detailList.isEmpty())
			return;
		// Overwrites any value already stored under "alertkey" in the row.
		for(Map<String,String> rowData : detailList){
			rowData.put("alertkey", alertKey);
		}
	}

	/**
	 * 拼接excel
	 * @param tplaNameMap
	 * @param tplaColumnMap
	 * @param tplaDataMap
	 * @param filePath
	 * @throws Exception 
	 */
	private void writeDataToExcel(Map<String, String> tplaNameMap,
			Map<String, List<T02_tp_disp_rst>> tplaColumnMap,
			Map<String, List<Map<String,String>>> tplaDataMap,
			String filePath) throws Exception {
		// When any input is missing, the method returns without opening or rewriting the file.
		if(tplaNameMap == null || tplaNameMap.isEmpty() || tplaColumnMap == null || tplaColumnMap.isEmpty() || tplaDataMap == null
				||tplaColumnMap.isEmpty() || StringUtils.isEmpty(filePath)){
			return ;
		}
		File excelFile = new File(filePath);
		if(!excelFile.exists()){
			return;
		}
		FileInputStream is = new FileInputStream(excelFile);
		// The whole workbook is loaded into memory and later written back over the same file; the
		// input stream is closed before the output stream is opened.
		HSSFWorkbook workbook = new HSSFWorkbook(new POIFSFileSystem(is));
		 int tag  = 0;//解决sheet名称中添加唯一标志_0 _1
		for(String tpkaKey : tplaNameMap.keySet()){
			    // The suffix restarts for each template, so each template's sheets are named
			    // name_0, name_1 and so on.
			    tag  = 0;
				if(tplaColumnMap.get(tpkaKey) == null || tplaColumnMap.get(tpkaKey).isEmpty() || tplaDataMap.get(tpkaKey) == null || tplaDataMap.get(tpkaKey)
						.isEmpty()){
					continue;
				}
				ArrayList<Map<String,String>> dataList = new ArrayList<Map<String,String>>();
				// The cast holds because the stored lists come from getSingleRowDispMap, which
				// returns an ArrayList.
				dataList = (ArrayList<Map<String, String>>) tplaDataMap.get(tpkaKey);
			    /* 按照每个页签excel模板中存储的最大数目，一个页签对应的模板拆分成多个一样的模板，根据语句查询结果的集合大小确定具体取值*/
                int totalcount = dataList.size();//查询结果的集合大小
                int percount = Integer.parseInt(SysConfig.getProperty("data.perpage"));//excel中单个页签中存储的最大数据量
                // Worked example: 25 rows with data.perpage 10 give 3 sheets covering rows 0-10,
                // 10-20 and 20-25; 20 rows give 2 sheets. A value of 0 would throw
                // ArithmeticException.
                int countnum = (totalcount % percount == 0)?(totalcount / percount):((totalcount / percount) + 1);//相同页签名称的个数
                for(int k = 0; k < countnum; k++){
                	ArrayList<Map<String,String>> perList = new ArrayList<Map<String,String>>();
                	if(k == (countnum -1)){
                		perList.addAll(dataList.subList(percount * k, totalcount));//从data.perpage * k行开始到最后一行的数据集合
                	}else{
                		perList.addAll(dataList.subList(percount * k,percount * (k + 1)));//从data.perpage * k行开始到data.perpage * (k + 1)行的数据集合
                	}
                	// Removes any sheet named exactly after the template; after the first pass the
                	// new sheets carry a suffix, so later passes find none.
                	int sheetIndex = workbook.getSheetIndex(tplaNameMap.get(tpkaKey));
                	if(sheetIndex != -1){
                		workbook.removeSheetAt(sheetIndex);
                	}
        		Sheet sheet = workbook.createSheet(tplaNameMap.get(tpkaKey)+ "_" + tag++);
        		
        		//表头行
        		Row titleRow = sheet.createRow(0);
        		// A new title style is created for every sheet chunk.
        		CellStyle titleCellStyle = workbook.createCellStyle();
        		titleCellStyle.setFillForegroundColor(IndexedColors.YELLOW.getIndex());
        		titleCellStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);
        		titleCellStyle.setBorderLeft((short) 1);//单元格的样式
        		titleCellStyle.setLeftBorderColor(IndexedColors.BLACK.getIndex());
        		titleCellStyle.setBorderTop((short) 1);
        		titleCellStyle.setTopBorderColor(IndexedColors.BLACK.getIndex());
        		titleCellStyle.setBorderRight((short) 1);
        		titleCellStyle.setRightBorderColor(IndexedColors.BLACK.getIndex());
        		titleCellStyle.setBorderBottom((short) 1);
        		titleCellStyle.setBottomBorderColor(IndexedColors.BLACK.getIndex());
        		int cellIndex = 0;
        		for(T02_tp_disp_rst column : tplaColumnMap.get(tpkaKey)){
        			Cell cell = titleRow.createCell(cellIndex);
        			cell.setCellStyle(titleCellStyle);
        			cell.setCellValue(column.getDispname().toString());
        			cellIndex ++;
        		}
        		int dataRowIndex = 1;
        		
        		//数据行
        		for(Map<String,String> data : perList){
        			cellIndex = 0;
        			Row dataRow = sheet.createRow(dataRowIndex);
        			for(T02_tp_disp_rst column : tplaColumnMap.get(tpkaKey)){
        				Cell dataCell = dataRow.createCell(cellIndex);
        				// Each cell is looked up by column alias, so the leading column shows the
        				// alert key added by addAlertKey.
        				dataCell.setCellValue(data.get(column.getColaliascd().toString()));
        				cellIndex ++;
        			}
        			dataRowIndex ++;
        		}
           }
		}
		is.close();
		FileOutputStream os = new FileOutputStream(excelFile);
		workbook.write(os);
		os.flush();
		os.close();
	}
	
	/**
	 * 根据详细结果和展示规则，返回单行的页面展示结果
	 *
	 * @param disList
	 * @param detailList
	 * @return
	 */
	private List<Map<String, String>> getSingleRowDispMap(ArrayList disList,
			List<Map<String, String>> detailList) {
		// Rewrites each query row map in place and returns those same map objects in a new list;
		// an empty or null input gives an empty list.
		String col_text = null;
		ArrayList<Map<String, String>> dispList = new ArrayList<Map<String, String>>(
				10);
		if (null == detailList || detailList.size() == 0) {
			return dispList;
		}
		Iterator iter = detailList.iterator();
		while (iter.hasNext()) {
			// The cast requires the query to return HashMap rows.
			HashMap rsltMap = (HashMap) iter.next();
			Iterator it = disList.iterator();
			while (it.hasNext()) {
				T02_tp_disp_rst disp_rst = (T02_tp_disp_rst) it.next();
				// Disabled columns ("0") keep their raw queried value, or stay absent.
				if (disp_rst.getIsenable().equals("0"))
					continue;
				// With data source "1", the value comes from the row and, if iscdchg is "1", is
				// translated through the cache by category code, falling back to the raw value
				// when no translation is found; otherwise the fixed outcont text is used.
				if (disp_rst.getDatasrc().equals("1")) {
					String val = (String) rsltMap.get(disp_rst.getColaliascd());
					if (!disp_rst.getIscdchg().equals("1")) {
						col_text = val;
					} else {
						col_text = ((CatchManager) ContextLoader.getBean("catchManager")).getValueFromCatch(disp_rst.getCatecd(), val);
						col_text = col_text == null ? val : col_text;
					}
				} else {
					col_text = disp_rst.getOutcont();
				}
				rsltMap.put(disp_rst.getColaliascd(), col_text);
			}
			dispList.add(rsltMap);
		}
		return dispList;
	}

	@Override
	public void execExport() throws Exception {
		// Must run before exportExcel, which otherwise sees an empty alert list and writes no
		// detail sheets.
		getExcelData();
		
		exportExcel();
	}
	
}
