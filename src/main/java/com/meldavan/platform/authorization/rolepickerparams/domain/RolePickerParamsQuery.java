/*
 * Holds the search criteria for RolePickerParams, with one HighQuery for each entity column except
 * formid. Each HighQuery is created eagerly, so a getter never returns null unless a setter has
 * replaced it. getAllProperties lists the criteria in the same order as the entity. Like the
 * entity, every instance compares as equal and there is no description.
 */
package com.meldavan.platform.authorization.rolepickerparams.domain;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.query.domain.HighQuery;

public class RolePickerParamsQuery extends EOTEntity {
	private static final long serialVersionUID = 1L;

	/**
	 * The class passed to each HighQuery matches the entity column type: Long for seqid, opid and
	 * roleid, and String for the text columns.
	 */
	private HighQuery seqid=new HighQuery(Long.class);

	public void setSeqid(HighQuery seqid) {
		this.seqid = seqid;
	}

	public HighQuery getSeqid() {
		return seqid;
	}

	private HighQuery wheres=new HighQuery(String.class);

	public void setWheres(HighQuery wheres) {
		this.wheres = wheres;
	}

	public HighQuery getWheres() {
		return this.wheres;
	}

	private HighQuery pickername=new HighQuery(String.class);

	public void setPickername(HighQuery pickername) {
		this.pickername = pickername;
	}

	public HighQuery getPickername() {
		return this.pickername;
	}

	private HighQuery pickerclass=new HighQuery(String.class);

	public void setPickerclass(HighQuery pickerclass) {
		this.pickerclass = pickerclass;
	}

	public HighQuery getPickerclass() {
		return this.pickerclass;
	}

	private HighQuery opid=new HighQuery(Long.class);

	public void setOpid(HighQuery opid) {
		this.opid = opid;
	}

	public HighQuery getOpid() {
		return this.opid;
	}

	private HighQuery roleid=new HighQuery(Long.class);

	public void setRoleid(HighQuery roleid) {
		this.roleid = roleid;
	}

	public HighQuery getRoleid() {
		return this.roleid;
	}

	@Override
	public int compareTo(Object o) {
		return 0;
	}

	@Override
	public String[] getAllProperties() {
		return new String[]{"wheres","pickername","pickerclass","opid","roleid","seqid"};
	}

	@Override
	public String getDescription() {
		return null;
	}

}
