/*
 * Applet that lays out three buttons in one grid-bag row, each filling its cells, with the first
 * spanning two columns.
 */
package com.meldavan.platform.gui.query.field;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JPanel;

public class Test extends JApplet{
	@Override
	public void init() {
		JPanel panel1 = (JPanel)this.getContentPane();
		panel1.setLayout(new GridBagLayout());
		GridBagConstraints gbdc = new GridBagConstraints();
		gbdc.fill = GridBagConstraints.BOTH;
		// The constraints object is reused because add copies it, so gridwidth must be set back to
		// 1 before the next buttons.
		gbdc.gridwidth = 2;
		panel1.add(new JButton("No.1"), gbdc);
		gbdc.gridwidth = 1;
		panel1.add(new JButton("No.2"), gbdc);
		gbdc.gridwidth = 1;
		panel1.add(new JButton("No.3"), gbdc);
	}

}
