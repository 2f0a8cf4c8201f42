/*
 * JPA entity for a named parameter value tied to a role's operation within a subsystem, with its
 * initial value, its description, and the table form and view it applies to. The key seqid is
 * drawn from a database sequence, and the entity also inherits the processInstanceId and wf_status
 * columns from EOTEntity. Equality still follows EOTEntity.equals, which compares eot_tmpid, not
 * seqid.
 */
package com.meldavan.platform.base;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * 角色操作参数设定
 * 
 * 
 */
@Entity
@Table(name = "EOT_SUBSYSTEM_ROLE_OP_PARAMS")
public class EOTSubsystemRoleOpParam extends EOTEntity {


    @Id
    @GeneratedValue(strategy = GenerationType.AUTO, generator = "seq")
    @SequenceGenerator(name = "seq", sequenceName = "EOT_ROLE_OP_PARAMS_SEQ")
    private Long seqid;
    //子系统id
    private Long subsystemid;
    //角色id
    private Long roleid;
    //操作id
    private Long opid;
    //角色操作id
    private Long roleopid;

    private String tableFormId; // 表格句柄id
    private String viewId; //对应的代码ID
    private String paramName; // 参数名
    private String value; // 参数值
    private String initValue; // 初始参数值
    private String description; // 参数描述说明
    private String paramsname_zh_cn;

    public EOTSubsystemRoleOpParam(){
    	super();
    }
    
    /**
     * Leaves subsystemid, roleid, opid, roleopid, tableFormId and viewId null; seqid is assigned
     * by the generator on persist.
     */
    public EOTSubsystemRoleOpParam( String paramName, String value, String initValue, String description)
    {
        super();
        this.paramName = paramName;
        this.value = value;
        this.initValue = initValue;
        this.description = description;
    }

    public String getParamName() {
        return paramName;
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }

    public String getValue() {
    	if ( this.paramName != null && this.paramName.equals("wf_view") ){
	    	if ( this.value == null || this.value.length() <= 0 ){
	    	}
    	}
        return value;
    }

    public Long getSubsystemid() {
    	return subsystemid;
    }
    
    public void setSubsystemid(Long subsystemid) {
    	this.subsystemid = subsystemid;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getInitValue() {
        return initValue;
    }

    public void setInitValue(String initValue) {
        this.initValue = initValue;
    }

    /**
     * Overrides EOTEntity.getDescription, which returns an empty string, with the stored
     * description.
     */
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getViewId() {
        return viewId;
    }

    public void setViewId(String viewId) {
        this.viewId = viewId;
    }

    public String getTableFormId() {
        return tableFormId;
    }

    public void setTableFormId(String tableFormId) {
        this.tableFormId = tableFormId;
    }
    
    public Long getSeqid() {
    	return seqid;
    }

    public void setSeqid(Long seqid) {
    	this.seqid = seqid;
    }

    public Long getRoleid() {
    	return roleid;
    }

    public void setRoleid(Long roleid) {
    	this.roleid = roleid;
    }

    public Long getOpid() {
    	return opid;
    }

    public void setOpid(Long opid) {
    	this.opid = opid;
    }

    public Long getRoleopid() {
    	return roleopid;
    }

    public void setRoleopid(Long roleopid) {
    	this.roleopid = roleopid;
    }

	public String getParamsname_zh_cn() {
		return paramsname_zh_cn;
	}

	public void setParamsname_zh_cn(String paramsname_zh_cn) {
		this.paramsname_zh_cn = paramsname_zh_cn;
	}


    /**
     * Returns 0 for any pair, so a stable sort such as Collections.sort leaves these entities in
     * their existing order.
     */
    @Override
    public int compareTo(Object o)
    {
        return 0;
    }

}
