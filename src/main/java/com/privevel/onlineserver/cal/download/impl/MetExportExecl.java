/*
 * Exports the result rows of one model node as Excel workbooks, in batches, and packs them into a
 * single zip. execExport first calls getExcelData, which chooses the query bean, loads the node's
 * display columns and builds its SQL list. Building that list splices in referenced node queries
 * (resolve) and then the user's organ filter (replaceOrganCondition). Then, for each batch of row
 * numbers, it gathers parameter values, runs the SQL list through dbQuery, desensitizes the rows,
 * flattens them into a title row plus value rows, and renders them with exportExcel. The fields
 * dbQuery, colList, sqlList and rsltList carry this state between calls, so setDatabaseQuery must
 * run before any method that touches dbQuery.
 */
package com.privevel.onlineserver.cal.download.impl;

import com.privevel.common.Template;
import com.privevel.common.context.ContextLoader;
import com.privevel.common.db.common.BaseDbUtils;
import com.privevel.common.db.common.ConnectionManager;
import com.privevel.common.db.common.DbException;
import com.privevel.common.db.common.DbUtils;
import com.privevel.common.db.common.IDesensitize;
import com.privevel.common.db.results.I_DatabaseQuery;
import com.privevel.common.jcs.onlinecache.CatchManager;
import com.privevel.common.properties.SysConfig;
import com.privevel.common.util.DateUtils;
import com.privevel.common.util.ZipUtils;
import com.privevel.onlineserver.cal.download.exportServiceImpl;
import com.privevel.onlineserver.cal.download.met.MetConstant;
import com.privevel.onlineserver.dto.T18_online_task_fact;

import java.io.File;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.RandomStringUtils;
import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.oro.text.regex.MatchResult;
import org.apache.oro.text.regex.Pattern;
import org.apache.oro.text.regex.PatternCompiler;
import org.apache.oro.text.regex.PatternMatcher;
import org.apache.oro.text.regex.Perl5Compiler;
import org.apache.oro.text.regex.Perl5Matcher;

public class MetExportExecl extends exportServiceImpl {
	/**
	 * Query bean chosen by name from the task parameter "dbquery"; null until setDatabaseQuery
	 * runs, and used by the organ, edge, model-info and batch queries.
	 */
	private I_DatabaseQuery dbQuery ;
	/**
	 * Column definition rows of the node, each extended with *_disp labels by setcolList; their
	 * order and isdisp flag fix the order and visibility of exported columns.
	 */
	private ArrayList colList = new ArrayList();
	/**
	 * Query rows of the node with execsql already expanded and organ-filtered; passed as a whole
	 * to metQryList for every batch.
	 */
	private ArrayList sqlList = new ArrayList();
	/**
	 * Rows handed to the template: index 0 holds the titles, later entries one list of cell values
	 * per result row; replaced for every batch.
	 */
	private ArrayList rsltList = new ArrayList();
	/**
	 * Path of the zip archive, built in execExport from the template target directory and the task
	 * key.
	 */
	private String zipName = "";
	/**
	 * Names of the workbooks made by the batches; never reset, so it collects the files of every
	 * execExport call on this instance.
	 */
	private ArrayList zipList = new ArrayList();
	public MetExportExecl(T18_online_task_fact t18OnlineTaskFact) {
		super(t18OnlineTaskFact);
	}
	
