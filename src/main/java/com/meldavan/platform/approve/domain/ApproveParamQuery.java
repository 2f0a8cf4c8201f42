/*
 * Carries one HighQuery search condition per ApproveParam column, each typed to match it: Long for
 * paramid, termid and usestatus, and String for memo, value and key. Its getAllProperties array
 * has the same nine names as ApproveParam, so the query and the entity expose one property list.
 */
package com.meldavan.platform.approve.domain;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.query.domain.HighQuery;

public class ApproveParamQuery extends EOTEntity {
    private static final long serialVersionUID = 1L;
    public ApproveParamQuery() {
    }
 
    private HighQuery paramid = new HighQuery(Long.class);
    public void setParamid(HighQuery paramid) {
        this.paramid = paramid;
    }
    public HighQuery getParamid() {
        return this.paramid;
    }
    private HighQuery termid = new HighQuery(Long.class);
    public void setTermid(HighQuery termid) {
        this.termid = termid;
    }
    public HighQuery getTermid() {
        return this.termid;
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
    private HighQuery value = new HighQuery(String.class);
    public void setValue(HighQuery value) {
        this.value = value;
    }
    public HighQuery getValue() {
        return this.value;
    }
    /**
     * String.class follows the String type of ApproveParam.key, whereas the Manage and Term
     * queries build key with Long.class.
     */
    private HighQuery key = new HighQuery(String.class);
    public void setKey(HighQuery key) {
        this.key = key;
    }
    public HighQuery getKey() {
        return this.key;
    }
    @Override
    public int compareTo(Object o) {
        return 0;
    }
    @Override
    public  String[] getAllProperties(){
        // Lists wf_status, processinstanceid and eotstatus, although no HighQuery is declared for
        // them here.
        return new  String[]{
                "termid","wf_status","processinstanceid",
                "eotstatus","memo","usestatus","value","key","paramid",
        };
    }
    public String getDescription(){
        return null;
    }
}
