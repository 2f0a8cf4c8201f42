/*
 * Maps one row of table EOT_SUBSYSTEM_PARAM to a JPA entity that holds a key, a value, a memo and
 * the owning subsystem id, with a sequence-generated seqid as its primary key. The other overrides
 * meet the EOTEntity contract that the platform's forms and tables rely on. getAllProperties and
 * getllPropertiesNew list the property names in the same order, including wf_status and
 * processinstanceid, which are not declared in this class.
 */
package com.meldavan.platform.subsystemparam.domain;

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
@Table(name = "EOT_SUBSYSTEM_PARAM")
public class EotSubSystemParam extends EOTEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * Hibernate draws seqid from database sequence EOT_SUBSYSTEM_PARAM_seq through the named
	 * generator, so a new instance holds null here until it is persisted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "EOT_SUBSYSTEM_PARAM_seq")
	@SequenceGenerator(name = "EOT_SUBSYSTEM_PARAM_seq", sequenceName = "EOT_SUBSYSTEM_PARAM_seq")
	private Long seqid;

	@Column(name = "MEMO")
	private String memo;
	@Column(name = "VALUE")
	private String value;
	@Column(name = "KEY")
	private String key;
	@Column(name = "SUBSYSTEMID")
	private Long subsystemid;

	/**
	 * @return the seqid
	 */
	public Long getSeqid() {
		return seqid;
	}

	/**
	 * @param seqid
	 *            the seqid to set
	 */
	public void setSeqid(Long seqid) {
		this.seqid = seqid;
	}

	public EotSubSystemParam() {
	}

	/**
	 * Marks the instance with EOTSTATUS_NULL and leaves every data field null.
	 */
	public EotSubSystemParam(EOTDefObj eotDefObj) {
		setEotstatus(EOTConstant.EOTSTATUS_NULL);
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getMemo() {
		return memo;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getKey() {
		return key;
	}

	public void setSubsystemid(Long subsystemid) {
		this.subsystemid = subsystemid;
	}

	public Long getSubsystemid() {
		return subsystemid;
	}

	@Override
	public List<EOTEntity> getChildDataByFormId(String formId) {
		return null;
	}

	public String[] getChildsID() {
		return new String[0];
	}

	public int compareTo(Object o) {
		return 0;
	}

	/**
	 * This array and the one in getllPropertiesNew must stay in step with the declared fields, so
	 * a new column needs its property name added to both.
	 */
	public String[] getAllProperties() {
		return new String[] { "wf_status", "processinstanceid", "memo", "value", "key", "subsystemid", "seqid" };
	}

	public String[] getllPropertiesNew() {
		return new String[] { "wf_status", "processinstanceid", "memo", "value", "key", "subsystemid", "seqid" };
	}

	public String getDescription() {
		return null;
	}
}
