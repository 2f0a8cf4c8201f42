/*
 * Holds a single process-wide record of the client's current login: user, role, department and
 * authentication string. The private constructor and the eagerly created static instance mean
 * every caller shares one object, so each setter or addClientUserinfo call is visible to all of
 * them.
 */
package com.meldavan.platform.authorization.login.domain;

import com.meldavan.platform.authorization.roledefine.domain.Role;
import com.meldavan.platform.orgstructure.dept.domain.DeptOfPlatForm;
import com.meldavan.platform.orgstructure.employee.domain.EmployeeOfPlat;
import com.meldavan.platform.util.ObjectHelper;

import java.io.Serializable;

public class ClientUserinfo implements Serializable {

	private static final long serialVersionUID = 1L;
	private ClientUserinfo(){}
	/**
	 * Created at class load; getInstance returns this same object on every call.
	 */
	private final static ClientUserinfo clientUserinfo = new ClientUserinfo();
	private String authenticationStr;
	private EmployeeOfPlat user;
	private DeptOfPlatForm dept;
	private Role role;

	public static ClientUserinfo getInstance() {
		return clientUserinfo;
	}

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
	
	/**
	 * Copies only the arguments that ObjectHelper.isNULL does not reject, so a null argument keeps
	 * the value from an earlier call; dept is never set here and keeps whatever setDept last
	 * stored.
	 */
	public  void addClientUserinfo(EmployeeOfPlat employee,Role role,String authenticationStr){
		
		if(!ObjectHelper.isNULL(employee)){
			this.setUser(employee);
		}
		if(!ObjectHelper.isNULL(role)){
			this.setRole(role);
		}
		if(!ObjectHelper.isNULL(authenticationStr)){
			this.setAuthenticationStr(authenticationStr);
		}
	}

}
