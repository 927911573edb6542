/*
 * Holds one task-type record as string fields that all start empty, plus a sorted map of statistic
 * dates. The map is filled either by handing over a whole TreeMap or by feeding a list of date
 * strings, which become keys with empty values. maxStatisticdate is set on its own and is not
 * computed from the map here.
 */
package com.privevel.onlineserver.dto;

import com.privevel.common.base.BaseDTO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeMap;

/**
 * Getters return an empty string rather than null until a setter stores something else.
 */
public class T18_online_task_type extends BaseDTO{
	private static final long serialVersionUID = 18257373302685188L;
	private String cfgclass	="";
	private String execlass	="";
	private String typename	="";
	private String typegroup	="";
	private String tasktype	="";
	private String typedes	="";
	private String maxStatisticdate="";
	private String isflex="";
	private String flex="";
	private String starttime="";
	private String endtime="";
	private String treadnum="";
	public String getTreadnum() {
		return treadnum;
	}

	public void setTreadnum(String treadnum) {
		this.treadnum = treadnum;
	}

	public String getStarttime() {
		return starttime;
	}

	public void setStarttime(String starttime) {
		this.starttime = starttime;
	}

	public String getEndtime() {
		return endtime;
	}

	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}

	public String getIsflex() {
		return isflex;
	}

	public void setIsflex(String isflex) {
		this.isflex = isflex;
	}

	public String getFlex() {
		return flex;
	}

	public void setFlex(String flex) {
		this.flex = flex;
	}

	/**
	 * Raw TreeMap ordered by its keys' natural order, so every key must be comparable with the
	 * others (here Strings) or put fails with ClassCastException.
	 */
	private TreeMap statisticdateMap=new TreeMap();
	public String getMaxStatisticdate() {
		return maxStatisticdate;
	}

	public void setMaxStatisticdate(String maxStatisticdate) {
		this.maxStatisticdate = maxStatisticdate;
	}



	/**
	 * Returns the field itself, so callers that change the map change this record's map.
	 */
	public TreeMap getStatisticdateMap() {
		return statisticdateMap;
	}

	/**
	 * Replaces the map reference; later calls to setStatisticdateList add into the map passed
	 * here.
	 */
	public void setStatisticdateMap(TreeMap statisticdateMap) {
		this.statisticdateMap = statisticdateMap;
	}
	
	/**
	 * Adds to the current map without clearing it, so repeated calls accumulate dates. Duplicates
	 * collapse to one key and keys come out sorted, e.g. ["b","a","b"] gives keys a, b. A null
	 * list or null element throws NullPointerException, and a non-String element fails the cast.
	 */
	public void setStatisticdateList(ArrayList statisticdateList){
		Iterator iter=statisticdateList.iterator();
		while(iter.hasNext()){
			String dt=(String)iter.next();
			statisticdateMap.put(dt, "");
		}
	}
	
	public String getCfgclass() {
		return this.cfgclass ;
	}
	public void setCfgclass(String cfgclass){
		this.cfgclass  = cfgclass ;
	}
	public void setExeclass(String execlassStr){
		this.execlass=execlassStr;
	}

	public String getExeclass(){
		return this.execlass;
	}
	public void setTypename(String typenameStr){
		this.typename=typenameStr;
	}

	public String getTypename(){
		return this.typename;
	}
	public void setTypegroup(String typegroupStr){
		this.typegroup=typegroupStr;
	}

	public String getTypegroup(){
		return this.typegroup;
	}
	public void setTasktype(String tasktypeStr){
		this.tasktype=tasktypeStr;
	}

	public String getTasktype(){
		return this.tasktype;
	}
	public void setTypedes(String typedesStr){
		this.typedes=typedesStr;
	}

	public String getTypedes(){
		return this.typedes;
	}

}
