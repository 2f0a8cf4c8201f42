/*
 * Holds one HighQuery criterion for each EotSysParamDtl column, each built with that column's Java
 * type (Long, String or Date), so a query form can collect filter values field by field.
 * EotSysParamDtlView passes a fresh instance to EotSysParamDtlQueryForm, which works through these
 * accessors. Every criterion is created when its field is initialized, so a getter returns null
 * only after a setter has been given null.
 */
package com.meldavan.platform.sysparam.domain;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.query.domain.HighQuery;

import java.util.Date;

public class EotSysParamDtlQuery extends EOTEntity {

	private static final long serialVersionUID = 1L;

	private HighQuery seqdtlid = new HighQuery(Long.class);

	public void setSeqdtlid(HighQuery seqdtlid) {
		this.seqdtlid = seqdtlid;
	}

	public HighQuery getSeqdtlid() {
		return this.seqdtlid;
	}
	private HighQuery seqid = new HighQuery(Long.class);

	public void setSeqid(HighQuery seqid) {
		this.seqid = seqid;
	}

	public HighQuery getSeqid() {
		return this.seqid;
	}
	private HighQuery function = new HighQuery(String.class);

	public void setFunction(HighQuery function) {
		this.function = function;
	}

	public HighQuery getFunction() {
		return this.function;
	}
	private HighQuery functionmemo = new HighQuery(String.class);

	public void setFunctionmemo(HighQuery functionmemo) {
		this.functionmemo = functionmemo;
	}

	public HighQuery getFunctionmemo() {
		return this.functionmemo;
	}
	private HighQuery inputmanid = new HighQuery(Long.class);

	public void setInputmanid(HighQuery inputmanid) {
		this.inputmanid = inputmanid;
	}

	public HighQuery getInputmanid() {
		return this.inputmanid;
	}
	private HighQuery credate = new HighQuery(Date.class);

	public void setCredate(HighQuery credate) {
		this.credate = credate;
	}

	public HighQuery getCredate() {
		return this.credate;
	}
	private HighQuery usestatus = new HighQuery(Long.class);

	public void setUsestatus(HighQuery usestatus) {
		this.usestatus = usestatus;
	}

	public HighQuery getUsestatus() {
		return this.usestatus;
	}

	public int compareTo(Object o) {
		return 0;
	}

	/**
	 * Gives the full detail property set, including eotstatus, wf_status and processinstanceid,
	 * which have no HighQuery field in this class.
	 */
	public String[] getAllProperties() {
		String[] propertyArray = new String[] { "seqid", "function",
				"functionmemo", "inputmanid", "credate", "usestatus",
				"eotstatus", "wf_status", "processinstanceid", "seqdtlid" };
		return propertyArray;
	}

	public String getDescription() {
		return null;
	}

}
