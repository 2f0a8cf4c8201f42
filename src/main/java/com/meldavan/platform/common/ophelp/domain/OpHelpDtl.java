/*
 * Maps table eot_op_help_dtl as a JPA entity for detail rows. Each row carries an attachment, a
 * display order, text, the main row's key in pk and its own dtlpk. It is a leaf in the entity
 * tree: it reports no child identifiers and no child data for any form. Its two property-name
 * lists must follow the field names.
 */
package com.meldavan.platform.common.ophelp.domain;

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

/*****************************************************************
 * <ol>
 * <li>标题: 企业运营管理平台->平台服务->帮助信息from表</li>
 * <li>说明: OpHelpDtl实体类</li>
 * </ol>
 *****************************************************************
 */
@Entity
@Table(name = "eot_op_help_dtl")
public class OpHelpDtl extends EOTEntity {
	private static final long serialVersionUID = 1L;

	/**
	 * helpdtlid comes from eot_op_help_dtl_seq when the row is saved.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "eot_op_help_dtl_seq")
	@SequenceGenerator(name = "eot_op_help_dtl_seq", sequenceName = "eot_op_help_dtl_seq")
	private Long helpdtlid;

	public Long getHelpdtlid() {
		return this.helpdtlid;
	}

	public void setHelpdtlid(Long helpdtlid) {
		this.helpdtlid = helpdtlid;
	}

	public OpHelpDtl() {
		super();
	}

	/**
	 * Ignores its argument and only marks eotstatus as EOTSTATUS_NULL.
	 */
	public OpHelpDtl(EOTDefObj eotDefObj) {
		super();
		this.setEotstatus(EOTConstant.EOTSTATUS_NULL);
	}

	/**
	 * 附件
	 */
	@Column(name = "ATTACHMENT")
	private String attachment;

	public void setAttachment(String attachment) {
		this.attachment = attachment;
	}

	public String getAttachment() {
		return this.attachment;
	}

	/**
	 * 显示顺序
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
	 * 帮助信息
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
	 * 主表主键
	 */
	@Column(name = "PK")
	private String pk;

	public void setPk(String pk) {
		this.pk = pk;
	}

	public String getPk() {
		return this.pk;
	}

	@Column(name = "dtlpk")
	private String dtlpk;

	public String getDtlpk() {
		return dtlpk;
	}

	public void setDtlpk(String dtlpk) {
		this.dtlpk = dtlpk;
	}

	@Override
	public List<EOTEntity> getChildDataByFormId(String formId) {
		// Returns null for every formId rather than an empty list, so callers must check for null.
		return null;
	}

	@Override
	public String[] getChildsID() {
		return new String[] {}; // this 下面肯定没有子对象了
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

		// Includes dtlpk. getllPropertiesNew below returns the same names without it, matching
		// OpHelpDtlQuery, which has no dtlpk criterion.
		return new String[] { "attachment", "orderno",
				"memo", "pk","helpdtlid","dtlpk"
				 };
	}

	public String[] getllPropertiesNew() {

		return new String[] { "attachment", "orderno",
				"memo", "pk","helpdtlid" };
	}

}
