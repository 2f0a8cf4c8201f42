/*
 * A second JPA view of eot_employee_role, drawing ids from the same eot_employee_role_seq sequence
 * as EmpGrantDtl, with flat employeeid and roleid columns and transient employee and role objects.
 * The constructor fills both objects, so nested property access never starts from null. Identity
 * rests on employeeroleid: hashCode hashes only it, and equals needs it to match on top of
 * super.equals and an exact class match.
 */
package com.meldavan.platform.authorization.empgrant.domain;

import com.meldavan.platform.authorization.roledefine.domain.Role;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.orgstructure.employee.domain.EmployeeOfPlat;

import java.io.Serializable;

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
import org.hibernate.annotations.Where;
import org.hibernate.annotations.WhereJoinTable;

@Entity
@Table(name="eot_employee_role")
public class EmpRole extends EOTEntity implements Serializable {

	private static final long serialVersionUID = 1L;
	
	@Id
	@Column(name="employeeroleid")
	@GeneratedValue(strategy=GenerationType.AUTO,generator="empRoleSeq")
    @SequenceGenerator(name="empRoleSeq", sequenceName="eot_employee_role_seq")
	private Long employeeroleid;
	
	@Transient
	@ManyToOne
	@Fetch(value =FetchMode.JOIN) 
	private EmployeeOfPlat employee;
	@Transient
	@ManyToOne
	@Fetch(value =FetchMode.JOIN) 
	@Where(clause="eotstatus>=0")
	@WhereJoinTable(clause="eotstatus>=0")
	private Role role;
	
	@Column(name="usestatus")
	private Long usestatus;

	public Long getUsestatus() {
		return usestatus;
	}

	@Override
	public void setUsestatus(Long usestatus) {
		this.usestatus = usestatus;
	}

	public Long getEmployeeroleid() {
		return employeeroleid;
	}

	public void setEmployeeroleid(Long employeeroleid) {
		this.employeeroleid = employeeroleid;
	}

	@Deprecated
	public EmployeeOfPlat getEmployee() {
		return employee;
	}

	@Deprecated
	public void setEmployee(EmployeeOfPlat employee) {
		this.employee = employee;
	}

	@Deprecated
	public Role getRole() {
		return role;
	}

	@Deprecated
	public void setRole(Role role) {
		this.role = role;
	}
	
	/**
	 * The new Role and EmployeeOfPlat let callers set role.* or employee.* properties at once; the
	 * later setters replace them.
	 */
	public EmpRole()
	{
		this.setRole(new Role());
		this.setEmployee(new EmployeeOfPlat());
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// For example, id 5 gives 31*1 + 5 = 36, and any unsaved instance with a null id hashes to
		// 31.
		result = prime * result
				+ ((employeeroleid == null) ? 0 : employeeroleid.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// Checked before the class test, so the superclass's equality must also hold. Equal
		// objects still share an id and so a hash.
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		EmpRole other = (EmpRole) obj;
		if (employeeroleid == null) {
			if (other.employeeroleid != null)
				return false;
		} else if (!employeeroleid.equals(other.employeeroleid))
			return false;
		return true;
	}

	@Override
	public int compareTo(Object o) {
		// Always 0, so no two instances order apart.
		return 0;
	}

	@Override
	public String getDescription() {
		return null;
	}

	@Override
	public Object getObj() {
		return null;
	}
	@Column
	private Long employeeid;
	@Column
	private Long roleid;

	public void setEmployeeid(Long employeeid) {
		this.employeeid = employeeid;
	}

	public Long getEmployeeid() {
		return employeeid;
	}

	public void setRoleid(Long roleid) {
		this.roleid = roleid;
	}

	public Long getRoleid() {
		return roleid;
	}
	
}