	/**
	 * Looks up the bean named by the "dbquery" task parameter; a missing parameter throws
	 * NullPointerException from toString.
	 */
	private void setDatabaseQuery(){
		// 数据库查询对象
		dbQuery = (I_DatabaseQuery) ContextLoader.getBean(t18_online_task_fact.getParamap().get("dbquery").toString());
	}
	
	
	/**
	 * Loads the node's columns with RECSTAT below '2' in DISPSEQ order and adds a readable label
	 * for each of disptype, align, dispstyle and isdisp from cached code tables.
	 */
	private void setcolList() throws Exception
	{
		//上下文
	    Connection conn = null;
		//获得节点keys
	    String ndKey = t18_online_task_fact.getParamap().get("ndKey").toString();
		//字段列表查询SQL
	    String sql = new StringBuilder("select * from T05_ND_COL where ndKey = '")
						.append(StringEscapeUtils.escapeSql(ndKey))
						.append("' and RECSTAT < '2' order by DISPSEQ")
						.toString();
		//bdu
		BaseDbUtils bdu = (BaseDbUtils) ContextLoader.getBean("bdu");
		//字段列表结果对象
		ArrayList<HashMap> colListTmp  = new ArrayList<HashMap>();
		
		// The connection is taken before the try, so a failure here leaves nothing to close; once
		// obtained it is closed in finally, and colList is only assigned after everything
		// succeeded.
		conn = ((ConnectionManager) ContextLoader.getBean("connectionManager")).getConnection();
		try {
		
		//获得字段列表
		colListTmp = (ArrayList<HashMap>) bdu.getListOfMap(conn, sql, null, false);
		
		//列表展示方式代码表
		Map dispTypeMap = ((CatchManager) ContextLoader.getBean("catchManager")).getMapFromCache("T10028");
		//列表对齐方式代码表
		Map alignMap = ((CatchManager) ContextLoader.getBean("catchManager")).getMapFromCache("T12016");
		//列表展示风格代码表
		Map dispStyleMap = ((CatchManager) ContextLoader.getBean("catchManager")).getMapFromCache("T12017");
	    //是否代码表
		Map isMap = ((CatchManager) ContextLoader.getBean("catchManager")).getMapFromCache("T10002");
		
		//替换字段代码
		for (HashMap column : colListTmp) {	
			// A code missing from its cached table yields an empty label rather than null.
			String dispType_disp = dispTypeMap.get(column.get("disptype").toString())==null?"":dispTypeMap.get(column.get("disptype").toString()).toString();
			String align_disp = alignMap.get(column.get("align").toString())==null?"":alignMap.get(column.get("align").toString()).toString();
			String dispStyle_disp = dispStyleMap.get(column.get("dispstyle").toString())==null?"":dispStyleMap.get(column.get("dispstyle").toString()).toString();
			String isDisp_disp = isMap.get(column.get("isdisp").toString())==null?"":isMap.get(column.get("isdisp").toString()).toString();
			column.put("disptype_disp", dispType_disp);
			column.put("align_disp", align_disp);
			column.put("dispstyle_disp", dispStyle_disp);
			column.put("isdisp_disp", isDisp_disp);
			
		}
		
		} finally {
		//关闭数据库连接
		DbUtils.close(conn);
		}
		//赋值
		this.colList = colListTmp;
	}
	
	
	

	private void setsqlList() throws Exception
	{
        //上下文
        Connection conn = null;
        String sql = "";
        conn = ((ConnectionManager) ContextLoader.getBean("connectionManager")).getConnection();
        try {
        
        //结果列表
        ArrayList<HashMap> qryList = null;
        
        String tplakey = t18_online_task_fact.getParamap().get("tplakey").toString();
        //获得节点keys
        String ndKey = t18_online_task_fact.getParamap().get("ndKey").toString();
                      
        //bdu
        BaseDbUtils bdu = (BaseDbUtils) ContextLoader.getBean("bdu");
        //字段列表结果对象
        ArrayList<HashMap> rsltList  = new ArrayList<HashMap>();
        
	       //数据查询SQL脚本列表
	       if(StringUtils.equals("1", "0"))
	       {
	    	   String ndkeys = getNodeQryListCondition(tplakey,ndKey);
		      //查询该节点对应的SQL查询列表
		      sql = new StringBuilder("select * from T05_ND_QRY where tplakey = '")
							.append(StringEscapeUtils.escapeSql(tplakey))
							.append("' and ( ndKey = '")
							.append(StringEscapeUtils.escapeSql(ndKey))
							.append("' ")
							.append("or ( ISMAINQUERY='0' and ndkey in (").append(ndkeys).append(")))")
							.append(" order by execseq")
							.toString();
		      qryList = (ArrayList<HashMap>) bdu.getListOfMap(conn, sql, null, false);
	       }
	       else
	       {
		      //查询该节点对应的SQL查询列表
		      sql = new StringBuilder("select * from T05_ND_QRY where ndKey = '")
							.append(StringEscapeUtils.escapeSql(ndKey))
							.append("' order by execseq")
							.toString();
		      qryList = (ArrayList<HashMap>) bdu.getListOfMap(conn, sql, null, false);
	       }
        
        HashMap tmpT05_nd_qry;
        for (HashMap t05_nd_qry : qryList) 
        {
        	 //克隆目标对象
        	tmpT05_nd_qry = new HashMap();
           // Blank execsql rows are dropped here, before resolve and replaceOrganCondition,
           // because the latter throws on blank SQL.
           if(StringUtils.isBlank( t05_nd_qry.get("execsql").toString())) continue;
           // Works on a shallow copy so the row read from the database keeps its raw execsql.
           tmpT05_nd_qry = (HashMap) t05_nd_qry.clone();
           // Node markers are expanded first so that organ markers inside the embedded node
           // queries are replaced too.
           tmpT05_nd_qry.put("execsql", replaceOrganCondition(this.resolve(t05_nd_qry.get("execsql").toString(), 0)));
           rsltList.add(tmpT05_nd_qry);
        }
		//赋值
		this.sqlList = rsltList;
        } finally {
		//关闭数据库连接
		DbUtils.close(conn);
        }
	}

	
	/**
     * 替换机构权限参数
     * 
     * @param sql String SQL语句
     * @return
     * @throws Exception 
     */
    protected String replaceOrganCondition(String sql) throws Exception
    {
       // Blank SQL is rejected with an exception instead of being returned unchanged.
       if(StringUtils.isBlank(sql)){
           throw new Exception( "SQL\u811a\u672c\u4e3a\u7a7a\uff0c\u65e0\u6cd5\u66ff\u6362\u673a\u6784\u6743\u9650\u6761\u4ef6!");
       } 
       
       Pattern pattern;
       PatternCompiler compiler = new Perl5Compiler();
       PatternMatcher matcher = new Perl5Matcher();
       
       MatchResult mr;
       String result = sql;
       
       String organMark;       // 替换标识
       String column;          // 指定列
       
       // 替换文字
       pattern = compiler.compile(MetConstant.ORGAN_REGEXP, Perl5Compiler.CASE_INSENSITIVE_MASK);
       
       // Each pass takes the first match of MetConstant.ORGAN_REGEXP and replaces every occurrence
       // of that exact text, so identical markers cost one condition lookup; the loop ends when
       // nothing matches.
       while(matcher.contains(result, pattern)){
          // 获取公共条件数据
         mr = matcher.getMatch();
         organMark = mr.group(0);
         // After removing every '@', the matched text is split on commas and the second field
         // names the column; a match without a comma throws ArrayIndexOutOfBoundsException.
         column = StringUtils.split(StringUtils.replace(organMark, "@", ""), ",")[1];
          
          result = StringUtils.replace(result, organMark,
                   getCurrentUserOrganCondition(column));
       }
       return result;
    }
	
