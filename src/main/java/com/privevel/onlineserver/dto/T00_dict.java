/*
 * Carries one code-table entry and its display fields between layers. Every field starts as an
 * empty string, false, 0 or a zero-length array, so getters return non-null values unless a setter
 * is handed null. No setter checks or converts its input.
 */
package com.privevel.onlineserver.dto;

import com.privevel.common.base.BaseDTO;

/**
 * 码表记录信息，实现代码表维护功能
 */
public class T00_dict extends BaseDTO{
    private String discname = "";
    private String des = "";
    private String disckey = "";
	/**
	 * disckeys is a separate string from disckey; nothing here keeps the two in step.
	 */
	private String disckeys = "";
	private boolean issub = false;
	/**
	 * dispseq is kept as a string with no numeric parsing in this class.
	 */
	private String dispseq = "";
	// 码表的级别
	private int level = 0;
	//已选择的码表项用数组保存
	private String[] selectedDictkey = new String[0];
    private String disctype = "";
    private String flag = "";
    /**
     * flag_disp and applytype_disp are stored independently of flag and applytype, so setting a
     * code does not update its display text.
     */
    private String flag_disp = "";
    private String disctypename="";
    
    private String discinfo="";//历史码表项描述
    private String old_disctype= "";//历史码表号
    
    private String applytype= "";
    private String applytype_disp = "";
    
    /**
     * typekey and typename form a separate pair, unrelated in this class to disctype and
     * disctypename.
     */
    private String typekey="";
    private String typename="";

    public void setDisctype(String disctypeStr){
        disctype = disctypeStr;
    }
    public String getDisctype(){
        return disctype;
    }
    public void setFlag(String flagStr){
        flag = flagStr;
    }
    public String getFlag(){
        return flag;
    }
    
    public String getTypekey() {
		return typekey;
	}
	public void setTypekey(String typekey) {
		this.typekey = typekey;
	}
	
	public String getTypename() {
		return typename;
	}
	public void setTypename(String typename) {
		this.typename = typename;
	}
    public void setDisctypename(String disctypenameStr){
        disctypename = disctypenameStr;
    }
    public String getDisctypename(){
        return disctypename;
    }
    
    public String getOld_disctype() {
		return this.old_disctype;
	}
	public void setOld_disctype(String old_disctype) {
		this.old_disctype = old_disctype;
	}
	public String getApplytype_disp() {
		return this.applytype_disp;
	}
	public void setApplytype_disp(String applytype_disp) {
		this.applytype_disp = applytype_disp;
	}
	public void setDispseq(String dispseqStr){
        dispseq = dispseqStr;
    }
    
    public String getDiscinfo() {
		return discinfo;
	}
    public String getApplytype() {
		return applytype;
	}
    public void setApplytype(String applytype) {
		this.applytype = applytype;
	}
	public void setDiscinfo(String discinfo) {
		this.discinfo = discinfo;
	}
	public String getDispseq(){
        return dispseq;
    }
    public String[] getSelectedDictkey() {
		return selectedDictkey;
	}
	/**
	 * Stores the caller's array itself, not a copy, so later changes to that array show through
	 * getSelectedDictkey.
	 */
	public void setSelectedDictkey(String[] selectedDictkey) {
		this.selectedDictkey = selectedDictkey;
	}
	public String getFlag_disp() {
		return flag_disp;
	}
	public void setFlag_disp(String flagDisp) {
		flag_disp = flagDisp;
	}
	public void setDiscname(String discnameStr){
        discname = discnameStr;
    }
    public String getDiscname(){
        return discname;
    }
    public void setDes(String desStr){
        des = desStr;
    }
    public String getDes(){
        return des;
    }
    public void setDisckey(String disckeyStr){
        disckey = disckeyStr;
    }
    public String getDisckey(){
        return disckey;
    }
    
	/**
	 * issub uses the boolean getter form isIssub rather than getIssub.
	 */
	public boolean isIssub() {
		return issub;
	}
	public void setIssub(boolean issub) {
		this.issub = issub;
	}
	public int getLevel() {
		return level;
	}
	/**
	 * level accepts any int; no range is enforced.
	 */
	public void setLevel(int level) {
		this.level = level;
	}
	public String getDisckeys() {
		return disckeys;
	}
	public void setDisckeys(String disckeys) {
		this.disckeys = disckeys;
	}

}
