package com.meldavan.platform.operationlog;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.operationlog.domain.Operationlog;
import com.meldavan.platform.test.ScreenWire;

/** The command log (OperationlogView, read only): rows written by recordExecuteCommand of any screen's action. */
public class OperationlogWireTest extends ScreenWire {

	@BeforeClass
	public static void login() {
		loginAsAdmin();
	}

	@Test
	public void aRecordedCommandIsListed() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("commandid", "enable");
		params.put("commandname", "启用");
		params.put("memo", "test");
		params.put("batchno", "test-batch-1");
		params.put("type", "1");
		params.put("tableformid", "sysDdlDtl");
		params.put("tableformname", "数据字典明细");
		Courier courier = new Courier();
		for (Map.Entry<String, Object> e : params.entrySet()) {
			courier.addObject(e.getKey(), e.getValue());
		}
		assertEquals("success", post("sysDdlDtl_recordExecuteCommand", courier).getParamMap().get("result"));

		List<?> rows = query("operationlog", "batchno", "test-batch-1");
		Operationlog row = (Operationlog) rows.get(rows.size() - 1);
		assertEquals("enable", row.getCommandid());
		assertEquals(Long.valueOf(0), row.getEmployeeid());
		assertEquals(Long.valueOf(1), row.getType());
		// a command from no menu page is logged under "/"
		assertEquals("/", row.getOpenname());
	}
}
