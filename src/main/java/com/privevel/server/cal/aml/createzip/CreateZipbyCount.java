package com.privevel.server.cal.aml.createzip;

import com.privevel.server.cal.aml.createzip.bo.CreateZIPBO;
import com.privevel.server.dto.T18_task_fact;

import java.sql.Connection;

public class CreateZipbyCount {
	private static final String TODO = "issue 7: the package task";
	public CreateZipbyCount(T18_task_fact fact) { }
	public void setConn(Connection conn) { }
	public boolean CreateBHZip(CreateZIPBO bo, String kind, String fileType, boolean fromMid) throws Exception { throw new UnsupportedOperationException(TODO); }
	public boolean CreateBSZip(CreateZIPBO bo, String kind, String fileType, boolean fromMid, boolean withAttach) throws Exception { throw new UnsupportedOperationException(TODO); }
	public boolean CreateZipR(CreateZIPBO bo, String type, String kind) throws Exception { throw new UnsupportedOperationException(TODO); }
}
