/*
 * Maps one row of COLLECT_FIELD_DOC, a configuration header whose functionid is the value detail
 * rows hold in their docid column, as the join in CollectDealDataService.dealData shows. It
 * exposes its detail rows to the form layer under the single child id "collectFieldDtl";
 * getChildDataByFormId and getChildsID must name that same id for the pairing to work.
 */
package com.meldavan.platform.collect.field.domain;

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
@Table(name = "COLLECT_FIELD_DOC")
public class CollectFieldDoc extends EOTEntity {
	private static final long serialVersionUID = 1L;
	/**
	 * Key values come from the database sequence COLLECT_FIELD_DOC_seq when the row is saved.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "COLLECT_FIELD_DOC_seq")
	@SequenceGenerator(name = "COLLECT_FIELD_DOC_seq", sequenceName = "COLLECT_FIELD_DOC_seq")
	private Long functionid;

	public void setFunctionid(Long functionid) {
		this.functionid = functionid;
	}

	public Long getFunctionid() {
		return functionid;
	}

	@Column(name = "FUNCTIONNAME")
	private String functionname;

	@Column(name = "SCHEDULED")
	private String scheduled;

	public CollectFieldDoc() {
	}

	public CollectFieldDoc(EOTDefObj eotDefObj) {
		this.setEotstatus(EOTConstant.EOTSTATUS_NULL);
	}

	public void setFunctionname(String functionname) {
		this.functionname = functionname;
	}

	public String getFunctionname() {
		return functionname;
	}

	public void setScheduled(String scheduled) {
		this.scheduled = scheduled;
	}

	public String getScheduled() {
		return scheduled;
	}

	@Transient
	@OneToMany(mappedBy = "collectFieldDoc", fetch = FetchType.LAZY)
	private List<CollectFieldDtl> collectFieldDtls = new ArrayList<CollectFieldDtl>();

	public List<CollectFieldDtl> getCollectFieldDtls() {
		return collectFieldDtls;
	}

	public void setCollectFieldDtls(List<CollectFieldDtl> collectFieldDtls) {
		this.collectFieldDtls = collectFieldDtls;
	}

	@Override
	public List<EOTEntity> getChildDataByFormId(String formID) {
		// Any other form id, null included, gets null; the cast hands back the same list object,
		// not a copy, so changes through it change collectFieldDtls.
		if ("collectFieldDtl".equals(formID)) {
			List<EOTEntity> details = (List<EOTEntity>) (List) getCollectFieldDtls();
			return details;
		}
		return null;
	}

	public String[] getChildsID() {
		return (new String[] { "collectFieldDtl" });
	}

	/**
	 * Every pair compares as equal.
	 */
	public int compareTo(Object o) {
		return 0;
	}

	public String[] getAllProperties() {
		return new String[] { "functionname", "scheduled", "functionid" };
	}

	public String[] getllPropertiesNew() {
		return new String[] { "functionname", "scheduled", "functionid" };
	}

	public String getDescription() {
		return null;
	}
}
