/*
 * Carries one HighQuery search criterion per COLLECT_FIELD_DOC column, each built with the Java
 * type of the matching CollectFieldDoc field: Long for functionid and String for functionname and
 * scheduled. It has no persistence mapping; getAllProperties lists the same three names as the
 * entity so criteria line up with its properties.
 */
package com.meldavan.platform.collect.field.domain;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.query.domain.HighQuery;

public class CollectFieldDocQuery extends EOTEntity {
	private static final long serialVersionUID = 1L;

	private HighQuery functionid = new HighQuery(Long.class);

	public void setFunctionid(HighQuery functionid) {
		this.functionid = functionid;
	}

	public HighQuery getFunctionid() {
		return functionid;
	}

	private HighQuery functionname = new HighQuery(String.class);

	public void setFunctionname(HighQuery functionname) {
		this.functionname = functionname;
	}

	public HighQuery getFunctionname() {
		return functionname;
	}

	private HighQuery scheduled = new HighQuery(String.class);

	public void setScheduled(HighQuery scheduled) {
		this.scheduled = scheduled;
	}

	public HighQuery getScheduled() {
		return scheduled;
	}

	public int compareTo(Object o) {
		return 0;
	}

	public String[] getAllProperties() {
		return new String[] { "functionname", "scheduled", "functionid" };
	}

	public String getDescription() {
		return null;
	}
}