    /**
     * 生成当前用户的机构权限条件
     * 
     * @param column  机构字段名
     * @return
     * @throws Exception
     */
    protected String getCurrentUserOrganCondition(String column) throws Exception
    {
       List<HashMap> organList = new ArrayList<HashMap>();
       String username = t18_online_task_fact.getParamap().get("username").toString();
       if(username == null){
          throw new Exception( "\u8bf7\u91cd\u65b0\u767b\u5f55\uff01");
       }
       // A "false" isCheckOrgAuth turns the filter into the always-true predicate 1>0, so no organ
       // limit applies and no query runs.
       if("false".equals(t18_online_task_fact.getParamap().get("isCheckOrgAuth").toString())){
          return "1>0";
       }
       String sql = "select t1.* from t00_organ t1,T00_GROUP_ORGAN t2 where t1.organkey=t2.organkey and t2.groupkey=#groupkey# order by t1.organlevel";
       String sql1 = "select * from t00_organ t1 order by t1.organlevel";
       // With "true" only organs linked to the user's group are allowed; any other value reaches
       // the else branch, which lists every organ.
       if("true".equals(t18_online_task_fact.getParamap().get("isCheckOrgAuth").toString())){
    	   HashMap param= new HashMap();
    	   param.put("groupkey", t18_online_task_fact.getParamap().get("groupkey").toString());
    	   organList = dbQuery.queryList(sql, param);
       }else{
     	   organList = dbQuery.queryList(sql1, null);
       }
       // No permitted organs gives the always-false 1<0, so the filtered query returns no rows
       // instead of failing on an empty IN list.
       if(organList==null||organList.isEmpty()){
           return "1<0";
       }
       // 列出所有单位
       StringBuffer sb = new StringBuffer(1024);
       boolean firstFlag = true;
       // Example: column t.organkey with organs 001 and 002 yields t.organkey in ('001','002'),
       // listed in organlevel order.
       sb.append(column).append(" in (");
       for (HashMap organ : organList) {
          if(firstFlag){
             sb.append("'").append(organ.get("organkey").toString()).append("'");
             firstFlag = false;
          }else{
             sb.append(",'").append(organ.get("organkey").toString()).append("'");
          }
       }
       sb.append(")");
       return sb.toString();
    }
	
