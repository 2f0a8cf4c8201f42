package com.meldavan.platform.common.ophelp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.UUID;


import org.junit.BeforeClass;
import org.junit.Test;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.common.ophelp.domain.OpHelp;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.test.ScreenSupport;
import com.meldavan.platform.util.EOTParams;
import com.meldavan.platform.util.PropertiesUtil;

/** OpHelpView's syncOpHelp command (under a display) against the help server the client settings name: this server. */
public class OpHelpScreenTest extends ScreenSupport {

	@BeforeClass
	public static void helpServerSetting() {
		openClient();
		PropertiesUtil.setProperties(null, "helpServer",
				"http://" + EOTParams.serverIp + "/" + EOTParams.serverName + "/webservice/EOTWebService?wsdl");
	}

	@Test
	public void syncOpHelpMarksTheHelpTheServerAccepted() throws Exception {
		OpHelp help = new OpHelp();
		help.setPk(UUID.randomUUID().toString());
		help.setComefrom(1L);
		help.setUsestatus(EOTConstant.USESTATUS_INITIAL);
		help.setTitle("test界面同步");
		help.setDbStatus(EOTConstant.DBSTATUS_NEW);
		assertEquals("success", save("opHelp", help).get("result"));

		EOTTableForm form = show("opHelpView").getForm();
		run(command(form, "syncOpHelp"), closeWithDefaultButton);
		assertEquals(Long.valueOf(1), ((OpHelp) query("opHelp", "pk", help.getPk()).get(0)).getUsestatus());
		// and it is no longer among the help still to be pushed
		Courier courier = new Courier();
		courier.addObject("entitys", new ArrayList<Object>());
		assertFalse(((String) post("opHelp_getNeedSyncData", courier).getParamMap().get("syncData")).contains(help.getPk()));
	}
}
