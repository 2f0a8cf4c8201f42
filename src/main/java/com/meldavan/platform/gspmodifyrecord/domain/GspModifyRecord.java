/*
 * Maps one row of GSP_MODIFY_RECORD: a change entry naming a table, a primary key name and value,
 * and a column name and type, with the old and new value kept as plain text and in comb, picker
 * and date variants, plus an input employee id, a creation date and the subsystem and company ids.
 * Plain getters and setters carry all state, and the id comes from a database sequence. Two fixed
 * property-name lists give the field sets exposed to callers, including nested paths through the
 * transient inputMan. The base-class hooks report no children, no description and a constant
 * comparison.
 */
package com.meldavan.platform.gspmodifyrecord.domain;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.orgstructure.employee.domain.EmployeeOfPlat;
import com.meldavan.platform.richclient.EOTDefObj;

import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;

/**
 * @description:实体类生成代码器GspModifyRecord
 */
@Entity
@Table(name = "GSP_MODIFY_RECORD")
public class GspModifyRecord extends EOTEntity {

	private static final long serialVersionUID = 1L;

    /**
     * Drawn from the GSP_MODIFY_RECORD_seq sequence under the AUTO strategy; it is null on a new
     * instance unless set, and getEOTId returns it.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO, generator = "GSP_MODIFY_RECORD_seq")
    @SequenceGenerator(name = "GSP_MODIFY_RECORD_seq", sequenceName = "GSP_MODIFY_RECORD_seq")
    private Long recordid;
    @Column(name = "MEMO")
    private String memo;
    @Column(name = "USESTATUS")
    private Long usestatus;
    @Column(name = "INPUTMANID")
    private Long inputmanid;
    @Column(name = "CREDATE")
    private java.util.Date credate;
    @Column(name = "CONTENT")
    private String content;
    /**
     * Old and new values come in parallel pairs: plain text here and in OLDVALUE, then comb,
     * picker and date variants below, each pair in its own two columns.
     */
    @Column(name = "NEWVALUE")
    private String newvalue;
    @Column(name = "OLDVALUE")
    private String oldvalue;
    @Column(name = "COLTYPE")
    private Long coltype;
    @Column(name = "COLNAME")
    private String colname;
    /**
     * PKNAME and PKVALUE locate the changed row within TABLENAME; the value is a Long, so only
     * numeric keys can be recorded.
     */
    @Column(name = "PKVALUE")
    private Long pkvalue;
    @Column(name = "PKNAME")
    private String pkname;
    @Column(name = "TABLENAME")
    private String tablename;
    @Column(name = "RECORDTYPE")
    private String recordtype;
    @Column(name = "OLDCOMBVALUE")
    private String oldcombvalue;
    @Column(name = "NEWCOMBVALUE")
    private String newcombvalue;
    @Column(name = "OLDPICKERVALUE")
    private String oldpickervalue;
    @Column(name = "NEWPICKERVALUE")
    private String newpickervalue;
    @Column(name = "OLDDATEVALUE")
    private java.util.Date olddatevalue;
    @Column(name = "NEWDATEVALUE")
    private java.util.Date newdatevalue;
    /**
     * No column name is given here or on companyid, so the default mapping derives it from the
     * field name.
     */
    @Column
    private Long subsystemid;
    @Column
    private Long companyid;

    public Long getRecordid() {
        return recordid;
    }

    public void setRecordid(Long recordid) {
        this.recordid = recordid;
    }

    public GspModifyRecord() {
    }

    /**
     * The EOTDefObj argument is not consulted; this constructor only sets the eot status to
     * EOTConstant.EOTSTATUS_NULL, which the no-argument constructor does not do.
     */
    public GspModifyRecord(EOTDefObj eotDefObj) {
        this.setEotstatus(EOTConstant.EOTSTATUS_NULL);
    }

    public String getOldcombvalue() {
        return oldcombvalue;
    }

    public void setOldcombvalue(String oldcombvalue) {
        this.oldcombvalue = oldcombvalue;
    }

    public String getNewcombvalue() {
        return newcombvalue;
    }

    public void setNewcombvalue(String newcombvalue) {
        this.newcombvalue = newcombvalue;
    }

    public String getOldpickervalue() {
        return oldpickervalue;
    }

    public void setOldpickervalue(String oldpickervalue) {
        this.oldpickervalue = oldpickervalue;
    }

    public String getNewpickervalue() {
        return newpickervalue;
    }

    public void setNewpickervalue(String newpickervalue) {
        this.newpickervalue = newpickervalue;
    }

    public java.util.Date getOlddatevalue() {
        return olddatevalue;
    }

    public void setOlddatevalue(java.util.Date olddatevalue) {
        this.olddatevalue = olddatevalue;
    }

    public java.util.Date getNewdatevalue() {
        return newdatevalue;
    }

    public void setNewdatevalue(java.util.Date newdatevalue) {
        this.newdatevalue = newdatevalue;
    }

