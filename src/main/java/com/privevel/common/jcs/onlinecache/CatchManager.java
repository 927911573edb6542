/*
 * Caches code tables as key-to-name maps, loading each name once on its first request and keeping
 * it for the life of the instance. A name is first looked up in T00_JCS_SQL; if a SQL is found it
 * runs, and its first two columns become key and name. Otherwise the T00_DICT entries of that type
 * are used, in DISPSEQ order. A separate avpCache stores arbitrary objects under caller-chosen
 * keys and is never filled automatically.
 */
package com.privevel.common.jcs.onlinecache;

import com.privevel.common.database.ConnectionManager;
import com.privevel.common.database.SQLExecute;
import com.privevel.common.database.common.DbUtils;
import com.privevel.onlineserver.dto.T00_dict;
import com.privevel.onlineserver.dto.T00_jcs_sql;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/** 代码表缓存：T00_JCS_SQL中的SQL或T00_DICT码表，首次使用时加载 */
public class CatchManager {
	private final Map cache = new HashMap();
	private final Map avpCache = new HashMap();

	public synchronized LinkedHashMap getMapFromCache(String name) {
		LinkedHashMap map = (LinkedHashMap) cache.get(name);
		if (map == null) {
			map = load(name);
			// An empty map is cached as well, so a name with no definition is not queried again.
			cache.put(name, map);
		}
		return map;
	}

	private LinkedHashMap load(String name) {
		LinkedHashMap map = new LinkedHashMap();
		Connection conn = null;
		try {
			conn = ConnectionManager.getConnection();
			Object[] param = new Object[] { name };
			// The same parameter serves as JNAME here and as DISCTYPE in the fallback query.
			ArrayList sqls = SQLExecute.executeQuery(conn, "SELECT JSQL FROM T00_JCS_SQL WHERE JNAME=?", param, new T00_jcs_sql());
			if (!sqls.isEmpty()) {
				Statement st = conn.createStatement();
				ResultSet rs = st.executeQuery(((T00_jcs_sql) sqls.get(0)).getJsql());
				while (rs.next()) {
					// A duplicate key keeps the last name but its first position in the
					// LinkedHashMap.
					map.put(rs.getString(1), rs.getString(2));
				}
				st.close();
			} else {
				ArrayList dicts = SQLExecute.executeQuery(conn,
						"SELECT DISCKEY,DISCNAME FROM T00_DICT WHERE DISCTYPE=? ORDER BY DISPSEQ", param, new T00_dict());
				for (Iterator it = dicts.iterator(); it.hasNext();) {
					T00_dict dict = (T00_dict) it.next();
					map.put(dict.getDisckey(), dict.getDiscname());
				}
			}
		} catch (Exception e) {
			// Nothing is cached on failure, so the next request for the name retries the load.
			throw new IllegalStateException("代码表" + name + "加载失败", e);
		} finally {
			DbUtils.close(conn);
		}
		return map;
	}

	public String getValueFromCatch(String name, String key) {
		// Returns null when the key is not in the table.
		return (String) getMapFromCache(name).get(key);
	}

	/** 多个代码（逗号分隔）的名称，以逗号连接 */
	public String getValuesFromCatchAvp(String name, String keys) {
		StringBuilder sb = new StringBuilder();
		String[] arr = keys == null ? new String[0] : keys.split(",");
		for (int i = 0; i < arr.length; i++) {
			// Keys are not trimmed and unknown ones give empty text, so "01,99" yields the name
			// for 01 followed by a trailing comma.
			sb.append(i > 0 ? "," : "").append(com.privevel.common.util.StringUtils.null2String(getValueFromCatch(name, arr[i])));
		}
		return sb.toString();
	}

	public synchronized Object getObjectFromAVPCache(String key) {
		return avpCache.get(key);
	}

	public synchronized void loadAVPCache(String key, Object obj) {
		avpCache.put(key, obj);
	}
}
