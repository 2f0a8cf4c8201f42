package com.meldavan.platform.test;

import java.util.Map;

import javax.swing.tree.DefaultMutableTreeNode;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.gui.baseui.EOTEntityRelation;

/** EOTTableForm.save of a master row with the unsaved rows of one child form under it. */
public abstract class MasterDetailWire extends FormWire {

	/**
	 * The master form's relation node holds the master row; the row's node holds the child form's relation node
	 * (parent property -> child property) with the child rows.
	 */
	protected static Map<String, Object> saveWithDetails(String formid, EOTEntity master, String childFormid,
			String parentProperty, String childProperty, EOTEntity... details) {
		EOTEntityRelation relation = new EOTEntityRelation();
		relation.setFormid(formid);
		EOTEntityRelation childRelation = new EOTEntityRelation();
		childRelation.setFormid(childFormid);
		childRelation.getRelationMap().put(parentProperty, childProperty);
		DefaultMutableTreeNode root = new DefaultMutableTreeNode(relation);
		DefaultMutableTreeNode masterNode = new DefaultMutableTreeNode(master);
		DefaultMutableTreeNode childNode = new DefaultMutableTreeNode(childRelation);
		for (EOTEntity detail : details) {
			childNode.add(new DefaultMutableTreeNode(detail));
		}
		masterNode.add(childNode);
		root.add(masterNode);
		Courier courier = new Courier();
		courier.addObject("root", root);
		courier.addObject("tableformid", formid);
		return post(formid + "_save", courier).getParamMap();
	}
}
