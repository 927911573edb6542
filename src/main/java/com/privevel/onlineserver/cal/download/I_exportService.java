package com.privevel.onlineserver.cal.download;

/**
 * Contract for export tasks. exportServiceImpl runs execExport() from calTask.
 */
public interface I_exportService {

	
	/**
	 * 方法简述：生成excel
	 * @throws Exception
	 * @return void
	 */
	public void getExcelData() throws Exception;
	/**
	 * 方法简述：导出excel
	 * @throws Exception
	 * @return String
	 */
	public String exportExcel() throws Exception;
	/**
	 * 方法简述：执行导出任务
	 * @throws Exception
	 * @return void
	 */
	public void execExport() throws Exception; 
}
