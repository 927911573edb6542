/*
 * Carries one alert record together with the values used to filter, sort, assign and count alerts,
 * all as mutable fields behind getter/setter pairs. Nothing validates or converts a value; every
 * accessor just reads or writes its own field. Defaults differ by field: most strings start empty,
 * a later group starts null, the arrays start empty and the list starts null. Field declarations
 * and accessors are interleaved, which has no effect because Java lets methods use fields declared
 * below them.
 */
package com.privevel.onlineserver.cal.download.fdp.dto;

import com.privevel.common.base.BaseDTO;

import java.util.List;

public class T68_alert extends BaseDTO {

	/**
	 * Each scalar field from here up to rtetkey starts as "", so its getter yields "" rather than
	 * null on an object that was never filled in. A setter given null stores null.
	 */
	private String alertdt = "";

	private String fcetname = "";

	private String organkey = "";

	/**
	 * organkey_disp and the other _disp fields sit beside a field with the same stem but are kept
	 * independent, so changing organkey leaves organkey_disp as it was.
	 */
	private String organkey_disp = "";

	private String fcetkey = "";

	private String fcettypecode = "";

	private String alertkey = "";

	private String currdisposer = "";

	private String rulekey = "";
	
	/**
	 * Kept separately from rulekey; no accessor here reads or sets both together.
	 */
	private String rulekey_flag = "";

	private String isdisplay = "";

	private String datedt = "";

	private String alertdesc = "";

	private String dealflag = "";

	private String dealflag_disp = "";

	private String risklev = "";

	private String risklev_disp = "";

	/**
	 * The array fields start as zero-length arrays rather than null, so a caller can loop over
	 * them or read their length without a null check. This holds only until a setter replaces one
	 * of them with null.
	 */
	private String[] checkboxselected = new String[] {};
	
	private String[] selectedCasekey = new String[] {};
	
	private String[] selectedAlertkey = new String[] {};

	private String starttime = "";

	private String endtime = "";

	/**
	 * sortfield/sorttype and sort/sort_type are two separate pairs. Nothing here copies one pair
	 * into the other, so setting one pair leaves the other at its prior value.
	 */
	private String sortfield = "";

	private String sorttype = "";

	private String sort = "";

	private String sort_type = "";

	private String casekey = "";

	private String selectdisposerkey = "";

	private String selectdisposername = "";

	private String tasksource = "";

	private String statisticdate = "";

	private String seqname = "";

	private String currvalue = "";

	private String stdate = "";

	private String alertcount = "";

	private String currdisposer_disp = "";

	private String rulename = "";

	private String organname = "";

	private String maxdt = "";

	private String isread = "";

	private String statm = "";

	private String stats = "";
	
	private String staty = "";

	/**
	 * granularity, granulairty and granularity_disp are three independent fields with their own
	 * accessors; a value set through one of them is not seen through the others.
	 */
	private String granularity = "";
	
	private String granulairty = "";
	
	private String granularity_disp = "";
	

	/**
	 * Holds text exactly as given; this class neither builds nor inspects it, so whatever a caller
	 * stores here is returned verbatim.
	 */
	private String sql = "";
	
	private String group = "";
	
	private String fri = "";
	
	private String high = "";
	
	private String midd = "";
	
	private String low = "";
	
	private String ruletypekey = "";
	
	private String orgAuth = "";
	
	private String businesskey = "";
	
	private String businesstype = "";
	
	private String turnuser = "";
	
	private String receiver = "";
	
	private String receiver_disp = "";
	
	private String postscript = "";
	
	private String createdate = "";

	private String rtetkey = "";
	
	/**
	 * From here on, every field except tasksource_disp starts as null rather than "". On a fresh
	 * object the getters for rtettypekey, ruledes, the statistic fields, ruleKeys, tplakey,
	 * authorgansql, exclude_alertkey, rtetkeycount and rulecount therefore return null.
	 */
	private String rtettypekey = null;
	
	private String ruledes = null;
	
	private String alert_statistic_type = null;
	
	private String statisticname = null;
	
	private String statistickey = null;
	
	private String statisticnamecol = null;
	
	private String statistickeycol = null;
	
	/**
	 * Unlike the array fields, this list starts null, so a reader must check for null before
	 * iterating. The setter keeps the caller's list object, so later changes to that list show
	 * through getRuleKeys.
	 */
	private List<String> ruleKeys = null;
	
	private String tplakey = null;

	private String tasksource_disp = "";
	
