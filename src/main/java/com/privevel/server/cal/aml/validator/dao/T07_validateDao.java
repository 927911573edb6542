package com.privevel.server.cal.aml.validator.dao;

import java.sql.Connection;

public class T07_validateDao {
	public void t07_caseValidate(Connection conn, String applicationNum) throws Exception { throw new UnsupportedOperationException("issue 6: the case tasks"); }
}
