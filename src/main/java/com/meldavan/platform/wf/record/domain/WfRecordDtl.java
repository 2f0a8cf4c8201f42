/*
 * Maps one row of eot_wf_record_dtl: a detail entry with memo, table name, a pkname/pkvalue pair
 * and abstract text, tied to a record through the numeric recordid column. Its id comes from the
 * eot_wf_record_dtl_seq sequence. It declares no child form ids and returns no child data, so it
 * has no nested level of its own.
 */
package com.meldavan.platform.wf.record.domain;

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
@Table(name="eot_wf_record_dtl")
public class WfRecordDtl extends EOTEntity {
	
	private static final long serialVersionUID = 1L;
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO,generator = "eot_wf_record_dtl_seq")
	@SequenceGenerator(name = "eot_wf_record_dtl_seq",sequenceName = "eot_wf_record_dtl_seq")
	private Long recorddtlid;
	
	@Column(name="MEMO")
	private String memo;
	
	@Column(name="TABLENAME")
	private String tablename;
	
	@Column(name="PKVALUE")
	private Long pkvalue;
	
	@Column(name="PKNAME")
	private String pkname;
	
	@Column(name="WF_ABSTRACT")
	private String wf_abstract;
	
	/**
	 * A plain Long rather than a JPA association. The link to a WfRecord is therefore kept by
	 * value alone, and nothing here checks that the parent exists or cascades its removal.
	 */
	@Column(name="RECORDID")
	private Long recordid;

	public Long getRecorddtlid() {
		return recorddtlid;
	}
	public void setRecorddtlid(Long recorddtlid) {
		this.recorddtlid = recorddtlid;
	}

	public WfRecordDtl() {
		super();
	}
	/**
	 * Sets the status to EOTSTATUS_NULL, as the matching WfRecord constructor does, with the
	 * implicit no-argument super call first.
	 */
	public WfRecordDtl(EOTDefObj eotDefObj){
		this.setEotstatus(EOTConstant.EOTSTATUS_NULL);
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
	public void setPkvalue(Long pkvalue) {
		this.pkvalue = pkvalue;
	}
	public Long getPkvalue() {
		return pkvalue;
	}
	public void setPkname(String pkname) {
		this.pkname = pkname;
	}
	public String getPkname() {
		return pkname;
	}
	public void setWf_abstract(String wf_abstract) {
		this.wf_abstract = wf_abstract;
	}
	public String getWf_abstract() {
		return wf_abstract;
	}
	public void setRecordid(Long recordid) {
		this.recordid = recordid;
	}
	public Long getRecordid() {
		return recordid;
	}
	/**
	 * Returns null for every formId rather than an empty list, so callers must check for null
	 * before iterating.
	 */
	@Override
	public List<EOTEntity> getChildDataByFormId(String formId) {
		return null;
	}
	/**
	 * An empty array, meaning no child form ids.
	 */
	@Override
	public String[] getChildsID() {
		return new String[]{};
	}

	/**
	 * Every pair of instances compares as equal.
	 */
	public int compareTo(Object obj) {
		return 0;
	}

	/**
	 * Both property lists in this class are identical, with the id recorddtlid last.
	 * WfRecordDtlQuery.getAllProperties repeats the same names in the same order.
	 */
	public String[] getAllProperties() {
		return new String[]{"memo", "tablename", "pkvalue", "pkname", "wf_abstract",  "recordid"
			, "recorddtlid"};
	}
	public String[] getllPropertiesNew() {
		return new String[]{"memo", "tablename", "pkvalue", "pkname", "wf_abstract",  "recordid"
			, "recorddtlid"};
	}
	public String getDescription() {
		return null;
	}

}
