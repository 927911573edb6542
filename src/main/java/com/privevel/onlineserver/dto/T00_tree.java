/*
 * Holds the settings for one tree record: root title and URL, keyurl and upkeyurl, a link target,
 * sqlmid with its sqlmidparam, a pkname, a menu id, a data source, a system key and audit fields.
 * It is a plain class with no base type. Every accessor only stores or returns one string, each
 * defaulting to empty.
 */
package com.privevel.onlineserver.dto;

public class T00_tree
{
    private String rooturl = "";
    /**
     * sqlmidparam is stored apart from sqlmid; this class does not combine the two or substitute
     * one into the other.
     */
    private String sqlmidparam = "";
    private String menuid = "";
    private String jdatasource = "";

    /**
     * pkname is only a stored name; no lookup against any table happens here.
     */
    private String pkname = "";
	
	private String sqlmid = "";
	
    private String roottitle = "";
	
    private String systemkey = "";
    private String creator = "";
	
	
    private String createdate = "";
    /**
     * keyurl and upkeyurl are independent strings; nothing here builds one from the other.
     */
    private String keyurl = "";
    /**
     * target is kept as any string; no allowed values are checked.
     */
    private String target = "";
    private String modifier = "";
    private String modifydate = "";

    private String flag = "";

	private String upkeyurl = "";


    /**
     * No setter validates its argument; passing null replaces the empty default, and the getter
     * then returns null.
     */
    public void setRooturl(String rooturlStr)
    {
    	rooturl = rooturlStr;
    }

	public String getRooturl()
	{
    	return rooturl;
	}

	public void setSqlmidparam(String sqlmidparamStr)
    {
    	sqlmidparam = sqlmidparamStr;
    }

	public String getSqlmidparam()
	{
    	return sqlmidparam;
	}
	
	
	public void setRoottitle(String roottitleStr)
    {
    	roottitle = roottitleStr;
    }

	public String getRoottitle()
	{
    	return roottitle;
	}



    public void setSystemkey(String systemkeyStr)
    {
    	systemkey = systemkeyStr;
    }

	public String getSystemkey()
	{
    	return systemkey;
	}

	public void setCreator(String creatorStr)
    {
    	creator = creatorStr;
    }

	public String getCreator()
	{
    	return creator;
	}

	public void setPkname(String pknameStr)
    {
    	pkname = pknameStr;
    }

	public String getPkname()
	{
    	return pkname;
	}

	public void setSqlmid(String sqlmidStr)
    {
    	sqlmid = sqlmidStr;
    }

	public String getSqlmid()
	{
    	return sqlmid;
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

	public void setKeyurl(String keyurlStr)
    {
    	keyurl = keyurlStr;
    }

	public String getKeyurl()
	{
    	return keyurl;
	}

	public void setTarget(String targetStr)
    {
    	target = targetStr;
    }

	public String getTarget()
	{
    	return target;
	}

	public void setMenuid(String menuidStr)
    {
    	menuid = menuidStr;
    }

	public String getMenuid()
	{
    	return menuid;
	}

	public void setModifier(String modifierStr)
    {
    	modifier = modifierStr;
    }

	public String getModifier()
	{
    	return modifier;
	}

	public void setModifydate(String modifydateStr)
    {
    	modifydate = modifydateStr;
    }

	public String getModifydate()
	{
    	return modifydate;
	}

	public void setFlag(String flagStr)
    {
    	flag = flagStr;
    }

	public String getFlag()
	{
    	return flag;
	}

	public void setUpkeyurl(String upkeyurlStr)
    {
    	upkeyurl = upkeyurlStr;
    }

	public String getUpkeyurl()
	{
    	return upkeyurl;
	}
}
