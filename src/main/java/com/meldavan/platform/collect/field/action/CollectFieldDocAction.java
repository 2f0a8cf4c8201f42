/*
 * Server action for data-collection field definitions COLLECT_FIELD_DOC, reached as eotserver/collectFieldDoc_<method>. It only holds the service
 * bean collectFieldDocService; query, save and the other standard commands are the inherited
 * EOTServerAction methods.
 */
package com.meldavan.platform.collect.field.action;

import com.meldavan.platform.server.action.EOTServerAction;
import com.meldavan.platform.server.service.EOTService;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

/**
 * 控制类，元数据：采集字段定义
 */
@Component
public class CollectFieldDocAction extends EOTServerAction {
	private static final long serialVersionUID = 1L;
	Logger logger = Logger.getLogger(CollectFieldDocAction.class);
	public EOTService service;

	public EOTService getService() {
		return this.service;
	}

	@Autowired
	@Qualifier("collectFieldDocService")
	public void setService(EOTService service) {
		this.service = service;
	}
}
