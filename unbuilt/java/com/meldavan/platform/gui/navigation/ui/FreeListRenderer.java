/*
 * Builds two wrapper panels around a DefaultListCellRenderer. itemRender surrounds the renderer
 * label itself with padding, while separatorRender shows a bold title after a short separator and
 * ends with a separator that takes the remaining width. The colours and indents are fixed fields
 * read while the wrappers are built.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class FreeListRenderer extends DefaultListCellRenderer {
	
	private JPanel itemRender = new JPanel(new BorderLayout());
	
	private int separatorHeight = 35;
	
	/**
	 * Reads separatorHeight on every call, so the separator row always asks for a height of 35
	 * while keeping the width the layout computes.
	 */
	private JPanel separatorRender = new JPanel() {

		public Dimension getPreferredSize() {
			Dimension d = super.getPreferredSize();
			return new Dimension(d.width, separatorHeight);
		}
	};
	
	private JLabel separatorTitle = new JLabel();
	
	private Color itemTextColor = new Color(97, 98, 101);
	
	private Color separatorTextColor = new Color(65, 65, 65);
	
	private Color itemSelectedBackground = new Color(199, 198, 200);
	
	private int indentLeft = 12;
	
	private int indentVertical = 4;

	public FreeListRenderer(FreeList list) {
		
		itemRender.setOpaque(false);
		// Makes the renderer label a child of itemRender, padded 4 pixels above and below and 12
		// on the left.
		itemRender.add(this, BorderLayout.CENTER);
		itemRender.setBorder(BorderFactory.createEmptyBorder(indentVertical, indentLeft, indentVertical, 0));
		
		separatorRender.setLayout(new BorderLayout());
		JPanel separatorHelpPane = new JPanel(new BorderLayout());
		separatorHelpPane.setOpaque(false);
		// Pads the separator row by indentLeft on the left and 10 on the right.
		separatorRender.setBorder(BorderFactory.createEmptyBorder(0, indentLeft, 0, 10));
		separatorHelpPane.add(new FreeListSeparator(indentLeft), BorderLayout.WEST);
		
		separatorHelpPane.add(separatorTitle, BorderLayout.CENTER);
		separatorRender.add(separatorHelpPane, BorderLayout.WEST);
		// Placed in the BorderLayout centre, so this separator stretches across whatever width the
		// title area leaves.
		separatorRender.add(new FreeListSeparator(), BorderLayout.CENTER);
		separatorRender.setOpaque(false);
		
		separatorTitle.setOpaque(false);
		separatorTitle.setForeground(separatorTextColor);
		separatorTitle.setFont(FreeUtil.getFont13Bold());
		separatorTitle.setVerticalAlignment(SwingConstants.CENTER);
		
	}

}
