/*
 * Maps one row of the eot_login table, recording an account's login: IP and MAC strings, account
 * and password, creation time, log type and the ids of the employee, role and employee-role
 * involved. Primary keys come from the eot_login_seq sequence. The employee and empRole object
 * fields are marked transient, so only the plain id columns are stored and read back. The
 * EOTEntity hooks are overridden to return fixed values.
 */
package com.meldavan.platform.authorization.login.domain;

import com.meldavan.platform.authorization.empgrant.domain.EmpRole;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.orgstructure.employee.domain.EmployeeOfPlat;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;

@Entity
@Table(name="eot_login")
public class Login extends EOTEntity implements Serializable {
    
	private static final long serialVersionUID = 1L;

	/**
	 * allocationSize 1 makes each insert take the next value straight from eot_login_seq instead
	 * of a locally reserved block.
	 */
	@Id
    @GeneratedValue(strategy = GenerationType.AUTO, generator = "eotLoginSeq")
    @SequenceGenerator(name = "eotLoginSeq", allocationSize = 1, sequenceName = "eot_login_seq")
    private Long loginid;
    
    @Column(name="ip")
    private String  ip;
    
    @Column(name="mac")
    private String  mac;
    
    @Column(name="account")
    private String  account;
    
    @Column(name="password")
    private String  password;
    
    @Transient
    @ManyToOne
    @Fetch(FetchMode.JOIN)
    private EmployeeOfPlat employee;
    
    /**
     * Also transient, so never persisted; the stored link is the employeeroleid column.
     */
    @Transient
    @ManyToOne
    @Fetch(FetchMode.JOIN)
    private EmpRole empRole;
    
    @Column(name="credate")
    private Date credate;

    @Column
    private Long roleid;

    @Column
    private Long logtype;

    @Column
    private Long employeeid;

    @Column
    private Long employeeroleid;

    public Long getLoginid() {
		return loginid;
	}

	public void setLoginid(Long loginid) {
		this.loginid = loginid;
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public String getMac() {
		return mac;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	/**
	 * Returns only what was set on this object in memory, as the field is not persisted.
	 */
	@Deprecated
	public EmployeeOfPlat getEmployee() {
		return employee;
	}

	@Deprecated
	public void setEmployee(EmployeeOfPlat employee) {
		this.employee = employee;
	}

	@Deprecated
	public EmpRole getEmpRole() {
		return empRole;
	}

	@Deprecated
	public void setEmpRole(EmpRole empRole) {
		this.empRole = empRole;
	}

	public Long getRoleid() {
		return roleid;
	}

	public void setRoleid(Long roleid) {
		this.roleid = roleid;
	}

	public Date getCredate() {
		return credate;
	}

	public void setCredate(Date credate) {
		this.credate = credate;
	}

	@Override
	public String getDescription() {
		return null;
	}

	/**
	 * Returns 0 for any argument, so every two Login objects compare as equal when sorted.
	 */
	@Override
	public int compareTo(Object o) {
		return 0;
	}

	@Override
	public Object getObj() {
		return null;
	}
	
	public void setEmployeeid(Long employeeid) {
		this.employeeid = employeeid;
	}

	public Long getEmployeeid() {
		return employeeid;
	}

	public void setEmployeeroleid(Long employeeroleid) {
		this.employeeroleid = employeeroleid;
	}

	public Long getEmployeeroleid() {
		return employeeroleid;
	}

	public Long getLogtype() {
		return logtype;
	}

	public void setLogtype(Long logtype) {
		this.logtype = logtype;
	}
}
