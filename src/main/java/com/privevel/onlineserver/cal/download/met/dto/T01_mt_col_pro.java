/*
 * Holds one column's metadata record as a mutable bean. Each instance field is private and is
 * reached only through its own getter and setter pair, with no logic, validation or cross-field
 * checks between them. Every field starts non-null: strings start as empty text or as the preset
 * codes "0" and "1", and the display order starts at zero. A new instance can therefore be read
 * without null checks until a setter stores null. Nothing ties a base field to its _disp
 * counterpart, so callers must set each one themselves.
 */
package com.privevel.onlineserver.cal.download.met.dto;

import com.privevel.common.base.BaseDTO;

/**
 * Extends BaseDTO and adds only column properties and their accessors; any state or behaviour
 * BaseDTO defines is inherited unchanged.
 */
public class T01_mt_col_pro extends BaseDTO{
	
	private String colename = "";
	private String colexpress = "";
	private String creator = "";
	private String modifydate = "";
	/**
	 * Boxed Integer with zero as its default, so getDispseq on a fresh instance returns 0 rather
	 * than null.
	 */
	private Integer dispseq = new Integer(0);
	private String colkey = "";
	private String colcname = "";
	/**
	 * Starts as "0" rather than empty, unlike the table bean's flag, so an unset column record
	 * already carries a code value.
	 */
	private String flag = "0";
	/**
	 * Kept apart from flag: setting flag never updates this field, and it stays empty until its
	 * own setter is called.
	 */
	private String flag_disp = "";
	private String createdate = "";
	private String coltype = "";
	private String coltype_disp = "";
	private String modifier = "";
	private String tablekey = "";
	private String tablekey_disp = "";
	private String des = "";
	private String length = "";
	private String scale = "";
	private String funccnname = "";
	private String func_key="";
	private String func_allname="";
	
	/**
	 * Defaults in this group differ: iscd starts as "0" and disptype as "1", while targetcd,
	 * colscale and colprecision start empty.
	 */
	private String iscd = "0";
	private String targetcd = "";
	private String disptype = "1";
	/**
	 * Separate from the scale and length fields above, so setting one pair never changes the other
	 * and callers must fill whichever pair they read.
	 */
	private String colscale = "";
	private String colprecision = "";
	
	//是否主键
	private String ispk = "0";
	
	//是否索引
	private String ispi = "0";// 0：非索引    1：索引“+”形式    2：索引“- ”形式
	private String targetcd_disp = "";
	private String iscd_disp = "";
	
	/**
	 * Plain string with no checks: whatever text a caller sets is returned unchanged by
	 * getExecsql.
	 */
	private String execsql = "";
	
	/**
	 * These five start empty rather than with the "0" default used by ispk and ispi, so an unset
	 * record reads as empty text and not as a 0 code.
	 */
	private String isorgan = "";//是否单位字段	data_org_col	String	是否数据单位字段,1:是，0:否
	private String isdesensitization = "";//是否脱敏	data_is_filter	String	是否脱敏,1:是，0:否
	private String desenlevel = "";//脱敏级别	desensitization_level	String
	private String desentype = "";//脱敏方式	desensitization_type	String
	private String datacond = "";//数据方向属性	data_direct_type	String	22:进数采集,2:出数采集
	
	
	/**
	 * Accessors here and below each read or assign one field. Setters store the given reference as
	 * is, without trimming, validation or replacing null with a default.
	 */
	public String getIscd() {
		return iscd;
	}
	public void setIscd(String iscd) {
		this.iscd = iscd;
	}
	public String getTargetcd() {
		return targetcd;
	}
	public void setTargetcd(String targetcd) {
		this.targetcd = targetcd;
	}
	public String getExecsql() {
		return execsql;
	}
	public void setExecsql(String execsql) {
		this.execsql = execsql;
	}

	public String getDisptype() {
		return disptype;
	}
	public void setDisptype(String disptype) {
		this.disptype = disptype;
	}
	public String getColscale() {
		return colscale;
	}
	public void setColscale(String colscale) {
		this.colscale = colscale;
	}
	public String getColprecision() {
		return colprecision;
	}
	public void setColprecision(String colprecision) {
		this.colprecision = colprecision;
		}

	public String getIspk() {
		return ispk;
	}
	public void setIspk(String ispk) {
		this.ispk = ispk;
	}
	public String getIspi() {
		return ispi;
	}
	public void setIspi(String ispi) {
		this.ispi = ispi;
	}
	public String getFunc_allname() {
		return func_allname;
	}
	public void setFunc_allname(String func_allname) {
		this.func_allname = func_allname;
	}
	public String getFunc_key() {
		return func_key;
	}
	public void setFunc_key(String func_key) {
		this.func_key = func_key;
	}
	public String getFunccnname() {
		return funccnname;
	}
	public void setFunccnname(String funccnname) {
		this.funccnname = funccnname;
	}
	
	public String getLength() {
		return length;
	}
	public void setLength(String length) {
		this.length = length;
	}
	public String getScale() {
		return scale;
	}
	public void setScale(String scale) {
		this.scale = scale;
	}
	
	
	//set
	 public void setColename(String colenameStr) { 
	   	   this.colename = colenameStr; 
	 } 
	 //get
	  public String getColename() { 
	   	   return this.colename; 
	 }
	  //set
	 public void setColexpress(String colexpressStr) { 
	   	   this.colexpress = colexpressStr; 
	 } 
	 //get
	  public String getColexpress() { 
	   	   return this.colexpress; 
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
	 public void setColkey(String colkeyStr) { 
	   	   this.colkey = colkeyStr; 
	 } 
	 //get
	  public String getColkey() { 
	   	   return this.colkey; 
	 }
	  //set
	 public void setColcname(String colcnameStr) { 
	   	   this.colcname = colcnameStr; 
	 } 
	 //get
	  public String getColcname() { 
	   	   return this.colcname; 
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
	 public void setColtype(String coltypeStr) { 
	   	   this.coltype = coltypeStr; 
	 } 
	 //get
	  public String getColtype() { 
	   	   return this.coltype; 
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
	/**
	 * The _disp accessors below are independent of their base fields: nothing fills them from
	 * flag, tablekey, coltype, targetcd or iscd, so a caller must set both.
	 */
	public String getFlag_disp() {
		return flag_disp;
	}
	public void setFlag_disp(String flag_disp) {
		this.flag_disp = flag_disp;
	}
	public String getTablekey_disp() {
		return tablekey_disp;
	}
	public void setTablekey_disp(String tablekey_disp) {
		this.tablekey_disp = tablekey_disp;
	}
	public String getColtype_disp() {
		return coltype_disp;
	}
	public void setColtype_disp(String coltypeDisp) {
		coltype_disp = coltypeDisp;
	}
	public void setTargetcd_disp(String targetcd_disp) {
		this.targetcd_disp = targetcd_disp;
	}
	public String getTargetcd_disp() {
		return targetcd_disp;
	}
	public String getIscd_disp() {
		return iscd_disp;
	}
	public void setIscd_disp(String iscdDisp) {
		iscd_disp = iscdDisp;
	}
	public String getIsorgan() {
		return isorgan;
	}
	public void setIsorgan(String isorgan) {
		this.isorgan = isorgan;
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
	public String getDatacond() {
		return datacond;
	}
	/**
	 * Stores the direction code as given; nothing here restricts it to the two codes listed in the
	 * field's note.
	 */
	public void setDatacond(String datacond) {
		this.datacond = datacond;
	}
	

	
}
