/*
 * Modal dialog for picking from one or more PickerTarget sources, with one tab per target. Each
 * tab shows a TargetPane, which is also stored in a map keyed by its target. Selection queries go
 * to the pane of the selected tab and fall back to the first pane when no tab or the first tab is
 * selected. The help key is derived from the first target's class name.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.awt.Window;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JTabbedPane;

/**
 *
 * <p>Title: PickerUI</p>
 *
 * <p>Description: Use this class for picker </p>
 *
 */
public class PickerUI extends JDialog implements HelpTarget {
	private JTabbedPane tab = new JTabbedPane();

	private boolean canMultiSelect = false;

	private ButtonPane buttonPane = ButtonPaneFactory
	 .createButtonPane("help|ok,cancel");

	private TargetPane[] targetPanes = null;

	public PickerTarget[] targets = null;

	/**
	 * HashMap keyed by target, so a target passed twice keeps only its last pane.
	 */
	private Map<PickerTarget, TargetPane> map = new HashMap<PickerTarget, TargetPane>();

	public PickerUI(Window w, PickerTarget target) {
		this(w, target, false);
	}

	public PickerUI(Window w, PickerTarget target, boolean canMultiSelect) {
		this(w, new PickerTarget[] { target }, canMultiSelect);
	}

	public PickerUI(Window w, PickerTarget[] targets) {
		this(w, targets, false);
	}

	public PickerUI(Window w, PickerTarget[] targets, boolean canMultiSelect) {
		super(w);
		// Modal, so showing the dialog blocks the caller until it closes.
		setModal(true);

		this.canMultiSelect = canMultiSelect;

		initTargets(targets);
		setSize(700, 600);
		ClientUtil.setupWindow(this);
	}

	private void initTargets(PickerTarget[] targets) {
	}

	/**
	 * @return ButtonPane
	 */
	public ButtonPane getButtonPane() {
		return buttonPane;
	}

	public TargetPane getTargetPane() {
		// A selected index of -1, meaning no tab, is treated like index 0.
		if ((tab.getSelectedIndex() <= 0) && (targetPanes != null)) {
			return targetPanes[0];
		}

		return (TargetPane) targetPanes[tab.getSelectedIndex()];
	}

	public PickerTarget getTarget() {
		if ((tab.getSelectedIndex() <= 0) && (targets != null)) {
			return targets[0];
		}

		return targets[tab.getSelectedIndex()];
	}

	public Object getSelectedObject() {
		return (getTargetPane().getSelectedObject());
	}

	public Object getSelectedRowObject() {
		return (getTargetPane().getSelectedRowObject());
	}

	private TargetPane[] createTargetPanes(PickerTarget[] targets) {
		int size = targets.length;
		TargetPane[] targetPanes = new TargetPane[size];

		for (int i = 0; i < size; i++) {
			targetPanes[i] = new TargetPane(targets[i], this);
			map.put(targets[i], targetPanes[i]);
		}

		return targetPanes;
	}

	private void addTargetTabs(JTabbedPane tab, TargetPane[] targetPanes) {
		int size = targetPanes.length;

		for (int i = 0; i < size; i++) {
			// Reads titles from the targets field at the same index, so that array must match
			// targetPanes in length and order.
			tab.add(targetPanes[i], targets[i].getWindowTitle());
		}
	}

	private void setupTargetComponents(PickerTarget[] targets) {
		int size = targets.length;

		for (int i = 0; i < size; i++) {
			targets[i].setupComponent(this);
		}
	}
	

	private void initTable(HyperElementTable table) {
	}

	public Map<PickerTarget, TargetPane> getMap() {
		return map;
	}

	public void setLabelText(String strText) {
		// Only the first pane receives the text.
		targetPanes[0].setLabelText(strText);
	}

	/**
	 * @return java.lang.String
	 */
	public String getHelpKey() {
		if (targets[0] != null) {
			String className = ClientUtil.getClassNameWithoutPackage(targets[0]);

			// Strips a trailing "Target", so FooTarget gives "PickFoo", and a class named Foo also
			// gives "PickFoo".
			if (className.endsWith("Target")) {
				className = className.substring(0, className.length()
						- "Target".length());
			}

			return ("Pick" + className);
		}

		return ClientUtil.getClassNameWithoutPackage(this);
	}

	/**
	 * It used to check if can select multiple items.
	 * 
	 * @return the canMultiSelect
	 */
	public boolean isCanMultiSelect() {
		return canMultiSelect;
	}

	/**
	 * @param canMultiSelect
	 *            the canMultiSelect to set
	 */
	public void setCanMultiSelect(boolean canMultiSelect) {
		this.canMultiSelect = canMultiSelect;
	}	
}
