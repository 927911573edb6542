/*
 * Export service whose three operations do nothing: getExcelData and execExport have empty bodies
 * and exportExcel returns null.
 */
package com.privevel.onlineserver.cal.download.impl;

import com.privevel.onlineserver.cal.download.exportServiceImpl;
import com.privevel.onlineserver.dto.T18_online_task_fact;

public class RppExportExecl extends exportServiceImpl {

    public RppExportExecl(T18_online_task_fact t18OnlineTaskFact) {
        super(t18OnlineTaskFact);
        // Sets the inherited task field to the same object the superclass constructor just
        // received.
        this.t18_online_task_fact = t18OnlineTaskFact;
     
    }

    @Override
    public void getExcelData() throws Exception {
        
    }

    @Override
    public String exportExcel() throws Exception {
        return null;
    }

    @Override
    public void execExport() throws Exception {
        
    }

}
