/*
 * Holds search criteria for OpHelpDtl records as one HighQuery per searchable property. Each is
 * created with the Java type of the matching entity field: Long for helpdtlid and orderno, String
 * for the text fields. It is a plain EOTEntity rather than a mapped table, and getAllProperties
 * names exactly its five criteria, omitting dtlpk.
 */
package com.meldavan.platform.common.ophelp.domain;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.query.domain.HighQuery;

/*****************************************************************
 * <ol>
 * <li>标题: 企业运营管理平台->平台服务->帮助信息from表</li>
 * <li>说明: OpHelpDtl查询实体类</li>
 * </ol>
 *****************************************************************
 */
public class OpHelpDtlQuery extends EOTEntity {
	private static final long serialVersionUID = 1L;

	/**
	 * Every criterion starts non-null, so a getter returns a usable HighQuery even if no setter
	 * was called; only passing null to a setter removes it.
	 */
	private HighQuery helpdtlid = new HighQuery(Long.class);

	public void setHelpdtlid(HighQuery helpdtlid) {
		this.helpdtlid = helpdtlid;
	}

	public HighQuery getHelpdtlid() {
		return this.helpdtlid;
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
	 * 显示顺序
	 */
	private HighQuery orderno = new HighQuery(Long.class);

	public void setOrderno(HighQuery orderno) {
		this.orderno = orderno;
	}

	public HighQuery getOrderno() {
		return this.orderno;
	}

	/**
	 * 帮助信息
	 */
	private HighQuery memo = new HighQuery(String.class);

	public void setMemo(HighQuery memo) {
		this.memo = memo;
	}

	public HighQuery getMemo() {
		return this.memo;
	}

	/**
	 * 主表主键
	 */
	private HighQuery pk = new HighQuery(String.class);

	public void setPk(HighQuery pk) {
		this.pk = pk;
	}

	public HighQuery getPk() {
		return this.pk;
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
		// Names must match the criterion getters, and a new criterion field needs its name added
		// here.
		return new String[] { "attachment", "orderno",
				"memo", "pk","helpdtlid"};
	}

}
