/*
 * Holds one record's values as plain strings, each with a getter and setter, and adds no logic
 * beyond what it inherits from BaseDTO. Several values come in pairs: a field with a _disp suffix
 * sits beside the field of the same stem. The two are stored independently, so setting one never
 * updates the other. Every field starts as the empty string, so a getter returns "" rather than
 * null until a setter is called, and a setter stores null unchanged if given it.
 */
package com.privevel.onlineserver.cal.download.fdp.dto;

import com.privevel.common.base.BaseDTO;

public class T03_entity_kind extends BaseDTO{

	/**
	 * The fields have package-private access, so any class in this package can read or assign them
	 * directly without going through the setters.
	 */
	String rtettypekey = "";
	String rtetname = "";
	String rtetfacttable = "";
	String rtetfacttable_disp = "";
	String rtetfactkey = "";
	String rtetfactsctable= "";
	String rtetfactsctable_disp = "";
	String rtetfactsckey = "";
	/**
	 * The is-prefixed fields are strings rather than booleans, and this class attaches no truth
	 * value to their text; whatever a caller stores is returned as is.
	 */
	String iscopy = "";
	String iscopy_disp = "";
	String isnewmkey = "";
	String isnewmkey_disp = "";
	String comments = "";
	String tplakey = "";
	String tplakey_disp = "";
	/**
	 * A field of the same name exists in T68_alert in this package, but nothing in this class
	 * links the two objects or keeps their values in step.
	 */
	String alertkey = "";
	String paramname = "";
	String paramname_disp = "";

	
	public String getIscopy_disp() {
		return iscopy_disp;
	}
	public String getRtetfacttable_disp() {
		return rtetfacttable_disp;
	}
	public void setRtetfacttable_disp(String rtetfacttableDisp) {
		rtetfacttable_disp = rtetfacttableDisp;
	}
	public String getParamname_disp() {
		return paramname_disp;
	}
	public void setParamname_disp(String paramnameDisp) {
		paramname_disp = paramnameDisp;
	}
	public void setIscopy_disp(String iscopyDisp) {
		iscopy_disp = iscopyDisp;
	}
	public String getIsnewmkey_disp() {
		return isnewmkey_disp;
	}
	public void setIsnewmkey_disp(String isnewmkeyDisp) {
		isnewmkey_disp = isnewmkeyDisp;
	}
	public String getTplakey_disp() {
		return tplakey_disp;
	}
	public void setTplakey_disp(String tplakeyDisp) {
		tplakey_disp = tplakeyDisp;
	}
	public String getComments() {
		return comments;
	}
	public void setComments(String comments) {
		this.comments = comments;
	}
	public String getIscopy() {
		return iscopy;
	}
	public void setIscopy(String iscopy) {
		this.iscopy = iscopy;
	}
	public String getIsnewmkey() {
		return isnewmkey;
	}
	public void setIsnewmkey(String isnewmkey) {
		this.isnewmkey = isnewmkey;
	}
	public String getRtetfactkey() {
		return rtetfactkey;
	}
	public String getRtetfactsctable() {
		return rtetfactsctable;
	}
	public void setRtetfactsctable(String rtetfactsctable) {
		this.rtetfactsctable = rtetfactsctable;
	}
	public String getRtetfactsctable_disp() {
		return rtetfactsctable_disp;
	}
	public void setRtetfactsctable_disp(String rtetfactsctableDisp) {
		rtetfactsctable_disp = rtetfactsctableDisp;
	}
	public void setRtetfactkey(String rtetfactkey) {
		this.rtetfactkey = rtetfactkey;
	}
	public String getRtetfactsckey() {
		return rtetfactsckey;
	}
	public void setRtetfactsckey(String rtetfactsckey) {
		this.rtetfactsckey = rtetfactsckey;
	}
	public String getRtetfacttable() {
		return rtetfacttable;
	}
	public void setRtetfacttable(String rtetfacttable) {
		this.rtetfacttable = rtetfacttable;
	}
	public String getRtetname() {
		return rtetname;
	}
	public void setRtetname(String rtetname) {
		this.rtetname = rtetname;
	}
	public String getRtettypekey() {
		return rtettypekey;
	}
	public void setRtettypekey(String rtettypekey) {
		this.rtettypekey = rtettypekey;
	}
	public String getTplakey() {
		return tplakey;
	}
	public void setTplakey(String tplakey) {
		this.tplakey = tplakey;
	}
	public String getAlertkey() {
		return alertkey;
	}
	public void setAlertkey(String alertkey) {
		this.alertkey = alertkey;
	}
	public String getParamname() {
		return paramname;
	}
	public void setParamname(String paramname) {
		this.paramname = paramname;
	}
	
}
