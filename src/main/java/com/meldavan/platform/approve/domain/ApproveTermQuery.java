/*
 * Gives each searchable ApproveTerm column a HighQuery condition of the column's type: Long for
 * termid, approveid, key and usestatus, and String for memo, sqlwhere and name. There are no
 * conditions for bewrite, impname or subsystemid. Its getAllProperties follows
 * ApproveTerm.getllPropertiesNew rather than ApproveTerm.getAllProperties.
 */
package com.meldavan.platform.approve.domain;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.query.domain.HighQuery;

public class ApproveTermQuery extends EOTEntity {
    private static final long serialVersionUID = 1L;
    public ApproveTermQuery() {
    }
 
    /**
     * Each HighQuery is created per instance, so a new query object starts with all seven
     * conditions present.
     */
    private HighQuery termid = new HighQuery(Long.class);
    public void setTermid(HighQuery termid) {
        this.termid = termid;
    }
    public HighQuery getTermid() {
        return this.termid;
    }
    private HighQuery approveid = new HighQuery(Long.class);
    public void setApproveid(HighQuery approveid) {
        this.approveid = approveid;
    }
    public HighQuery getApproveid() {
        return this.approveid;
    }
    private HighQuery key = new HighQuery(Long.class);
    public void setKey(HighQuery key) {
        this.key = key;
    }
    public HighQuery getKey() {
        return this.key;
    }
    private HighQuery memo = new HighQuery(String.class);
    public void setMemo(HighQuery memo) {
        this.memo = memo;
    }
    public HighQuery getMemo() {
        return this.memo;
    }
    private HighQuery usestatus = new HighQuery(Long.class);
    public void setUsestatus(HighQuery usestatus) {
        this.usestatus = usestatus;
    }
    public HighQuery getUsestatus() {
        return this.usestatus;
    }
    private HighQuery sqlwhere = new HighQuery(String.class);
    public void setSqlwhere(HighQuery sqlwhere) {
        this.sqlwhere = sqlwhere;
    }
    public HighQuery getSqlwhere() {
        return this.sqlwhere;
    }
    private HighQuery name = new HighQuery(String.class);
    public void setName(HighQuery name) {
        this.name = name;
    }
    public HighQuery getName() {
        return this.name;
    }
    @Override
    public int compareTo(Object o) {
        // Reports every pair as equal.
        return 0;
    }
    @Override
    public  String[] getAllProperties(){
        // Includes "description", which getDescription returns as null, and wf_status and
        // processinstanceid, which have no condition field here.
        return new  String[]{
                "approveid","key","wf_status",
                "processinstanceid","eotstatus","memo",
                "usestatus","sqlwhere","description","name","termid"
        };
    }
    public String getDescription(){
        return null;
    }
}
