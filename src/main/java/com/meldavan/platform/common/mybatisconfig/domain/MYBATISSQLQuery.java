/*
 * Holds a HighQuery search condition for each of the SQL record's seqid, id, content and
 * namespace. Each condition is built with the type its value uses. getAllProperties names those
 * four for callers that read the conditions by name. compareTo always returns 0 and getDescription
 * returns null.
 */
package com.meldavan.platform.common.mybatisconfig.domain;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.query.domain.HighQuery;

public class MYBATISSQLQuery extends EOTEntity{
	private static final long serialVersionUID = 1L;					
	/**
	 * Only seqid uses Long; the other three conditions use String.
	 */
	private HighQuery seqid = new HighQuery(Long.class);					//数据库ID
	private HighQuery id = new HighQuery(String.class);					//ID
	private HighQuery content = new HighQuery(String.class);					//内容
	private HighQuery namespace = new HighQuery(String.class);					//命名空间
	public HighQuery getSeqid() {
		return this.seqid;
	}
	public void setSeqid( HighQuery seqid) {
		this.seqid = seqid;
	}
	public HighQuery getId() {
		return this.id;
	}
	public void setId( HighQuery id) {
		this.id = id;
	}
	public HighQuery getContent() {
		return this.content;
	}
	public void setContent( HighQuery content) {
		this.content = content;
	}
	public HighQuery getNamespace() {
		return this.namespace;
	}
	public void setNamespace( HighQuery namespace) {
		this.namespace = namespace;
	}
	public int compareTo(Object obj_) {
		return 0;
	}
	public String[] getAllProperties() {
		return new String[] { "id","content","namespace","seqid"};
	}
	public String getDescription(){
		return null;
	}
}
