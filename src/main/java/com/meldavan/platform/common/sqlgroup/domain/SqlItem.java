/*
 * JPA entity for the eot_sql_item table: one SQL statement with its where text, order number, memo
 * and use status. It belongs to a group through a plain Long GROUPID column, not a mapped
 * relation. SqlItemTableForm names groupid as the column that ties its rows to the master
 * SqlGroup. getChildsID and getChildDataByFormId report no child tables, so an item is a leaf in
 * the master–detail tree. The key is drawn from the eot_sql_item_seq sequence.
 */
package com.meldavan.platform.common.sqlgroup.domain;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.richclient.EOTDefObj;

import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name = "eot_sql_item")
public class SqlItem extends EOTEntity {
	private static final long serialVersionUID = 1L;
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "eot_sql_item_seq")
	@SequenceGenerator(name = "eot_sql_item_seq", sequenceName = "eot_sql_item_seq")
	private Long sqlitemid;

	public Long getSqlitemid() {
		return sqlitemid;
	}

	public void setSqlitemid(Long sqlitemid) {
		this.sqlitemid = sqlitemid;
	}

	public SqlItem() {
	}

	/**
	 * Only sets the entity status to EOTConstant.EOTSTATUS_NULL; all columns stay null.
	 */
	public SqlItem(EOTDefObj eotDefObj) {
		setEotstatus(EOTConstant.EOTSTATUS_NULL);
	}

	/**
	 * 使用状态
	 */
	@Column(name = "USESTATUS")
	private Long usestatus;

	@Override
	public void setUsestatus(Long usestatus) {
		this.usestatus = usestatus;

	}

	public Long getUsestatus() {
		return this.usestatus;

	}

	/**
	 * 备注
	 */
	@Column(name = "MEMO")
	private String memo;

	public void setMemo(String memo) {
		this.memo = memo;

	}

	public String getMemo() {
		return this.memo;

	}

	/**
	 * 排序号
	 */
	@Column(name = "ORDERNO")
	private Long orderno;

	public void setOrderno(Long orderno) {
		this.orderno = orderno;

	}

	public Long getOrderno() {
		return this.orderno;

	}

	/**
	 * where条件
	 */
	@Column(name = "WHERES")
	private String wheres;

	public void setWheres(String wheres) {
		this.wheres = wheres;

	}

	public String getWheres() {
		return this.wheres;

	}

	/**
	 * SQL语句
	 */
	@Column(name = "SQL")
	private String sql;

	public void setSql(String sql) {
		this.sql = sql;

	}

	public String getSql() {
		return this.sql;

	}

	/**
	 * 所属SQL组
	 */
	@Column(name = "GROUPID")
	private Long groupid;

	/**
	 * Holds the owning SqlGroup's groupid as a bare number. No foreign-key mapping is declared
	 * here, so the link exists only through the value written.
	 */
	public void setGroupid(Long groupid) {
		this.groupid = groupid;

	}

	public Long getGroupid() {
		return this.groupid;

	}

	/**
	 * Returns null for every form id, which matches the empty array from getChildsID below.
	 */
	@Override
	public List<EOTEntity> getChildDataByFormId(String childFormId) {
		return null;

	}

	public String[] getChildsID() {
		return new String[] {};
	}

	public int compareTo(Object o) {
		return 0;
	}

	/**
	 * Same order as SqlItemQuery.getAllProperties; the key sqlitemid comes last.
	 */
	public String[] getAllProperties() {
		return new String[] { "processinstanceid", "wf_status", "usestatus",
				"memo", "orderno", "wheres", "sql", "groupid", "sqlitemid" };
	}

	/**
	 * Like getAllProperties, but groupid is swapped for the three workGroup dotted paths;
	 * sqlitemid still comes last.
	 */
	public String[] getllPropertiesNew() {
		return new String[] { "processinstanceid", "wf_status", "usestatus",
				"memo", "orderno", "wheres", "sql", "workGroup.groupid",
				"workGroup.groupname", "workGroup.groupno", "sqlitemid" };
	}

	public String getDescription() {
		return null;
	}
}
