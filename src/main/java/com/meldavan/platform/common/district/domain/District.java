/*
 * JPA entity for a pub_district row: a sequence-generated districtid plus columns for operation
 * code, name, memo and use status. It declares no equals or hashCode, so both come from its
 * superclasses.
 */
package com.meldavan.platform.common.district.domain;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.richclient.EOTDefObj;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@SuppressWarnings("serial")
@Entity
@Table(name = "pub_district")
public class District extends EOTEntity {
	private static final long serialVersionUID = 1L;
    @Id
	@GeneratedValue(strategy = GenerationType.AUTO,generator="pub_district_seq")
	@SequenceGenerator(name="pub_district_seq",sequenceName="pub_district_seq")
	private Long districtid;

	@Column(name = "DISTRICTOPCODE")
	private String districtopcode;

	@Column(name = "USESTATUS")
	private Long usestatus;

	@Column(name = "MEMO")
	private String memo;

	@Column(name = "DISTRICTNAME")
	private String districtname;
	
	public District() {
		super();
	}

	public Long getDistrictid() {
		return districtid;
	}

	public void setDistrictid(Long districtid) {
		this.districtid = districtid;
	}

	public String getDistrictopcode() {
		return districtopcode;
	}

	public void setDistrictopcode(String districtopcode) {
		this.districtopcode = districtopcode;
	}

	public Long getUsestatus() {
		return usestatus;
	}

	/**
	 * Overrides the EOTEntity setter so the value is stored in this class's USESTATUS field.
	 */
	@Override
	public void setUsestatus(Long usestatus) {
		this.usestatus = usestatus;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getDistrictname() {
		return districtname;
	}

	public void setDistrictname(String districtname) {
		this.districtname = districtname;
	}
	
	/**
	 * Sets the entity status to EOTSTATUS_NULL. The no-argument constructor leaves the status as
	 * EOTEntity sets it.
	 */
	public District(EOTDefObj eotDefObj) {
		setEotstatus(EOTConstant.EOTSTATUS_NULL);
	}
	
	public int compareTo(Object o) {
		return 0;
	}

	/**
	 * Property names of the district, given in this order: operation code, status, memo, name,
	 * then the id last.
	 */
	public String[] getAllProperties() {
		return new String[]{"districtopcode", "usestatus", "memo", "districtname", "districtid"};
	}

	public String getDescription() {
		return null;
	}
	
}
