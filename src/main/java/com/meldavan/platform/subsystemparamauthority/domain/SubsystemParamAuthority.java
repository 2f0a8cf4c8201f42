/*
 * Maps a master row of table EOT_SUBSYSTEM_PARAM to a JPA entity holding a subsystem id, a key and
 * value pair, and a memo. Its sequence-generated seqid is the number that each SubsystemParamAuDtl
 * row stores in its own seqid column. SubsystemParamAuDtlTableForm names that column as the parent
 * link, which is how detail rows point back to this master. SubsystemParamAuthorityTableForm
 * creates new instances through beforeNew and builds the detail child table beside it.
 */
package com.meldavan.platform.subsystemparamauthority.domain;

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

@Entity
@Table(name = "EOT_SUBSYSTEM_PARAM")
public class SubsystemParamAuthority extends EOTEntity {
	private static final long serialVersionUID = 1L;

    /**
     * Assigned from the EOT_SUBSYSTEM_PARAM_seq sequence when the row is persisted; detail rows
     * refer to this number through their own seqid column.
     */
    @Id
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "EOT_SUBSYSTEM_PARAM_seq")
	@SequenceGenerator(name = "EOT_SUBSYSTEM_PARAM_seq", sequenceName = "EOT_SUBSYSTEM_PARAM_seq")
    private Long seqid;
    
    public void setSeqid(Long seqid) {
        this.seqid = seqid;
    }
    
    public Long getSeqid() {
        return seqid;
    }
    
    public SubsystemParamAuthority() {
	}
    
    /**
     * Only eotstatus is set, to EOTSTATUS_NULL; every mapped field stays null.
     */
    public SubsystemParamAuthority(EOTDefObj eotDefObj) {
    	setEotstatus(EOTConstant.EOTSTATUS_NULL);
	}
    
    
    @Column(name = "MEMO")
    private String memo;

    public void setMemo(String memo) {
        this.memo = memo;
    }
    
    public String getMemo() {
        return memo;
    }
    
    @Column(name = "VALUE")
    private String value;

    public void setValue(String value) {
        this.value = value;
    }
    
    public String getValue() {
        return value;
    }
    
    /**
     * Mapped to the column KEY; with VALUE it forms one parameter entry for the subsystem given in
     * SUBSYSTEMID.
     */
    @Column(name = "KEY")
    private String key;

    public void setKey(String key) {
        this.key = key;
    }
    
    public String getKey() {
        return key;
    }
    
    @Column(name = "SUBSYSTEMID")
    private Long subsystemid;

    public void setSubsystemid(Long subsystemid) {
        this.subsystemid = subsystemid;
    }
    
    public Long getSubsystemid() {
        return subsystemid;
    }


    /**
     * Detail rows are reached through the child table that
     * SubsystemParamAuthorityTableForm.createChildForm builds, not through this method or
     * getChildsID.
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

    public String[] getAllProperties() {
        return new String[] {
        	 "memo"
        	 ,"value"
        	 ,"key"
        	 ,"subsystemid"
        	 ,"seqid"
        };
    }

    /**
     * Puts wf_status and processinstanceid ahead of the five mapped columns; unlike the detail
     * entity's list, it has no eotstatus entry.
     */
    public String[] getllPropertiesNew() {
    	String[] props=new String[] {
       	 	"wf_status"
       	 	,"processinstanceid"
       	 	,"memo"
       	 	,"value"
       	 	,"key"
       	 	,"subsystemid"
       	 	,"seqid"
    	} ;
    	return props;
    }

    public String getDescription() {
        return null;
    }
}
