/*
 * Holds one named SQL definition with its data source, DTO name, description, system key and audit
 * fields, each a string that starts empty. It extends BaseDTO and carries the same fields as
 * T00_jcs_location without jcsql and jtitle. Its accessors only store and return values.
 */
package com.privevel.onlineserver.dto;

import com.privevel.common.base.BaseDTO;

public class T00_jcs_sql extends BaseDTO {
	private String jdatasource = "";
	private String jdto = "";
	private String createdate = "";
	private String systemkey = "";
	private String jdes = "";
	private String jsql = "";
	private String jname = "";
	private String creator = "";
	private String modifier = "";
	private String modifydate = "";
	/**
	 * flag accepts any string; no allowed values are checked here.
	 */
	private String flag = "";

	public void setJdatasource(String jdatasourceStr) {
		jdatasource = jdatasourceStr;
	}

	public String getJdatasource() {
		return jdatasource;
	}

	public void setJdto(String jdtoStr) {
		jdto = jdtoStr;
	}

	public String getJdto() {
		return jdto;
	}

	/**
	 * createdate and modifydate are stored as given, with no parsing or format check.
	 */
	public void setCreatedate(String createdateStr) {
		createdate = createdateStr;
	}

	public String getCreatedate() {
		return createdate;
	}

	public void setSystemkey(String systemkeyStr) {
		systemkey = systemkeyStr;
	}

	public String getSystemkey() {
		return systemkey;
	}

	public void setJdes(String jdesStr) {
		jdes = jdesStr;
	}

	public String getJdes() {
		return jdes;
	}

	/**
	 * jsql keeps the SQL text unmodified; nothing here validates or trims it.
	 */
	public void setJsql(String jsqlStr) {
		jsql = jsqlStr;
	}

	public String getJsql() {
		return jsql;
	}

	public void setJname(String jnameStr) {
		jname = jnameStr;
	}

	public String getJname() {
		return jname;
	}

	public void setCreator(String creatorStr) {
		creator = creatorStr;
	}

	public String getCreator() {
		return creator;
	}

	public void setModifier(String modifierStr) {
		modifier = modifierStr;
	}

	public String getModifier() {
		return modifier;
	}

	public void setModifydate(String modifydateStr) {
		modifydate = modifydateStr;
	}

	public String getModifydate() {
		return modifydate;
	}

	public void setFlag(String flagStr) {
		flag = flagStr;
	}

	public String getFlag() {
		return flag;
	}
}
