package com.meldavan.platform.gui.baseui;

import static org.junit.Assert.assertEquals;

import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.JTableHeader;
import javax.swing.text.JTextComponent;

import org.junit.Test;
import org.springframework.richclient.table.support.EOTGlazedTableModel;

import com.meldavan.platform.common.chsetting.domain.EOTUserMessage;
import com.meldavan.platform.test.ScreenSupport;

/**
 * A column caption set from a screen's table header ("设置中文", ColumnLabelSettingListener, under a display): it is
 * shown on the screen at once and saved (saveUserMessage) for the next login.
 */
public class ColumnCaptionScreenTest extends ScreenSupport {

	@Test
	public void aCaptionSetFromTheHeaderIsShownAndSentAtTheNextLogin() throws Exception {
		openClient();
		EOTTableForm groups = ((EOTView) show("sqlGroupView")).getForm();
		EOTGlazedTableModel columns = (EOTGlazedTableModel) groups.getTable().getModel();
		String property = columns.getColumnPropertyNames()[0];
		String caption = "h9标题" + System.nanoTime() % 1000;
		// the header's right-click menu: 设置中文; the first row of the dialog's EOTUserMessageTableForm edited (double-click, its value typed, 确定: saved at once),
		// then the dialog's finish button
		JDialog[] captions = new JDialog[1];
		JTableHeader header = groups.getTable().getTableHeader();
		SwingUtilities.invokeAndWait(() -> header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(),
				InputEvent.BUTTON3_DOWN_MASK | InputEvent.META_DOWN_MASK, 5, 5, 1, true, MouseEvent.BUTTON3)));
		JMenuItem item = null;
		for (Window w : Window.getWindows()) {
			item = item != null ? item : find(w, JMenuItem.class, "设置中文");
		}
		JMenuItem setCaptions = item;
		run(() -> {
			setCaptions.getParent().setVisible(false);
			setCaptions.doClick();
		}, w -> {
			JTable table = find(w, JTable.class, null);
			if (captions[0] == null && table != null && table.getModel() instanceof EOTGlazedTableModel) {
				captions[0] = (JDialog) w;
				table.setRowSelectionInterval(0, 0);
				Rectangle cell = table.getCellRect(0, 0, true);
				SwingUtilities.invokeLater(() -> table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0,
						cell.x + 2, cell.y + 2, 2, false, MouseEvent.BUTTON1)));
			} else if (captions[0] != null && named(w, "value", JTextComponent.class) != null) {
				named(w, "value", JTextComponent.class).setText(caption);
				SwingUtilities.invokeLater(((JDialog) w).getRootPane().getDefaultButton()::doClick);
				// later: the finish shows a message dialog, which must not block this answer
				SwingUtilities.invokeLater(captions[0].getRootPane().getDefaultButton()::doClick);
			} else {
				closeWithDefaultButton.answer(w);
			}
		});
		// the row saved as a new one (no 保存失败), then the dialog's save
		assertEquals(Arrays.asList("设置成功！"), messages);
		assertEquals(caption, columns.getColumnLabels()[0]);
		assertEquals(caption, groups.getTable().getColumnModel().getColumn(groups.getTable().convertColumnIndexToView(0)).getHeaderValue());

		String atLogin = null;
		for (Object o : (List<?>) loginAsAdmin().getParamMap().get("EOTUserMessages")) {
			if (("sqlGroup." + property + ".label").equals(((EOTUserMessage) o).getKey())) {
				atLogin = ((EOTUserMessage) o).getValue();
			}
		}
		assertEquals(caption, atLogin);
	}
}
