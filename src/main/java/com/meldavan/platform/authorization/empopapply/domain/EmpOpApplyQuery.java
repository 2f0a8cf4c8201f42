/*
 * Query form for searching applications: each field is a HighQuery tagged with the value type of
 * the header column it filters. Fields built with a second argument give a dotted path that also
 * appears in EmpOpApply.getAllProperties, such as applyMan.employeeId. The others carry only a
 * type.
 */
package com.meldavan.platform.authorization.empopapply.domain;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.query.domain.HighQuery;

import java.util.Date;

/**
 * 操作授权申请查询对象
 */

public class EmpOpApplyQuery extends EOTEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * Declared before the other fields but listed last in getAllProperties; its only configuration
	 * is the Long type.
	 */
	private HighQuery opapplyid = new HighQuery(Long.class);

	public HighQuery getOpapplyid() {
		return opapplyid;
	}

	public void setOpapplyid(HighQuery opapplyid) {
		this.opapplyid = opapplyid;
	}

	private HighQuery applymanid = new HighQuery(Long.class, "applyMan.employeeId");
	private HighQuery applydate = new HighQuery(Date.class);
	private HighQuery applydeptid = new HighQuery(Long.class, "platDept.deptId");
	private HighQuery inputmanid = new HighQuery(Long.class, "inputMan.employeeId");
	private HighQuery credate = new HighQuery(Date.class);
	private HighQuery usestatus = new HighQuery(Long.class);

	public HighQuery getApplymanid() {
		return applymanid;
	}

	public void setApplymanid(HighQuery applymanid) {
		this.applymanid = applymanid;
	}

	public HighQuery getApplydate() {
		return applydate;
	}

	public void setApplydate(HighQuery applydate) {
		this.applydate = applydate;
	}

	public HighQuery getApplydeptid() {
		return applydeptid;
	}

	public void setApplydeptid(HighQuery applydeptid) {
		this.applydeptid = applydeptid;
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

	public HighQuery getUsestatus() {
		return usestatus;
	}

	public void setUsestatus(HighQuery usestatus) {
		this.usestatus = usestatus;
	}

	/**
	 * Returns 0, so query objects never order against each other.
	 */
	public int compareTo(Object obj) {
		return 0;
	}

	/**
	 * Lists the query's own field names, not the dotted paths held inside them; every HighQuery
	 * field appears here exactly once.
	 */
	public String[] getAllProperties() {

		String[] numproperties = { "applymanid", "applydate", "applydeptid", "inputmanid", "credate", "usestatus",
				"opapplyid" };

		return numproperties;
	}

	public String getDescription() {
		return null;
	}

}
