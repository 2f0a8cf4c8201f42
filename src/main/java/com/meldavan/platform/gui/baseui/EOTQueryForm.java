/*
 * Base for forms whose fields are query conditions rather than plain entity properties. Each
 * property is added through the form builder as a query field configured by its OpSetting_v1.
 * Required columns are checked for a filled HighQuery before editing may finish. Form ids get a
 * "_Query" suffix.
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

	 public EOTQueryForm(EOTEntity entity){
	    	super(entity);
	    }
	    public EOTQueryForm(EOTEntity entity, String modelid) {
			super(entity, modelid);
		}
	

	@Override
	protected EOTTableFormBuilder createFormBuilder() {
		getOpSetting(); 
		return new EOTTableFormBuilder(getBindingFactory(), this,1);
	}
	
    protected void addPropertyByOpSetting(OpSetting_v1 opSetting, String property){
    	// Adds the property to the builder as a query field with the given setting.
    	getFormBuilder().addQuery( property, opSetting);
    }
	
    public boolean canFinishEditImp() {
		// For each necessary column that holds a HighQuery, the condition is marked selected, and
		// its value1 must be non-null with a non-empty string form. The first failure shows a
		// dialog naming the field's label, moves focus to the field and returns false. Properties
		// without registered components, and values that are not HighQuery, pass.
		OpSetting_v1 setting = (OpSetting_v1)getOpSetting(); 
		Vector<String> necessaryCols = setting.getNecessaryCols();
		for (Iterator<String> iterator = necessaryCols.iterator(); iterator.hasNext();) {
			String property = iterator.next();
			Object propertyValue = getPropertyValue(property);
			if(propertyValue instanceof HighQuery){
                ((HighQuery)propertyValue).setSelect(true);
				Object value1 = ((HighQuery)propertyValue).getValue1();
				if(value1==null || value1.toString().length()<=0){
					JComponent[] components = getComponentsMap().get(property);
					if(components==null)continue;
					JLabel label = (JLabel)components[0];
					Component component = components[1];
					// Walks up the parents until a Window is reached, so the dialog is owned by
					// the window holding the field.
					while(!(component instanceof Window)){
						component = component.getParent();
					}
					JOptionPane.showMessageDialog(component, label.getText()+"必填");
					components[1].requestFocus();
					return false;
				}
			}
		}
    	return true;
    }
	
    public void onValueChanged(String propertyName, Object value,Object oldValue) {
    	super.onValueChanged(propertyName, value, oldValue);
    }
    /* (non-Javadoc)
     * @see com.meldavan.platform.gui.baseui.EOTForm#onChanged(javax.swing.JComponent, java.lang.Object, java.lang.Object)
     */
    public void onChanged(JComponent component, Object value, Object oldValue) {
    	// Clears the initializing flag before delegating, so the superclass handles the change as
    	// one made after initialization.
    	this.setInitingFlag(false);
    	super.onChanged(component, value, oldValue);
    }
    /* (non-Javadoc)
     * @see com.meldavan.platform.gui.baseui.EOTForm#setId(java.lang.String)
     */
    protected void setId(String formId){
    	// For example, "order" becomes "order_Query".
    	super.setId(formId+"_Query");
    }
}
