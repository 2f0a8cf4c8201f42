/*
 * Tree model with fixed answers for every node: no children, child count 0, index 0, and never a
 * leaf. A JTree over it shows only the root; path edits are ignored.
 */
package com.meldavan.platform.gui.baseui.tree;

import javax.swing.tree.TreePath;

import org.springframework.richclient.tree.AbstractTreeModel;

public class EOTTreeModel extends AbstractTreeModel{

	public EOTTreeModel(Object root) {
		super(root);
	}


	public Object getChild(Object parent, int index) {
		return null;
	}


	public int getChildCount(Object parent) {
		return 0;
	}


	public int getIndexOfChild(Object parent, Object child) {
		return 0;
	}


	public boolean isLeaf(Object node) {
		return false;
	}


	public void valueForPathChanged(TreePath path, Object newValue) {
		
	}
	
	
	

}
