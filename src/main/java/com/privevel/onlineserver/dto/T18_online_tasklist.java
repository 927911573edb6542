/*
 * Holds one task-list row as plain string fields, each starting empty, with only setters and
 * getters. Nothing is validated or derived, so any value, including null, is stored as given.
 */
package com.privevel.onlineserver.dto;

import com.privevel.common.base.BaseDTO;

public class T18_online_tasklist extends BaseDTO{
	private static final long serialVersionUID = 5700386901088583554L;
	/**
	 * Fields default to "" so a row built but not filled returns empty strings, not null.
	 */
	private String organkey	="";
	private String tasktype	="";
	private String businesskey	="";
	private String dskey	="";
	private String depandontype	="";
	private String granularity	="";
	/**
	 * Kept as a string; this class does no numeric parsing or range checking on it.
	 */
	private String subtasknum ="";
	public String getSubtasknum() {
		return subtasknum;
	}

	public void setSubtasknum(String subtasknum) {
		this.subtasknum = subtasknum;
	}

	public String getDepandontype() {
		return depandontype;
	}

	public void setDepandontype(String depandontype) {
		this.depandontype = depandontype;
	}

	public void setOrgankey(String organkeyStr){
		this.organkey=organkeyStr;
	}

	public String getOrgankey(){
		return this.organkey;
	}
	public void setTasktype(String tasktypeStr){
		this.tasktype=tasktypeStr;
	}

	public String getTasktype(){
		return this.tasktype;
	}
	public void setGranularity(String granularityStr){
		this.granularity=granularityStr;
	}

	public String getGranularity(){
		return this.granularity;
	}
	public void setDskey(String dskeyStr){
		this.dskey=dskeyStr;
	}

	public String getDskey(){
		return this.dskey;
	}
	public void setBusinesskey(String businesskeyStr){
		this.businesskey=businesskeyStr;
	}

	public String getBusinesskey(){
		return this.businesskey;
	}

}
