/*
 * Server action behind GetDataTypePicker, reached as eotserver/collectDealData_getDataType. The
 * picker sends the query "sql" (select * from the collect table) inside "pickParamMap";
 * getDataType returns one CollectField per result column (name, type, display size) under
 * "entitys", the list the picker table shows.
 */
package com.meldavan.platform.collect.field.action;

import com.meldavan.platform.collect.field.service.CollectDealDataService;
import com.meldavan.platform.server.action.EOTServerAction;
import com.meldavan.platform.server.service.EOTService;

import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

/**
 * 控制类，元数据：采集数据处理
 */
@Component
public class CollectDealDataAction extends EOTServerAction {
	private static final long serialVersionUID = 1L;
	Logger logger = Logger.getLogger(CollectDealDataAction.class);
	public EOTService service;

	public EOTService getService() {
		return this.service;
	}

	@Autowired
	@Qualifier("collectDealDataService")
	public void setService(EOTService service) {
		this.service = service;
	}

	/**
	 * 取表字段类型
	 */
	public void getDataType() {
		try {
			Map pickParamMap = (Map) this.getParamFromReq("pickParamMap");
			String sql = (String) pickParamMap.get("sql");
			List list = ((CollectDealDataService) this.service).getDataType(sql);
			this.getRespCourier().addObject("entitys", list);
			this.getRespCourier().getParamMap().put("result", "success");
			this.getRespCourier().getParamMap().put("message", "查询完成!");
		} catch (Exception e) {
			logger.error("取字段类型失败", e);
			this.getRespCourier().getParamMap().put("result", "failed");
			this.getRespCourier().getParamMap().put("message", e.getMessage());
		}
	}
}
