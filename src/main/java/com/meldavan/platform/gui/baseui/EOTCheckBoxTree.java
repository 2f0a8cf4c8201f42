/*
 * Builds a JIDE CheckBoxTree from a flat list of EOTTreeDomain records linked by parent ID,
 * pre-checks the records of a second list, and turns checked paths back into records.
 * initCheckBoxTree calls buildTreeModel, which takes the record with the given root ID as root, else
 * the first record with a null parent,
 * and attaches children recursively through addChildNodes. It then calls findSelectedPaths, which
 * maps every ID to its node path with recordNodePaths and looks up each selected record's ID in
 * collectSelectedPaths. convertResult is the reverse step, reading the user object of each path's
 * last node.
 */
package com.meldavan.platform.gui.baseui;

import com.alee.extended.tree.WebCheckBoxTree;
import com.meldavan.platform.util.ObjectHelper;
import com.jidesoft.swing.CheckBoxTree;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

public class EOTCheckBoxTree extends WebCheckBoxTree<DefaultMutableTreeNode> {

	private static final long serialVersionUID = 1L;


	/**
	 * Selected records are matched to tree nodes by ID only. Records whose ID is not in the tree
	 * are skipped, so at most one path is checked per matching ID.
	 */
	public static CheckBoxTree initCheckBoxTree(Long rootId,List selectedList , List wholeList){
		
		DefaultTreeModel treeModel = buildTreeModel(rootId, wholeList);
		List selectPaths=findSelectedPaths(selectedList,treeModel);
		TreePath[] paths=new TreePath[selectPaths.size()];
		for(int i=0;i<selectPaths.size();i++){
			TreePath object = (TreePath) selectPaths.get(i);
			paths[i]=object;
		}
		CheckBoxTree tree = new CheckBoxTree(treeModel);
		
		tree.getCheckBoxTreeSelectionModel().setSelectionMode(TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);
		// With dig-in off, each node is checked on its own, and checking a parent does not stand
		// for all of its descendants.
		tree.getCheckBoxTreeSelectionModel().setDigIn(false);
		if(selectPaths!=null&&selectPaths.size()>0){
		tree.getCheckBoxTreeSelectionModel().setSelectionPaths(paths);
		}
		//得到已选择的节点
		tree.getCheckBoxTreeSelectionModel().getSelectionPaths();
		// The hidden root is the root record, so its children show as top-level nodes with
		// expand handles.
		tree.setRootVisible(false);
		tree.setShowsRootHandles(true);
		return tree;
	}

	private static List findSelectedPaths(List tmpScopeList , DefaultTreeModel treeModel) {
		//首先遍历整颗树将对应的ID与TreeNode的映射关系
		Map<Long,TreeNode[]> map=new HashMap();
		recordNodePaths((DefaultMutableTreeNode) treeModel.getRoot(),map);
		List selectPaths=collectSelectedPaths(map,tmpScopeList);
		return selectPaths;
		
	}
	
	private static DefaultTreeModel  buildTreeModel(Long rootID , List scopeList ) {
		EOTTreeDomain rootDomain = null;
		for (int i = 0; i < scopeList.size(); i++) {
			EOTTreeDomain eotTreeDomain = (EOTTreeDomain) scopeList.get(i);
			Long parentID = eotTreeDomain.getParentID();
			if(rootID!=null&&rootID.equals(eotTreeDomain.getID())){
				rootDomain=eotTreeDomain;
				break;
			}
			if(parentID==null&&rootDomain==null){
				rootDomain=eotTreeDomain;
				if(rootID==null)break;
			}
		}

		//将串行化的list还原成树结构
		DefaultMutableTreeNode node = new DefaultMutableTreeNode(rootDomain);
		addChildNodes(scopeList, node);

		return new DefaultTreeModel(node);
	}

	private static List collectSelectedPaths(Map<Long, TreeNode[]> map,List tmpScopeList ) {
		//tmpTree作为已知数据，我们需要将其中的ID放到已知的集合里面
		List result=new ArrayList();
		Iterator iterator = tmpScopeList.iterator();
		while(iterator.hasNext()){
			EOTTreeDomain object = (EOTTreeDomain) iterator.next();
			Long id = object.getID();
			TreeNode[] treeNodes = map.get(id);
			// Skips selected records with no node in this tree.
			if(ObjectHelper.isNULL(treeNodes)){
				continue;
			}
			TreePath path = new TreePath(treeNodes);
			result.add(path);
		}
		return result;
	}

	/**
	 * Walks the tree depth-first and stores each record's full root-to-node path. A node with a
	 * null user object ends the walk of its subtree. A duplicate ID keeps the path visited last.
	 */
	private static void recordNodePaths(DefaultMutableTreeNode node, Map<Long, TreeNode[]> map) {
		EOTTreeDomain userObject = (EOTTreeDomain) node.getUserObject();
		if(ObjectHelper.isNULL(userObject))return;
		TreeNode[] path = node.getPath();
		map.put(userObject.getID(),path);
		for(int i=0;i<node.getChildCount();i++){
			DefaultMutableTreeNode childAt = (DefaultMutableTreeNode) node.getChildAt(i);
			recordNodePaths(childAt,map);
		}
		
	}

	/**
	 * Attaches every record in the list whose parent ID equals this node's ID, or a null parent
	 * when the node's ID is null. For example, root {ID 1} with {ID 2, parent 1} and {ID 3, parent
	 * 2} gives 1→2→3.
	 */
	private static void addChildNodes(List<EOTTreeDomain> list, DefaultMutableTreeNode parentNode) {
		

		EOTTreeDomain parentDomain = (EOTTreeDomain) parentNode.getUserObject();
		Long id = parentDomain.getID();
		for (int i = 0; i < list.size(); i++) {
			EOTTreeDomain eotTreeDomain =  list.get(i);
			Long parentID = eotTreeDomain.getParentID();
			if(parentID==null&&id==null||parentID!=null&&id!=null&&parentID.equals(id)){
				//找到一个节点
				DefaultMutableTreeNode newNode = new DefaultMutableTreeNode(eotTreeDomain);
				// Fills the child's subtree before adding it, so each recursive call scans the
				// whole list again.
				addChildNodes(list,newNode);
				parentNode.add(newNode);
			}
		}
	}

	/**
	 * Expects TreePaths whose last component is a DefaultMutableTreeNode, such as the paths held
	 * in EOTCheckTreeDialog's result list. It returns their user objects in the same order.
	 */
	public static List convertResult(List resultList) {
		List list=new ArrayList();
		for (Iterator iterator = resultList.iterator(); iterator.hasNext();) {
			TreePath path = (TreePath) iterator.next();
			DefaultMutableTreeNode lastPathComponent = (DefaultMutableTreeNode) path.getLastPathComponent();
			Object userObject = lastPathComponent.getUserObject();
			list.add(userObject);
		}
		return list;
	}

	

}
