package com.meldavan.platform.gui.baseui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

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
		// the caption typed into the first row of the dialog's EOTUserMessageTableForm, then its finish button
		run(() -> new ColumnLabelSettingListener(groups, new Vector<String>()).actionPerformed(null), w -> {
			JTable table = find(w, JTable.class, null);
			if (table != null && table.getModel() instanceof EOTGlazedTableModel) {
				((EOTUserMessage) ((EOTGlazedTableModel) table.getModel()).getElementAt(0)).setValue(caption);
				// later: the finish shows a message dialog, which must not block this answer
				SwingUtilities.invokeLater(((JDialog) w).getRootPane().getDefaultButton()::doClick);
			} else {
				closeWithDefaultButton.answer(w);
			}
		});
		assertTrue(messages.toString(), messages.contains("设置成功！"));
		assertEquals(caption, columns.getColumnLabels()[0]);

		String atLogin = null;
		for (Object o : (List<?>) loginAsAdmin().getParamMap().get("EOTUserMessages")) {
			if (("sqlGroup." + property + ".label").equals(((EOTUserMessage) o).getKey())) {
				atLogin = ((EOTUserMessage) o).getValue();
			}
		}
		assertEquals(caption, atLogin);
	}
}
