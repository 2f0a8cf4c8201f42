/*
 * JPA entity on table eot_job_dtl that links one Transform to a job. Its id comes from sequence
 * eot_job_dtl_seq. It keeps plain jobid and TRANSFORMID column values beside the TransControl and
 * Transform object references. setParentEntity ties it back to its owning TransControl while the
 * framework builds the parent-child tree.
 */
package com.meldavan.platform.trans.base.control.domain;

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
import javax.persistence.Transient;

import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;

@Entity
@Table(name="eot_job_dtl")
public class TransControlDtl extends EOTEntity {
	
	private static final long serialVersionUID = 1L;
	@Id
	@GeneratedValue(generator = "eot_job_dtl_seq", strategy = GenerationType.AUTO)
	@SequenceGenerator(name = "eot_job_dtl_seq", sequenceName = "eot_job_dtl_seq")
	private Long jobdtlid;
	
	public Long getJobdtlid() {
		return jobdtlid;
	}
	public void setJobdtlid(Long jobdtlid) {
		this.jobdtlid = jobdtlid;
	}
	public TransControlDtl() {

	}
	public TransControlDtl(EOTDefObj eotDefObj){
		this.setEotstatus(EOTConstant.EOTSTATUS_NULL);	
	}
	
	/**
	 * Filled by setParentEntity; the jobid column is held separately and is never derived from
	 * this reference in this class.
	 */
	@Transient
	@ManyToOne
	@Fetch(FetchMode.JOIN)
	@JoinColumn(name = "jobid")
	private TransControl transControl;//主dtl
	@Column
	private Long jobid;
	
	/**
	 * TransControl.beginProcessing reads this reference and its class name, so it must be set
	 * before the job is processed; transformid is kept apart from it.
	 */
	@Transient
	@ManyToOne
	@Fetch(FetchMode.JOIN)
	@JoinColumn(name="transformid")
	private Transform transform;

	@Column(name="MEMO")
	private String memo;

	public TransControl getTransControl() {
		return transControl;
	}
	public void setTransControl(TransControl transControl) {
		this.transControl = transControl;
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

	/**
	 * Every pair compares equal, so a stable sort keeps the rows in their current order.
	 */
	public int compareTo(Object o) {
		return 0;
	}

	public String[] getAllProperties() {
		// The dotted entries reach into the linked Transform rather than into fields of this
		// class.
		return new String[]{"jobdtlid","transform.transformid","transform.transformname","transform.priority","memo"};
	}

	public String getDescription() {
		return null;
	}
	
    @Override
    public void setParentEntity(EOTEntity parentEntity){
    	// The cast requires the parent to be a TransControl; any other EOTEntity throws
    	// ClassCastException before the superclass sees the parent.
    	this.setTransControl((TransControl)parentEntity);
    	super.setParentEntity(parentEntity);
    }
    
	public Long getTransformid() {
		return transformid;
	}
	public void setTransformid(Long transformid) {
		this.transformid = transformid;
	}

	@Column(name="TRANSFORMID")
	private Long transformid;

	public Long getJobid() {
		return jobid;
	}
	public void setJobid(Long jobid) {
		this.jobid = jobid;
	}
	
}
