/*
 * Persistent job mapped to eot_job that owns a list of JobDtl rows, exposed under the child form
 * id jobDtl. getChildsID announces that id, getChildDataByFormId returns the list for it, and
 * distributeChild merges edited rows from getChilds() into the list before calling the base class.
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
	 * This is the inverse side of JobDtl.job and loads lazily. The foreign key is written from
	 * each row's job field, not from this list.
	 */
	@OneToMany(mappedBy = "job",fetch=FetchType.LAZY)
	private List<JobDtl> jobDtls = new ArrayList<JobDtl>();

	public List<JobDtl> getJobDtls() {
		return jobDtls;
	}

	public void setJobDtls(List<JobDtl> jobDtls) {
		this.jobDtls = jobDtls;
	}

	@Override
	public List<EOTEntity> getChildDataByFormId(String childFormId) {
		List details;
		if ("jobDtl".equals(childFormId)) {
			details = getJobDtls();
			return details;
		}

		return null;
	}

	@Override
	public String[] getChildsID() {
		return new String[] { "jobDtl" };
	}

	@Override
	@SuppressWarnings("unchecked")
	public void distributeChild(String childFormId) {
		List list = (List) getChilds().get(childFormId);
		List detailsData;
		if ("jobDtl".equals(childFormId)) {
			detailsData = getJobDtls();
			if (detailsData == null) {
				detailsData = new ArrayList<JobDtl>();
				setJobDtls(detailsData);
			} 
			// An empty or missing edited list returns here, so super.distributeChild is skipped in
			// that case.
			if(list==null||list.size()<=0)
				return;
			for (int i = 0; i < list.size(); i++) {
				
				// Example: with jobDtls [a] and edited [a, b], a is removed and its deep clone is
				// appended, then b is added, giving [a', b]. If cloning throws, the trace is
				// printed, the row already in the list is removed and the edited row is added below.
				if(detailsData.contains((JobDtl) list.get(i))){
					// 先删除，再添加克隆后的数据
					try {
						EOTEntity clone=((JobDtl)list.get(i)).deepClone();
						detailsData.remove(((JobDtl)list.get(i)));
						detailsData.add((JobDtl)clone);
						continue;
					} catch (Exception e) {
						e.printStackTrace();
						detailsData.remove((JobDtl) list.get(i));
					}
				}
				detailsData.add((JobDtl) list.get(i));
			}
		}

		super.distributeChild(childFormId);

	}
}
