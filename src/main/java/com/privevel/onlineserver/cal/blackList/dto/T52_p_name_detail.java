/*
 * Holds one screened name, for either a natural person or an organisation, and turns its raw
 * columns into strings used for display and matching. After the public name fields are filled,
 * init runs once and builds an English name: surname and given names for a person, or ety_name for
 * an organisation. transform then decodes that name and org_scpt_name, and derives lower-cased
 * English, Chinese-only and other-script index strings, with dot characters made uniform.
 * getCnNameDivideByWord and the index getters only give results after init has run.
 */
package com.privevel.onlineserver.cal.blackList.dto;

import com.privevel.common.base.BaseDTO;
import com.privevel.onlineserver.cal.blackList.bo.NameUtil;
import com.privevel.onlineserver.cal.blackList.bo.StringUtil;

/**
 * 姓名实体类
 * @ClassName: T52_p_name_detail
 */
public class T52_p_name_detail extends BaseDTO{

	/**
	 * 自然人
	 */
	public static final int REC_TYPE_PERSON=0;
	/**
	 * 机构
	 */
	public static final int REC_TYPE_ENTITY=1;
	
	public static final int GENDER_MALE =0;
	public static final int GENDER_FEMALE =1;
	public static final int GENDER_UNKNOWN =2;
	
	/**
	 * Only id, nametype and first_name start as empty strings; the other name fields stay null
	 * until set, and init replaces the nulls it relies on with "".
	 */
	public String id="";
	public String nametype="";
	public String first_name="";
	public String mid_name;
	public String sur_name;
	public String mad_name;
	public String org_scpt_name;
	public String ety_name;
	public String card_no;
	public String filedate;
	public String country;
	public String source_id;
	
	private String enNameContent;//英文名称内容
	private String enNameIndex;//英文索引
	private String cnNameIndex;//纯中文索引
	private String otherNameIndex;//中文和英文之外的其它文字索引	
	private String nameContent;//显示的内容
	/**
	 * Makes init run at most once per instance, so the decoding in transform is never applied
	 * twice to the same fields.
	 */
	private boolean isInit;
	
	/**
	 * This is a plain int, so it defaults to 0 (REC_TYPE_PERSON); unless it is set to 1, init
	 * takes the person branch.
	 */
	public int recType;//0，自然人；1，机构
	

	
	@Override
	public String toString(){
		StringBuilder sb=new StringBuilder();
		sb.append("英文名称内容:").append(this.enNameContent);
		sb.append(";英文索引:").append(this.enNameIndex);
		sb.append(";中文索引:").append(this.cnNameIndex);
		sb.append(";其他文字索引:").append(this.otherNameIndex);
		sb.append(";显示内容:").append(this.nameContent);
		return sb.toString();
	}
	
	/**
	 * 初始化，预处理
	 */
	public void init(){
		if(!this.isInit){
			if(this.org_scpt_name==null){
				this.org_scpt_name="";
			}
			if(recType==REC_TYPE_PERSON){//自然人，合成英文名称
				if(this.first_name==null){
					this.first_name="";
				}
				if(this.mid_name==null){
					this.mid_name="";
				}
				if(this.sur_name==null){
					this.sur_name="";
				}
				if(this.mad_name==null){
					this.mad_name="";
				}
				// Example: sur_name "Smith", first_name "John" and empty middle and other names
				// give "Smith , John" followed by two trailing spaces, because the separators are
				// added even when parts are empty.
				this.enNameContent=this.sur_name+" , "+this.first_name+" "+this.mid_name+" "+this.mad_name;			
			}else{//机构
				if(this.ety_name==null){
					this.ety_name="";
				}
				this.enNameContent=this.ety_name;
			}
			
			// transform reads enNameContent and org_scpt_name, so it must run after both have been
			// made non-null above.
			this.transform();
			this.isInit=true;
		}
	}

	public String getCard_no() {
		return card_no;
	}

	public void setCard_no(String cardNo) {
		this.card_no = cardNo;
	}

	public String getFiledate() {
		return filedate;
	}

