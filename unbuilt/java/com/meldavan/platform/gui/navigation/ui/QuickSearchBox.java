/*
 * Builds a panel that looks like one text field, with a search icon at the left and a borderless
 * QuickActionTextField filling the rest.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.awt.BorderLayout;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.UIManager;

public class QuickSearchBox extends JPanel
{
	private QuickActionTextField txtSearch = new QuickActionTextField();
	private JLabel label = new JLabel(IconStore.SEARCH_ICON);

	public QuickSearchBox()
	{
		super();
		setLayout(new BorderLayout(3, 0));
		// Borrows a fresh JTextField's border and the look-and-feel text field background so the
		// panel and the label match a real field.
		setBorder(new JTextField().getBorder());
		setOpaque(true);
		setBackground(UIManager.getColor("TextField.background"));
		label.setOpaque(true);
		label.setBackground(UIManager.getColor("TextField.background"));
		add(label, BorderLayout.WEST);

		txtSearch.setBorder(null);
		add(txtSearch, BorderLayout.CENTER);
	}
	
	public QuickActionTextField getTextField(){
		return txtSearch;
	}
	
	public void setIcon(Icon icon)
	{
		label.setIcon(icon);
	}

	/**Sets tool tip for the component.*/
    public void setToolTipText(String text) {
    	// Passes the tip to the label and the field so it shows wherever the pointer rests.
    	super.setToolTipText(text);
    	label.setToolTipText(text);
    	txtSearch.setToolTipText(text);
    }

}
