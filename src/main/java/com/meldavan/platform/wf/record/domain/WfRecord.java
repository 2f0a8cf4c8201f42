/*
 * Maps one row of the EOT_WF_RECORD table. Each row is a workflow entry carrying a pkname/pkvalue
 * pair, a table name, and name, view, abstract, action-name and type text. The id comes from the
 * EOT_WF_RECORD_seq database sequence. Two property-name arrays and the child form id wfRecordDtl
 * describe the entity to the EOTEntity base class. WfRecordDtl holds a recordid column of the same
 * Long type as this class's id.
 */
package com.meldavan.platform.wf.record.domain;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.richclient.EOTDefObj;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name="EOT_WF_RECORD")
public class WfRecord extends EOTEntity {
	
	private static final long serialVersionUID = 1L;
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO,generator = "EOT_WF_RECORD_seq")
	@SequenceGenerator(name = "EOT_WF_RECORD_seq",sequenceName = "EOT_WF_RECORD_seq")
	private Long recordid;
	
	/**
	 * The Java field is wf_busikey but the column is BUSIKEY. getAllProperties uses the field
	 * name, while getllPropertiesNew and WfRecordQuery use busikey.
	 */
	@Column(name="BUSIKEY")
	private Long wf_busikey;
	
	@Column(name="PKNAME")
	private String pkname;
	
	/**
	 * Stored as a Long, so only numeric values fit beside the String pkname.
	 */
	@Column(name="PKVALUE")
	private Long pkvalue;
	
	@Column(name="WF_NAME")
	private String wf_name;
	
	@Column(name="WF_VIEW")
	private String wf_view;
	
	@Column(name="WF_ABSTRACT")
	private String wf_abstract;
	
	@Column(name="WF_ACTIONNAME")
	private String wf_actionname;
	
	@Column(name="SUBSYSTEMID")
	private Long subsystemid;

	@Column(name="MEMO")
	private String memo;
	
	@Column(name="TABLENAME")
	private String tablename;
	
	@Column(name="WF_TYPE")
	private String wf_type;
	
	@Column(name="RECORDNAME")
	private String recordname;

	public Long getRecordid() {
		return recordid;
	}
	public void setRecordid(Long recordid) {
		this.recordid = recordid;
	}

	public WfRecord() {
		super();
	}
	/**
	 * Sets the EOTEntity status to EOTSTATUS_NULL. The no-argument superclass constructor still
	 * runs implicitly before this line.
	 */
	public WfRecord(EOTDefObj eotDefObj){
		this.setEotstatus(EOTConstant.EOTSTATUS_NULL);
	}

	public Long getWf_busikey() {
		return wf_busikey;
	}

	public void setWf_busikey(Long wfBusikey) {
		wf_busikey = wfBusikey;
	}
	public void setPkname(String pkname) { 
		this.pkname = pkname;
	}
	public String getPkname() {
		return pkname;
	}
	public void setPkvalue(Long pkvalue) { 
		this.pkvalue = pkvalue;
	}
	public Long getPkvalue() {
		return pkvalue;
	}
	public void setWf_name(String wf_name) { 
		this.wf_name = wf_name;
	}
	public String getWf_name() {
		return wf_name;
	}
	public void setWf_view(String wf_view) { 
		this.wf_view = wf_view;
	}
	public String getWf_view() {
		return wf_view;
	}
	public void setWf_abstract(String wf_abstract) { 
		this.wf_abstract = wf_abstract;
	}
	public String getWf_abstract() {
		return wf_abstract;
	}
	public void setWf_actionname(String wf_actionname) {
		this.wf_actionname = wf_actionname;
	}
	public String getWf_actionname() {
		return wf_actionname;
	}
	public void setSubsystemid(Long subsystemid) {
		this.subsystemid = subsystemid;
	}
	public Long getSubsystemid() {
		return subsystemid;
	}
	public void setMemo(String memo) {
		this.memo = memo;
	}
	public String getMemo() {
		return memo;
	}
	public void setTablename(String tablename) {
		this.tablename = tablename;
	}
	public String getTablename() {
		return tablename;
	}
	public void setWf_type(String wf_type) {
		this.wf_type = wf_type;
	}
	public String getWf_type() {
		return wf_type;
	}
	public void setRecordname(String recordname) {
		this.recordname = recordname;
	}
	public String getRecordname() {
		return recordname;
	}
	/**
	 * Builds a new one-element array on every call, so a caller that changes it does not affect
	 * later calls. wfRecordDtl is the only child form id.
	 */
	public String[] getChildsID(){
		return new String[]{"wfRecordDtl"};
	}

	/**
	 * Every pair of instances compares as equal. A stable sort on this ordering therefore leaves
	 * records in their input order.
	 */
	public int compareTo(Object obj) {
		return 0;
	}

	/**
	 * Property names in a fixed order, with the id recordid last. The first entry is the field
	 * name wf_busikey.
	 */
	public String[] getAllProperties() {
		return new String[]{"wf_busikey"
				, "pkname"
				, "pkvalue"
				, "wf_name"
				, "wf_view"
				, "wf_abstract"
				, "wf_actionname"
				, "subsystemid"
				, "processinstanceid"
				, "wf_status"
				, "memo"
				, "tablename"
				, "wf_type"
				, "recordname"
				, "recordid"};
	}
	/**
	 * Same list as getAllProperties except the first entry, which is busikey instead of
	 * wf_busikey, the name WfRecordQuery uses. When adding a field, keep both lists in step.
	 */
	public String[] getllPropertiesNew() {
		return new String[]{"busikey"
				, "pkname"
				, "pkvalue"
				, "wf_name"
				, "wf_view"
				, "wf_abstract"
				, "wf_actionname"
				, "subsystemid"
				, "processinstanceid"
				, "wf_status"
				, "memo"
				, "tablename"
				, "wf_type"
				, "recordname"
				, "recordid"};
	}
	/**
	 * Always returns null, so callers get no description text.
	 */
	public String getDescription() {
		return null;
	}

}
