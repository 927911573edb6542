/*
 * Opens a new JDBC connection on every call, loading the driver class named by jdbc.driver and
 * connecting with jdbc.url, jdbc.username and jdbc.password. The caller owns the connection and
 * must close it; the shown callers do this through DbUtils.close in a finally block.
 */
package com.privevel.common.database;

import com.privevel.common.properties.SysConfig;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/** 数据库连接：按sysconfig.properties的jdbc.*取得 */
public class ConnectionManager {
	public static Connection getConnection() throws SQLException {
		try {
			Class.forName(SysConfig.getProperty("jdbc.driver"));
		} catch (ClassNotFoundException e) {
			throw new SQLException(e);
		}
		return DriverManager.getConnection(SysConfig.getProperty("jdbc.url"),
				SysConfig.getProperty("jdbc.username"), SysConfig.getProperty("jdbc.password"));
	}
}
