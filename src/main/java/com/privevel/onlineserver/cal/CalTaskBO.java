/*
 * Reads and writes the online task tables with SQL built as strings; each reading method opens and
 * closes its own connection, while insertOnlineTask and taskIsSet work on a connection the caller
 * supplies. getWillExecuteTask picks up tasks in status "2" or "5", getTaskPara loads one task's
 * parameters, and getIsSetTaskListExecute lists task-list entries that have a SETTASKTIME.
 * insertOnlineTask creates a status "2" task, and taskIsSet counts tasks on the same hour,
 * business key and statistic date columns. Values spliced into the SQL pass through escapeSql.
 */
package com.privevel.onlineserver.cal;

import com.privevel.common.LogUtils;
import com.privevel.common.database.ConnectionManager;
import com.privevel.common.database.SQLExecute;
import com.privevel.common.database.common.DbException;
import com.privevel.common.database.common.DbUtils;
import com.privevel.common.util.DateUtils;
import com.privevel.onlineserver.dto.T18_online_task_fact;
import com.privevel.onlineserver.dto.T18_online_task_para;

import java.sql.Connection;
import java.util.ArrayList;

import org.apache.log4j.Logger;

public class CalTaskBO {
	private static Logger logger = LogUtils.getLogger(CalTaskBO.class.getName());
	public DateUtils dt = new DateUtils();
	
	public CalTaskBO() {
    }
	
	/** 转义SQL字符串字面量中的单引号 */
	private static String escapeSql(Object value) {
		return String.valueOf(value).replace("'", "''");
	}
	
	  	/**
	  	 * Returns at most tasknum tasks in STATISTICDATE then TASKKEY order; a failed query yields
	  	 * an empty list.
	  	 */
	  	public ArrayList getWillExecuteTask(int tasknum) throws Exception {
		String taskFactInfoSQL = "SELECT TASKKEY,TASKTYPE,BUSINESSKEY,STATISTICDATE,BEGINTIME,ENDTIME,CALSTATUS FROM T18_ONLINE_TASK_FACT " 
								+ " WHERE CALSTATUS='2' OR CALSTATUS='5'" 
								+ " ORDER BY STATISTICDATE,TASKKEY";
		
		logger.debug("getWillExecuteTask = " + taskFactInfoSQL);
		// 查询结果
		Connection conn = null;
		ArrayList taskFactList = new ArrayList();
		try {
			
			// 获取数据库连接
			conn = ConnectionManager.getConnection();

			// 任务事实集合
			taskFactList = SQLExecute.executeQuery(conn, taskFactInfoSQL, null,
					new T18_online_task_fact());
			
		} catch (Exception e) {
			logger.debug(e.getMessage());
			// 堆栈信息打印
			e.printStackTrace();
			DbException.saveExceptionLog(logger,
					"2", e);
		} finally {
			try {
				// 释放数据库连接
				DbUtils.close(conn);
			} catch (Exception ec) {
				logger.error("数据库关闭错误！" + ec);
			}
		}
		// Example: 7 pending tasks with tasknum 5 return the first five; with tasknum 0 the result
		// is empty. The subList view is copied into a new list.
		if(taskFactList.size()<tasknum){
			return taskFactList;
		}else{
			return new ArrayList(taskFactList.subList(0, tasknum));
		}
  	}
  	
  /**
	 * 获得任务参数表
	 * @param taskkey
	 * @return
	 * @throws Exception
	 */
	public ArrayList getTaskPara(String taskkey) throws Exception {
	
						
			// Selects rows for the given task key only; returns null, not an empty list, when the
			// query fails.
			String taskFactInfoSQL = "SELECT TASKKEY,PARA_CODE,SUBNUM,PARA_VAL  FROM T18_ONLINE_TASK_PARA " 
				+ " WHERE TASKKEY='"+escapeSql(taskkey)+"'";
		logger.debug("getTaskPara = " + taskFactInfoSQL);
		// 查询结果
		Connection conn = null;
		ArrayList taskParaList = null;
		try {
					
					// 获取数据库连接
					conn = ConnectionManager.getConnection();
		
					// 任务参数集合
					taskParaList = SQLExecute.executeQuery(conn, taskFactInfoSQL, null,
							new T18_online_task_para());
					
			} catch (Exception e) {
				logger.debug(e.getMessage());
				// 堆栈信息打印
				e.printStackTrace();
				DbException.saveExceptionLog(logger,
						"2", e);
			} finally {
				try {
					// 释放数据库连接
					DbUtils.close(conn);
				} catch (Exception ec) {
					logger.error("数据库关闭错误！" + ec);
				}
			}
	return taskParaList;
}

