/*
 * A DefaultTreeModel with a static helper that builds a node hierarchy from a flat entity list.
 * The helper finds the entities whose parent id equals the given id, wraps each in a node and
 * recurses with that entity's own id. Entities without a parent are never added by it, so the
 * caller supplies the top node and its id.
 */
package com.meldavan.platform.gui.baseui;

import com.meldavan.platform.base.EOTEntity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;

public class EOTTreeModel extends DefaultTreeModel {
	Map<Long,DefaultMutableTreeNode> cacheMap=new HashMap<Long,DefaultMutableTreeNode>();
	public EOTTreeModel(TreeNode root) {
		super(root);
	}
	public EOTTreeModel(TreeNode root, boolean asksAllowsChildren) {
		super(root, asksAllowsChildren);
	}
	// recursively adds every entity whose parent has the given id below node
	public static void initTreeNode( List<EOTEntity> list,Long id,DefaultMutableTreeNode node){

		// The whole list is scanned at every level, so the work grows with the list size times the
		// number of nodes built.
		for(Iterator iter=list.iterator();iter.hasNext();){
			EOTEntity domain=(EOTEntity)iter.next();
			EOTEntity parentDomain=domain.getParentEntity();
			if(parentDomain==null)
				continue;
			Long domainId=domain.getEOTId();
			Long parentId=domain.getParentEntity().getEOTId();
		// Subtracting unboxes both Longs, so their values are compared rather than their
		// references. A null id throws NullPointerException. Parent links must not form a cycle,
		// or the recursion never ends.
		if(id - parentId==0){
			DefaultMutableTreeNode childNode=new DefaultMutableTreeNode(domain);
			initTreeNode(list,domainId, childNode);
			
			// Each child is added only after its own subtree has been built.
			node.add(childNode);
		}
	}
	}
}
