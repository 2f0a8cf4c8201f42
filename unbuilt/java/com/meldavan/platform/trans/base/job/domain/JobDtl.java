/*
 * Persistent job detail row mapped to eot_job_dtl that links one Job to one Transform, with an
 * optional memo. Its job field is the owning side of Job.jobDtls, and setParentEntity keeps that
 * field in step when the row is attached to a parent.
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
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;

@SuppressWarnings("rawtypes")
@Entity
@Table(name = "eot_job_dtl")
public class JobDtl extends EOTEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * The id is drawn from the database sequence eot_job_dtl_seq when the row is first saved.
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
	// 备注
	@Column(name = "MEMO")
	private String memo;
	/**
	 * Join fetching loads the transform in the same query as the row, so the transform paths in
	 * getAllProperties read from data already loaded.
	 */
	@ManyToOne
	@Fetch(FetchMode.JOIN)
	private Transform transform;

	@ManyToOne
	@Fetch(FetchMode.JOIN)
	private Job job;
	

	public JobDtl() {
		
	}
	
	public JobDtl(EOTDefObj eotDefObj) {
		
		setEotstatus(EOTConstant.EOTSTATUS_NULL);
	}

	public Job getJob() {
		return job;
	}

	public void setJob(Job job) {
		this.job = job;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Transform getTransform() {
		return transform;
	}

	public void setTransform(Transform transform) {
		this.transform = transform;
	}

	@Override
	public int compareTo(Object o) {
		return 0;
	}

	@Override
	public String[] getAllProperties() {
		// Three of these paths reach through transform, so those columns come from the linked
		// Transform rather than from this row.
		return new String[] { "jobdtlid", "transform.transformid", "transform.transformname", "transform.priority", "memo" };
	}

	@Override
	public String getDescription() {
		return null;
	}

	@Override
	public void setParentEntity(EOTEntity parentEntity) {
		// Casts to Job, so a parent of any other type throws ClassCastException before the base
		// class records it.
		setJob((Job) parentEntity);
		super.setParentEntity(parentEntity);
	}

}
