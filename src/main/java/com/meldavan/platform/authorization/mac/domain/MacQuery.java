/*
 * Search criteria for Mac, with one HighQuery per criterion. Each is built with the value type
 * (Long, String or Date) of the Mac field of the same name.
 */
package com.meldavan.platform.authorization.mac.domain;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.query.domain.HighQuery;

import java.util.Date;

public class MacQuery extends EOTEntity{
	private static final long serialVersionUID = 1L;
	
	/**
	 * Initialised eagerly, so the getters never return null unless a setter was given null.
	 */
	private HighQuery seqid = new HighQuery(Long.class);
	private HighQuery reqmanname = new HighQuery(String.class);
	private HighQuery reqmanid = new HighQuery(Long.class);
	private HighQuery memo = new HighQuery(String.class);
	private HighQuery mac = new HighQuery(String.class);
	private HighQuery approvedate = new HighQuery(Date.class);
	private HighQuery reqdate = new HighQuery(Date.class);
	/**
	 * Unlike the other criteria, this one is also given the path approveMan.employeeId, a path
	 * that Mac's getAllProperties lists.
	 */
	private HighQuery appmanid = new HighQuery(Long.class,"approveMan.employeeId");
	public HighQuery getAppmanid() {
		return appmanid;
	}
	public void setAppmanid(HighQuery appmanid) {
		this.appmanid = appmanid;
	}
	public HighQuery getSeqid() {
		return seqid;
	}
	public void setSeqid(HighQuery seqid) {
		this.seqid = seqid;
	}
	public HighQuery getReqmanname() {
		return reqmanname;
	}
	public void setReqmanname(HighQuery reqmanname) {
		this.reqmanname = reqmanname;
	}
	public HighQuery getReqmanid() {
		return reqmanid;
	}
	public void setReqmanid(HighQuery reqmanid) {
		this.reqmanid = reqmanid;
	}
	public HighQuery getMemo() {
		return memo;
	}
	public void setMemo(HighQuery memo) {
		this.memo = memo;
	}
	public HighQuery getMac() {
		return mac;
	}
	public void setMac(HighQuery mac) {
		this.mac = mac;
	}
	public HighQuery getApprovedate() {
		return approvedate;
	}
	public void setApprovedate(HighQuery approvedate) {
		this.approvedate = approvedate;
	}
	public HighQuery getReqdate() {
		return reqdate;
	}
	public void setReqdate(HighQuery reqdate) {
		this.reqdate = reqdate;
	}
	/**
	 * Always returns 0, so every pair of query objects compares as equal.
	 */
	@Override
	public int compareTo(Object o) {
		return 0;
	}
	@Override
	public String[] getAllProperties() {
		// Lists six of the eight criteria; reqmanname and memo are not included.
		return new String[]{"seqid","reqmanid","mac","approvedate","reqdate","appmanid"};
	}
	@Override
	public String getDescription() {
		return null;
	}

}
