package com.privevel.onlineserver.cal.download.fdp.dao;

import com.ibatis.sqlmap.client.SqlMapClient;
import com.privevel.common.base.BaseDAO;
import com.privevel.onlineserver.cal.download.fdp.dto.T03_entity_kind;
import com.privevel.onlineserver.cal.download.fdp.dto.T68_alert;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * ORM对象维护信息 DAO
 */

public class T03_entity_kindDAO extends BaseDAO {

    /**
     * ORM对象维护信息 获取 DAO
     *
     * @param sqlMap
     *            sqlMap
     * @param rulekey
     *            rulekey
     * @return ArrayList ArrayList
     * @throws SQLException SQLException
     */
    public ArrayList getT03_entity_kindList(SqlMapClient sqlMap, String rulekey)
            throws SQLException {

        // Casts to ArrayList. A null result is replaced with an empty list, so callers can iterate
        // without a null check.
        ArrayList list = (ArrayList) sqlMap.queryForList("getT03_entity_kindList",
                rulekey);
        if (list == null) {
            list = new ArrayList();
        }
        return list;
    }

    /**
     * ORM对象维护信息 获取 DAO
     *
     * @param sqlMap
     *            sqlMap
     * @param rulekey
     *            rulekey
     * @return Map map
     * @throws SQLException SQLException
     */
    public Map getT03_entity_kindMapByRuleKey(SqlMapClient sqlMap, String rulekey)
            throws SQLException {

        Map map = new HashMap();
        // 获取对象list
        ArrayList list = getT03_entity_kindList(sqlMap, rulekey);

        // The list cannot be null here because the called method replaces null. An empty list
        // gives an empty map.
        if (list == null || list.size() < 1) {
            return map;
        }

        for (int i = 0; i < list.size(); i++) {
            T03_entity_kind t03_entity_kind = (T03_entity_kind) list.get(i);
            if (t03_entity_kind != null) {
                // Key is tplakey, "&", then paramname; tplakey "12" with paramname "amt" gives
                // "12&amt". A null on either side becomes the text "null". Rows sharing a key
                // overwrite earlier ones.
                String key = new StringBuilder(String.valueOf(t03_entity_kind.getTplakey())).append("&")
                        .append(t03_entity_kind.getParamname()).toString();
                // The value may be null, because HashMap accepts null values. Null therefore
                // cannot tell a missing key apart from a null name.
                map.put(key, t03_entity_kind.getRtetname());
            }
        }
        return map;
    }

    /**
     * ORM对象维护信息 获取 DAO
     *
     * @param sqlMap
     *            sqlMap
     * @param t03_entity_kind
     *            t03_entity_kind
     * @return ArrayList ArrayList
     * @throws SQLException SQLException
     */
    public ArrayList getT03_entity_kind_List(SqlMapClient sqlMap, T03_entity_kind t03_entity_kind)
            throws SQLException {

        ArrayList list = (ArrayList) sqlMap.queryForList("getT03_entity_kind_List",
                t03_entity_kind);
        ArrayList t03_entity_kindList = new ArrayList();
        // Returns an empty list rather than null, so callers can always iterate.
        if (list == null || list.size() <= 0) {
            return t03_entity_kindList;
        }
        // 获取缓存中的显示值映射
        Map t03_entity_kind_sqlMap = (Map) cm.getMapFromCache("t03_entity_kind_sql");
        Map flagMap = (Map) cm.getMapFromCache("T10002");
        Map t02_tp_bas_inf_sqlMap = (Map) cm.getMapFromCache("t02_tp_basinf_name");
        Map t02_page_in_parm_sql = (Map) cm.getMapFromCache("t02_page_in_parm_sql");
        // The four cache maps are read once and shared by every row. Each row is changed in place
        // and then returned.
        for (int i = 0; i < list.size(); i++) {
            T03_entity_kind temp = (T03_entity_kind) list.get(i);
            temp = transT03_entity_kind(temp, t03_entity_kind_sqlMap, flagMap,
                    t02_tp_bas_inf_sqlMap, t02_page_in_parm_sql);
            t03_entity_kindList.add(temp);
        }
        return t03_entity_kindList;
    }

