package com.meldavan.platform.common.ophelp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.cxf.jaxws.JaxWsProxyFactoryBean;
import org.junit.BeforeClass;
import org.junit.Test;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.common.ophelp.domain.OpHelp;
import com.meldavan.platform.common.ophelp.domain.OpHelpDtl;
import com.meldavan.platform.server.service.CXFClientUtil;
import com.meldavan.platform.server.service.EOTWebService;
import com.meldavan.platform.test.ScreenWire;
import com.meldavan.platform.util.EOTParams;

/**
 * Help texts per screen (OpHelpView with its steps), and what the help synchronisation (OpHelpScreenTest) refuses:
 * a pull request that is no sync message at the platform's own EOTWebService endpoint, a push reply that is no JSON.
 */
public class OpHelpWireTest extends ScreenWire {

	private static EOTWebService helpServer;

	@BeforeClass
	public static void login() {
		loginAsAdmin();
		// OpHelpTableForm.createWebService, on this machine's endpoint
		JaxWsProxyFactoryBean factory = new JaxWsProxyFactoryBean();
		factory.setServiceClass(EOTWebService.class);
		factory.setAddress("http://" + EOTParams.serverIp + "/" + EOTParams.serverName + "/webservice/EOTWebService?wsdl");
		helpServer = (EOTWebService) factory.create();
		CXFClientUtil.configTimeout(helpServer);
	}

	/** OpHelpTableForm.beforeNew plus the texts the user types. */
	private static OpHelp newHelp(String title) {
		OpHelp help = new OpHelp();
		help.setUsestatus(EOTConstant.USESTATUS_INITIAL);
		help.setPk(UUID.randomUUID().toString());
		help.setComefrom(1L);
		help.setOpid("28");
		help.setOpname("SQL分组");
		help.setTitle(title);
		help.setMemo("先选分组再加条目");
		help.setDbStatus(EOTConstant.DBSTATUS_NEW);
		return help;
	}

	private static OpHelpDtl step(String memo) {
		OpHelpDtl step = new OpHelpDtl();
		step.setDtlpk(UUID.randomUUID().toString());
		step.setOrderno(1L);
		step.setMemo(memo);
		step.setDbStatus(EOTConstant.DBSTATUS_NEW);
		return step;
	}

	private static Map<String, Object> silent(String command, String syncData) {
		Courier courier = new Courier();
		courier.addObject("entitys", new java.util.ArrayList<Object>());
		if (syncData != null) {
			courier.addObject("syncData", syncData);
		}
		Courier reply = post("opHelp_" + command, courier);
		return reply == null ? new HashMap<String, Object>() : reply.getParamMap();
	}

	@Test
	public void helpWithItsStepsIsSavedEditedAndDeleted() {
		OpHelp help = newHelp("test新增分组");
		Map<String, Object> reply = saveWithDetails("opHelp", help, "opHelpDtl", "pk", "pk", step("点击新增"));
		assertEquals(String.valueOf(reply.get("message")), "success", reply.get("result"));

		OpHelp saved = (OpHelp) query("opHelp", "pk", help.getPk()).get(0);
		List<?> steps = query("opHelpDtl", "pk", help.getPk());
		assertEquals(1, steps.size());

		saved.setMemo("先选分组");
		saved.setDbStatus(EOTConstant.DBSTATUS_MODIFIED);
		assertEquals("success", save("opHelp", saved).get("result"));
		assertEquals("先选分组", ((OpHelp) query("opHelp", "pk", help.getPk()).get(0)).getMemo());

		OpHelpDtl savedStep = (OpHelpDtl) steps.get(0);
		savedStep.setDbStatus(EOTConstant.DBSTATUS_DELETE);
		assertEquals("success", save("opHelpDtl", savedStep).get("result"));
		saved.setDbStatus(EOTConstant.DBSTATUS_DELETE);
		assertEquals("success", save("opHelp", saved).get("result"));
		assertTrue(query("opHelp", "pk", help.getPk()).isEmpty());
	}

	@Test
	public void helpServerAnswersMinusOneToWhatIsNoSyncMessage() throws Exception {
		Map<?, ?> reply = new ObjectMapper().readValue(helpServer.syncOpHelpFromServer("[]"), Map.class);
		assertEquals("-1", reply.get("returnCode"));
		assertEquals("同步失败", silent("syncOpHelpToServer", "not json").get("message"));
	}

	/** 同步帮助's pull: the help server's answer (two help rows) is passed to syncOpHelpFromServer, which stores them. */
	@Test
	public void twoHelpRowsPulledFromTheHelpServerAreStored() {
		String a = UUID.randomUUID().toString();
		String b = UUID.randomUUID().toString();
		String answer = "{\"returnCode\":\"1\",\"syncData\":[" + pulled(a) + "," + pulled(b) + "]}";
		assertEquals("success", silent("syncOpHelpFromServer", answer).get("result"));
		assertEquals(Long.valueOf(2), ((OpHelp) query("opHelp", "pk", a).get(0)).getComefrom());
		assertEquals(1, query("opHelp", "pk", b).size());
	}

	/** Pulling the same help row with its step again (the next 同步帮助) stores the step once. */
	@Test
	public void aStepPulledTwiceIsStoredOnce() {
		String pk = UUID.randomUUID().toString();
		String answer = "{\"returnCode\":\"1\",\"syncData\":[" + pulled(pk).replace("\"HELPDTLLIST\":[]", "\"HELPDTLLIST\":[{\"PK\":\"" + pk
				+ "\",\"MEMO\":\"点击新增\",\"ORDERNO\":1,\"DTLPK\":\"" + UUID.randomUUID() + "\"}]") + "]}";
		assertEquals("success", silent("syncOpHelpFromServer", answer).get("result"));
		assertEquals("success", silent("syncOpHelpFromServer", answer).get("result"));
		assertEquals(1, query("opHelpDtl", "pk", pk).size());
	}

	private static String pulled(String pk) {
		return "{\"PK\":\"" + pk + "\",\"OPID\":\"28\",\"TYPE\":1,\"MEMO\":\"先选分组\",\"INPUTMAN\":\"系统管理员\",\"USESTATUS\":1,"
				+ "\"OPNAME\":\"SQL分组\",\"HELPDTLLIST\":[]}";
	}
}
