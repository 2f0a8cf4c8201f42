package com.meldavan.platform.common.chsetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.common.chsetting.domain.EOTUserMessage;
import com.meldavan.platform.test.ScreenWire;

/**
 * User-defined column captions: saveUserMessage as ColumnLabelSettingListener posts it from a screen's header,
 * the captions the login sends to the client, and EOTUserMessageView over the same rows.
 */
public class EOTUserMessageWireTest extends ScreenWire {

	@BeforeClass
	public static void login() {
		loginAsAdmin();
	}

	private static EOTUserMessage caption(String key, String value) {
		EOTUserMessage message = new EOTUserMessage();
		message.setKey(key);
		message.setValue(value);
		return message;
	}

	private static String captionAtLogin(String key) {
		String value = null;
		for (Object o : (List<?>) loginAsAdmin().getParamMap().get("EOTUserMessages")) {
			if (key.equals(((EOTUserMessage) o).getKey())) {
				assertTrue("one row per key", value == null);
				value = ((EOTUserMessage) o).getValue();
			}
		}
		return value;
	}

	@Test
	public void headerCaptionsAreSavedOncePerKeyAndSentAtLogin() {
		Map<String, Object> reply = command("sysDdl_saveUserMessage", null, caption("sysDdl.testmemo.label", "备注一"),
				caption("sysDdl.testkeyword.label", "关键字"));
		assertEquals("设置成功！", reply.get("message"));
		assertEquals("备注一", captionAtLogin("sysDdl.testmemo.label"));

		// the same key again is an update of its row
		command("sysDdl_saveUserMessage", null, caption("sysDdl.testmemo.label", "备注二"));
		assertEquals("备注二", captionAtLogin("sysDdl.testmemo.label"));
		assertEquals("关键字", captionAtLogin("sysDdl.testkeyword.label"));
	}

	@Test
	public void captionRowsAreEditedAndDeletedOnTheirScreen() {
		command("sysDdl_saveUserMessage", null, caption("sysDdl.testusestatus.label", "状态"));
		EOTUserMessage saved = (EOTUserMessage) query("eOTUserMessage", "key", "sysDdl.testusestatus.label").get(0);
		saved.setValue("使用状态");
		saved.setDbStatus(EOTConstant.DBSTATUS_MODIFIED);
		assertEquals("success", save("eOTUserMessage", saved).get("result"));
		assertEquals("使用状态", captionAtLogin("sysDdl.testusestatus.label"));

		saved.setDbStatus(EOTConstant.DBSTATUS_DELETE);
		assertEquals("success", save("eOTUserMessage", saved).get("result"));
		assertTrue(query("eOTUserMessage", "key", "sysDdl.testusestatus.label").isEmpty());
	}
}
