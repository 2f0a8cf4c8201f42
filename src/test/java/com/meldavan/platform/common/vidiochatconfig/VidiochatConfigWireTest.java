package com.meldavan.platform.common.vidiochatconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.common.vidiochatconfig.domain.VidiochatConfig;
import com.meldavan.platform.test.ScreenWire;

/** Video-chat settings (VidiochatConfigView) and the look-up of the one in use, through the wire. */
public class VidiochatConfigWireTest extends ScreenWire {

	@BeforeClass
	public static void login() {
		loginAsAdmin();
	}

	/** What AbstractVidioChat.getVidiochatConfig posts: an empty Courier. */
	private static VidiochatConfig configInUse() {
		return (VidiochatConfig) post("vidiochatConfig_getVidiochatConfig", new Courier()).getParamMap().get("vidiochatConfig");
	}

	@Test
	public void onlyTheSettingsInUseAreLookedUp() {
		VidiochatConfig config = new VidiochatConfig();
		config.setIpaddr("127.0.0.9");
		config.setPost(8906L);
		config.setUsestatus(EOTConstant.USESTATUS_INITIAL);
		config.setDbStatus(EOTConstant.DBSTATUS_NEW);
		assertEquals("success", save("vidiochatConfig", config).get("result"));
		VidiochatConfig saved = (VidiochatConfig) query("vidiochatConfig", "ipaddr", "127.0.0.9").get(0);
		// not in use yet: a blank entity comes back
		assertNull(configInUse().getSeqid());

		saved.setUsestatus(1L);
		saved.setDbStatus(EOTConstant.DBSTATUS_MODIFIED);
		assertEquals("success", save("vidiochatConfig", saved).get("result"));
		VidiochatConfig inUse = configInUse();
		assertEquals(saved.getSeqid(), inUse.getSeqid());
		assertEquals(Long.valueOf(8906), inUse.getPost());

		saved.setDbStatus(EOTConstant.DBSTATUS_DELETE);
		assertEquals("success", save("vidiochatConfig", saved).get("result"));
		assertTrue(query("vidiochatConfig", "seqid", saved.getSeqid()).isEmpty());
		assertNull(configInUse().getSeqid());
	}
}
