/*
 * Maps one row of COLLECT_FIELD_DTL, a field definition tied to its CollectFieldDoc through docid.
 * CollectDealDataService.dealData takes usename as a target column of its insert and displayname
 * as the key it reads from each incoming data map. It has no child forms: getChildDataByFormId
 * gives null for any id and getChildsID an empty array.
 */
package com.meldavan.platform.collect.field.domain;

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
@Table(name = "COLLECT_FIELD_DTL")
public class CollectFieldDtl extends EOTEntity {
	private static final long serialVersionUID = 1L;
	/**
	 * Key values come from the sequence COLLECT_FIELD_DTL_seq when the row is saved.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "COLLECT_FIELD_DTL_seq")
	@SequenceGenerator(name = "COLLECT_FIELD_DTL_seq", sequenceName = "COLLECT_FIELD_DTL_seq")
	private Long fieldid;

	public void setFieldid(Long fieldid) {
		this.fieldid = fieldid;
	}

	public Long getFieldid() {
		return fieldid;
	}

	@Column(name = "LENGTH")
	private Long length;

	@Column(name = "TYPE")
	private String type;

	/**
	 * Column name in the target table that dealData inserts into.
	 */
	@Column(name = "USENAME")
	private String usename;

	/**
	 * Key under which dealData finds this field's value; displayname "custNo" reads
	 * map.get("custNo") from each data map.
	 */
	@Column(name = "DISPLAYNAME")
	private String displayname;

	/**
	 * Holds the functionid of the owning CollectFieldDoc; the join in dealData matches on it.
	 */
	@Column(name = "DOCID")
	private Long docid;

	public CollectFieldDtl() {
	}

	public CollectFieldDtl(EOTDefObj eotDefObj) {
		this.setEotstatus(EOTConstant.EOTSTATUS_NULL);
	}

	public void setLength(Long length) {
		this.length = length;
	}

	public Long getLength() {
		return length;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getType() {
		return type;
	}

	public void setUsename(String usename) {
		this.usename = usename;
	}

	public String getUsename() {
		return usename;
	}

	public void setDisplayname(String displayname) {
		this.displayname = displayname;
	}

	public String getDisplayname() {
		return displayname;
	}

	public void setDocid(Long docid) {
		this.docid = docid;
	}

	public Long getDocid() {
		return docid;
	}

	@Override
	public List<EOTEntity> getChildDataByFormId(String formID) {
		return null;
	}

	public String[] getChildsID() {
		return new String[0];
	}

	public int compareTo(Object o) {
		return 0;
	}

	public String[] getAllProperties() {
		return new String[] { "length", "type", "usename", "displayname", "docid", "fieldid" };
	}

	public String[] getllPropertiesNew() {
		return new String[] { "length", "type", "usename", "displayname", "docid", "fieldid" };
	}

	public String getDescription() {
		return null;
	}
}
