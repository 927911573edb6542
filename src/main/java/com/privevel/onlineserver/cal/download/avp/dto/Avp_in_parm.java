/*
 * Holds one input parameter's settings as plain fields, each with a getter and setter and no logic
 * between them. Every field starts non-null: strings start empty or at "1", and numbers start at
 * set values, so a fresh object can be read without null checks until a setter is passed null.
 */
package com.privevel.onlineserver.cal.download.avp.dto;

import com.privevel.common.base.BaseDTO;

public class Avp_in_parm extends BaseDTO{
	/**
	 * A boxed Integer, so setDisplen(null) is accepted and a caller that later unboxes it gets a
	 * NullPointerException; the same holds for dispseq, sysinparmkey, maxlen and minlen.
	 */
	private Integer displen = new Integer(20);//显示长度
	private String parmintype = "";//是否为系统输入参数
	/**
	 * Starts as "1", as keyvisible does; the other string fields start empty.
	 */
	private String isness = "1";//是否必传
	private String dispname = "";//显示名称
	private Integer dispseq = new Integer(1);//显示顺序
	private String targetcde = "";//靶点
	private String sysinparmcd = "";//映射表字段
	private String parmkey = "";//参数键属性
	private Integer sysinparmkey = new Integer(0);//参数KEY主键
	private String parmtype = "";//参数属性
	private String des = "";//描述
	/**
	 * maxlen and minlen both start at 0. Nothing here checks that minlen is not above maxlen or
	 * that either is non-negative, so callers must keep those ranges themselves.
	 */
	private Integer maxlen = new Integer(0);//最大长度
	private Integer minlen = new Integer(0);//最小长度
	private String indatatype = "";//编辑类型
	private String warning = "";//校验不能为空
	private String issysparm = "";//是否系统输入参数
	private String systemflag = "";//是否预留项
	private String keyvisible = "1";//KEY值对用户是否可见
	
	public String getIssysparm() {
		return issysparm;
	}
	public void setIssysparm(String issysparm) {
		this.issysparm = issysparm;
	}
	/**
	 * Like every setter in this class, it stores the given value as is, with no trimming, range
	 * check or null check.
	 */
	public void setDisplen(Integer idisplen){
		this.displen = idisplen;
	}
	public Integer getDisplen(){
		return this.displen;
	}
	public void setParmintype(String parmintypeStr){
		this.parmintype = parmintypeStr;
	}
	public String getParmintype(){
		return this.parmintype;
	}
	public void setIsness(String isnessStr){
		this.isness = isnessStr;
	}
	public String getIsness(){
		return this.isness;
	}
	public void setDispname(String dispnameStr){
		this.dispname = dispnameStr;
	}
	public String getDispname(){
		return this.dispname;
	}
	public void setDispseq(Integer idispseq){
		this.dispseq = idispseq;
	}
	public Integer getDispseq(){
		return this.dispseq;
	}
	 public String getTargetcde()
	{
		return this.targetcde;
	}
	public void setTargetcde(String targetcde)
	{
		this.targetcde = targetcde;
	}
	public void setSysinparmcd(String sysinparmcdStr){
		this.sysinparmcd = sysinparmcdStr;
	}
	public String getSysinparmcd(){
		return this.sysinparmcd;
	}
	public void setParmkey(String parmkeyStr){
		this.parmkey = parmkeyStr;
	}
	public String getParmkey(){
		return this.parmkey;
	}
	public void setSysinparmkey(Integer isysinparmkey){
		this.sysinparmkey = isysinparmkey;
	}
	public Integer getSysinparmkey(){
		return this.sysinparmkey;
	}
	public void setParmtype(String parmtypeStr){
		this.parmtype = parmtypeStr;
	}
	public String getParmtype(){
		return this.parmtype;
	}
	public void setDes(String desStr){
		this.des = desStr;
	}
	public String getDes(){
		return this.des;
	}
	public String getIndatatype() {
		return indatatype;
	}
	public void setIndatatype(String indatatype) {
		this.indatatype = indatatype;
	}
	public Integer getMaxlen() {
		return maxlen;
	}
	public void setMaxlen(Integer maxlen) {
		this.maxlen = maxlen;
	}
	public Integer getMinlen() {
		return minlen;
	}
	public void setMinlen(Integer minlen) {
		this.minlen = minlen;
	}
	public String getWarning() {
		return warning;
	}
	public void setWarning(String warning) {
		this.warning = warning;
	}
	public String getSystemflag() {
		return systemflag;
	}
	public void setSystemflag(String systemflag) {
		this.systemflag = systemflag;
	}
	public String getKeyvisible() {
		return keyvisible;
	}
	public void setKeyvisible(String keyvisible) {
		this.keyvisible = keyvisible;
	}
	
}
