/*
 * Shows a from value and a to value side by side, with a change icon between them when they
 * differ. The constructor builds formatted text fields or combo boxes depending on whether
 * drop-down items are given, and setValue fills whichever kind was built from an EOTDiffDomain.
 * For combo boxes, both boxes share one list model over the items, each wrapped in a
 * BoundComboBoxModel that selects the item whose key matches its own value. When the two values
 * are equal or both null, the to field is hidden and the icon cleared.
 */
package com.meldavan.platform.gui.baseui.diff;

import com.meldavan.platform.base.EOTComboboxItem;
import com.meldavan.platform.base.EOTDiffDomain;
import com.meldavan.platform.gui.baseui.EOTFormattedTextField;
import com.meldavan.platform.gui.baseui.LocalComboBoxItemSim;
import com.meldavan.platform.util.EOTSourceHelper;
import com.meldavan.platform.util.ObjectHelper;

import java.awt.BorderLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;

import javax.swing.ComboBoxModel;
import javax.swing.Icon;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.ListModel;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

import org.springframework.richclient.list.AbstractFilteredListModel;

public class EotDiffPanel extends JPanel {

	private JComponent fromFiled;
	private JLabel toIconLable;
	private JComponent toField;

	private EOTDiffDomain diffDomain;

	private List<LocalComboBoxItemSim> sysDdlInfos;

	/**
	 * Always builds text fields; sysDdlInfos stays null here.
	 */
	public EotDiffPanel() {
		setLayout(new BorderLayout());
		fromFiled = new EOTFormattedTextField();
		fromFiled.setEnabled(false);

		toField = new EOTFormattedTextField();
		toField.setEnabled(false);

		toIconLable = new JLabel();

		add(fromFiled, BorderLayout.WEST);
		add(toIconLable, BorderLayout.CENTER);
		add(toField, BorderLayout.EAST);
	}

	public EotDiffPanel(List<LocalComboBoxItemSim> sysDdlInfos) {
		this.sysDdlInfos = sysDdlInfos;
		// A null or empty list gives text fields; any items give combo boxes.
		if (sysDdlInfos == null || sysDdlInfos.size() <= 0) {
			setLayout(new BorderLayout());
			fromFiled = new EOTFormattedTextField();
			toField = new EOTFormattedTextField();
		} else {
			setLayout(new BorderLayout());
			fromFiled = new JComboBox();
			toField = new JComboBox();
		}

		// Both fields only display values and take no input.
		fromFiled.setEnabled(false);
		toField.setEnabled(false);

		fromFiled.setEnabled(false);
		toField.setEnabled(false);

		toIconLable = new JLabel();

		add(fromFiled, BorderLayout.WEST);
		add(toIconLable, BorderLayout.CENTER);
		add(toField, BorderLayout.EAST);
	}

	/**
	 * The domain is stored before the null check, so getValue returns null after setValue(null),
	 * while the fields keep their old content.
	 */
	public void setValue(EOTDiffDomain diffDomain) {
		this.diffDomain = diffDomain;

		if (diffDomain == null)
			return;

		// The branch follows the field kind chosen in the constructor; a field swapped in through
		// setFromFiled that is neither kind gets no value.
		if (fromFiled instanceof EOTFormattedTextField) {
			// setText follows setValue so the field shows the value's toString; a value that
			// ObjectHelper treats as null leaves that field unchanged.
			if (!ObjectHelper.isNULL(diffDomain.getFormObj())) {
				((EOTFormattedTextField) fromFiled).setValue(diffDomain
						.getFormObj());
				((EOTFormattedTextField) fromFiled).setText(diffDomain
						.getFormObj().toString());
			}

			if (!ObjectHelper.isNULL(diffDomain.getToObj())) {
				((EOTFormattedTextField) toField).setValue(diffDomain
						.getToObj());
				((EOTFormattedTextField) toField).setText(diffDomain.getToObj()
						.toString());
			}
		} else if (fromFiled instanceof JComboBox) {
			// Both bound models wrap this same list model, so they differ only in the value they
			// match against.
			ComboBoxModel model = new ListComboBoxModel2(sysDdlInfos);
			BoundComboBoxModel fromBoundModel = new BoundComboBoxModel(model,
					diffDomain.getFormObj());

			BoundComboBoxModel toBoundModel = new BoundComboBoxModel(model,
					diffDomain.getToObj());

			((JComboBox) fromFiled).setModel(fromBoundModel);

			((JComboBox) toField).setModel(toBoundModel);
		}

		// Example: from 3 and to 3 hide the to field; from 3 and to null show it with the change
		// icon. This test uses equals, while the combo matching compares toString.
		if ((diffDomain.getToObj() == null && diffDomain.getFormObj() == null)
				|| (diffDomain.getToObj() != null
						&& diffDomain.getFormObj() != null && diffDomain
						.getToObj().equals(diffDomain.getFormObj()))) {
			this.toIconLable.setIcon(null);
			this.toField.setVisible(false);
		} else {
			Icon icon = EOTSourceHelper.getIcon("change_icon");
			this.toIconLable.setIcon(icon);
			this.toField.setVisible(true);
		}
	}

