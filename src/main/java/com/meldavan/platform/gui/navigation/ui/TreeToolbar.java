/*
 * Small tool bar above a navigation tree with two buttons: "展开" opens every node of the tree,
 * "收起" folds it back to its top level.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.tree.TreePath;

public class TreeToolbar extends JPanel {

	private static final long serialVersionUID = 1L;

	private final JTree tree;

	public TreeToolbar(JTree tree) {
		super(new FlowLayout(FlowLayout.LEFT, 2, 1));
		this.tree = tree;
		JButton expandButton = new JButton("展开");
		expandButton.setFocusable(false);
		expandButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				expandAll();
			}
		});
		JButton collapseButton = new JButton("收起");
		collapseButton.setFocusable(false);
		collapseButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				collapseAll();
			}
		});
		add(expandButton);
		add(collapseButton);
	}

	private void expandAll() {
		// rows grow while expanding, so the row count is read on every pass
		for (int row = 0; row < tree.getRowCount(); row++) {
			tree.expandRow(row);
		}
	}

	private void collapseAll() {
		for (int row = tree.getRowCount() - 1; row >= 0; row--) {
			tree.collapseRow(row);
		}
		if (!tree.isRootVisible() && tree.getModel().getRoot() != null) {
			// the hidden root stays expanded so its children (the top level) show
			tree.expandPath(new TreePath(tree.getModel().getRoot()));
		}
	}
}
