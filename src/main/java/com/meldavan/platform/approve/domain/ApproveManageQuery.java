/*
 * Holds one HighQuery per searchable ApproveManage column, each built with that column's Java
 * type: Long for approveid, usestatus and key, and String for name and memo. A search form can set
 * a condition on each one. getAllProperties repeats the ApproveManage property list, including
 * eotstatus, processinstanceid and wf_status, which have no HighQuery field here.
 */
package com.meldavan.platform.approve.domain;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.query.domain.HighQuery;

public class ApproveManageQuery extends EOTEntity {
    private static final long serialVersionUID = 1L;
    public ApproveManageQuery() {
    }
 
    /**
     * Each instance gets its own new HighQuery for every field, so getters return non-null unless
     * a setter stores null.
     */
    private HighQuery approveid = new HighQuery(Long.class);
    public void setApproveid(HighQuery approveid) {
        this.approveid = approveid;
    }
    public HighQuery getApproveid() {
        return this.approveid;
    }
    private HighQuery name = new HighQuery(String.class);
    public void setName(HighQuery name) {
        this.name = name;
    }
    public HighQuery getName() {
        return this.name;
    }
    private HighQuery usestatus = new HighQuery(Long.class);
    public void setUsestatus(HighQuery usestatus) {
        this.usestatus = usestatus;
    }
    public HighQuery getUsestatus() {
        return this.usestatus;
    }
    private HighQuery memo = new HighQuery(String.class);
    public void setMemo(HighQuery memo) {
        this.memo = memo;
    }
    public HighQuery getMemo() {
        return this.memo;
    }
    private HighQuery key = new HighQuery(Long.class);
    public void setKey(HighQuery key) {
        this.key = key;
    }
    public HighQuery getKey() {
        return this.key;
    }
    @Override
    public int compareTo(Object o) {
        // Always reports equality, the same as the entity classes.
        return 0;
    }
    @Override
    public  String[] getAllProperties(){
        return new  String[]{
                "name","usestatus","memo","eotstatus",
                "processinstanceid","wf_status","key","approveid",
        };
    }
    public String getDescription(){
        return null;
    }
}