	public String getTplakey() {
		return tplakey;
	}

	public void setTplakey(String tplakey) {
		this.tplakey = tplakey;
	}

	public String getStatisticnamecol() {
		return statisticnamecol;
	}

	public void setStatisticnamecol(String statisticnamecol) {
		this.statisticnamecol = statisticnamecol;
	}

	public String getStatistickeycol() {
		return statistickeycol;
	}

	public void setStatistickeycol(String statistickeycol) {
		this.statistickeycol = statistickeycol;
	}
	
	/**
	 * Grouped with statisticname, statistickey and their col fields; all of them start null and
	 * each is set on its own.
	 */
	private String statistictable = null;

	public String getStatistictable() {
		return statistictable;
	}

	public void setStatistictable(String statistictable) {
		this.statistictable = statistictable;
	}
	
	/**
	 * Like sql, holds a string as given, but starts as null instead of "".
	 */
	private String authorgansql = null;
	
	

	/**
	 * Reads exclude_alertkey, which is declared a few lines below; the value stays null until
	 * setExclude_alertkey is called.
	 */
	public String getExclude_alertkey() {
		return exclude_alertkey;
	}

	public void setExclude_alertkey(String excludeAlertkey) {
		exclude_alertkey = excludeAlertkey;
	}


	private String exclude_alertkey = null;

	public String getAuthorgansql() {
		return authorgansql;
	}

	public void setAuthorgansql(String authorgansql) {
		this.authorgansql = authorgansql;
	}

	public String getStatistickey() {
		return statistickey;
	}

	public void setStatistickey(String statistickey) {
		this.statistickey = statistickey;
	}

	/**
	 * rtetkeycount and rulecount are strings, not numbers, so any arithmetic on them needs the
	 * caller to parse them first; both start as null.
	 */
	public String getRtetkeycount() {
		return rtetkeycount;
	}

	public void setRtetkeycount(String rtetkeycount) {
		this.rtetkeycount = rtetkeycount;
	}

	public String getRulecount() {
		return rulecount;
	}

	public void setRulecount(String rulecount) {
		this.rulecount = rulecount;
	}

	private String rtetkeycount = null;
	
	private String rulecount = null;

	public String getStatisticname() {
		return statisticname;
	}

	public void setStatisticname(String statisticname) {
		this.statisticname = statisticname;
	}

	public String getAlert_statistic_type() {
		return alert_statistic_type;
	}

	public void setAlert_statistic_type(String alertStatisticType) {
		alert_statistic_type = alertStatisticType;
	}

	public String getRuledes() {
		return ruledes;
	}

	public void setRuledes(String ruledes) {
		this.ruledes = ruledes;
	}

	public String getRtettypekey() {
		return rtettypekey;
	}

	public void setRtettypekey(String rtettypekey) {
		this.rtettypekey = rtettypekey;
	}

	public String getRtetkey() {
		return rtetkey;
	}

	public void setRtetkey(String rtetkey) {
		this.rtetkey = rtetkey;
	}

	public String getSql() {
		return sql;
	}

	public void setSql(String sql) {
		this.sql = sql;
	}

	/**
	 * alertcount is also a string, but it starts as "" rather than null, so an unset count reads
	 * as empty text.
	 */
	public String getAlertcount() {
		return alertcount;
	}

	public void setAlertcount(String alertcount) {
		this.alertcount = alertcount;
	}

	public String getStdate() {
		return stdate;
	}

	public void setStdate(String stdate) {
		this.stdate = stdate;
	}

	public String getAlertdesc() {
		return alertdesc;
	}

	public void setAlertdesc(String alertdesc) {
		this.alertdesc = alertdesc;
	}

	public String getAlertdt() {
		return alertdt;
	}

	public void setAlertdt(String alertdt) {
		this.alertdt = alertdt;
	}

	public String getAlertkey() {
		return alertkey;
	}

	public void setAlertkey(String alertkey) {
		this.alertkey = alertkey;
	}

	public String getCasekey() {
		return casekey;
	}

	public void setCasekey(String casekey) {
		this.casekey = casekey;
	}

	/**
	 * Returns the stored array itself, not a copy, so a caller that writes into it changes this
	 * object's state.
	 */
	public String[] getCheckboxselected() {
		return checkboxselected;
	}

	/**
	 * Keeps the caller's array reference, so later edits to that array are visible through
	 * getCheckboxselected.
	 */
	public void setCheckboxselected(String[] checkboxselected) {
		this.checkboxselected = checkboxselected;
	}

