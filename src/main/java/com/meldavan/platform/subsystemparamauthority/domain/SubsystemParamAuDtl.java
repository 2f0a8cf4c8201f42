/*
 * Maps one detail row of table EOT_SUBSYSTEM_PARAM_DTL to a JPA entity. It holds its own
 * sequence-generated key seqdtlid, a seqid column that carries the key of the owning
 * SubsystemParamAuthority row, and function, memo, creator and date columns. The table forms
 * create instances through beforeNew and edit them through the getters and setters. The two string
 * arrays name the bean properties, so renaming a field means renaming its entry in both arrays as
 * well.
 */
package com.meldavan.platform.subsystemparamauthority.domain;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.richclient.EOTDefObj;

import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name = "EOT_SUBSYSTEM_PARAM_DTL")
public class SubsystemParamAuDtl extends EOTEntity {
	private static final long serialVersionUID = 1L;

    /**
     * Key values come from the database sequence EOT_SUBSYSTEM_PARAM_DTL_seq, so a new instance
     * has a null seqdtlid until it is persisted.
     */
    @Id
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "EOT_SUBSYSTEM_PARAM_DTL_seq")
	@SequenceGenerator(name = "EOT_SUBSYSTEM_PARAM_DTL_seq", sequenceName = "EOT_SUBSYSTEM_PARAM_DTL_seq")
    private Long seqdtlid;
    
    public void setSeqdtlid(Long seqdtlid) {
        this.seqdtlid = seqdtlid;
    }
    
    public Long getSeqdtlid() {
        return seqdtlid;
    }
    
    public SubsystemParamAuDtl() {
	}
    
    /**
     * Starts the entity with eotstatus EOTSTATUS_NULL, unlike beforeNew in
     * SubsystemParamAuDtlTableForm, which marks new rows EOTSTATUS_NEW.
     */
    public SubsystemParamAuDtl(EOTDefObj eotDefObj) {
    	setEotstatus(EOTConstant.EOTSTATUS_NULL);
	}
    
    
    @Column(name = "USESTATUS")
    private Long usestatus;

    /**
     * Overrides the base setter so the value lands in this class's own field mapped to the
     * USESTATUS column.
     */
    @Override
    public void setUsestatus(Long usestatus) {
        this.usestatus = usestatus;
    }
    
    public Long getUsestatus() {
        return usestatus;
    }
    
    @Column(name = "CREDATE")
    private Date credate;

    public void setCredate(Date credate) {
        this.credate = credate;
    }
    
    public Date getCredate() {
        return credate;
    }


    @Column(name = "INPUTMANID")
    private Long inputmanid;

    public void setInputmanid(Long inputmanid) {
        this.inputmanid = inputmanid;
    }
    
    public Long getInputmanid() {
        return inputmanid;
    }
    
    @Column(name = "FUNCTIONMEMO")
    private String functionmemo;

    public void setFunctionmemo(String functionmemo) {
        this.functionmemo = functionmemo;
    }
    
    public String getFunctionmemo() {
        return functionmemo;
    }
    
    @Column(name = "FUNCTION")
    private String function;

    public void setFunction(String function) {
        this.function = function;
    }
    
    public String getFunction() {
        return function;
    }
    
    /**
     * Plain column here, not a key: it holds the seqid of the master SubsystemParamAuthority row,
     * and the detail table form names it as the parent link.
     */
    @Column(name = "SEQID")
    private Long seqid;

    public void setSeqid(Long seqid) {
        this.seqid = seqid;
    }
    
    public Long getSeqid() {
        return seqid;
    }

    /**
     * A detail row has nothing below it, so no child data is returned for any form id and
     * getChildsID lists no child ids.
     */
    @Override
    public List<EOTEntity> getChildDataByFormId(String childFormId) {
        return null;
    }

    public String[] getChildsID() {
        return new String[]{
        };
    }

    public int compareTo(Object o) {
        return 0;
    }

    /**
     * Names the seven mapped properties, one entry per field, with the key seqdtlid last.
     */
    public String[] getAllProperties() {
        return new String[] {
        	 "usestatus"
        	 ,"credate"
        	 ,"inputmanid"
        	 ,"functionmemo"
        	 ,"function"
        	 ,"seqid"
        	 ,"seqdtlid"
        };
    }

    /**
     * Differs from getAllProperties by putting processinstanceid, wf_status and eotstatus first
     * and by replacing inputmanid with the dotted paths inputMan.employeeId and
     * inputMan.employeeName.
     */
    public String[] getllPropertiesNew() {
    	String[] props=new String[] {
    		"processinstanceid"
       	 	,"wf_status"
       	 	,"eotstatus"
       	 	,"usestatus"
       	 	,"credate"
       	 	,"inputMan.employeeId"
       	    ,"inputMan.employeeName"
       	 	,"functionmemo"
       	 	,"function"
       	 	,"seqid"
       	 	,"seqdtlid"
    	} ;
    	return props;
    }

    public String getDescription() {
        return null;
    }
}
