/*
 * Maps one row of the EOT_SYS_PARAM table: a key, its value and a memo, with a numeric id drawn
 * from the EOT_SYS_PARAM_seq database sequence. Beyond its accessors, it meets the EOTEntity
 * contract with fixed property-name lists and no child ids, so a row is a plain record. Detail
 * rows in EOT_SYS_PARAM_DTL refer back to it through their own seqid column.
 */
package com.meldavan.platform.sysparam.domain;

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
@Table(name = "EOT_SYS_PARAM")
public class EotSysParam extends EOTEntity {

	private static final long serialVersionUID = 1L;

	/** identifier field */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "EOT_SYS_PARAM_seq")
	@SequenceGenerator(name = "EOT_SYS_PARAM_seq", sequenceName = "EOT_SYS_PARAM_seq")
	private Long seqid;

	public Long getSeqid() {
		return this.seqid;
	}

	public void setSeqid(Long seqid) {
		this.seqid = seqid;
	}

	/** default constructor */
	public EotSysParam() {
	}

	/**
	 * Marks the new entity EOTSTATUS_NULL and leaves key, value, memo and seqid null; the
	 * EOTDefObj argument is not read.
	 */
	public EotSysParam(EOTDefObj eotDefObj) {
		this.setEotstatus(EOTConstant.EOTSTATUS_NULL);
	}

	/** persistent field */
	@Column(name = "KEY")
	private String key;

	/** persistent field */
	@Column(name = "VALUE")
	private String value;

	/** persistent field */
	@Column(name = "MEMO")
	private String memo;

	public void setKey(String key) {
		this.key = key;
	}

	public String getKey() {
		return key;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getMemo() {
		return memo;
	}

	public List<EOTEntity> getChildDataByFormId(String childFormId) {
		return null;
	}

	public String[] getChildsID() {
		return new String[0];
	}

	public int compareTo(Object o) {
		return 0;
	}

	/**
	 * Gives the bound properties in the order key, value, memo, seqid; getllPropertiesNew below
	 * inserts processinstanceid and wf_status before seqid, keeping the id last in both lists.
	 */
	public String[] getAllProperties() {
		String[] propertyArray = new String[] { "key", "value", "memo",
				"seqid" };
		return propertyArray;
	}

	public String[] getllPropertiesNew() {
		return new String[] {

		"key", "value", "memo", "processinstanceid", "wf_status", "seqid"

		};
	}

	public String getDescription() {
		return null;
	}

}
