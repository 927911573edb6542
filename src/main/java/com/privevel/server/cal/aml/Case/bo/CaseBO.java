package com.privevel.server.cal.aml.Case.bo;

import java.sql.Connection;

public class CaseBO {
	public void huifCase(Connection conn) throws Exception { throw new UnsupportedOperationException("issue 6: the case tasks"); }
}
