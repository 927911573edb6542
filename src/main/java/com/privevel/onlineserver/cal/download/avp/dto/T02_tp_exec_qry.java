/*
 * Holds one executable query step of a template, with its SQL text, one SQL key or several, its
 * execution order and its main-query flag, as plain fields with accessors. Unlike Avp_in_parm,
 * T02_tp_bas_inf and T02_tp_disp_rst, it does not extend BaseDTO.
 */
package com.privevel.onlineserver.cal.download.avp.dto;

/**
 * 功能概要 模板执行查询数据表 
 * 
 *
 */
public class T02_tp_exec_qry {
	//是否主查询
	private String ismainquery = "1";
	
    //是否主查询 
    private String ismainquery_disp = "";
    
	//记录状态 
	private String recstat = "";
	
	//执行序号 
	private Integer execseq = new Integer(0);
	
	 //执行SQL KEY 
	private String execsqlkey = "";
	
	//多选执行SQL KEY
	private String[] execsqlkeys = new String[0];
	
	//执行SQL 
	private String execsql = "";
	
	 //模版Key 
	private String tplakey = "";
	
	//参数CD
	private String parmcd = "";
	
	//临时序号
	private String seq = "";
	
	public String getParmcd() {
		return parmcd;
	}
	public void setParmcd(String parmcd) {
		this.parmcd = parmcd;
	}
	public void setIsmainquery(String ismainqueryStr){
		this.ismainquery = ismainqueryStr;
	}
	public String getIsmainquery(){
		return this.ismainquery;
	}
	public void setRecstat(String recstatStr){
		this.recstat = recstatStr;
	}
	public String getRecstat(){
		return this.recstat;
	}
	/**
	 * execseq starts at 0 but can be set to null, and a caller that unboxes it then gets a
	 * NullPointerException.
	 */
	public void setExecseq(Integer iexecseq){
		this.execseq = iexecseq;
	}
	public Integer getExecseq(){
		return this.execseq;
	}
	public String getExecsqlkey() {
		return execsqlkey;
	}
	public void setExecsqlkey(String execsqlkey) {
		this.execsqlkey = execsqlkey;
	}
	public String getSeq() {
		return seq;
	}
	public void setSeq(String seq) {
		this.seq = seq;
	}
	public String getExecsql() {
		return execsql;
	}
	public void setExecsql(String execsql) {
		this.execsql = execsql;
	}
	public void setTplakey(String tplakeyStr){
		this.tplakey = tplakeyStr;
	}
	public String getTplakey(){
		return this.tplakey;
	}
	public String getIsmainquery_disp() {
		return ismainquery_disp;
	}
	public void setIsmainquery_disp(String ismainquery_disp) {
		this.ismainquery_disp = ismainquery_disp;
	}
	/**
	 * execsqlkeys starts as an empty array, so this returns a non-null array until
	 * setExecsqlkeys(null) is called; it returns the stored array itself, not a copy.
	 */
	public String[] getExecsqlkeys() {
		return execsqlkeys;
	}
	public void setExecsqlkeys(String[] execsqlkeys) {
		this.execsqlkeys = execsqlkeys;
	}
	
	
}
