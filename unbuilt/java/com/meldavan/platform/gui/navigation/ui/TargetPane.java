/*
 * Swing panel that pages through data and holds what a picker selected. The zero-based page index,
 * pageCount, is moved by the goTo methods or by a typed page number, and every move ends in
 * updateData so the view is refreshed after the index changes. The panel also keeps the picker's
 * result and selected row. Private helpers find the first input component in a container and move
 * keyboard focus between fields, selecting a radio button or check box that gains focus.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.table.JTableHeader;
import javax.swing.text.JTextComponent;

import org.apache.commons.lang.NumberUtils;

public class TargetPane extends JPanel {
	private javax.swing.JTextField txtInput = new JTextField();
	private javax.swing.JLabel lbPage = new JLabel(
			BB2Translator.getString("PickerUI.Page"));
	private javax.swing.JLabel lbInput = new JLabel();
	private JPanel southPane = new JPanel(new BorderLayout());
	private Vector list = new Vector();

	/**
	 * Zero-based index of the page shown; gotoPage stores the typed page number minus one.
	 */
	int pageCount = 0;
	private int totalPageCount = 0;
	private PagingNavigatorPane navigatorPane = new PagingNavigatorPane(20, 200);
	/**
	 * Same field object the navigator pane owns, so gotoPage reads and resets one field whichever
	 * reference it uses.
	 */
	private javax.swing.JTextField txtGoto = navigatorPane.getGotoTextField();
	/**
	 * Anonymous table whose customPaint and handleRowData hooks have empty bodies here.
	 */
	private HyperElementTable table = new HyperElementTable() {

		@Override
		public void customPaint(Graphics graphics) {
		}

		@Override
		public void handleRowData(Object obj) {
		}

	};

	private PickerTarget target = null;
	private Object result = null;
	private Object selectedRowObject = null;

	private javax.swing.JPanel inputPane = new JPanel(new BorderLayout());
	private PickerUI ui = null;

	private JTableHeader header = null;
	private boolean isUpdate = false;

	private CheckBoxTableHeaderRenderer checkRenderer = null;

	public TargetPane(PickerTarget target, PickerUI ui) {
		super();
		this.ui = ui;
		// ui is assigned first so that initTarget can already see it.
		initTarget(target);
	}

	private void initTarget(PickerTarget target) {

	}

	public void goToFirstPage() {
		pageCount = 0;
		updateData();
	}

	public void goToLastPage() {
		// Example: with totalPageCount 5 this sets pageCount to 4 from any page.
		pageCount = (pageCount == totalPageCount - 1) ? pageCount
				: totalPageCount - 1;
		updateData();
	}

	public void goToNextPage() {
		// Stays on the last index instead of passing it; with 5 pages, index 4 remains 4.
		pageCount = (pageCount == totalPageCount - 1) ? pageCount
				: pageCount + 1;
		updateData();
	}

	public void goToPreviousPage() {
		// Clamped at 0 so the index never goes below the first page here.
		pageCount = (pageCount == 0) ? 0 : pageCount - 1;
		updateData();
	}

	public void handleKeyListenter(KeyEvent e) {

	}

	/**
	 * Finds the first input component in the container, searching nested
	 * containers depth first.
	 * 
	 * @param c
	 *            the container component
	 * @return the first input component, or null if there is none
	 */
	private JComponent findEditableComponent(JComponent c) {
		// Children are visited in order and each non-input JComponent is searched fully before the
		// next sibling, so an input nested in the first child wins over a direct input child that
		// comes later.
		int count = c.getComponentCount();
		for (int i = 0; i < count; i++) {
			Component child = c.getComponent(i);
			if (isInputComponent(child)) {
				return (JComponent) child;
			} else if (child instanceof JComponent) {
				child = findEditableComponent((JComponent) child);
				if (child != null) {
					return (JComponent) child;
				}
			}
		}
		return null;
	}

	/**
	 * Test if the component is an input component or not.
	 * 
	 * @param c
	 *            any component
	 * @return true the component is an input component otherwise false
	 */
	private boolean isInputComponent(Component c) {
		// Text components count whenever they are editable, even if hidden or disabled; combo
		// boxes and check boxes must also be showing and enabled.
		return ((c instanceof JTextComponent && ((JTextComponent) c)
				.isEditable()) || ((c instanceof JComboBox || c instanceof JCheckBox)
				&& c.isShowing() && c.isEnabled()));
	}

	/**
	 * Moves focus to next component or previous component. If the component is
	 * a text component, focus only moves backward when the caret is at the
	 * start of the text and only moves forward when the caret is at the end.
	 * The radio button or check box that receives focus gets selected.
	 * 
	 * @param component
	 *            which component will lose focus
	 * @param backward
	 *            if true, move to previous component otherwise move to next
	 *            component.
	 */
	private void moveFocus(Component component, boolean backward) {
		// For text components the caret gates the move: backward waits for position 0 and forward
		// for the end of the text, so the caret can still travel inside the text before focus
		// leaves.
		if (component instanceof JTextComponent) {
			JTextComponent txt = (JTextComponent) component;
			if (backward && txt.getCaretPosition() != 0) {
				return;
			} else if (!backward
					&& txt.getCaretPosition() != txt.getText().length()) {
				return;
			}
		}
		if (backward) {
			component.transferFocusBackward();
		} else {
			component.transferFocus();
		}

		// Focus transfer completes through later queued events, so the new focus owner is read
		// after them rather than right after transferFocus returns.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				Component c = KeyboardFocusManager
						.getCurrentKeyboardFocusManager().getFocusOwner();

				if (c instanceof JRadioButton) {
					JRadioButton jrb = (JRadioButton) c;
					jrb.setSelected(true);
				}

				if (c instanceof JCheckBox) {
					JCheckBox cb = (JCheckBox) c;
					cb.setSelected(true);
				}

			}
		});

	}

	private void gotoPage() {
		// stringToInt yields 0 for text that is not a number, so empty or non-numeric input falls
		// into the invalid-page branch below.
		int pageNumber = NumberUtils.stringToInt(navigatorPane
				.getGotoTextField().getText());
		if (pageNumber < 1) {
			CommonUI
					.showMessage(
							this,
							WareHouseUtil
									.getString("PhysicalInventoryWorkSheetUI.InvalidPageNumber")
									+ " " + txtGoto.getText());
			txtGoto.setText("");
			txtGoto.requestFocus();
			return;
		}

		// The upper bound checked here is totalPageCount, and the message shows that same
		// value.
		if (pageNumber > totalPageCount) {
			CommonUI
					.showMessage(
							this,
							WareHouseUtil
									.getString(
											"PhysicalInventoryWorkSheetByCostUI.pageshouldnotmorethan",
											new String[] {
													"" + pageNumber,
													"" + totalPageCount }));
			txtGoto.setText("");
			txtGoto.requestFocus();
			return;
		}
		// Stored zero-based: typing 3 gives pageCount 2, and the field is then rewritten with 3.
		pageCount = pageNumber - 1;
		updateData();
		txtGoto.setText(((pageCount + 1) + ""));
	}


	/**
	 * @param result
	 *            The result to set.
	 */
	public void setResult(Object result) {
		this.result = result;
	}

	/**
	 * Returns the value set by setResult, not the selected row object.
	 */
	public Object getSelectedObject() {
		return result;
	}

	/**
	 * @param selectedRowObject
	 *            The selectedRowObject to set.
	 */
	public void setSelectedRowObject(Object selectedRowObject) {
		this.selectedRowObject = selectedRowObject;
	}

	public Object getSelectedRowObject() {
		return selectedRowObject;
	}

	/**
	 * Unlike goToFirstPage, this only resets the index and does not call updateData.
	 */
	public void resetPageCount() {
		pageCount = 0;
	}

	public void updateData() {
		// All navigation methods refresh through this form, passing init as false.
		updateData(false);
	}

	public void updateData(boolean init) {

	}


	public javax.swing.JPanel getInputPane() {
		return inputPane;
	}

	public void setNavicatorPaneVisible(boolean visible) {
		// Hides or shows southPane as a whole.
		southPane.setVisible(visible);
	}

	public HyperElementTable getTable() {
		return table;
	}

	public void setLabelText(String strText) {
		lbInput.setText(strText);
	}

	public javax.swing.JTextField getInputTextField() {
		return txtInput;
	}

	
	public Vector getList() {
		return list;
	}

	public void setIsUpdate(boolean isUpdate) {
		this.isUpdate = isUpdate;
	}

	public void repaintRenderer(boolean b) {

	}

}
