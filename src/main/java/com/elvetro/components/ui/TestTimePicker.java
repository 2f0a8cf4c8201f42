/*
 * Standalone demo window that stacks a TimePickerPanel above a DatePickerPanel. Each panel is
 * bound to its own formatted text field and starts at the current time. The constructor builds
 * nothing, so Init must run before the frame shows anything; main calls both in that order.
 */
package com.elvetro.components.ui;

import com.meldavan.platform.gui.baseui.EOTDateFormatter;
import com.meldavan.platform.gui.baseui.EOTFormattedDateTextField;
import com.meldavan.platform.gui.baseui.EOTFormattedTimeTextField;
import com.meldavan.platform.gui.baseui.EOTTimeFormatter;

import java.awt.BorderLayout;
import java.util.Date;

import javax.swing.JFrame;
import javax.swing.JPanel;

public class TestTimePicker extends JFrame {
	
	
	public TestTimePicker()
	{
		
	}
	
	public void Init()
	{
		JPanel pane = new JPanel(new BorderLayout());
		this.getContentPane().add(pane,"Center");
		
		EOTTimeFormatter tformat = new EOTTimeFormatter();
		EOTFormattedTimeTextField field = new EOTFormattedTimeTextField(tformat);
		TimePickerPanel tpanel = new TimePickerPanel(new Date(),field);
		
		EOTDateFormatter format = new EOTDateFormatter();
		EOTFormattedDateTextField dfield = new EOTFormattedDateTextField(format);
		DatePickerPanel dpanel = new DatePickerPanel(new Date(),dfield);
		
		pane.add(tpanel,BorderLayout.NORTH);
		pane.add(dpanel,BorderLayout.SOUTH);
		// Closing the window ends the whole JVM. pack sizes the frame to the two panels' preferred
		// sizes before it becomes visible.
		this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		this.pack();
		this.setVisible(true);
	}
	
	public static void main(String args[])
	{
		TestTimePicker picker = new TestTimePicker();
		picker.Init();
	}
}
