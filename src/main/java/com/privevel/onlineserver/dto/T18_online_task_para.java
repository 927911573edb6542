/*
 * Holds one parameter value of a task, with a task key, para_code, subnum and para_val, all
 * strings that start empty. It is Serializable with no explicit serialVersionUID, and its
 * accessors only store and return values.
 */
package com.privevel.onlineserver.dto;

import java.io.Serializable;

public class T18_online_task_para implements Serializable{
	
    private String taskkey="";
	private String para_code = "";
    private String subnum	= "";
    private String para_val = "";
	
	public String getTaskkey() {
		return taskkey;
	}
	public void setTaskkey(String taskkey) {	
		this.taskkey = taskkey;
	}
	public String getPara_code() {
		return para_code;
	}
	public void setPara_code(String paraCode) {
		para_code = paraCode;
	}
	public String getSubnum() {
		return subnum;
	}
	public void setSubnum(String subnum) {
		this.subnum = subnum;
	}
	public String getPara_val() {
		return para_val;
	}
	public void setPara_val(String paraVal) {
		para_val = paraVal;
	} 
	
}
