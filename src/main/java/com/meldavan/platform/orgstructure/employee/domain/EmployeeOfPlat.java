/*
 * Binds the SuperEmployee columns to the pub_employee table and adds a department object link.
 */
package com.meldavan.platform.orgstructure.employee.domain;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.orgstructure.dept.domain.DeptOfPlatForm;
import com.meldavan.platform.richclient.EOTDefObj;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;

/**
 * 职员
 * 
 */
@Entity
@Table(name = "pub_employee")
public class EmployeeOfPlat extends SuperEmployee {
	

	private static final long serialVersionUID = 1L;
	
	public EmployeeOfPlat() {
	}
	/**
	 * Only sets eotstatus to EOTConstant.EOTSTATUS_NULL; obj is not read.
	 */
	public EmployeeOfPlat(EOTDefObj obj) {
		setEotstatus(EOTConstant.EOTSTATUS_NULL);
	}
	@Deprecated
	public DeptOfPlatForm getDept() {
		return dept;
	}
	@Deprecated
	public void setDept(DeptOfPlatForm dept) {
		this.dept = dept;
	}
	
	/**************************************
	 * 
	 * <EOTFJT:Simple Creator self.>
	 * 所属部门
	 * 
	 **************************************/

	@ManyToOne (fetch=FetchType.EAGER)
	@Fetch(FetchMode.JOIN)
	@JoinColumn(name = "deptid", referencedColumnName = "companyid")
	@Transient
	private DeptOfPlatForm dept;

}
