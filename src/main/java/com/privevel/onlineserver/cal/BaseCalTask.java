/*
 * Drives one calculation task through a fixed lifecycle: a subclass supplies the steps (init,
 * isCanExec, preTask, delTask, calTask, finalTask), and CMD_excute runs them on one connection
 * with auto-commit off, committing only when every step succeeds. The calstatus of the shared task
 * fact moves to "3" when work starts, then to "4" on success or "0" on failure. Each status write
 * uses a connection the setter obtains itself, not the conn field. A status of "5" on entry marks
 * a redo, which adds the delTask step after preTask.
 */
package com.privevel.onlineserver.cal;

import com.privevel.common.LogUtils;
import com.privevel.common.database.ConnectionManager;
import com.privevel.common.database.common.DbException;
import com.privevel.common.database.common.DbUtils;
import com.privevel.common.util.DateUtils;
import com.privevel.onlineserver.dao.T18_online_errorlogDAO;
import com.privevel.onlineserver.dao.T18_onlineserverDao;
import com.privevel.onlineserver.dto.T18_online_task_fact;

import java.sql.Connection;

import org.apache.log4j.Logger;

public abstract class BaseCalTask {
	 private static Logger logger = LogUtils.getLogger(BaseCalTask.class.getName());
	    public String errMsg = "";
	    /**
	     * Shared with every step; each status setter changes its calstatus before writing it, so
	     * the field holds the last status attempted even when that write failed.
	     */
	    public T18_online_task_fact t18_online_task_fact = new T18_online_task_fact();
		// 数据库连接
	    protected Connection conn = null;
	    public DateUtils dt = new DateUtils();
	    
	    /**
	     * init runs from here, before any subclass field initializers have executed, so a subclass
	     * init must not rely on values those initializers set.
	     */
	    public BaseCalTask(T18_online_task_fact t18_online_task_fact) {
	    	this.t18_online_task_fact = t18_online_task_fact;
	    	init();
	    }

	    /** 执行命令 */
	    public void CMD_excute() {
			// 连接
			try {
				boolean isSuess = true;
				conn = ConnectionManager.getConnection();
				logger.debug("计算任务获取任务中元数据连接成功......");
				
				// With auto-commit off, preTask through finalTask form one transaction that each
				// rollback below undoes as a whole.
				conn.setAutoCommit(false);
				// When isCanExec returns false, no status is changed and only the connection is
				// closed in the finally block.
				if(isCanExec(conn)){
					// 重算任务：状态在设置计算中之前取得
					boolean isRedo = "5".equals(t18_online_task_fact.getCalstatus());
					// 设置任务计算中状态
					setTaskStatusForDoing();
					//任务预处理
					isSuess = preTask(conn);
					// isRedo was read before setTaskStatusForDoing overwrote calstatus with "3";
					// checking calstatus here would never see "5". Example: a task loaded with "5"
					// runs preTask, then delTask, then calTask and finalTask.
					if (isSuess&& isRedo) {
						//删除任务事实表
						isSuess = delTask(conn);
					}
					if (isSuess) {
						//任务计算
						if(calTask(conn)){
							//最终计算
							isSuess = finalTask(conn);
							if (isSuess) { // 执行成功
								// 设置任务计算成功状态，失败时不提交
								if (!setTaskStatusForSuccess()) {
									// A failed success write goes to the catch block, which marks
									// the task failed and rolls back, so the calculated data is
									// not committed.
									throw new Exception("设置任务计算成功状态失败");
								}
								conn.commit();
							} else {
								// 设置任务计算异常状态
								setTaskStatusForFailed();
								conn.rollback();
							}
						}else{
							// 设置任务计算异常状态
							setTaskStatusForFailed();
							conn.rollback();
						}
						
					} else {
						// 设置任务计算异常状态
						setTaskStatusForFailed();
						conn.rollback();
					}
				}
			} catch (Exception e) {
				// Exceptions from any step, a status write or the commit land here; the task is
				// marked failed, the transaction rolled back and an error row written with the
				// task key, the exception and "1".
				logger.error(e.getMessage());
				// 堆栈信息打印
				e.printStackTrace();
				DbException
						.saveExceptionLog(logger, "2", e);
				// Failures while recording the failure are only printed and logged, so CMD_excute
				// does not pass them on.
				try {	
					// 设置任务计算异常状态
					setTaskStatusForFailed();
					conn.rollback();
					T18_online_errorlogDAO t18_online_errorlogDAO=new T18_online_errorlogDAO();
					t18_online_errorlogDAO.insertT18_errorlog(t18_online_task_fact.getTaskkey(),e,"1");
				} catch (Exception e1) {
					e1.printStackTrace();
					DbException.saveExceptionLog(logger, "2", e1);
				}
			} finally {
				// 释放连接
				DbUtils.close(conn);
				logger.debug("计算任务关闭任务中元数据连接成功......");
			}

		}
	    