	/**
     * 解析SQL中引用的节点查询
     * @param inSql 待解析SQL
     * @param recursion_num 当前递归次数
     * @return
     * @throws Exception 
     */
    protected String resolve(String inSql, int recursion_num) throws Exception
    {
       // 递归最多次数
       if(recursion_num > 100)
       {
           throw new Exception( "SQL\u89e3\u6790\u5931\u8d25\uff0c\u9012\u5f52\u89e3\u6790SQL\u6b21\u6570\u8d85\u8fc7\u9650\u5236\uff0c\u8bf7\u68c0\u67e5\u6a21\u578b\u7ec4\u4ef6\u95f4\u4f9d\u8d56\u5173\u7cfb\u662f\u5426\u6b63\u786e\uff01");
       }
       
       // 获取结点查询SQL(***)
       String node_qry_Mark = "@@n_";
       int len;
       
       //查询节点KEY
       String ndKey;
       
       if(StringUtils.isEmpty(inSql))
           return inSql;
       // Only the first @@n_ marker is handled per call; the 32 characters after it are read as a
       // node key, and marker plus key are replaced by that node's main query SQL.
       len = inSql.indexOf(node_qry_Mark);
       if(len==-1)
           return inSql;
       
       // 获取查询节点编号(***)
       ndKey = StringUtils.substring(inSql, len + node_qry_Mark.length(), len + node_qry_Mark.length() + 32);
       // Fewer than 32 characters after the marker, as when it sits near the end of the text,
       // throws here.
       if(ndKey.length() != 32){
           throw new Exception( "\u8282\u70b9\u957f\u5ea6\u9519\u8bef\uff0c\u8bf7\u68c0\u67e5\u751f\u6210SQL");
       }
       
       // 获取主查询
       HashMap t05_nd_qry = getNodeMainQry(ndKey);
       
       // A node without a main query, or with an empty execsql, stops the whole expansion with an
       // exception.
       if(t05_nd_qry == null || t05_nd_qry.get("execsql").toString().length() < 1){
           throw new Exception("\u672a\u627e\u5230["
                 + ndKey
                 + "]\u67e5\u8be2\u8282\u70b9!!!");
       }
       // Example: "select * from (@@n_K) t", with K the 32-character key and main SQL "select a
       // from b", becomes "select * from (select a from b) t".
       String tmpStr = new StringBuilder()
		           	.append(StringUtils.substring(inSql, 0, len))
		           	.append(t05_nd_qry.get("execsql").toString())
		           	.append(StringUtils.substring(inSql, len + node_qry_Mark.length() + 32))
		           	.toString();
       // Markers left over, including ones brought in by the spliced SQL, go to another call with
       // the depth raised by one; a call at depth above 100 throws, so at most 101 markers are
       // expanded per input.
       if(StringUtils.indexOf(tmpStr, node_qry_Mark) > -1)
           tmpStr = resolve(tmpStr, recursion_num + 1);
       return tmpStr;
    }

    /**
     * 获取结点主查询
     * @param ndKey
     * @return
     * @throws Exception
     */
    public HashMap getNodeMainQry(String ndKey) throws Exception
    {
       // 查询指定节点查询列表
       ArrayList<HashMap> qryList = getNodeQryList("", ndKey, "1");
       // Rows come from getNodeQryList in mode "1", i.e. every query of the node in execseq order;
       // the first with ismainquery "1" wins, and null means none.
       for (HashMap t05_nd_qry : qryList) {
          if(StringUtils.equals("1", t05_nd_qry.get("ismainquery").toString())){
              return t05_nd_qry;
          }
       }
       return null;
    }
    
