/*
 * Runs the blacklist index build as a single task. calTask calls the static index method of the
 * imported blacklist index class on the caller's connection, commits, and returns true. Any
 * exception is logged and rethrown. The other hooks return true without doing anything.
 */
package com.privevel.onlineserver.cal.aml;

import com.privevel.common.LogUtils;
import com.privevel.onlineserver.cal.BaseCalTask;
import com.privevel.onlineserver.cal.blackList.DowJonesIndex;
import com.privevel.onlineserver.dto.T18_online_task_fact;
import com.privevel.server.cal.aml.report.bo.CreateReportBatch;
import com.privevel.server.dto.T18_task_fact;

import java.sql.Connection;

import org.apache.log4j.Logger;

public class CreateBlackListIndex extends BaseCalTask
{
	private static Logger logger = LogUtils.getLogger(CreateBlackListIndex.class.
            getName());

	public CreateBlackListIndex(T18_online_task_fact t18_online_task_fact)
    {
        super(t18_online_task_fact);
    }

	 public boolean preTask(Connection conn) throws Exception
	 {
	     return true;
	 }

	 public boolean finalTask(Connection conn) throws Exception
	 {
	     return true;
	 }

	 public boolean isCanExec(Connection conn) throws Exception
	 {
	     return true;
	 }

	    public boolean calTask(Connection conn) throws Exception
	    {
	    	boolean rs = false;
	    	CreateReportBatch bo = new CreateReportBatch();
	    	DowJonesIndex dji = new DowJonesIndex();
	        try
	        {
	            /** 生成索引 */
	            T18_task_fact _t18_task_fact = new T18_task_fact();
	            _t18_task_fact.setStatisticdate(t18_online_task_fact.getStatisticdate());
	            // The index is built through the given connection. The commit after it is what
	            // makes the result durable, and it is skipped when index throws.
	            DowJonesIndex.index(conn);
	            conn.commit();
	            rs = true;
	        }
	        catch (Exception e)
	        {
	            logger.error(e.getMessage());
	            e.printStackTrace();
	            // Because the exception is rethrown after logging, a failure never comes back as
	            // false. rs becomes true only after the commit has succeeded.
	            throw e;
	        }

	        return rs;
	    }

	    public boolean delTask(Connection conn) throws Exception
	    {
	        return true;
	    }

	    /**
	     * 初始化
	     */
	    public void init()
	    {

	    }
}
