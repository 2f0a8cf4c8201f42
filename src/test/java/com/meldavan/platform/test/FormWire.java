package com.meldavan.platform.test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.swing.tree.DefaultMutableTreeNode;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.gui.baseui.EOTEntityRelation;
import com.meldavan.platform.gui.query.domain.HighQuery;

/** What a table form posts (EOTTableForm): save, query and a command on the selected rows. */
public abstract class FormWire extends ServerTestSupport {

	/** EOTTableForm.save: a root relation node of the form with one node per unsaved row. */
	protected static Map<String, Object> save(String formid, EOTEntity... rows) {
		EOTEntityRelation relation = new EOTEntityRelation();
		relation.setFormid(formid);
		DefaultMutableTreeNode root = new DefaultMutableTreeNode(relation);
		for (EOTEntity row : rows) {
			root.add(new DefaultMutableTreeNode(row));
		}
		Courier courier = new Courier();
		courier.addObject("root", root);
		courier.addObject("tableformid", formid);
		return post(formid + "_save", courier).getParamMap();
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

	/** EOTTableForm.doQueryWithoutControl with the given conditions. */
	protected static List<?> query(String formid, HighQuery... conditions) {
		Courier courier = new Courier();
		courier.addList("querylist", new ArrayList<HighQuery>(Arrays.asList(conditions)), HighQuery.class);
		courier.addObject("tableformid", formid);
		return (List<?>) post(formid + "_findByQueryObject", courier).getParamMap().get("entitys");
	}

	/** The same for a form that queries through a MyBatis statement (EOTTableForm.addQueryParams). */
	protected static List<?> mybatisQuery(String formid, String namespace, String queryId, HighQuery... conditions) {
		Courier courier = new Courier();
		courier.addList("querylist", new ArrayList<HighQuery>(Arrays.asList(conditions)), HighQuery.class);
		courier.addObject("tableformid", formid);
		courier.addObject("namespace", namespace);
		courier.addObject("queryId", queryId);
		Map<String, Object> reply = post(formid + "_findByQueryObject", courier).getParamMap();
		if (!"success".equals(reply.get("result"))) {
			throw new AssertionError(formid + ": " + reply.get("message"));
		}
		return (List<?>) reply.get("entitys");
	}

	/** One equality condition. */
	protected static List<?> query(String formid, String property, Object value) {
		return query(formid, HighQuery.createHighQuery(property, value));
	}

	/** EOTTableForm.sendToServer: the selected rows under "entitys", with the extra parameters. */
	protected static Map<String, Object> command(String action, Map<String, Object> params, EOTEntity... rows) {
		Courier courier = new Courier();
		courier.addList("entitys", new ArrayList<EOTEntity>(Arrays.asList(rows)), rows[0].getClass());
		if (params != null) {
			for (Map.Entry<String, Object> e : params.entrySet()) {
				courier.addObject(e.getKey(), e.getValue());
			}
		}
		return post(action, courier).getParamMap();
	}
}
