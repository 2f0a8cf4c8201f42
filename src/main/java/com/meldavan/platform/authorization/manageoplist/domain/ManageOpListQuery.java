/*
 * Query criteria for ManageOpList lists, holding one HighQuery per filterable field. The
 * constructor fixes each field's value type. For the two related-entity filters it also fixes the
 * property path the filter targets, so those conditions apply to the nested opDefine and inputMan
 * properties rather than to the plain id columns.
 */
package com.meldavan.platform.authorization.manageoplist.domain;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.query.domain.HighQuery;

import java.util.Date;

public class ManageOpListQuery extends EOTEntity {

	private static final long serialVersionUID = 1L;

	private HighQuery oplistid;

	private HighQuery inputmanid;

	private HighQuery inputdate;

	private HighQuery opid;

	/**
	 * Example: a user filtering by operation sets a value on opid, whose path "opDefine.opid"
	 * matches the nested path listed in ManageOpList.getAllProperties.
	 */
	public ManageOpListQuery() {
		oplistid = new HighQuery(Long.class);
		inputmanid = new HighQuery(Long.class,"inputMan.employeeId");
		inputdate = new HighQuery(Date.class);
		opid = new HighQuery(Long.class,"opDefine.opid");
	}

	public HighQuery getOplistid() {
		return oplistid;
	}

	public void setOplistid(HighQuery oplistid) {
		this.oplistid = oplistid;
	}

	public HighQuery getInputmanid() {
		return inputmanid;
	}

	public void setInputmanid(HighQuery inputmanid) {
		this.inputmanid = inputmanid;
	}

	public HighQuery getInputdate() {
		return inputdate;
	}

	public void setInputdate(HighQuery inputdate) {
		this.inputdate = inputdate;
	}

	public HighQuery getOpid() {
		return opid;
	}

	public void setOpid(HighQuery opid) {
		this.opid = opid;
	}

	public int compareTo(Object o) {
		return 0;
	}

	public String[] getAllProperties() {
		return new String[] { "inputmanid", "inputdate", "opid", "oplistid" };
	}

	public String getDescription() {
		return null;
	}

}
