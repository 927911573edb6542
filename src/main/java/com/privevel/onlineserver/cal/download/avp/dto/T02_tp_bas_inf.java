/*
 * Carries one template's base record: codes, names, dates, paging and sort settings, status values
 * with paired "_disp" display fields, and four raw lists of child rows that callers attach. Almost
 * every member is a plain getter and setter pair. getScriptcd alone computes its result, returning
 * a fixed script when none is stored. Most string fields start empty or with a fixed value such as
 * "1" or "15", condnum starts at a shared default, and the lists, the key array, speckey and
 * scriptcd start null until they are set.
 */
package com.privevel.onlineserver.cal.download.avp.dto;

import com.privevel.common.base.BaseDTO;

import java.util.List;

import org.apache.commons.lang.StringUtils;

public class T02_tp_bas_inf extends BaseDTO {
	/**
	 * Default query-condition count that every new object uses for condnum. Integer values cannot
	 * change, so sharing this one instance is harmless until a setter replaces the reference on a
	 * given object.
	 */
	public static final Integer CONDNUM_DEFAULT_VALUE=new Integer(100);
	/**
	 * Fallback script text that getScriptcd returns when scriptcd is null or empty; it defines a
	 * function that returns true.
	 */
	public static final String SCRIPT_CODE_DEFAULT_VALUE="function avpMethod(){return true}";
	private String tplacatecd = "";//所属类型
	private String tplacatecd_name = "";//所属类型(名称)
	private String tplatype = "";//模板类别
	private String tplatype_disp = "";//模板类别(显示)
	private String publisher = "";//发布者代码
	private String isdisp = "1";//是否公示
	private String publishdate = "";//发布日期
	private String fundes = "";//功能描述
	private String tplareqstat = "";//申请状态
	private String tplareqstat_in = "";//申请状态(输入框)
	/**
	 * The page size is kept as a String starting at "15", so callers that need a count must parse
	 * it, and this class does not catch a non-numeric value.
	 */
	private String pagerecnum = "15"; //分页记录条数
	private String rsltdisptype = "";//结果展现方式
	private String tplacd = "";//模板代码
	private String modifydate = "";//修改日期
	private String creator = "";//创建者
    private String creator_disp = "";//创建者(显示)
	/**
	 * A String starting at "1", while Avp_in_parm and T02_tp_disp_rst keep dispseq as an Integer,
	 * so values copied between them need converting.
	 */
	private String dispseq = "1";//显示顺序
	private String tplakey = "";//主键
	private String pagetype = "";//页面类型
	private String ispage = "1";//是否分页
	private String condtype = "";//查询条件方式
	/**
	 * Starts as the shared CONDNUM_DEFAULT_VALUE instance; setCondnum(null) is allowed, and
	 * getCondnum then returns null.
	 */
	private Integer condnum = CONDNUM_DEFAULT_VALUE;//查询条件数
	private String querytype = "";//查询模板类型
	private String busstypecd = "";//业务类型
	private String tplaname = "";//查询模板名称
	private String createdate = "";//创建日期
	private String modifier = "";//修改者
	private String modifier_disp="";//  修改者(显示)
	private String tplastat = "";//模板状态
	private String tplastat_disp="";//模板状态(显示)
	private String rsltmode = "";//结果方式
	/**
	 * Lower and upper bounds of a creation-date range, kept as strings; nothing here checks their
	 * format or that the minimum is not after the maximum.
	 */
	private String createdate_min = "";//创建日期 最小值
	private String createdate_max = "";//创建日期 最大值
	private String sort = "";//排序字段
	private String sort_type = "";//排序方式
	/**
	 * Has no initializer, so getTplakeys returns null until it is set. The setter stores the
	 * caller's array itself and the getter returns that same array, so element changes made on
	 * either side are seen by both.
	 */
	private String[] tplakeys;//选择的模板ID
	/**
	 * Unlike condnum it has no default, so getSpeckey returns null until it is set.
	 */
	private Integer speckey;//逻辑主键
	private String itemkey = "";//检查项KEY
	private String qryconncd = ""; //查询数据源代码
	private String qryconncd_disp = "";
	private String useauth="";//用户是否对该报表有权限(非0为参数编号)
	private String useauth_disp ="";
	/**
	 * The four child lists are raw List types and start null. Their setters store the given list
	 * without copying, so the getters return the caller's own list, or null if none was set.
	 */
	private List t02_tp_in_parmList;
	private List t02_tp_exec_qryList;
	private List t02_tp_disp_rstList;
	private List t02_tp_exec_rstList;
	/**
	 * Public, so code can assign it directly and skip setStructure; getStructure still returns
	 * whatever was written.
	 */
	public String structure = "";
	/**
	 * Has no initializer. Read it through getScriptcd, which never returns null or empty because
	 * it falls back to SCRIPT_CODE_DEFAULT_VALUE.
	 */
	private String scriptcd;
	/**
	 * Public like structure and without an initializer, so getT02_tp_cus_actionList returns null
	 * until the list is assigned, either directly or through the setter.
	 */
	public List t02_tp_cus_actionList;

