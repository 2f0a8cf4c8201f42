package com.meldavan.platform.authorization;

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

/**
 * Requests of the authorization screens as their table forms post them (EOTTableForm): the query
 * (querylist, tableformid, classname and, for MyBatis forms, namespace and queryId), the save tree
 * ("root": a relation node of the form with one node per unsaved row, each row node holding the
 * relation nodes of its child forms) and a form command (entitys plus the command's parameters).
 */
public abstract class AuthorizationWireSupport extends ServerTestSupport {

	public static final String SYSTEM_MAPPER = "com.meldavan.platform.mybatis.SystemMapper";

	/** &lt;action&gt;_findByQueryObject; namespace null for the Hibernate query of the form's entity. */
	protected static List<?> query(String action, String namespace, String queryId, HighQuery... wheres) {
		Courier courier = new Courier();
		courier.addList("querylist", new ArrayList<HighQuery>(Arrays.asList(wheres)), HighQuery.class);
		courier.addObject("tableformid", action);
		if (namespace != null) {
			courier.addObject("namespace", namespace);
			courier.addObject("queryId", queryId);
		}
		Map<String, Object> reply = post(action + "_findByQueryObject", courier).getParamMap();
		assertEquals(String.valueOf(reply.get("message")), "success", reply.get("result"));
		return (List<?>) reply.get("entitys");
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

	/** &lt;action&gt;_save with the tree; returns the reply's parameters. */
	protected static Map<String, Object> save(String action, DefaultMutableTreeNode root) {
		Courier courier = new Courier();
		courier.addObject("root", root);
		courier.addObject("tableformid", action);
		return post(action + "_save", courier).getParamMap();
	}

	/** The saved row of a one-row save: the first row node of the reply's tree. */
	@SuppressWarnings("unchecked")
	protected static <T> T savedRow(Map<String, Object> reply) {
		assertEquals(String.valueOf(reply.get("message")), "success", reply.get("result"));
		DefaultMutableTreeNode root = (DefaultMutableTreeNode) reply.get("root");
		return (T) ((DefaultMutableTreeNode) root.getChildAt(0)).getUserObject();
	}

	/** &lt;action&gt;_&lt;command&gt; as EOTTableForm.sendToServer posts it. */
	protected static Map<String, Object> command(String action, String command, List<?> entitys,
			Object... keysAndValues) {
		Courier courier = new Courier();
		if (entitys != null && entitys.size() > 0) {
			courier.addList("entitys", entitys, entitys.get(0).getClass());
		} else {
			courier.addObject("entitys", new ArrayList());
		}
		for (int i = 0; i < keysAndValues.length; i += 2) {
			courier.addObject((String) keysAndValues[i], keysAndValues[i + 1]);
		}
		return post(action + "_" + command, courier).getParamMap();
	}
}
