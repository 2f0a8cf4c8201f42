/*
 * Frame type that adds no members of its own to JFrame.
 */
package com.meldavan.platform.gui.navigation.ui;

import javax.swing.JFrame;

public class WizardUI extends JFrame {
	
	}
