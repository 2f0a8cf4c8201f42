/*
 * Concrete JPA entity for rows of the pub_company table, adding a parent company link and an
 * entering-employee link to SuperDept's columns. Both links are marked @Transient, so the
 * persistence provider neither loads nor writes them. The stored relations are the Long
 * parentcompanyid and inputmanid columns in SuperDept. These object fields stay null unless code
 * sets them, and equals compares field values rather than identity.
 */
package com.meldavan.platform.orgstructure.dept.domain;

import com.meldavan.platform.orgstructure.employee.domain.EmployeeOfPlat;
import com.meldavan.platform.richclient.EOTDefObj;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;

/**
 * 单位
 * 
 */
@Entity
@Table(name = "pub_company")
public class DeptOfPlatForm extends SuperDept {
	private static final long serialVersionUID = 1L;

	public DeptOfPlatForm() {
	}
	/**
	 * Delegates to SuperDept, which only sets eotstatus to EOTConstant.EOTSTATUS_NULL; obj itself
	 * is not read.
	 */
	public DeptOfPlatForm(EOTDefObj obj) {
		super(obj);
	}
	public DeptOfPlatForm(Long deptId, String deptName, String opcode,
			String pinyin, DeptOfPlatForm parentDept, EmployeeOfPlat inputman,
			Date credate, String memo) {
		super(deptId, deptName, opcode, pinyin, parentDept, inputman, credate,
				memo);
	}

	/**
	 * Reads the transient parentDept field, which the persistence layer never fills, so a loaded
	 * entity returns null here until a caller sets it.
	 */
	@Deprecated
	public DeptOfPlatForm getParentDept() {
		return parentDept;
	}
	@Deprecated
	public void setParentDept(DeptOfPlatForm parentDept) {
		this.parentDept = parentDept;
	}
	@Deprecated
	public EmployeeOfPlat getInputman() {
		return inputman;
	}
	@Deprecated
	public void setInputman(EmployeeOfPlat inputman) {
		this.inputman = inputman;
	}
	
	
	/**************************************
	 * 
	 * <EOTFJT:Simple Creator self.>
	 * 所属父部门
	 * 
	 **************************************/
	
	@Fetch(FetchMode.JOIN)
	@ManyToOne
	@JoinColumn(name = "parentcompanyid", referencedColumnName = "companyid")
	@Transient
	private DeptOfPlatForm parentDept;

	/**************************************
	 * 
	 * <EOTFJT:Simple Creator self.>
	 * 录入人
	 * 
	 **************************************/
	
	@ManyToOne
	@Fetch(FetchMode.JOIN)
	@JoinColumn(name = "inputmanid", referencedColumnName = "employeeId")
	@Transient
	private EmployeeOfPlat inputman;

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Requires an exact class match, so a DeptOfPlatForm never equals an instance of another
		// SuperDept subclass, even one with identical values.
		if (getClass() != obj.getClass())
			return false;
		DeptOfPlatForm other = (DeptOfPlatForm) obj;
		if (getCredate() == null) {
			if (other.getCredate() != null)
				return false;
		} else if (!getCredate().equals(other.getCredate()))
			return false;
		if (getDeptId() == null) {
			if (other.getDeptId() != null)
				return false;
		} else if (!getDeptId().equals(other.getDeptId()))
			return false;
		if (getDeptName() == null) {
			if (other.getDeptName() != null)
				return false;
		} else if (!getDeptName().equals(other.getDeptName()))
			return false;
		// Inputman and parentDept take part in equality but not in SuperDept.hashCode; that keeps
		// the contract because equal objects still agree on the six hashed fields.
		if (getInputman() == null) {
			if (other.getInputman() != null)
				return false;
		} else if (!getInputman().equals(other.getInputman()))
			return false;
		if (getMemo() == null) {
			if (other.getMemo() != null)
				return false;
		} else if (!getMemo().equals(other.getMemo()))
			return false;
		if (getOpcode() == null) {
			if (other.getOpcode() != null)
				return false;
		} else if (!getOpcode().equals(other.getOpcode()))
			return false;
		// Comparing parentDept calls this equals again on the parent, so the comparison walks both
		// parent chains up to their top.
		if (getParentDept() == null) {
			if (other.getParentDept() != null)
				return false;
		} else if (!getParentDept().equals(other.getParentDept()))
			return false;
		if (getPinyin() == null) {
			if (other.getPinyin() != null)
				return false;
		} else if (!getPinyin().equals(other.getPinyin()))
			return false;
		return true;
	}
	    
}