    /**
     * ORM对象维护信息 添加 DAO
     *
     * @param sqlMap
     *            sqlMap
     * @param t03_entity_kind
     *            t03_entity_kind
     * @return int int
     * @throws SQLException SQLException
     */
    public int insertT03_entity_kind(SqlMapClient sqlMap, T03_entity_kind t03_entity_kind)
            throws SQLException {

        // The insert runs through update(), which returns the number of rows affected.
        int i = sqlMap.update("insertT03_entity_kind", t03_entity_kind);
        return i;
    }

    /**
     * ORM对象维护信息 取得 DAO
     *
     * @param sqlMap
     *            sqlMap
     * @param rtettypekey
     *            rtettypekey
     * @return T03_entity_kind t03_entity_kind
     * @throws SQLException SQLException
     */
    public T03_entity_kind getT03_entity_kindDisp(SqlMapClient sqlMap, String rtettypekey)
            throws SQLException {

        T03_entity_kind t03_entity_kind = (T03_entity_kind) sqlMap.queryForObject(
                "getT03_entity_kindDisp", rtettypekey);
        // When no row matches, an empty object is returned with no display mapping, so the result
        // is never null.
        if (t03_entity_kind == null) {
            t03_entity_kind = new T03_entity_kind();
        } else {
            // 获取缓存中的显示值映射
            Map t03_entity_kind_sqlMap = (Map) cm.getMapFromCache("t03_entity_kind_sql");
            Map flagMap = (Map) cm.getMapFromCache("T10002");
            Map t02_tp_bas_inf_sqlMap = (Map) cm.getMapFromCache("t02_tp_basinf_name");
            Map t02_page_in_parm_sqlMap = (Map) cm.getMapFromCache("t02_page_in_parm_sql");
            t03_entity_kind = transT03_entity_kind(t03_entity_kind, t03_entity_kind_sqlMap,
                    flagMap, t02_tp_bas_inf_sqlMap, t02_page_in_parm_sqlMap);
        }
        return t03_entity_kind;
    }

    /**
     * ORM对象维护信息 修改 DAO
     *
     * @param sqlMap
     *            sqlMap
     * @param t03_entity_kind
     *            t03_entity_kind
     * @return int int
     * @throws SQLException SQLException
     */
    public int modifyT03_entity_kind(SqlMapClient sqlMap, T03_entity_kind t03_entity_kind)
            throws SQLException {

        int i = sqlMap.update("modifyT03_entity_kind", t03_entity_kind);
        return i;
    }

    /**
     * ORM对象维护信息 删除 DAO
     *
     * @param sqlMap
     *            sqlMap
     * @param key
     *            key
     * @return int int
     * @throws SQLException SQLException
     */
    public int deleteT03_entity_kind(SqlMapClient sqlMap, String key)
            throws SQLException {

        // Returns the number of rows deleted. 0 means no row matched the key.
        int i = sqlMap.update("deleteT03_entity_kind", key);
        return i;
    }

