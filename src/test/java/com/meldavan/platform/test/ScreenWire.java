package com.meldavan.platform.test;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.tree.DefaultMutableTreeNode;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.gui.baseui.EOTEntityRelation;
import com.meldavan.platform.gui.query.domain.HighQuery;

/**
 * What a screen's table forms post (EOTTableForm): the query (querylist, tableformid and, for MyBatis forms, namespace
 * and queryId), the save tree ("root": a relation node of the form with one node per unsaved row, each row node holding
 * the relation nodes of its child forms) and a command on the selected rows (entitys plus the command's parameters).
 */
public abstract class ScreenWire extends ServerTestSupport {

	public static final String SYSTEM_MAPPER = "com.meldavan.platform.mybatis.SystemMapper";

	/** EOTTableForm.save: a root relation node of the form with one node per unsaved row. */
	protected static Map<String, Object> save(String formid, EOTEntity... rows) {
		DefaultMutableTreeNode[] nodes = new DefaultMutableTreeNode[rows.length];
		for (int i = 0; i < rows.length; i++) {
			nodes[i] = new DefaultMutableTreeNode(rows[i]);
		}
		return save(formid, nodes);
	}

	/** The same with row nodes that hold their child forms' relation nodes (see {@link #row}, {@link #form}). */
	protected static Map<String, Object> save(String formid, DefaultMutableTreeNode... rows) {
		Courier courier = new Courier();
		courier.addObject("root", form(formid, null, null, rows));
		courier.addObject("tableformid", formid);
		return post(formid + "_save", courier).getParamMap();
	}

	/**
	 * The master form's relation node holds the master row; the row's node holds the child form's relation node
	 * (parent property -> child property) with the child rows.
	 */
	protected static Map<String, Object> saveWithDetails(String formid, EOTEntity master, String childFormid,
			String parentProperty, String childProperty, EOTEntity... details) {
		DefaultMutableTreeNode childForm = form(childFormid, parentProperty, childProperty);
		for (EOTEntity detail : details) {
			childForm.add(new DefaultMutableTreeNode(detail));
		}
		DefaultMutableTreeNode masterNode = new DefaultMutableTreeNode(master);
		masterNode.add(childForm);
		return save(formid, masterNode);
	}

	/** A relation node of a form: formid and, for a child form, parent property -> child property. */
	protected static DefaultMutableTreeNode form(String formid, String parentProperty, String childProperty,
			DefaultMutableTreeNode... rows) {
		EOTEntityRelation relation = new EOTEntityRelation();
		relation.setFormid(formid);
		if (parentProperty != null) {
			relation.getRelationMap().put(parentProperty, childProperty);
		}
		DefaultMutableTreeNode node = new DefaultMutableTreeNode(relation);
		for (DefaultMutableTreeNode row : rows) {
			node.add(row);
		}
		return node;
	}

	/** A row node with the given database status and its child forms' relation nodes. */
	protected static DefaultMutableTreeNode row(EOTEntity entity, int dbStatus, DefaultMutableTreeNode... childForms) {
		entity.setDbStatus(dbStatus);
		DefaultMutableTreeNode node = new DefaultMutableTreeNode(entity);
		for (DefaultMutableTreeNode child : childForms) {
			node.add(child);
		}
		return node;
	}

	/** The rows of a save reply, in the order sent. */
	protected static List<EOTEntity> savedRows(Map<String, Object> reply) {
		DefaultMutableTreeNode root = (DefaultMutableTreeNode) reply.get("root");
		List<EOTEntity> rows = new ArrayList<EOTEntity>();
		for (int i = 0; i < root.getChildCount(); i++) {
			rows.add((EOTEntity) ((DefaultMutableTreeNode) root.getChildAt(i)).getUserObject());
		}
		return rows;
	}

	/** The saved first row of a save reply (the save must have succeeded). */
	@SuppressWarnings("unchecked")
	protected static <T> T saved(Map<String, Object> reply) {
		assertEquals(String.valueOf(reply.get("message")), "success", reply.get("result"));
		return (T) savedRows(reply).get(0);
	}

	/** EOTTableForm.doQueryWithoutControl with the given conditions (the Hibernate query of the form's entity). */
	protected static List<?> query(String formid, HighQuery... conditions) {
		return mybatisQuery(formid, null, null, conditions);
	}

	/** One equality condition. */
	protected static List<?> query(String formid, String property, Object value) {
		return query(formid, HighQuery.createHighQuery(property, value));
	}

	/** The same for a form that queries through a MyBatis statement (EOTTableForm.addQueryParams). */
	protected static List<?> mybatisQuery(String formid, String namespace, String queryId, HighQuery... conditions) {
		Courier courier = new Courier();
		courier.addList("querylist", new ArrayList<HighQuery>(Arrays.asList(conditions)), HighQuery.class);
		courier.addObject("tableformid", formid);
		if (namespace != null) {
			courier.addObject("namespace", namespace);
			courier.addObject("queryId", queryId);
		}
		Map<String, Object> reply = post(formid + "_findByQueryObject", courier).getParamMap();
		assertEquals(formid + ": " + reply.get("message"), "success", reply.get("result"));
		return (List<?>) reply.get("entitys");
	}

	/** EOTTableForm.sendToServer: the selected rows under "entitys" (none: an empty list), with the extra parameters. */
	protected static Map<String, Object> command(String action, Map<String, ?> params, EOTEntity... rows) {
		Courier courier = new Courier();
		if (rows.length > 0) {
			courier.addList("entitys", new ArrayList<EOTEntity>(Arrays.asList(rows)), rows[0].getClass());
		} else {
			courier.addObject("entitys", new ArrayList<EOTEntity>());
		}
		if (params != null) {
			for (Map.Entry<String, ?> e : params.entrySet()) {
				courier.addObject(e.getKey(), e.getValue());
			}
		}
		return post(action, courier).getParamMap();
	}

	/** A command's parameters from keys and values. */
	protected static Map<String, Object> params(Object... keysAndValues) {
		Map<String, Object> params = new HashMap<String, Object>();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			params.put((String) keysAndValues[i], keysAndValues[i + 1]);
		}
		return params;
	}
}
