/*
 * Holds query criteria for user messages, one HighQuery per column. Each is typed with that
 * column's Java class: Long for seqid, String for key and value.
 */
package com.meldavan.platform.common.chsetting.domain;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.query.domain.HighQuery;

public class EOTUserMessageQuery  extends EOTEntity {

	 
	private static final long serialVersionUID = 1L;

	public EOTUserMessageQuery() {
		     
	}

	@Override
	public int compareTo(Object o) {
		return 0;
	}
	
	private HighQuery seqid = new HighQuery(Long.class);
	private HighQuery key=new HighQuery(String.class);
	private HighQuery value=new HighQuery(String.class);
	 
	@Override
	public String getDescription() {
		return null;
	}

	@Override
	public String[] getAllProperties() {
		// Uses the same names and order as EOTUserMessage, so each criterion lines up with a
		// column of the entity.
		return   new String[]{"key", "value","seqid"};
	}

	public HighQuery getSeqid() {
		return seqid;
	}

	public void setSeqid(HighQuery seqid) {
		this.seqid = seqid;
	}

	public HighQuery getKey() {
		return key;
	}

	public void setKey(HighQuery key) {
		this.key = key;
	}

	public HighQuery getValue() {
		return value;
	}

	public void setValue(HighQuery value) {
		this.value = value;
	}
}
