/*
 * Maps one push detail row to eot_push_dtl, tying a role id and an assignee id, plus extra
 * condition text and a memo, to a parent definition through the pushid column. The role and
 * assignee objects are transient and are not persisted; they hold display data that callers set.
 * getAllProperties reaches into them with dotted paths. getllPropertiesNew lists only the six
 * stored columns. The entity declares no children of its own.
 */
package com.meldavan.platform.push.pushdef.domain;

import com.meldavan.platform.authorization.roledefine.domain.Role;
import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.orgstructure.employee.domain.EmployeeOfPlat;
import com.meldavan.platform.richclient.EOTDefObj;

import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * 推送明细
 */
@Entity
@Table(name = "eot_push_dtl")
public class PushDtl extends EOTEntity {
	private static final long serialVersionUID = 1L;
	/**
	 * 主键
	 */
	@Id @GeneratedValue(strategy=GenerationType.AUTO,generator="eot_push_dtl_seq")
	@SequenceGenerator(name="eot_push_dtl_seq",sequenceName="eot_push_dtl_seq")
	private Long pushdtlid;
	
	public Long getPushdtlid() {
        return pushdtlid;
    }
    public void setPushdtlid(Long pushdtlid) {
        this.pushdtlid = pushdtlid;
    }
    /**
	 * 备注 
	 */
	@Column(name="MEMO")
	private String memo;
	
	/**
	 * 推送条件补充
	 */
	@Column(name="DTLWHERES")
	private String dtlwheres;
	
	/**
	 * 推送的角色ID
	 */
	@Column(name="ROLEID")
	private Long roleid;
	/**
	 * Not persisted; only roleid is stored, so this object is set by callers, and "role.rolename"
	 * in getAllProperties reads through it.
	 */
	@Transient
	private Role role;
	@Transient
	private EmployeeOfPlat assignee;
	/**
	 * 推送的经办人ID
	 */
	@Column(name="ASSIGNEEID")
	private Long assigneeid;
	
    /**
     * No column name is given, so JPA's default name, taken from the field, links each row to its
     * parent Push by pushid.
     */
    @Column
    private Long pushid;
	
    /**
     * A detail has no child forms, so there is never child data to return for any formId.
     */
    @Override
    public List<EOTEntity> getChildDataByFormId(String formId) {
        return null;
    }
    @Override
    public String[] getChildsID() {
        return new String[]{};
    }

    @Override
    public void distributeChild(String formId) {
        List<EOTEntity> list = this.getChilds().get(formId);
        super.distributeChild(formId);
    }
    
    public Long getPushid() {
        return pushid;
    }
    public void setPushid(Long pushid) {
        this.pushid = pushid;
    }
    
    public PushDtl() {}
    /**
     * Ignores obj and marks the new row with EOTSTATUS_NULL, while PushDtlTableForm.beforeNew
     * marks its rows EOTSTATUS_NEW.
     */
    public PushDtl(EOTDefObj obj){ setEotstatus(EOTConstant.EOTSTATUS_NULL);}
    public String getMemo() {
        return memo;
    }
    public void setMemo(String memo) {
        this.memo = memo;
    }
    public String getDtlwheres() {
        return dtlwheres;
    }
    public void setDtlwheres(String dtlwheres) {
        this.dtlwheres = dtlwheres;
    }
    public Long getRoleid() {
        return roleid;
    }
    public void setRoleid(Long roleid) {
        this.roleid = roleid;
    }
    public Long getAssigneeid() {
        return assigneeid;
    }
    public void setAssigneeid(Long assigneeid) {
        this.assigneeid = assigneeid;
    }
    
    public Role getRole() {
        return role;
    }
    public void setRole(Role role) {
        this.role = role;
    }
    public EmployeeOfPlat getAssignee() {
        return assignee;
    }
    public void setAssignee(EmployeeOfPlat assignee) {
        this.assignee = assignee;
    }
    @Override
    public int compareTo(Object o) {
        return 0;
    }
    @Override
    public String[] getAllProperties() {
        // The last four entries are paths into the transient role and assignee, so they resolve
        // only when those objects have been set.
        return new String[]{"memo","dtlwheres","roleid","assigneeid","pushid","pushdtlid","role.rolename",
        		"role.roleopcode","assignee.employeeName","assignee.opcode"};
    }
    @Override
    public String getDescription() {
        return null;
    }
    /**
     * Only the six plain column fields, without the dotted role and assignee paths.
     */
    public String[] getllPropertiesNew() {
        return new String[]{"memo","dtlwheres","roleid","assigneeid","pushid","pushdtlid"};
    }
	
}
