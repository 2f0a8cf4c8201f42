package com.meldavan.platform.common.logisticsrecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Robot;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractButton;
import javax.swing.JDialog;

import org.junit.Test;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.common.logisticsman.domain.LogisticsMan;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.gui.baseui.picker.ui.field.PickerField;
import com.meldavan.platform.gui.baseui.picker.ui.table.PickerTable;
import com.meldavan.platform.gui.baseui.picker.ui.view.PickerView;
import com.meldavan.platform.test.ScreenSupport;

/** The recipient picker of a new logistics record, set up by the record form's shipped screen setting. */
public class LogisticsRecordPickerScreenTest extends ScreenSupport {

	@Test
	public void pickedRecipientFillsTheRecordsRecipientFields() throws Exception {
		LogisticsMan man = new LogisticsMan();
		man.setManname("screenPicked");
		man.setManopcode("SCRPICK");
		loginAsAdmin();
		man.setDbStatus(EOTConstant.DBSTATUS_NEW);
		final LogisticsMan saved = (LogisticsMan) savedRows(save("logisticsMan", man)).get(0);

		EOTTableForm form = open("logisticsRecordView").getForm();
		final PickerField[] field = new PickerField[1];
		final Object[] filled = new Object[2];
		run(command(form.getNewFormObjectCommand()), w -> {
			PickerField recipient = named(w, "recipient.manopcode", PickerField.class);
			if (field[0] == null && recipient != null) {
				// the record's dialog: the picker is opened by its button
				field[0] = recipient;
				recipient.actionPerformed(new ActionEvent(recipient, ActionEvent.ACTION_PERFORMED, "", 0));
				EOTForm recordForm = (EOTForm) recipient.getPickerListeners().get(0);
				filled[0] = recordForm.getPropertyValue("recipientid");
				filled[1] = recordForm.getPropertyValue("recipient.manname");
				w.dispose();
			} else if (field[0] != null && w instanceof JDialog && field[0].getPicker().getView() != null) {
				// the picker's dialog: the saved man is chosen among the rows its query listed
				PickerView view = field[0].getPicker().getView();
				PickerTable rows = view.getResultTable();
				for (int i = 0; i < rows.getFinalEventList().size(); i++) {
					if (saved.getManid().equals(((LogisticsMan) rows.getFinalEventList().get(i)).getManid())) {
						rows.setSelectedIndex(i);
					}
				}
				view.getFinishCommand().execute();
			} else {
				closeWithDefaultButton.answer(w);
			}
		});
		assertNotNull(messages.toString(), field[0]);
		assertEquals(messages.toString(), saved.getManid(), filled[0]);
		assertEquals("screenPicked", filled[1]);
	}

	@Test
	public void pickersColumnsStayAfterTheTableDesignIsConfirmed() throws Exception {
		loginAsAdmin();
		EOTTableForm form = open("logisticsRecordView").getForm();
		final PickerField[] field = new PickerField[1];
		final int[] columns = { -1, -1 };
		final Window[] picker = new Window[1];
		run(command(form.getNewFormObjectCommand()), w -> {
			PickerField recipient = named(w, "recipient.manopcode", PickerField.class);
			if (field[0] == null && recipient != null) {
				field[0] = recipient;
				recipient.actionPerformed(new ActionEvent(recipient, ActionEvent.ACTION_PERFORMED, "", 0));
				w.dispose();
			} else if (field[0] != null && columns[0] < 0 && w instanceof JDialog && field[0].getPicker().getView() != null) {
				// the picker's dialog: its user clicks 设计表格 under the rows
				picker[0] = w;
				columns[0] = field[0].getPicker().getView().getResultTable().getTable().getColumnCount();
				AbstractButton design = find(w, AbstractButton.class, "设计表格");
				new Thread(() -> {
					try {
						clickAtOnce(new Robot(), design);
					} catch (Exception e) {
						throw new IllegalStateException(e);
					}
				}).start();
			} else if (columns[0] >= 0 && columns[1] < 0) {
				// the table design (表头设置) is confirmed as it opened; then the picker is left
				closeWithDefaultButton.answer(w);
				columns[1] = field[0].getPicker().getView().getResultTable().getTable().getColumnCount();
				picker[0].setVisible(false);
			} else {
				closeWithDefaultButton.answer(w);
			}
		});
		assertTrue(messages.toString(), columns[0] > 0);
		assertEquals(columns[0], columns[1]);
	}
}
