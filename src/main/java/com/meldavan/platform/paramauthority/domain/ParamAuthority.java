/*
 * JPA entity for one row of EOT_SYS_PARAM, a key, a value and a memo identified by seqid. The
 * table form creates new instances through beforeNew, ParamAuthorityDao persists them, and the
 * property-name arrays list the fields the EOTEntity contract exposes.
 */
package com.meldavan.platform.paramauthority.domain;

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
@Table(name = "EOT_SYS_PARAM")
public class ParamAuthority extends EOTEntity {

    private static final long serialVersionUID = 1L;

    /**
     * seqid is drawn from the database sequence EOT_SYS_PARAM_seq through the named generator, so
     * it stays null until the instance is saved.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO, generator = "EOT_SYS_PARAM_seq")
    @SequenceGenerator(name = "EOT_SYS_PARAM_seq", sequenceName = "EOT_SYS_PARAM_seq")
    private Long seqid;
    
    /**
	 * 备注。
	 */
	@Column(name = "MEMO")
    private String memo;

    /**
     * 值
     */
    @Column(name = "VALUE")
    private String value;

    /**
     * 键
     */
    @Column(name = "KEY")
    private String key;
    

    public Long getSeqid() {
        return seqid;
    }

    public void setSeqid(Long seqid) {
        this.seqid = seqid;
    }

    public ParamAuthority() {
    }

    /**
     * Starts the entity with eotstatus EOTSTATUS_NULL, whereas ParamAuthorityTableForm.beforeNew
     * marks new rows EOTSTATUS_NEW.
     */
    public ParamAuthority(EOTDefObj eotDefObj) {
        this.setEotstatus(EOTConstant.EOTSTATUS_NULL);
    }


    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getMemo() {
        return memo;
    }


    public void setValue(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getKey() {
		return key;
	}

	@Override
	public List<EOTEntity> getChildDataByFormId(String childFormId) {
		return null;
	}

	/**
	 * Returns an empty array, not null, because there are no child forms.
	 */
	public String[] getChildsID() {
		return new String[0];
	}

	/**
	 * Every pair compares equal, so a stable sort leaves instances in their existing order.
	 */
	public int compareTo(Object other) {
		return 0;
	}

	/**
	 * Lists wf_status and processinstanceid, which are not declared in this class, ahead of the
	 * class's own memo, value, key and seqid, in that fixed order.
	 */
	public String[] getAllProperties() {
		return new String[]{
				"wf_status", "processinstanceid",
                "memo", "value", "key",
				"seqid"
        };
	}

	/**
	 * Returns the same six names in the same order as getAllProperties, so both arrays must change
	 * together when a column is added.
	 */
	public String[] getllPropertiesNew() {
        return new String[]{
				"wf_status", "processinstanceid",
                "memo", "value", "key",
				"seqid"
        };
    }

    public String getDescription() {
        return null;
    }

}
