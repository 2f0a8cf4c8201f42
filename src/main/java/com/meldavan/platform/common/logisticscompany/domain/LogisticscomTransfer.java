/*
 * Persistent row of EOT_LOGISTICS_COMPANY_TRANSFER holding a logistics company's ERP code and
 * name, an access token, owner data, print template URLs and an authorization status, with each
 * field mapped to a column of the same name. Ids come from the EOT_LOGISTICS_COM_TRANSFER_seq
 * sequence. The EOTEntity hooks return fixed values: no children, no description, and every pair
 * of instances compares equal. getAllProperties names the bean properties of this class, while
 * getllPropertiesNew names workflow and company.* paths that are not fields here, so the two lists
 * are not interchangeable.
 */
package com.meldavan.platform.common.logisticscompany.domain;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.richclient.EOTDefObj;

import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name = "EOT_LOGISTICS_COMPANY_TRANSFER")
public class LogisticscomTransfer extends EOTEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * Primary key, filled on persist from the named database sequence;
	 * LogisticsCompanyService.goBackOnline collects these ids to update rows in bulk.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "EOT_LOGISTICS_COM_TRANSFER_seq")
	@SequenceGenerator(name = "EOT_LOGISTICS_COM_TRANSFER_seq", sequenceName = "EOT_LOGISTICS_COM_TRANSFER_seq")
	private Long transferid;


	@Column(name = "ERPCODE")
	private String erpcode;
	@Column(name = "ERPNAME")
	private String erpname;


	@Column(name = "MEMO")
	private String memo;
	@Column(name = "CREDATE")
	private Date credate;
	@Column(name = "COMPANYID")
	private Long companyid;
	@Column(name = "GCOMPANYID")
	private String gcompanyid;
	@Column(name = "GCOMPANYNAME")
	private String gcompanyname;
	@Column(name = "ACCESSTOKEN")
	private String accesstoken;
	@Column(name = "OWNERID")
	private String ownerid;
	@Column(name = "OWNERNAME")
	private String ownername;
	@Column(name = "GOCOMPANYID")
	private Long gocompanyid;
	@Column(name = "TEMPLATEURL")
	private String templateurl;
	@Column(name = "CUSTOMTEMPLATEURL")
	private String customTemplateUrl;

	/**
	 * Numeric status; LogisticsCompanyService.goBackOnline writes 1 to this column directly in SQL
	 * and never calls the setter, so a loaded instance can hold a stale value until it is read
	 * again.
	 */
	@Column(name = "AUTHORIZATIONSTATUS")
	private Long authorizationstatus;
	@Column(name = "EXPRESSURL")
	private String expressurl;
	@Column(name = "CHILDCOMPANYNAME")
	private String childcompanyname;

	public Long getTransferid() {
		return transferid;
	}

	public void setTransferid(Long transferid) {
		this.transferid = transferid;
	}

	/**
	 * Empty no-argument constructor, which JPA needs to build rows when loading them; eotstatus
	 * keeps whatever EOTEntity gives it.
	 */
	public LogisticscomTransfer() {

	}

	/**
	 * 构造函数.
	 */
	public LogisticscomTransfer(EOTDefObj eotDefObj) {
		// The eotDefObj argument is ignored; beyond the base constructor, the only effect is
		// marking the status as EOTConstant.EOTSTATUS_NULL.
		super();
		setEotstatus(EOTConstant.EOTSTATUS_NULL);

	}


	/**
	 * childcompanyname的获取方法.
	 */
	public String getChildcompanyname() {
		return childcompanyname;
	}

	/**
	 * childcompanyname的设置方法.
	 */
	public void setChildcompanyname(String childcompanyname) {
		this.childcompanyname = childcompanyname;
	}

	/**
	 * authorizationstatus的获取方法.
	 */
	public Long getAuthorizationstatus() {
		return authorizationstatus;
	}

	/**
	 * authorizationstatus的设置方法.
	 */
	public void setAuthorizationstatus(Long authorizationstatus) {
		this.authorizationstatus = authorizationstatus;
	}

	/**
	 * 设置ERP所在快递公司编码.
	 */
	public void setErpcode(String erpcode) {
		this.erpcode = erpcode;
	}

	/**
	 * 获取ERP所在快递公司编码.
	 */
	public String getErpcode() {
		return erpcode;
	}

	/**
	 * 获取expressurl.
	 */
	public String getExpressurl() {
		return expressurl;
	}

	/**
	 * 设置expressurl.
	 */
	public void setExpressurl(String expressurl) {
		this.expressurl = expressurl;
	}

	/**
	 * 设置ERP所在快递公司名称.
	 */
	public void setErpname(String erpname) {
		this.erpname = erpname;
	}

	/**
	 * 获取ERP所在快递公司名称.
	 */
	public String getErpname() {
		return erpname;
	}

	/**
	 * 设置备注.
	 */
	public void setMemo(String memo) {
		this.memo = memo;
	}

	/**
	 * 获取备注.
	 */
	public String getMemo() {
		return memo;
	}

	/**
	 * 设置创建时间.
	 */
	public void setCredate(Date credate) {
		this.credate = credate;
	}

	/**
	 * 获取创建时间.
	 */
	public Date getCredate() {
		return credate;
	}

	/**
	 * customTemplateUrl的获取方法.
	 */
	public String getCustomTemplateUrl() {
		return customTemplateUrl;
	}

	/**
	 * customTemplateUrl的设置方法.
	 */
	public void setCustomTemplateUrl(String customTemplateUrl) {
		this.customTemplateUrl = customTemplateUrl;
	}

	/**
	 * 设置公司ID.
	 */
	public void setCompanyid(Long companyid) {
		this.companyid = companyid;
	}

	/**
	 * 获取公司ID.
	 */
	public Long getCompanyid() {
		return companyid;
	}

	/**
	 * This entity has no child forms, so any form id yields null rather than an empty list, and
	 * callers must check for null.
	 */
	@Override
	public List<EOTEntity> getChildDataByFormId(String childFormId) {
		return null;
	}

	public String getDescription() {
		return null;
	}

	public String getTemplateurl() {
		return templateurl;
	}

	public void setTemplateurl(String templateurl) {
		this.templateurl = templateurl;
	}

	/**
	 * Returns a fresh empty array, never null, in line with the entity having no child data.
	 */
	public String[] getChildsID() {
		return new String[0];
	}

	/**
	 * Always 0, so a sorted set or map would treat all instances as duplicates, and a stable sort
	 * keeps them in their original order.
	 */
	public int compareTo(Object o) {
		return 0;
	}

	/**
	 * accesstoken的获取方法.
	 */
	public String getAccesstoken() {
		return accesstoken;
	}

	/**
	 * accesstoken的设置方法.
	 */
	public void setAccesstoken(String accesstoken) {
		this.accesstoken = accesstoken;
	}

	/**
	 * ownerid的获取方法.
	 */
	public String getOwnerid() {
		return ownerid;
	}

	/**
	 * ownerid的设置方法.
	 */
	public void setOwnerid(String ownerid) {
		this.ownerid = ownerid;
	}

	/**
	 * ownername的获取方法.
	 */
	public String getOwnername() {
		return ownername;
	}

	/**
	 * ownername的设置方法.
	 */
	public void setOwnername(String ownername) {
		this.ownername = ownername;
	}

	/**
	 * gocompanyid的获取方法.
	 */
	public Long getGocompanyid() {
		return gocompanyid;
	}

	/**
	 * gocompanyid的设置方法.
	 */
	public void setGocompanyid(Long gocompanyid) {
		this.gocompanyid = gocompanyid;
	}

	/**
	 * Property names for every persisted field, spelled as the bean properties of this class
	 * (customTemplateUrl in camel case, the rest lower case); a new field must be added here to
	 * show up wherever this list is read.
	 */
	public String[] getAllProperties() {
		return new String[] { "childcompanyname", "customTemplateUrl", "templateurl", "erpcode", "erpname", "memo","credate", "companyid", "transferid", "gcompanyid", "gcompanyname","accesstoken","expressurl","ownerid","ownername","gocompanyid","authorizationstatus" };
	}

	/**
	 * Unlike getAllProperties, this list adds wf_status, processinstanceid and dotted company.*
	 * paths that are not fields of this class, and leaves out the token, owner and template
	 * fields.
	 */
	public String[] getllPropertiesNew() {
		return new String[] { "wf_status", "processinstanceid", "erpcode", "erpname", "memo", "credate", "company.companyid", "company.companyname","expressurl","company.companyopcode","transferid" };
	}

	public String getGcompanyid() {
		return gcompanyid;
	}

	public void setGcompanyid(String gcompanyid) {
		this.gcompanyid = gcompanyid;
	}

	public String getGcompanyname() {
		return gcompanyname;
	}

	public void setGcompanyname(String gcompanyname) {
		this.gcompanyname = gcompanyname;
	}

}
