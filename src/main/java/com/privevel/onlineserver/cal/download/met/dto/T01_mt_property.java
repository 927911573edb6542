/*
 * Holds one table's metadata record as a mutable bean. Each private instance field is read and
 * written through a plain getter and setter pair, with no logic between them. All string fields
 * start as empty text and the display order starts at zero, so a new instance has no null fields
 * until a setter stores one. Besides the stored values it carries _disp, _min/_max and _condition
 * fields that sit apart from their base fields, and nothing in the class derives or syncs one from
 * another.
 */
package com.privevel.onlineserver.cal.download.met.dto;

import com.privevel.common.base.BaseDTO;

/**
 * Extends BaseDTO and adds only table properties, their accessors and a fixed serialVersionUID.
 */
public class T01_mt_property extends BaseDTO {

	/**
	 * Fixed version id for Java serialization when this type is serialized. Keeping it unchanged
	 * lets data written before a field change still be read back, while editing it makes older
	 * serialized forms fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 3328745392145575726L;

	private String dblinkkey = "";
	private String dblinkkey_disp = "";//数据源名称
	private String tableename = "";
	private String creator = "";
	private String creator_disp = "";
	private String modifydate = "";
	/**
	 * Boxed Integer starting at zero, but getDispseq returns null once setDispseq(null) is called,
	 * so unboxing the result needs a null check.
	 */
	private Integer dispseq = new Integer(0);
	private String iscodetable = "";
    private String iscodetable_disp = "";
	private String categorykey = "";
	private String categorykey_disp = "";
	/**
	 * Starts empty, unlike the column bean's flag, which starts as "0"; code reading both beans
	 * must not assume one shared default.
	 */
	private String flag = "";
	private String flag_disp = "";
	private String createdate = "";
	/**
	 * createdate_min and createdate_max are strings separate from createdate. Nothing here orders
	 * them, compares them or checks that they parse as dates.
	 */
	private String createdate_min = "";
	private String createdate_max = "";
	private String modifier = "";
	private String tablecname = "";
	private String tablekey = "";
	private String tablekey_disp = "";
	/**
	 * The field name is spelled tablekey_conditon, and its accessors getTablekey_conditon and
	 * setTablekey_conditon keep that spelling, so any property lookup by name must use it exactly.
	 */
	private String tablekey_conditon = "";
	private String des = "";
    private String sort  = "";//编码表排序字段
    private String sort_type  = "";//编码表升/降序
    private String tableview_type = "";//表或视图
    private String tablename = "";//表名
    private String tplakey = "";//模板ID（hidden这个参数是为了 复制表元数据时用到的临时的模板ID，以此来保存模板修改后的值）
    private String tabtype  = "";//模板类型
    /**
     * Separate from tabtype and tabtype_disp; setting one of the three never changes the others.
     */
    private String tabtype_condition  = "";//模板类型
    private String tabtype_disp  = "";//模板类型显示
    private String objtype  = "";//对象类型
    private String tabschema  = "";//模式名称
    /**
     * These flags start empty, not "0", so an unset record reads as empty text rather than as the
     * 0 code.
     */
    private String isauth="";//是否授权表，1-是，0-否
    private String ispart="";//是否分区表，1-是，0-否
    private String isoperation="";//是否可以进行同步/采集/提交/删除操作
    
    
	/**
	 * Each accessor reads or assigns a single field. Setters keep the passed reference unchanged,
	 * including null, with no trimming or checks.
	 */
	public String getTabtype() {
		return tabtype;
	}
	public void setTabtype(String tabtype) {
		this.tabtype = tabtype;
	}
	
	public String getObjtype() {
		return objtype;
	}
	public void setObjtype(String objtype) {
		this.objtype = objtype;
	}
	public String getTabschema() {
		return tabschema;
	}
	public void setTabschema(String tabschema) {
		this.tabschema = tabschema;
	}
	
