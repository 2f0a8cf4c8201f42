/*
 * Holds the search criteria for push definitions, with one HighQuery per searchable Push column,
 * each built with that column's Java type. PushView passes a fresh instance into PushQueryForm.
 * The getters and setters let the form read and replace each criterion.
 */
package com.meldavan.platform.push.pushdef.domain;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.query.domain.HighQuery;

/**
 * 推送定义查询类
 */
public class PushQuery extends EOTEntity {
	private static final long serialVersionUID = 1L;
	/**
	 * There is no criterion for opchname, so the query form built from this class cannot filter on
	 * the display name.
	 */
	private HighQuery pushid = new HighQuery(Long.class);
	private HighQuery wheres = new HighQuery(String.class);
	private HighQuery pushlevel = new HighQuery(Long.class);
	private HighQuery opview = new HighQuery(String.class);
	private HighQuery pushname = new HighQuery(String.class);
	
    public HighQuery getPushid() {
        return pushid;
    }
    public void setPushid(HighQuery pushid) {
        this.pushid = pushid;
    }
    public HighQuery getWheres() {
        return wheres;
    }
    public void setWheres(HighQuery wheres) {
        this.wheres = wheres;
    }
    public HighQuery getPushlevel() {
        return pushlevel;
    }
    public void setPushlevel(HighQuery pushlevel) {
        this.pushlevel = pushlevel;
    }
    public HighQuery getOpview() {
        return opview;
    }
    public void setOpview(HighQuery opview) {
        this.opview = opview;
    }
    public HighQuery getPushname() {
        return pushname;
    }
    public void setPushname(HighQuery pushname) {
        this.pushname = pushname;
    }
    @Override
    public int compareTo(Object obj) {
        return 0;
    }
    @Override
    public String[] getAllProperties() {
    	// Lists the five criteria fields; opchname is absent because this class has no such field.
    	return new String[] { "wheres", "pushlevel", "opview", "pushname","pushid"};
    }
    @Override
    public String getDescription() {
        return null;
    }
}
