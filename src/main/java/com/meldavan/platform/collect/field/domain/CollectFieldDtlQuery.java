/*
 * Holds one HighQuery criterion per COLLECT_FIELD_DTL column for searching detail rows, typed Long
 * for fieldid, length and docid and String for type, usename and displayname, as in
 * CollectFieldDtl. Each field starts with its own HighQuery, so a getter returns a criterion
 * rather than null unless a setter was given null. It is not persisted; getAllProperties lists the
 * entity's six names in the same order.
 */
package com.meldavan.platform.collect.field.domain;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.query.domain.HighQuery;

public class CollectFieldDtlQuery extends EOTEntity {
	private static final long serialVersionUID = 1L;

	private HighQuery fieldid = new HighQuery(Long.class);

	public void setFieldid(HighQuery fieldid) {
		this.fieldid = fieldid;
	}

	public HighQuery getFieldid() {
		return fieldid;
	}

	private HighQuery length = new HighQuery(Long.class);

	public void setLength(HighQuery length) {
		this.length = length;
	}

	public HighQuery getLength() {
		return length;
	}

	private HighQuery type = new HighQuery(String.class);

	public void setType(HighQuery type) {
		this.type = type;
	}

	public HighQuery getType() {
		return type;
	}

	private HighQuery usename = new HighQuery(String.class);

	public void setUsename(HighQuery usename) {
		this.usename = usename;
	}

	public HighQuery getUsename() {
		return usename;
	}

	private HighQuery displayname = new HighQuery(String.class);

	public void setDisplayname(HighQuery displayname) {
		this.displayname = displayname;
	}

	public HighQuery getDisplayname() {
		return displayname;
	}

	private HighQuery docid = new HighQuery(Long.class);

	public void setDocid(HighQuery docid) {
		this.docid = docid;
	}

	public HighQuery getDocid() {
		return docid;
	}

	/**
	 * Every pair compares as equal.
	 */
	public int compareTo(Object o) {
		return 0;
	}

	public String[] getAllProperties() {
		return new String[] { "length", "type", "usename", "displayname", "docid", "fieldid" };
	}

	public String getDescription() {
		return null;
	}
}
