/*
 * Persists an operation authorization application header and carries its detail rows as a child
 * form. The framework lists children through getChildsID and reads them through
 * getChildDataByFormId, and distributeChild pushes incoming child rows back. All three are keyed
 * by the same form id, empOpApplyDtl. Employee and department references are held twice: as a
 * persisted id column, and as a transient object field joined on that column. getAllProperties
 * lists the property paths, including dotted paths into those objects.
 */
package com.meldavan.platform.authorization.empopapply.domain;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.orgstructure.dept.domain.DeptOfPlatForm;
import com.meldavan.platform.orgstructure.employee.domain.EmployeeOfPlat;
import com.meldavan.platform.richclient.EOTDefObj;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * 操作授权申请
 */
@Entity
@Table(name = "gsp_emp_op_apply_doc")
public class EmpOpApply extends EOTEntity {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "gsp_emp_op_apply_doc_seq")
	@SequenceGenerator(sequenceName = "gsp_emp_op_apply_doc_seq", name = "gsp_emp_op_apply_doc_seq")
	private Long opapplyid;

	public Long getOpapplyid() {
		return opapplyid;
	}

	public void setOpapplyid(Long opapplyid) {
		this.opapplyid = opapplyid;
	}

	public EmpOpApply() {

	}

	/**
	 * The EOTDefObj argument is ignored; this constructor only sets eotstatus to EOTSTATUS_NULL,
	 * whereas the no-argument constructor leaves it as the superclass has it.
	 */
	public EmpOpApply(EOTDefObj eotDefObj) {
		setEotstatus(EOTConstant.EOTSTATUS_NULL);
	}

	@Column(name = "APPROVEMANID")
	private Long approvemanid;
	@Transient
	@ManyToOne
	@org.hibernate.annotations.Fetch(org.hibernate.annotations.FetchMode.JOIN)
	@JoinColumn(name = "approvemanid", referencedColumnName = "employeeId")
	private EmployeeOfPlat approveMan;
	@Column(name = "APPLYMANID")
	private Long applymanid;
	@Transient
	@ManyToOne
	@org.hibernate.annotations.Fetch(org.hibernate.annotations.FetchMode.JOIN)
	@JoinColumn(name = "applymanid", referencedColumnName = "employeeId")
	private EmployeeOfPlat applyMan;

	@Column(name = "APPLYDATE")
	private Date applydate;

	@Transient
	@ManyToOne
	@org.hibernate.annotations.Fetch(org.hibernate.annotations.FetchMode.JOIN)
	@JoinColumn(name = "APPLYDEPTID", referencedColumnName = "companyid")
	private DeptOfPlatForm platDept;

	@Column(name = "APPLYDEPTID")
	private Long applydeptid;

	@Column(name = "INPUTMANID")
	private Long inputmanid;
	@Transient
	@ManyToOne
	@org.hibernate.annotations.Fetch(org.hibernate.annotations.FetchMode.JOIN)
	@JoinColumn(name = "inputmanid", referencedColumnName = "employeeId")
	private EmployeeOfPlat inputMan;
	@Column(name = "CREDATE")
	private Date credate;

	@Column(name = "USESTATUS")
	private Long usestatus;

	@Column(name = "ENTRYID")
	private Long entryid;

	@Column(name = "MEMO")
	private String memo;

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

	public Long getApplymanid() {
		return applymanid;
	}

	public void setApplymanid(Long applymanid) {
		this.applymanid = applymanid;
	}

	public EmployeeOfPlat getApplyMan() {
		return applyMan;
	}

	public void setApplyMan(EmployeeOfPlat applyMan) {
		this.applyMan = applyMan;
	}

	public Date getApplydate() {
		return applydate;
	}

	public void setApplydate(Date applydate) {
		this.applydate = applydate;
	}

	public DeptOfPlatForm getPlatDept() {
		return platDept;
	}

	public void setPlatDept(DeptOfPlatForm platDept) {
		this.platDept = platDept;
	}

	public Long getApplydeptid() {
		return applydeptid;
	}

	public void setApplydeptid(Long applydeptid) {
		this.applydeptid = applydeptid;
	}

	public Long getInputmanid() {
		return inputmanid;
	}

	public void setInputmanid(Long inputmanid) {
		this.inputmanid = inputmanid;
	}

	public EmployeeOfPlat getInputMan() {
		return inputMan;
	}

	public void setInputMan(EmployeeOfPlat inputMan) {
		this.inputMan = inputMan;
	}

	public Date getCredate() {
		return credate;
	}

	public void setCredate(Date credate) {
		this.credate = credate;
	}

	public Long getUsestatus() {
		return usestatus;
	}

	@Override
	public void setUsestatus(Long usestatus) {
		this.usestatus = usestatus;
	}

	public Long getEntryid() {
		return entryid;
	}

	public void setEntryid(Long entryid) {
		this.entryid = entryid;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	/**
	 * Starts as an empty list, but the setter can store null, which distributeChild replaces with
	 * a new list; mappedBy names the empOpApply field of EmpOpApplyDtl.
	 */
	@Transient
	@OneToMany(mappedBy = "empOpApply", fetch = FetchType.LAZY)
	private List<EmpOpApplyDtl> empOpApplyDtls = new ArrayList<>();

	public List<EmpOpApplyDtl> getEmpOpApplyDtls() {
		return empOpApplyDtls;
	}

	public void setEmpOpApplyDtls(List<EmpOpApplyDtl> empOpApplyDtls) {
		this.empOpApplyDtls = empOpApplyDtls;
	}

	/**
	 * Returns the live detail list, not a copy, for the one known child form id, and null for any
	 * other id.
	 */
	@Override
	public List<EOTEntity> getChildDataByFormId(String childFormId) {
		if ("empOpApplyDtl".equals(childFormId)) {
			List details = getEmpOpApplyDtls();
			return details;
		}

		return null;
	}

	/**
	 * The single id here must match the string tested in getChildDataByFormId and distributeChild.
	 */
	public String[] getChildsID() {
		String childsID[] = { "empOpApplyDtl" };
		return childsID;
	}

	/**
	 * For the detail form id, makes sure the detail list exists and then merges the incoming rows
	 * into it; any other id goes straight to the superclass.
	 */
	@Override
	public void distributeChild(String childFormId) {
		@SuppressWarnings("unchecked")
		List<EOTEntity> list = this.getChilds().get(childFormId);

		if ("empOpApplyDtl".equals(childFormId)) {
			List<EmpOpApplyDtl> detailsData = this.getEmpOpApplyDtls();
			if (null == detailsData) {
				detailsData = new ArrayList<EmpOpApplyDtl>();
				this.setEmpOpApplyDtls(detailsData);
			}
			// With no incoming rows the method returns here, so super.distributeChild is skipped
			// for the detail form.
			if (null == list || list.size() <= 0) {
				return;
			}
			// entries already present are replaced by a deep clone; if cloning fails the entry is added as is
			for (int i = 0; i < list.size(); i++) {
				// contains and remove depend on equals in the detail class. A matching row is
				// removed and its clone is appended, so it moves to the end: details [a, b] with
				// incoming [a] become [b, clone of a].
				if (detailsData.contains((EmpOpApplyDtl) list.get(i))) {
					EOTEntity objTemp;
					try {
						objTemp = ((EmpOpApplyDtl) list.get(i)).deepClone();
						detailsData.remove((EmpOpApplyDtl) list.get(i));
						detailsData.add((EmpOpApplyDtl) objTemp);
						continue;
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				detailsData.add((EmpOpApplyDtl) list.get(i));
			}
		}
		super.distributeChild(childFormId);
	}

	/**
	 * Every pair compares equal, so a stable sort leaves these entities in their current order.
	 */
	public int compareTo(Object obj) {
		return 0;
	}

	/**
	 * Dotted entries such as applyMan.employeeName point into the associated objects rather than
	 * the id columns; warehid is listed alongside them.
	 */
	public String[] getAllProperties() {
		String[] numproperties = { "applyMan.employeeId", "applyMan.employeeName", "applyMan.opcode", "applydate",
				"platDept.deptId", "platDept.deptName", "platDept.opcode", "inputMan.employeeId",
				"inputMan.employeeName", "credate", "usestatus", "entryid", "memo", "opapplyid",
				"approveMan.employeeId", "approveMan.employeeName", "warehid" };
		return numproperties;
	}

	/**
	 * Returns an empty array, so this call lists no properties.
	 */
	public String[] getllPropertiesNew() {
		return new String[0];
	}

	public String getDescription() {
		return null;
	}

	/**
	 * Stored in the WAREHID column and listed last in getAllProperties.
	 */
	@Column(name = "WAREHID")
	private Long warehid;

	public Long getWarehid() {
		return warehid;
	}

	public void setWarehid(Long warehid) {
		this.warehid = warehid;
	}
}
