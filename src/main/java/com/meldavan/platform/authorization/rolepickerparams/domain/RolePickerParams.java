/*
 * Persists one row of eot_role_picker_params, keyed by a sequence-generated seqid. Each row holds
 * a wheres text, a picker name and class, an operation id, a role id and a form id. Each column
 * has a plain getter and setter pair, while the transient opDefine is carried alongside but never
 * stored. The EOTEntity overrides report no children and no description, return a fixed property
 * list, and make every instance compare as equal.
 */
package com.meldavan.platform.authorization.rolepickerparams.domain;

import com.meldavan.platform.authorization.opdefine.domain.OpDefine;
import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.richclient.EOTDefObj;

import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Transient;

@Entity
@Table(name = "eot_role_picker_params")
public class RolePickerParams extends EOTEntity {
	private static final long serialVersionUID = 1L;

	/**
	 * seqid is drawn from the eot_role_picker_params_seq sequence when the row is persisted.
	 */
	@Id
	@GeneratedValue(strategy=GenerationType.AUTO, generator="eot_role_picker_params_seq")
	@SequenceGenerator(name="eot_role_picker_params_seq", sequenceName="eot_role_picker_params_seq")
	private Long seqid;
	public void setSeqid(Long seqid) {
		this.seqid = seqid;
	}

	public Long getSeqid() {
		return seqid;
	}

	public RolePickerParams() {
	}
	
	/**
	 * The passed EOTDefObj is not used; only the status is set, to EOTSTATUS_NULL, and every
	 * column stays null.
	 */
	public RolePickerParams(EOTDefObj eotDefObj) {
		this.setEotstatus(EOTConstant.EOTSTATUS_NULL);
	}

	@Column(name = "WHERES")
	private String wheres;

	public void setWheres(String wheres) {
		this.wheres = wheres;
	}

	public String getWheres() {
		return this.wheres;
	}

	@Column(name = "PICKERNAME")
	private String pickername;

	public void setPickername(String pickername) {
		this.pickername = pickername;
	}

	public String getPickername() {
		return this.pickername;
	}

	@Column(name = "PICKERCLASS")
	private String pickerclass;

	public void setPickerclass(String pickerclass) {
		this.pickerclass = pickerclass;
	}

	public String getPickerclass() {
		return this.pickerclass;
	}

	@Column(name = "OPID")
	private Long opid;

	public void setOpid(Long opid) {
		this.opid = opid;
	}

	public Long getOpid() {
		return this.opid;
	}

	@Column(name = "ROLEID")
	private Long roleid;

	public void setRoleid(Long roleid) {
		this.roleid = roleid;
	}

	public Long getRoleid() {
		return this.roleid;
	}

	@Column(name = "formid")
	private String formid;

	public String getFormid() {
		return formid;
	}

	public void setFormid(String formid) {
		this.formid = formid;
	}

	/**
	 * No child data exists for this entity: this lookup yields null and getChildsID returns an
	 * empty array.
	 */
	@Override
	public List<EOTEntity> getChildDataByFormId(String childFormId) {
		return null;
	}

	@Override
	public String[] getChildsID() {
		return new String[]{};
	}

	/**
	 * Always 0, so every pair of instances compares as equal.
	 */
	@Override
	public int compareTo(Object o) {
		return 0;
	}

	/**
	 * Both property lists name the same six fields in the same order, so a new column has to be
	 * added to both.
	 */
	@Override
	public String[] getAllProperties() {
		return new String[]{"wheres","pickername","pickerclass","opid","roleid","seqid"};
	}
	public String[] getllPropertiesNew() {
		return new String[]{"wheres","pickername","pickerclass","opid","roleid","seqid"};
	}

	@Override
	public String getDescription() {
		return null;
	}

	@Transient
	private OpDefine opDefine;

	public OpDefine getOpDefine() {
		return opDefine;
	}

	public void setOpDefine(OpDefine opDefine) {
		this.opDefine = opDefine;
	}

}
