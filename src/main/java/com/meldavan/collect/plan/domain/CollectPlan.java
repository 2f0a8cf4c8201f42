/*
 * JPA entity for one collect plan, mapped to the COLLECT_PLAN table. It stores a plan's name,
 * type, SQL, repeat type and the schedule fields sec, minute, hour, min, week and mon, along with
 * use status, user name and plan time. The key comes from a database sequence. The remaining
 * methods fill in the EOTEntity contract with fixed answers: no child tables, null description,
 * and a compareTo that treats all plans as equal. getAllProperties lists the property names,
 * including eotstatus, wf_status and processinstanceid, which are not declared in this class.
 */
package com.meldavan.collect.plan.domain;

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
 * CollectPlan 
 * 
 */
@Entity
@Table(name = "COLLECT_PLAN")
public class CollectPlan extends EOTEntity {

    private static final long serialVersionUID = 1L;
    
    /**
     * The key is drawn from the sequence COLLECT_PLAN_seq and assigned on save, so it is null on a
     * new, unsaved plan.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO, generator = "COLLECT_PLAN_seq")
    @SequenceGenerator(name = "COLLECT_PLAN_seq", sequenceName = "COLLECT_PLAN_seq")
    private Long seqid;

    @Column(name = "PLANNAME")
    private String planname;
    
    @Column(name = "PLANTYPE")
    private String plantype;
    
    @Column(name = "PLANSQL")
    private String plansql;
    
    @Column(name = "REPEATTYPE")
    private String repeattype;
    
    /** 秒 */
    @Column(name = "SEC")
    private Long sec;
    
    /** 分钟 */
    @Column(name = "MINUTE")
    private Long minute;
    
    /** 小时 */
    @Column(name = "HOUR")
    private Long hour;
    
    /**
     * A separate column from MINUTE. Both are mapped and can hold different values.
     */
    @Column(name = "MIN")
    private Long min;
    
    /** 周 */
    @Column(name = "WEEK")
    private Long week;
    
    /** 月 */
    @Column(name = "MON")
    private Long mon;
    
    /** 使用状态 */
    @Column(name = "USESTATUS")
    private Long usestatus;
    
    /** 用户名称 */
    @Column(name = "USERNAME")
    private String username;
    
    /** 计划的时间 */
    @Column(name = "PLANTIME")
    private String plantime;
    
    
    
    
  
    /*********************
     * 管理字段的getter、setter方法
     *********************/
    public Long getSeqid() {
        return seqid;
    }

    public void setSeqid(Long seqid) {
        this.seqid = seqid;
    }
    /**
     * JPA needs this no-argument constructor to instantiate rows loaded from the table.
     */
    public CollectPlan() {

    }
    /**
     * After super(), this sets eotstatus to EOTConstant.EOTSTATUS_NULL. No field is read from the
     * eotDefObj argument.
     */
    public CollectPlan(EOTDefObj eotDefObj) {
        super();
        setEotstatus(EOTConstant.EOTSTATUS_NULL);
    }

    public void setPlanname(String planname) {
        this.planname = planname;
    }

    public String getPlanname() {
        return planname;
    }
    public void setPlantype(String plantype) {
        this.plantype = plantype;
    }

    public String getPlantype() {
        return plantype;
    }
    public void setPlansql(String plansql) {
        this.plansql = plansql;
    }

    public String getPlansql() {
        return plansql;
    }
    public void setRepeattype(String repeattype) {
        this.repeattype = repeattype;
    }

    public String getRepeattype() {
        return repeattype;
    }
    public void setSec(Long sec) {
        this.sec = sec;
    }

    public Long getSec() {
        return sec;
    }
    public void setMinute(Long minute) {
        this.minute = minute;
    }

    public Long getMinute() {
        return minute;
    }
    public void setHour(Long hour) {
        this.hour = hour;
    }

    public Long getHour() {
        return hour;
    }
    public void setMin(Long min) {
        this.min = min;
    }

    public Long getMin() {
        return min;
    }
    public void setWeek(Long week) {
        this.week = week;
    }

    public Long getWeek() {
        return week;
    }
    public void setMon(Long mon) {
        this.mon = mon;
    }

    public Long getMon() {
        return mon;
    }
    /**
     * Overrides the inherited setter so the value is stored in this class's mapped USESTATUS
     * field.
     */
    @Override
    public void setUsestatus(Long usestatus) {
        this.usestatus = usestatus;
    }

    public Long getUsestatus() {
        return usestatus;
    }
    public void setUsername(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }
    public void setPlantime(String plantime) {
        this.plantime = plantime;
    }

    public String getPlantime() {
        return plantime;
    }

    /*********************
     * 获取子表数据的公共方法
     *********************/
    @Override
    public List<EOTEntity> getChildDataByFormId(String childFormId) {
        return null;
    }

    /**
     * 子表id
     */
    public String[] getChildsID() {
        return new String[0];
    }

    /**
     * Always 0, so every two plans compare as equal and sorting leaves them in their input order.
     */
    public int compareTo(Object object) {
        return 0;
    }

    /**
     * Names the inherited eotstatus, wf_status and processinstanceid along with this class's
     * fields. Keep this list in step with getllPropertiesNew, which returns the same names.
     */
    public String[] getAllProperties() {
        return new String[] { "planname", "plantype", "plansql", "repeattype",
                "sec", "minute", "hour", "min", "week", "mon", "usestatus",
                "eotstatus", "wf_status", "processinstanceid", "username",
                "plantime", "seqid" };
    }

    public String[] getllPropertiesNew() {
        return new String[] { "planname", "plantype", "plansql", "repeattype",
                "sec", "minute", "hour", "min", "week", "mon", "usestatus",
                "eotstatus", "wf_status", "processinstanceid", "username",
                "plantime", "seqid" };
    }

    /**
     * Returns null: plans have no description text.
     */
    public String getDescription() {
        return null;
    }

}
