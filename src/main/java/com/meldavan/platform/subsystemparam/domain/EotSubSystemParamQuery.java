/*
 * Criteria counterpart of EotSubSystemParam, used to hold search conditions rather than data. Each
 * entity field gets a HighQuery typed to that field's Java type: Long for seqid and subsystemid,
 * String for the text columns. A query form can then bind one condition per column.
 * getAllProperties lists the same names in the same order as the entity does.
 */
package com.meldavan.platform.subsystemparam.domain;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.query.domain.HighQuery;

public class EotSubSystemParamQuery extends EOTEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * Created eagerly, so the getters return null only after a setter has been given null.
	 */
	private HighQuery seqid = new HighQuery(Long.class);
	public void setSeqid(HighQuery seqid) {
		this.seqid = seqid;
	}
	public HighQuery getSeqid() {
		return seqid;
	}


private HighQuery memo = new HighQuery(String.class);
public void setMemo(HighQuery memo) {
this.memo = memo;
}
public HighQuery getMemo() {
return memo;
}
private HighQuery value = new HighQuery(String.class);
public void setValue(HighQuery value) {
this.value = value;
}
public HighQuery getValue() {
return value;
}
private HighQuery key = new HighQuery(String.class);
public void setKey(HighQuery key) {
this.key = key;
}
public HighQuery getKey() {
return key;
}
private HighQuery subsystemid = new HighQuery(Long.class);
public void setSubsystemid(HighQuery subsystemid) {
this.subsystemid = subsystemid;
}
public HighQuery getSubsystemid() {
return subsystemid;
}

	public int compareTo(Object o) {
		return 0;
	}

	public String[] getAllProperties() {
		return new String[]{  "wf_status",
                "processinstanceid","memo","value","key","subsystemid","seqid"};
	}

	public String getDescription() {
		return null;
	}

}
