/*
 * JPA entity for one eot_employee_role row, linking an employee id to a role id with a use status
 * under a sequence-generated id. The EmpGrant and EmployeeOfPlat references are transient helpers
 * for the form layer. EmpGrant.distributeChild collects these rows. getAllProperties reaches
 * through the two references by dotted paths, while getllPropertiesNew names only the flat stored
 * columns.
 */
package com.meldavan.platform.authorization.empgrant.domain;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.orgstructure.employee.domain.EmployeeOfPlat;
import com.meldavan.platform.richclient.EOTDefObj;

import javax.persistence.CascadeType;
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
@Table(name = "eot_employee_role")
public class EmpGrantDtl extends EOTEntity {

	private static final long serialVersionUID = 1L;
	
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "eot_employee_role_seq")
	@SequenceGenerator(name = "eot_employee_role_seq", sequenceName = "eot_employee_role_seq")	
	private Long employeeroleid;
	public Long getEmployeeroleid() {
		return employeeroleid;
	}

	public void setEmployeeroleid(Long employeeroleid) {
		this.employeeroleid = employeeroleid;
	}

	public EmpGrantDtl() {
	}

	public EmpGrantDtl(EOTDefObj eotDefObj) {
		setEotstatus(EOTConstant.EOTSTATUS_NULL);
	}
	
	@Column(name = "employeeId")
	private Long employeeid;
	
	/**
	 * Transient and null at first, so the employeeOfPlat.* paths in getAllProperties need this set
	 * before they are read.
	 */
	@Transient
	@ManyToOne
	@Fetch(value = FetchMode.JOIN)
	private EmployeeOfPlat employeeOfPlat;

	@Deprecated
	public EmployeeOfPlat getEmployeeOfPlat() {
		return employeeOfPlat;
	}

	@Deprecated
	public void setEmployeeOfPlat(EmployeeOfPlat employeeOfPlat) {
		this.employeeOfPlat = employeeOfPlat;
	}

	@Column(name = "USESTATUS")
	private Long usestatus;

	public Long getUsestatus() {
		return usestatus;
	}

	@Override
	public void setUsestatus(Long usestatus) {
		this.usestatus = usestatus;
	}

	/**
	 * Starts as a new EmpGrant, so empGrant.roleid gives null instead of failing on a null
	 * reference. Being transient, it is separate from the stored roleid column.
	 */
	@Transient
	@ManyToOne(cascade = CascadeType.REFRESH, optional = false)
	@Fetch(value = FetchMode.JOIN)
	private EmpGrant empGrant = new EmpGrant();

	@Deprecated
	public EmpGrant getEmpGrant() {
		return this.empGrant;
	}

	@Deprecated
	public void setEmpGrant(EmpGrant empGrant) {
		this.empGrant = empGrant;
	}

	@Override
	public int compareTo(Object o) {
		// Always 0, so no detail row orders before another.
		return 0;
	}

	@Override
	public String[] getAllProperties() {
		// Dotted paths walk the transient references; for example, employeeOfPlat.dept.deptName
		// goes to the employee, then its dept, then the name.
		return new String[] { "employeeOfPlat.opcode",
				"employeeOfPlat.employeeName", "employeeOfPlat.employeeId",
				"empGrant.roleid", "employeeOfPlat.dept.deptId",
				"employeeOfPlat.dept.deptName", "usestatus", "employeeroleid" };
	}
	public String[] getllPropertiesNew() {
		return new String[] { "employeeid",
						 "roleid", "usestatus", "employeeroleid" };
				}
	@Override
	public String getDescription() {
		return null;
	}
	public Long getEmployeeid() {
		return employeeid;
	}
	public void setEmployeeid(Long employeeid) {
		this.employeeid = employeeid;
	}
	/**
	 * Stored role key; nothing here keeps it in step with empGrant.roleid.
	 */
	@Column(name = "roleid")
	private Long roleid;

	public Long getRoleid() {
		return roleid;
	}

	public void setRoleid(Long roleid) {
		this.roleid = roleid;
	}
}
