/*
 * Carries one report template's data between layers: a T02_tp_bas_inf base record plus several
 * untyped lists and maps. Every field starts null and is read and written only through plain
 * accessors that store and hand back the same reference, so a caller that changes a returned list
 * changes this DTO's state. Only disList has extra logic. existSelectColumn and getSelectColumn
 * both scan it in order for the first display column whose disptype is "2" or "3", and they always
 * agree: one answers yes or no, the other returns that column.
 */
package com.privevel.onlineserver.cal.download.avp.dao;

import com.privevel.common.base.BaseDTO;
import com.privevel.onlineserver.cal.download.avp.dto.T02_tp_bas_inf;
import com.privevel.onlineserver.cal.download.avp.dto.T02_tp_disp_rst;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.apache.commons.lang.StringUtils;

public class AvpTplaDto extends BaseDTO{
  public AvpTplaDto() {
  }
  private T02_tp_bas_inf t02_tp_bas_inf = null;
  private ArrayList condList = null;
  private ArrayList qryList = null;
  /**
   * Raw collections, so element types are not enforced here. disList must hold only
   * T02_tp_disp_rst items, or the two scans below throw ClassCastException.
   */
  private ArrayList disList = null;
  
  // report
  private HashMap jumpMap = null;
  private HashMap jumpCondMap = null;
  
  private ArrayList alignList = null;
  private ArrayList titleList = null;
  
  private HashMap selColMap = null;
  // custom action
  private ArrayList cusActionList = null;
  
  // display
  private ArrayList showList = null;
  
  // chart
  private ArrayList chartList = null;
  
  // report
  private ArrayList reportList = null;
  
  // statistics
  private ArrayList statList = null;

  public ArrayList getTitleList() {
    return this.titleList;
  }

  public void setTitleList(ArrayList titleList) {
    this.titleList = titleList;
  }

  public ArrayList getAlignList() {
    return this.alignList;
  }

  public void setAlignList(ArrayList alignList) {
    this.alignList = alignList;
  }


  public HashMap getJumpCondMap() {
    return this.jumpCondMap;
  }

  public void setJumpCondMap(HashMap jumpCondMap) {
    this.jumpCondMap = jumpCondMap;
  }

  public HashMap getJumpMap() {
    return this.jumpMap;
  }

  public void setJumpMap(HashMap jumpMap) {
    this.jumpMap = jumpMap;
  }

  public ArrayList getDisList() {
    return disList;
  }
  
  /**
   * whether a display column of type "2" or "3" exists.
   * @return
   */
  public boolean existSelectColumn(){
      // A null or empty disList means there is no select column, and this check keeps the iterator
      // from being taken from null.
      if(this.disList == null || disList.isEmpty()){
          return false;
      }
      
      Iterator iter = this.disList.iterator();
      while(iter.hasNext()){
          T02_tp_disp_rst bean = (T02_tp_disp_rst)iter.next();
          // The null check runs before equals so that a missing disptype is skipped. Matching is
          // exact string equality, so values such as " 2" or "02" do not count. With disptypes
          // "1", "3", "2" this returns true on the second element.
          if(bean.getDisptype() != null && !StringUtils.isEmpty(bean.getDisptype())
                  && (bean.getDisptype().equals("2") || bean.getDisptype().equals("3"))){
              //only the first one.
              return true;
          }
      }
      
      return false;
  }
  
  /**
   * the first display column of type "2" or "3", or null.
   * @return
   */
  public T02_tp_disp_rst getSelectColumn(){
      if(this.disList == null || disList.isEmpty()){
          return null;
      }
      
      Iterator iter = this.disList.iterator();
      while(iter.hasNext()){
          T02_tp_disp_rst bean = (T02_tp_disp_rst)iter.next();
          // The first match in list order wins. With disptypes "1", "3", "2" the bean holding "3"
          // is returned and the "2" bean is never reached.
          if(bean.getDisptype() != null && !StringUtils.isEmpty(bean.getDisptype())
                  && (bean.getDisptype().equals("2") || bean.getDisptype().equals("3"))){
              //only the first one.
              return bean;
          }
      }
      
      // When nothing matches, the result is null, just as for an empty list, so callers must check
      // it before use.
      return null;
  }

  public void setDisList(ArrayList disList) {
    this.disList = disList;
  }

  public ArrayList getCondList() {
    return condList;
  }

  public void setCondList(ArrayList condList) {
    this.condList = condList;
  }

  public ArrayList getQryList() {
    return qryList;
  }

  public void setQryList(ArrayList qryList) {
    this.qryList = qryList;
  }

  public T02_tp_bas_inf getT02_tp_bas_inf() {
    return t02_tp_bas_inf;
  }

  public void setT02_tp_bas_inf(T02_tp_bas_inf t02_tp_bas_inf) {
    this.t02_tp_bas_inf = t02_tp_bas_inf;
  }

  public HashMap getSelColMap() {
    return selColMap;
  }
  
  public void setSelColMap(HashMap selColMap) {
    this.selColMap = selColMap;
  }

  public ArrayList getCusActionList() {
    return this.cusActionList;
  }

  public void setCusActionList(ArrayList cusActionList) {
    this.cusActionList = cusActionList;
  }
  
  public ArrayList getShowList() {
      return this.showList;
  }

  public void setShowList(ArrayList showList) {
      this.showList = showList;
  }

  /**
   * @return the chartList
   */
  public ArrayList getChartList() {
      return chartList;
  }

  /**
   * @param chartList the chartList to set
   */
  public void setChartList(ArrayList chartList) {
      this.chartList = chartList;
  }

  /**
   * @return the reportList
   */
  public ArrayList getReportList() {
      return reportList;
  }

  /**
   * @param reportList the reportList to set
   */
  public void setReportList(ArrayList reportList) {
      this.reportList = reportList;
  }

  /**
   * @return the statList
   */
  public ArrayList getStatList() {
      return statList;
  }

  /**
   * @param statList the statList to set
   */
  public void setStatList(ArrayList statList) {
      this.statList = statList;
  }
  
  
}
