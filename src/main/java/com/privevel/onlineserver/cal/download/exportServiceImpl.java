/*
 * Adapts an export job to the online task lifecycle: calTask runs execExport and turns any
 * exception into a false result. The other hooks either report success or do nothing. Subclasses
 * supply the export by implementing execExport, getExcelData and exportExcel.
 */
package com.privevel.onlineserver.cal.download;

import com.privevel.onlineserver.cal.BaseCalTask;
import com.privevel.onlineserver.dto.T18_online_task_fact;

import java.sql.Connection;

public abstract class exportServiceImpl extends BaseCalTask implements I_exportService{
	

	public exportServiceImpl(T18_online_task_fact dto) {
		super(dto);
	}

	@Override
	public boolean calTask(Connection conn) {
		// Returns false only when execExport throws; the exception is printed but not rethrown.
		boolean flag=true;		
		try{
			System.out.println("开始导出数据");
			execExport();
			System.out.println("导出数据结束");
		}catch(Exception e){
			e.printStackTrace();
			flag=false;
		}
		return flag;
	}

	@Override
	public boolean delTask(Connection conn) throws Exception{
		return true;
	}

	@Override
	public boolean finalTask(Connection conn) throws Exception {
		return true;
	}

	@Override
	public void init() {
		
	}

	@Override
	public boolean isCanExec(Connection conn) throws Exception {
		return true;
	}

	@Override
	public boolean preTask(Connection conn) throws Exception {
		return true;
	}

	public abstract void execExport() throws Exception;

	public abstract void getExcelData() throws Exception;

	public abstract String exportExcel() throws Exception;

}