	 //set
	 public void setDblinkkey(String dblinkkeyStr) { 
	   	   this.dblinkkey = dblinkkeyStr; 
	 } 
	 //get
	  public String getDblinkkey() { 
	   	   return this.dblinkkey; 
	 }
	  //set
	 public void setTableename(String tableenameStr) { 
	   	   this.tableename = tableenameStr; 
	 } 
	 //get
	  public String getTableename() { 
	   	   return this.tableename; 
	 }
	  //set
	 public void setCreator(String creatorStr) { 
	   	   this.creator = creatorStr; 
	 } 
	 //get
	  public String getCreator() { 
	   	   return this.creator; 
	 }
	  //set
	 public void setModifydate(String modifydateStr) { 
	   	   this.modifydate = modifydateStr; 
	 } 
	 //get
	  public String getModifydate() { 
	   	   return this.modifydate; 
	 }
	  //set
	 public void setDispseq(Integer idispseq) { 
	   	   this.dispseq = idispseq; 
	 } 
	 //get
	  public Integer getDispseq() { 
	   	   return this.dispseq; 
	 }
	  //set
	 public void setIscodetable(String iscodetableStr) { 
	   	   this.iscodetable = iscodetableStr; 
	 } 
	 //get
	  public String getIscodetable() { 
	   	   return this.iscodetable; 
	 }
	  //set
	 public void setCategorykey(String categorykeyStr) { 
	   	   this.categorykey = categorykeyStr; 
	 } 
	 //get
	  public String getCategorykey() { 
	   	   return this.categorykey; 
	 }
	  //set
	 public void setFlag(String flagStr) { 
	   	   this.flag = flagStr; 
	 } 
	 //get
	  public String getFlag() { 
	   	   return this.flag; 
	 }
	  //set
	 public void setCreatedate(String createdateStr) { 
	   	   this.createdate = createdateStr; 
	 } 
	 //get
	  public String getCreatedate() { 
	   	   return this.createdate; 
	 }
	  //set
	 public void setModifier(String modifierStr) { 
	   	   this.modifier = modifierStr; 
	 } 
	 //get
	  public String getModifier() { 
	   	   return this.modifier; 
	 }
	  //set
	 public void setTablecname(String tablecnameStr) { 
	   	   this.tablecname = tablecnameStr; 
	 } 
	 //get
	  public String getTablecname() { 
	   	   return this.tablecname; 
	 }
	  //set
	 public void setTablekey(String tablekeyStr) { 
	   	   this.tablekey = tablekeyStr; 
	 } 
	 //get
	  public String getTablekey() { 
	   	   return this.tablekey; 
	 }
	  //set
	 public void setDes(String desStr) { 
	   	   this.des = desStr; 
	 } 
	 //get
	  public String getDes() { 
	   	   return this.des; 
	 }
	public String getCategorykey_disp() {
		return categorykey_disp;
	}
	public void setCategorykey_disp(String categorykey_disp) {
		this.categorykey_disp = categorykey_disp;
	}
	public String getFlag_disp() {
		return flag_disp;
	}
	public void setFlag_disp(String flag_disp) {
		this.flag_disp = flag_disp;
	}
	
	public String getIscodetable_disp() {
		return iscodetable_disp;
	}
	public void setIscodetable_disp(String iscodetable_disp) {
		this.iscodetable_disp = iscodetable_disp;
	}
	/**
	 * sort and sort_type are plain strings: this bean neither validates the column name nor
	 * restricts the order value.
	 */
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
	public String getTablekey_disp() {
		return tablekey_disp;
	}
	public void setTablekey_disp(String tablekey_disp) {
		this.tablekey_disp = tablekey_disp;
	}
	public String getTablename() {
		return tablename;
	}
	public void setTablename(String tablename) {
		this.tablename = tablename;
	}
	
	public String getTableview_type() {
		return tableview_type;
	}
	public void setTableview_type(String tableview_type) {
		this.tableview_type = tableview_type;
	}
	
	public String getDblinkkey_disp() {
		return dblinkkey_disp;
	}
	public void setDblinkkey_disp(String dblinkkey_disp) {
		this.dblinkkey_disp = dblinkkey_disp;
	}
	public String getTplakey() {
		return tplakey;
	}
	/**
	 * Replaces any earlier id outright, since the bean keeps no history of prior values.
	 */
	public void setTplakey(String tplakey) {
		this.tplakey = tplakey;
	}
	public void setCreator_disp(String creator_disp) {
		this.creator_disp = creator_disp;
	}
	public String getCreator_disp() {
		return creator_disp;
	}
	public void setTabtype_disp(String tabtype_disp) {
		this.tabtype_disp = tabtype_disp;
	}
	public String getTabtype_disp() {
		return tabtype_disp;
	}
	public void setCreatedate_min(String createdate_min) {
		this.createdate_min = createdate_min;
	}
	public String getCreatedate_min() {
		return createdate_min;
	}
	public void setCreatedate_max(String createdate_max) {
		this.createdate_max = createdate_max;
	}
	public String getCreatedate_max() {
		return createdate_max;
	}
	public void setTabtype_condition(String tabtype_condition) {
		this.tabtype_condition = tabtype_condition;
	}
	public String getTabtype_condition() {
		return tabtype_condition;
	}
	public void setTablekey_conditon(String tablekey_conditon) {
		this.tablekey_conditon = tablekey_conditon;
	}
	public String getTablekey_conditon() {
		return tablekey_conditon;
	}
	public String getIsauth() {
		return isauth;
	}
	public void setIsauth(String isauth) {
		this.isauth = isauth;
	}
	public String getIspart() {
		return ispart;
	}
	public void setIspart(String ispart) {
		this.ispart = ispart;
	}
	public String getIsoperation() {
		return isoperation;
	}
	/**
	 * Stores the indicator as given. No check here limits which operations it allows, so callers
	 * decide how to read the value.
	 */
	public void setIsoperation(String isoperation) {
		this.isoperation = isoperation;
	}
}
