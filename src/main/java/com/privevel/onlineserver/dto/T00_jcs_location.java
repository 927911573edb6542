/*
 * Holds one record of named SQL text with its data source, DTO name, title, system key and audit
 * fields, all as plain strings that start empty. Unlike T00_jcs_sql it does not extend BaseDTO,
 * and it adds jcsql and jtitle to the same eleven fields. Each setter stores its argument
 * unchanged.
 */
package com.privevel.onlineserver.dto;

public class T00_jcs_location
{
    private String systemkey = "";
    private String jdes = "";
    private String creator = "";
    /**
     * jcsql and jsql are independent strings; nothing in this class derives one from the other.
     */
    private String jcsql = "";
    private String jdto = "";
    private String jdatasource = "";
    /**
     * createdate and modifydate are plain strings with no date parsing or format check.
     */
    private String createdate = "";
    private String jname = "";

    private String jsql = "";
    private String jtitle = "";
    private String modifydate = "";
    private String modifier = "";
    /**
     * flag is free text here; no allowed values are enforced.
     */
    private String flag = "";

    /**
     * Setters accept null and store it, after which the getter returns null instead of the empty
     * default.
     */
    public void setSystemkey(String systemkeyStr)
    {
        systemkey = systemkeyStr;
    }

    public String getSystemkey()
    {
        return systemkey;
    }

    public void setJdes(String jdesStr)
    {
        jdes = jdesStr;
    }

    public String getJdes()
    {
        return jdes;
    }

    public void setCreator(String creatorStr)
    {
        creator = creatorStr;
    }

    public String getCreator()
    {
        return creator;
    }

    public void setJcsql(String jcsqlStr)
    {
        jcsql = jcsqlStr;
    }

    public String getJcsql()
    {
        return jcsql;
    }

    public void setJdto(String jdtoStr)
    {
        jdto = jdtoStr;
    }

    public String getJdto()
    {
        return jdto;
    }

    public void setJdatasource(String jdatasourceStr)
    {
        jdatasource = jdatasourceStr;
    }

    public String getJdatasource()
    {
        return jdatasource;
    }

    public void setCreatedate(String createdateStr)
    {
        createdate = createdateStr;
    }

    public String getCreatedate()
    {
        return createdate;
    }

    public void setJname(String jnameStr)
    {
        jname = jnameStr;
    }

    public String getJname()
    {
        return jname;
    }

    public void setJsql(String jsqlStr)
    {
        jsql = jsqlStr;
    }

    public String getJsql()
    {
        return jsql;
    }

    public void setJtitle(String jtitleStr)
    {
        jtitle = jtitleStr;
    }

    public String getJtitle()
    {
        return jtitle;
    }

    public void setModifydate(String modifydateStr)
    {
        modifydate = modifydateStr;
    }

    public String getModifydate()
    {
        return modifydate;
    }

    public void setModifier(String modifierStr)
    {
        modifier = modifierStr;
    }

    public String getModifier()
    {
        return modifier;
    }

    public void setFlag(String flagStr)
    {
        flag = flagStr;
    }

    public String getFlag()
    {
        return flag;
    }
}
