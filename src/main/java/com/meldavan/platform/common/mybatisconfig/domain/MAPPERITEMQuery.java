/*
 * Search-form counterpart of MAPPERITEM: for each of the six properties that MAPPERITEM lists, it
 * holds a HighQuery built with that property's Java type, Long or String. getAllProperties returns
 * the same names as MAPPERITEM's, so query fields and entity fields line up by name. The class
 * extends EOTEntity but has no persistence annotations.
 */
package com.meldavan.platform.common.mybatisconfig.domain;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.query.domain.HighQuery;

public  class MAPPERITEMQuery extends EOTEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * Each field starts with a HighQuery rather than null, so a getter returns an object unless a
	 * setter has stored null.
	 */
	private HighQuery seqid = new HighQuery(Long.class);
	private HighQuery itemid = new HighQuery(Long.class);
	private HighQuery name = new HighQuery(String.class);
	private HighQuery content = new HighQuery(String.class);
	private HighQuery namespace = new HighQuery(String.class);
	private HighQuery itemtype = new HighQuery(Long.class);

	public HighQuery getSeqid() {
		return seqid;
	}

	public void setSeqid(HighQuery seqid) {
		this.seqid = seqid;
	}

	public HighQuery getItemid() {
		return itemid;
	}

	public void setItemid(HighQuery itemid) {
		this.itemid = itemid;
	}

	public HighQuery getName() {
		return name;
	}

	public void setName(HighQuery name) {
		this.name = name;
	}

	public HighQuery getContent() {
		return content;
	}

	public void setContent(HighQuery content) {
		this.content = content;
	}

	public HighQuery getNamespace() {
		return namespace;
	}

	public void setNamespace(HighQuery namespace) {
		this.namespace = namespace;
	}

	public HighQuery getItemtype() {
		return itemtype;
	}

	public void setItemtype(HighQuery itemtype) {
		this.itemtype = itemtype;
	}

	/**
	 * Returns 0 for any argument, so every query object compares as equal.
	 */
	@Override
	public int compareTo(Object o) {

		return 0;
	}

	/**
	 * Same names and order as MAPPERITEM.getAllProperties, one for each HighQuery field here.
	 */
	@Override
	public String[] getAllProperties() {

		return new String[]{"itemid","name","content","namespace","itemtype","seqid"};
	}


	@Override
	public String getDescription() {

		return null;
	}

}
