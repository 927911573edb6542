package com.privevel.onlineserver.cal.download.avp.dto;

import com.privevel.common.base.BaseDTO;

import java.util.List;

/**
 * Parameter DTO whose defaults matter: displen starts at 20, isness and keyvisible at "1",
 * sysinparmkey at 0, and the other strings at "". dispseq, maxlen, minlen and the value list start
 * as null.
 */
public class T02_tp_in_parm extends BaseDTO {

    /**
     * 显示长度
     */
    private Integer displen = new Integer(20);
    /**
     * 入参来源
     */
    private String parmintype = "";
    /**
     * 是否必输
     */
    private String isness = "1";
    /**
     * 是否必输显示
     */
    private String isness_disp = "";
    /**
     * 入参显示名称
     */
    private String dispname = "";
    /**
     * 显示顺序
     */
    private Integer dispseq = null;
    /**
     * 规则ID
     */
    private String tplakey = "";
    /**
     * targetcde
     */
    private String targetcde = "";
    /**
     * targetcde 显示值
     */
    private String targetcde_disp = "";
    /**
     * 入参CD
     */
    private String sysinparmcd = "";
    /**
     * 入参key
     */
    private String parmkey = "";
    /**
     * 入参初始值
     */
    private String defaultval = "";
    /**
     * sysinparmkey
     */
    private Integer sysinparmkey = new Integer(0);
    /**
     * 输入参数名
     */
    private String parmname = "";
    /**
     * 入参格式
     */
    private String parmtype = "";
    /**
     * 入参格式显示值
     */
    private String parmtype_disp = "";
    /**
     * 入参说明
     */
    private String des = "";
    /**
     * 最大长度
     */
    private Integer maxlen = null;
    /**
     * 最小长度
     */
    private Integer minlen = null;
    /**
     * indatatype
     */
    private String indatatype = "";
    /**
     * warning
     */
    private String warning = "";
    /**
     * 入力列表
     */
    private List t02_page_in_valList;
    /**
     * systemflag
     */
    private String systemflag = "";
    /**
     * keyvisible
     */
    private String keyvisible = "1";
    /**
     * 规则树ID
     */
    private String targetcde_tree_disp = "";

    /**
     * 设置 显示长度
     *
     * @param idisplen
     *            显示长度
     */
    public void setDisplen(Integer idisplen) {
        // Any Integer is stored as given, including null, which replaces the default of 20.
        displen = idisplen;
    }

    /**
     * 取得 显示长度
     *
     * @return 显示长度
     */
    public Integer getDisplen() {
        // Returns 20 until a setter changes it, or null if null was set.
        return displen;
    }

    /**
     * 设置 入参来源
     *
     * @param parmintypeStr
     *            入参来源
     */
    public void setParmintype(String parmintypeStr) {
        // Stored as given. Null replaces the empty-string default, so callers cannot rely on a
        // non-null value after a set.
        parmintype = parmintypeStr;
    }

    public String getTargetcde_tree_disp() {
        // Starts as an empty string, not null.
        return targetcde_tree_disp;
    }

    public void setTargetcde_tree_disp(String targetcdeTreeDisp) {
        targetcde_tree_disp = targetcdeTreeDisp;
    }

    /**
     * 取得 入参来源
     *
     * @return 入参来源
     */
    public String getParmintype() {
        return parmintype;
    }

    /**
     * 设置 是否必输
     *
     * @param isnessStr
     *            是否必输
     */
    public void setIsness(String isnessStr) {
        // Replaces the default "1". Null is accepted and stored.
        isness = isnessStr;
    }

    /**
     * 取得 是否必输
     *
     * @return 是否必输
     */
    public String getIsness() {
        // Returns "1" unless a setter has changed it.
        return isness;
    }

    /**
     * 设置 入参显示名称
     *
     * @param dispnameStr
     *            入参显示名称
     */
    public void setDispname(String dispnameStr) {
        dispname = dispnameStr;
    }

    /**
     * 取得 入参显示名称
     *
     * @return 入参显示名称
     */
    public String getDispname() {
        return dispname;
    }

    /**
     * 设置 显示顺序
     *
     * @param idispseq
     *            显示顺序
     */
    public void setDispseq(Integer idispseq) {
        // Null is allowed and is also the initial value.
        dispseq = idispseq;
    }

    /**
     * 取得 显示顺序
     *
     * @return 显示顺序
     */
    public Integer getDispseq() {
        // Returns null until a sequence is set, so unboxing it in a comparison can throw
        // NullPointerException.
        return dispseq;
    }

    /**
     * 设置 规则ID
     *
     * @param tplakeyStr
     *            规则ID
     */
    public void setTplakey(String tplakeyStr) {
        tplakey = tplakeyStr;
    }

    /**
     * 取得 规则ID
     *
     * @return 规则ID
     */
    public String getTplakey() {
        return tplakey;
    }

    /**
     * @return targetcde
     */
    public String getTargetcde() {
        return targetcde;
    }

    /**
     * @param targetcde
     *            要设置的 targetcde
     */
    public void setTargetcde(String targetcde) {
        this.targetcde = targetcde;
    }

    /**
     * 设置 入参CD
     *
     * @param sysinparmcdStr
     *            入参CD
     */
    public void setSysinparmcd(String sysinparmcdStr) {
        sysinparmcd = sysinparmcdStr;
    }

