/*
 * Maps one push definition to the EOT_PUSH_DEF table: a condition string, a level, a view name, a
 * display name and a push name, keyed by an id drawn from the EOT_PUSH_DEF_seq sequence. The
 * overrides give the EOTEntity base class the names it works with. getChildsID names "pushDtl" as
 * the one child. The property lists spell out the six mapped fields by name.
 */
package com.meldavan.platform.push.pushdef.domain;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.richclient.EOTDefObj;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * 推送定义
 */
@Entity
@Table(name = "EOT_PUSH_DEF")
public class Push extends EOTEntity {
	private static final long serialVersionUID = 1L;
	/**
	 * 主键
	 */
	@Id @GeneratedValue(strategy=GenerationType.AUTO,generator="EOT_PUSH_DEF_seq")
	@SequenceGenerator(name="EOT_PUSH_DEF_seq",sequenceName="EOT_PUSH_DEF_seq")
	private Long pushid;
	
	/**
	 * 推送条件
	 */
	@Column(name="WHERES")
	private String wheres;
	
	/**
	 * 推送分级
	 */
	@Column(name="PUSHLEVEL")
	private Long pushlevel;
	
	/**
	 * 推送视图
	 */
	@Column(name="OPVIEW")
	private String opview;
	/**
	 * 用于推送显示的名称
	 */
	@Column(name="opchname")
	private String opchname;
	/**
	 * 推送名称
	 */
	@Column(name="PUSHNAME")
	private String pushname;
	
	
	public Long getPushid() {
        return pushid;
    }
    public void setPushid(Long pushid) {
        this.pushid = pushid;
    }
    public Push() {}
    /**
     * Ignores obj and presets pushid to -1, so an instance built this way never starts with a null
     * id, unlike one from the no-arg constructor.
     */
    public Push(EOTDefObj obj){ setPushid(-1L);}
    public String getWheres() {
        return wheres;
    }
    public void setWheres(String wheres) {
        this.wheres = wheres;
    }
    public Long getPushlevel() {
        return pushlevel;
    }
    public void setPushlevel(Long pushlevel) {
        this.pushlevel = pushlevel;
    }
    public String getOpview() {
        return opview;
    }
    public void setOpview(String opview) {
        this.opview = opview;
    }
    public String getPushname() {
        return pushname;
    }
    public void setPushname(String pushname) {
        this.pushname = pushname;
    }
    
    public String getOpchname() {
        return opchname;
    }
    public void setOpchname(String opchname) {
        this.opchname = opchname;
    }
    /**
     * "pushDtl" is also the model id that PushDtlView and PushTableForm use for the detail table,
     * whose rows point back here through their pushid column.
     */
    @Override
    public String[] getChildsID() {
        return new String[]{"pushDtl"};
    }
    /**
     * Returns 0 for every pair, so any ordering built on it treats all definitions as equal.
     */
    @Override
    public int compareTo(Object o) {
        return 0;
    }
    /**
     * Keep this list in step with getllPropertiesNew, which returns the same six names, when a
     * field is added or renamed.
     */
    @Override
    public String[] getAllProperties() {
        return new String[]{"wheres","pushlevel","opview","pushname","pushid","opchname"};
    }
    @Override
    public String getDescription() {
        return null;
    }
    public String[] getllPropertiesNew() {
        return new String[]{"wheres","pushlevel","opview","pushname","pushid","opchname"};
    }
	
}
