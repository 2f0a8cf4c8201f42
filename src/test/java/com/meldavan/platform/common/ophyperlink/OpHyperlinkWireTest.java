package com.meldavan.platform.common.ophyperlink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.common.ophyperlink.domain.OpHyperlink;
import com.meldavan.platform.common.ophyperlink.domain.OpHyperlinkDtl;
import com.meldavan.platform.test.ScreenWire;

/** Jump links between screens (OpHyperlinkView with its column pairs), through the wire. */
public class OpHyperlinkWireTest extends ScreenWire {

	@BeforeClass
	public static void login() {
		loginAsAdmin();
	}

	@Test
	public void linkWithItsColumnPairsIsSavedEditedAndDeleted() {
		OpHyperlink link = new OpHyperlink();
		link.setLinkname("test到字典明细");
		link.setFromid("sysDdl");
		link.setToopid("sysDdlView");
		link.setToopname("数据字典");
		link.setCredate(new Date());
		link.setDbStatus(EOTConstant.DBSTATUS_NEW);
		OpHyperlinkDtl pair = new OpHyperlinkDtl();
		pair.setFromcolname("sysid");
		pair.setTocolname("sysid");
		pair.setQtype(1L);
		pair.setDbStatus(EOTConstant.DBSTATUS_NEW);
		Map<String, Object> reply = saveWithDetails("opHyperlink", link, "opHyperlinkDtl", "linkid", "linkid", pair);
		assertEquals(String.valueOf(reply.get("message")), "success", reply.get("result"));

		OpHyperlink saved = (OpHyperlink) query("opHyperlink", "linkname", "test到字典明细").get(0);
		List<?> pairs = query("opHyperlinkDtl", "linkid", saved.getLinkid());
		assertEquals(1, pairs.size());
		assertEquals("sysid", ((OpHyperlinkDtl) pairs.get(0)).getTocolname());

		saved.setWheres("usestatus = 1");
		saved.setDbStatus(EOTConstant.DBSTATUS_MODIFIED);
		assertEquals("success", save("opHyperlink", saved).get("result"));
		assertEquals("usestatus = 1", ((OpHyperlink) query("opHyperlink", "linkid", saved.getLinkid()).get(0)).getWheres());

		OpHyperlinkDtl savedPair = (OpHyperlinkDtl) pairs.get(0);
		savedPair.setDbStatus(EOTConstant.DBSTATUS_DELETE);
		assertEquals("success", save("opHyperlinkDtl", savedPair).get("result"));
		saved.setDbStatus(EOTConstant.DBSTATUS_DELETE);
		assertEquals("success", save("opHyperlink", saved).get("result"));
		assertTrue(query("opHyperlink", "linkid", saved.getLinkid()).isEmpty());
		assertTrue(query("opHyperlinkDtl", "linkid", saved.getLinkid()).isEmpty());
	}
}
