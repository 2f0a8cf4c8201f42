/*
 * Abstract Swing tree node that keeps all of DefaultMutableTreeNode's behaviour and requires each
 * subclass to supply its child list and the EOTEntity it represents.
 */
package com.meldavan.platform.gui.baseui.tree;

import com.meldavan.platform.base.EOTEntity;

import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;

public abstract class EOTMutableTreeNode extends DefaultMutableTreeNode {

	public EOTMutableTreeNode(Object userObject, boolean allowsChildren) {
		super(userObject, allowsChildren);
	}

	/**
	 * The node has no user object and allows children, as in the DefaultMutableTreeNode
	 * no-argument constructor.
	 */
	public EOTMutableTreeNode() {
		super();
	}

	public EOTMutableTreeNode(Object userObject) {
		super(userObject);
	}

	public abstract List getChilds();

	public abstract EOTEntity getEOTEntity();
}