	/**
	 * Returns T05_ND_QRY rows in execseq order; mode "0" takes, within the template, the node's
	 * own rows plus the non-main rows of the node and every upstream node, while any other mode
	 * takes only the rows of ndKey.
	 */
	public final ArrayList<HashMap> getNodeQryList(String tplakey, String ndKey, String execMode)
	        throws Exception
	   {
	       
       //上下文
       Connection conn = null;
       String sql = "";
       // The connection is obtained before try, so it is closed in finally even when building the
       // key list or running the query fails.
       conn = ((ConnectionManager) ContextLoader.getBean("connectionManager")).getConnection();
       
       //结果列表
       ArrayList<HashMap> qryList = null;

       //bdu
       BaseDbUtils bdu = (BaseDbUtils) ContextLoader.getBean("bdu");
       try
       {
          //数据查询SQL脚本列表
          if(StringUtils.equals(execMode, "0"))
          {
        	  String ndkeys = getNodeQryListCondition(tplakey,ndKey);
	          //查询该节点对应的SQL查询列表
	          sql = new StringBuilder("select * from T05_ND_QRY where tplakey = '")
							.append(StringEscapeUtils.escapeSql(tplakey))
							.append("' and ( ndKey = '")
							.append(StringEscapeUtils.escapeSql(ndKey))
							.append("' ")
							.append("or ( ISMAINQUERY='0' and ndkey in (").append(ndkeys).append(")))")
							.append(" order by execseq")
							.toString();
	          qryList = (ArrayList<HashMap>) bdu.getListOfMap(conn, sql, null, false);
          }
          else
          {
	          //查询该节点对应的SQL查询列表
	          sql = new StringBuilder("select * from T05_ND_QRY where ndKey = '")
							.append(StringEscapeUtils.escapeSql(ndKey))
							.append("' order by execseq")
							.toString();
	          qryList = (ArrayList<HashMap>) bdu.getListOfMap(conn, sql, null, false);
          }
          
          
       }
       finally
       {
           //关闭数据库连接
           DbUtils.close(conn);
       }

       return qryList;
	   }
	
	/**
	 * 取当前节点及其上游节点条件
	 * @param tplakey
	 * @param ndKey
	 * @return
	 * @throws DbException
	 * @throws SQLException
	 */
	public String getNodeQryListCondition(String tplakey, String ndKey)throws DbException, SQLException{
		String sql = "select * from t05_edge where  tplakey = #tplakey#";
		HashMap param = new HashMap();
		param.put("tplakey", tplakey);
		// Loads every edge of the template through dbQuery; getNdkeys then walks them to collect
		// the node and its ancestors.
		ArrayList<HashMap> edgeList = dbQuery.queryList(sql, param);
		ArrayList<HashMap> forList = new ArrayList<HashMap>();
		forList.addAll(edgeList);
	
		return getNdkeys(ndKey,edgeList);
	}
	
	
	/**
	 * Walks edges backwards from end_nd: for each edge ending there it appends the begin node and,
	 * recursively, that node's own ancestors, each quoted and escaped, separated by " , ".
	 */
	private String getNdkeys(String end_nd, ArrayList<HashMap> edgeList){
		String ndkeys = new StringBuilder("'").append(StringEscapeUtils.escapeSql(end_nd)).append("'").toString();
		ArrayList<HashMap> forList = new ArrayList<HashMap>();
		forList.addAll(edgeList);
		// Example: edges A->B and B->C with end_nd C start from "'C'"; edge B->C adds " , " plus
		// getNdkeys(B) = "'B' , 'A'", giving "'C' , 'B' , 'A'". A node reached by two paths is
		// listed twice, which an IN list tolerates.
		for (int i = 0; i < edgeList.size(); i++) {
			HashMap t05_edge = edgeList.get(i);
			if (t05_edge.get("end_nd").toString().equals(end_nd)){
				String begin_nd = t05_edge.get("begin_nd").toString();
				ndkeys = new StringBuilder(ndkeys).append(" , ").toString();
				ndkeys = new StringBuilder(ndkeys).append(getNdkeys(begin_nd, forList)).toString();
			}
		}
		return ndkeys;
	
	}
	
	private void setrsltList() throws Exception
	{
		//脱敏对象
		IDesensitize desensitize = (IDesensitize) ContextLoader.getBean("desensitize");
		//字符串形式密级
		String userSecretLevel = this.t18_online_task_fact.getParamap().get("userSecretLevel").toString();
        // 得到结果并脱敏
        HashMap<String,String> parmMap = new HashMap<String,String>();
        ArrayList<HashMap<String,String>> rsltMap = new ArrayList<HashMap<String, String>>();
        //查询开始及条数
        String beginNo = this.t18_online_task_fact.getParamap().get("beginNo").toString();
        String endNo = this.t18_online_task_fact.getParamap().get("endNo").toString();
        
        parmMap = getModeParmValMap(this.t18_online_task_fact.getParamap().get("tplakey").toString());
	        rsltMap = (ArrayList<HashMap<String,String>>) dbQuery.metQryList(this.sqlList, parmMap, "0", NumberUtils.toInt(beginNo), NumberUtils.toInt(endNo));

        desensitize.desensitizebymap(userSecretLevel, this.colList, rsltMap);

        // 将MAP转化成LIST
        ArrayList<HashMap<String,String>> rsltList = chgMapToList(this.colList,rsltMap);
        this.rsltList = rsltList;
	}
	
