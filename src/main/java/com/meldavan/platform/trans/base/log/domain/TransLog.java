/*
 * Persistent trans-log record mapped to table eot_trans_log: an id drawn from a database sequence,
 * a creation date, text content, a numeric level and the owning Job. TransLogDao persists it, and
 * TransLogSearch subclasses it for simple search. The UI forms list and edit it through the
 * property names returned by getAllProperties.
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
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;

/**
 * 对应数据表:eot_trans_log
 */
@Entity
@Table(name = "eot_trans_log")
public class TransLog extends EOTEntity {
	private static final long serialVersionUID = 1L;
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "eot_trans_log_seq")
	@SequenceGenerator(name = "eot_trans_log_seq", sequenceName = "eot_trans_log_seq")
	private Long logid;// 日志id

	public Long getLogid() {
		return this.logid;
	}

	public void setLogid(Long logid) {
		this.logid = logid;
	}

	@Column(name = "CREDATE")
	private Date credate;

	@Column(name = "CONTENT")
	private String content;

	@Column(name = "LOGLEVEL")
	private Long loglevel;

	public TransLog() {
		// do nothing
	}

	/**
	 * Ignores its argument and only marks the entity with EOTSTATUS_NULL; every field stays unset.
	 */
	public TransLog(EOTDefObj eotDefObj) {
		super.setEotstatus(EOTConstant.EOTSTATUS_NULL);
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

    /**
     * 所属作业，外键列 jobid
     */
    @ManyToOne
    @Fetch(FetchMode.JOIN)
    @JoinColumn(name = "jobid")
    private Job job;
  

    public Job getJob() {
		return job;
	}

	public void setJob(Job job) {
		this.job = job;
	}

    public int compareTo(Object o){
        return 0;
    }

    /**
     * The nested paths job.jobid and job.jobname read through the Job association rather than
     * through columns of this table.
     */
    public String [] getAllProperties(){
        return new String[]{"logid", "job.jobid", "job.jobname", "loglevel", "credate", "content"};
    }

    public String getDescription(){  return null;}

}
