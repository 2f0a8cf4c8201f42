package com.meldavan.platform.gui.navigation.ui;

import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JList;

import org.junit.Test;

import com.meldavan.platform.gui.navigation.ui.phonebook.PhoneBook;
import com.meldavan.platform.test.ScreenSupport;

/** The home page's own dialogs (HomeView): a new phone book entry. */
public class HomePageScreenTest extends ScreenSupport {

	@Test
	public void newPhoneBookEntryIsListed() throws Exception {
		final HomeView view = (HomeView) open("homeView");
		final Component[] phoneBook = new Component[1];
		run(new Runnable() {
			public void run() {
				phoneBook[0] = view.getPhoneBookComponent();
				view.doExecuteCommand("newPhoneBook");
			}
		}, fields("name", "test friend", "mobile", "13800000000"));
		JList list = find((Container) phoneBook[0], JList.class, null);
		assertEquals("messages " + messages, 1, list.getModel().getSize());
		assertEquals("test friend", ((PhoneBook) list.getModel().getElementAt(0)).getName());
	}
}