    /**
     * 映射到显示
     *
     * @param temp temp
     * @param t03_entity_kind_sqlMap t03_entity_kind_sqlMap
     * @param flagMap flagMap
     * @param t02_tp_bas_inf_sqlMap t02_tp_bas_inf_sqlMap
     * @param t02_page_in_parm__sqlMap t02_page_in_parm__sqlMap
     * @return T03_entity_kind T03_entity_kind
     */
    public T03_entity_kind transT03_entity_kind(T03_entity_kind temp, Map t03_entity_kind_sqlMap,
            Map flagMap, Map t02_tp_bas_inf_sqlMap, Map t02_page_in_parm__sqlMap) {
        // A null row gives a new empty object, never null, so callers can use the result without a
        // check.
        if (temp == null) {
            return new T03_entity_kind();
        }

        // When the cache has no entry, the display value falls back to the raw code. A blank code
        // leaves the display field untouched. The map must be non-null whenever the code is
        // non-blank.
        if (StringUtils.isNotBlank(temp.getRtetfacttable())) {
            temp.setRtetfacttable_disp((String) t03_entity_kind_sqlMap.get(temp.getRtetfacttable()));
            if (StringUtils.isBlank(temp.getRtetfacttable_disp())) {
                temp.setRtetfacttable_disp(temp.getRtetfacttable());
            }
        }
        if (StringUtils.isNotBlank(temp.getRtetfactsctable())) {
            temp.setRtetfactsctable_disp((String) t03_entity_kind_sqlMap.get(temp
                    .getRtetfactsctable()));
            if (StringUtils.isBlank(temp.getRtetfactsctable_disp())) {
                temp.setRtetfactsctable_disp(temp.getRtetfactsctable());
            }
        }
        // Unlike the table fields, the flag, tplakey and paramname-less lookups have no fallback,
        // so an unmatched code leaves the display value null.
        if (StringUtils.isNotBlank(temp.getIscopy())) {
            temp.setIscopy_disp((String) flagMap.get(temp.getIscopy()));
        }
        if (StringUtils.isNotBlank(temp.getIsnewmkey())) {
            temp.setIsnewmkey_disp((String) flagMap.get(temp.getIsnewmkey()));
        }
        if (StringUtils.isNotBlank(temp.getTplakey())) {
            temp.setTplakey_disp((String) t02_tp_bas_inf_sqlMap.get(temp.getTplakey()));
        }
        if (StringUtils.isNotBlank(temp.getParamname())) {
            // Falls back to the raw paramname when the cache has no display name for it.
            temp.setParamname_disp((String) t02_page_in_parm__sqlMap.get(temp.getParamname()));
            if (StringUtils.isBlank(temp.getParamname_disp())) {
                temp.setParamname_disp(temp.getParamname());
            }
        }

        return temp;
    }

    /**
     * ORM对象复制配置 删除 DAO
     *
     * @param sqlMap
     *            sqlMap
     * @param rtettypekey
     *            rtettypekey
     * @return int int
     * @throws SQLException SQLException
     */
    public int deleteT03_object_copyconf(SqlMapClient sqlMap, String rtettypekey)
            throws SQLException {

        int i = sqlMap.update("deleteT03_object_copyconf", rtettypekey);
        return i;
    }

    /**
     * 列取得
     *
     * @param sqlMap
     *            sqlMap
     * @param tablename
     *            tablename
     * @return list list
     * @throws SQLException SQLException
     */
    public ArrayList getTableColumnList(SqlMapClient sqlMap, String tablename)
            throws SQLException {
        // Unlike getT03_entity_kindList, a null result is returned as is.
        ArrayList list = (ArrayList) sqlMap.queryForList("getTableColumnList", tablename);
        return list;
    }

    /**
     * 判断ORM是否存在
     *
     * @param sqlMap
     *            sqlMap
     * @param t03_entity_kind
     *            t03_entity_kind
     * @return int int
     * @throws SQLException SQLException
     */
    public int isExistT03_entity_kind(SqlMapClient sqlMap, T03_entity_kind t03_entity_kind)
            throws SQLException {
        // 判断是否存在
        int i = (Integer) sqlMap.queryForObject("isExistT03_entity_kind", t03_entity_kind);
        return i;
    }

    /**
     * 获取报警对应的ORM对象 list
     *
     * @param sqlMap
     *            sqlMap
     * @param t68_alert
     *            t68_alert
     * @return list list
     * @throws SQLException SQLException
     */
    public List<T03_entity_kind> getAlertEntityKindList(SqlMapClient sqlMap, T68_alert t68_alert)
            throws SQLException {
        // A null alert returns null rather than an empty list, so callers must check for null.
        if (t68_alert == null) {
            return null;
        }
        // The query result is passed back without replacing null.
        return sqlMap.queryForList("getAlertEntityKindList", t68_alert);
    }

    /**
     * 根据tablekeyes信息 获取 DAO
     *
     * @param sqlMap
     *            sqlMap
     * @param tablekeyes
     *            tablekeyes
     * @return ArrayList ArrayList
     * @throws SQLException SQLException
     */
    public ArrayList getT03_entity_kindList_byMan(SqlMapClient sqlMap, String tablekeyes)
            throws SQLException {

        // A null result is returned unchanged here too.
        ArrayList list = (ArrayList) sqlMap.queryForList("getT03_entity_kindList_byMan", tablekeyes);
        return list;
    }

}
