package com.meldavan.platform.base;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * 角色操作参数设定（按角色操作保存的参数值）
 * 
 * 
 */
@Entity
@Table(name = "EOT_ROLE_OP_PARAMS")
public class EOTRoleOpParam extends EOTEntity {

    private static final long serialVersionUID = 1L;


    @Id
    @GeneratedValue(strategy = GenerationType.AUTO, generator = "EOT_ROLE_OP_PARAMS_SEQ")
    @SequenceGenerator(name = "EOT_ROLE_OP_PARAMS_SEQ", sequenceName = "EOT_ROLE_OP_PARAMS_SEQ")
    private Long seqid;
    //角色id
    private Long roleid;
    //操作id
    private Long opid;
    //角色操作id
    private Long roleopid;

    private String tableFormId; // 表格句柄id
    private String paramName; // 参数名
    private String value; // 参数值
    private String initValue; // 初始参数值
    private String description; // 参数描述说明
    private String paramsname_zh_cn;

    public EOTRoleOpParam(){
    	super();
    }
    
    public EOTRoleOpParam( String paramName, String value, String initValue, String description)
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
        return value;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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


    @Override
    public int compareTo(Object o)
    {
        return 0;
    }

}
