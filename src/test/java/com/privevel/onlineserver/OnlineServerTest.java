/*
 * Drives the OnlineServer scan loop end to end. Tests insert task facts, plus a
 * T18_ONLINE_TASK_TYPE row naming a nested AlertCmd subclass when custom behaviour is needed. Each
 * test then calls TestDb.scanUntilDone and checks CALSTATUS, fact columns or the task log. The
 * subclasses report through static fields because tasks run on worker threads, which
 * twoTasksRunAtTheSameTime relies on.
 */
package com.privevel.onlineserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.privevel.common.database.ConnectionManager;
import com.privevel.common.util.DateUtils;
import com.privevel.onlineserver.cal.CalTaskBO;
import com.privevel.onlineserver.cal.aml.AlertCmd;
import com.privevel.onlineserver.dto.T18_online_task_fact;

import java.sql.Connection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class OnlineServerTest {

	/** 记录收到的参数 */
	public static class ParamTask extends AlertCmd {
		/**
		 * Written on the task's thread and read on the test thread, hence volatile; it holds the
		 * parameters of the last ParamTask run.
		 */
		static volatile HashMap paramap;

		public ParamTask(T18_online_task_fact fact) {
			super(fact);
		}

		@Override
		public boolean calTask(Connection conn) {
			// Captures the parameter map the server attached to the fact.
			paramap = t18_online_task_fact.getParamap();
			return true;
		}
	}

	/** 计算时抛出异常 */
	public static class FailingTask extends AlertCmd {
		public FailingTask(T18_online_task_fact fact) {
			super(fact);
		}

		@Override
		public boolean calTask(Connection conn) throws Exception {
			// The message is expected to end up in T18_ONLINE_TASK_LOG.ERRDES, with the fact
			// ending at status 0.
			throw new IllegalStateException("计算失败");
		}
	}

	/** 重算时记录是否先删除旧结果 */
	public static class RedoTask extends AlertCmd {
		/**
		 * Set only through delTask, which the server is expected to call for a fact filed with
		 * status 5, before the inherited calculation.
		 */
		static volatile boolean deleted;

		public RedoTask(T18_online_task_fact fact) {
			super(fact);
		}

		@Override
		public boolean delTask(Connection conn) {
			deleted = true;
			return true;
		}
	}

	/** 两个任务都开始计算后才结束 */
	public static class PairedTask extends AlertCmd {
		/**
		 * One-shot latch shared by both paired tasks; it cannot be reset, so the pairing works
		 * once per JVM.
		 */
		static final CountDownLatch started = new CountDownLatch(2);

		public PairedTask(T18_online_task_fact fact) {
			super(fact);
		}

		@Override
		public boolean calTask(Connection conn) throws Exception {
			started.countDown();
			// Each task counts down and then waits. await returns true within 5 seconds only if
			// the other task is running at the same time; otherwise calTask returns false.
			return started.await(5, TimeUnit.SECONDS);
		}
	}

	@Test
	public void filedAlertTaskEndsDone() throws Exception {
		// Status 2 marks the fact as filed and ready, and AlertCmd is the stock task type.
		TestDb.exec("INSERT INTO T18_ONLINE_TASK_FACT(TASKKEY,TASKTYPE,STATISTICDATE,CALSTATUS) VALUES('S_ALERT','AlertCmd','2026-12-10','2')");
		assertEquals("4", TestDb.scanUntilDone("S_ALERT"));
		Map row = TestDb.rows("SELECT * FROM T18_ONLINE_TASK_FACT WHERE TASKKEY='S_ALERT'").get(0);
		// SERVERKEY is the name TestDb gives its server, and the start time, end time and thread
		// key must all be filled.
		assertEquals("TEST", row.get("serverkey"));
		for (String col : new String[] { "begintime", "endtime", "theadkey" }) {
			assertTrue(col, row.get(col).toString().length() > 0);
		}
	}

	@Test
	public void scheduledTaskIsFiledOncePerHour() throws Exception {
		TestDb.exec("INSERT INTO T18_ONLINE_TASKLIST VALUES('S_SCHED','AlertCmd','每日预警','0,24')");
		String count = "SELECT COUNT(*) FROM T18_ONLINE_TASK_FACT WHERE BUSINESSKEY='S_SCHED' AND STATISTICDATE='" + DateUtils.getCurrDate() + "'";
		// Two scans in a row must still file only one fact for today's date for this list entry.
		TestDb.server().scan();
		TestDb.server().scan();
		assertEquals("1", TestDb.value(count));
		assertEquals("0", TestDb.value("SELECT OBJDES FROM T18_ONLINE_TASK_FACT WHERE BUSINESSKEY='S_SCHED'"));
		T18_online_task_fact fact = new T18_online_task_fact();
		fact.setTasktype("AlertCmd");
		fact.setBusinesskey("S_INSERT");
		fact.setStatisticdate(DateUtils.getCurrDate());
		try (Connection conn = ConnectionManager.getConnection()) {
			// Filing a fact directly through CalTaskBO must also succeed.
			assertTrue(new CalTaskBO().insertOnlineTask(conn, fact, "1"));
		}
	}

	@Test
	public void redoTaskDeletesOldResultsFirst() throws Exception {
		// The EXECLASS row points the task type at the nested class by its binary name.
		TestDb.exec("INSERT INTO T18_ONLINE_TASK_TYPE(TASKTYPE,EXECLASS) VALUES('RedoTask','" + RedoTask.class.getName() + "')",
				"INSERT INTO T18_ONLINE_TASK_FACT(TASKKEY,TASKTYPE,STATISTICDATE,CALSTATUS) VALUES('S_REDO','RedoTask','2026-12-10','5')");
		assertEquals("4", TestDb.scanUntilDone("S_REDO"));
		assertTrue(RedoTask.deleted);
	}

	@Test
	public void twoTasksRunAtTheSameTime() throws Exception {
		TestDb.exec("INSERT INTO T18_ONLINE_TASK_TYPE(TASKTYPE,EXECLASS) VALUES('PairedTask','" + PairedTask.class.getName() + "')",
				"INSERT INTO T18_ONLINE_TASK_FACT(TASKKEY,TASKTYPE,STATISTICDATE,CALSTATUS) VALUES('S_PAIR1','PairedTask','2026-12-10','2'),"
						+ "('S_PAIR2','PairedTask','2026-12-10','2')");
		// Both facts are inserted before the first scan, so the two PairedTasks can start
		// together.
		assertEquals("4", TestDb.scanUntilDone("S_PAIR1"));
		assertEquals("4", TestDb.scanUntilDone("S_PAIR2"));
	}

	@Test
	public void subnumParametersArriveAsNestedMaps() throws Exception {
		// Parameter rows with an empty sub-key become top-level entries, and rows sharing a name
		// with sub-keys are grouped into one nested HashMap.
		TestDb.exec("INSERT INTO T18_ONLINE_TASK_TYPE(TASKTYPE,EXECLASS) VALUES('ParamTask','" + ParamTask.class.getName() + "')",
				"INSERT INTO T18_ONLINE_TASK_FACT(TASKKEY,TASKTYPE,STATISTICDATE,CALSTATUS) VALUES('S_PARA','ParamTask','2026-12-10','2')",
				"INSERT INTO T18_ONLINE_TASK_PARA VALUES('S_PARA','tplakey','','T1'),('S_PARA','inputVoMap','organkey','001'),"
						+ "('S_PARA','inputVoMap','dt','2026-12-01')");
		assertEquals("4", TestDb.scanUntilDone("S_PARA"));
		assertEquals("T1", ParamTask.paramap.get("tplakey"));
		HashMap nested = (HashMap) ParamTask.paramap.get("inputVoMap");
		assertEquals("001", nested.get("organkey"));
		assertEquals("2026-12-01", nested.get("dt"));
	}

	@Test
	public void failingTaskEndsFailedWithLog() throws Exception {
		TestDb.exec("INSERT INTO T18_ONLINE_TASK_TYPE(TASKTYPE,EXECLASS) VALUES('FailingTask','" + FailingTask.class.getName() + "')",
				"INSERT INTO T18_ONLINE_TASK_FACT(TASKKEY,TASKTYPE,STATISTICDATE,CALSTATUS) VALUES('S_FAIL','FailingTask','2026-12-10','2')");
		assertEquals("0", TestDb.scanUntilDone("S_FAIL"));
		String errdes = TestDb.value("SELECT ERRDES FROM T18_ONLINE_TASK_LOG WHERE TASKKEY='S_FAIL'");
		assertNotNull(errdes);
		assertTrue(errdes.contains("计算失败"));
	}
}
