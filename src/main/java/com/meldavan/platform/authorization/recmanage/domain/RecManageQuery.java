/*
 * Query criteria for RecManage records, with one HighQuery for each searchable field, each created
 * with the Java type of the value it filters on. employeeid and opid also receive the paths
 * employee.employeeId and opDefine.opid, which match entries in RecManage.getAllProperties.
 * empopid and credate carry only their type.
 */
package com.meldavan.platform.authorization.recmanage.domain;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.query.domain.HighQuery;

import java.util.Date;

/**
 * 查询类
 */
public class RecManageQuery extends EOTEntity {

	private static final long serialVersionUID = 1L;

	private HighQuery empopid = new HighQuery(Long.class); // 授权关系id
	private HighQuery employeeid = new HighQuery(Long.class,"employee.employeeId");// 用户id
	private HighQuery opid = new HighQuery(Long.class,"opDefine.opid");// 业务操作id
	private HighQuery credate= new HighQuery(Date.class);// 制单日期

	public HighQuery getEmpopid() {
		return empopid;
	}

	public void setEmpopid(HighQuery empopid) {
		this.empopid = empopid;
	}

	public HighQuery getEmployeeid() {
		return employeeid;
	}

	public void setEmployeeid(HighQuery employeeid) {
		this.employeeid = employeeid;
	}

	public HighQuery getOpid() {
		return opid;
	}

	public void setOpid(HighQuery opid) {
		this.opid = opid;
	}

	public HighQuery getCredate() {
		return credate;
	}

	public void setCredate(HighQuery credate) {
		this.credate = credate;
	}

	@Override
	public int compareTo(Object obj) {
		return 0;
	}

	@Override
	public String[] getAllProperties() {
		// The same four criteria; this array gives their order.
		return new String[] { "employeeid", "opid", "credate","empopid" };
	}

	@Override
	public String getDescription() {
		return null;
	}

}
