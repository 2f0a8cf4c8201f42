/*
 * Holds a HighQuery search condition for each of seven result-map properties: seqid, id, type,
 * name, basecontent, content and namespace. Each condition is built with the type its value uses.
 * Callers get and replace each condition through its getter and setter, or reach them by walking
 * the names from getAllProperties. compareTo always returns 0 and getDescription returns null.
 */
package com.meldavan.platform.common.mybatisconfig.domain;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.query.domain.HighQuery;

public class RESULTMAPQuery extends EOTEntity{
	private static final long serialVersionUID = 1L;					
	/**
	 * Only seqid uses Long; the other six conditions use String.
	 */
	private HighQuery seqid = new HighQuery(Long.class);					//数据库ID
	private HighQuery id = new HighQuery(String.class);					//ID
	/**
	 * type is built with String, unlike RESULTMAPDETAILQuery, where type uses Long.
	 */
	private HighQuery type = new HighQuery(String.class);					//typeClass
	private HighQuery name = new HighQuery(String.class);					//名称
	private HighQuery basecontent = new HighQuery(String.class);					//基础内容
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
	public HighQuery getType() {
		return this.type;
	}
	public void setType( HighQuery type) {
		this.type = type;
	}
	public HighQuery getName() {
		return this.name;
	}
	public void setName( HighQuery name) {
		this.name = name;
	}
	public HighQuery getBasecontent() {
		return this.basecontent;
	}
	public void setBasecontent( HighQuery basecontent) {
		this.basecontent = basecontent;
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
	/**
	 * Seven names with seqid last. Each name matches a getter, so "basecontent" leads to
	 * getBasecontent.
	 */
	public String[] getAllProperties() {
		return new String[] { "id","type","name","basecontent","content","namespace","seqid"};
	}
	public String getDescription(){
		return null;
	}
}
