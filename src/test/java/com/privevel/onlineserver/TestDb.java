/*
 * Shared test helpers that run SQL statements, read a single value or a list of rows, and execute
 * tasks. A task can run through a lazily created OnlineServer named TEST until its fact finishes,
 * or directly through CalTaskFactory. Each helper opens and closes its own connection from
 * ConnectionManager. Task keys are concatenated into SQL, so they must contain no quotes.
 */
package com.privevel.onlineserver;

import com.privevel.common.database.ConnectionManager;
import com.privevel.common.database.SQLExecute;
import com.privevel.common.db.common.BaseDbUtils;
import com.privevel.onlineserver.cal.CalTaskFactory;
import com.privevel.onlineserver.dto.T18_online_task_fact;
import com.privevel.onlineserver.dto.T18_online_task_type;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;

/** 测试辅助：执行SQL、查询、文件任务并等待其结束 */
public class TestDb {
	private static OnlineServer server;

	/**
	 * Synchronized so that concurrent callers share a single server instance.
	 */
	public static synchronized OnlineServer server() throws Exception {
		if (server == null) {
			server = new OnlineServer("TEST");
		}
		return server;
	}

	public static void exec(String... sqls) throws Exception {
		try (Connection conn = ConnectionManager.getConnection()) {
			for (String sql : sqls) {
				// Statements run in order on one connection; the first failure propagates and
				// later statements do not run.
				SQLExecute.exeSql(conn, sql);
			}
		}
	}

	public static String value(String sql) throws Exception {
		try (Connection conn = ConnectionManager.getConnection()) {
			Object v = new BaseDbUtils().getSingleValue(conn, sql, null);
			// Null when the query yields no value, otherwise the value's text.
			return v == null ? null : v.toString();
		}
	}

	public static ArrayList<HashMap<String, Object>> rows(String sql) throws Exception {
		try (Connection conn = ConnectionManager.getConnection()) {
			return new BaseDbUtils().getListOfMap(conn, sql, null, true);
		}
	}

	/** 扫描直到任务结束，返回CALSTATUS */
	public static String scanUntilDone(String taskkey) throws Exception {
		// Polls at most 100 times with 100 ms pauses, about ten seconds plus scan time. Status 4
		// (done) and 0 (failed) end the wait early; otherwise the last status is returned as it
		// is.
		for (int i = 0; i < 100; i++) {
			server().scan();
			String status = value("SELECT CALSTATUS FROM T18_ONLINE_TASK_FACT WHERE TASKKEY='" + taskkey + "'");
			if ("4".equals(status) || "0".equals(status)) {
				return status;
			}
			Thread.sleep(100);
		}
		return value("SELECT CALSTATUS FROM T18_ONLINE_TASK_FACT WHERE TASKKEY='" + taskkey + "'");
	}

	/** 像线程池一样经CalTaskFactory执行一个任务，返回CALSTATUS */
	public static String execute(String taskkey, String execlass, HashMap<String, Object> paramap) throws Exception {
		// The row must exist so the command can update its status. It starts at 6 under task type
		// X, while the in-memory fact says 2.
		exec("INSERT INTO T18_ONLINE_TASK_FACT(TASKKEY,TASKTYPE,STATISTICDATE,CALSTATUS) VALUES('" + taskkey + "','X','2026-12-10','6')");
		T18_online_task_fact fact = new T18_online_task_fact();
		fact.setTaskkey(taskkey);
		fact.setStatisticdate("2026-12-10");
		fact.setCalstatus("2");
		fact.setServerkey("TEST");
		fact.setTheadkey("1");
		T18_online_task_type type = new T18_online_task_type();
		type.setExeclass(execlass);
		fact.setT18_online_task_type(type);
		fact.setParamap(paramap);
		// Callers assert the status right after this returns, so the command is expected to finish
		// before it returns.
		new CalTaskFactory().executeCMD(fact);
		return value("SELECT CALSTATUS FROM T18_ONLINE_TASK_FACT WHERE TASKKEY='" + taskkey + "'");
	}
}
