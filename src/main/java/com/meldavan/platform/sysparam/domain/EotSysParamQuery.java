/*
 * Holds one HighQuery criterion for each EotSysParam column, typed Long for seqid and String for
 * key, value and memo, so the query form built by EotSysParamView can gather filter values. Every
 * criterion exists from construction, so the getters return non-null until a setter replaces one.
 */
package com.meldavan.platform.sysparam.domain;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.query.domain.HighQuery;

public class EotSysParamQuery extends EOTEntity {

	private static final long serialVersionUID = 1L;

	private HighQuery seqid = new HighQuery(Long.class);

	public void setSeqid(HighQuery seqid) {
		this.seqid = seqid;
	}

	public HighQuery getSeqid() {
		return this.seqid;
	}
	private HighQuery key = new HighQuery(String.class);

	public void setKey(HighQuery key) {
		this.key = key;
	}

	public HighQuery getKey() {
		return this.key;
	}
	private HighQuery value = new HighQuery(String.class);

	public void setValue(HighQuery value) {
		this.value = value;
	}

	public HighQuery getValue() {
		return this.value;
	}
	private HighQuery memo = new HighQuery(String.class);

	public void setMemo(HighQuery memo) {
		this.memo = memo;
	}

	public HighQuery getMemo() {
		return this.memo;
	}

	public int compareTo(Object o) {
		return 0;
	}

	/**
	 * Adds processinstanceid and wf_status to the entity's own columns, with seqid last.
	 */
	public String[] getAllProperties() {
		String[] propertyArray = new String[] { "key", "value", "memo",
				"processinstanceid", "wf_status", "seqid" };
		return propertyArray;
	}

	public String getDescription() {
		return null;
	}

}
