/*
 * Describes one result column of a template: its display name, order, alignment, display mode,
 * enable flag, source table names, desensitization settings and an optional raw list of
 * jump-template rows. Most members are field accessors. Four methods at the end read the column
 * alias and the desensitization level, type and flag, turning the level string into an int and the
 * flag string into a boolean. The display mode starts at DISP_TYPE_NORMAL and the enable flag at
 * ENABLE.
 */
package com.privevel.onlineserver.cal.download.avp.dto;

import com.privevel.common.base.BaseDTO;
import com.privevel.common.db.common.IMetaColumn;

import java.util.List;

import org.apache.commons.lang.math.NumberUtils;

/**
 * 功能概要 模板结果展示数据表
 *
 */
public class T02_tp_disp_rst extends BaseDTO implements IMetaColumn {

    // serialVersionUID
    private static final long serialVersionUID = -6666893628945083830L;

    // 是否可用 可用
    public static final String ENABLE = "1";

    // 是否可用 不可用
    public static final String DISABLE = "0";

    // 显示方式 标准
    public static final String DISP_TYPE_NORMAL = "1";
    
    // 显示方式 复选框
    public static final String DISP_TYPE_CHECKBOX = "2";
    
    // 显示方式 单选框
    public static final String DISP_TYPE_RADIO = "3";
	
    // 输出内容
	private String outcont = "";

	// 返回数值项目类型
	private String catecd = "";
	
	// 返回数值项目类型
	private String catecd_disp = "";
	
	// 输出样式
	private String dispstyle = "";
	
	// 是否跳转
	private String isjump = "";
	
	// 输出字段，插入T02_JUMP_TP中使用
	private String outcolkey = "";
	
	// 显示序号
	private Integer dispseq = new Integer(0);
	
	// 显示项目名称
	private String dispname = "";
	
	// 显示项目代码
	private String dictcd = "";
	
	// 模版Key KEY
	private String tplakey = "";
	
	// 数据来源（报表名）
	private String datasrc = "";
	
	// 对齐方式
	private String align = "";
	
	// 是否可改
	private String iscdchg = "";
	
	// 是否可改(显示)
	private String iscdchg_disp = "";
	
	// 字段代码（别名）KEY
	private String colaliascd = "";
	
	// 显示项目KEY
	private Integer dispcolkey = new Integer(0);
	
	// 显示方式
	private String disptype = DISP_TYPE_NORMAL;
	
	// 显示方式显示
	private String disptype_disp = "";
	
	// 是否可用，默认为可用
	private String isenable = ENABLE;

	// 跳转模板相关列表
	private List t02_jump_tpList;
	
	// 英文表名
    private String tabenname="";
    
    //中文表名
    private String tabcnname="";
    
    //上级机构名称
    private String catecdhname = "";
    
    public String getCatecdhname() {
		return catecdhname;
	}

	public void setCatecdhname(String catecdhname) {
		this.catecdhname = catecdhname;
	}

	/**
	 * The three desensitization fields are strings that start empty; isDesensitization reads an
	 * empty flag as false, and getDesensitizeLevel reads an empty level as 0.
	 */
	private String isdesensitization = "";
    
    /**
     * Stored as text; getDesensitizeLevel parses it, and any value that is not a plain integer
     * reads as 0.
     */
    private String desenlevel = "";
    
    private String desentype = "";


