/*
 * Maps table EOT_OP_HELP as a JPA entity in the platform's EOTEntity hierarchy. It has a
 * sequence-generated helpid and plain column fields exposed through getters and setters. It also
 * tells the base class its property names through getAllProperties, a shorter nine-name list
 * through getllPropertiesNew, and its child identifier "opHelpDtl" through getChildsID. The lists
 * hold field names as strings, so renaming or adding a field means changing them as well.
 */
package com.meldavan.platform.common.ophelp.domain;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.richclient.EOTDefObj;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/*****************************************************************
 * <ol>
 * <li>标题: 企业运营管理平台->平台服务->帮助文档</li>
 * <li>说明: OpHelp实体类</li>
 * </ol>
 *****************************************************************
 */
@Entity
@Table(name = "EOT_OP_HELP")
public class OpHelp extends EOTEntity {
	private static final long serialVersionUID = 1L;

	/**
	 * helpid is drawn from the database sequence EOT_OP_HELP_seq when the instance is saved, and
	 * stays null before that.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "EOT_OP_HELP_seq")
	@SequenceGenerator(name = "EOT_OP_HELP_seq", sequenceName = "EOT_OP_HELP_seq")
	private Long helpid;

	public Long getHelpid() {
		return this.helpid;
	}

	public void setHelpid(Long helpid) {
		this.helpid = helpid;
	}

	public OpHelp() {
		super();
	}

	/**
	 * The EOTDefObj argument is ignored; the only effect beyond the default constructor is setting
	 * eotstatus to EOTSTATUS_NULL.
	 */
	public OpHelp(EOTDefObj eotDefObj) {
		super();
		this.setEotstatus(EOTConstant.EOTSTATUS_NULL);
	}

	/**
	 * 操作编号
	 */
	@Column(name = "OPID")
	private String opid;

	public void setOpid(String opid) {
		this.opid = opid;
	}

	public String getOpid() {
		return this.opid;
	}

	/*
	 * 操作名称
	 */
	@Column(name = "OPNAME")
	private String opname;

	/**
	 * 类别
	 */
	@Column(name = "TYPE")
	private Long type;

	public void setType(Long type) {
		this.type = type;
	}

	public Long getType() {
		return this.type;
	}

	/**
	 * 存各种东东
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
	 * 录入时间
	 */
	@Column(name = "CREDATE")
	private Date credate;

	public void setCredate(Date credate) {
		this.credate = credate;
	}

	public Date getCredate() {
		return this.credate;
	}

	/**
	 * 录入人
	 */
	@Column(name = "INPUTMAN")
	private String inputman;

	public void setInputman(String inputman) {
		this.inputman = inputman;
	}

	public String getInputman() {
		return this.inputman;
	}

	/**
	 * 是否使用
	 */
	@Column(name = "USESTATUS")
	private Long usestatus;

	/**
	 * Overrides the base class setter, but stores into this class's own mapped usestatus field.
	 */
	@Override
	public void setUsestatus(Long usestatus) {
		this.usestatus = usestatus;
	}

	public Long getUsestatus() {
		return this.usestatus;
	}

	/**
	 * 实体表主键
	 */
	@Column(name = "PK")
	private String pk;

	public void setPk(String pk) {
		this.pk = pk;
	}

	public String getPk() {
		return this.pk;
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
	 * 存放操作名称
	 */
	public String getOpname() {
		return opname;
	}

	public void setOpname(String opname) {
		this.opname = opname;
	}

	@Override
	public String[] getChildsID() {
		// Names a single child, which links an OpHelp to its detail records. OpHelpDtl returns an
		// empty array, so the chain ends there.
		return new String[] { "opHelpDtl" };
	}

	/*
	 * 用以确定帮助信息来源
	 */
	@Column(name = "comefrom")
	private Long comefrom;

	public Long getComefrom() {
		return comefrom;
	}

	public void setComefrom(Long comefrom) {
		this.comefrom = comefrom;
	}

	@Column
	private String title;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	@Column
	private String keyword;

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	@Column
	private String curvalue;

	public String getCurvalue() {
		return curvalue;
	}

	public void setCurvalue(String curvalue) {
		this.curvalue = curvalue;
	}

	@Column
	private String defultvalue;

	public String getDefultvalue() {
		return defultvalue;
	}

	public void setDefultvalue(String defultvalue) {
		this.defultvalue = defultvalue;
	}

	@Column
	private Long authorizetype;

	public Long getAuthorizetype() {
		return authorizetype;
	}
	public void setAuthorizetype(Long authorizetype) {
		this.authorizetype = authorizetype;
	}


	@Override
	public String[] getAllProperties() {
		// Sixteen names, one for each persistent field including the key; a new column field needs
		// its name added here.
		return new String[] { "opid", "type",
				"memo", "credate", "inputman",
				"usestatus", "pk", "attachment",
				"helpid", "opname", "comefrom",
				"title", "keyword", "curvalue", "defultvalue", "authorizetype"
				 };

	}

	public String[] getllPropertiesNew() {
		// Holds only the first nine properties and leaves out opname, comefrom, title, keyword,
		// curvalue, defultvalue and authorizetype. The same nine, in the same order, are what
		// OpHelpQuery offers as criteria.
		return new String[] { "opid", "type",
				 "memo", "credate", "inputman",
				"usestatus", "pk", "attachment"
				, "helpid"};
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
		// Every comparison reports equality, so a stable sort keeps OpHelp records in their input
		// order.
		return 0;
	}
}
