/*
 * Maps one row of table sys_ddl_dtl, a detail entry with ddlid, ddlname and usestatus that belongs
 * to a SysDdl header. The link to the header is held twice: once as the plain sysid column, and
 * once as a @Transient sysDdl object that JPA does not persist. SysDdlService fills in that object
 * before it saves a header.
 */
package com.meldavan.platform.common.sysddl.domain;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.richclient.EOTDefObj;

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

@Entity
@Table(name = "sys_ddl_dtl")
public class SysDdlDtl extends EOTEntity {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "sys_ddl_dtl_seq")
	@SequenceGenerator(name = "sys_ddl_dtl_seq", sequenceName = "sys_ddl_dtl_seq")
	private Long sysdtlid;

	public Long getSysdtlid() {
		return sysdtlid;
	}

	public void setSysdtlid(Long sysdtlid) {
		this.sysdtlid = sysdtlid;
	}

	public SysDdlDtl(EOTDefObj eotDefObj) {
		this.setEotstatus(EOTConstant.EOTSTATUS_NULL);
	}

	/**
	 * This field is never null after construction, because both the initializer and the
	 * no-argument constructor create an empty SysDdl. The path sysDdl.sysid can therefore be read
	 * without a null check, but it yields null until a real header is set.
	 */
	@Transient
	@ManyToOne(optional = false)
	@Fetch(value = FetchMode.JOIN)
	private SysDdl sysDdl = new SysDdl();

	@Column
	private Long sysid;

	@Deprecated
	public SysDdl getSysDdl() {
		return this.sysDdl;
	}

	@Deprecated
	public void setSysDdl(SysDdl sysDdl) {
		this.sysDdl = sysDdl;
	}

	public SysDdlDtl() {
		this.setSysDdl(new SysDdl());
	}

	@Column(name = "DDLID")
	private Long ddlid;

	public Long getDdlid() {
		return ddlid;
	}

	public void setDdlid(Long ddlid) {
		this.ddlid = ddlid;
	}

	@Column(name = "DDLNAME")
	private String ddlname;

	public String getDdlname() {
		return ddlname;
	}

	public void setDdlname(String ddlname) {
		this.ddlname = ddlname;
	}

	@Column(name = "usestatus")
	private Long usestatus;

	public Long getUsestatus() {
		return usestatus;
	}

	@Override
	public void setUsestatus(Long usestatus) {
		this.usestatus = usestatus;
	}

	@Override
	public int compareTo(Object o) {
		return 0;
	}

	@Override
	public String[] getAllProperties() {
		// The header link appears here as the nested path sysDdl.sysid, not as the local sysid
		// column.
		return new String[] { "ddlid", "ddlname", "sysDdl.sysid", "sysdtlid", "usestatus" };
	}

	@Override
	public String getDescription() {
		return null;
	}

	public void setSysid(Long sysid) {
		this.sysid = sysid;
	}

	public Long getSysid() {
		return sysid;
	}
}
