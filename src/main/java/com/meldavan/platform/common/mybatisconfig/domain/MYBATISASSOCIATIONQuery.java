/*
 * Holds one search condition per association property. Each condition is a HighQuery built with
 * the Java type its value uses: Long for seqid, associationid and useflag, and String for the
 * other seven. Callers get and replace each condition through a plain getter and setter. They can
 * also walk the names from getAllProperties to reach every condition through its matching getter.
 * The class stores no row data, and its ordering and description hooks return fixed values.
 */
package com.meldavan.platform.common.mybatisconfig.domain;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.query.domain.HighQuery;

public class MYBATISASSOCIATIONQuery extends EOTEntity{
	private static final long serialVersionUID = 1L;					
	/**
	 * Every condition is created when the object is built, so a getter returns null only after a
	 * setter has stored null.
	 */
	private HighQuery seqid = new HighQuery(Long.class);					//数据库ID
	private HighQuery associationid = new HighQuery(Long.class);					//所属union ID
	private HighQuery associationcols = new HighQuery(String.class);					//属性-列
	private HighQuery associationwheres = new HighQuery(String.class);					//属性-列-where
	private HighQuery useflag = new HighQuery(Long.class);					//是否启用
	private HighQuery resultmap = new HighQuery(String.class);					//引用结果集
	private HighQuery property = new HighQuery(String.class);					//映射属性
	private HighQuery javatype = new HighQuery(String.class);					//java类型
	private HighQuery namespace = new HighQuery(String.class);					//所属命名空间ID
	private HighQuery content = new HighQuery(String.class);					//内容
	public HighQuery getSeqid() {
		return this.seqid;
	}
	public void setSeqid( HighQuery seqid) {
		this.seqid = seqid;
	}
	public HighQuery getAssociationid() {
		return this.associationid;
	}
	public void setAssociationid( HighQuery associationid) {
		this.associationid = associationid;
	}
	public HighQuery getAssociationcols() {
		return this.associationcols;
	}
	public void setAssociationcols( HighQuery associationcols) {
		this.associationcols = associationcols;
	}
	public HighQuery getAssociationwheres() {
		return this.associationwheres;
	}
	public void setAssociationwheres( HighQuery associationwheres) {
		this.associationwheres = associationwheres;
	}
	public HighQuery getUseflag() {
		return this.useflag;
	}
	public void setUseflag( HighQuery useflag) {
		this.useflag = useflag;
	}
	public HighQuery getResultmap() {
		return this.resultmap;
	}
	public void setResultmap( HighQuery resultmap) {
		this.resultmap = resultmap;
	}
	public HighQuery getProperty() {
		return this.property;
	}
	public void setProperty( HighQuery property) {
		this.property = property;
	}
	public HighQuery getJavatype() {
		return this.javatype;
	}
	public void setJavatype( HighQuery javatype) {
		this.javatype = javatype;
	}
	public HighQuery getNamespace() {
		return this.namespace;
	}
	public void setNamespace( HighQuery namespace) {
		this.namespace = namespace;
	}
	public HighQuery getContent() {
		return this.content;
	}
	public void setContent( HighQuery content) {
		this.content = content;
	}
	/**
	 * Returns 0 for any argument, so a sort that uses it treats all instances as equal and keeps
	 * their order.
	 */
	public int compareTo(Object obj_) {
		return 0;
	}
	/**
	 * Each name matches a getter here, so "useflag" leads to getUseflag. seqid comes last, after
	 * the other nine.
	 */
	public String[] getAllProperties() {
		return new String[] { "associationid","associationcols","associationwheres","useflag","resultmap","property","javatype","namespace","content","seqid"};
	}
	public String getDescription(){
		return null;
	}
}
