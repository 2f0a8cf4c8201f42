/*
 * Detail row of a job on table eot_job_dtl that links a TransControl to a Transform. It stores
 * jobid and transformid as their own columns next to the object references. setParentEntity keeps
 * the back-reference to the owning job in step when a parent is attached.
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
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;

@Entity
@Table(name = "eot_job_dtl")
public class TransControlDtl extends EOTEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * Primary key taken from the database sequence eot_job_dtl_seq.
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

	public TransControlDtl() {
		super();
	}

	public TransControlDtl(EOTDefObj eotDefObj) {
		/**
		 * 新增时将状态置为空。启用、停用由操作更改
		 */
		setEotstatus(EOTConstant.EOTSTATUS_NULL);
	}

	// 多端关联
	@Transient
	@ManyToOne
	@Fetch(FetchMode.JOIN)
	private TransControl transControl;

	public TransControl getTransControl() {
		return transControl;
	}

	public void setTransControl(TransControl transControl) {
		this.transControl = transControl;
	}

	@Column(name = "MEMO")
	private String memo;

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	@Transient
	@ManyToOne
	@Fetch(FetchMode.JOIN)
	private Transform transform;

	public Transform getTransform() {
		return transform;
	}

	public void setTransform(Transform transform) {
		this.transform = transform;
	}

	/**
	 * Returns 0 for every argument, so all details rank as equal.
	 */
	@Override
	public int compareTo(Object o) {
		return 0;
	}

	/**
	 * Property paths reach into the linked transform with dotted names, so a detail exposes the
	 * transform's id, name and priority beside its own id and memo.
	 */
	@Override
	public String[] getAllProperties() {
		return new String[] { "jobdtlid", "transform.transformid",
				"transform.transformname", "transform.priority", "memo" };
	}

	@Override
	public String getDescription() {
		return null;
	}

	/* (non-Javadoc)
	 * @see com.meldavan.platform.base.EOTEntity#setParentEntity(com.meldavan.platform.base.EOTEntity)
	 */
	@Override
	public void setParentEntity(EOTEntity parentEntity) {
		// Sets the typed back-reference first; the cast requires the parent to be a TransControl.
		setTransControl((TransControl) parentEntity);
		super.setParentEntity(parentEntity);
	}

	/**
	 * Transform id held in its own column and set independently of the transform reference above.
	 */
	@Column(name = "TRANSFORMID")
	private Long transformid;

	public Long getTransformid() {
		return transformid;
	}

	public void setTransformid(Long transformid) {
		this.transformid = transformid;
	}

	/**
	 * Id column jobid, set independently of the transControl reference.
	 */
	@Column
	private Long jobid;

	public Long getJobid() {
		return jobid;
	}

	public void setJobid(Long jobid) {
		this.jobid = jobid;
	}

}
