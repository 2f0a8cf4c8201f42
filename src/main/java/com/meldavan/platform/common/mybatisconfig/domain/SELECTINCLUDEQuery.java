/*
 * Holds search criteria for select-include rows. Each filterable property is a HighQuery typed to
 * Long, and getAllProperties names the same three properties.
 */
package com.meldavan.platform.common.mybatisconfig.domain;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.query.domain.HighQuery;

public class SELECTINCLUDEQuery extends EOTEntity
{

	private static final long serialVersionUID = 1L;
	/**
	 * Each criterion is created when the object is built, so a getter returns a non-null HighQuery
	 * unless a setter has replaced it with null.
	 */
	private HighQuery seqid=new HighQuery(Long.class);
	private HighQuery selectid=new HighQuery(Long.class);
	private HighQuery includeid=new HighQuery(Long.class);
	public HighQuery getSeqid() {
		return seqid;
	}
	public void setSeqid(HighQuery seqid) {
		this.seqid = seqid;
	}
	public HighQuery getSelectid() {
		return selectid;
	}
	public void setSelectid(HighQuery selectid) {
		this.selectid = selectid;
	}
	public HighQuery getIncludeid() {
		return includeid;
	}
	public void setIncludeid(HighQuery includeid) {
		this.includeid = includeid;
	}
	@Override
	public int compareTo(Object o) {
		return 0;
	}
	@Override
	public String[] getAllProperties() 
	{
		return new String[]{"selectid","includeid","seqid"};
	}
	@Override
	public String getDescription()
	{
		return null ;
	}

}