	public void setFiledate(String filedate) {
		this.filedate = filedate;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getSource_id() {
		return source_id;
	}

	public void setSource_id(String sourceId) {
		this.source_id = sourceId;
	}

	/**
	 * Both source strings are decoded first, because every index below is derived from the decoded
	 * text.
	 */
	private final void transform(){
		//转换英文名称
		this.enNameContent=StringUtil.unicodeToString(this.enNameContent);
		
		//转换中文名称
		this.org_scpt_name=StringUtil.unicodeToString(this.org_scpt_name);
		
	
		// cnNameIndex is set only when the text contains Chinese, and otherNameIndex only when
		// org_scpt_name is non-empty; in the other cases they keep their earlier value, which is
		// null on a fresh instance.
		if(!"".equals(this.org_scpt_name)){
			if(StringUtil.hasChinese(this.org_scpt_name)){//有中文字符,只过滤中文
				this.cnNameIndex=StringUtil.getChineseStringAndVisible(this.org_scpt_name);				
			}
			//其他字符
			this.otherNameIndex=StringUtil.getNotEnAndCnString(this.org_scpt_name);
		}
		
		//显示内容，保留中英文和其他文字
		this.nameContent=this.enNameContent+" "+this.org_scpt_name;
		
		//英文不过滤,转为全小写
		this.enNameIndex=this.enNameContent.toLowerCase();		
		
		//统一各种点号
		this.cnNameIndex=StringUtil.allDotStringToCommonDot(this.cnNameIndex);
		// enNameIndex is always non-null here because enNameContent was built from non-null parts
		// in init.
		this.enNameIndex=StringUtil.allDotStringToCommonDot(this.enNameIndex);
		this.otherNameIndex=StringUtil.allDotStringToCommonDot(this.otherNameIndex);	
	}

	/**
	 * 获取自动按词拆分的中文名称
	 * 注意：必须在init方法调用之后，才能调用本方法获取结果
	 * @return String
	 */
	public String getCnNameDivideByWord(){
		// A null or empty Chinese index is returned unchanged, so callers can receive null.
		if(this.cnNameIndex==null||this.cnNameIndex.length()<=0){
			return this.cnNameIndex;
		}
		// Splits on single spaces, so two spaces in a row give an empty token, and that token goes
		// to divide1.
		String[] names=this.cnNameIndex.split(" ");
		StringBuilder sb=new StringBuilder();
		for(int i=0;i<names.length;i++){
			String sname=names[i];
			// Example: "李 司马相如文君" gives "李" (length 1) and "司马相如文君" (length 6), so both go to
			// divide1; a token such as "张三" (length 2) goes to divide.
			if(sname.length()>=2&&sname.length()<=5){
				sb.append(NameUtil.divide(sname));
			}else{//大于5和小于2的另行处理
				sb.append(NameUtil.divide1(sname));
			}
		}
		
		// The pieces are joined with no separator between them.
		return sb.toString();
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getNametype() {
		return nametype;
	}

	public void setNametype(String nametype) {
		this.nametype = nametype;
	}

	public String getFirst_name() {
		return first_name;
	}

	public void setFirst_name(String firstName) {
		this.first_name = firstName;
	}

	public String getMid_name() {
		return mid_name;
	}

	public void setMid_name(String midName) {
		this.mid_name = midName;
	}

	public String getSur_name() {
		return sur_name;
	}

	public void setSur_name(String surName) {
		this.sur_name = surName;
	}

	public String getMad_name() {
		return mad_name;
	}

	public void setMad_name(String madName) {
		this.mad_name = madName;
	}

	public String getOrg_scpt_name() {
		return org_scpt_name;
	}

	public void setOrg_scpt_name(String orgScptName) {
		this.org_scpt_name = orgScptName;
	}

	public String getEty_name() {
		return ety_name;
	}

	public void setEty_name(String etyName) {
		this.ety_name = etyName;
	}
	
	public String getEnNameIndex() {
		return enNameIndex;
	}

	public void setEnNameIndex(String enNameIndex) {
		this.enNameIndex = enNameIndex;
	}

	public String getCnNameIndex() {
		return cnNameIndex;
	}

	public void setCnNameIndex(String cnNameIndex) {
		this.cnNameIndex = cnNameIndex;
	}

	public String getOtherNameIndex() {
		return otherNameIndex;
	}

	public void setOtherNameIndex(String otherNameIndex) {
		this.otherNameIndex = otherNameIndex;
	}

	public String getNameContent() {
		return nameContent;
	}

	public void setNameContent(String nameContent) {
		this.nameContent = nameContent;
	}
}
