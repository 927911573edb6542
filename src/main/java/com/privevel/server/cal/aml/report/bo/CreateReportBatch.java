package com.privevel.server.cal.aml.report.bo;

import java.sql.Connection;

public class CreateReportBatch {
	private static final String TODO = "issue 6: the case tasks";
	public void setRejectedCase(Connection conn) throws Exception { throw new UnsupportedOperationException(TODO); }
	public void updateCaseEndDate(Connection conn) throws Exception { throw new UnsupportedOperationException(TODO); }
	public void initBeforeCreate(Connection conn, String date) throws Exception { throw new UnsupportedOperationException(TODO); }
	public void createDEReport(Connection conn) throws Exception { throw new UnsupportedOperationException(TODO); }
	public void createKYReport(Connection conn) throws Exception { throw new UnsupportedOperationException(TODO); }
	public void replaceWithDefaultChr(Connection conn) throws Exception { throw new UnsupportedOperationException(TODO); }
	public void insertDesFromMid(Connection conn) throws Exception { throw new UnsupportedOperationException(TODO); }
	public void updateReportRelative(Connection conn, String status) throws Exception { throw new UnsupportedOperationException(TODO); }
}