	/**
     * 对查询结果进行转化
     */
	private ArrayList chgMapToList(ArrayList<HashMap> colList, ArrayList<HashMap<String,String>> qryList) 
	{
        //将内容转化成数组
        ArrayList<ArrayList<String>> rsltList = new ArrayList<ArrayList<String>>();
       
       //保存表头
       int len = colList.size();
       HashMap t05_nd_col;
       //字段代码表
       HashMap<String,HashMap<String,String>> allCdMap = new HashMap<String,HashMap<String,String>>();
       HashMap<String,String> cdMap;
       
       ArrayList<String> titleList = new ArrayList<String>();
       // First pass: titles come from colcname of columns whose isdisp is "1", and code tables for
       // coded columns (iscd "1") are fetched once per column alias instead of once per row.
       for(int i = 0 ; i < len ; i++)
       {
          t05_nd_col = colList.get(i);
          if(StringUtils.equals(t05_nd_col.get("isdisp").toString(), "1"))
          {
              if(StringUtils.equals("1", t05_nd_col.get("iscd").toString()))
              {
                  cdMap = (HashMap<String,String>) ((CatchManager) ContextLoader.getBean("catchManager")).getMapFromCache(t05_nd_col.get("targetcd").toString());
                  allCdMap.put(t05_nd_col.get("colalias").toString(), cdMap);
              }
              titleList.add(t05_nd_col.get("colcname").toString());
          }
       }
       // The title row sits at index 0, ahead of all data rows.
       rsltList.add(titleList);
             
       ArrayList<String> colValList;       // 字段值
       String value, cdValue;
       // 处理Map
       HashMap<String,String> colValMap;
       for (Iterator iter = qryList.iterator();iter.hasNext();) {
          colValMap = (HashMap<String,String>) iter.next();

          // 保存一行数据
          colValList = new ArrayList<String>();
          // Cells follow the same column order and isdisp filter as the titles, so each row lines
          // up with its headings.
          for(int i = 0 ; i < len; i++)
          {
              t05_nd_col = colList.get(i);
              // 显示字段
              if(StringUtils.equals(t05_nd_col.get("isdisp").toString(), "1"))
              {
                  // A result map without the alias gives null, which is added to the row as is.
                  value = colValMap.get(t05_nd_col.get("colalias").toString());
                  // 转换代码值
                  if(StringUtils.equals("1", t05_nd_col.get("iscd").toString()))
                  {
                     cdMap = allCdMap.get(t05_nd_col.get("colalias").toString());
                     if(cdMap != null){
                         cdValue = cdMap.get(value);
                         // Example: value "01" with code table entry "01" -> "Label" becomes
                         // "Label(01)"; a code missing from the table, or mapped to an empty
                         // string, stays as the raw value.
                         if(StringUtils.isNotEmpty(cdValue)){
                            value = new StringBuilder()
                                    .append(cdValue)
                                    .append("(")
                                    .append(value)
                                    .append(")")
                                    .toString();
                         }
                     }
                  }
                  colValList.add(value);
              }
          }
          rsltList.add(colValList);
       } 
       return rsltList;
    }
	
	 /**
     * 获取模型参数值
     * @param tplakey
     * @return
     * @throws SQLException
     * @throws DbException
     */
    public HashMap getModeParmValMap(String tplakey) throws SQLException, DbException
    {
       Connection conn = null;
       HashMap valMap = null;
       String tmpParmCd = "";
       StringBuffer sb = new StringBuffer();
       conn = ((ConnectionManager) ContextLoader.getBean("connectionManager")).getConnection();
       
       BaseDbUtils bdu = (BaseDbUtils) ContextLoader.getBean("bdu");
       try{
          valMap = new HashMap();
          //查询参数值
          String sql = new StringBuilder("select t2.parmcd,t1.param, t3.indatatype")
          					.append(" from t05_param_list t1,t05_page_in_val t2 ,t05_page_in_parm t3")
          					.append(" where t1.tplakey = t2.tplakey and t1.tplakey = t3.tplakey and t1.parmvalkey = t2.parmvalkey and t2.parmkey = t3.parmkey and t1.tplakey = '")
          					.append(StringEscapeUtils.escapeSql(tplakey))
          					.append("' order by t2.parmcd").toString();
          
          // Rows come back sorted by parmcd, which the loop below relies on to group each code's
          // values.
          ArrayList<HashMap<String,String>> parmvalList = bdu.getListOfMap(conn, sql, null, true);
          
          
          for (HashMap<String, String> tmpValMap : parmvalList) {
             // On a new parmcd the finished group is stored with its trailing comma cut off.
             // Example: rows (A,x), (A,y), (B,z) store A as "x,y" at the switch to B, and B as "z"
             // after the loop.
             if(!StringUtils.equals(tmpParmCd, tmpValMap.get("parmcd"))){
                 if(StringUtils.isNotEmpty(tmpParmCd))
                     valMap.put(tmpParmCd, sb.substring(0, sb.length() - 1).toString());
                 tmpParmCd = tmpValMap.get("parmcd");
                 sb = new StringBuffer();
             }
             sb.append(tmpValMap.get("param")).append(",");
          }
          // Stores the last group, which the loop never reaches; with no rows sb stays empty and
          // nothing is added.
          if(sb.length() > 1){
              valMap.put(tmpParmCd, sb.substring(0, sb.length() - 1).toString());
          }
        
          // Fixed values are added last, so they override model parameters of the same name.
          valMap.putAll(getFixedValMap(tplakey));
          return valMap;
       }
       finally{
           //关闭数据库连接
           DbUtils.close(conn);
       }
    }
	
