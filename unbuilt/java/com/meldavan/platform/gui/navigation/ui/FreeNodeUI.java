/*
 * Defines a node size of 100 by 12 and loads the selected-node image each time an instance is
 * built; the constructor takes a network and a module node.
 */
package com.meldavan.platform.gui.navigation.ui;

import com.meldavan.platform.util.EOTSourceHelper;

import java.awt.Graphics2D;
import java.awt.Image;

public class FreeNodeUI {

	private int nodeWidth = 100;

	private int nodeHeight = 12;

	private Image selectedImage = EOTSourceHelper
			.getImage("module_node_selected.png");

	public FreeNodeUI(FreeNetwork network, FreeModuleNode node) {
	}

	public void paintBody(Graphics2D g2d) {
	}
}
