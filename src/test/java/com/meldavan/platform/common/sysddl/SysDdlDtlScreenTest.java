package com.meldavan.platform.common.sysddl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.BeforeClass;
import org.junit.Test;

import com.meldavan.platform.common.sysddl.domain.SysDdlDtl;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.gui.query.domain.HighQuery;
import com.meldavan.platform.test.ScreenSupport;

/**
 * The dictionary detail on SysDdlView (under a display): its disable and enable commands; its new-item dialog's texts and
 * the saved row's state.
 */
public class SysDdlDtlScreenTest extends ScreenSupport {

	@BeforeClass
	public static void client() {
		openClient();
	}

	/** The items of the appstatus dictionary, selected on the dictionary screen. */
	private EOTTableForm appstatusItems() throws Exception {
		EOTTableForm dictionaries = show("sysDdlView").getForm();
		run(() -> {
			dictionaries.doQuery(Arrays.asList(HighQuery.createHighQuery("keyword", "appstatus")));
			dictionaries.setSelectedIndex(0);
		}, closeWithDefaultButton);
		return dictionaries.getChildForm("sysDdlDtl");
	}

	@Test
	public void theSelectedItemIsDisabledAndEnabledFromItsScreen() throws Exception {
		EOTTableForm items = appstatusItems();
		run(() -> items.setSelectedIndex(items.getFinalEventList().size() - 1), closeWithDefaultButton);
		Long item = ((SysDdlDtl) items.getSelectData()).getSysdtlid();

		run(command(items, "disable"), closeWithDefaultButton);
		assertEquals(Long.valueOf(0), ((SysDdlDtl) query("sysDdlDtl", "sysdtlid", item).get(0)).getUsestatus());
		run(command(items, "enable"), closeWithDefaultButton);
		assertEquals(Long.valueOf(1), ((SysDdlDtl) query("sysDdlDtl", "sysdtlid", item).get(0)).getUsestatus());
		assertTrue(messages.toString(), messages.contains("成功【1】条，失败【0】条！"));
	}

	@Test
	public void anItemAddedFromItsDialogIsLabelledAndMarkedSaved() throws Exception {
		EOTTableForm items = appstatusItems();
		List<String> texts = new ArrayList<String>();
		run(command(items.getNewFormObjectCommand()), w -> {
			if (texts.isEmpty()) { // the item's dialog
				texts.add(((JDialog) w).getTitle());
				texts(w, texts);
				ScreenSupport.find(w, JTextComponent.class, null).setText("test项");
				SwingUtilities.invokeLater(((JDialog) w).getRootPane().getDefaultButton()::doClick);
			} else {
				closeWithDefaultButton.answer(w);
			}
		});
		// the dialog's title, separators, field label (the property's own name where it has no text) and buttons
		assertTrue(texts.toString(), texts.containsAll(Arrays.asList("新增数据字典明细", "基础信息", "其他信息", "ddlnam...", "确认并继续")));
		// the saved row's state in its row-number cell
		List<String> cell = new ArrayList<String>();
		String[] saved = new String[1];
		SwingUtilities.invokeAndWait(() -> {
			JTable table = items.getTable();
			int row = items.getSelectedIndex();
			texts((Container) table.prepareRenderer(table.getCellRenderer(row, 0), row, 0), cell);
			saved[0] = (row + 1) + " 保存成功";
		});
		assertTrue(cell.toString(), cell.contains(saved[0]));
	}

	private static void texts(Container container, List<String> texts) {
		for (Component c : container.getComponents()) {
			if (c instanceof JLabel) {
				texts.add(((JLabel) c).getText().trim());
			} else if (c instanceof AbstractButton) {
				texts.add(((AbstractButton) c).getText());
			} else if (c instanceof Container) {
				texts((Container) c, texts);
			}
		}
	}
}
