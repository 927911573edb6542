/*
 * Closes a connection, accepting null and swallowing any failure of the close itself.
 */
package com.privevel.common.database.common;

import java.sql.Connection;

public class DbUtils {
	/** 静默关闭连接 */
	public static void close(Connection conn) {
		try {
			if (conn != null) {
				conn.close();
			}
		} catch (Exception e) {
			// 忽略
		}
	}
}
