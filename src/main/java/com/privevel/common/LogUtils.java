/*
 * Returns the log4j logger for a name; log4j hands back the same logger whenever the same name is
 * asked for again.
 */
package com.privevel.common;

import org.apache.log4j.Logger;

/** 日志工具：按名称取得log4j日志对象 */
public class LogUtils {
	public static Logger getLogger(String name) {
		return Logger.getLogger(name);
	}
}
