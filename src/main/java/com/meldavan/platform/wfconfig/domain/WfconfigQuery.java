/*
 * Carries search criteria for Wfconfig rows, one HighQuery per column of the definition table plus
 * the key. Each criterion is built with the Java type of the column it filters: Long for wfid,
 * tableformid, opid, usestatus and inputmanid, String for the names, table, key column and memo,
 * and Date for credate. Every field starts non-null. A setter swaps in a whole new HighQuery
 * rather than changing the current one.
 */
package com.meldavan.platform.wfconfig.domain;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.query.domain.HighQuery;

import java.util.Date;

/**
 * 工作流定义 查询条件实体类
 */
public class WfconfigQuery extends EOTEntity {

	private static final long serialVersionUID = 1L;


    /**
     * The key criterion is typed Long, matching the sequence-generated Wfconfig.wfid.
     */
    private HighQuery wfid=new HighQuery(Long.class);
    
    public void setWfid(HighQuery wfid) {
    	this.wfid = wfid;
    }
    public HighQuery getWfid() {
    	return this.wfid;
    }
	
	//流程名称
	private HighQuery name = new HighQuery(String.class);

	
	public void setName(HighQuery name) {
		this.name = name;
	}
	public HighQuery getName() {
		return this.name;
	}
	
	//表名
	private HighQuery tablename = new HighQuery(String.class);

	
	public void setTablename(HighQuery tablename) {
		this.tablename = tablename;
	}
	public HighQuery getTablename() {
		return this.tablename;
	}
	
	//表主键
	private HighQuery pkname = new HighQuery(String.class);

	
	public void setPkname(HighQuery pkname) {
		this.pkname = pkname;
	}
	public HighQuery getPkname() {
		return this.pkname;
	}
	
	//业务页面ID
	private HighQuery tableformid = new HighQuery(Long.class);

	
	public void setTableformid(HighQuery tableformid) {
		this.tableformid = tableformid;
	}
	public HighQuery getTableformid() {
		return this.tableformid;
	}
	
	//操作编码
	private HighQuery opid = new HighQuery(Long.class);

	
	public void setOpid(HighQuery opid) {
		this.opid = opid;
	}
	public HighQuery getOpid() {
		return this.opid;
	}
	
	//流程标题
	private HighQuery wfname = new HighQuery(String.class);

	
	public void setWfname(HighQuery wfname) {
		this.wfname = wfname;
	}
	public HighQuery getWfname() {
		return this.wfname;
	}
	
	//关联状态
	private HighQuery usestatus = new HighQuery(Long.class);

	
	public void setUsestatus(HighQuery usestatus) {
		this.usestatus = usestatus;
	}
	public HighQuery getUsestatus() {
		return this.usestatus;
	}
	
	//说明
	private HighQuery memo = new HighQuery(String.class);

	
	public void setMemo(HighQuery memo) {
		this.memo = memo;
	}
	public HighQuery getMemo() {
		return this.memo;
	}
	
	//备案人
	private HighQuery inputmanid = new HighQuery(Long.class);

	
	public void setInputmanid(HighQuery inputmanid) {
		this.inputmanid = inputmanid;
	}
	public HighQuery getInputmanid() {
		return this.inputmanid;
	}
	
	//备案时间
	private HighQuery credate = new HighQuery(Date.class);

	
	public void setCredate(HighQuery credate) {
		this.credate = credate;
	}
	public HighQuery getCredate() {
		return this.credate;
	}
	
	
	
	/**
	 * Returns 0 for any argument, so all query objects rank as equal.
	 */
	public int compareTo(Object o) {
		return 0;
	}

	/**
	 * Matches Wfconfig.getllPropertiesNew entry for entry, except that inputmanid stands where
	 * that list has the two dotted inputMan paths; eotstatus, processinstanceid and wf_status have
	 * no criterion field here.
	 */
	public String[] getAllProperties() {
		return new String[] { "name", "tablename", "pkname", "tableformid", "opid", "wfname", "usestatus", "memo", "eotstatus", "processinstanceid", "wf_status", "inputmanid", "credate", "wfid" };
	}

	public String getDescription() {
		return null;
	}
	
}
