/*
 * Server action that switches a batch of entities from the request between two status codes
 * through the injected control service. jobStart and jobStop each pass every entity to
 * changeStatus, with code 1 or 2, and gather each entity, whether it succeeded or failed, into one
 * response with success and failure counts.
 */
package com.meldavan.platform.trans.base.control.action;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.server.action.EOTServerAction;
import com.meldavan.platform.server.service.EOTService;
import com.meldavan.platform.trans.base.control.service.TransControlService;
import com.meldavan.platform.trans.constrant.JobStatus;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component
public class TransControlAction extends EOTServerAction{
	private static final long serialVersionUID = 1L;
	Logger logger = Logger.getLogger(TransControlAction.class);


	/**
	 * Injected with the transControlService bean; both jobs cast it to TransControlService inside
	 * the per-entity try, so a different implementation is counted as a failure for each entity.
	 */
	public EOTService service;

	public EOTService getService() {
		return service;
	}
	@Autowired
	@Qualifier("transControlService")
	public void setService(EOTService service) {
		this.service = service;
	}

	public void jobStart() {
		int okCount = 0;
		int errorCount = 0;
		// The request must carry the list under the key entitys, because size() is called on it
		// without a null check.
		List entitys = (List) this.getParamFromReq("entitys");
		EOTEntity entity;
		List<EOTEntity> respList = new ArrayList<EOTEntity>();
		for (int i = 0; i < entitys.size(); i++) {
			entity = (EOTEntity) entitys.get(i);
			try {
				EOTEntity oldEntity = entity;
				// The entity returned by the service replaces the request's entity, and the
				// original is passed to resetEOTParams on it.
				entity = ((TransControlService) service).changeStatus(oldEntity , JobStatus.START);
				entity.resetEOTParams(oldEntity);
				entity.setSuccessMsg("启用成功");
				okCount++;
			} catch (Exception e) {
				errorCount++;
				// A non-null exception message is appended to the failure text; otherwise the
				// plain failure text is used.
				if (e.getMessage() != null && e.getMessage().contains("")) {
					entity.setFaildMsg("启用失败，原因：" + e.getMessage());
				} else {
					entity.setFaildMsg("启用失败");
				}
				logger.error(e);
			} finally {
				// In finally, so each input entity yields exactly one response entry in input
				// order; if changeStatus threw, it is the request's own entity that is added.
				respList.add(entity);
			}
		}
		// When the loop completes, okCount plus errorCount equals the number of input entities.
		this.setExecuteResult(okCount, errorCount, respList);
	}

	/**
	 * Follows the same flow as jobStart, using status code 2 and the stop messages.
	 */
	public void jobStop() {
		int okCount = 0;
		int errorCount = 0;
		List entitys = (List) this.getParamFromReq("entitys");
		EOTEntity entity;
		List<EOTEntity> respList = new ArrayList<EOTEntity>();
		for (int i = 0; i < entitys.size(); i++) {
			entity = (EOTEntity) entitys.get(i);
			try {
				EOTEntity oldEntity = entity;
				entity = ((TransControlService) service).changeStatus(oldEntity,JobStatus.STOPPED);
				entity.resetEOTParams(oldEntity);
				entity.setSuccessMsg("停用成功");
				okCount++;
			} catch (Exception e) {
				errorCount++;
				if (e.getMessage() != null && e.getMessage().contains("")) {
					entity.setFaildMsg("停用失败，原因：" + e.getMessage());
				} else {
					entity.setFaildMsg("停用失败");
				}
				logger.error(e);
			} finally {
				respList.add(entity);
			}
		}
		this.setExecuteResult(okCount, errorCount, respList);
	}


}
