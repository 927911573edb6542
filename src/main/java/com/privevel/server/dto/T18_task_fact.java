/*
 * Holds a batch task's statistic date, which CreateZipbyCount uses in package names. The date
 * defaults to an empty string.
 */
package com.privevel.server.dto;

import com.privevel.common.base.BaseDTO;

/** 批量任务信息：打包任务的统计日期 */
public class T18_task_fact extends BaseDTO {
	private String statisticdate = "";

	public String getStatisticdate() {
		return statisticdate;
	}

	public void setStatisticdate(String statisticdate) {
		this.statisticdate = statisticdate;
	}
}