	public EOTDiffDomain getValue() {
		return diffDomain;
	}

	public JComponent getFromFiled() {
		return fromFiled;
	}

	public void setFromFiled(JComponent fromFiled) {
		this.fromFiled = fromFiled;
	}

	public JLabel getToIconLable() {
		return toIconLable;
	}

	public void setToIconLable(JLabel toIconLable) {
		this.toIconLable = toIconLable;
	}

	public JComponent getToField() {
		return toField;
	}

	public void setToField(JComponent toField) {
		this.toField = toField;
	}

	/**
	 * Fixed list model over the given items; listener calls are ignored, so list changes are never
	 * announced.
	 */
	private class ListComboBoxModel2 implements ComboBoxModel {

		List<EOTComboboxItem> items;

		public ListComboBoxModel2(List list) {
			this.items = list;
		}

		EOTComboboxItem selectedItem = null;

		@Override
		public int getSize() {

			return items.size();
		}

		@Override
		public Object getElementAt(int index) {

			return items.get(index);
		}

		@Override
		public void addListDataListener(ListDataListener l) {

		}

		@Override
		public void removeListDataListener(ListDataListener l) {

		}

		@Override
		public void setSelectedItem(Object anItem) {
			// Anything that is not an EOTComboboxItem fails the cast with ClassCastException.
			selectedItem = (EOTComboboxItem) anItem;
		}

		@Override
		public Object getSelectedItem() {
			return selectedItem;
		}

	}

	/**
	 * Filtered view of the shared model whose selection is found from value, not kept from user
	 * choice.
	 */
	private class BoundComboBoxModel extends AbstractFilteredListModel implements
			PropertyChangeListener, ComboBoxModel {

		EOTComboboxItem item = null;

		Object value;

		public BoundComboBoxModel(ListModel listModel, Object value) {
			super(listModel);
			this.value = value;
		}

		public int getSize() {
			return super.getSize();
		}

		public Object getElementAt(int index) {
			return super.getElementAt(index);
		}

		/**
		 * Returns true after asking to clear the selection when the selected item is no longer
		 * among the elements, so callers fire a whole-list change.
		 */
		private boolean clearSelectionIfMissing() {
			Object selectedItem = getSelectedItem();
			if (selectedItem != null) {
				boolean found = false;
				for (int i = 0, size = getSize(); i < size && !found; i++) {
					found = selectedItem.equals(getElementAt(i));
				}
				if (!found) {
					// null is not an EOTComboboxItem, so this only fires a change event and item
					// keeps its value.
					setSelectedItem(null);
					return true;
				}
			}
			return false;
		}

		/**
		 * A cleared selection gets a whole-list change event; otherwise the filtered model handles
		 * the event normally.
		 */
		public void contentsChanged(ListDataEvent e) {
			if (clearSelectionIfMissing()) {
				fireContentsChanged(this, -1, -1);
			} else {
				super.contentsChanged(e);
			}
		}

		public void intervalRemoved(ListDataEvent e) {
			if (clearSelectionIfMissing()) {
				fireContentsChanged(this, -1, -1);
			} else {
				super.intervalRemoved(e);
			}
		}

		public void setSelectedItem(Object selectedItem) {
			if (selectedItem instanceof EOTComboboxItem) {
				item = (EOTComboboxItem) selectedItem;
			}

			fireContentsChanged(this, -1, -1);
		}

		/**
		 * Takes the first item whose key matches value by toString, so an Integer key 5 matches
		 * the value "5", and a null key matches a null value; with no match, the item last found
		 * or set is returned.
		 */
		public Object getSelectedItem() {
			if (sysDdlInfos != null) {
				for (int i = 0; i < sysDdlInfos.size(); i++) {
					EOTComboboxItem sysDdl = (EOTComboboxItem) sysDdlInfos.get(i);
					if ((sysDdl != null)
							&& ((sysDdl.getKey() == null && value == null) || (sysDdl
									.getKey() != null && value != null && sysDdl.getKey()
									.toString().equals(value.toString())))) {
						item = sysDdl;
						break;
					}
				}
			}

			return item;
		}

		/**
		 * Any property change just redraws the whole list.
		 */
		public void propertyChange(PropertyChangeEvent evt) {
			fireContentsChanged(this, -1, -1);
		}

		public void refresh() {
			fireContentsChanged(this, -1, -1);
		}
	}
}
