/*
 * Criteria holder for searching ParamAuthority rows. Each entity column gets a HighQuery built
 * with that column's Java type: Long for seqid and String for memo, value and key.
 * ParamAuthorityView passes a fresh instance to ParamAuthorityQueryForm.
 */
package com.meldavan.platform.paramauthority.domain;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.query.domain.HighQuery;

public class ParamAuthorityQuery extends EOTEntity {
	
    private static final long serialVersionUID = 1L;

    /**
     * Created eagerly, so getters return a usable criterion until a setter replaces it. Long.class
     * mirrors the type of ParamAuthority.seqid.
     */
    private HighQuery seqid = new HighQuery(Long.class);

    public void setSeqid(HighQuery seqid) {
        this.seqid = seqid;
    }

    public HighQuery getSeqid() {
        return seqid;
    }
    
    /**
	 * 备注。
	 */
    private HighQuery memo = new HighQuery(String.class);

    public void setMemo(HighQuery memo) {
        this.memo = memo;
    }

    public HighQuery getMemo() {
        return memo;
    }
    
    /**
     * 值
     */
    private HighQuery value = new HighQuery(String.class);

    public void setValue(HighQuery value) {
        this.value = value;
    }

    public HighQuery getValue() {
        return value;
    }

    /**
     * 键
     */
    private HighQuery key = new HighQuery(String.class);

    public void setKey(HighQuery key) {
        this.key = key;
    }

    public HighQuery getKey() {
        return key;
    }

	public int compareTo(Object other) {
		return 0;
	}


	/**
	 * Same names and order as ParamAuthority.getAllProperties, so each criterion lines up with the
	 * matching entity property.
	 */
	public String[] getAllProperties() {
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
