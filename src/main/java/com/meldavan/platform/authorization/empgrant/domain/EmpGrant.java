/*
 * JPA entity for one eot_role row: a role's name, op code and use status under a
 * sequence-generated id, plus an in-memory list of EmpGrantDtl detail rows. The detail list is not
 * persisted. The EOTEntity form code fills it through distributeChild from the list stored under
 * "empGrantDtl" in getChilds(), and reads it back through getChildDataByFormId. getChildsID names
 * only that one child form id.
 */
package com.meldavan.platform.authorization.empgrant.domain;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.richclient.EOTDefObj;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Transient;

@Entity
@Table(name = "eot_role")
public class EmpGrant extends EOTEntity {

	private static final long serialVersionUID = 1L;
	
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "eot_role_seq")
	@SequenceGenerator(name = "eot_role_seq", sequenceName = "eot_role_seq")	
	private Long roleid;
	public Long getRoleid() {
		return roleid;
	}

	public void setRoleid(Long roleid) {
		this.roleid = roleid;
	}

	public EmpGrant() {
	}

	/**
	 * The argument is not read; the constructor only marks the entity with EOTSTATUS_NULL.
	 */
	public EmpGrant(EOTDefObj eotDefObj) {
		setEotstatus(EOTConstant.EOTSTATUS_NULL);
	}
	
	@Column(name = "ROLENAME")
	private String rolename;
	@Column(name = "ROLEOPCODE")
	private String roleopcode;

	public String getRolename() {
		return this.rolename;
	}

	public void setRolename(String rolename) {
		this.rolename = rolename;
	}

	public String getRoleopcode() {
		return this.roleopcode;
	}

	public void setRoleopcode(String roleopcode) {
		this.roleopcode = roleopcode;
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

	@Transient
	@OneToMany(mappedBy = "empGrant", fetch = FetchType.LAZY)
	private List<EmpGrantDtl> empGrantDtls = new ArrayList<EmpGrantDtl>();

	@Deprecated
	public List<EmpGrantDtl> getEmpGrantDtls() {
		return empGrantDtls;
	}

	@Deprecated
	public void setEmpGrantDtls(List<EmpGrantDtl> empGrantDtls) {
		this.empGrantDtls = empGrantDtls;
	}

	@Override
	public List<EOTEntity> getChildDataByFormId(String childFormId) {
		// Any other id gives null. The list is returned as is, so callers get the same object the
		// entity holds.
		if ("empGrantDtl".equals(childFormId)) {
			List detailsData = getEmpGrantDtls();
			return detailsData;
		}
		return null;
	}

	@Override
	public String[] getChildsID() {
		return new String[] { "empGrantDtl" };
	}

	@Override
	public void distributeChild(String childFormId) {
		List list = (List) getChilds().get(childFormId);
		if ("empGrantDtl".equals(childFormId)) {
			List<EmpGrantDtl> detailsData = getEmpGrantDtls();
			if (detailsData == null) {
				detailsData = new ArrayList<EmpGrantDtl>();
				this.setEmpGrantDtls(detailsData);
			}
			// Clearing first makes the details mirror only the latest child list. A null or empty
			// list returns here, leaves the details empty and skips super.distributeChild.
			detailsData.clear();
			if ((list == null) || (list.size() <= 0)) {
				return;
			}
			for (int i = 0; i < list.size(); i++) {
				// Each element is cast, so a non-EmpGrantDtl entry throws ClassCastException after
				// the earlier items were added.
				detailsData.add(((EmpGrantDtl) list.get(i)));
			}
		}
		super.distributeChild(childFormId);
	}

	@Override
	public int compareTo(Object o) {
		// Every instance compares equal to every other, so a stable sort keeps the input order.
		return 0;
	}

	@Override
	public String[] getAllProperties() {
		return new String[] { "rolename", "roleopcode",
				"usestatus", "roleid" };
	}
	/**
	 * Returns the same four property names as getAllProperties.
	 */
	public String[] getllPropertiesNew() {
		return new String[] { "rolename", "roleopcode",
				"usestatus", "roleid" };
	}

	@Override
	public String getDescription() {
		return null;
	}

}
