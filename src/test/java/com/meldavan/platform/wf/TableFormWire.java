package com.meldavan.platform.wf;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.swing.tree.DefaultMutableTreeNode;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.gui.baseui.EOTEntityRelation;
import com.meldavan.platform.gui.query.domain.HighQuery;
import com.meldavan.platform.test.ServerTestSupport;

/** What a table form posts (EOTTableForm): save with child rows, query, a command on the selected rows. */
public abstract class TableFormWire extends ServerTestSupport {

	/** EOTTableForm.save: a root relation node of the form, one node per row, the rows' child nodes below them. */
	public static Map<String, Object> save(String formid, DefaultMutableTreeNode... rows) {
		EOTEntityRelation relation = new EOTEntityRelation();
		relation.setFormid(formid);
		DefaultMutableTreeNode root = new DefaultMutableTreeNode(relation);
		for (DefaultMutableTreeNode row : rows) {
			root.add(row);
		}
		Courier courier = new Courier();
		courier.addObject("root", root);
		courier.addObject("tableformid", formid);
		return post(formid + "_save", courier).getParamMap();
	}

	public static Map<String, Object> save(String formid, EOTEntity... rows) {
		DefaultMutableTreeNode[] nodes = new DefaultMutableTreeNode[rows.length];
		for (int i = 0; i < rows.length; i++) {
			nodes[i] = new DefaultMutableTreeNode(rows[i]);
		}
		return save(formid, nodes);
	}

	/** A row node with the unsaved rows of a child form (relation: parent property -> child property). */
	public static DefaultMutableTreeNode node(EOTEntity row, String childFormid, String parentProperty, String childProperty,
			EOTEntity... childRows) {
		DefaultMutableTreeNode node = new DefaultMutableTreeNode(row);
		EOTEntityRelation relation = new EOTEntityRelation();
		relation.setFormid(childFormid);
		relation.getRelationMap().put(parentProperty, childProperty);
		DefaultMutableTreeNode relationNode = new DefaultMutableTreeNode(relation);
		for (EOTEntity child : childRows) {
			relationNode.add(new DefaultMutableTreeNode(child));
		}
		node.add(relationNode);
		return node;
	}

	/** The saved first row of a save reply (the save must have succeeded). */
	public static EOTEntity saved(Map<String, Object> reply) {
		assertEquals(String.valueOf(reply.get("message")), "success", reply.get("result"));
		return savedRows(reply).get(0);
	}

	public static List<EOTEntity> savedRows(Map<String, Object> reply) {
		DefaultMutableTreeNode root = (DefaultMutableTreeNode) reply.get("root");
		List<EOTEntity> rows = new ArrayList<EOTEntity>();
		for (int i = 0; i < root.getChildCount(); i++) {
			rows.add((EOTEntity) ((DefaultMutableTreeNode) root.getChildAt(i)).getUserObject());
		}
		return rows;
	}

	/** EOTTableForm.doQueryWithoutControl; namespace given: the MyBatis query of the form (queryId select<Entity>ByExample). */
	public static List<?> query(String formid, String namespace, String queryId, HighQuery... conditions) {
		Courier courier = new Courier();
		courier.addList("querylist", new ArrayList<HighQuery>(Arrays.asList(conditions)), HighQuery.class);
		courier.addObject("tableformid", formid);
		if (namespace != null) {
			courier.addObject("namespace", namespace);
			courier.addObject("queryId", queryId);
		}
		Map<String, Object> reply = post(formid + "_findByQueryObject", courier).getParamMap();
		assertEquals(String.valueOf(reply.get("message")), "success", reply.get("result"));
		return (List<?>) reply.get("entitys");
	}

	/** One equality condition, Hibernate query. */
	public static List<?> query(String formid, String property, Object value) {
		return query(formid, null, null, HighQuery.createHighQuery(property, value));
	}

	/** EOTTableForm.sendToServer: the selected rows under "entitys" and the extra parameters. */
	public static Map<String, Object> command(String action, Map<String, ?> params, EOTEntity... rows) {
		Courier courier = new Courier();
		courier.addList("entitys", new ArrayList<EOTEntity>(Arrays.asList(rows)), rows.length == 0 ? EOTEntity.class : rows[0].getClass());
		if (params != null) {
			for (Map.Entry<String, ?> e : params.entrySet()) {
				courier.addObject(e.getKey(), e.getValue());
			}
		}
		return post(action, courier).getParamMap();
	}
}
