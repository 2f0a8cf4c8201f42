/*
 * Search-form counterpart of OpParam, with one HighQuery criterion per OpParam field, each built
 * with that field's Java type. It is not an entity. Its property list repeats OpParam's names in
 * the same order, so criteria line up with entity properties by name.
 */
package com.meldavan.platform.authorization.opdefine.domain;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.query.domain.HighQuery;

public class OpParamQuery extends EOTEntity{

	private static final long serialVersionUID = 1L;
	/**
	 * seqid and opid use Long criteria. key, value, openname and memo use String, matching
	 * OpParam's field types.
	 */
	private HighQuery seqid=new HighQuery(Long.class);
	public void setSeqid(HighQuery seqid) {
		this.seqid = seqid;
	}
	public HighQuery getSeqid() {
		return seqid;
	}
	private HighQuery opid=new HighQuery(Long.class);
	public void setOpid(HighQuery opid) {
		this.opid = opid;
	}
	public HighQuery getOpid() {
		return opid;
	}
	private HighQuery openname=new HighQuery(String.class);
	public void setOpenname(HighQuery openname) {
		this.openname = openname;
	}
	public HighQuery getOpenname() {
		return openname;
	}
	private HighQuery key=new HighQuery(String.class);
	public void setKey(HighQuery key) {
		this.key = key;
	}
	public HighQuery getKey() {
		return key;
	}
	private HighQuery value=new HighQuery(String.class);
	public void setValue(HighQuery value) {
		this.value = value;
	}
	public HighQuery getValue() {
		return value;
	}
	private HighQuery memo=new HighQuery(String.class);
	public void setMemo(HighQuery memo) {
		this.memo = memo;
	}
	public HighQuery getMemo() {
		return memo;
	}
	@Override
	public int compareTo(Object o) {
		return 0;
	}
	@Override
	public String[] getAllProperties() {
		// This must stay in the same order as OpParam.getAllProperties so the query fields and
		// entity properties match up one for one.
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
	@Override
	public String getDescription() {
		return null;
	}

}
