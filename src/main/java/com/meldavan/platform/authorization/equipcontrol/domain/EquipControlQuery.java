/*
 * Search criteria matching the EquipControl columns. Each field is a HighQuery built with the Java
 * type of its column (Long for ids and status, String for name and type, Date for creation date),
 * so typed conditions can be formed per column. getAllProperties names the same six fields as the
 * entity, in a different order.
 */
package com.meldavan.platform.authorization.equipcontrol.domain;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.query.domain.HighQuery;

import java.util.Date;

public class EquipControlQuery extends EOTEntity {

	private static final long serialVersionUID = 1L;
    /**
	 * 设备ID
	 */
	private HighQuery equipid = new HighQuery(Long.class);
	/**
	 * 设备名称
	 */
	private HighQuery equipname = new HighQuery(String.class);
	/**
	 * 设备类型
	 */
	private HighQuery equiptype = new HighQuery(String.class);
	/**
	 * 启用状态
	 */
	private HighQuery usestatus = new HighQuery(Long.class);
	/**
	 * 注册日期
	 */
	private HighQuery credate = new HighQuery(Date.class);
	
	/**
	 * Typed Long to match the entity's ENTRYID column.
	 */
	private HighQuery entryid = new HighQuery(Long.class);


	/**
	 * 设备ID
	 */
	public HighQuery getEquipid() {
		return equipid;
	}

	/**
	 * 设备ID
	 */
	public void setEquipid(HighQuery equipid) {
		this.equipid = equipid;
	}

	/**
	 * 设备名称
	 */
	public HighQuery getEquipname() {
		return equipname;
	}

	/**
	 * 设备名称
	 */
	public void setEquipname(HighQuery equipname) {
		this.equipname = equipname;
	}

	/**
	 * 设备类型
	 */
	public HighQuery getEquiptype() {
		return equiptype;
	}

	/**
	 * 设备类型
	 */
	public void setEquiptype(HighQuery equiptype) {
		this.equiptype = equiptype;
	}

	/**
	 * 启用状态
	 */
	public HighQuery getUsestatus() {
		return usestatus;
	}

	/**
	 * 启用状态
	 */
	public void setUsestatus(HighQuery usestatus) {
		this.usestatus = usestatus;
	}

	/**
	 * 注册日期
	 */
	public HighQuery getCredate() {
		return credate;
	}

	/**
	 * 注册日期
	 */
	public void setCredate(HighQuery credate) {
		this.credate = credate;
	}

	public HighQuery getEntryid() {
		return entryid;
	}

	public void setEntryid(HighQuery entryid) {
		this.entryid = entryid;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	/**
	 * 默认排序方式
	 */
	public int compareTo(Object o) {
		return 0;
	}

	/**
	 * 查询属性
	 */
	public String[] getAllProperties() {
		// The order differs from EquipControl.getAllProperties; anything that depends on property
		// position must use this class's order.
		return new String[] { "equipname", "equiptype", "usestatus",
				"credate", "entryid", "equipid" };
	}

	public String getDescription() {
		return null;
	}
}
