/*
 * Server action of the MyBatis pickers (MybatisPickerTable), reached as
 * eotserver/mybatisPicker_<query id> and, for pickers of version 1, eotserver/mybatisPicker_pickerQuery;
 * struts.xml sends every mybatisPicker_* request to pickerQuery. The request carries "querylist" and
 * "pickParamMap" with "namespace" and "queryid" (the picker's MyBatis statement, e.g.
 * com.meldavan.platform.mybatis.SystemMapper.selectEmployeeOfPlatByExample); the rows come back
 * under "entitys".
 */
package com.meldavan.platform.gui.baseui.mybatisPicker.action;

import com.meldavan.platform.gui.query.domain.HighQuery;
import com.meldavan.platform.server.action.EOTServerAction;
import com.meldavan.platform.server.service.AbstractEOTService;
import com.meldavan.platform.server.service.EOTService;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component
public class MybatisPickerAction extends EOTServerAction {
	private static final long serialVersionUID = 1L;
	private Logger logger = LoggerFactory.getLogger(MybatisPickerAction.class);

	@Autowired
	@Qualifier("pickerService")
	public EOTService service;

	@Override
	public EOTService getService() {
		return service;
	}

	public void setService(EOTService service) {
		this.service = service;
	}

	/**
	 * 按选择器的MyBatis语句查询
	 */
	public void pickerQuery() {
		try {
			Map pickParamMap = (Map) this.getParamFromReq("pickParamMap");
			List<HighQuery> querylist = (List<HighQuery>) this.getParamFromReq("querylist");
			String namespace = (String) pickParamMap.get("namespace");
			String queryid = (String) pickParamMap.get("queryid");
			List list = ((AbstractEOTService) service).selectByExample(namespace, queryid, querylist);
			this.getRespCourier().addObject("entitys", list);
			this.getRespCourier().getParamMap().put("result", "success");
			this.getRespCourier().getParamMap().put("message", "查询完成!");
		} catch (Exception e) {
			logger.error("选择器查询失败", e);
			this.getRespCourier().getParamMap().put("result", "failed");
			this.getRespCourier().getParamMap().put("message", e.getMessage());
		}
	}
}
