/*
 * Maps a row of EOT_WF_WARN_DATA, which ties a workflow definition to one business record. wfid
 * names the Wfconfig, tablename and pkname name the business table and its key column, and
 * business_key_ holds that record's key as a String. name_ and id_ are further String columns. The
 * row has no child forms, and both property lists name the same seven fields.
 */
package com.meldavan.platform.wfconfig.domain;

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

/**
 * 工作流挂载表 实体类
 */
@Entity
@Table(name = "EOT_WF_WARN_DATA")
public class WfconfigWarnData extends EOTEntity {

	private static final long serialVersionUID = 1L;


	/**
	 * warnid comes from sequence EOT_WF_WARN_DATA_seq on persist; the other ids in this row are
	 * plain column values with no generator.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "EOT_WF_WARN_DATA_seq")
	@SequenceGenerator(name = "EOT_WF_WARN_DATA_seq", sequenceName = "EOT_WF_WARN_DATA_seq")
	private Long warnid;
	public Long getWarnid() {
		return warnid;
	}
	public void setWarnid(Long warnid) {
		this.warnid = warnid;
	}

	//name
	@Column(name = "NAME_")
	private String name_;

	
	//id
	@Column(name = "ID_")
	private String id_;

	
	//表名
	@Column(name = "TABLENAME")
	private String tablename;

	
	//业务表id
	@Column(name = "BUSINESS_KEY_")
	private String business_key_;

	
	//表主键名称
	@Column(name = "PKNAME")
	private String pkname;

	
	//流程id
	@Column(name = "WFID")
	private Long wfid;

	
	

	public WfconfigWarnData() {
		super();
	}
	/**
	 * 以定义对象构造，初始状态置为空
	 * @param eotDefObj
	 */
	public WfconfigWarnData(EOTDefObj eotDefObj) {
		// Runs the no-arg constructor, then sets eotstatus to EOTConstant.EOTSTATUS_NULL.
		this();
		this.setEotstatus(EOTConstant.EOTSTATUS_NULL);
	}

	
	public void setName_(String name_) {
		this.name_ = name_;
	}

	
	public String getName_() {
		return this.name_;
	}
	
	
	public void setId_(String id_) {
		this.id_ = id_;
	}

	
	public String getId_() {
		return this.id_;
	}
	
	
	public void setTablename(String tablename) {
		this.tablename = tablename;
	}

	
	public String getTablename() {
		return this.tablename;
	}
	
	
	public void setBusiness_key_(String business_key_) {
		this.business_key_ = business_key_;
	}

	
	public String getBusiness_key_() {
		return this.business_key_;
	}
	
	
	public void setPkname(String pkname) {
		this.pkname = pkname;
	}

	
	public String getPkname() {
		return this.pkname;
	}
	
	
	public void setWfid(Long wfid) {
		this.wfid = wfid;
	}

	
	public Long getWfid() {
		return this.wfid;
	}
	
	
	
	/**
	 * There are no child forms, so any id gives null, in line with the empty getChildsID.
	 */
	@Override
	public List<EOTEntity> getChildDataByFormId(String childFormId) {
		return null;
	}

	public String getDescription() {
		return null;
	}
	
	public String[] getChildsID() {
		return new String[] { };
	}


	public int compareTo(Object o) {
		return 0;
	}

	
	public String[] getAllProperties() {
        return new String[] { "name_",  "id_", "tablename", "business_key_", "pkname", "wfid",  "warnid" };
	}

	/**
	 * Returns the same seven names as getAllProperties, but the two arrays are separate literals,
	 * so an edit to one does not reach the other.
	 */
	public String[] getllPropertiesNew() {
        return new String[] { "name_",  "id_", "tablename", "business_key_", "pkname", "wfid",  "warnid" };
	}

	
}
