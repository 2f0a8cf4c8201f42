package com.meldavan.platform.gui.baseui;

import static org.junit.Assert.assertEquals;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.Test;
import org.springframework.richclient.table.support.EOTGlazedTableModel;

import com.meldavan.platform.common.chsetting.domain.EOTUserMessage;
import com.meldavan.platform.test.ScreenSupport;

/**
 * A column caption set from a screen's table header ("设置中文", ColumnLabelSettingListener, under a display): it is
 * shown on the screen at once and saved (saveUserMessage) for the next login; set again, its stored row is updated.
 */
public class ColumnCaptionScreenTest extends ScreenSupport {

	@Test
	public void aCaptionSetFromTheHeaderIsShownAndSentAtTheNextLogin() throws Exception {
		openClient();
		EOTTableForm groups = show("sqlGroupView").getForm();
		EOTGlazedTableModel columns = (EOTGlazedTableModel) groups.getTable().getModel();
		String property = columns.getColumnPropertyNames()[0];
		long n = System.nanoTime() % 1000;
		// set twice: the second time the stored row is updated, so the next login sends one caption of the key, the second
		for (String caption : new String[] { "test标题" + n, "test标题二" + n }) {
			setCaption(groups, caption);
			assertEquals(caption, columns.getColumnLabels()[0]);
			assertEquals(caption, groups.getTable().getColumnModel().getColumn(groups.getTable().convertColumnIndexToView(0)).getHeaderValue());
			assertEquals(Arrays.asList(caption), atLogin("sqlGroup." + property + ".label"));
		}
	}

	/**
	 * The header's right-click menu on the first column: 设置中文; the first row of the dialog's EOTUserMessageTableForm
	 * edited (double-click, its value typed, 确定: saved at once), then the dialog's finish button.
	 */
	private void setCaption(EOTTableForm groups, String caption) throws Exception {
		messages.clear();
		JDialog[] captions = new JDialog[1];
		JTable shown = groups.getTable();
		headerMenu(shown, columns(shown).get(shown.convertColumnIndexToView(0)), "设置中文", w -> {
			JTable table = find(w, JTable.class, null);
			if (captions[0] == null && table != null && table.getModel() instanceof EOTGlazedTableModel) {
				captions[0] = (JDialog) w;
				table.setRowSelectionInterval(0, 0);
				Rectangle cell = table.getCellRect(0, 0, true);
				SwingUtilities.invokeLater(() -> table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0,
						cell.x + 2, cell.y + 2, 2, false, MouseEvent.BUTTON1)));
			} else if (captions[0] != null && named(w, "value", JTextComponent.class) != null) {
				fill(w, fields("value", caption));
				SwingUtilities.invokeLater(((JDialog) w).getRootPane().getDefaultButton()::doClick);
				// later: the finish shows a message dialog, which must not block this answer
				SwingUtilities.invokeLater(captions[0].getRootPane().getDefaultButton()::doClick);
			} else {
				closeWithDefaultButton.answer(w);
			}
		});
		// the row saved (no 保存失败), then the dialog's save
		assertEquals(Arrays.asList("设置成功！"), messages);
	}

	/** The captions of the key that the next login sends (EOTUserMessages), in their order. */
	private static List<String> atLogin(String key) {
		List<String> values = new ArrayList<String>();
		for (Object o : (List<?>) loginAsAdmin().getParamMap().get("EOTUserMessages")) {
			if (key.equals(((EOTUserMessage) o).getKey())) {
				values.add(((EOTUserMessage) o).getValue());
			}
		}
		return values;
	}
}
