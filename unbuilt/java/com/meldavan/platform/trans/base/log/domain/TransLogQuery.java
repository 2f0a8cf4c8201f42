/*
 * Query criteria object for TransLog. Each searchable property holds a HighQuery created with the
 * value type it compares. The job id condition is mapped to the path job.jobid on the log entity.
 */
package com.meldavan.platform.trans.base.log.domain;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.query.domain.HighQuery;

import java.util.Date;

public class TransLogQuery extends EOTEntity {

    private static final long serialVersionUID = 1L;

    private HighQuery logid;
    private HighQuery jobid;
    private HighQuery loglevel;
    private HighQuery credate;
    private HighQuery content;
    
    public HighQuery getLogid() {
        return logid;
    }

    public void setLogid(HighQuery logid) {
        this.logid = logid;
    }

    public HighQuery getJobid() {
        return jobid;
    }

    public void setJobid(HighQuery jobid) {
        this.jobid = jobid;
    }

    public HighQuery getLoglevel() {
        return loglevel;
    }

    public void setLoglevel(HighQuery loglevel) {
        this.loglevel = loglevel;
    }

    public HighQuery getCredate() {
        return credate;
    }

    public void setCredate(HighQuery credate) {
        this.credate = credate;
    }

    public HighQuery getContent() {
        return content;
    }

    public void setContent(HighQuery content) {
        this.content = content;
    }

    /**
     * Only these four criteria are listed. Content is left out even though the constructor builds
     * a criterion for it.
     */
    @Override
    public String[] getAllProperties() {

        return new String[] { "logid", "jobid", "loglevel","credate"};
    }


    /**
     * All criteria are created up front, so the getters never return null unless a setter replaces
     * one with null. The second argument to HighQuery gives the property path on TransLog. It is
     * needed because the query field is called jobid while the entity reaches that value through
     * job.
     */
    public TransLogQuery() {
        super();
        logid = new HighQuery(Long.class);
        jobid = new HighQuery(Long.class,"job.jobid");
        loglevel = new HighQuery(Long.class);
        credate = new HighQuery(Date.class);
        content = new HighQuery(String.class);
        
    }
    
    @Override
    public String getDescription() {
        return null;
    }
    
    @Override
    public int compareTo(Object arg0) {
        return 0;
    }

}
