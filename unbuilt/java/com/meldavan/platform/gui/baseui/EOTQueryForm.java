/*
 * Defines the base for query forms, whose fields are built by addQuery from an OpSetting_v1
 * instead of plain editors. Before an edit can finish, canFinishEditImp checks the required
 * columns listed in the op setting. A required column whose HighQuery has no first value blocks
 * the edit: a dialog is shown and focus goes to that field. Any component change clears the
 * initing flag, and form ids get a "_Query" suffix.
 */
package com.meldavan.platform.gui.baseui;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.query.domain.HighQuery;
import com.meldavan.platform.util.OpSetting_v1;

import java.awt.Component;
import java.awt.Window;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

public abstract class EOTQueryForm extends EOTForm {
	public EOTQueryForm(EOTEntity entity) {
		super(entity);
	}

	public EOTQueryForm(EOTEntity entity, String modelid) {
		super(entity, modelid);
	}

	protected EOTTableFormBuilder createFormBuilder() {
		getOpSetting();
		return new EOTTableFormBuilder(getBindingFactory(), this, 1);
	}

	protected void addPropertyByOpSetting(OpSetting_v1 op, String propertyName) {
		getFormBuilder().addQuery(propertyName, op);
	}

	/**
	 * Returns false at the first required HighQuery with an empty first value, and true when every
	 * required one is filled. Values that are not HighQuery are not checked.
	 */
	public boolean canFinishEditImp() {
		OpSetting_v1 opSetting = (OpSetting_v1) getOpSetting();
		Vector<String> necessaryCols = opSetting.getNecessaryCols();

		for (Iterator iterator = necessaryCols.iterator(); iterator.hasNext();) {
			String string = (String) iterator.next();
			Object proValue = getPropertyValue(string);
			if (proValue instanceof HighQuery) {
				HighQuery highQuery = (HighQuery) proValue;
				// This runs before the emptiness check, so each required HighQuery reached is
				// marked selected even if validation then fails.
				highQuery.setSelect(true);
				Object valueObj = highQuery.getValue1();

				// Nothing is trimmed: "" fails, but a single space has length 1 and passes.
				if (valueObj == null || valueObj.toString().length() <= 0) {
					JComponent[] components = (JComponent[]) getComponentsMap().get(string);
					// A required column with no registered components is skipped rather than
					// blocking the edit.
					if (components == null)
						continue;
					JLabel label = (JLabel) components[0];
					Component comp= components[1];
					// Walks up from the input component to its enclosing Window so the dialog is
					// owned by that window.
					while(!	(comp instanceof Window )){
						comp = comp.getParent();
					}
					JOptionPane.showMessageDialog(comp, label.getText() + "必填");
					components[1].requestFocus();
					return false;
				}

			}
		}
		return true;
	}

	@Override
	public void onValueChanged(String propertyName, Object newValue, Object oldValue) {

		super.onValueChanged(propertyName, newValue, oldValue);
	}

	@Override
	public void onChanged(JComponent sender, Object newValue, Object oldValue) {
		setInitingFlag(false);
		super.onChanged(sender, newValue, oldValue);
	}

	@Override
	protected void setId(String id) {
		// For example, an id of "orders" is stored as "orders_Query".
		super.setId(id + "_Query");
	}

}
