package com.meldavan.platform.common.logisticsman.domain;

import com.meldavan.platform.base.EOTEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * 物流收/发件人员：姓名、操作码、所属单位（简称、名称、操作码、单位id）、地址、电话与留言
 */
@Entity
@Table(name = "EOT_LOGISTICS_MAN")
public class LogisticsMan extends EOTEntity {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "EOT_LOGISTICS_MAN_seq")
	@SequenceGenerator(name = "EOT_LOGISTICS_MAN_seq", sequenceName = "EOT_LOGISTICS_MAN_seq")
	private Long manid;

	@Column(name = "MANNAME")
	private String manname;

	@Column(name = "MANOPCODE")
	private String manopcode;

	@Column(name = "COMPANYSHORTNAME")
	private String companyshortname;

	@Column(name = "COMPANYNAME")
	private String companyname;

	@Column(name = "COMPANYOPCODE")
	private String companyopcode;

	@Column(name = "ADDRESS")
	private String address;

	@Column(name = "COMPANYID")
	private Long companyid;

	@Column(name = "TELEPHONE")
	private String telephone;

	@Column(name = "MOBILEPHONE")
	private String mobilephone;

	@Column(name = "MESSAGE")
	private String message;

	@Column(name = "USESTATUS")
	private Long usestatus;

	public Long getManid() {
		return manid;
	}

	public void setManid(Long manid) {
		this.manid = manid;
	}

	public String getManname() {
		return manname;
	}

	public void setManname(String manname) {
		this.manname = manname;
	}

	public String getManopcode() {
		return manopcode;
	}

	public void setManopcode(String manopcode) {
		this.manopcode = manopcode;
	}

	public String getCompanyshortname() {
		return companyshortname;
	}

	public void setCompanyshortname(String companyshortname) {
		this.companyshortname = companyshortname;
	}

	public String getCompanyname() {
		return companyname;
	}

	public void setCompanyname(String companyname) {
		this.companyname = companyname;
	}

	public String getCompanyopcode() {
		return companyopcode;
	}

	public void setCompanyopcode(String companyopcode) {
		this.companyopcode = companyopcode;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public Long getCompanyid() {
		return companyid;
	}

	public void setCompanyid(Long companyid) {
		this.companyid = companyid;
	}

	public String getTelephone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public String getMobilephone() {
		return mobilephone;
	}

	public void setMobilephone(String mobilephone) {
		this.mobilephone = mobilephone;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public Long getUsestatus() {
		return usestatus;
	}

	@Override
	public void setUsestatus(Long usestatus) {
		this.usestatus = usestatus;
	}

	@Override
	public String[] getAllProperties() {
		return new String[] { "manid", "manname", "manopcode", "companyshortname", "companyname", "companyopcode", "address", "companyid", "telephone", "mobilephone", "message", "usestatus" };
	}

	@Override
	public int compareTo(Object o) {
		return 0;
	}

}
