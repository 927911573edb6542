package com.privevel.onlineserver.cal.blackList;

import java.sql.Connection;

public class DowJonesIndex {
	public static void index(Connection conn) throws Exception { throw new UnsupportedOperationException("issue 5: the blacklist task"); }
}
