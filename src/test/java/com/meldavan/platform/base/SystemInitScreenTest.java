package com.meldavan.platform.base;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.swing.JTable;

import org.apache.commons.io.FileUtils;
import org.junit.AfterClass;
import org.junit.Test;
import org.springframework.richclient.application.Application;
import org.springframework.richclient.application.support.DefaultApplicationWindow;

import com.meldavan.platform.cache.EOTCacheOnClient;
import com.meldavan.platform.test.ScreenSupport;

/**
 * Column settings saved from the table header come back after a restart: the screen's plan (uploaded) through the
 * login's start-up sync (SystemInit) into a client folder without it, the user's own ones from the client folder.
 */
public class SystemInitScreenTest extends ScreenSupport {

	/** The settings saved here, on the client's and the server's side, would change the screens of later test classes. */
	@AfterClass
	public static void removeSavedSettings() throws IOException {
		FileUtils.deleteDirectory(new File("custom"));
		FileUtils.deleteDirectory(new File("客户界面方案"));
		FileUtils.deleteDirectory(new File("电子档案管理/custom"));
	}

	@Test
	public void columnPlanSavedFromTheHeaderIsSyncedAtTheLoginAfterARestart() throws Exception {
		open("moduleView");
		loginThroughDialog();
		Thread.sleep(1000); // the sync takes the files changed after the login's second
		JTable table = open("moduleView").getForm().getTable();
		headerMenu(table, "排序号", "隐藏列");
		headerMenu(table, "模块名称", "保存方案列设置");
		// a client folder without the plan
		FileUtils.deleteDirectory(new File("custom"));
		FileUtils.deleteDirectory(new File("客户界面方案"));
		restart();
		List<String> columns = columns(show("moduleView").getForm().getTable());
		assertTrue(columns.toString(), columns.contains("模块名称"));
		assertFalse(columns.toString(), columns.contains("排序号"));
	}

	@Test
	public void personalColumnsAreKeptAfterARestart() throws Exception {
		JTable table = open("sysDdlView").getForm().getTable();
		String hidden = columns(table).get(2);
		headerMenu(table, hidden, "隐藏列");
		headerMenu(table, columns(table).get(1), "保存个人列设置");
		restart();
		List<String> columns = columns(show("sysDdlView").getForm().getTable());
		assertTrue(columns.toString(), columns.contains(columns(table).get(1)));
		assertFalse(columns.toString(), columns.contains(hidden));
	}

	/** A new start of the client: no cached settings, a new window, the login through the dialog. */
	private static void restart() throws Exception {
		EOTCacheOnClient.getOpSettingMap().clear();
		window = new DefaultApplicationWindow();
		Application.instance().getWindowManager().setActiveWindow(window);
		loginThroughDialog();
	}
}