    /**
     * Being transient, this employee is neither stored nor loaded by the persistence layer despite
     * the ManyToOne mapping; inputmanid is the persisted column, and this object is present only
     * when a caller sets it.
     */
    @Transient
    @ManyToOne
    @Fetch(FetchMode.JOIN)
    private EmployeeOfPlat inputMan;

    public EmployeeOfPlat getInputMan() {
        return this.inputMan;
    }

    public void setInputMan(EmployeeOfPlat inputMan) {
        this.inputMan = inputMan;
    }


    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getMemo() {
        return memo;
    }

    /**
     * Overrides the base-class setter so the value is written to this entity's own mapped
     * USESTATUS field.
     */
    @Override
    public void setUsestatus(Long usestatus) {
        this.usestatus = usestatus;
    }

    public Long getUsestatus() {
        return usestatus;
    }

    public void setInputmanid(Long inputmanid) {
        this.inputmanid = inputmanid;
    }

    public Long getInputmanid() {
        return inputmanid;
    }

    public void setCredate(java.util.Date credate) {
        this.credate = credate;
    }

    public java.util.Date getCredate() {
        return credate;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setNewvalue(String newvalue) {
        this.newvalue = newvalue;
    }

    public String getNewvalue() {
        return newvalue;
    }

    public void setOldvalue(String oldvalue) {
        this.oldvalue = oldvalue;
    }

    public String getOldvalue() {
        return oldvalue;
    }

    public void setColtype(Long coltype) {
        this.coltype = coltype;
    }

    public Long getColtype() {
        return coltype;
    }

    public void setColname(String colname) {
        this.colname = colname;
    }

    public String getColname() {
        return colname;
    }

    public void setPkvalue(Long pkvalue) {
        this.pkvalue = pkvalue;
    }

    public Long getPkvalue() {
        return pkvalue;
    }

    public void setPkname(String pkname) {
        this.pkname = pkname;
    }

    public String getPkname() {
        return pkname;
    }

    public void setTablename(String tablename) {
        this.tablename = tablename;
    }

    public String getTablename() {
        return tablename;
    }

    public void setRecordtype(String recordtype) {
        this.recordtype = recordtype;
    }

    public String getRecordtype() {
        return recordtype;
    }

    public Long getSubsystemid() {
        return subsystemid;
    }

    public void setSubsystemid(Long subsystemid) {
        this.subsystemid = subsystemid;
    }

    public Long getCompanyid() {
        return companyid;
    }

    public void setCompanyid(Long companyid) {
        this.companyid = companyid;
    }

    /**
     * 返回该表单所有字段的名称
     *
     * @return 表单字段名称
     */
    @Override
    public String[] getAllProperties() {
        // Lists 22 names: every mapped field except subsystemid and companyid, plus the nested
        // paths inputMan.employeeId and inputMan.employeeName, which only resolve when inputMan
        // has been set.
        return new String[]{"memo", "usestatus", "inputmanid",
                "credate", "content", "newvalue",
                "oldvalue", "coltype", "colname",
                "pkvalue", "pkname", "tablename",
                "recordtype", "recordid", "inputMan.employeeId",
                "inputMan.employeeName" , "oldcombvalue", "newcombvalue", "oldpickervalue", "newpickervalue", "olddatevalue" ,"newdatevalue"};
    }

    public String[] getllPropertiesNew() {
        // A second set of 17 names: it adds subsystemid and companyid, and drops inputmanid and
        // all comb, picker and date value pairs, keeping the employee reached through inputMan
        // instead.
        return new String[]{"memo", "usestatus", "inputMan.employeeId",
                "inputMan.employeeName", "credate", "content", "newvalue",
                "oldvalue", "coltype", "colname", "pkvalue",
                "pkname", "tablename", "recordtype",
                "recordid", "subsystemid", "companyid"};
    }

    /**
     * 返回该表单所包含的子表单列表
     *
     * @param formid 需要获取的子表单的列表
     * @return 子表单列表
     */
    @Override
    public List<EOTEntity> getChildDataByFormId(String formid) {
        // Returns null for every formid, so callers must handle null rather than an empty list.
        return null;

    }

    /**
     * 返回该表单所包含的列表的formid
     *
     * @return 列表formid列表
     */
    @Override
    public String[] getChildsID() {
        // An empty array, consistent with getChildDataByFormId never returning children.
        return new String[]{};
    }

    /**
     * 返回该对象的描述
     *
     * @return 对象描述
     */
    @Override
    public String getDescription() {

        // No description is produced; callers receive null.
        return null;
    }

    @Override
    public Long getEOTId() {
        // Returns the sequence-generated recordid, so it is null until the id is assigned.
        return this.getRecordid();
    }

    @Override
    public int compareTo(Object o) {
        // Every pair compares equal, so a stable sort keeps records in their incoming order.
        return 0;
    }

}