	 /**
     * 获取固定值
     * @param tplakey
     * @return
     * @throws SQLException
     */
    private HashMap getFixedValMap(String tplakey) throws SQLException, DbException
    {
       HashMap rsltMap = new HashMap();
       DateUtils du = new DateUtils();
       String currdt = DateUtils.getCurrDate();
       
       //上下文
       Connection conn = null;
       
       //bdu
       BaseDbUtils bdu = (BaseDbUtils) ContextLoader.getBean("bdu");
   
       String data_dateSql = new StringBuilder("select PARAM from T05_PARAM_LIST where tplakey = '")
                                             .append(StringEscapeUtils.escapeSql(tplakey)).append("' and PARMVALKEY = 'data_date' ").toString();
       String granularitySql = new StringBuilder("select PARAM from T05_PARAM_LIST where tplakey = '")
                                                .append(StringEscapeUtils.escapeSql(tplakey)).append("' and PARMVALKEY = 'granularity' ").toString();
       
       String sql = "select * from T05_md_info where tplakey=#tplakey#";
		List<HashMap> t05_md_info = new ArrayList<HashMap>();
		HashMap param = new HashMap();
		param.put("tplakey", tplakey);
		t05_md_info = dbQuery.queryList(sql, param);
		
	   // The creator of the first model info row serves as both user id and user name; no row for
	   // the template throws IndexOutOfBoundsException.
	   String userName = t05_md_info.get(0).get("creator").toString();
	   String realName = userName;
	   
	   //"awp_random", 8位数字随机码 
	   rsltMap.put("awp_random", RandomStringUtils.randomNumeric(8));
	   //"awp_userid", 用户登录名
	   rsltMap.put("awp_userid", userName);
	   //"awp_username", 用户用户名
	   rsltMap.put("awp_username", realName);
	   //"awp_curr_date", 当前日期
	   rsltMap.put("awp_curr_date", currdt);
	   //"awp_curr_month_end", 当月月末
	   rsltMap.put("awp_curr_month_end", du.getEndDate("4", currdt));
	   //"awp_curr_season_end", 当季季末
	   rsltMap.put("awp_curr_season_end", du.getEndDate("5", currdt));
	   //"awp_curr_year_end", 当年年末
	   rsltMap.put("awp_curr_year_end", du.getEndDate("7", currdt));
   
	   
	   try
	   {
	       // The connection is opened only here, after the dbQuery lookup, and closed in finally.
	       conn = ((ConnectionManager) ContextLoader.getBean("connectionManager")).getConnection();
	       String data_date = (String) bdu.getSingleValue(conn, data_dateSql, null);
	       // A missing data_date falls back to the current date, and a missing granularity below
	       // falls back to "1".
	       if(StringUtils.isEmpty(data_date)){
	           data_date = currdt;
	       }
	       String granularity = (String) bdu.getSingleValue(conn, granularitySql, null);
	       if(StringUtils.isEmpty(granularity)){
	    	   granularity = "1";
           }
	       rsltMap.put("data_date", data_date);
	       rsltMap.put("granularity", granularity);
	
	   }
	   finally
	   {
	       //关闭数据库连接
	       DbUtils.close(conn);
	   }
	   return rsltMap;
    }


    @Override
    public void getExcelData() throws Exception {
        //读取元数据组建配置信息
		setDatabaseQuery();
    	// Order matters: setDatabaseQuery comes first because setsqlList reaches dbQuery through
    	// the organ condition; the rows themselves are fetched later, per batch, in execExport.
    	setcolList();
		setsqlList();
        
    }


