/*
 * Lays out update steps as a vertical stack inside one scroll pane, with a help, finish and cancel
 * button row beneath. setWizardSteps stores the steps and adds their components, and the finish
 * button then runs doFinish, which asks each step in order whether it may leave and finish.
 * getHelpKey also reads the stored steps, so setWizardSteps must come first.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.EmptyBorder;

public class UpdatePane extends UpdateUI {

	public static String UPDATE_PANE = "UpdatePane";

	private ButtonPane buttonPane = ButtonPaneFactory
			.createButtonPane("help|okWithoutClose");

	private CancelwithWarnButton btnCancel = new CancelwithWarnButton();

	private JButton btnOK = buttonPane.getOkButton();

	private JScrollPane scrollPane = new JScrollPane();

	private JPanel centerPane = new JPanel(new BorderLayout());

	/**
	 * Reports a fixed preferred width of 100 but the real height, so only the height drives
	 * scrolling and the width follows the viewport.
	 */
	private JPanel mainPanel = new JPanel() {

		@Override
		public Dimension getPreferredSize() {

			Dimension size = super.getPreferredSize();

			Dimension s = new Dimension(100, size.height);

			return s;

		}
	};

	private UpdateStep[] steps = null;
	
	/**
	 * Searches depth first. A scroll pane holding a JTable in a BorderLayout parent is replaced by
	 * a plain panel with the header on top and the table in the center, so the table shows at full
	 * height inside the outer scroll. Scroll panes with other views are neither changed nor
	 * searched.
	 */
	private static void wrapTableWithHeader(JComponent c) {

		if (c instanceof JScrollPane) { // 找到表格容器

			JScrollPane scroll = (JScrollPane) c;

			if (scroll.getViewport().getView() instanceof JTable) { // 找到表格

				JTable table = (JTable) scroll.getViewport().getView();

				Container parent = scroll.getParent();

				if (parent.getLayout() instanceof BorderLayout) { // 确保外层是BorderLayout

					// 创建包含表头和表格的面板

					JPanel panel = new JPanel(new BorderLayout(0, 0));

					panel.add(table, BorderLayout.CENTER);

					panel.add(table.getTableHeader(), BorderLayout.NORTH);

					// 替换原组件

					int index = parent.getComponentZOrder(scroll);

					parent.remove(scroll);

					parent.add(panel, BorderLayout.CENTER, index);

					((JComponent) parent).revalidate();
				}
			}
		} else {
			for (int i = 0; i < c.getComponentCount(); i++) {
				Object child = c.getComponent(i);
				if (child instanceof JComponent)
					wrapTableWithHeader((JComponent) child);
			}
		}
	}

	/**
	 * Steps that are Components must also be JComponents. Each gets a 5-pixel top margin and
	 * 10-pixel side margins and is appended to mainPanel, which is never cleared, so a second call
	 * adds more panels. Steps that are not components still take part in doFinish.
	 */
	public void setWizardSteps(UpdateStep[] steps) {

		this.steps = steps;

		for (int i = 0; i < steps.length; i++) {
			if (steps[i] == null || !(steps[i] instanceof Component)) {
				continue;
			}
			JComponent c = (JComponent) steps[i];
			WindowUtil.setScrollPaneNoMouseWheel(c);
			JPanel pane = new JPanel();
			pane.setLayout(new BorderLayout());
			pane.setBorder(new EmptyBorder(5, 10, 0, 10));
			pane.add(c, BorderLayout.CENTER);
			mainPanel.add(pane);

		}

		// Tables are unwrapped after this hook runs, so components the hook adds are covered too.
		updateComponents();

		// 添加Header 部分
		wrapTableWithHeader(mainPanel);

		WindowUtil.setBackground(mainPanel);

	}

	public UpdatePane() {
		initLayout();
	}

	private void initLayout() {
		this.setLayout(new BorderLayout());

		this.add(centerPane);

		FreeUpdateButtonPane btnPane = new FreeUpdateButtonPane();
		btnPane.setLayout(new BorderLayout());
		btnPane.add(buttonPane);
		this.add(btnPane, BorderLayout.SOUTH);

		centerPane.setBorder(FreeUpdateBorder.INSTANCE);

		centerPane.add(scrollPane);

		scrollPane.getVerticalScrollBar().setUnitIncrement(10);

		mainPanel.setLayout(new VerticalLayout());

		scrollPane.setViewportView(mainPanel);

		buttonPane.getRightButtonPane().add(btnCancel);

		btnOK.setMnemonic('U');
		btnOK.setText(BB2Translator.getString("WizardPane.Finish"));
		// The button is disabled while doFinish runs on the event thread, so a second click cannot
		// start another pass.
		btnOK.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				btnOK.setEnabled(false);
				doFinish();
				btnOK.setEnabled(true);
			}
		});

		JLabel lb = new JLabel("    ");
		buttonPane.getLeftButtonPane().add(lb);

		RequiredFieldLabel requiredLabel = new RequiredFieldLabel();
		int width = requiredLabel.getPreferredSize().width;
		int height = btnOK.getPreferredSize().height - 2;
		requiredLabel.setPreferredSize(new Dimension(width, height));

		buttonPane.getLeftButtonPane().add(requiredLabel);
	}

	public void setHighlightColor() {
		centerPane.setBackground(ColorStore.BACKGROUND_UPDATE_UI);
		buttonPane.setHighlightColor(ColorStore.BACKGROUND_UPDATE_UI);
		
		ClientUtil.setOpaque(buttonPane, false);
	}

	public void setUpdateButtonText(String updateButtonText) {

		if (!ClientUtil.stringIsEmpty(updateButtonText)) {
			btnOK.setText(updateButtonText);
		}
	}

	public void updateComponents() {

	}

	// Runs beforeLeave and beforeFinish on each step, stopping at the first one that refuses
	void doFinish() {
		// With three steps, a false beforeFinish from the second means the third is never asked. A
		// null entry throws inside the try and is shown as an exception.
		for (int i = 0; i < steps.length; i++) {
			try {
				boolean isOK = steps[i].beforeLeave();
				if (!isOK) {
					return;
				}

				boolean beforeFinish = steps[i].beforeFinish();
				if (!beforeFinish) {
					return;
				}
			} catch (Exception ex) {
				btnOK.setEnabled(true);
				ClientUtil.showException(this, ex);
				return;
			}
		}

	}

	public JScrollPane getScrollPane() {
		return scrollPane;
	}

	/**
	 * Only the field changes; any pane already added to centerPane stays on screen.
	 */
	public void setScrollPane(JScrollPane scrollPane) {
		this.scrollPane = scrollPane;
	}

	public JButton getBtnCancel() {
		return btnCancel;
	}

	public JPanel getCenterPane() {
		return centerPane;
	}

	public UpdateStep[] getUpdateSteps() {
		return steps;
	}

	@Override
	public String getHelpKey() {

		// A first step that is a HelpTarget gives its own key. Otherwise a name like UWUserPane
		// becomes UpdateUser, and names without the UW prefix are returned unchanged.
		if (steps != null && steps.length > 0) {
			if (steps[0] instanceof HelpTarget) {
				return ((HelpTarget) steps[0]).getHelpKey();
			} else {
				String className = ClientUtil.getClassNameWithoutPackage(steps[0]);
				if (className.startsWith("UW")) {
					className = className.substring(2);
					className = "Update" + className;
					if (className.endsWith("Pane")) {
						className = className.substring(0, className.length() - 4);
					}
				}
				return className;
			}
		}
		return super.getHelpKey();
	}
}
