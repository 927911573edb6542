/*
 * A placeholder task: each of the five hooks it overrides from BaseCalTask returns true without
 * using the connection, so every check passes and every step reports success while no data
 * changes.
 */
package com.privevel.onlineserver.cal.aml;

import com.privevel.common.LogUtils;
import com.privevel.onlineserver.cal.BaseCalTask;
import com.privevel.onlineserver.dto.T18_online_task_fact;

import java.sql.Connection;

import org.apache.log4j.Logger;

public class AlertCmd extends BaseCalTask
{
    private static Logger logger = LogUtils.getLogger(AlertCmd.class.getName());

    public AlertCmd(T18_online_task_fact t18_online_task_fact)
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

    /**
     * Returns true without reading or writing anything, so the calculation step succeeds on every
     * call.
     */
    public boolean calTask(Connection conn) throws Exception
    {
    	return true;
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
