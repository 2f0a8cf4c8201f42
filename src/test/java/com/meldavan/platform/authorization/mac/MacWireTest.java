package com.meldavan.platform.authorization.mac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import com.meldavan.platform.test.ScreenWire;
import com.meldavan.platform.authorization.mac.domain.Mac;
import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.common.approve.domain.ApproveEntity;
import com.meldavan.platform.gui.query.domain.HighQuery;

/** mac_doApprove: the approval of a client machine's MAC address request (eot_mac); it has no screen. */
public class MacWireTest extends ScreenWire {

	@BeforeClass
	public static void login() {
		loginAsAdmin();
	}

	private static Map<String, Object> approve(Mac mac, Long result) {
		ApproveEntity approveEntity = new ApproveEntity();
		approveEntity.setApproveResult(result);
		return command("mac_doApprove", params("entityArr", new EOTEntity[] { mac }, "approveEntity", approveEntity));
	}

	@Test
	public void requestApprovedOnceOnly() {
		Mac request = new Mac();
		request.setMac("00-1A-2B-3C-4D-5E");
		request.setReqmanid(1L);
		request.setReqdate(new Date());
		request.setAppstatus(EOTConstant.APPSTATUS_WAITING);
		Mac saved = saved(save("mac", row(request, EOTConstant.DBSTATUS_NEW)));

		Map<String, Object> reply = approve(saved, EOTConstant.APPSTATUS_PASSED);
		assertEquals("成功【1】条，失败【0】条！", reply.get("message"));
		Mac approved = (Mac) query("mac", HighQuery.createHighQuery("seqid", saved.getSeqid())).get(0);
		assertEquals(EOTConstant.APPSTATUS_PASSED, approved.getAppstatus());
		assertNotNull(approved.getApprovedate());

		reply = approve(saved, EOTConstant.APPSTATUS_NOPASSED);
		assertTrue(String.valueOf(reply.get("message")).startsWith("成功【0】条，失败【1】条！"));
		assertEquals(-1, ((EOTEntity) ((List<?>) reply.get("entitys")).get(0)).getEot_result());
		assertEquals(EOTConstant.APPSTATUS_PASSED,
				((Mac) query("mac", HighQuery.createHighQuery("seqid", saved.getSeqid())).get(0)).getAppstatus());
	}
}
