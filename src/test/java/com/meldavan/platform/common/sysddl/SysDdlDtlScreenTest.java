package com.meldavan.platform.common.sysddl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

import com.meldavan.platform.common.sysddl.domain.SysDdlDtl;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.gui.baseui.EOTView;
import com.meldavan.platform.gui.query.domain.HighQuery;
import com.meldavan.platform.test.ScreenSupport;

/** The dictionary detail's disable and enable commands on SysDdlView (under a display). */
public class SysDdlDtlScreenTest extends ScreenSupport {

	@BeforeClass
	public static void client() {
		openClient();
	}

	@Test
	public void theSelectedItemIsDisabledAndEnabledFromItsScreen() throws Exception {
		EOTTableForm dictionaries = ((EOTView) show("sysDdlView")).getForm();
		EOTTableForm items = dictionaries.getChildForm("sysDdlDtl");
		run(() -> {
			dictionaries.doQuery(Arrays.asList(HighQuery.createHighQuery("keyword", "appstatus")));
			dictionaries.setSelectedIndex(0);
		}, closeWithDefaultButton);
		run(() -> items.setSelectedIndex(items.getFinalEventList().size() - 1), closeWithDefaultButton);
		Long item = ((SysDdlDtl) items.getSelectData()).getSysdtlid();

		run(command(items, "disable"), closeWithDefaultButton);
		assertEquals(Long.valueOf(0), ((SysDdlDtl) query("sysDdlDtl", "sysdtlid", item).get(0)).getUsestatus());
		run(command(items, "enable"), closeWithDefaultButton);
		assertEquals(Long.valueOf(1), ((SysDdlDtl) query("sysDdlDtl", "sysdtlid", item).get(0)).getUsestatus());
		assertTrue(messages.toString(), messages.contains("成功【1】条，失败【0】条！"));
	}
}
