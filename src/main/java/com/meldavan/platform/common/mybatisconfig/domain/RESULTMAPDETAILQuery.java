/*
 * Holds a HighQuery search condition for each of the result-map detail's seqid, resultmapid,
 * detailid and type. All four are built with Long, matching the entity's numeric columns.
 * getAllProperties names the four conditions for callers that read them by name. compareTo always
 * returns 0 and getDescription returns null.
 */
package com.meldavan.platform.common.mybatisconfig.domain;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.query.domain.HighQuery;

public class RESULTMAPDETAILQuery extends EOTEntity{
	private static final long serialVersionUID = 1L;					
	private HighQuery seqid = new HighQuery(Long.class);					//数据库ID
	private HighQuery resultmapid = new HighQuery(Long.class);					//结果集ID
	private HighQuery detailid = new HighQuery(Long.class);					//明细ID
	private HighQuery type = new HighQuery(Long.class);					//类型
	public HighQuery getSeqid() {
		return this.seqid;
	}
	public void setSeqid( HighQuery seqid) {
		this.seqid = seqid;
	}
	public HighQuery getResultmapid() {
		return this.resultmapid;
	}
	public void setResultmapid( HighQuery resultmapid) {
		this.resultmapid = resultmapid;
	}
	public HighQuery getDetailid() {
		return this.detailid;
	}
	public void setDetailid( HighQuery detailid) {
		this.detailid = detailid;
	}
	public HighQuery getType() {
		return this.type;
	}
	public void setType( HighQuery type) {
		this.type = type;
	}
	public int compareTo(Object obj_) {
		return 0;
	}
	/**
	 * seqid comes last, the same order as the entity's getllPropertiesNew.
	 */
	public String[] getAllProperties() {
		return new String[] { "resultmapid","detailid","type","seqid"};
	}
	public String getDescription(){
		return null;
	}
}
