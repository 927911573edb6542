/*
 * Checks that the server's thread pool gets its threads back after a task fails. pool() reads the
 * test server's private threadPool field by reflection. file() adds a task type and a task row,
 * then calls scan() so the server picks the task up. waitFor() polls a condition, because the task
 * runs on a pool thread.
 */
package com.privevel.onlineserver.thread;

import static org.junit.Assert.assertTrue;

import com.privevel.onlineserver.OnlineServer;
import com.privevel.onlineserver.TestDb;
import com.privevel.onlineserver.cal.aml.AlertCmd;
import com.privevel.onlineserver.dto.T18_online_task_fact;

import java.lang.reflect.Field;
import java.sql.Connection;
import java.util.concurrent.Callable;

import org.junit.Test;

public class ThreadPoolTest {

	/** 计算时抛出Error，执行它的线程随之终止 */
	public static class DyingTask extends AlertCmd {
		public DyingTask(T18_online_task_fact fact) {
			super(fact);
		}

		@Override
		public boolean calTask(Connection conn) {
			throw new Error("线程终止");
		}
	}

	/** 服务器的线程池 */
	static ThreadPool pool() throws Exception {
		Field field = OnlineServer.class.getDeclaredField("threadPool");
		field.setAccessible(true);
		return (ThreadPool) field.get(TestDb.server());
	}

	/** 最多等5秒，返回条件是否成立 */
	static boolean waitFor(Callable<Boolean> condition) throws Exception {
		// Up to 50 checks 100 ms apart, then one last check whose result is returned, so a
		// condition that turns true late still passes.
		for (int i = 0; i < 50 && !condition.call(); i++) {
			Thread.sleep(100);
		}
		return condition.call();
	}

	static void file(String taskkey, String tasktype, String execlass) throws Exception {
		TestDb.exec("INSERT INTO T18_ONLINE_TASK_TYPE(TASKTYPE,EXECLASS) VALUES('" + tasktype + "','" + execlass + "')",
				"INSERT INTO T18_ONLINE_TASK_FACT(TASKKEY,TASKTYPE,STATISTICDATE,CALSTATUS) VALUES('" + taskkey + "','" + tasktype + "','2026-12-10','2')");
		TestDb.server().scan();
	}

	@Test
	public void threadOfUnknownTaskClassIsFreedAgain() throws Exception {
		final ThreadPool pool = pool();
		file("P_NOCLASS", "NoClass", "com.example.NoSuchTask");
		assertTrue(waitFor(() -> {
			synchronized (pool.m_RunList) {
				return pool.m_RunList.isEmpty();
			}
		}));
		assertTrue(waitFor(() -> ThreadPool.freeThreadCount == pool.totalThread));
	}

	@Test
	public void deadThreadIsReplacedInTheList() throws Exception {
		final ThreadPool pool = pool();
		file("P_DYING", "DyingTask", DyingTask.class.getName());
		assertTrue(waitFor(() -> pool.m_ThreadList.stream().anyMatch(t -> !((Thread) t).isAlive())));
		// The Error from DyingTask ends its pool thread, and the dead thread stays in m_ThreadList
		// until checkAllThreads() puts a live one in its place.
		pool.checkAllThreads();
		assertTrue(pool.m_ThreadList.stream().allMatch(t -> ((Thread) t).isAlive()));
	}
}
