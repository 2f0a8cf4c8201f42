/*
 * Sends an operation lookup request through the request helper and prints each OpDefine in the
 * reply. The test passes when the request, the map lookup and the cast all finish without an
 * exception.
 */
package com.meldavan.platform.authorization.opdefine.test;

import com.meldavan.platform.authorization.opdefine.domain.OpDefine;
import com.meldavan.platform.authorization.opdefine.service.OpDefineService;
import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.base.communication.EOTReqHelper;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.AbstractTransactionalJUnit4SpringContextTests;

@ContextConfiguration(value = "/applicationContext.xml")
public class ServiceTest extends AbstractTransactionalJUnit4SpringContextTests{
	@Autowired
	@Qualifier(value = "opDefineService")
	private OpDefineService opDefineService;
	
	@SuppressWarnings("unchecked")
	@Test
	public void testGetAllOps(){
		Courier courier = new Courier();
		courier.addObject("employeeid", "");
		courier.addObject("roleid", "");
		EOTReqHelper reqHelper = new EOTReqHelper();
		// The reply courier carries its results in a parameter map. The "entities" entry is cast
		// unchecked to a list of OpDefine, so if the reply has no such entry the loop throws a
		// NullPointerException.
		Courier  respCourier = reqHelper.sendRequest(courier, "eotserver", "opDefine_getOpsByWhereS");
		Map respParamMap = respCourier.getParamMap();
		List<OpDefine> entities = (List<OpDefine>)respParamMap.get("entities");
		for (OpDefine opDefine : entities) {
			System.out.println(opDefine);
		}
	}
}
