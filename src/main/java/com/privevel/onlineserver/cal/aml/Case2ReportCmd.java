/*
 * Runs batch report generation as one task. calTask drives a CreateReportBatch object through a
 * fixed sequence of steps on the caller's connection and commits after most of them, then marks
 * the related case records with status S. On any failure it rolls back the open work, records
 * status F through a second connection and rethrows.
 */
package com.privevel.onlineserver.cal.aml;

import com.privevel.common.LogUtils;
import com.privevel.common.database.ConnectionManager;
import com.privevel.common.util.DateUtils;
import com.privevel.onlineserver.cal.BaseCalTask;
import com.privevel.onlineserver.dto.T18_online_task_fact;
import com.privevel.server.cal.aml.report.bo.CreateReportBatch;

import java.sql.Connection;

import org.apache.log4j.Logger;

public class Case2ReportCmd extends BaseCalTask
{
    private static Logger logger = LogUtils.getLogger(Case2ReportCmd.class.
            getName());

    public Case2ReportCmd(T18_online_task_fact t18_online_task_fact)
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
        boolean rs = true;

        // The same instance is reused in the catch block to write the F status.
        CreateReportBatch bo = new CreateReportBatch();

        try
        {
            // With auto-commit off, each step becomes its own unit that the commit after it makes
            // durable. The first commit closes out anything already pending on the connection
            // before step 0 runs.
            conn.setAutoCommit(false);
            conn.commit();

            //先把案例项下的交易的状态全部为排除的 排除此案例
            logger.info("[批量生成报告] 0.预处理:如果案例项下的交易的状态全部为已排除，则此案例也被排除'4'为排除状态'2'为审批通过");
            bo.setRejectedCase(conn);
            conn.commit();
            //更新案例失效日期
            logger.info("[批量生成报告] 0.预处理：案例失效日期更新");
            bo.updateCaseEndDate(conn);
            conn.commit();
            //初始化
            logger.info("[批量生成报告] 1.案例中间表和报告中间表的初始化");
            // Today's date, formatted by DateUtils.dateToStringShort, is the date the
            // initialisation step receives.
            String currdatestr = DateUtils.dateToStringShort(
                DateUtils.getCurrDateTime());
            bo.initBeforeCreate(conn, currdatestr);
            conn.commit();

            //生成大额报告
            logger.info("[批量生成报告] 2.生成大额报告");
            bo.createDEReport(conn);
            conn.commit();

            //生成可疑报告
            logger.info("[批量生成报告] 3.生成可疑报告");
            bo.createKYReport(conn);
            conn.commit();

            //替代符替代
            logger.info("[批量生成报告] 4.替代符替代");
            bo.replaceWithDefaultChr(conn);
            conn.commit();

            //将临时表中数据导入目标表
            logger.info("[批量生成报告] 5.将临时表中数据导入目标表");
            // No commit follows this call, so the insert becomes durable only with the commit
            // after the status update, and a failure in that update rolls both back.
            bo.insertDesFromMid(conn);

            //更新案例相关信息
            logger.info("[批量生成报告] 6.更新所有的案例相关表");
            bo.updateReportRelative(conn, "S");
            conn.commit();
        }
        catch (Exception e)
        {
            logger.error(e.getMessage());
            e.printStackTrace();
            rs = false;

            try
            {
                logger.error("[批量生成报告] 出现错误！");
                //出现异常回滚所有操作
                conn.rollback();
            }
            catch (Exception er)
            {
                logger.error(er.getMessage());
                er.printStackTrace();
            }

            //用新连接将当前案例管理项的报告状态设置成失败

            Connection conn_err = null;
            // A separate connection lets the F status be committed apart from the rolled-back main
            // transaction. If this also fails, the error is only logged and the original exception
            // is still rethrown.
            try
            {
                conn_err = ConnectionManager.getConnection();
                bo.updateReportRelative(conn_err, "F");
                conn_err.commit();
            }
            catch (Exception er)
            {
                logger.info("数据库可能被重新启动，当前正在执行的状态无法恢复！");
                er.printStackTrace();
            }
            finally
            {
                try
                {
                    conn_err.close();
                }
                catch (Exception ec)
                {
                    ec.printStackTrace();
                }
            }

            // The original exception is rethrown after cleanup, so the caller still sees the
            // failure. rs reaches the caller only on the success path, where it stays true.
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
