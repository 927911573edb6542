package com.privevel.onlineserver.cal.aml;

import com.privevel.common.LogUtils;
import com.privevel.onlineserver.cal.BaseCalTask;
import com.privevel.onlineserver.dto.T18_online_task_fact;
import com.privevel.server.cal.aml.createzip.CreateZipbyCount;
import com.privevel.server.cal.aml.createzip.bo.CreateZIPBO;
import com.privevel.server.cal.aml.report.bo.CreateReportBatch;
import com.privevel.server.dto.T18_task_fact;

import java.sql.Connection;

import org.apache.log4j.Logger;

public class CreateZipCmd extends BaseCalTask
{
    private static Logger logger = LogUtils.getLogger(CreateZipCmd.class.
            getName());

    public CreateZipCmd(T18_online_task_fact t18_online_task_fact)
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
        try
        {
            /** 生成打包报告 */
            T18_task_fact _t18_task_fact = new T18_task_fact();
            _t18_task_fact.setStatisticdate(t18_online_task_fact.getStatisticdate());
            // setConn is called before any packaging call, so all of them work on the caller's
            // connection and its transaction.
            CreateZipbyCount createZipbyCount = new  CreateZipbyCount(_t18_task_fact);
            createZipbyCount.setConn(conn);
        	// Each call overwrites isSucc and nothing checks it, so a call that returns false does
        	// not stop the sequence; only an exception does.
        	boolean isSucc = false;

        	CreateZIPBO createZIPBO=new CreateZIPBO();
            // With auto-commit off, each packaging step or group is committed by the commit after
            // it. An exception therefore leaves the earlier groups committed.
            conn.setAutoCommit(false);
            boolean isGetFromMid=false;	//是否从中间表读
            logger.info("开始打包正常大额报告...");
            isSucc=createZipbyCount.CreateBHZip(createZIPBO, "N", "N", isGetFromMid);
            conn.commit();
            logger.info("正常大额打包完成");
            //正常可疑无附件报告生成
            logger.info("开始打包正常可疑无附件报告...");
            isSucc=createZipbyCount.CreateBSZip(createZIPBO, "N", "N", isGetFromMid,false);
            conn.commit();
            logger.info("正常可疑无有附件打包完成");
            //正常可疑有附件报告生成
            logger.info("开始打包正常可疑有附件报告...");
            isSucc=createZipbyCount.CreateBSZip(createZIPBO, "N", "N", isGetFromMid,true);
            conn.commit();
            logger.info("正常可疑有附件打包完成");
            //补报大额报告生成
            logger.info("开始打包补报大额报告...");
            isSucc=createZipbyCount.CreateBHZip(createZIPBO, "S", "A", isGetFromMid);
            conn.commit();
            logger.info("补报大额打包完成");
            //补报可疑无附件报告生成
            logger.info("开始打包补报可疑无附件报告...");
            isSucc=createZipbyCount.CreateBSZip(createZIPBO, "S", "A", isGetFromMid,false);
            conn.commit();
            logger.info("补报可疑无附件打包完成");
            //补报可疑有附件报告生成
            logger.info("开始打包补报可疑有附件...");
            isSucc=createZipbyCount.CreateBSZip(createZIPBO, "S", "A", isGetFromMid,true);
            conn.commit();
            logger.info("补报可疑有附件打包完成");

            isSucc=createZipbyCount.CreateZipR(createZIPBO,"BH","R");
            isSucc=createZipbyCount.CreateZipR(createZIPBO,"BH","I");
            conn.commit();
            isSucc=createZipbyCount.CreateZipR(createZIPBO,"BS","R");
            isSucc=createZipbyCount.CreateZipR(createZIPBO,"BS","I");
            conn.commit();
            rs = true;
        }
        catch (Exception e)
        {
            logger.error(e.getMessage());
            e.printStackTrace();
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
