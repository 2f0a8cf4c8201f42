/*
 * JPA entity mapped to EOT_OP_PARAM holding one key/value parameter for an operation. Each row
 * records the operation's id, its English name and a memo. seqid is the primary key, taken from
 * the EOT_OP_PARAM_seq sequence on save. The class has no child data: it reports no child form
 * ids.
 */
package com.meldavan.platform.authorization.opdefine.domain;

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
@Table(name = "EOT_OP_PARAM")
public class OpParam extends EOTEntity{

	private static final long serialVersionUID = 1L;
	/**
	 * seqid is null until the entity is saved, because the value comes from the database sequence.
	 */
	@Id
	@GeneratedValue( strategy=GenerationType.AUTO, generator="EOT_OP_PARAM_seq" )
	@SequenceGenerator( name="EOT_OP_PARAM_seq", sequenceName="EOT_OP_PARAM_seq")
	private Long seqid;  
	public void setSeqid(Long seqid) {
		this.seqid = seqid;
	}
	public Long getSeqid() {
		return seqid;
	}
	@Column(name = "OPID")
	private Long opid;/*操作ID*/
	@Column(name = "OPENNAME")
	private String openname;/*操作OPENNAME*/
	/**
	 * KEY and VALUE are the column names used as given. The fields are plain strings with no
	 * uniqueness rule in this mapping.
	 */
	@Column(name = "KEY")
	private String key;/*KEY*/
	@Column(name = "VALUE")
	private String value;/*VALUE*/
	@Column(name = "MEMO")
	private String memo;/*memo*/
	
	
	 public OpParam(){}
	 /**
	  * Sets eotstatus to EOTConstant.EOTSTATUS_NULL. None of the mapped fields are filled from the
	  * argument.
	  */
	 public OpParam(EOTDefObj eotDefObj)
	 {
	  this.setEotstatus(EOTConstant.EOTSTATUS_NULL);
	 }
	
	public void setOpid(Long opid) {
		this.opid = opid;
	}
	public Long getOpid() {
		return opid;
	}
	public void setOpenname(String openname) {
		this.openname = openname;
	}
	public String getOpenname() {
		return openname;
	}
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
	/**
	 * Returns null for any form id instead of an empty list, so callers must check for null.
	 */
	@Override
	public List<EOTEntity> getChildDataByFormId(String childFormId) {
		return null;
	}
	
	/**
	 * A new empty array on each call means no child forms.
	 */
	@Override
	public String[] getChildsID() {
		return new String[0];
	}
	
	@Override
	public int compareTo(Object o) {
		return 0;
	}
	
	@Override
	public String[] getAllProperties() {
		// The same names, in the same order, as getllPropertiesNew.
		return new String[] {
				"opid",
				"openname",
				"key",  
				"value",  
				"memo", 
				"processinstanceid",
				"wf_status",
				"seqid" };
	}
	/**
	 * Builds a new array with the same entries as getAllProperties on each call, so a caller
	 * changing it cannot affect the other list.
	 */
	public String[] getllPropertiesNew()
	{
		return new String[]
		                  {
				"opid",
				"openname",
				"key",  
				"value",  
				"memo", 
				"processinstanceid",
				"wf_status",
				"seqid" 
		                  };
	}
	@Override
	public String getDescription() {
		return null;
	}
}
