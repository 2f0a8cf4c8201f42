/*
 * Persistent record, stored in gsp_manage_op_list, linking an operation definition (opid) to the
 * entry and warehouse it applies to, with who entered it and when. The scalar id columns are what
 * gets written. The opDefine and inputMan objects are marked transient and only carry related data
 * for display. The table form fills both the ids and the objects when it creates rows.
 */
package com.meldavan.platform.authorization.manageoplist.domain;

import com.meldavan.platform.authorization.opdefine.domain.OpDefine;
import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTEntity;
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
@Table(name = "gsp_manage_op_list")
public class ManageOpList extends EOTEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * Primary key drawn from the gsp_manage_op_list_seq sequence on insert, so new rows leave it
	 * null until saved.
	 */
	@Id()
	@GeneratedValue(generator = "gsp_manage_op_list_seq", strategy = GenerationType.AUTO)
    @SequenceGenerator(name = "gsp_manage_op_list_seq", sequenceName = "gsp_manage_op_list_seq")
	private Long oplistid;

	@Column(name = "OPID")
	private Long opid;

	@Column(name = "INPUTDATE")
	private Date inputdate;

	@Column(name = "INPUTMANID")
	private Long inputmanid;

	@Column(name = "ENTRYID")
	private Long entryid;
	
	@Column(name = "WAREHID")
	private Long warehid;

	@Transient
    @ManyToOne
    @Fetch(FetchMode.JOIN)
    @JoinColumn(name = "OPID")
	private OpDefine opDefine;
	
	/**
	 * Transient like opDefine: the INPUTMANID column is stored from inputmanid, and this object
	 * only feeds the inputMan.* display paths.
	 */
	@Transient
	@ManyToOne
	@Fetch(FetchMode.JOIN)
	@JoinColumn(name = "inputmanid", referencedColumnName = "employeeId")
	private EmployeeOfPlat inputMan;
	

	public Long getOplistid() {
		return this.oplistid;
	}

	public void setOplistid(Long oplistid) {
		this.oplistid = oplistid;
	}

	public ManageOpList() {

	}

	/**
	 * The data store argument is ignored; the only effect is marking the entity's status as
	 * EOTSTATUS_NULL.
	 */
	public ManageOpList(EOTDefObj dataStore) {
		this.setEotstatus(EOTConstant.EOTSTATUS_NULL);
	}

	public Long getOpid() {
		return this.opid;
	}

	public void setOpid(Long opid) {
		this.opid = opid;
	}

	public Date getInputdate() {
		return this.inputdate;
	}

	public void setInputdate(Date inputdate) {
		this.inputdate = inputdate;
	}

	public Long getInputmanid() {
		return this.inputmanid;
	}

	public void setInputmanid(Long inputmanid) {
		this.inputmanid = inputmanid;
	}

	public Long getEntryid() {
		return this.entryid;
	}

	public void setEntryid(Long entryid) {
		this.entryid = entryid;
	}

	public OpDefine getOpDefine() {
    	return opDefine;
    }

	public void setOpDefine(OpDefine opDefine) {
		this.opDefine = opDefine;
	}

	public EmployeeOfPlat getInputMan() {
    	return inputMan;
    }

	public void setInputMan(EmployeeOfPlat inputMan) {
		this.inputMan = inputMan;
	}

	public int compareTo(Object o) {
		return 0;
	}

	/**
	 * Property paths exposed to the UI, including nested paths into opDefine and inputMan. Those
	 * nested values resolve only when the transient objects have been set on the instance.
	 */
	public String[] getAllProperties() {
		return new String[] { "opDefine.opid", "opDefine.opchname", "opDefine.openname", "opDefine.opcode",
					"inputdate", "inputMan.employeeId", "inputMan.employeeName","entryid","oplistid","warehid"};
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
