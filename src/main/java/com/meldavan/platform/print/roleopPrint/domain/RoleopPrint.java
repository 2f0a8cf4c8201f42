/*
 * JPA entity for one row of eot_roleop_print, linking a role operation to a print plan through the
 * columns roleopid and printplanid. The roleOp and printplan object references write those columns
 * (the role-op print view builds new rows with them) and are loaded with the row, as the screens'
 * print command reads them; the plain numeric fields only read the same columns.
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
@Table(name = "eot_roleop_print" )
public class RoleopPrint extends EOTEntity {

    /**
     * The key comes from the database sequence eot_roleop_print_seq, so it stays null until the
     * entity is saved.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO, generator = "eot_roleop_print_seq")
    @SequenceGenerator(name = "eot_roleop_print_seq", sequenceName = "eot_roleop_print_seq")

    private Long seqid;
    @ManyToOne
    @Fetch(value = FetchMode.JOIN)
    @JoinColumn(name = "roleopid")
    private RoleOp roleOp;
    @ManyToOne
    @Fetch(value = FetchMode.JOIN)
    @JoinColumn(name = "printplanid")
    private Printplan printplan;
    /**
     * Mapped to the AUTOFLAG column; the UI shows it both as a table column and as a form field.
     */
    @Column(name = "AUTOFLAG")
    private Long autoflag;
    
    /**
     * New rows from the view start at USESTATUS_INITIAL, and the client query only returns rows
     * whose usestatus is at least that value.
     */
    @Column(name="usestatus")
    private Long usestatus;
    
    @Column(insertable = false, updatable = false)
    private Long roleopid;
    
    @Column(insertable = false, updatable = false)
    private Long printplanid;
    
    public RoleopPrint() {
    }
    
    public Long getUsestatus() {
        return usestatus;
    }

    /**
     * Overrides the EOTEntity setter so the value lands in this class's own mapped usestatus
     * field.
     */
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
     * Returns 0 for any argument, so every pair of RoleopPrint objects compares as equal.
     */
    @Override
    public int compareTo(Object o) {
        return 0;
    }

    @Override
    public String getDescription() {
        return null;
    }

    /**
     * @param roleopid the roleopid to set
     */
    public void setRoleopid(Long roleopid) {
        this.roleopid = roleopid;
    }

    /**
     * @return the roleopid
     */
    public Long getRoleopid() {
        return roleopid;
    }

    /**
     * @param printplanid the printplanid to set
     */
    public void setPrintplanid(Long printplanid) {
        this.printplanid = printplanid;
    }

    /**
     * @return the printplanid
     */
    public Long getPrintplanid() {
        return printplanid;
    }

  
}
