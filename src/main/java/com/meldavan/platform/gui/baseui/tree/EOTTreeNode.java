/*
 * Tree node that holds a label and a content panel beside the usual tree-node data. The panel
 * doubles as the node's view, and the label stays null until setPicture is called.
 */
package com.meldavan.platform.gui.baseui.tree;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.tree.DefaultMutableTreeNode;

public class EOTTreeNode extends DefaultMutableTreeNode {
	private JLabel picture;
	private JPanel userContent = new JPanel();
	 
	public EOTTreeNode() {
		super();
	}
	 
	public EOTTreeNode(Icon icon,String descript) {
		super();
	}

	/**
	 * Returns the same panel as getUserContent, so setUserContent also changes the view.
	 */
	public Component getView() {
		return userContent;
	}

	public JPanel getUserContent() {
		return userContent;
	}

	public void setUserContent(JPanel userContent) {
		this.userContent = userContent;
	}

	public JLabel getPicture() {
		return picture;
	}

	public void setPicture(JLabel picture) {
		this.picture = picture;
	}
	
	
	 
	 
}
