package com.meldavan.platform.common.oplog;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import com.meldavan.platform.common.oplog.domain.EotOpLog;
import com.meldavan.platform.gui.navigation.ui.MainFrame;
import com.meldavan.platform.gui.query.domain.HighQuery;
import com.meldavan.platform.test.ScreenWire;

/** The operation log (EotOpLogView): the server writes a row when the client opens or closes a screen's page. */
public class EotOpLogWireTest extends ScreenWire {

	@BeforeClass
	public static void login() {
		loginAsAdmin();
	}

	private static int logged(long logtype) {
		return query("eotOpLog", HighQuery.createHighQuery("opname", "SQL分组"), HighQuery.createHighQuery("logtype", logtype)).size();
	}

	@Test
	public void openingAndClosingAPageAreLoggedAndAnUnknownPageIsNot() {
		int opened = logged(1L);
		int closed = logged(2L);
		// what EOTApplicationWindow reports through MainFrame when a page opens and closes
		MainFrame.openPage("sqlGroupView");
		MainFrame.removePage("sqlGroupView");
		assertEquals(opened + 1, logged(1L));
		assertEquals(closed + 1, logged(2L));
		EotOpLog last = (EotOpLog) ((List<?>) query("eotOpLog", "logtype", 2L)).get(logged(2L) - 1);
		assertEquals(Long.valueOf(0), last.getEmployeeid());

		int all = query("eotOpLog").size();
		MainFrame.openPage("testNoSuchView");
		assertEquals(all, query("eotOpLog").size());
	}
}
