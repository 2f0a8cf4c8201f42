/*
 * JPA entity for table gsp_employee_op, one row per record linking an employee to a business
 * operation, with department, approver, entry and warehouse ids and a creation date. Each relation
 * appears twice: once as a plain id column and once as an object field (employee, opDefine,
 * platDept, approveMan). The object fields are marked Transient, so persistence reads and writes
 * only the id columns, and the objects hold only what their setters are given. getAllProperties
 * exposes fields of those objects through dotted paths.
 */
package com.meldavan.platform.authorization.recmanage.domain;

import com.meldavan.platform.authorization.opdefine.domain.OpDefine;
import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.orgstructure.dept.domain.DeptOfPlatForm;
import com.meldavan.platform.orgstructure.employee.domain.EmployeeOfPlat;
import com.meldavan.platform.richclient.EOTDefObj;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;

@Entity
@Table(name = "gsp_employee_op")
public class RecManage extends EOTEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * Keys are drawn from the database sequence gsp_employee_op_seq through the generator of the
	 * same name.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "gsp_employee_op_seq")
	@SequenceGenerator(name = "gsp_employee_op_seq", sequenceName = "gsp_employee_op_seq")
	private Long empopid;//授权关系id
	
	@Column(name = "APPROVEMANID")
	private Long approvemanid;//审核人id
	
	/**
	 * Transient means the ManyToOne and JoinColumn settings here are not applied by persistence.
	 * approveMan changes only through setApproveMan and does not follow approvemanid.
	 */
	@Transient
	@ManyToOne
	@Fetch(FetchMode.JOIN)
	@JoinColumn(name = "approvemanid", referencedColumnName = "employeeId")
	private EmployeeOfPlat approveMan;//审核人实体
	
	@Column(name = "ENTRYID")
	private Long entryid;//单据编号
	
	
	@Column(name = "WAREHID")
	private Long warehid;
	
	@Column(name = "CREDATE")
	private Date credate;//制单时间
	
	@Column(name = "OPID")
	private Long opid;//业务操作id
	
	@Column(name = "DEPTID")
	private Long deptid;//部门id
	
	/**
	 * As with approveMan, Transient keeps this mapping out of persistence, and platDept is
	 * independent of deptid.
	 */
	@Transient
	@ManyToOne
	@Fetch(FetchMode.JOIN)
	@JoinColumn(name = "deptid", referencedColumnName = "companyid")
	private DeptOfPlatForm platDept;//部门实体

	@Column(name = "EMPLOYEEID")
	private Long employeeid;//员工id

	@Transient
	@ManyToOne
	@Fetch(FetchMode.JOIN)
	@JoinColumn(name = "OPID")
	private OpDefine opDefine;

	@Transient
	@ManyToOne
	@Fetch(FetchMode.JOIN)
	@JoinColumn(name = "employeeid")
	private EmployeeOfPlat employee;

	public Long getEmpopid() {
		return empopid;
	}

	public void setEmpopid(Long empopid) {
		this.empopid = empopid;
	}

	public RecManage() {

	}

	/**
	 * Sets the status to EOTConstant.EOTSTATUS_NULL; the no-argument constructor leaves it at
	 * whatever the superclass sets.
	 */
	public RecManage(EOTDefObj obj) {
		this.setEotstatus(EOTConstant.EOTSTATUS_NULL);
	}

	public Long getApprovemanid() {
		return approvemanid;
	}

	public void setApprovemanid(Long approvemanid) {
		this.approvemanid = approvemanid;
	}

	public EmployeeOfPlat getApproveMan() {
		return approveMan;
	}

	public void setApproveMan(EmployeeOfPlat approveMan) {
		this.approveMan = approveMan;
	}

	public Long getEntryid() {
		return entryid;
	}

	public void setEntryid(Long entryid) {
		this.entryid = entryid;
	}

	public Date getCredate() {
		return credate;
	}

	public void setCredate(Date credate) {
		this.credate = credate;
	}

	public Long getOpid() {
		return opid;
	}

	public void setOpid(Long opid) {
		this.opid = opid;
	}

	public Long getEmployeeid() {
		return employeeid;
	}

	public void setEmployeeid(Long employeeid) {
		this.employeeid = employeeid;
	}



	public OpDefine getOpDefine() {
		return opDefine;
	}

	public void setOpDefine(OpDefine opDefine) {
		this.opDefine = opDefine;
	}

	public EmployeeOfPlat getEmployee() {
		return employee;
	}

	public void setEmployee(EmployeeOfPlat employee) {
		this.employee = employee;
	}

	@Override
	public int compareTo(Object obj) {
		return 0;
	}

	@Override
	public String[] getAllProperties() {
		// Dotted entries are property paths into opDefine, employee, platDept and approveMan. The
		// id columns employeeid, opid, deptid and approvemanid are not listed themselves; those
		// values appear only through the nested paths, and the entries keep the order shown.
		return new String[] { "entryid" ,"credate","opDefine.opid","opDefine.opchname","opDefine.openname"
				,"opDefine.opcode", "employee.employeeId", "employee.employeeName","platDept.deptId","platDept.deptName","platDept.opcode"
				,"empopid","approveMan.employeeId", "approveMan.employeeName", "warehid"};
	
		}

	public Long getDeptid() {
		return deptid;
	}

	public void setDeptid(Long deptid) {
		this.deptid = deptid;
	}

	public DeptOfPlatForm getPlatDept() {
		return platDept;
	}

	public void setPlatDept(DeptOfPlatForm platDept) {
		this.platDept = platDept;
	}
	
	@Override
	public String getDescription() {
		return null;
	}

	public Long getWarehid() {
		return warehid;
	}

	public void setWarehid(Long warehid) {
		this.warehid = warehid;
	}
	

	
}
