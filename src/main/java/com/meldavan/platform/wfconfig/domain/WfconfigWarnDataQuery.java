/*
 * Carries search criteria for WfconfigWarnData rows, one HighQuery per column, typed as the entity
 * types them. That is Long for warnid and wfid and String for the rest, including business_key_
 * and id_. Each criterion starts non-null, so an untouched query object already holds a HighQuery
 * for every column.
 */
package com.meldavan.platform.wfconfig.domain;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.query.domain.HighQuery;

/**
 * 工作流挂载表 查询条件实体类
 */
public class WfconfigWarnDataQuery extends EOTEntity {

	private static final long serialVersionUID = 1L;


    /**
     * Typed Long, matching the sequence-generated warnid key.
     */
    private HighQuery warnid=new HighQuery(Long.class);
    
    public void setWarnid(HighQuery warnid) {
    	this.warnid = warnid;
    }
    public HighQuery getWarnid() {
    	return this.warnid;
    }
	
	//name
	private HighQuery name_ = new HighQuery(String.class);

	
	public void setName_(HighQuery name_) {
		this.name_ = name_;
	}
	public HighQuery getName_() {
		return this.name_;
	}
	
	//id
	private HighQuery id_ = new HighQuery(String.class);

	
	public void setId_(HighQuery id_) {
		this.id_ = id_;
	}
	public HighQuery getId_() {
		return this.id_;
	}
	
	//表名
	private HighQuery tablename = new HighQuery(String.class);

	
	public void setTablename(HighQuery tablename) {
		this.tablename = tablename;
	}
	public HighQuery getTablename() {
		return this.tablename;
	}
	
	//业务表id
	private HighQuery business_key_ = new HighQuery(String.class);

	
	public void setBusiness_key_(HighQuery business_key_) {
		this.business_key_ = business_key_;
	}
	public HighQuery getBusiness_key_() {
		return this.business_key_;
	}
	
	//表主键名称
	private HighQuery pkname = new HighQuery(String.class);

	
	public void setPkname(HighQuery pkname) {
		this.pkname = pkname;
	}
	public HighQuery getPkname() {
		return this.pkname;
	}
	
	//流程id
	private HighQuery wfid = new HighQuery(Long.class);

	
	public void setWfid(HighQuery wfid) {
		this.wfid = wfid;
	}
	public HighQuery getWfid() {
		return this.wfid;
	}
	
	
	
	public int compareTo(Object o) {
		return 0;
	}

	/**
	 * Same seven names in the same order as WfconfigWarnData.getAllProperties; unlike the other
	 * query classes, this list adds no eotstatus or workflow-status entries.
	 */
	public String[] getAllProperties() {
		return new String[] { "name_", "id_", "tablename", "business_key_", "pkname", "wfid", "warnid" };
	}

	public String getDescription() {
		return null;
	}
	
}
