/*
 * Server-side record of one login session: its authentication string plus the employee, role and
 * department it belongs to. ServerUserManger creates these objects, stores each under its
 * authentication string, and blanks user, role and department when the session is removed.
 */
package com.meldavan.platform.authorization.login.domain;

import com.meldavan.platform.authorization.roledefine.domain.Role;
import com.meldavan.platform.orgstructure.dept.domain.DeptOfPlatForm;
import com.meldavan.platform.orgstructure.employee.domain.EmployeeOfPlat;

import java.io.Serializable;

public class ServerUserinfo implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * When set, equals the key under which ServerUserManger stores this object.
	 */
	private String authenticationStr;
	private EmployeeOfPlat user;
	private DeptOfPlatForm dept;
	private Role role;

	public String getAuthenticationStr() {
		return authenticationStr;
	}

	public void setAuthenticationStr(String authenticationStr) {
		this.authenticationStr = authenticationStr;
	}

	public EmployeeOfPlat getUser() {
		return user;
	}

	public void setUser(EmployeeOfPlat user) {
		this.user = user;
	}

	public DeptOfPlatForm getDept() {
		return dept;
	}

	public void setDept(DeptOfPlatForm dept) {
		this.dept = dept;
	}

	public Role getRole() {
		return role;
	}

	public void setRole(Role role) {
		this.role = role;
	}

}
