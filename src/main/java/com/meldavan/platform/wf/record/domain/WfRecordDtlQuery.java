/*
 * Holds one HighQuery criterion per column of WfRecordDtl for searches over detail rows. Each
 * criterion is created with the matching Java type: Long for the two ids and pkvalue, String for
 * the text columns. The class carries no persistence annotations, so instances only hold criteria.
 */
package com.meldavan.platform.wf.record.domain;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.query.domain.HighQuery;

public class WfRecordDtlQuery extends EOTEntity {
	
	private static final long serialVersionUID = 1L;

	/**
	 * Every criterion is created eagerly, so a getter returns null only after its setter has been
	 * given null.
	 */
	private HighQuery recorddtlid = new HighQuery(Long.class);
	public void setRecorddtlid(HighQuery recorddtlid) {
		this.recorddtlid = recorddtlid;
	}
	public HighQuery getRecorddtlid() {
		return recorddtlid;
	}
	private HighQuery memo = new HighQuery(String.class);
	public void setMemo(HighQuery memo) {
		this.memo = memo;
	}
	public HighQuery getMemo() {
		return memo;
	}
	private HighQuery tablename = new HighQuery(String.class);
	public void setTablename(HighQuery tablename) {
		this.tablename = tablename;
	}
	public HighQuery getTablename() {
		return tablename;
	}
	/**
	 * Typed Long to match the entity's pkvalue column.
	 */
	private HighQuery pkvalue = new HighQuery(Long.class);
	public void setPkvalue(HighQuery pkvalue) {
		this.pkvalue = pkvalue;
	}
	public HighQuery getPkvalue() {
		return pkvalue;
	}
	private HighQuery pkname = new HighQuery(String.class);
	public void setPkname(HighQuery pkname) {
		this.pkname = pkname;
	}
	public HighQuery getPkname() {
		return pkname;
	}
	private HighQuery wf_abstract = new HighQuery(String.class);
	public void setWf_abstract(HighQuery wf_abstract) {
		this.wf_abstract = wf_abstract;
	}
	public HighQuery getWf_abstract() {
		return wf_abstract;
	}
	private HighQuery recordid = new HighQuery(Long.class);
	public void setRecordid(HighQuery recordid) {
		this.recordid = recordid;
	}
	public HighQuery getRecordid() {
		return recordid;
	}
	/**
	 * Every pair of instances compares as equal.
	 */
	public int compareTo(Object obj) {
		return 0;
	}

	/**
	 * Same names and order as WfRecordDtl's property lists, with recorddtlid last.
	 */
	public String[] getAllProperties() {
		return new String[]{"memo", "tablename", "pkvalue", "pkname", "wf_abstract",  "recordid"
			, "recorddtlid"};
	}
	public String getDescription() {
		return null;
	}

}