	    public abstract void init();
	    
	    /**
	     * 判断任务是否可执行程序
	     * @param conn
	     * @return true：可执行  false：不可执行
	     * @throws Exception
	     */
	    public abstract boolean isCanExec(Connection conn) throws Exception;
	    
	    /**
	     * Runs only for redo tasks and only after preTask succeeds; false sets status "0" and
	     * rolls back.
	     */
	    public abstract boolean delTask(Connection conn) throws Exception;

	    /**
	     * Runs first, after status "3" is set; false skips delTask, calTask and finalTask.
	     */
	    public abstract boolean preTask(Connection conn) throws Exception;

	    /**
	     * calTask and finalTask run in that order; false from either sets status "0" and rolls
	     * back.
	     */
	    public abstract boolean calTask(Connection conn) throws Exception;

	    public abstract boolean finalTask(Connection conn) throws Exception;

	    /**
		 * 设置任务执行中状态
		 * @return true 成功
		 * @return false 失败
		 * @throws Exception
		 */
		public boolean setTaskStatusForDoing() throws Exception{
			// Status is written through a connection obtained here, not the conn field that
			// CMD_excute commits or rolls back.
			boolean isSucc = true;
			// 创建一个数据库连接 
			Connection conn = null;
			try {
				// 数据库连接
				conn = ConnectionManager.getConnection();
				T18_onlineserverDao t18_onlineserverDao = new T18_onlineserverDao();
				t18_online_task_fact.setCalstatus("3");
				isSucc = t18_onlineserverDao.modiT18_online_task_factStatus(conn, t18_online_task_fact);
			} catch (Exception e) {
				// Errors are reported as a false return rather than thrown.
				isSucc = false;
				logger.error("任务执行失败："+e.getMessage());
				e.printStackTrace();
			} finally {
				try {
					conn.close();
				} catch (Exception ec) {
					logger.error("数据库关闭错误！" + ec);
				}
			}
			return isSucc;
		}
		
		/**
		 * 设置任务执行成功状态
		 * @return true 成功
		 * @return false 失败
		 * @throws Exception
		 */
		public boolean setTaskStatusForSuccess() throws Exception{
			boolean isSucc = true;
			// 创建一个数据库连接 
			Connection conn = null;
			try {
				// 数据库连接
				conn = ConnectionManager.getConnection();
				T18_onlineserverDao t18_onlineserverDao=new T18_onlineserverDao();
				// Same pattern with status "4"; CMD_excute treats a false return as a failure and
				// does not commit.
				t18_online_task_fact.setCalstatus("4");
				isSucc = t18_onlineserverDao.modiT18_online_task_factStatus(conn, t18_online_task_fact);
			} catch (Exception e) {
				isSucc = false;
				logger.error("任务执行失败："+e.getMessage());
				e.printStackTrace();
			} finally {
				try {
					conn.close();
				} catch (Exception ec) {
					logger.error("数据库关闭错误！" + ec);
				}
			}
			
			return isSucc;
		}
		
		/**
		 * 设置任务执行失败状态
		 * @return true 成功
		 * @return false 失败
		 * @throws Exception
		 */
		public  boolean setTaskStatusForFailed() throws Exception{
			boolean isSucc = true;
			// 创建一个数据库连接 
			Connection conn = null;
			try {
				// 数据库连接
				conn = ConnectionManager.getConnection();
				T18_onlineserverDao t18_onlineserverDao=new T18_onlineserverDao();
				t18_online_task_fact.setCalstatus("0");
				// CMD_excute does not use this return value, so a failed write here leaves only
				// the log entry.
				isSucc = t18_onlineserverDao.modiT18_online_task_factStatus(conn, t18_online_task_fact);
			} catch (Exception e) {
				isSucc = false;
				logger.error("任务执行失败："+e.getMessage());
				e.printStackTrace();
			} finally {
				try {
					conn.close();
				} catch (Exception ec) {
					logger.error("数据库关闭错误！" + ec);
				}
			}
			
			return isSucc;
		}
}
