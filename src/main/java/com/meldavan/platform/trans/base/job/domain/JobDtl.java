/*
 * Maps one detail row of a job in eot_job_dtl, tying the job to a Transform rule plus a memo. Both
 * many-to-one links use join fetching, so loading a detail pulls its job and transform in the same
 * query. The parent link is set through setParentEntity when the platform attaches the row to a
 * Job.
 */
package com.meldavan.platform.trans.base.job.domain;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.richclient.EOTDefObj;
import com.meldavan.platform.trans.base.transform.domain.Transform;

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

@Entity
@Table(name = "eot_job_dtl")
public class JobDtl extends EOTEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * Primary key drawn from the eot_job_dtl_seq database sequence.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "eot_job_dtl_seq")
	@SequenceGenerator(name = "eot_job_dtl_seq", sequenceName = "eot_job_dtl_seq")
	private Long jobdtlid;

	public Long getJobdtlid() {
		return jobdtlid;
	}

	public void setJobdtlid(Long jobdtlid) {
		this.jobdtlid = jobdtlid;
	}

	public JobDtl() {
	}

	public JobDtl(EOTDefObj eotDefObj) {
		setEotstatus(EOTConstant.EOTSTATUS_NULL);
	}

	// 主单relate;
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

	// memo
	@Column(name = "MEMO")
	private String memo;

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	// 转换规则relate;
	@ManyToOne
	@Fetch(FetchMode.JOIN)
	@JoinColumn(name = "transformid")
	private Transform transform;

	public Transform getTransform() {
		return transform;
	}

	public void setTransform(Transform transform) {
		this.transform = transform;
	}

	public int compareTo(Object o) {

		return 0;
	}

	/**
	 * Dotted entries such as transform.priority read through the joined Transform rather than
	 * columns of this table.
	 */
	public String[] getAllProperties() {
		return new String[] { "jobdtlid", "transform.transformid", "transform.transformname", "transform.priority",
				"memo" };
	}

	public String getDescription() {
		return null;
	}

	@Override
	public void setParentEntity(EOTEntity parentEntity) {
		// Writes the owning jobid link that Job's mappedBy list depends on; the cast throws
		// ClassCastException if the parent is not a Job.
		setJob((Job) parentEntity);
		super.setParentEntity(parentEntity);
	}

}
