/*
 * Holds one HighQuery criterion per PushDtl column, each built with the Java type of its column.
 * getAllProperties names them for the query form.
 */
package com.meldavan.platform.push.pushdef.domain;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.query.domain.HighQuery;

/**
 * 推送明细查询类
 */
public class PushDtlQuery extends EOTEntity {
	private static final long serialVersionUID = 1L;
	/**
	 * Long.class here and on the other id fields matches the Long type of the entity columns; memo
	 * and dtlwheres use String.class.
	 */
	private HighQuery pushdtlid = new HighQuery(Long.class);
	private HighQuery memo = new HighQuery(String.class);
	private HighQuery dtlwheres = new HighQuery(String.class);
	private HighQuery roleid = new HighQuery(Long.class);
	private HighQuery assigneeid = new HighQuery(Long.class);
	private HighQuery pushid = new HighQuery(Long.class);
	
    @Override
    public int compareTo(Object obj) {
        return 0;
    }
    @Override
    public String[] getAllProperties() {
    	return new String[] { "memo", "dtlwheres", "roleid", "assigneeid","pushid","pushdtlid"};
    }
    @Override
    public String getDescription() {
        return null;
    }

	public HighQuery getPushdtlid() {
		return pushdtlid;
	}

	public void setPushdtlid(HighQuery pushdtlid) {
		this.pushdtlid = pushdtlid;
	}

	public HighQuery getMemo() {
		return memo;
	}

	public void setMemo(HighQuery memo) {
		this.memo = memo;
	}

	public HighQuery getDtlwheres() {
		return dtlwheres;
	}

	public void setDtlwheres(HighQuery dtlwheres) {
		this.dtlwheres = dtlwheres;
	}

	public HighQuery getRoleid() {
		return roleid;
	}

	public void setRoleid(HighQuery roleid) {
		this.roleid = roleid;
	}

	public HighQuery getAssigneeid() {
		return assigneeid;
	}

	public void setAssigneeid(HighQuery assigneeid) {
		this.assigneeid = assigneeid;
	}

	public HighQuery getPushid() {
		return pushid;
	}

	public void setPushid(HighQuery pushid) {
		this.pushid = pushid;
	}
}