	/**
	 * Rows are mapped with a T18_online_task_fact template; on query failure the initial empty
	 * list is returned.
	 */
	public ArrayList getIsSetTaskListExecute() throws Exception {
		String taskListInfoSQL ="SELECT BUSINESSKEY,TASKTYPE,BUSINESSNAME,SETTASKTIME FROM T18_ONLINE_TASKLIST "
								+" WHERE SETTASKTIME IS NOT NULL";
		logger.debug("getWillExecuteTask = " + taskListInfoSQL);
		// 查询结果
		Connection conn = null;
		ArrayList taskListInfo = new ArrayList();
		try {
			
			// 获取数据库连接
			conn = ConnectionManager.getConnection();

			// 定时任务列表集合
			taskListInfo = SQLExecute.executeQuery(conn, taskListInfoSQL, null,
					new T18_online_task_fact());
		} catch (Exception e) {
			logger.debug(e.getMessage());
			// 堆栈信息打印
			e.printStackTrace();
			DbException.saveExceptionLog(logger,
					"2", e);
		} finally {
			try {
				// 释放数据库连接
				DbUtils.close(conn);
			} catch (Exception ec) {
				logger.error("数据库关闭错误！" + ec);
			}
		}
		return taskListInfo;
	}
	
	/**
	 * Changes the passed object: it gets a fresh sequence key, status "2" and the current date.
	 * Status "2" is one getWillExecuteTask selects, so the new task becomes pending. hour is
	 * stored in OBJDES and the creator is fixed as admin.
	 */
	public boolean insertOnlineTask(Connection conn,T18_online_task_fact t18_onlinetask_fact,String hour) throws Exception {
		int issuss = 0;
		try {
			String taskkey = String.valueOf(SQLExecute.getSequenceVal(conn, "t18_online_taskfact_taskkey"));
			t18_onlinetask_fact.setCalstatus("2");
			t18_onlinetask_fact.setTaskkey(taskkey);
			t18_onlinetask_fact.setCreatdate(DateUtils.getCurrDate());
			String sql= "INSERT INTO T18_ONLINE_TASK_FACT(TASKKEY,TASKTYPE,BUSINESSKEY,STATISTICDATE,"
					+ "CALSTATUS,CREATUSER,CREATDATE,OBJDES) values('"+taskkey+"','"
					+escapeSql(t18_onlinetask_fact.getTasktype())+"','"+escapeSql(t18_onlinetask_fact.getBusinesskey())
					+"','"+escapeSql(t18_onlinetask_fact.getStatisticdate())+"','2','admin','"
					+DateUtils.getCurrDate()+"','"+escapeSql(hour)+"')";
			logger.debug("getWillExecuteTask = " + sql);
			issuss = SQLExecute.exeSql(conn,sql);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		// True only when the insert reports at least one affected row; any exception also yields
		// false.
		if(issuss>0){
			return true;
		}else{
			return false;
		}
	}


	/**
	 * Counts tasks matching the OBJDES hour, business key and statistic date that insertOnlineTask
	 * writes, so true means a matching task already exists.
	 */
	public boolean taskIsSet(Connection conn,T18_online_task_fact t18_onlinetask_fact,String hour) throws Exception {
		int issuss = 0;
		try {
			String sql= "SELECT count(*) FROM  T18_ONLINE_TASK_FACT where OBJDES='"+escapeSql(hour)+""
					+ "' and BUSINESSKEY='"+escapeSql(t18_onlinetask_fact.getBusinesskey())
					+"' and STATISTICDATE='"+escapeSql(t18_onlinetask_fact.getStatisticdate())+"'";
			logger.debug("getWillExecuteTask = " + sql);
			issuss=SQLExecute.executeQueryTotal(conn, sql);
		} catch (Exception e) {
			e.printStackTrace();
			// A failed count returns false, which reads the same as no matching task.
			return false;
		}
		if(issuss>0){
			return true;
		}else{
			return false;
		}
	}
}
