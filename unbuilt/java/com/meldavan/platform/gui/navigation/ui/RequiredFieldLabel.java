/*
 * Label explaining the required-field marker: HTML holding the marker, a dash and translated text,
 * shown disabled so the look and feel draws it dimmed.
 */
package com.meldavan.platform.gui.navigation.ui;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

public class RequiredFieldLabel extends JLabel
{
	public String INDICATES_REQUIRED_FIELD = "<html>" + ClientUtil.getRequisiteHTMLString() + " - " 
		+ BB2Translator.getString("RequiredFieldLabel.RequiredField") + "</html>";
	
	public RequiredFieldLabel()
	{
		setEnabled(false);
		setOpaque(true);
		setText(INDICATES_REQUIRED_FIELD);
		setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
	}
}