	public String getItemkey() {
		return itemkey;
	}
	public String getTplareqstat_in() {
		return tplareqstat_in;
	}
	public void setTplareqstat_in(String tplareqstatIn) {
		this.tplareqstat_in = tplareqstatIn;
	}
	public void setItemkey(String itemkey) {
		this.itemkey = itemkey;
	}
	public String getStructure() {
		return structure;
	}
	public void setStructure(String structure) {
		this.structure = structure;
	}
	public void setTplacatecd(String tplacatecdStr){
		this.tplacatecd = tplacatecdStr;
	}
	public String getTplacatecd(){
		return this.tplacatecd;
	}
	public void setTplatype(String tplatypeStr){
		this.tplatype = tplatypeStr;
	}
	public String getTplatype(){
		return this.tplatype;
	}
	public void setPublisher(String publisherStr){
		this.publisher = publisherStr;
	}
	public String getPublisher(){
		return this.publisher;
	}
	public void setIsdisp(String isdispStr){
		this.isdisp = isdispStr;
	}
	public String getIsdisp(){
		return this.isdisp;
	}
	public void setPublishdate(String publishdateStr){
		this.publishdate = publishdateStr;
	}
	public String getPublishdate(){
		return this.publishdate;
	}
	public void setFundes(String fundesStr){
		this.fundes = fundesStr;
	}
	public String getFundes(){
		return this.fundes;
	}
	public void setTplareqstat(String tplareqstatStr){
		this.tplareqstat = tplareqstatStr;
	}
	public String getTplareqstat(){
		return this.tplareqstat;
	}
	public void setRsltdisptype(String rsltdisptypeStr){
		this.rsltdisptype = rsltdisptypeStr;
	}
	public String getRsltdisptype(){
		return this.rsltdisptype;
	}
	public void setTplacd(String tplacdStr){
		this.tplacd = tplacdStr;
	}
	public String getTplacd(){
		return this.tplacd;
	}
	public void setModifydate(String modifydateStr){
		this.modifydate = modifydateStr;
	}
	public String getModifydate(){
		return this.modifydate;
	}
	public void setCreator(String creatorStr){
		this.creator = creatorStr;
	}
	public String getCreator(){
		return this.creator;
	}

	public void setTplakey(String tplakeyStr){
		this.tplakey = tplakeyStr;
	}
	public String getTplakey(){
		return this.tplakey;
	}
	public void setPagetype(String pagetypeStr){
		this.pagetype = pagetypeStr;
	}
	public String getPagetype(){
		return this.pagetype;
	}
	public void setIspage(String ispageStr){
		this.ispage = ispageStr;
	}
	public String getIspage(){
		return this.ispage;
	}
	public void setCondtype(String condtypeStr){
		this.condtype = condtypeStr;
	}
	public String getCondtype(){
		return this.condtype;
	}

	public void setQuerytype(String querytypeStr){
		this.querytype = querytypeStr;
	}
	public String getQuerytype(){
		return this.querytype;
	}
	public void setBusstypecd(String busstypecdStr){
		this.busstypecd = busstypecdStr;
	}
	public String getBusstypecd(){
		return this.busstypecd;
	}
	public void setTplaname(String tplanameStr){
		this.tplaname = tplanameStr;
	}
	public String getTplaname(){
		return this.tplaname;
	}
	public void setCreatedate(String createdateStr){
		this.createdate = createdateStr;
	}
	public String getCreatedate(){
		return this.createdate;
	}
	public void setModifier(String modifierStr){
		this.modifier = modifierStr;
	}
	public String getModifier(){
		return this.modifier;
	}
	public void setTplastat(String tplastatStr){
		this.tplastat = tplastatStr;
	}
	public String getTplastat(){
		return this.tplastat;
	}
	public void setRsltmode(String rsltmodeStr){
		this.rsltmode = rsltmodeStr;
	}
	public String getRsltmode(){
		return this.rsltmode;
	}
	public String getTplastat_disp() {
		return tplastat_disp;
	}
	public void setTplastat_disp(String tplastat_disp) {
		this.tplastat_disp = tplastat_disp;
	}

