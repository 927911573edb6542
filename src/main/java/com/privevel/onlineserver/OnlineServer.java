/*
 * Runs the online task server. The constructor resets the tasks left unfinished under its server
 * key and creates the thread pool, and main then schedules scan on a Timer. Each scan first
 * inserts the daily scheduled tasks that are due, then fetches up to maxpools pending tasks and
 * passes the batch to modiT18_online_task_factStatusWait. It then hands each task, with its type
 * and parameters attached, to the thread pool. Every database step opens its own connection and
 * closes it in a finally block.
 */
package com.privevel.onlineserver;

import com.privevel.common.LogUtils;
import com.privevel.common.database.ConnectionManager;
import com.privevel.common.database.SQLExecute;
import com.privevel.common.database.common.DbException;
import com.privevel.common.database.common.DbUtils;
import com.privevel.common.properties.SysConfig;
import com.privevel.common.util.DateUtils;
import com.privevel.onlineserver.cal.CalTaskBO;
import com.privevel.onlineserver.dao.T18_onlineserverDao;
import com.privevel.onlineserver.dto.T18_online_task_fact;
import com.privevel.onlineserver.dto.T18_online_task_para;
import com.privevel.onlineserver.dto.T18_online_task_type;
import com.privevel.onlineserver.thread.ThreadPool;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.log4j.Logger;

/**
 * 联机任务服务器：扫描T18_ONLINE_TASK_FACT中的新任务并交给线程池执行，登记每日定时任务
 */
public class OnlineServer {
	private static Logger logger = LogUtils.getLogger(OnlineServer.class.getName());
	private final String serverkey;
	private final ThreadPool threadPool;
	private final CalTaskBO calTaskBO = new CalTaskBO();

	public OnlineServer(String serverkey) throws Exception {
		this.serverkey = serverkey;
		Connection conn = ConnectionManager.getConnection();
		try {
			int count = new T18_onlineserverDao().resetStatus(conn, serverkey);
			logger.info("服务器" + serverkey + "重置未完成任务" + count + "个");
		} finally {
			DbUtils.close(conn);
		}
		threadPool = new ThreadPool();
	}

	public static void main(String[] args) throws Exception {
		// The first argument is the server key, S1001 when none is given; onlineserver.scantime is
		// given in seconds.
		final OnlineServer server = new OnlineServer(args.length > 0 ? args[0] : "S1001");
		long period = 1000L * Integer.parseInt(SysConfig.getProperty("onlineserver.scantime"));
		new Timer().schedule(new TimerTask() {
			@Override
			public void run() {
				server.scan();
			}
		}, 0, period);
		logger.info("联机任务服务器已启动，扫描间隔" + period / 1000 + "秒");
	}

	/** 一次扫描：先登记定时任务，再执行待执行任务 */
	public void scan() {
		try {
			setScheduledTasks();
			executeTasks();
		} catch (Exception e) {
			// Catching everything keeps the Timer alive, because an exception escaping a TimerTask
			// would cancel it; level "2" logs at ERROR.
			DbException.saveExceptionLog(logger, "2", e);
		}
	}

	private void setScheduledTasks() throws Exception {
		ArrayList taskList = calTaskBO.getIsSetTaskListExecute();
		int currHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		Connection conn = ConnectionManager.getConnection();
		try {
			for (Iterator iter = taskList.iterator(); iter.hasNext();) {
				T18_online_task_fact fact = (T18_online_task_fact) iter.next();
				fact.setStatisticdate(DateUtils.getCurrDate());
				// settasktime lists hours of the day, such as "8,14": at 10 o'clock only 8 is due,
				// at 15 both are, and taskIsSet stops an hour already registered from being
				// inserted again on later scans; a non-numeric hour throws and ends the scan.
				String[] hours = fact.getSettasktime().split(",");
				for (int i = 0; i < hours.length; i++) {
					String hour = hours[i].trim();
					if (hour.length() > 0 && currHour >= Integer.parseInt(hour) && !calTaskBO.taskIsSet(conn, fact, hour)) {
						calTaskBO.insertOnlineTask(conn, fact, hour);
						logger.info("登记定时任务：" + fact.getBusinesskey() + "，" + hour + "点");
					}
				}
			}
		} finally {
			DbUtils.close(conn);
		}
	}

	private void executeTasks() throws Exception {
		int maxpools = Integer.parseInt(SysConfig.getProperty("onlineserver.threadpool.maxpools"));
		ArrayList taskList = calTaskBO.getWillExecuteTask(maxpools);
		if (taskList.isEmpty()) {
			return;
		}
		Connection conn = ConnectionManager.getConnection();
		try {
			new T18_onlineserverDao().modiT18_online_task_factStatusWait(conn, taskList);
			for (Iterator iter = taskList.iterator(); iter.hasNext();) {
				T18_online_task_fact fact = (T18_online_task_fact) iter.next();
				fact.setServerkey(serverkey);
				ArrayList types = SQLExecute.executeQuery(conn, "SELECT * FROM T18_ONLINE_TASK_TYPE WHERE TASKTYPE=?",
						new Object[] { fact.getTasktype() }, new T18_online_task_type());
				if (!types.isEmpty()) {
					// Only the first matching type row is attached; when there is none, the task
					// keeps the type it already had.
					fact.setT18_online_task_type((T18_online_task_type) types.get(0));
				}
				fact.setParamap(getParamap(fact.getTaskkey()));
				threadPool.run(fact);
			}
		} finally {
			DbUtils.close(conn);
		}
	}

	/** 任务参数：PARA_CODE -> PARA_VAL；有SUBNUM的参数放入PARA_CODE下以SUBNUM为键的HashMap */
	private HashMap getParamap(String taskkey) throws Exception {
		HashMap paramap = new HashMap();
		for (Iterator iter = calTaskBO.getTaskPara(taskkey).iterator(); iter.hasNext();) {
			T18_online_task_para para = (T18_online_task_para) iter.next();
			// getSubnum must not be null; an empty value marks a plain parameter.
			if (para.getSubnum().length() == 0) {
				paramap.put(para.getPara_code(), para.getPara_val());
			} else {
				// Rows (A, "", 1), (B, "1", x) and (B, "2", y) give {A=1, B={1=x, 2=y}}; a plain
				// value already stored under a code is replaced by a map when a numbered row for
				// that code arrives.
				if (!(paramap.get(para.getPara_code()) instanceof HashMap)) {
					paramap.put(para.getPara_code(), new HashMap());
				}
				((HashMap) paramap.get(para.getPara_code())).put(para.getSubnum(), para.getPara_val());
			}
		}
		return paramap;
	}
}
