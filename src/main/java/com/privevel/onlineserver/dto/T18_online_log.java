/*
 * Carries one row of the task log as plain strings that start empty. T18_online_errorlogDAO writes
 * that table directly from its arguments, setting TASKKEY, ERRDES, ERRTIME and ERRORTYPE, and this
 * class has no field for the error type.
 */
package com.privevel.onlineserver.dto;

import com.privevel.common.base.BaseDTO;

/**
 * DTO for table "T18_ONLINE_TASK_LOG"
 */

public class T18_online_log extends BaseDTO {
	/**
	 * A fixed serialVersionUID keeps serialized objects readable after recompiling, as long as the
	 * fields stay compatible.
	 */
	private static final long serialVersionUID = -6193058835317360190L;
	private String donemethod = "";
    private String errdes = "";
    /**
     * errtime is a string; the DAO fills that column from DateUtils.getCurrTime().
     */
    private String errtime = "";
    private String manager = "";
    private String logkey = "";
    private String taskkey = "";
    private String donetime = "";

    public void setDonemethod(String donemethodStr) {
        donemethod = donemethodStr;
    }

    public String getDonemethod() {
        return donemethod;
    }

    public void setErrdes(String errdesStr) {
        errdes = errdesStr;
    }

    public String getErrdes() {
        return errdes;
    }

    public void setErrtime(String errtimeStr) {
        errtime = errtimeStr;
    }

    public String getErrtime() {
        return errtime;
    }

    public void setManager(String managerStr) {
        manager = managerStr;
    }

    public String getManager() {
        return manager;
    }

    public void setLogkey(String logkeyStr) {
        logkey = logkeyStr;
    }

    public String getLogkey() {
        return logkey;
    }

    public void setTaskkey(String taskkeyStr) {
        taskkey = taskkeyStr;
    }

    public String getTaskkey() {
        return taskkey;
    }

    public void setDonetime(String donetimeStr) {
        donetime = donetimeStr;
    }

    public String getDonetime() {
        return donetime;
    }
}
