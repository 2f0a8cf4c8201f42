/*
 * Holds one HighQuery criterion per PushDtl column, each built with the Java type of its column.
 * getAllProperties names them for the query form. The fields have no accessors here.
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
}
