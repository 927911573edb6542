/*
 * Forwards to database.common.DbUtils.close, which ignores null and close failures.
 */
package com.privevel.common.db.common;

import java.sql.Connection;

public class DbUtils {
	public static void close(Connection conn) {
		com.privevel.common.database.common.DbUtils.close(conn);
	}
}
