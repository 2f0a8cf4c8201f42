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

	@Override
	public String[] getFilterCols() {
		return this.getColumnPropertyNames();
	}

	@Override
	protected EOTTableForm createChildForm(
			HierarchicalFormModel parentFormModel, ValueModel valueHolder,
			EventList masterList) {
		// The child gets its own data store and registers under the id transControlDtl, which
		// stopJob later uses to find it.
		EOTDataStore datastore = new EOTDataStore();
		TransControlDtlTableForm transControlDtlTableForm = new TransControlDtlTableForm(
				datastore, "transControlDtl");
		transControlDtlTableForm.setPropertyForm(new TransControlDtlForm(
				new TransControlDtl(), "transControlDtl"));
		// Linking both ways: the child knows its parent form, and this form can look the child up
		// by id.
		transControlDtlTableForm.setParentForm(this);
		addChildForm(transControlDtlTableForm);
		return transControlDtlTableForm;
	}

	@Override
	protected Vector<String> getUnVisibleCommand() {
		// Delete is both disabled and hidden; unlike the detail table, query is not added to the
		// hidden list.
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

	@Override
	public EOTEntity beforeNew() {
		TransControl transControl = new TransControl();
		transControl.setUsestatus(EOTConstant.USESTATUS_INITIAL);
		transControl.setEotstatus(EOTConstant.EOTSTATUS_NEW);
		return transControl;
	}

	/**
	 * Implements method from EOTForm.getPropertyForm,return property form
	 * object for table form.
	 */
	@Override
	public EOTForm getPropertyForm() {

		return new TransControlForm(new TransControl(), "transControl");
	}

	@Override
	public void doExecuteCommand(String commandId) {
		if (commandId.equals("jobStart")) {
			jobStart();
		} else if (commandId.equals("jobStop")) {
			stopJob();
		}
		// The base handler still runs for every id, including jobStart and jobStop.
		super.doExecuteCommand(commandId);
	}

	private void stopJob() {
		List transControlList = this.getSelectDataList();
		// With nothing selected the user is told to pick a job and no row changes.
		if (ObjectHelper.isNULL(transControlList)) {
			this.showMessage("提示", "请先选择作业！");
			return;
		}
		TransControl transControl = null;
		for (int i = 0; i < transControlList.size(); i++) {
			transControl = (TransControl) transControlList.get(i);
			try {
				Long status = transControl.getStatus() == null ? 0L
						: transControl.getStatus().longValue();
				// A status of 2 marks the job as already stopped; null counts as 0 and so goes on
				// to stop.
				if (status.equals(2L)) {
					transControl.setFaildMsg("已经停止了");
				} else {
					// The job receives its own detail rows, queried by its jobid as jobStart does.
					String hql = "select model,transform "
							+ " from TransControlDtl as model,Transform as transform "
							+ "where model.transformid=transform.transformid and model.jobid=:jobid";
					Map map = new HashMap();
					map.put("jobid", transControl.getJobid());
					List ls = doQueryOnClient(EOTConstant.QUERY_STRING_TYPE_HQL,
							hql, map, null);
					List transControlDtlList = new ArrayList();
					for (int j = 0; j < ls.size(); j++) {
						Object[] object = (Object[]) ls.get(j);
						TransControlDtl transcondtl = (TransControlDtl) object[0];
						transcondtl.setTransform((Transform) object[1]);
						transControlDtlList.add(transcondtl);
					}
					transControl.setJobDtls(transControlDtlList);
					transControl.stop();
					transControl.setStatus(JobStatus.STOPPED);
					transControl.setSuccessMsg("停止成功");
				}
			} catch (Exception e) {
				// A failure affects only this row: it gets a failure message and the loop goes on
				// with the next selected job.
				e.printStackTrace();
				transControl.setFaildMsg("停止失败");
			}
		}

	}

	public void jobStart() {
		List transControlList = this.getSelectDataList();
		if (ObjectHelper.isNULL(transControlList)) {
			this.showMessage("提示", "请先选择作业！");
			return;
		}
		TransControl transControl = null;
		for (int i = 0; i < transControlList.size(); i++) {
			transControl = (TransControl) transControlList.get(i);
			try {
				Long status = transControl.getStatus() == null ? 0L
						: transControl.getStatus().longValue();
				// A status of 1 means already started, so the row gets a message and is skipped;
				// null counts as 0 and proceeds.
				if (status.equals(1L)) {
					transControl.setFaildMsg("已经启动了");
					continue;
				}
				// Joins each detail of this job to its Transform by transformid; each result row
				// is an Object array holding the detail, then the transform.
				String hql = "select model,transform "
						+ " from TransControlDtl as model,Transform as transform "
						+ "where model.transformid=transform.transformid and model.jobid=:jobid";
				Map map = new HashMap();
				map.put("jobid", transControl.getJobid());
				List ls = doQueryOnClient(EOTConstant.QUERY_STRING_TYPE_HQL,
						hql, map, null);
				List transControlDtlList = new ArrayList();
				for (int j = 0; j < ls.size(); j++) {
					Object[] object = (Object[]) ls.get(j);
					TransControlDtl transcondtl = (TransControlDtl) object[0];
					Transform transform = (Transform) object[1];
					// For example, a job with two details yields two arrays, and the resulting
					// list holds both details, each carrying its Transform.
					transcondtl.setTransform(transform);
					transControlDtlList.add(transcondtl);
				}
				transControl.setJobDtls(transControlDtlList);
				transControl.start();
				// Only the in-memory row gets the new status; nothing here saves it.
				transControl.setStatus(JobStatus.START);
				transControl.setSuccessMsg("启动成功");
			} catch (Exception e) {
				e.printStackTrace();
				transControl.setFaildMsg("启动失败");
			}
		}
	}

	@Override
	public void doQuery(List<HighQuery> querylist) {
		super.doQuery(querylist);
		List<TransControl> finalEventList = this.getFinalEventList();
		if (!ObjectHelper.isNULL(finalEventList)) {
			for (TransControl transControl : finalEventList) {
				String cacheName = transControl.getCacheName();
				if(!ObjectHelper.isNULL(cacheName))
				{
					Map jobCache = (Map) EOTApplicationContext
							.getAttribute(cacheName);
					Long jobid = transControl.getJobid();
					if (!ObjectHelper.isNULL(jobCache)) {
						// The cache is keyed by the jobid as a string, so job 7 is looked up under
						// "7".
						AbstractJob job = (AbstractJob) jobCache.get(jobid
								.toString());
						if (!ObjectHelper.isNULL(job)&&job.isStart()) {
							transControl.setStatus(JobStatus.START);
							continue;
						}
					}
				}
				// Every path that finds no started job ends here, so a missing cache name, a
				// missing cache, a missing entry or a job that is not started all show as stopped.
				transControl.setStatus(JobStatus.STOPPED);
			}
		}
	}
}
