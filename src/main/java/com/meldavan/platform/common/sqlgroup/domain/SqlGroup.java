/*
 * JPA entity for the EOT_SQL_GROUP table: one named group of SQL items, with a use status and a
 * memo. Its key comes from a database sequence. The property-name arrays give the framework the
 * fields to show or bind, including processinstanceid and wf_status, which this class does not
 * declare. getChildsID names "sqlItem", the form id under which SqlGroupTableForm attaches the
 * item table. SqlItem rows point back to a group through their groupid column.
 */
package com.meldavan.platform.common.sqlgroup.domain;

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

@Entity
@Table(name = "EOT_SQL_GROUP")
public class SqlGroup extends EOTEntity {
	private static final long serialVersionUID = 1L;
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "EOT_SQL_GROUP_seq")
	@SequenceGenerator(name = "EOT_SQL_GROUP_seq", sequenceName = "EOT_SQL_GROUP_seq")
	private Long groupid;

	public Long getGroupid() {
		return groupid;
	}

	public void setGroupid(Long groupid) {
		this.groupid = groupid;
	}

	public SqlGroup() {
	}

	/**
	 * Leaves every field unset, groupid included, and only marks the entity status as
	 * EOTConstant.EOTSTATUS_NULL.
	 */
	public SqlGroup(EOTDefObj eotDefObj) {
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
	 * 组名
	 */
	@Column(name = "GROUPNAME")
	private String groupname;

	public void setGroupname(String groupname) {
		this.groupname = groupname;

	}

	public String getGroupname() {
		return this.groupname;

	}

	/**
	 * "sqlItem" matches the form id that SqlGroupTableForm.createChildForm passes to
	 * SqlItemTableForm, so the two names must change together.
	 */
	public String[] getChildsID() {
		return new String[] { "sqlItem" };
	}

	/**
	 * Treats every argument as equal to this group.
	 */
	public int compareTo(Object o) {
		return 0;
	}

	public String[] getAllProperties() {
		return new String[] { "processinstanceid", "wf_status", "usestatus",
				"memo", "groupname", "groupid" };
	}

	/**
	 * Same as getAllProperties, except that groupid is replaced by the dotted workGroup.groupid,
	 * workGroup.groupname and workGroup.groupno paths.
	 */
	public String[] getllPropertiesNew() {
		return new String[] { "processinstanceid", "wf_status", "usestatus",
				"memo", "groupname", "workGroup.groupid",
				"workGroup.groupname","workGroup.groupno" };
	}

	public String getDescription() {
		return null;
	}
}
