/*
 * Turns a task fact into a running task: the class name configured on its task type is loaded by
 * reflection, constructed with the fact, kept in cmdObj and run through CMD_excute.
 */
package com.privevel.onlineserver.cal;

import com.privevel.common.LogUtils;
import com.privevel.onlineserver.dto.T18_online_task_fact;

import java.lang.reflect.Constructor;

import org.apache.log4j.Logger;

public class CalTaskFactory {
	private static Logger logger = LogUtils.getLogger(CalTaskFactory.class.getName());
	public BaseCalTask cmdObj = null;
	
	/** 执行命令 */
	  public void executeCMD(T18_online_task_fact t18_online_task_fact) throws Exception {
	    // 基于命令参数的对象初始化
	    try {
	    	// Creation errors arrive as IllegalStateException; they are logged and rethrown to the
	    	// caller.
	    	cmdObj = createCMDObj(t18_online_task_fact);
	    	cmdObj.CMD_excute();
	    } catch (Exception e) {
	      // 如果命令参数的对象初始化失败抛异常
	      logger.error("命令参数初始化错误！");
	      throw e;
	    }
	  }
	  
	  
	  private BaseCalTask createCMDObj(T18_online_task_fact t18_online_task_fact){
			BaseCalTask task = null;
			String classNameStr = t18_online_task_fact.getT18_online_task_type().getExeclass();
			if (task == null) {
				// Locking on the class object serializes creation across all factory instances.
				synchronized (CalTaskFactory.class) {
					try {
						// The named class must extend BaseCalTask and have a public constructor
						// taking T18_online_task_fact; otherwise the catch below wraps the error.
						Class taskClass = Class.forName(classNameStr);
						if (taskClass != null) {
							Constructor constructor = taskClass
									.getConstructor(new Class[] { T18_online_task_fact.class });
							task = (BaseCalTask) constructor
									.newInstance(new Object[] { t18_online_task_fact });
						}
					} catch (Exception e) {
						logger.error("未能找到任务执行实现类！className=" + classNameStr);     
						throw new IllegalStateException("未能找到任务执行实现类！className=" + classNameStr, e);
					}
				}
			}
			return task;
		}
}
