package com.meldavan.platform.authorization.sendsminfo;

import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import com.meldavan.platform.authorization.sendsminfo.domain.SendSmInfo;
import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.query.domain.HighQuery;
import com.meldavan.platform.test.ScreenWire;

/** The sent-SMS log: a failed message is queued again for sending (againHandle), a sent one is not. */
public class SendSmInfoWireTest extends ScreenWire {

	@BeforeClass
	public static void login() {
		loginAsAdmin();
	}

	@Test
	public void failedMessageIsQueuedAgainAndSentOneIsRefused() {
		SendSmInfo failed = saved("13800000001", 2L, 3L);
		SendSmInfo sent = saved("13800000002", 1L, 1L);

		Map<String, Object> reply = command("sendSmInfo_againHandle", null, failed, sent);
		assertEquals("成功【1】条，失败【1】条！", reply.get("message"));
		List<?> rows = (List<?>) reply.get("entitys");
		assertEquals("已发送成功，无需重发", ((EOTEntity) rows.get(1)).getEot_message().replace("处理失败，原因：", ""));

		SendSmInfo again = (SendSmInfo) mybatisQuery("sendSmInfo", "com.meldavan.platform.mybatis.SystemMapper",
				"selectSendSmInfoByExample", HighQuery.createHighQuery("seqid", failed.getSeqid())).get(0);
		assertEquals(Long.valueOf(0), again.getSuccessflag());
		assertEquals(Long.valueOf(0), again.getDealcount());
	}

	private static SendSmInfo saved(String phone, Long successflag, Long dealcount) {
		SendSmInfo info = new SendSmInfo();
		info.setPhonenumber(phone);
		info.setMessage("您的订单已发货");
		info.setSuccessflag(successflag);
		info.setDealcount(dealcount);
		info.setUsestatus(0L);
		info.setDbStatus(EOTConstant.DBSTATUS_NEW);
		return (SendSmInfo) savedRows(save("sendSmInfo", info)).get(0);
	}
}
