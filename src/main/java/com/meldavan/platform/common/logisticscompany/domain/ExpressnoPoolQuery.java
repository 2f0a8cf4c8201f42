/*
 * Query criteria mirroring the ExpressnoPool columns. Each column gets a HighQuery built with that
 * column's Java type (Long, String or Date). The fields are created eagerly, so a getter returns
 * null only if a caller has set that criterion to null.
 */
package com.meldavan.platform.common.logisticscompany.domain;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.query.domain.HighQuery;

import java.util.Date;

public class ExpressnoPoolQuery extends EOTEntity {
	
	private static final long serialVersionUID = 1L;

	private HighQuery id = new HighQuery(
					Long.class);
	public void setId(HighQuery id){
		this.id=id;
	}
	public HighQuery  getId(){
		return this.id;
	}

	private HighQuery expressno = new HighQuery(
					String.class);
	public void setExpressno(HighQuery expressno){
		this.expressno=expressno;
	}
	public HighQuery  getExpressno(){
		return this.expressno;
	}

	private HighQuery outid = new HighQuery(
					Long.class);
	public void setOutid(HighQuery outid){
		this.outid=outid;
	}
	public HighQuery  getOutid(){
		return this.outid;
	}

	private HighQuery usestatus = new HighQuery(
					Long.class);
	public void setUsestatus(HighQuery usestatus){
		this.usestatus=usestatus;
	}
	public HighQuery  getUsestatus(){
		return this.usestatus;
	}

	private HighQuery credate = new HighQuery(
					Date.class);
	public void setCredate(HighQuery credate){
		this.credate=credate;
	}
	public HighQuery  getCredate(){
		return this.credate;
	}

	private HighQuery logiscompanyid = new HighQuery(
					Long.class);
	public void setLogiscompanyid(HighQuery logiscompanyid){
		this.logiscompanyid=logiscompanyid;
	}
	public HighQuery  getLogiscompanyid(){
		return this.logiscompanyid;
	}
	
	@Override
	public String getDescription() {
		return null;
	}

	@Override
	public int compareTo(Object o) {
		return 0;
	}

	/**
	 * Same nine names in the same order as ExpressnoPool.getllPropertiesNew. This includes
	 * eotstatus, wf_status and processinstanceid, which have no HighQuery field in this class.
	 */
	@Override
	public String[] getAllProperties() {
		return new String[]{"expressno","outid","usestatus","eotstatus","wf_status","processinstanceid","credate","logiscompanyid","id"};
	}

}
