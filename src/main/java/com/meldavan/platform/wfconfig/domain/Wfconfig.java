/*
 * Maps one workflow-definition row of table EOT_WF_DEF as a JPA entity. The row holds a process
 * name and title, the business table and its key column, and the form and operation ids the
 * definition attaches to, plus a status, a memo and who recorded it and when. Detail rows in
 * WfconfigDtl point back by holding this wfid as a plain Long, so the link is by value and no JPA
 * relationship loads them. The class declares one child form, wfconfigDtl, and its property lists
 * for EOTEntity.
 */
package com.meldavan.platform.wfconfig.domain;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.richclient.EOTDefObj;

import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * 工作流定义 实体类
 */
@Entity
@Table(name = "EOT_WF_DEF")
public class Wfconfig extends EOTEntity {

	private static final long serialVersionUID = 1L;

	
	/**
	 * The key is drawn from database sequence EOT_WF_DEF_seq when the entity is persisted, so a
	 * new instance can leave wfid null.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "EOT_WF_DEF_seq")
	@SequenceGenerator(name = "EOT_WF_DEF_seq", sequenceName = "EOT_WF_DEF_seq")
	private Long wfid;
	public Long getWfid() {
		return wfid;
	}
	public void setWfid(Long wfid) {
		this.wfid = wfid;
	}
	
	//流程名称
	@Column(name = "NAME")
	private String name;

	
	//表名
	@Column(name = "TABLENAME")
	private String tablename;

	
	//表主键
	@Column(name = "PKNAME")
	private String pkname;

	
	//业务页面ID
	@Column(name = "TABLEFORMID")
	private Long tableformid;

	
	//操作编码
	@Column(name = "OPID")
	private Long opid;

	
	//流程标题
	@Column(name = "WFNAME")
	private String wfname;

	
	//关联状态
	@Column(name = "USESTATUS")
	private Long usestatus;

	
	//说明
	@Column(name = "MEMO")
	private String memo;

	
	//备案人
	@Column(name = "INPUTMANID")
	private Long inputmanid;

	
	//备案时间
	@Column(name = "CREDATE")
	private Date credate;

	
	

	public Wfconfig() {
		super();
	}
	/**
	 * 以定义对象构造，初始状态置为空
	 * @param eotDefObj
	 */
	public Wfconfig(EOTDefObj eotDefObj) {
		// Runs the no-arg constructor first, then marks eotstatus as EOTConstant.EOTSTATUS_NULL;
		// the no-arg constructor leaves eotstatus as EOTEntity sets it.
		this();
		this.setEotstatus(EOTConstant.EOTSTATUS_NULL);
	}

	
	public void setName(String name) {
		this.name = name;
	}

	
	public String getName() {
		return this.name;
	}
	
	
	public void setTablename(String tablename) {
		this.tablename = tablename;
	}

	
	public String getTablename() {
		return this.tablename;
	}
	
	
	public void setPkname(String pkname) {
		this.pkname = pkname;
	}

	
	public String getPkname() {
		return this.pkname;
	}
	
	
	public void setTableformid(Long tableformid) {
		this.tableformid = tableformid;
	}

	
	public Long getTableformid() {
		return this.tableformid;
	}
	
	
	public void setOpid(Long opid) {
		this.opid = opid;
	}

	
	public Long getOpid() {
		return this.opid;
	}
	
	
	public void setWfname(String wfname) {
		this.wfname = wfname;
	}

	
	public String getWfname() {
		return this.wfname;
	}
	
	
	/**
	 * Overrides the EOTEntity setter so the value lands in this class's own usestatus field, which
	 * is mapped to the USESTATUS column.
	 */
	@Override
	public void setUsestatus(Long usestatus) {
		this.usestatus = usestatus;
	}

	
	public Long getUsestatus() {
		return this.usestatus;
	}
	
	
	public void setMemo(String memo) {
		this.memo = memo;
	}

	
	public String getMemo() {
		return this.memo;
	}
	
	
	public void setInputmanid(Long inputmanid) {
		this.inputmanid = inputmanid;
	}

	
	public Long getInputmanid() {
		return this.inputmanid;
	}
	
	
	public void setCredate(Date credate) {
		this.credate = credate;
	}

	
	public Date getCredate() {
		return this.credate;
	}
	
	
	
	/**
	 * Matches only the literal "wfconfigDtl", the same id announced by getChildsID, so the two
	 * strings must change together; any other id, including null, gives null.
	 */
	@Override
	public List<EOTEntity> getChildDataByFormId(String childFormId) {
		if ("wfconfigDtl".equals(childFormId)) {
			List<EOTEntity> wfconfigDtl = getWfconfigDtls();
			return wfconfigDtl;
		}
		
		return null;
	}

	private List getWfconfigDtls() {
		return null;
	}

	public String getDescription() {
		return null;
	}
	
	public String[] getChildsID() {
		return new String[] { "wfconfigDtl", };
	}


	public int compareTo(Object o) {
		return 0;
	}

	
	/**
	 * Lists the ten mapped columns plus the key wfid, each spelled as its getter and setter name.
	 */
	public String[] getAllProperties() {
		return new String[] { "name", "tablename", "pkname", "tableformid", "opid", "wfname", "usestatus", "memo", "inputmanid","credate","wfid"};

	}

	/**
	 * Differs from getAllProperties by dropping inputmanid and adding eotstatus,
	 * processinstanceid, wf_status and two dotted inputMan paths, none of which is a field
	 * declared in this class.
	 */
	public String[] getllPropertiesNew() {
		return new String[] {  "name", "tablename", "pkname", "tableformid", "opid", "wfname", "usestatus", "memo", "eotstatus", "processinstanceid", "wf_status", "inputMan.employeeId", "inputMan.employeeName","credate","wfid"};

	}

	
}
