/*
 * Search criteria for roles: each field is a HighQuery typed Long or String, so a search can
 * constrain id, name, op code and use status. All fields start initialised, so getters return
 * non-null unless a setter stores null. getAllProperties lists roleopcode, rolename and roleid but
 * leaves out usestatus.
 */
package com.meldavan.platform.authorization.roledefine.domain;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.query.domain.HighQuery;

public class RoleQuery extends EOTEntity {
	private static final long serialVersionUID = 1L;

	private HighQuery roleid = new HighQuery(Long.class);

	private HighQuery rolename = new HighQuery(String.class);

	private HighQuery roleopcode = new HighQuery(String.class);

	private HighQuery usestatus = new HighQuery(Long.class);

	public HighQuery getRoleid() {
		return roleid;
	}

	public void setRoleid(HighQuery roleid) {
		this.roleid = roleid;
	}

	public HighQuery getRolename() {
		return rolename;
	}

	public void setRolename(HighQuery rolename) {
		this.rolename = rolename;
	}

	public HighQuery getRoleopcode() {
		return roleopcode;
	}

	public void setRoleopcode(HighQuery roleopcode) {
		this.roleopcode = roleopcode;
	}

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
	public String getDescription() {
		return null;
	}

	@Override
	public String[] getAllProperties() {
		return new String[] {
				"roleopcode","rolename","roleid"
		};
	}

}