    @Override
    public String exportExcel() throws Exception {
        //模板文件名称
        String templateFileName = "tpla.htm";
		Template templateBean = (Template) ContextLoader.getBean("template");
		
		//输出文件名称
	    String targetFileName = new StringBuilder("model_")
	                        .append(t18_online_task_fact.getParamap().get("tplakey").toString())
			                .append("_")
			                .append(RandomStringUtils.randomNumeric(6))
			                .append(".xls")
			                .toString();
		
		//格式化输出Excel对象
		HashMap tagHash = new HashMap();
		// The sheet title tag becomes "<tpname>_<ndname>", and the output name is
		// model_<tplakey>_<six random digits>.xls, so each batch asks for its own file.
		tagHash.put("#tplaname#", new StringBuilder(t18_online_task_fact.getParamap().get("tpname").toString())
                    .append("_").append(t18_online_task_fact.getParamap().get("ndname").toString())
                    .toString());
		
		// Renders the current rsltList into tpla.htm and returns the file name the template bean
		// reports; call only after rsltList holds the batch.
		String exportFileName = templateBean.makeFmtFileByTemplateForAVP(templateFileName,targetFileName,tagHash,this.rsltList);
    	return exportFileName;
    }

    @Override
    public void execExport() throws Exception {
        // Columns and the expanded SQL are loaded once; only the row range changes between
        // batches.
        this.getExcelData();
        ZipUtils t = new ZipUtils();
        Template templateBean = (Template) ContextLoader.getBean("template");
        // The zip goes to the template's target directory and is named after the task key.
        zipName = new StringBuilder(String.valueOf(templateBean.getTargetDirRelativeFilePath()))
    	.append(File.separator)
    	.append(t18_online_task_fact.getTaskkey().toString())
    	.append(".zip")
    	.toString();

        //循环处理
        
        //脱敏对象
		IDesensitize desensitize = (IDesensitize) ContextLoader.getBean("desensitize");
		//字符串形式密级
		String userSecretLevel = this.t18_online_task_fact.getParamap().get("userSecretLevel").toString();
        // 得到结果并脱敏
        HashMap<String,String> parmMap = new HashMap<String,String>();
        ArrayList<HashMap<String,String>> rsltMap = new ArrayList<HashMap<String, String>>();
        //查询开始及条数
        int beginNo = Integer.parseInt(this.t18_online_task_fact.getParamap().get("beginNo").toString());
        int endNo = Integer.parseInt(this.t18_online_task_fact.getParamap().get("endNo").toString());
        int totalcount = endNo - beginNo + 1;
        // Batch size from the data.perpage setting; it must be a positive integer, since zero
        // makes the modulo below throw ArithmeticException.
        int percount = Integer.parseInt(SysConfig.getProperty("data.perpage"));
        // Ceiling division. Example: beginNo 1, endNo 250, percount 100 gives totalcount 250 and
        // countnum 3.
        int countnum = totalcount % percount == 0 ? totalcount / percount : totalcount / percount + 1;
        int start = beginNo;
        int end = beginNo;
        
        for(int i = 0; i < countnum; ++i){
            this.rsltList.clear();
            start = beginNo;
            end = beginNo;
            // Continuing the example: batches cover rows 1-100 and 101-200, and the last runs from
            // 201 to endNo 250, so a short final batch takes only what remains.
            if(i == countnum -1){
                start += i * percount;
                end = endNo;
            }else{
                start += i * percount;
                end = start + percount -1;
            }
            
            // Parameter values are rebuilt for every batch, so awp_random and the date values are
            // produced anew each time.
            parmMap = getModeParmValMap(this.t18_online_task_fact.getParamap().get("tplakey").toString());
                // Passes the batch's row bounds, which the arithmetic above treats as inclusive.
                rsltMap = (ArrayList<HashMap<String,String>>) dbQuery.metQryList(this.sqlList, parmMap, "0", start, end);

            // Desensitizing happens before flattening, while values are still keyed by column
            // alias.
            desensitize.desensitizebymap(userSecretLevel, this.colList, rsltMap);

            // 将MAP转化成LIST
            ArrayList<HashMap<String,String>> rsltList = chgMapToList(this.colList,rsltMap);
            this.rsltList = rsltList;
            
        	//格式化输出Excel对象
        	String exportFileName = exportExcel();
        	// Each batch adds its workbook name; all of them are zipped together once the loop
        	// ends.
        	zipList.add(exportFileName);
        }
	    t.zip(zipName, zipList, "");
        

    }

}
