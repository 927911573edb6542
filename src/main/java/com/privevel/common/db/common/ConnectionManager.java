/*
 * Instance form of the static database.ConnectionManager; each call opens a new connection that
 * the caller must close.
 */
package com.privevel.common.db.common;

import java.sql.Connection;
import java.sql.SQLException;

/** 连接管理bean，与database.ConnectionManager取得同一数据库的连接 */
public class ConnectionManager {
	public Connection getConnection() throws SQLException {
		return com.privevel.common.database.ConnectionManager.getConnection();
	}
}
