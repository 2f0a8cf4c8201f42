/*
 * JPA entity mapped to table EOT_EFILES_LINK, holding one row per link record with a
 * sequence-generated linkid and seven free-text columns. Besides plain accessors it meets the
 * EOTEntity contract with no child forms, no description, a fixed property-name list and a
 * comparison that ranks all instances equal.
 */
package com.meldavan.platform.common.efilesLink.domain;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.richclient.EOTDefObj;

import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name = "EOT_EFILES_LINK")
public class EfilesLink extends EOTEntity {

	private static final long serialVersionUID = 1L;
	
	/**
	 * The id is drawn from database sequence EOT_EFILES_LINK_seq when the row is saved, so it
	 * stays null until the instance is persisted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "EOT_EFILES_LINK_seq")
	@SequenceGenerator(name = "EOT_EFILES_LINK_seq", sequenceName = "EOT_EFILES_LINK_seq")
	private java.lang.Long linkid;
	
	public void setLinkid(Long linkid){
		this.linkid = linkid;
	}
	public Long getLinkid(){
		return linkid;
	}

	/**
	 * Each String field maps to a column of the same name in upper case, and none is marked
	 * nullable or length-limited here.
	 */
	@Column(name = "OPENNAME")
	private java.lang.String openname;

	@Column(name = "TOOPENNAME")
	private java.lang.String toopenname;

	@Column(name = "CLASSNAME")
	private java.lang.String classname;

	@Column(name = "STECLASSNAME")
	private java.lang.String steclassname;

	@Column(name = "SQLWHERES")
	private java.lang.String sqlwheres;

	@Column(name = "PARAMS")
	private java.lang.String params;

	@Column(name = "MEMO")
	private java.lang.String memo;

	public EfilesLink() {

	}

	/**
	 * Only marks the new record with status EOTSTATUS_NULL, and no field is read from the
	 * EOTDefObj.
	 */
	public EfilesLink(EOTDefObj eotDefObj) {
		this.setEotstatus(EOTConstant.EOTSTATUS_NULL);
	}

	public void setOpenname(java.lang.String openname) {
		this.openname = openname;
	}

	public java.lang.String getOpenname() {
		return this.openname;
	}

	public void setToopenname(java.lang.String toopenname) {
		this.toopenname = toopenname;
	}

	public java.lang.String getToopenname() {
		return this.toopenname;
	}

	public void setClassname(java.lang.String classname) {
		this.classname = classname;
	}

	public java.lang.String getClassname() {
		return this.classname;
	}

	public void setSteclassname(java.lang.String steclassname) {
		this.steclassname = steclassname;
	}

	public java.lang.String getSteclassname() {
		return this.steclassname;
	}

	public void setSqlwheres(java.lang.String sqlwheres) {
		this.sqlwheres = sqlwheres;
	}

	public java.lang.String getSqlwheres() {
		return this.sqlwheres;
	}

	public void setParams(java.lang.String params) {
		this.params = params;
	}

	public java.lang.String getParams() {
		return this.params;
	}

	public void setMemo(java.lang.String memo) {
		this.memo = memo;
	}

	public java.lang.String getMemo() {
		return this.memo;
	}

	/**
	 * Returns null rather than an empty list, so callers must check before iterating.
	 */
	@Override
	public List<EOTEntity> getChildDataByFormId(String childFormId) {
		return null;
	}

	@Override
	public String[] getChildsID() {
		return new String[0];
	}

	@Override
	public String getDescription() {
		return null;
	}

	/**
	 * The list includes eotstatus, wf_status and processinstanceid, which are not declared in this
	 * class, and it must stay identical to getllPropertiesNew.
	 */
	@Override
	public String[] getAllProperties() {
		return new String[] { "openname", "toopenname", "classname",
				"steclassname", "sqlwheres", "params", "eotstatus",
				"wf_status", "processinstanceid", "memo", "linkid" };
	}

	/**
	 * 表单对应实体的属性列表
	 */
	public String[] getllPropertiesNew() {
		return new String[] { "openname", "toopenname", "classname",
				"steclassname", "sqlwheres", "params", "eotstatus",
				"wf_status", "processinstanceid", "memo", "linkid" };
	}

	/**
	 * Every pair compares equal, so a stable sort such as Collections.sort keeps the input order.
	 */
	@Override
	public int compareTo(Object o) {
		return 0;
	}

}