	public String getCreatedate_max() {
		return createdate_max;
	}
	public void setCreatedate_max(String createdate_max) {
		this.createdate_max = createdate_max;
	}
	public String getCreatedate_min() {
		return createdate_min;
	}
	public void setCreatedate_min(String createdate_min) {
		this.createdate_min = createdate_min;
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
	public String[] getTplakeys() {
		return tplakeys;
	}
	public void setTplakeys(String[] tplakeys) {
		this.tplakeys = tplakeys;
	}
	public Integer getSpeckey() {
		return speckey;
	}
	public void setSpeckey(Integer speckey) {
		this.speckey = speckey;
	}
	public String getDispseq() {
		return dispseq;
	}
	public void setDispseq(String dispseq) {
		this.dispseq = dispseq;
	}
	public String getPagerecnum() {
		return pagerecnum;
	}
	public void setPagerecnum(String pagerecnum) {
		this.pagerecnum = pagerecnum;
	}

	public String getTplatype_disp() {
		return tplatype_disp;
	}
	public void setTplatype_disp(String tplatype_disp) {
		this.tplatype_disp = tplatype_disp;
	}
	public String getTplacatecd_name() {
		return tplacatecd_name;
	}
	public void setTplacatecd_name(String tplacatecd_name) {
		this.tplacatecd_name = tplacatecd_name;
	}

	public String getQryconncd() {
		return qryconncd;
	}
	public void setQryconncd(String qryconncd) {
		this.qryconncd = qryconncd;
	}
	public String getCreator_disp() {
		return creator_disp;
	}
	public void setCreator_disp(String creator_disp) {
		this.creator_disp = creator_disp;
	}
	public String getUseauth() {
		return useauth;
	}
	public void setUseauth(String useauth) {
		this.useauth = useauth;
	}
	public String getUseauth_disp() {
		return useauth_disp;
	}
	public void setUseauth_disp(String useauth_disp) {
		this.useauth_disp = useauth_disp;
	}
	public String getQryconncd_disp() {
		return qryconncd_disp;
	}
	public void setQryconncd_disp(String qryconncd_disp) {
		this.qryconncd_disp = qryconncd_disp;
	}
	public Integer getCondnum() {
		return condnum;
	}
	public void setCondnum(Integer condnum) {
		this.condnum = condnum;
	}
	public List getT02_tp_in_parmList() {
		return t02_tp_in_parmList;
	}
	public void setT02_tp_in_parmList(List t02TpInParmList) {
		t02_tp_in_parmList = t02TpInParmList;
	}
	public List getT02_tp_exec_qryList() {
		return t02_tp_exec_qryList;
	}
	public void setT02_tp_exec_qryList(List t02TpExecQryList) {
		t02_tp_exec_qryList = t02TpExecQryList;
	}
	public List getT02_tp_disp_rstList() {
		return t02_tp_disp_rstList;
	}
	public void setT02_tp_disp_rstList(List t02TpDispRstList) {
		t02_tp_disp_rstList = t02TpDispRstList;
	}
	public List getT02_tp_exec_rstList() {
		return t02_tp_exec_rstList;
	}
	public void setT02_tp_exec_rstList(List t02TpExecRstList) {
		t02_tp_exec_rstList = t02TpExecRstList;
	}
	public String getScriptcd() {
	    // StringUtils.isEmpty is true for both null and "", so both give the default script; a
	    // blank value such as " " is not empty and is returned unchanged. For example, a null
	    // scriptcd gives "function avpMethod(){return true}", and "x" gives "x".
	    if(StringUtils.isEmpty(scriptcd)){
	      return SCRIPT_CODE_DEFAULT_VALUE;
	    }
		return scriptcd;
	}
	public void setScriptcd(String scriptcd) {
		// Stores the value as given, including null or "", so the stored value can differ from
		// what getScriptcd reports; getScriptcd replaces a null or empty value with the default.
		this.scriptcd = scriptcd;
	}
	public List getT02_tp_cus_actionList() {
		return t02_tp_cus_actionList;
	}
	public void setT02_tp_cus_actionList(List t02TpCusActionList) {
		t02_tp_cus_actionList = t02TpCusActionList;
	}
	public String getModifier_disp() {
		return modifier_disp;
	}
	public void setModifier_disp(String modifierDisp) {
		modifier_disp = modifierDisp;
	}
	
}
