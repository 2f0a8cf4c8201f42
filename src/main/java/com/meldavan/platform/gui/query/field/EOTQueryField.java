/*
 * Declares what a query input field must offer so callers can treat any field kind alike: reading
 * and writing its value as an object or as text, styling and showing it, and attaching a
 * formatted-text listener.
 */
package com.meldavan.platform.gui.query.field;

import com.meldavan.platform.gui.baseui.EOTFormattedTextFieldListener;

import java.awt.Color;

import javax.swing.border.Border;

public interface EOTQueryField {
	public void setColumns(int columns);
	public void setEnabled(boolean flag);
	public void setAllowcomma(boolean allow);
	public void setFieldBorder(Border border);
	public void setValue(Object val);
	public Object getValue();
	public void setText(String text);
	public String getText();
	public void setBackground(Color color);
	public void setVisible(boolean flag);
	public void setName(String name);
	public void setFormattedTextListener(
    		EOTFormattedTextFieldListener formattedTextListener);
	
}
