/*
 * Updates the CALSTATUS and timing columns of T18_ONLINE_TASK_FACT through a connection the caller
 * supplies and keeps open; only the prepared statements are closed here. resetStatus moves one
 * server's rows in status '3' or '0' to '2'. modiT18_online_task_factStatus writes one task's new
 * status, end time and elapsed seconds. modiT18_online_task_factStatusWait marks a batch of tasks
 * '6' in a single statement.
 */
package com.privevel.onlineserver.dao;

import com.privevel.common.LogUtils;
import com.privevel.common.database.SQLExecute;
import com.privevel.common.util.DateUtils;
import com.privevel.onlineserver.dto.T18_online_task_fact;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;

import org.apache.log4j.Logger;

public class T18_onlineserverDao {

	
	private static Logger logger = LogUtils.getLogger(T18_onlineserverDao.class.getName()); 
	/**
	 * Returns the number of rows changed; an SQLException is printed and then rethrown to the
	 * caller.
	 */
	public int resetStatus(Connection conn, String serverkey) throws SQLException {
		String query = "UPDATE T18_ONLINE_TASK_FACT SET CALSTATUS='2' WHERE (CALSTATUS = '3' OR CALSTATUS = '0' ) AND SERVERKEY =?";
		logger.debug(query);
		int intRst=0;
		try {
			PreparedStatement ps = conn.prepareStatement(query);
			try {
				ps.setString(1, serverkey);
				intRst = ps.executeUpdate();
			} finally {
				ps.close();
			}
		} catch (SQLException sqle) {
			sqle.printStackTrace();
			throw sqle;
		}
		return intRst;
	}
	
	public boolean modiT18_online_task_factStatus(Connection conn, T18_online_task_fact t18_online_task_fact) throws SQLException {
		String currdateStr=com.privevel.common.util.DateUtils.getCurrTime();
		String calstatus=t18_online_task_fact.getCalstatus();
		DateUtils du=new DateUtils();
		// calstatus is read before the try block, so a null status throws out of the method
		// instead of returning false; status '3' also rewrites the begin time in the caller's own
		// DTO.
		if(calstatus.equals("3")){
			t18_online_task_fact.setBegintime(currdateStr);//置开始时间，任务运行时间
		}
		
		int iTimes=0;
		try {
			// The difference is treated as milliseconds and rounded up to whole seconds: 2500
			// gives 2, then 3 because 2000 is below 2500. For status '3' both dates are the same
			// moment, giving 0. A value past int range makes parseInt throw, and the catch below
			// turns that into false.
			long lTimes=DateUtils.diffTwoDate(DateUtils.stringToDate(currdateStr), DateUtils.stringToDate(t18_online_task_fact.getBegintime()));
			iTimes=Integer.parseInt(lTimes/1000+"");
			if(iTimes*1000<lTimes){//不足一秒的当一秒算
				iTimes++;
			}
			
			// USETIME is an int written straight into the text while the other values are bound,
			// so the index order below must follow the columns appended here.
			String query = "UPDATE T18_ONLINE_TASK_FACT SET CALSTATUS=?,ENDTIME=?,USETIME="+iTimes;
			if(calstatus.equals("3")){
				query=query+",BEGINTIME=?,SERVERKEY=?,THEADKEY=?,SCANTIME=?";
			}
			query=query+" WHERE TASKKEY=?";
			logger.debug(query);
			PreparedStatement ps = conn.prepareStatement(query);
			try {
				int idx = 1;
				ps.setString(idx++, calstatus);
				ps.setString(idx++, currdateStr);
				if(calstatus.equals("3")){
					ps.setString(idx++, currdateStr);
					ps.setString(idx++, t18_online_task_fact.getServerkey());
					ps.setString(idx++, t18_online_task_fact.getTheadkey());
					ps.setString(idx++, currdateStr);
				}
				ps.setString(idx++, t18_online_task_fact.getTaskkey());
				ps.executeUpdate();
			} finally {
				ps.close();
			}
		
		} catch (Exception e) {
			logger.debug(e.getMessage());
			e.printStackTrace();
			return false;
		}
		return true;
	}
	
	public boolean modiT18_online_task_factStatusWait(Connection conn, ArrayList taskList) throws SQLException {
		String currdateStr=com.privevel.common.util.DateUtils.getCurrTime();
		try {
			String taskStr="";
			Iterator iter = taskList.iterator();
			T18_online_task_fact t18_online_task_fact;
			while (iter.hasNext()) {
				t18_online_task_fact = (T18_online_task_fact) iter.next();
				taskStr=taskStr+"?,";
			}
			// An empty list builds no statement and still returns true.
			if(taskList!=null && taskList.size()>0){
				String query = "UPDATE T18_ONLINE_TASK_FACT SET CALSTATUS='6',SCANTIME=?";
				// Drops the trailing comma, so three tasks give '?,?,?'. SCANTIME takes index 1,
				// so the task keys bind from index 2.
				query=query+" WHERE TASKKEY in ("+taskStr.substring(0, taskStr.length()-1)+")";
				logger.debug(query);
				PreparedStatement ps = conn.prepareStatement(query);
				try {
					int idx = 1;
					ps.setString(idx++, currdateStr);
					Iterator keyIter = taskList.iterator();
					while (keyIter.hasNext()) {
						ps.setString(idx++, ((T18_online_task_fact) keyIter.next()).getTaskkey());
					}
					ps.executeUpdate();
				} finally {
					ps.close();
				}
			}
		} catch (Exception e) {
			logger.debug(e.getMessage());
			e.printStackTrace();
			return false;
		}
		return true;
	}
}
