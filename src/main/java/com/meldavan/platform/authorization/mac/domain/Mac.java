/*
 * JPA entity for one row of the eot_mac table, holding the mac string, a memo, request and
 * approval dates, the status codes appstatus and usestatus, and the requester's ID and name. Its
 * seqid comes from the eot_mac_seq sequence. getAllProperties exposes the property paths the
 * EOTEntity base works with, including nested paths through approveMan.
 */
package com.meldavan.platform.authorization.mac.domain;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.orgstructure.employee.domain.EmployeeOfPlat;

import java.util.Date;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;

/**
 * Mac 数据库对象
 */
@Entity
@Table(name="eot_mac")
public class Mac extends EOTEntity{
	private static final long serialVersionUID = 1L;
	/**
	 * GenerationType.AUTO with a named generator lets the provider draw ids from eot_mac_seq.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "eot_mac_seq")
	@SequenceGenerator(name = "eot_mac_seq", sequenceName = "eot_mac_seq")
	private Long seqid;
	
	@Column(name="REQDATE")
	private Date reqdate;
	
	@Column(name="APPROVEDATE")
	private Date approvedate;
	
	@Column(name="MAC")
	private String mac;
	
	@Column(name="MEMO")
	private String memo;
	
	@Column(name="APPSTATUS")
	private Long appstatus;

	@Column(name="REQMANID")
	private Long reqmanid;
	
	@Column(name="REQMANNAME")
	private String reqmanname;
	
	@Column(name="USESTATUS")
	private Long usestatus;
	
	@Transient
	@ManyToOne(cascade=CascadeType.REFRESH,optional=true)
	@Fetch(FetchMode.JOIN)
	private EmployeeOfPlat approveMan;
	
	@Deprecated
	public EmployeeOfPlat getApproveMan() {
		return approveMan;
	}
	@Deprecated
	public void setApproveMan(EmployeeOfPlat approveMan) {
		this.approveMan = approveMan;
	}
	public Long getSeqid() {
		return seqid;
	}

	public void setSeqid(Long seqid) {
		this.seqid = seqid;
	}

	public Date getReqdate() {
		return reqdate;
	}

	public void setReqdate(Date reqdate) {
		this.reqdate = reqdate;
	}

	public Date getApprovedate() {
		return approvedate;
	}

	public void setApprovedate(Date approvedate) {
		this.approvedate = approvedate;
	}

	public String getMac() {
		return mac;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Long getAppstatus() {
		return appstatus;
	}

	public void setAppstatus(Long appstatus) {
		this.appstatus = appstatus;
	}

	public Long getReqmanid() {
		return reqmanid;
	}

	public void setReqmanid(Long reqmanid) {
		this.reqmanid = reqmanid;
	}

	public String getReqmanname() {
		return reqmanname;
	}

	public void setReqmanname(String reqmanname) {
		this.reqmanname = reqmanname;
	}

	public Long getUsestatus() {
		return usestatus;
	}

	/**
	 * Overrides a setter declared on EOTEntity, so base-class code can set the usage status.
	 */
	@Override
	public void setUsestatus(Long usestatus) {
		this.usestatus = usestatus;
	}

	/**
	 * Every pair compares as equal, so a stable sort leaves Mac objects in their existing order.
	 */
	@Override
	public int compareTo(Object o) {
		return 0;
	}

	@Override
	public String[] getAllProperties() {
		// Paths may reach into approveMan; appmanid does not appear in the list.
		return new String[]{
				"reqdate",
				"approvedate",
				"mac",
				"memo",
				"appstatus",
				"reqmanid",
				"reqmanname",
				"usestatus",
				"seqid",
				"approveMan.employeeId",
				"approveMan.employeeName"
		};
	}

	@Override
	public String getDescription() {
		return null;
	}
	/**
	 * With no column name given, JPA maps this field to a column named after it, appmanid.
	 */
	@Column
	private Long appmanid;
	public void setAppmanid(Long appmanid) {
		this.appmanid = appmanid;
	}
	public Long getAppmanid() {
		return appmanid;
	}
}
