/*
 * Records a task failure as one row of T18_ONLINE_TASK_LOG. insertT18_errorlog takes a connection
 * from ConnectionManager and stamps the row with the current time from DateUtils. It stores the
 * exception text under the given task key and error type, closes the statement after executing,
 * and closes the connection in a finally block.
 */
package com.privevel.onlineserver.dao;

import com.privevel.common.LogUtils;
import com.privevel.common.base.BaseDAO;
import com.privevel.common.database.ConnectionManager;
import com.privevel.common.database.SQLExecute;
import com.privevel.common.util.DateUtils;
import com.privevel.common.util.StringUtils;

import java.sql.Connection;
import java.sql.PreparedStatement;

import org.apache.log4j.Logger;

public class T18_online_errorlogDAO extends BaseDAO {
	private static Logger logger = LogUtils.getLogger(T18_online_errorlogDAO.class.getName()); 
	 
	public T18_online_errorlogDAO()
	{
		
	}
	/**
	 * Writes the exception text of a task into T18_ONLINE_TASK_LOG.
	 * Failures are only logged; the method always returns false.
	 */
	public boolean insertT18_errorlog(String _taskkey,Exception exception,
			String error_type) throws Exception {
		Connection conn = null;
		try {
			conn = ConnectionManager.getConnection();
			String currdate = DateUtils.getCurrTime();
			String errDes=exception.toString();
			// Caps the stored text at 3900 characters: a 5000-character exception string keeps
			// only its first 3900.
			if(errDes.length()>3900){
				errDes=errDes.substring(0,3900);
			}
			String sqlStr = "INSERT INTO T18_ONLINE_TASK_LOG(TASKKEY,ERRDES,ERRTIME,ERRORTYPE) VALUES(?,?,?,?)";
			logger.debug(sqlStr);
			PreparedStatement ps = conn.prepareStatement(sqlStr);
			try {
				ps.setString(1, _taskkey);
				ps.setString(2, errDes);
				ps.setString(3, currdate);
				ps.setString(4, error_type);
				ps.executeUpdate();
			} finally {
				ps.close();
			}
		} catch (Exception e) {
			logger.error("任务执行失败："+e.getMessage());
			e.printStackTrace();
			
		} finally{
			// Closing has its own try so that a failure there is logged instead of escaping the
			// method.
			try{
				conn.close();
			}catch(Exception ec){
				logger.error("数据库关闭错误！"+ec);
			}
			
		}
		return false;
	}
}
