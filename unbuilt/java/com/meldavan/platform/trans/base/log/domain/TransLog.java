/*
 * JPA entity for rows of table eot_trans_log. Each log entry has a generated id, a creation date,
 * text content, a numeric level and a link to the Job it belongs to. The job is loaded by a join
 * when the entry is fetched. getAllProperties lists the property paths for an entry, including
 * job.jobid and job.jobname, which are reached through that link.
 */
package com.meldavan.platform.trans.base.log.domain;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.richclient.EOTDefObj;
import com.meldavan.platform.trans.base.job.domain.Job;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;

@Entity
@Table(name = "eot_trans_log")
public class TransLog extends EOTEntity {

    private static final long serialVersionUID = 1L;

    /**
     * The id comes from the database sequence eot_trans_log_seq through the named generator. AUTO
     * leaves the provider to choose how that generator is applied.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO, generator = "eot_trans_log_seq")
    @SequenceGenerator(name = "eot_trans_log_seq", sequenceName = "eot_trans_log_seq")
    private Long logid;
    
    @Column(name="CREDATE")
    private Date credate;
    
    @Column(name = "CONTENT")
    private String content;
    
    @Column(name = "LOGLEVEL")
    private Long loglevel;
    
    /**
     * No join column is named, so the provider derives the foreign key column name from this
     * field. FetchMode.JOIN loads the job in the same query as the log entry.
     */
    @ManyToOne
    @Fetch(FetchMode.JOIN)
    private Job job;

    public Long getLogid() {
        return logid;
    }

    public void setLogid(Long logid) {
        this.logid = logid;
    }

    public TransLog() {
        super();
    }

    /**
     * Sets the null EOT status, whereas the no-argument constructor leaves the status to the base
     * class.
     */
    public TransLog(EOTDefObj eotDefObj) {

        super();

        this.setEotstatus(EOTConstant.EOTSTATUS_NULL);

    }

    public Date getCredate() {
        return credate;
    }

    public void setCredate(Date credate) {
        this.credate = credate;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getLoglevel() {
        return loglevel;
    }

    public void setLoglevel(Long loglevel) {
        this.loglevel = loglevel;
    }

    public Job getJob() {
        return job;
    }

    public void setJob(Job job) {
        this.job = job;
    }

    @Override
    public int compareTo(Object arg0) {
        return 0;
    }

    @Override
    public String getDescription() {
        return null;
    }

    /**
     * Property paths of an entry. The two job entries are dotted paths resolved through the job
     * link rather than fields of this class.
     */
    @Override
    public String[] getAllProperties() {

        return new String[] { "logid", "job.jobid","job.jobname", "loglevel",  
                "credate", "content"};
    }
}