	public void setOutcont(String outcontStr){
		this.outcont = outcontStr;
	}
	public String getOutcont(){
		return this.outcont;
	}
	public void setCatecd(String catecdStr){
		this.catecd = catecdStr;
	}
	public String getCatecd(){
		return this.catecd;
	}
	public void setDispstyle(String dispstyleStr){
		this.dispstyle = dispstyleStr;
	}
	public String getDispstyle(){
		return this.dispstyle;
	}
	public void setIsjump(String isjumpStr){
		this.isjump = isjumpStr;
	}
	public String getIsjump(){
		return this.isjump;
	}
	public String getOutcolkey() {
		return outcolkey;
	}
	public void setOutcolkey(String outcolkey) {
		this.outcolkey = outcolkey;
	}
	public void setDispseq(Integer idispseq){
		this.dispseq = idispseq;
	}
	public Integer getDispseq(){
		return this.dispseq;
	}
	public void setDispname(String dispnameStr){
		this.dispname = dispnameStr;
	}
	public String getDispname(){
		return this.dispname;
	}
	public void setDictcd(String dictcdStr){
		this.dictcd = dictcdStr;
	}
	public String getDictcd(){
		return this.dictcd;
	}
	public void setTplakey(String tplakeyStr){
		this.tplakey = tplakeyStr;
	}
	public String getTplakey(){
		return this.tplakey;
	}
	public void setDatasrc(String datasrcStr){
		this.datasrc = datasrcStr;
	}
	public String getDatasrc(){
		return this.datasrc;
	}
	public void setAlign(String alignStr){
		this.align = alignStr;
	}
	public String getAlign(){
		return this.align;
	}
	public void setIscdchg(String iscdchgStr){
		this.iscdchg = iscdchgStr;
	}
	public String getIscdchg(){
		return this.iscdchg;
	}
	public void setColaliascd(String colaliascdStr){
		this.colaliascd = colaliascdStr;
	}
	public String getColaliascd(){
		return this.colaliascd;
	}
	public void setDispcolkey(Integer idispcolkey){
		this.dispcolkey = idispcolkey;
	}
	public Integer getDispcolkey(){
		return this.dispcolkey;
	}
	public String getIscdchg_disp() {
		return iscdchg_disp;
	}
	public void setIscdchg_disp(String iscdchg_disp) {
		this.iscdchg_disp = iscdchg_disp;
	}
	public String getCatecd_disp() {
		return catecd_disp;
	}
	public void setCatecd_disp(String catecd_disp) {
		this.catecd_disp = catecd_disp;
	}
	public String getDisptype() {
		return disptype;
	}
	/**
	 * Accepts any string, including values other than the three DISP_TYPE constants; nothing here
	 * checks it.
	 */
	public void setDisptype(String disptype) {
		this.disptype = disptype;
	}
	public String getIsenable() {
		return isenable;
	}
	public void setIsenable(String isenable) {
		this.isenable = isenable;
	}
	public List getT02_jump_tpList() {
		return t02_jump_tpList;
	}
	/**
	 * Stores the caller's list itself. The field starts null, so getT02_jump_tpList returns null
	 * when no jump rows were set.
	 */
	public void setT02_jump_tpList(List t02TpJumpTpList) {
		t02_jump_tpList = t02TpJumpTpList;
	}
	public String getDisptype_disp() {
		return disptype_disp;
	}
	public void setDisptype_disp(String disptypeDisp) {
		disptype_disp = disptypeDisp;
	}
	/**
	 * Returns isenable_disp, which is declared further down; Java resolves fields wherever they
	 * appear in the class body.
	 */
	public String getIsenable_disp() {
		return isenable_disp;
	}
	public void setIsenable_disp(String isenableDisp) {
		isenable_disp = isenableDisp;
	}
	
	/**
	 * Display text paired with isenable, starting empty. Nothing here derives it from isenable, so
	 * callers must keep the two in step.
	 */
	private String isenable_disp = "";
	
	 public String getTabcnname() {
			return tabcnname;
		}
		public void setTabcnname(String tabcnname) {
			this.tabcnname = tabcnname;
		}
	public String getTabenname() {
		return tabenname;
	}
	public void setTabenname(String tabenname) {
		this.tabenname = tabenname;
	}
	public String getIsdesensitization() {
		return isdesensitization;
	}
	public void setIsdesensitization(String isdesensitization) {
		this.isdesensitization = isdesensitization;
	}
	public String getDesenlevel() {
		return desenlevel;
	}
	public void setDesenlevel(String desenlevel) {
		this.desenlevel = desenlevel;
	}
	public String getDesentype() {
		return desentype;
	}
	public void setDesentype(String desentype) {
		this.desentype = desentype;
	}

    // 字段代码（别名） 
    public String getColumnCode() {
        // Returns the same field as getColaliascd, so both names read one value.
        return colaliascd;
    }

    // 脱敏级别
    public int getDesensitizeLevel() {
        // NumberUtils.toInt returns the fallback 0 when desenlevel is null, empty or not
        // parseable: "2" gives 2, while "" and "2a" both give 0. A stored "0" and a bad value
        // therefore look the same to callers.
        return NumberUtils.toInt(desenlevel, 0);
    }

    // 脱敏类型
    public String getDesensitizeType() {
        return desentype;
    }

    // 是否脱敏
    public boolean isDesensitization() {
        // Calling equals on the literal means a null field gives false instead of throwing. Only
        // exactly "1" gives true, so "Y", " 1" and "" all give false.
        return "1".equals(isdesensitization);
    }


   
}
