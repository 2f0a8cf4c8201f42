/*
 * Shows a JTreeTable built on TreeTableModelTest in a plain frame.
 */
package com.meldavan.platform.gui.baseui.treetable;

import javax.swing.JFrame;

public class TestTreeTable {

	public static void main(String[] args) {
		
		JFrame frame = new JFrame();
		JTreeTable table = new JTreeTable(new TreeTableModelTest());
		frame.add(table);
		frame.setVisible(true);

	}

}
