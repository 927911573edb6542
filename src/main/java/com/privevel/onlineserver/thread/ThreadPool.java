/*
 * Runs T18_online_task_fact jobs on worker threads that share one queue. The constructor starts
 * minPools workers and schedules a daemon timer to call checkAllThreads every checkThreadPeriod
 * milliseconds. run() queues a job; if no worker is free it adds one while the pool is below
 * maxPools, or else polls until one frees. Workers wait on the queue monitor, take the head, count
 * themselves busy, execute the job through CalTaskFactory outside the queue lock, then count
 * themselves free again. freeThreadCount is static, so it is shared by every pool instance.
 */
package com.privevel.onlineserver.thread;

import com.privevel.common.LogUtils;
import com.privevel.common.properties.SysConfig;
import com.privevel.onlineserver.cal.CalTaskFactory;
import com.privevel.onlineserver.dto.T18_online_task_fact;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.ListIterator;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.log4j.Logger;

public class ThreadPool {
  private static Logger logger = LogUtils.getLogger(ThreadPool.class.getName());
  private static int minPools = 10,
                     maxPools = 100,
                     checkThreadPeriod = 5;
  ArrayList m_ThreadList = null;
	LinkedList m_RunList = null;
  int totalThread = 0;//线程池中线程总个数
  static int freeThreadCount = 0;
  private Timer timer = null;
  static Object object = new Object();


	static {
		// Each property must exist and parse as an int, or class initialisation fails and the pool
		// cannot be used.
		minPools = Integer.parseInt(SysConfig.getProperty("onlineserver.threadpool.minpools"));
		maxPools = Integer.parseInt(SysConfig.getProperty("onlineserver.threadpool.maxpools"));
		// The configured value is minutes turned into milliseconds, e.g. 5 gives 300000 ms.
		checkThreadPeriod = 60000 * Integer.parseInt(SysConfig.getProperty("onlineserver.threadpool.checkthreadperiod"));
	}

	public ThreadPool() {
		m_ThreadList = new ArrayList();
		m_RunList = new LinkedList();
	   //根据最小线程个数，把线程全部创建并存起来(m_ThreadList)
	   logger.info("系统正在初始化线程池.....");
		for (int i = 0; i < minPools; i++) {
			WorkerThread temp = new WorkerThread();
			this.totalThread++;
			ThreadPool.freeThreadCount++;
			m_ThreadList.add(temp);
			temp.start();
			try{
				// Pauses 100 ms per started worker, so building the pool takes about minPools ×
				// 100 ms, e.g. 10 workers take roughly one second.
				Thread.sleep(100);
			}catch(Exception ex){

			}
		}
		logger.info("已经初始化"+m_ThreadList.size()+"个线程！");
    // Daemon timer, so the check task alone does not keep the JVM running.
    timer = new Timer(true);
    timer.schedule(new CheckThreadTask(this), checkThreadPeriod, checkThreadPeriod);
	}


	/**
	 * Synchronized on the pool, so while one caller is in the wait loop every other caller of run
	 * blocks too. Returns the free count as read after queueing.
	 */
	public synchronized int run(T18_online_task_fact t18_online_task_fact) {

			if (ThreadPool.freeThreadCount == 0) {

				if (this.totalThread >= ThreadPool.maxPools) {
					//已达最大线程数，等待出现空闲线程
					while (true) {
						if (ThreadPool.freeThreadCount == 0) {
						}
						else {
							break;
						}
						try {
							Thread.sleep(200);
						}
						catch (InterruptedException ex) {
						}
					}
					synchronized (m_RunList) {
						m_RunList.add(t18_online_task_fact);
						m_RunList.notify();
					}
				}
				else {
					// The new worker counts as free until it dequeues this job and decrements the
					// counter itself.
					WorkerThread temp = new WorkerThread();
					this.totalThread++;
					synchronized (object) {
						ThreadPool.freeThreadCount++;
					}
					m_ThreadList.add(temp);
					temp.start();

					synchronized (m_RunList) {
						m_RunList.add(t18_online_task_fact);
						m_RunList.notify();
					}
				}
			}
			else {
				// notify wakes one waiting worker to take the job just added.
				synchronized (m_RunList) {
					m_RunList.add(t18_online_task_fact);
					m_RunList.notify();
				}
			}
		System.out.println("totalThreadwwwwwwww::::"+this.totalThread);
		System.out.println("freeThreadCountwwwwwwww::::"+this.freeThreadCount);

		return ThreadPool.freeThreadCount;

  }

  /**
   * 检查所有线程，把僵死线程重新激活。
   */
  public synchronized void checkAllThreads(){
    // Replaces each dead worker in place in the list. totalThread and freeThreadCount are not
    // changed.
    ListIterator lThreadIterator = m_ThreadList.listIterator();
    while (lThreadIterator.hasNext()) {
      WorkerThread lTestThread = (WorkerThread) lThreadIterator.next();
      if (!lTestThread.isAlive()) {
      			   	System.out.println(lTestThread.getId());
        logger.info("发现僵死线程，重新激活！");
        lTestThread = new WorkerThread();
        lThreadIterator.set(lTestThread);
        lTestThread.start(); // in case the thread was previously killed
      }
    }
  }


  /**
   * Builds a pool. The worker threads are not daemons, so the process keeps running after main
   * returns.
   */
  public static void main(String[] args) throws Exception{
  	new ThreadPool();
	}

	public void printDebugInfo(){
		logger.info("totalThread="+totalThread+";m_ThreadList.size()="+m_ThreadList.size());
		logger.info("freeThreadCount="+freeThreadCount);
		logger.info("m_RunList.size()="+m_RunList.size());
	}

	class WorkerThread extends Thread {
		boolean running = true;
		/**
		 * Placeholder value, replaced by the first job the worker dequeues.
		 */
		T18_online_task_fact t18_online_task_fact = new T18_online_task_fact();

		@Override
		public void run() {
			while(running){
				synchronized(m_RunList){
					// The loop re-checks after each wake, so if another worker took the job first
					// this one waits again.
					while (m_RunList.size() == 0) {
						try {
							m_RunList.wait();
							if(!running){
								return ;
							}
						}
						catch (InterruptedException ex) {
						}
					}
					t18_online_task_fact = (T18_online_task_fact) m_RunList.removeFirst();
					// A null element in the queue ends this worker without changing the free
					// count.
					if(t18_online_task_fact == null){
						return ;
					}
					//先拿出线程来后，线程还是算忙的线程
					synchronized (object) {
						ThreadPool.freeThreadCount--;
					}
				}
					// 任务在队列锁之外执行，其他线程可同时取任务
					CalTaskFactory calTaskFactory = new CalTaskFactory();
					try{
						// Tags the job with this worker's thread id before it runs.
						t18_online_task_fact.setTheadkey(String.valueOf(this.getId()));
						calTaskFactory.executeCMD(t18_online_task_fact);
					}catch(Exception ex){
						ex.printStackTrace();
					}finally{
						// Runs even when executeCMD throws, so a failed job still returns the
						// worker to the free count.
						synchronized (object) {
							ThreadPool.freeThreadCount++;
						}
					}
					printDebugInfo();
			}
		}
	}

	class CheckThreadTask extends TimerTask{
		private boolean isRunning = false;
		private ThreadPool pool;

		public CheckThreadTask(ThreadPool pool) {
			this.pool = pool;
		}

		@Override
		public void run() {
			// Skips a run while an earlier one has not finished.
			if (!isRunning) {
			  isRunning = true;
			  pool.checkAllThreads();
			  isRunning = false;
			}
		}
	}
}
