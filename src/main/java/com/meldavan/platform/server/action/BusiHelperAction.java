package com.meldavan.platform.server.action;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.server.service.EOTService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

/**
 * busiHelper_doSelectBySql (SystemInit): the SQL under "sql" with its named values under "params",
 * the rows under "resultList".
 */
@Component
public class BusiHelperAction extends EOTServerAction {

	@Autowired
	@Qualifier("defaultEOTService")
	private EOTService service;

	public void doSelectBySql() {
		String sql = (String) getReqCourier().getParamMap().get("sql");
		Map params = (Map) getReqCourier().getParamMap().get("params");
		try {
			List resultList = getService().doQueryOnClient(EOTConstant.QUERY_STRING_TYPE_SQL, sql, params, null);
			getRespCourier().addObject("resultList", resultList);
		} catch (Exception e) {
			e.printStackTrace();
			failed(null, e.getMessage());
			return;
		}
		success(null, "success");
	}

	@Override
	public EOTService getService() {
		return service;
	}
}
