/*
 * Holds search criteria for OpHelp records as one HighQuery per property. Each is built with the
 * Java type of the entity field: Long for helpid, type and usestatus, Date for credate, String for
 * the rest. Only the nine properties of OpHelp.getllPropertiesNew have criteria, so opname, title,
 * keyword and the later OpHelp fields cannot be searched through this class. It is a plain
 * EOTEntity, not a mapped table.
 */
package com.meldavan.platform.common.ophelp.domain;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.query.domain.HighQuery;

import java.util.Date;

/*****************************************************************
 * <ol>
 * <li>标题: 企业运营管理平台->平台服务->帮助文档</li>
 * <li>说明: OpHelp查询实体类</li>
 * </ol>
 *****************************************************************
 */
public class OpHelpQuery extends EOTEntity {
	private static final long serialVersionUID = 1L;

	/**
	 * Created eagerly like every criterion below, so getters return a non-null HighQuery unless a
	 * setter stored null.
	 */
	private HighQuery helpid = new HighQuery(Long.class);

	public void setHelpid(HighQuery helpid) {
		this.helpid = helpid;
	}

	public HighQuery getHelpid() {
		return this.helpid;
	}

	/**
	 * 操作编号
	 */
	private HighQuery opid = new HighQuery(String.class);

	public void setOpid(HighQuery opid) {
		this.opid = opid;
	}

	public HighQuery getOpid() {
		return this.opid;
	}

	/**
	 * 类别
	 */
	private HighQuery type = new HighQuery(Long.class);

	public void setType(HighQuery type) {
		this.type = type;
	}

	public HighQuery getType() {
		return this.type;
	}

	/**
	 * 存各种东东
	 */
	private HighQuery memo = new HighQuery(String.class);

	public void setMemo(HighQuery memo) {
		this.memo = memo;
	}

	public HighQuery getMemo() {
		return this.memo;
	}

	/**
	 * 录入时间
	 */
	private HighQuery credate = new HighQuery(Date.class);

	public void setCredate(HighQuery credate) {
		this.credate = credate;
	}

	public HighQuery getCredate() {
		return this.credate;
	}

	/**
	 * 录入人
	 */
	private HighQuery inputman = new HighQuery(String.class);

	public void setInputman(HighQuery inputman) {
		this.inputman = inputman;
	}

	public HighQuery getInputman() {
		return this.inputman;
	}

	/**
	 * 是否使用
	 */
	private HighQuery usestatus = new HighQuery(Long.class);

	public void setUsestatus(HighQuery usestatus) {
		this.usestatus = usestatus;
	}

	public HighQuery getUsestatus() {
		return this.usestatus;
	}

	/**
	 * 实体表主键
	 */
	private HighQuery pk = new HighQuery(String.class);

	public void setPk(HighQuery pk) {
		this.pk = pk;
	}

	public HighQuery getPk() {
		return this.pk;
	}

	/**
	 * 附件
	 */
	private HighQuery attachment = new HighQuery(String.class);

	public void setAttachment(HighQuery attachment) {
		this.attachment = attachment;
	}

	public HighQuery getAttachment() {
		return this.attachment;
	}


	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getDescription() {
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int compareTo(Object o) {
		return 0;
	}

	@Override
	public String[] getAllProperties() {
		// Lists the same nine names, in the same order, as OpHelp.getllPropertiesNew; each must
		// match a criterion getter in this class.
		return new String[] { "opid", "type",
				"memo", "credate", "inputman",
				"usestatus", "pk", "attachment"
				,"helpid"};
	}

}
