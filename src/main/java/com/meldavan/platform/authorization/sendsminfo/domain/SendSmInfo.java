/*
 * Maps one row of the EOT_SENDMESSAGE_INFO table as a JPA entity: message text, target phone
 * number, batch and sales ids, status counters, and creation and success dates. The plain column
 * fields are read and written through getters and setters. Both EmployeeOfPlat fields are marked
 * @Transient, so persistence neither stores nor loads them. getAllProperties exposes the property
 * names as a string array, including dotted paths into those employee references.
 */
package com.meldavan.platform.authorization.sendsminfo.domain;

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
@Table(name = "EOT_SENDMESSAGE_INFO")
public class SendSmInfo extends EOTEntity {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.AUTO,
	generator = "EOT_SENDMESSAGE_INFO_seq")
	@SequenceGenerator(name = "EOT_SENDMESSAGE_INFO_seq", sequenceName = "EOT_SENDMESSAGE_INFO_seq")
	private Long seqid;

	@Column(name = "MEMO")
	private String memo;

	@Column(name = "SALESID")
	private Long salesid;

	@Column(name = "BATCHNO")
	private Long batchno;
	
	@Column(name = "MESSAGE")
	private String message;

	@Column(name = "PHONENUMBER")
	private String phonenumber;

	@Column(name = "BUSITYPE")
	private Long busitype;

	@Column(name = "USESTATUS")
	private Long usestatus;

	@Column(name = "DEALCOUNT")
	private Long dealcount;

	@Column(name = "SUCCESSFLAG")
	private Long successflag;

	@Column(name = "SUCCESSDATE")
	private Date successdate;

	/**
	 * Only this field carries the INPUTMANID column, because the inputMan reference below is
	 * transient.
	 */
	@Column(name = "INPUTMANID")
	private Long inputmanid;

	@Transient
	@ManyToOne
	@Fetch( value = FetchMode.JOIN )
	@JoinColumn(name = "INPUTMANID", referencedColumnName = "employeeId")
	private EmployeeOfPlat inputMan;

	@Column(name = "CREDATE")
	private Date credate;

	@Column(name = "SALERID")
	private Long salerid;

	/**
	 * Transient like inputMan, so salerid alone holds the stored id and this reference is filled
	 * by setSaler, not by a load.
	 */
	@Transient
	@ManyToOne
	@Fetch( value = FetchMode.JOIN )
	@JoinColumn(name = "salerid", referencedColumnName = "employeeid")
	private EmployeeOfPlat saler;

	@Column(name = "subsystemid")
	private Long subsystemid;

	public Long getSeqid() {
		return seqid;
	}

	public void setSeqid(Long seqid) {
		this.seqid = seqid;
	}

	public SendSmInfo() {

	}

	/**
	 * Sets only the status to EOTSTATUS_NULL and ignores its argument; every column field, seqid
	 * included, is left null for the caller to fill.
	 */
	public SendSmInfo(EOTDefObj eotDefObj) {
		
		this.setEotstatus(EOTConstant.EOTSTATUS_NULL);
		
	}

	public String getPhonenumber() {
		return phonenumber;
	}

	public void setPhonenumber(String phonenumber) {
		this.phonenumber = phonenumber;
	}

	public Long getBusitype() {
		return busitype;
	}

	public void setBusitype(Long busitype) {
		this.busitype = busitype;
	}

	public Long getUsestatus() {
		return usestatus;
	}

	/**
	 * Overrides the EOTEntity setter so the value is kept in this entity's USESTATUS field.
	 */
	@Override
	public void setUsestatus(Long usestatus) {
		this.usestatus = usestatus;
	}

	public Long getDealcount() {
		return dealcount;
	}

	public void setDealcount(Long dealcount) {
		this.dealcount = dealcount;
	}

	public Date getSuccessdate() {
		return successdate;
	}

	public void setSuccessdate(Date successdate) {
		this.successdate = successdate;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Long getSalesid() {
		return salesid;
	}

	public void setSalesid(Long salesid) {
		this.salesid = salesid;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public Long getSuccessflag() {
		return successflag;
	}

	public void setSuccessflag(Long successflag) {
		this.successflag = successflag;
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

	public Long getSalerid() {
		return salerid;
	}

	public void setSalerid(Long salerid) {
		this.salerid = salerid;
	}

	public EmployeeOfPlat getSaler() {
		return saler;
	}

	public void setSaler(EmployeeOfPlat saler) {
		this.saler = saler;
	}

	public Long getSubsystemid() {
		return subsystemid;
	}

	public void setSubsystemid(Long subsystemid) {
		this.subsystemid = subsystemid;
	}

	public int compareTo(Object o) {
		return 0;
	}

	/**
	 * Lists bean property names, using dotted paths such as saler.employeeName to reach into the
	 * employee references. Those paths have values only when inputMan and saler were set by hand,
	 * since neither is loaded from the table. A new column field stays out of this list until its
	 * name is added.
	 */
	public String[] getAllProperties() {
		return new String[] { "memo", "salesid", "message", "successflag", "inputMan.employeeId", "inputMan.employeeName","credate", "saler.employeeName", "saler.employeeId","seqid","phonenumber","busitype","successdate","usestatus","dealcount","subsystemid","batchno"};
	}

	public String getDescription() {
		return null;

	}

	public Long getBatchno() {
		return batchno;
	}

	public void setBatchno(Long batchno) {
		this.batchno = batchno;
	}
}
