package com.meldavan.platform.trans.base.control.ui;

import com.meldavan.platform.base.EOTApplicationContext;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTSearchForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.gui.baseui.EgspView;
import com.meldavan.platform.job.imp.AbstractJob;
import com.meldavan.platform.trans.base.control.domain.TransControl;
import com.meldavan.platform.trans.base.control.domain.TransControlQuery;
import com.meldavan.platform.trans.base.control.domain.TransControlSearch;
import com.meldavan.platform.trans.constrant.JobStatus;
import com.meldavan.platform.util.ObjectHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TransControlView extends EgspView {

	@Override
	public String getModelId() {
		return "transControl";
	}

	/**
	 * Implements function getPropertyForm() from base class,return an EOTForm
	 * object for entity object
	 * 
	 * @return an EOTForm object which is used to edit a entity object
	 */
	@Override
	public EOTForm getPropertyForm() {
		return new TransControlForm(new TransControl(), getModelId());
	}

	/**
	 * Set only by getTableForm; pageOpenedImp uses it, so getTableForm must run before the page
	 * opens.
	 */
	private TransControlTableForm tableForm = null;

	/**
	 * Implements function getTableForm() from base class,return a TableForm
	 * object for entity object
	 * 
	 * @return a TableForm object which is used to list entity object
	 */
	@Override
	public EOTTableForm getTableForm() {
		EOTDataStore dataStore = new EOTDataStore();
		// Each call builds a new table form with a fresh data store and replaces the stored one.
		tableForm = new TransControlTableForm(dataStore, getModelId());
		return tableForm;
	}

	/**
	 * Loads the jobs and sets each job's status from the job cache.
	 * 
	 * @param params
	 */
	@Override
	public void pageOpenedImp(Map params) {
		// Runs the table form's query before the status loop, so the loop sees the rows just
		// loaded.
		tableForm.doQuery(new ArrayList());
		List<TransControl> finalEventList = tableForm.getFinalEventList();
		if (!ObjectHelper.isNULL(finalEventList)) {
			for (TransControl transControl : finalEventList) {
				// Same rule as the table form's doQuery: START only when the cached job exists and
				// reports started, STOPPED in every other case.
				String cacheName = transControl.getCacheName();
				if(!ObjectHelper.isNULL(cacheName))
				{
				Map jobCache = (Map) EOTApplicationContext
						.getAttribute(cacheName);
				Long jobid = transControl.getJobid();
				if (!ObjectHelper.isNULL(jobCache)) {
					AbstractJob job = (AbstractJob) jobCache.get(jobid
							.toString());
					if (!ObjectHelper.isNULL(job)&&job.isStart()) {
						transControl.setStatus(JobStatus.START);
						continue;
					}
				}
				}
				transControl.setStatus(JobStatus.STOPPED);
			}
		}
		// The base page-open handling runs after the statuses are set.
		super.pageOpenedImp(params);
	}

	/**
	 * An empty body means clearing the search does nothing on this view.
	 */
	@Override
	protected void clearSearch() {

	}

	/**
	 * 返回这个作业的查询表单
	 */
	@Override
	public EOTSearchForm createSearchForm() {
		return new TransControlSearchForm(new TransControlSearch(),
				getModelId());
	}

	@Override
	public EOTEntity getEOTEntity() {
		return new TransControl();
	}

	@Override
	public EOTForm createQueryForm() {
		return new TransControlQueryForm(new TransControlQuery(), getModelId());
	}

}
