/*
 * JPA entity mapped to the eot_roleop_print table that links a role operation to a print plan,
 * with an automatic-print flag and a use-status marker. The link is stored only through the plain
 * roleopid and printplanid columns. The RoleOp and Printplan objects are marked transient, so the
 * client can carry them in memory but the persistence provider never writes them. The primary key
 * comes from the eot_roleop_print_seq sequence.
 */
package com.meldavan.platform.print.roleopPrint.domain;

import com.meldavan.platform.authorization.roledefine.domain.RoleOp;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.common.printplan.domain.Printplan;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;

@Entity
@Table(name = "eot_roleop_print")
public class RoleopPrint extends EOTEntity {

    @Id
    @GeneratedValue(strategy = GenerationType.AUTO, generator = "eot_roleop_print_seq")
    @SequenceGenerator(name = "eot_roleop_print_seq", sequenceName = "eot_roleop_print_seq")
    private Long seqid;//序号
    /**
     * Transient overrides the relationship annotations, and setRoleOp only assigns this field, so
     * roleopid has to be set separately for the link to be saved.
     */
    @Transient
    @ManyToOne(cascade = {CascadeType.ALL})
    @Fetch(FetchMode.JOIN)
    @JoinColumn(name = "roleopid")
    private RoleOp roleOp;//操作表
    @Transient
    @ManyToOne(cascade = {CascadeType.ALL})
    @Fetch(FetchMode.JOIN)
    @JoinColumn(name = "printplanid")
    private Printplan printplan;//打印方案表
    @Column(name = "AUTOFLAG")
    private Long autoflag;//是否自动打印
    /**
     * Written through a setter that overrides the EOTEntity one, so a base-class call to
     * setUsestatus lands in this field.
     */
    @Column(name = "usestatus")
    private Long usestatus;// 记录是否已被删除的标志
    @Column
    private Long roleopid;//对应ROLEOP表的ID
    @Column
    private Long printplanid;//对应PRINTPLAN表的ID


    public Long getUsestatus() {
        return usestatus;
    }

    @Override
    public void setUsestatus(Long usestatus) {
        this.usestatus = usestatus;
    }

    public Long getSeqid() {
        return seqid;
    }

    public void setSeqid(Long seqid) {
        this.seqid = seqid;
    }

    @Deprecated
    public RoleOp getRoleOp() {
        return roleOp;
    }

    @Deprecated
    public void setRoleOp(RoleOp roleOp) {
        this.roleOp = roleOp;
    }

    @Deprecated
    public Printplan getPrintplan() {
        return printplan;
    }

    @Deprecated
    public void setPrintplan(Printplan printplan) {
        this.printplan = printplan;
    }

    public Long getAutoflag() {
        return autoflag;
    }

    public void setAutoflag(Long autoflag) {
        this.autoflag = autoflag;
    }

    /**
     * Treats every pair of instances as equal, so it never orders one row before another.
     */
    public int compareTo(Object o) {
        return 0;
    }

    public String getDescription() {
        return null;
    }

    public void setRoleopid(Long roleopid) {
        this.roleopid = roleopid;
    }

    public Long getRoleopid() {
        return roleopid;
    }

    public void setPrintplanid(Long printplanid) {
        this.printplanid = printplanid;
    }

    public Long getPrintplanid() {
        return printplanid;
    }

}
