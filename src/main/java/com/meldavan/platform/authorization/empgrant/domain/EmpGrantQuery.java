/*
 * Holds one HighQuery criterion per EmpGrant property, each built with that column's Java type:
 * Long for roleid and usestatus, String for rolename and roleopcode. It is a plain object mapped
 * to no table, and getAllProperties lists the same four names as EmpGrant.
 */
package com.meldavan.platform.authorization.empgrant.domain;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.query.domain.HighQuery;

public class EmpGrantQuery extends EOTEntity  {
	private static final long serialVersionUID = 1L;
	private HighQuery roleid = new HighQuery(Long.class);
	public HighQuery getRoleid() {
		return roleid;
	}

	public void setRoleid(HighQuery roleid) {
		this.roleid = roleid;
	}

	private HighQuery rolename = new HighQuery(String.class);

	public HighQuery getRolename() {
		return rolename;
	}

	public void setRolename(HighQuery rolename) {
		this.rolename = rolename;
	}

	private HighQuery roleopcode = new HighQuery(String.class);

	public HighQuery getRoleopcode() {
		return roleopcode;
	}

	public void setRoleopcode(HighQuery roleopcode) {
		this.roleopcode = roleopcode;
	}

	private HighQuery usestatus = new HighQuery(Long.class);

	public HighQuery getUsestatus() {
		return usestatus;
	}

	public void setUsestatus(HighQuery usestatus) {
		this.usestatus = usestatus;
	}

	@Override
	public int compareTo(Object o) {
		return 0;
	}

	@Override
	public String[] getAllProperties() {
		return new String[] { "rolename", "roleopcode", "usestatus", "roleid" };
	}

	@Override
	public String getDescription() {
		return null;
	}
}
