/*
 * Carries one row of T18_ONLINE_TASK_FACT, plus a parameter map and a task-type object, between
 * parts of the online server. T18_onlineserverDao reads taskkey, calstatus, begintime, serverkey
 * and theadkey from it. When calstatus is '3', the DAO overwrites begintime with the current time
 * before writing the row. The class is Serializable with no explicit serialVersionUID, so the JVM
 * computes one from the class shape, and any field change alters it.
 */
package com.privevel.onlineserver.dto;

import java.io.Serializable;
import java.util.HashMap;

public class T18_online_task_fact implements Serializable{
	private String taskkey="";
	private String tasktype="";
	private String businesskey="";
	private String dskey="";
	private String statisticdate="";
	private String granularity="";
	private String organkey="";
	private String begindate="";
	/**
	 * begintime is the start point from which the DAO computes USETIME; the status update parses
	 * it with DateUtils.stringToDate.
	 */
	private String begintime="";
	private String enddate="";
	/**
	 * The DAO does not fill usetime; it writes elapsed seconds straight to the USETIME column.
	 */
	private String usetime="";
	/**
	 * calstatus must be non-null when passed to the DAO's status update, which calls equals on it
	 * outside its try block.
	 */
	private String calstatus="";
	/**
	 * serverkey and theadkey reach the database only in a status '3' update.
	 */
	private String serverkey="";
	private String theadkey="";
	private String btheadid="";
	
	
	private String subtaskkey="";
	private String tasknum="";  
	/**
	 * paramap is a raw HashMap created for each instance. getParamap returns this live map, so
	 * callers add entries in place. Serializing the fact requires the map's contents to be
	 * serializable too.
	 */
	private HashMap	paramap=new HashMap();
	
	private String settasktime="";

	private String creatuser="";


	private String creatdate="";

	
	
	
	
	public String getCreatdate() {
		return creatdate;
	}
	public void setCreatdate(String creatdate) {
		this.creatdate = creatdate;
	}
	public String getCreatuser() {
		return creatuser;
	}
	public void setCreatuser(String creatuser) {
		this.creatuser = creatuser;
	}
	public String getSettasktime() {
		return settasktime;
	}
	public void setSettasktime(String settasktime) {
		this.settasktime = settasktime;
	}
	public HashMap getParamap() {
		return paramap;
	}
	public void setParamap(HashMap paramap) {
		this.paramap = paramap;
	}
	public String getTasknum() {
		return tasknum;
	}
	public void setTasknum(String tasknum) {
		this.tasknum = tasknum;
	}
	public String getSubtaskkey() {
		return subtaskkey;
	}
	public void setSubtaskkey(String subtaskkey) {
		this.subtaskkey = subtaskkey;
	}
	public String getBtheadid() {
		return btheadid;
	}
	public void setBtheadid(String btheadid) {
		this.btheadid = btheadid;
	}
	public String getServerkey() {
		return serverkey;
	}
	public void setServerkey(String serverkey) {
		this.serverkey = serverkey;
	}
	public String getTheadkey() {
		return theadkey;
	}
	public void setTheadkey(String theadkey) {
		this.theadkey = theadkey;
	}
	private String global_temporary_prestr="";
	/**
	 * Each fact gets its own fresh T18_online_task_type. That object is serialized along with the
	 * fact, so its class must also be serializable.
	 */
	private T18_online_task_type t18_online_task_type=new T18_online_task_type();
	
	
	
	public String getGlobal_temporary_prestr() {
		return global_temporary_prestr;
	}
	public void setGlobal_temporary_prestr(String globalTemporaryPrestr) {
		global_temporary_prestr = globalTemporaryPrestr;
	}
	public String getTaskkey() {
		return taskkey;
	}
	public void setTaskkey(String taskkey) {
		this.taskkey = taskkey;
	}
	public String getBegintime() {
		return begintime;
	}
	public void setBegintime(String begintime) {
		this.begintime = begintime;
	}
	public String getTasktype() {
		return tasktype;
	}
	public void setTasktype(String tasktype) {
		this.tasktype = tasktype;
	}
	public String getBusinesskey() {
		return businesskey;
	}
	public void setBusinesskey(String businesskey) {
		this.businesskey = businesskey;
	}
	public String getDskey() {
		return dskey;
	}
	public void setDskey(String dskey) {
		this.dskey = dskey;
	}
	public String getStatisticdate() {
		return statisticdate;
	}
	public void setStatisticdate(String statisticdate) {
		this.statisticdate = statisticdate;
	}
	public String getGranularity() {
		return granularity;
	}
	public void setGranularity(String granularity) {
		this.granularity = granularity;
	}
	public String getOrgankey() {
		return organkey;
	}
	public void setOrgankey(String organkey) {
		this.organkey = organkey;
	}
	public String getBegindate() {
		return begindate;
	}
	public void setBegindate(String begindate) {
		this.begindate = begindate;
	}
	public String getEnddate() {
		return enddate;
	}
	public void setEnddate(String enddate) {
		this.enddate = enddate;
	}
	public String getUsetime() {
		return usetime;
	}
	public void setUsetime(String usetime) {
		this.usetime = usetime;
	}
	public String getCalstatus() {
		return calstatus;
	}
	public void setCalstatus(String calstatus) {
		this.calstatus = calstatus;
	}
	
	
	public T18_online_task_type getT18_online_task_type() {
		return t18_online_task_type;
	}
	public void setT18_online_task_type(T18_online_task_type t18OnlineTaskType) {
		t18_online_task_type = t18OnlineTaskType;
	}
	
	
}
