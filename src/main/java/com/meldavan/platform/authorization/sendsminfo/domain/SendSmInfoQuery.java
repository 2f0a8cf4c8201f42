/*
 * Holds one HighQuery criterion per searchable SendSmInfo property, each built with the Java type
 * of that property: Long, String or Date. Only eight of the entity's properties are covered. Phone
 * number, business type, batch number and the other status columns have no criterion here, so
 * adding one means adding a field, its accessors and its name in getAllProperties.
 */
package com.meldavan.platform.authorization.sendsminfo.domain;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.query.domain.HighQuery;

import java.util.Date;

public class SendSmInfoQuery extends EOTEntity {

	private static final long serialVersionUID = 1L;

	private HighQuery seqid = new HighQuery(Long.class);

	private HighQuery memo = new HighQuery(String.class);

	private HighQuery salesid = new HighQuery(Long.class);

	private HighQuery message = new HighQuery(String.class);

	private HighQuery successflag = new HighQuery(Long.class);

	/**
	 * Besides the type, this passes the path inputMan.employeeId, the same path that SendSmInfo
	 * lists in its own getAllProperties.
	 */
	private HighQuery inputmanid = new HighQuery(Long.class,
			"inputMan.employeeId");

	private HighQuery credate = new HighQuery(Date.class);

	/**
	 * Like inputmanid, this passes the path saler.employeeId along with the type.
	 */
	private HighQuery salerid = new HighQuery(Long.class, "saler.employeeId");

	public HighQuery getSeqid() {
		return seqid;
	}

	public void setSeqid(HighQuery seqid) {
		this.seqid = seqid;
	}

	public HighQuery getMemo() {
		return memo;
	}

	public void setMemo(HighQuery memo) {
		this.memo = memo;
	}

	public HighQuery getSalesid() {
		return salesid;
	}

	public void setSalesid(HighQuery salesid) {
		this.salesid = salesid;
	}

	public HighQuery getMessage() {
		return message;
	}

	public void setMessage(HighQuery message) {
		this.message = message;
	}

	public HighQuery getSuccessflag() {
		return successflag;
	}

	public void setSuccessflag(HighQuery successflag) {
		this.successflag = successflag;
	}

	public HighQuery getInputmanid() {
		return inputmanid;
	}

	public void setInputmanid(HighQuery inputmanid) {
		this.inputmanid = inputmanid;
	}

	public HighQuery getCredate() {
		return credate;
	}

	public void setCredate(HighQuery credate) {
		this.credate = credate;
	}

	public HighQuery getSalerid() {
		return salerid;
	}

	public void setSalerid(HighQuery salerid) {
		this.salerid = salerid;
	}

	public int compareTo(Object o) {
		return 0;
	}

	/**
	 * Names the eight criterion fields by their own field names, such as inputmanid rather than
	 * its path inputMan.employeeId.
	 */
	public String[] getAllProperties() {
		return new String[] { "memo", "salesid", "message", "successflag",
				"inputmanid", "credate", "salerid", "seqid" };
	}

	public String getDescription() {
		return null;
	}

}
