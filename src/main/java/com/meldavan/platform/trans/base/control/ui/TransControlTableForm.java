/*
 * Master table form for job control records that adds jobStart and jobStop commands and shows each
 * job's run state. Both commands act on the selected rows through doExecuteCommand. Start and
 * stop both load each job's detail rows paired with their Transform by HQL. After every query,
 * doQuery replaces each row's
 * status with the state of the jobs held in the application context, so the grid shows live state
 * instead of the stored value.
 */
package com.meldavan.platform.trans.base.control.ui;

import ca.odell.glazedlists.EventList;

import com.meldavan.platform.base.EOTApplicationContext;
import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.gui.query.domain.HighQuery;
import com.meldavan.platform.job.imp.AbstractJob;
import com.meldavan.platform.trans.base.control.domain.TransControl;
import com.meldavan.platform.trans.base.control.domain.TransControlDtl;
import com.meldavan.platform.trans.base.transform.domain.Transform;
import com.meldavan.platform.trans.constrant.JobStatus;
import com.meldavan.platform.util.ObjectHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.springframework.binding.form.HierarchicalFormModel;
import org.springframework.binding.value.ValueModel;
import org.springframework.context.ApplicationListener;

public class TransControlTableForm extends EOTTableForm implements
		ApplicationListener {

	public TransControlTableForm(HierarchicalFormModel parentFormModel,
			String property, String formId) {
		super(parentFormModel, property, formId);
	}

	public TransControlTableForm(EOTDataStore dataStore, String formId) {
		super(dataStore, formId);
	}

	public String[] getFilterCols() {
		return this.getColumnPropertyNames();
	}

	/**
	 * The child is built with the form id transControlDtl. setParentForm lets the
	 * child's beforeNew read the job selected here.
	 */
	protected EOTTableForm createChildForm(
			HierarchicalFormModel parentFormModel, ValueModel valueHolder,
			EventList masterList) {
		EOTDataStore dataStore = new EOTDataStore();
		TransControlDtlTableForm transControlDtlTableForm = new TransControlDtlTableForm(
				dataStore, "transControlDtl");
		transControlDtlTableForm
				.setPropertyForm(new TransControlDtlForm(
						new TransControlDtl(),
						"transControlDtl"));
		transControlDtlTableForm.setParentForm(this);
		addChildForm(transControlDtlTableForm);
		return transControlDtlTableForm;
	}

	@Override
	protected Vector<String> getUnVisibleCommand() {
		addUnVisibleCommand(this.getNewFormObjectCommandId());
		addUnableCommand(this.getDeleteCommandId());
		addUnVisibleCommand(this.getModifyCommandId());
		addUnVisibleCommand(this.getDeleteCommandId());
		addUnVisibleCommand(this.getSaveCommandId());
		return super.getUnVisibleCommand();
	}

	@Override
	protected void registerCommands() {
		addCommand("jobStart");
		addCommand("jobStop");
		super.registerCommands();
	}

	public EOTEntity beforeNew() {
		TransControl transControl = new TransControl();
		transControl.setUsestatus(EOTConstant.USESTATUS_INITIAL);
		transControl.setEotstatus(EOTConstant.EOTSTATUS_NEW);
		return transControl;
	}

	@Override
	public EOTForm getPropertyForm() {
		return new TransControlForm(new TransControl(), "transControl");
	}

	@Override
	public void doExecuteCommand(String commandId) {
		if (commandId.equals("jobStart")) {
			this.jobStart();
		} else if (commandId.equals("jobStop")) {
			this.jobStop();
		}
		super.doExecuteCommand(commandId);
	}

	/**
	 * Each selected job is handled on its own. A job already at status 2 gets a message and is
	 * skipped. An exception marks only that row as failed, and the remaining jobs are still tried.
	 */
	private void jobStop() {
		List transControlList = this.getSelectDataList();
		if (ObjectHelper.isNULL(transControlList)) {
			this.showMessage("提示", "请先选择作业！");
			return;
		}
		for (int i = 0; i < transControlList.size(); i++) {
			TransControl transControl = (TransControl) transControlList.get(i);
			try {
				Long status = (null == transControl.getStatus()) ? 0l
						: transControl.getStatus();

				if (status.equals(JobStatus.STOPPED)) {
					transControl.setFaildMsg("已经停止了");
					continue;
				}
				// The detail rows of this job are loaded by a fresh query, as in jobStart.
				transControl.setJobDtls(loadJobDtls(transControl.getJobid()));
				transControl.stop();
				transControl.setStatus(JobStatus.STOPPED);
				transControl.setSuccessMsg("停止成功");
			} catch (Exception e) {
				e.printStackTrace();
				transControl.setFaildMsg("停止失败");
			}
		}
	}

	/**
	 * A selected job at status 1 is skipped with a message. Any other status, including a null
	 * counted as 0, leads to a start attempt. Errors are caught per job and recorded as that row's
	 * failure message.
	 */
	public void jobStart() {
		List transControlList = this.getSelectDataList();
		if (ObjectHelper.isNULL(transControlList)) {
			this.showMessage("提示", "请先选择作业！");
			return;
		}
		for (int i = 0; i < transControlList.size(); i++) {
			TransControl transControl = (TransControl) transControlList.get(i);
			try {
				Long status = (null == transControl.getStatus()) ? 0l
						: transControl.getStatus();

				if (status.equals(JobStatus.START)) {
					transControl.setFaildMsg("已经启动了");
					continue;
				} else {
					transControl.setJobDtls(loadJobDtls(transControl.getJobid()));
					// 启动作业
					transControl.start();
					// The status and success message are set on the selected row object only when
					// start returns without throwing.
					transControl.setStatus(JobStatus.START);
					transControl.setSuccessMsg("启动成功");
				}
			} catch (Exception e) {
				e.printStackTrace();
				transControl.setFaildMsg("启动失败");
			}
		}
	}

	/**
	 * This joins each detail row to its Transform through transformid for this jobid, and each
	 * result is an Object[] of {TransControlDtl, Transform}. For example, a job with two details
	 * yields two pairs. The loop below attaches each Transform to its detail, giving a list of two.
	 */
	private List loadJobDtls(Long jobid) {
		String hql = "select model,transform  from TransControlDtl as model,Transform as transform where model.transformid=transform.transformid and model.jobid=:jobid";
		Map map = new HashMap();
		map.put("jobid", jobid);
		List finalEventList = doQueryOnClient(
				EOTConstant.QUERY_STRING_TYPE_HQL, hql, map, null);
		List list = new ArrayList();
		for (int j = 0; j < finalEventList.size(); j++) {
			Object[] object = (Object[]) finalEventList.get(j);
			TransControlDtl transcondtl = (TransControlDtl) object[0];
			Transform transform = (Transform) object[1];
			transcondtl.setTransform(transform);
			list.add(transcondtl);
		}
		return list;
	}

	/**
	 * 查询后根据缓存中的作业刷新作业状态
	 * 
	 * @param querylist
	 */
	@Override
	public void doQuery(List<HighQuery> querylist) {

		super.doQuery(querylist);
		List<TransControl> transControlList = this.getFinalEventList();

		if (!ObjectHelper.isNULL(transControlList)) {
			for (TransControl transControl : transControlList) {
				// The cache name is the name of an application-context attribute that holds a map
				// of jobs keyed by jobid as a string. For example, jobid 42 is looked up as "42".
				String cacheName = transControl.getCacheName();
				if (!ObjectHelper.isNULL(cacheName)) {
					Map<String, AbstractJob> map = (Map<String, AbstractJob>) EOTApplicationContext
							.getAttribute(cacheName);
					Long jobid = transControl.getJobid();
					if (!ObjectHelper.isNULL(map)) {
						AbstractJob job = map.get(jobid.toString());
						if (!ObjectHelper.isNULL(job) && job.isStart()) {
							transControl.setStatus(JobStatus.START);
							continue;
						}
					}
				}
				// Reached when the row has no cache name, when the map or the job entry is
				// missing, or when the job is not started. After a query, the stored status is
				// therefore never shown as it is.
				transControl.setStatus(JobStatus.STOPPED);
			}
		}

	}

	@Override
	public boolean isMybatisQuery() {
		// 使用mybatis框架来执行查询语句
		return true;
	}
}