	public String getCurrdisposer() {
		return currdisposer;
	}

	public void setCurrdisposer(String currdisposer) {
		this.currdisposer = currdisposer;
	}

	public String getDatedt() {
		return datedt;
	}

	public void setDatedt(String datedt) {
		this.datedt = datedt;
	}

	public String getDealflag() {
		return dealflag;
	}

	public void setDealflag(String dealflag) {
		this.dealflag = dealflag;
	}

	public String getDealflag_disp() {
		return dealflag_disp;
	}

	public void setDealflag_disp(String dealflag_disp) {
		this.dealflag_disp = dealflag_disp;
	}

	public String getEndtime() {
		return endtime;
	}

	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}

	public String getFcetkey() {
		return fcetkey;
	}

	public void setFcetkey(String fcetkey) {
		this.fcetkey = fcetkey;
	}

	public String getFcetname() {
		return fcetname;
	}

	public void setFcetname(String fcetname) {
		this.fcetname = fcetname;
	}

	public String getFcettypecode() {
		return fcettypecode;
	}

	public void setFcettypecode(String fcettypecode) {
		this.fcettypecode = fcettypecode;
	}

	public String getIsdisplay() {
		return isdisplay;
	}

	public void setIsdisplay(String isdisplay) {
		this.isdisplay = isdisplay;
	}

	public String getRisklev() {
		return risklev;
	}

	public void setRisklev(String risklev) {
		this.risklev = risklev;
	}

	public String getRulekey() {
		return rulekey;
	}

	public void setRulekey(String rulekey) {
		this.rulekey = rulekey;
	}

	/**
	 * Returns the object's own array, so writes through the result change this object's state,
	 * just as with getCheckboxselected.
	 */
	public String[] getSelectedAlertkey() {
		return selectedAlertkey;
	}

	public void setSelectedAlertkey(String[] selectedAlertkey) {
		this.selectedAlertkey = selectedAlertkey;
	}

	/**
	 * Like the other array getters, hands back the stored array rather than a copy.
	 */
	public String[] getSelectedCasekey() {
		return selectedCasekey;
	}

	public void setSelectedCasekey(String[] selectedCasekey) {
		this.selectedCasekey = selectedCasekey;
	}

	public String getSortfield() {
		return sortfield;
	}

	public void setSortfield(String sortfield) {
		this.sortfield = sortfield;
	}

	public String getSorttype() {
		return sorttype;
	}

	public void setSorttype(String sorttype) {
		this.sorttype = sorttype;
	}

	public String getStarttime() {
		return starttime;
	}

	public void setStarttime(String starttime) {
		this.starttime = starttime;
	}

	public String getRisklev_disp() {
		return risklev_disp;
	}

	public void setRisklev_disp(String risklev_disp) {
		this.risklev_disp = risklev_disp;
	}

	public String getSort() {
		return sort;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	public String getSort_type() {
		return sort_type;
	}

	public void setSort_type(String sort_type) {
		this.sort_type = sort_type;
	}

	public String getSelectdisposerkey() {
		return selectdisposerkey;
	}

	public void setSelectdisposerkey(String selectdisposerkey) {
		this.selectdisposerkey = selectdisposerkey;
	}

	public String getSelectdisposername() {
		return selectdisposername;
	}

	public void setSelectdisposername(String selectdisposername) {
		this.selectdisposername = selectdisposername;
	}

	public String getOrgankey() {
		return organkey;
	}

	public void setOrgankey(String organkey) {
		this.organkey = organkey;
	}

	public String getOrgankey_disp() {
		return organkey_disp;
	}

	public void setOrgankey_disp(String organkey_disp) {
		this.organkey_disp = organkey_disp;
	}

	public String getTasksource() {
		return tasksource;
	}

	public void setTasksource(String tasksource) {
		this.tasksource = tasksource;
	}

	public String getCurrvalue() {
		return currvalue;
	}

	public void setCurrvalue(String currvalue) {
		this.currvalue = currvalue;
	}

	public String getSeqname() {
		return seqname;
	}

	public void setSeqname(String seqname) {
		this.seqname = seqname;
	}

	public String getStatisticdate() {
		return statisticdate;
	}

	public void setStatisticdate(String statisticdate) {
		this.statisticdate = statisticdate;
	}

	public String getCurrdisposer_disp() {
		return currdisposer_disp;
	}

	public void setCurrdisposer_disp(String currdisposer_disp) {
		this.currdisposer_disp = currdisposer_disp;
	}

	public String getOrganname() {
		return organname;
	}

	public void setOrganname(String organname) {
		this.organname = organname;
	}

	public String getRulename() {
		return rulename;
	}

	public void setRulename(String rulename) {
		this.rulename = rulename;
	}

	public String getIsread() {
		return isread;
	}

	public void setIsread(String isread) {
		this.isread = isread;
	}

	/**
	 * statm, stats and staty are three separate strings, and each keeps its own value.
	 */
	public String getStatm() {
		return statm;
	}

	public void setStatm(String statm) {
		this.statm = statm;
	}

	public String getStats() {
		return stats;
	}

	public void setStats(String stats) {
		this.stats = stats;
	}

	public String getStaty() {
		return staty;
	}

	public void setStaty(String staty) {
		this.staty = staty;
	}

	public String getGroup() {
		return group;
	}

	public void setGroup(String group) {
		this.group = group;
	}

	public String getGranularity() {
		return granularity;
	}

	public void setGranularity(String granularity) {
		this.granularity = granularity;
	}

	public String getOrgAuth() {
		return orgAuth;
	}

	public void setOrgAuth(String orgAuth) {
		this.orgAuth = orgAuth;
	}

	/**
	 * fri, high, midd and low are four independent strings with "" defaults; nothing here keeps
	 * them consistent with each other or with risklev.
	 */
	public String getFri() {
		return fri;
	}

	public void setFri(String fri) {
		this.fri = fri;
	}

	public String getHigh() {
		return high;
	}

	public void setHigh(String high) {
		this.high = high;
	}

	public String getLow() {
		return low;
	}

	public void setLow(String low) {
		this.low = low;
	}

	public String getMidd() {
		return midd;
	}

	public void setMidd(String midd) {
		this.midd = midd;
	}

	public String getRuletypekey() {
		return ruletypekey;
	}

	public void setRuletypekey(String ruletypekey) {
		this.ruletypekey = ruletypekey;
	}

	public String getMaxdt() {
		return maxdt;
	}

	public void setMaxdt(String maxdt) {
		this.maxdt = maxdt;
	}

	public String getGranularity_disp() {
		return granularity_disp;
	}

	public void setGranularity_disp(String granularity_disp) {
		this.granularity_disp = granularity_disp;
	}

	public String getGranulairty() {
		return granulairty;
	}

	public void setGranulairty(String granulairty) {
		this.granulairty = granulairty;
	}

	public String getCreatedate() {
		return createdate;
	}

	public void setCreatedate(String createdate) {
		this.createdate = createdate;
	}

	public String getPostscript() {
		return postscript;
	}

	public void setPostscript(String postscript) {
		this.postscript = postscript;
	}

	public String getReceiver() {
		return receiver;
	}

	public void setReceiver(String receiver) {
		this.receiver = receiver;
	}

	public String getTurnuser() {
		return turnuser;
	}

	public void setTurnuser(String turnuser) {
		this.turnuser = turnuser;
	}

	public String getReceiver_disp() {
		return receiver_disp;
	}

	public void setReceiver_disp(String receiver_disp) {
		this.receiver_disp = receiver_disp;
	}

	public String getBusinesskey() {
		return businesskey;
	}

	public void setBusinesskey(String businesskey) {
		this.businesskey = businesskey;
	}

	public String getBusinesstype() {
		return businesstype;
	}

	public void setBusinesstype(String businesstype) {
		this.businesstype = businesstype;
	}

	/**
	 * Stores rulekey_flag without touching rulekey, so setting a rule key together with its flag
	 * takes two calls.
	 */
	public void setRulekey_flag(String rulekey_flag) {
		this.rulekey_flag = rulekey_flag;
	}
	
	public String getRulekey_flag() {
		return rulekey_flag;
	}

	public List<String> getRuleKeys() {
		return ruleKeys;
	}

	public void setRuleKeys(List<String> ruleKeys) {
		this.ruleKeys = ruleKeys;
	}

	/**
	 * tasksource_disp starts as "" even though it is declared among the null-initialised fields.
	 * Unlike its neighbours, it never reads as null unless it is explicitly set to null.
	 */
	public String getTasksource_disp() {
		return tasksource_disp;
	}

	/**
	 * Assigns without this. because the parameter name tasksourceDisp differs from the field name.
	 */
	public void setTasksource_disp(String tasksourceDisp) {
		tasksource_disp = tasksourceDisp;
	}
}
