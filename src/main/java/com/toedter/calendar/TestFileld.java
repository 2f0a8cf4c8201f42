/*
 * JFormattedTextField subclass whose constructors and setText/setValue overrides only pass through
 * to the superclass, so it behaves just like JFormattedTextField. Its main shows the platform's
 * EOTFormattedTextField rather than this class, holding the current date in a packed frame.
 */
package com.toedter.calendar;

import java.text.Format;
import java.util.Date;

import javax.swing.JFormattedTextField;
import javax.swing.JFrame;

public class TestFileld extends JFormattedTextField{

	public TestFileld() {
	}

	public TestFileld(AbstractFormatterFactory formatterFactory,
			Object currentValue) {
		super(formatterFactory, currentValue);
	}

	public TestFileld(AbstractFormatterFactory formatterFactory) {
		super(formatterFactory);
	}

	public TestFileld(Format format) {
		super(format);
	}

	public TestFileld(Object value) {
		super(value);
	}

	public TestFileld(AbstractFormatter formatter) {
		super(formatter);
	}

	@Override
	public void setText(String t) {
		super.setText(t);
	}

	@Override
	public void setValue(Object value) {
		super.setValue(value);
	}

	public static void main(String[] args){
		JFrame frame = new JFrame("JDateChooser");
        new JDateChooser(); 
        
        // The fully qualified name selects com.meldavan.platform.gui.baseui.EOTFormattedTextField
        // rather than the same-named class in this package.
        com.meldavan.platform.gui.baseui.EOTFormattedTextField dateField=new com.meldavan.platform.gui.baseui.EOTFormattedTextField();
        
        dateField.setValue(new Date());
        frame.getContentPane().add(dateField);
        frame.pack();
        frame.setVisible(true);
	}
}
