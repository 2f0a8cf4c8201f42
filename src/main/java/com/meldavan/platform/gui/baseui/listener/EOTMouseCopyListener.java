/*
 * Mouse listener of the form's text fields: the popup trigger (right click) on a field opens a
 * menu with "复制", which copies the field's selected text, or its whole text when nothing is
 * selected, to the system clipboard. It works on read-only and disabled fields too, where the
 * usual copy keys do not reach the field.
 */
package com.meldavan.platform.gui.baseui.listener;

import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.text.JTextComponent;

public class EOTMouseCopyListener extends MouseAdapter {

	public void mousePressed(MouseEvent e) {
		showPopup(e);
	}

	public void mouseReleased(MouseEvent e) {
		showPopup(e);
	}

	private void showPopup(MouseEvent e) {
		if (!e.isPopupTrigger() || !(e.getComponent() instanceof JTextComponent)) {
			return;
		}
		final JTextComponent field = (JTextComponent) e.getComponent();
		JPopupMenu menu = new JPopupMenu();
		JMenuItem copyItem = new JMenuItem("复制");
		copyItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				String text = field.getSelectedText();
				if (text == null || text.length() == 0) {
					text = field.getText();
				}
				if (text != null) {
					StringSelection selection = new StringSelection(text);
					Toolkit.getDefaultToolkit().getSystemClipboard().setContents(selection, selection);
				}
			}
		});
		menu.add(copyItem);
		menu.show(field, e.getX(), e.getY());
	}
}
