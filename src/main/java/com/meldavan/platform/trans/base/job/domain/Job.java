/*
 * Persists a job row in eot_job and owns its JobDtl detail rows, exposing them to the platform
 * under the child form id "jobDtl". The same id string links getChildsID, getChildDataByFormId and
 * distributeChild, so changing it in one of them breaks the others.
 */
package com.meldavan.platform.trans.base.job.domain;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.job.imp.AbstractJob;
import com.meldavan.platform.richclient.EOTDefObj;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "eot_job")
public class Job extends AbstractJob {

	private static final long serialVersionUID = 1L;

	public Job() {
	}

	public Job(EOTDefObj eotDefObj) {
		setEotstatus(EOTConstant.EOTSTATUS_NULL);
	}

	/**
	 * Inverse side of the relation: the jobid foreign key is written only from JobDtl.job, so
	 * details added to this list also need their job set.
	 */
	@OneToMany(mappedBy = "job", fetch = FetchType.LAZY)
	private List<JobDtl> jobDtls = new ArrayList<JobDtl>();

	public List<JobDtl> getJobDtls() {
		return jobDtls;
	}
	
	public void setJobDtls(List<JobDtl> jobDtls) {
		this.jobDtls = jobDtls;
	}

	@SuppressWarnings({ "rawtypes" })
	@Override
	public List<EOTEntity> getChildDataByFormId(String childFormId) {
		if ("jobDtl".equals(childFormId)) {
			List details = getJobDtls();
			return details;
		}
		return null;
	}

	public String[] getChildsID() {
		return new String[] { "jobDtl" };
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public void distributeChild(String childFormId) {
		List list = (List) getChilds().get(childFormId);
		if ("jobDtl".equals(childFormId)) {
			List<JobDtl> detailsData = getJobDtls();
			if (detailsData == null) {
				detailsData = new ArrayList<JobDtl>();
				setJobDtls(detailsData);
			}
			// An empty or missing pending list returns early, so super.distributeChild is skipped
			// for "jobDtl" in that case.
			if (list == null || list.size() <= 0) {
				return;
			}
			for (int i = 0; i < list.size(); i++) {
				// An item already in the list is replaced by its deep clone, which moves it to the
				// end; if cloning throws, the stack trace prints and the original replaces it.
				if (detailsData.contains((JobDtl) list.get(i))) {
					try {
						EOTEntity entity = ((JobDtl) list.get(i)).deepClone();
						detailsData.remove((JobDtl) list.get(i));
						detailsData.add((JobDtl) entity);
					} catch (Exception e) {
						e.printStackTrace();
						detailsData.remove((JobDtl) list.get(i));
						detailsData.add((JobDtl) list.get(i));
					}
				} else {
					detailsData.add((JobDtl) list.get(i));
				}
			}
		}
		super.distributeChild(childFormId);
	}

}
