/*
 * Job entity on table eot_job that holds its detail rows under the child form id jobDtl.
 * distributeChild fills the details from the child map, and beginProcessing then uses reflection
 * to start the transform class named by each detail before the base job processing runs.
 */
package com.meldavan.platform.trans.base.control.domain;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.job.imp.AbstractJob;
import com.meldavan.platform.richclient.EOTDefObj;
import com.meldavan.platform.trans.base.transform.domain.Transform;
import com.meldavan.platform.trans.imp.AbstractTrans;
import com.meldavan.platform.util.ObjectHelper;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Transient;

@Entity
@Table(name = "eot_job")
public class TransControl extends AbstractJob {
	public TransControl() {
		super();
	}

	public TransControl(EOTDefObj eotDefObj) {
		/**
		 * 新增时将状态置为空。启用、停用由操作更改
		 */
		setEotstatus(EOTConstant.EOTSTATUS_NULL);
	}

	/**
	 * Detail rows of this job; distributeChild keeps the list non-null and beginProcessing walks
	 * it in order.
	 */
	@Transient
	@OneToMany(mappedBy = "transControl", fetch = FetchType.LAZY)
	private List<TransControlDtl> jobDtls = new ArrayList<TransControlDtl>();

	private static final long serialVersionUID = 1L;

	public List<TransControlDtl> getJobDtls() {
		return jobDtls;
	}

	public void setJobDtls(List<TransControlDtl> jobDtls) {
		this.jobDtls = jobDtls;
	}

	/********************************************************上下级关系处理*************/
	@Override
	public List<EOTEntity> getChildDataByFormId(String childFormId) {
		if ("jobDtl".equals(childFormId)) {
			List details = getJobDtls();
			return details;
		}
		return null;
	}

	@Override
	public String[] getChildsID() {
		return new String[] { "jobDtl" };
	}

	@Override
	public void distributeChild(String childFormId) {
		// For an empty or missing incoming list the method returns before super.distributeChild
		// runs. An incoming item equal to a held one replaces it with a deep clone appended at the
		// end, so held [a,b] and incoming [b,c] give [a,b',c]. If cloning fails, the raw item is
		// added and the held one stays.
		List list = (List) getChilds().get(childFormId);
		if ("jobDtl".equals(childFormId)) {
			List<TransControlDtl> detailsData = getJobDtls();
			if (detailsData == null) {
				detailsData = new ArrayList();
				setJobDtls(detailsData);
			}
			if (list == null || list.size() <= 0) {
				return;
			}
			for (int i = 0; i < list.size(); i++) {
				if (detailsData.contains((TransControlDtl) list.get(i))) {
					try {
						TransControlDtl base = (TransControlDtl) ((TransControlDtl) list
								.get(i)).deepClone();
						detailsData.remove((TransControlDtl) list.get(i));
						detailsData.add(base);
						continue;
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				detailsData.add((TransControlDtl) list.get(i));
			}
		}
		super.distributeChild(childFormId);
	}

	@Override
	public void beginProcessing() {
		// Each detail must carry a transform, because its class name is read outside the try. A
		// failure to load or start one transform is printed and the loop goes on. Classes that do
		// not extend AbstractTrans are created but not started.
		if (!ObjectHelper.isNULL(jobDtls)) {
			for (int i = 0; i < jobDtls.size(); i++) {
				TransControlDtl jobDtl = jobDtls.get(i);
				Transform transform = jobDtl.getTransform();
				String classname = transform.getClassname();
				try {
					Class<?> forName = Class.forName(classname);
					Object newInstance = forName.newInstance();
					if (newInstance instanceof AbstractTrans) {
						AbstractTrans trans = (AbstractTrans) newInstance;
						trans.beginProcessing(transform);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		super.beginProcessing();
	}

	@Override
	public String getCacheName() {
		return "ClientJob";
	}
}
