package com.meldavan.platform.authorization.smstype;

import static org.junit.Assert.assertEquals;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import com.meldavan.platform.authorization.smstype.domain.SmsType;
import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.test.ScreenWire;

/** SMS types: saved as SmsTypeTableForm saves them, started and stopped as its commands send them. */
public class SmsTypeWireTest extends ScreenWire {

	@BeforeClass
	public static void login() {
		loginAsAdmin();
	}

	@Test
	public void typeIsStartedOnceAndStoppedOnce() {
		SmsType type = new SmsType();
		type.setBusitype(3L);
		type.setUsestatus(0L);
		type.setRepeatflag(0L);
		type.setInterval("60");
		type.setDbStatus(EOTConstant.DBSTATUS_NEW);
		SmsType saved = (SmsType) savedRows(save("smsType", type)).get(0);

		Map<String, Object> reply = command("smsType_start", Collections.<String, Object>singletonMap("tousestatus", 1L), saved);
		assertEquals("成功【1】条，失败【0】条！", reply.get("message"));
		assertEquals(Long.valueOf(1), usestatus(saved));

		reply = command("smsType_start", Collections.<String, Object>singletonMap("tousestatus", 1L), saved);
		assertEquals("成功【0】条，失败【1】条！", reply.get("message"));
		assertEquals("启用失败，原因：已经是启用状态", ((EOTEntity) ((List<?>) reply.get("entitys")).get(0)).getEot_message());

		reply = command("smsType_stop", Collections.<String, Object>singletonMap("tousestatus", 0L), saved);
		assertEquals("成功【1】条，失败【0】条！", reply.get("message"));
		assertEquals(Long.valueOf(0), usestatus(saved));

		reply = command("smsType_stop", Collections.<String, Object>singletonMap("tousestatus", 0L), saved);
		assertEquals("停用失败，原因：已经是停用状态", ((EOTEntity) ((List<?>) reply.get("entitys")).get(0)).getEot_message());
	}

	private static Long usestatus(SmsType type) {
		return ((SmsType) query("smsType", "seqid", type.getSeqid()).get(0)).getUsestatus();
	}
}