    /**
     * 取得 入参CD
     *
     * @return 入参CD
     */
    public String getSysinparmcd() {
        return sysinparmcd;
    }

    /**
     * 设置 入参key
     *
     * @param parmkeyStr
     *            入参key
     */
    public void setParmkey(String parmkeyStr) {
        parmkey = parmkeyStr;
    }

    /**
     * 取得 入参key
     *
     * @return 入参key
     */
    public String getParmkey() {
        return parmkey;
    }

    /**
     * 设置 入参初始值
     *
     * @param defaultvalStr
     *            入参初始值
     */
    public void setDefaultval(String defaultvalStr) {
        defaultval = defaultvalStr;
    }

    /**
     * 取得 入参初始值
     *
     * @return 入参初始值
     */
    public String getDefaultval() {
        return defaultval;
    }

    /**
     * 设置 sysinparmkey
     *
     * @param isysinparmkey
     *            sysinparmkey
     */
    public void setSysinparmkey(Integer isysinparmkey) {
        // Null is accepted and replaces the initial 0.
        sysinparmkey = isysinparmkey;
    }

    /**
     * 取得 sysinparmkey
     *
     * @return sysinparmkey
     */
    public Integer getSysinparmkey() {
        // Returns 0 until set, so a 0 here can mean the key was never assigned.
        return sysinparmkey;
    }

    /**
     * 设置 入参格式
     *
     * @param parmtypeStr
     *            入参格式
     */
    public void setParmtype(String parmtypeStr) {
        parmtype = parmtypeStr;
    }

    /**
     * 取得 入参格式
     *
     * @return 入参格式
     */
    public String getParmtype() {
        return parmtype;
    }

    /**
     * 设置 入参说明
     *
     * @param desStr
     *            入参说明
     */
    public void setDes(String desStr) {
        des = desStr;
    }

    /**
     * 取得 入参说明
     *
     * @return 入参说明
     */
    public String getDes() {
        return des;
    }

    /**
     * @return isness_disp
     */
    public String getIsness_disp() {
        return isness_disp;
    }

    /**
     * @param isness_disp
     *            要设置的 isness_disp
     */
    public void setIsness_disp(String isness_disp) {
        this.isness_disp = isness_disp;
    }

    /**
     * @return parmtype_disp
     */
    public String getParmtype_disp() {
        return parmtype_disp;
    }

    /**
     * @param parmtype_disp
     *            要设置的 parmtype_disp
     */
    public void setParmtype_disp(String parmtype_disp) {
        this.parmtype_disp = parmtype_disp;
    }

    /**
     * @return indatatype
     */
    public String getIndatatype() {
        return indatatype;
    }

    /**
     * @param indatatype
     *            要设置的 indatatype
     */
    public void setIndatatype(String indatatype) {
        this.indatatype = indatatype;
    }

    /**
     * @return maxlen
     */
    public Integer getMaxlen() {
        // Returns null when no maximum was set. That differs from 0, which is a real limit.
        return maxlen;
    }

    /**
     * @param maxlen
     *            要设置的 maxlen
     */
    public void setMaxlen(Integer maxlen) {
        this.maxlen = maxlen;
    }

    /**
     * @return minlen
     */
    public Integer getMinlen() {
        // Returns null when no minimum was set, as with maxlen.
        return minlen;
    }

    /**
     * @param minlen
     *            要设置的 minlen
     */
    public void setMinlen(Integer minlen) {
        this.minlen = minlen;
    }

    /**
     * @return warning
     */
    public String getWarning() {
        return warning;
    }

    /**
     * @param warning
     *            要设置的 warning
     */
    public void setWarning(String warning) {
        this.warning = warning;
    }

    /**
     * @return targetcde_disp
     */
    public String getTargetcde_disp() {
        return targetcde_disp;
    }

    /**
     * @param targetcde_disp
     *            要设置的 targetcde_disp
     */
    public void setTargetcde_disp(String targetcde_disp) {
        this.targetcde_disp = targetcde_disp;
    }

    /**
     * @return parmname
     */
    public String getParmname() {
        return parmname;
    }

    /**
     * @param parmname
     *            要设置的 parmname
     */
    public void setParmname(String parmname) {
        this.parmname = parmname;
    }

    /**
     * @return t02_page_in_valList
     */
    public List getT02_page_in_valList() {
        // Returns null until a list is set, because the field has no initializer. The raw List
        // carries no element type, so readers must cast the entries.
        return t02_page_in_valList;
    }

    /**
     * @param t02PageInValList
     *            要设置的 t02_page_in_valList
     */
    public void setT02_page_in_valList(List t02PageInValList) {
        // The list reference is stored as passed in, so later changes by the caller show through
        // this object.
        t02_page_in_valList = t02PageInValList;
    }

    /**
     * @return systemflag
     */
    public String getSystemflag() {
        return systemflag;
    }

    /**
     * @param systemflag
     *            要设置的 systemflag
     */
    public void setSystemflag(String systemflag) {
        this.systemflag = systemflag;
    }

    /**
     * @return keyvisible
     */
    public String getKeyvisible() {
        // Returns "1" unless a setter has changed it.
        return keyvisible;
    }

    /**
     * @param keyvisible
     *            要设置的 keyvisible
     */
    public void setKeyvisible(String keyvisible) {
        this.keyvisible = keyvisible;
    }

}
