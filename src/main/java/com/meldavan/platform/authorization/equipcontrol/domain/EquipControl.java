/*
 * JPA entity for table EOT_EQUIP_CONTROL, holding an equipment's entry id, creation date, usage
 * status, type and name. It extends EquipAbstractJob, so each row object can also be started and
 * stopped as a job. Its getCacheName override gives the inherited start()/stop() an
 * application-context key, so they no longer throw. getAllProperties lists the six persisted field
 * names.
 */
package com.meldavan.platform.authorization.equipcontrol.domain;

import com.meldavan.platform.authorization.equipcontrol.job.imp.EquipAbstractJob;
import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.richclient.EOTDefObj;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name = "EOT_EQUIP_CONTROL")
public class EquipControl extends EquipAbstractJob {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Redeclares the id with its own sequence. Because the base field is private, the getter and
	 * setter are overridden so that inherited code calling getEquipid(), such as the job map keys
	 * in start()/stop(), sees this value.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "EOT_EQUIP_CONTROL_seq")
	@SequenceGenerator(name = "EOT_EQUIP_CONTROL_seq", sequenceName = "EOT_EQUIP_CONTROL_seq")
	private Long equipid;

	@Override
	public Long getEquipid() {
		return equipid;
	}

	@Override
	public void setEquipid(Long equipid) {
		this.equipid = equipid;
	}

	@Column(name = "ENTRYID")
	private Long entryid;

	@Column(name = "CREDATE")
	private Date credate;

	@Column(name = "USESTATUS")
	private Long usestatus;

	/**
	 * 设备类型
	 */
	@Column(name = "EQUIPTYPE")
	private String equiptype;

	/**
	 * 设备名称
	 */
	@Column(name = "EQUIPNAME")
	private String equipname;
	
	/**
	 * No-argument constructor, which JPA requires to create instances when loading rows.
	 */
	public EquipControl() {
	}

	/**
	 * 构造函数
	 */
	public EquipControl(EOTDefObj eotDefObj) {
		this.setEotstatus(EOTConstant.EOTSTATUS_NULL);
	}

	public Long getEntryid() {
		return entryid;
	}

	public void setEntryid(Long entryid) {
		this.entryid = entryid;
	}

	public Date getCredate() {
		return credate;
	}

	public void setCredate(Date credate) {
		this.credate = credate;
	}

	public Long getUsestatus() {
		return usestatus;
	}

	@Override
	public void setUsestatus(Long usestatus) {
		this.usestatus = usestatus;
	}

	/**
	 * 设备类型
	 */
	public String getEquiptype() {
		return equiptype;
	}

	/**
	 * 设备类型
	 */
	public void setEquiptype(String equiptype) {
		this.equiptype = equiptype;
	}

	/**
	 * 设备名称
	 */
	public String getEquipname() {
		return equipname;
	}

	/**
	 * 设备名称
	 */
	public void setEquipname(String equipname) {
		this.equipname = equipname;
	}

	@Override
	public int compareTo(Object o) {
		return 0;
	}

	/**
	 * 类的返回属性
	 * 
	 * @return String[]
	 */
	@Override
	public String[] getAllProperties() {
		// The names match this class's field names, including equipid, which is declared here
		// rather than in the base class.
		return new String[] { "entryid", "credate", "usestatus", "equiptype",
				"equipname", "equipid" };
	}

	public String getDescription() {
		return null;
	}
	
	/**
	 * The inherited start() and stop() read the running-job map under "ClientJob" and the thread
	 * map under "ClientJobThread".
	 */
	@Override
	public String getCacheName() {
		return "ClientJob";
	}

}
