/*
 * Holds a HighQuery search condition for each of the select record's seqid, content,
 * parametertype, resultmap and id. Each condition is built with the type its value uses. There are
 * no conditions for resulttype, namespace, tables, columns or wheres. getAllProperties names the
 * five conditions for callers that read them by name. compareTo always returns 0 and
 * getDescription returns null.
 */
package com.meldavan.platform.common.mybatisconfig.domain;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.query.domain.HighQuery;

public class MybatisSelectQuery extends EOTEntity{
	private static final long serialVersionUID = 1L;					
	/**
	 * Only seqid uses Long; the other four conditions use String.
	 */
	private HighQuery seqid = new HighQuery(Long.class);					//数据库ID
	private HighQuery content = new HighQuery(String.class);					//内容
	private HighQuery parametertype = new HighQuery(String.class);					//参数类型
	private HighQuery resultmap = new HighQuery(String.class);					//结果集定义
	private HighQuery id = new HighQuery(String.class);					//id
	public HighQuery getSeqid() {
		return this.seqid;
	}
	public void setSeqid( HighQuery seqid) {
		this.seqid = seqid;
	}
	public HighQuery getContent() {
		return this.content;
	}
	public void setContent( HighQuery content) {
		this.content = content;
	}
	public HighQuery getParametertype() {
		return this.parametertype;
	}
	public void setParametertype( HighQuery parametertype) {
		this.parametertype = parametertype;
	}
	public HighQuery getResultmap() {
		return this.resultmap;
	}
	public void setResultmap( HighQuery resultmap) {
		this.resultmap = resultmap;
	}
	public HighQuery getId() {
		return this.id;
	}
	public void setId( HighQuery id) {
		this.id = id;
	}
	public int compareTo(Object obj_) {
		return 0;
	}
	/**
	 * seqid comes last here, matching the order in the entity's getllPropertiesNew.
	 */
	public String[] getAllProperties() {
		return new String[] { "content","parametertype","resultmap","id","seqid"};
	}
	public String getDescription(){
		return null;
	}
}
