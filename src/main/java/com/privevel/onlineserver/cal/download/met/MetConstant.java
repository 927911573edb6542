/*
 * Holds shared constants for the metadata download code: code values for node scope, data types,
 * table types, sort order, flags, publish types and publish relation types, plus SQL type names
 * and an organisation-marker pattern. Several groups reuse the same values ("0", "1", "2"), so a
 * value only has meaning when compared against constants of its own group.
 */
package com.privevel.onlineserver.cal.download.met;

public class MetConstant {
	public static final String ALL_NODE = "0";
	public static final String CURRENT_NODE = "1";
	public static final String DATA_TYPE_TEXT = "1";
	public static final String DATA_TYPE_NUMBER = "2";
	public static final String DATA_TYPE_DATE = "3";
	/**
	 * Ends with a dot so a simple class name can be appended to form a fully qualified name, for
	 * example "com.privevel.met.dto." plus "Foo" gives "com.privevel.met.dto.Foo".
	 */
	public static final String MET_DTO_CLASS_PATH = "com.privevel.met.dto.";
	
	public static final String TABLE_TYPE_BUSSINESS = "2";
	public static final String TABLE_TYPE_CUSTOM = "3";
	public static final String TABLE_TYPE_FAVORITES = "4";
	public static final String SORT_TYPE_DESC = "desc";
	public static final String SORT_TYPE_ASC = "asc";
	public static final String DATA_FLAG_NORMAL = "1";
	public static final String DEFAULT_ORDERBY_COLUMN = "dispseq";
	public static final String CATEGORY_TYPE_META_DATA = "G00001";
	public static final String INIT_TPSTAT = "0";
	public static final String INIT_REQSTAT = "1";
	public static final String INIT_PUBTYPE = "0";
	public static final String INIT_QRYCONNCD = "db2Query_1";
	

	/**
	 * Yes/no flags use "1" and "0", the same strings used by DATA_FLAG_NORMAL, INIT_REQSTAT and
	 * INIT_TPSTAT, so these values cannot tell those groups apart.
	 */
	public static final String CONST_YESNO_YES = "1";
	public static final String CONST_YESNO_NO = "0";
	
	public final static String PUBLISH_TYPE_SHARED = "1";
	public final static String PUBLISH_TYPE_TPLA = "2";
	public final static String PUBLISH_TYPE_RULE = "3";
	public final static String PUBLISH_TYPE_INDIC = "4";
	
	public final static String PUBLISH_RELA_TYPE_TPLA = "1";
	public final static String PUBLISH_RELA_TYPE_TABLE = "2";
	public final static String PUBLISH_RELA_TYPE_PARM = "3";
	public final static String PUBLISH_RELA_TYPE_PARMVAL = "4";
	public final static String PUBLISH_RELA_TYPE_QRYCOL = "5";
	public final static String PUBLISH_RELA_TYPE_DISPCOL = "6";
	public final static String PUBLISH_RELA_TYPE_QRY = "7";

	public static int PAGE_TYPE_CONDITION = 1;
	public static final String SYSTEM_PARAM_DATADATE_NAME = "data_date";
	public static final String SYSTEM_PARAM_GRANULARITY_NAME = "granularity";
	
	public static final int MAX_DB_NUM_LENGTH = 20;
	
	/**
	 * Entries are upper-case SQL type names, so an exact string comparison against them is
	 * case-sensitive.
	 */
	public static final String[] NO_PRECISION_TYPE =new String[]{
		"BIGINT","DATE","DOUBLE","FLOAT","INT","INTEGER","LONG",
		 "SMALLINT","TIME","TIMESTAMP"
	};

	/* MODE 模式 */
	/* ORGAN 约定 */
	public static final String PARAM_ORGAN_MODE_NAME = "T05_PARAM_ORG_VAL";
	/* 规则约定 */
	public static final String PARAM_ORGAN_RULE_NAME = "T03_PARAM_ORG_VAL";
	public static final String PARAM_ORGAN_INDIC_NAME = "T09_PARAM_ORG_VAL";
	public static final String ORGAN_MARK = "@ORGAN";
	public static final String SPLIT_MARK = ",";
	public static final String ORGAN_REGEXP = ORGAN_MARK+SPLIT_MARK+"\\S+@";
	/* 组织代码字段的属性 - 后缀 */
	public static final String PROPERTY_NAME_SUFFIX = "_disp";
	
}
