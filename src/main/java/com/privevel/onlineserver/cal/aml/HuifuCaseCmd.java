/*
 * Wraps a single case operation as a task. calTask creates a CaseBO and calls its huifCase method
 * on the caller's connection, and the other hooks return true without doing anything.
 */
package com.privevel.onlineserver.cal.aml;

import com.privevel.common.LogUtils;
import com.privevel.onlineserver.cal.BaseCalTask;
import com.privevel.onlineserver.dto.T18_online_task_fact;
import com.privevel.server.cal.aml.Case.bo.CaseBO;

import java.sql.Connection;

import org.apache.log4j.Logger;

public class HuifuCaseCmd extends BaseCalTask
{
    private static Logger logger = LogUtils.getLogger(HuifuCaseCmd.class.getName());

    /**
     * 构造函数
     *
     * @param t18_online_task_fact 配置，执行信息
     */
    public HuifuCaseCmd(T18_online_task_fact t18_online_task_fact)
    {
        super(t18_online_task_fact);
    }

    public boolean preTask(Connection conn) throws Exception
    {
        return true;
    }

    /**
     * 后处理
     *
     * @param conn 数据库连接
     * @return 后处理完成结果
     * @throws Exception 后处理错误时抛出异常
     */
    public boolean finalTask(Connection conn) throws Exception
    {
        return true;
    }

    /**
     * 能否执行
     *
     * @param conn 数据库连接
     * @return 能否执行
     * @throws Exception 判断出错时抛出此异常
     */
    public boolean isCanExec(Connection conn) throws Exception
    {
        return true;
    }

    /**
     * 执行任务
     *
     * @param conn 数据库连接
     * @return 执行结果
     * @throws Exception 执行错误时抛出异常
     */
    public boolean calTask(Connection conn) throws Exception
    {
        boolean rs = true;
        try
        {
            // No commit is issued here, so whether the changes made by huifCase persist depends on
            // the connection's auto-commit setting or on the caller.
            CaseBO caseBo = new CaseBO();
            caseBo.huifCase(conn);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            rs = false;
            // The exception is printed and rethrown instead of going through the class logger. The
            // caller receives the failure as an exception, not as a false result.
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
     *
     */
    public void init()
    {

    }
}
