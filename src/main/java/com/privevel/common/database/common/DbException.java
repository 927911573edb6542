/*
 * Logs an exception with its stack trace, at WARN for level "1" and at ERROR for any other level,
 * null included.
 */
package com.privevel.common.database.common;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class DbException {
	/** 记录异常及其堆栈；级别"1"为警告，其余为错误 */
	public static void saveExceptionLog(Logger logger, String level, Exception e) {
		logger.log("1".equals(level) ? Level.WARN : Level.ERROR, e.getMessage(), e);
	}
}
