package com.privevel.server.cal.aml.createzip.dao;

/** 报文打包DAO：只以类名作日志名使用 */
public class T07_nbh_htcrDAO {
}
