/*
 * Links a QueryField control to a HighQuery value held in the form model. doBindControl first
 * applies the combo box's selected condition type to the model's value, then pushes that value
 * into the control and attaches an adapter that commits on focus loss. propertyChange turns the
 * control's sub-events (radio button, combo box, first and second text field) into edits of the
 * HighQuery captured in the constructor. For Date queries it also fills in the second value
 * automatically.
 */
package com.meldavan.platform.gui.query.binding;

import com.meldavan.platform.gui.baseui.EOTQueryFieldAdapter;
import com.meldavan.platform.gui.query.domain.HighQuery;
import com.meldavan.platform.gui.query.field.QueryField;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JComponent;

import org.springframework.binding.form.FormModel;
import org.springframework.binding.value.ValueModel;
import org.springframework.binding.value.swing.ValueCommitPolicy;
import org.springframework.richclient.form.binding.support.AbstractBinding;

public class EOTQueryBinding extends AbstractBinding implements
		PropertyChangeListener {

	private QueryField queryField;
	private String propertyName;
	private ValueModel valueModel;
	private HighQuery highQuery;
	
	public EOTQueryBinding(QueryField queryField, FormModel formModel,
			String formPropertyPath, Class requiredSourceClass) {
		super(formModel, formPropertyPath, requiredSourceClass);
		this.queryField = queryField;
		// The HighQuery the control holds at construction time is the object that propertyChange
		// later edits.
		highQuery = this.queryField.getValue();
		this.queryField.addPropertyChangeListener(this);
	}

	@Override
	protected JComponent doBindControl() {
		valueModel = getValueModel();
		HighQuery highQuery = (HighQuery) valueModel.getValue();
		highQuery = (HighQuery) valueModel.getValue();
		//判断是否有选择的条件类型，如有，value对象type要重设
		if (queryField.getComboBox().getSelectedItem() != null) {
			if (highQuery!= null){
				highQuery.setType((String)queryField.getComboBox().getSelectedItem());
			}
		}
		queryField.setValue(highQuery);
		// The adapter ties the control to the value model and commits on focus loss; it is not
		// kept in a field.
		new EOTQueryFieldAdapter(queryField, valueModel,
				ValueCommitPolicy.FOCUS_LOST);
		return queryField;
	}

	@Override
	protected void readOnlyChanged() {

	}

	@Override
	protected void enabledChanged() {

	}

	@Override
	public void propertyChange(PropertyChangeEvent evt) {

		// highQuery的selected改变
		if ("radioButton".equals(evt.getPropertyName())) {
			highQuery.setSelect(((Boolean) evt.getNewValue()).booleanValue());
		}
		if ("comboBox".equals(evt.getPropertyName())) {//原先的值不变，改变条件
			highQuery.setType((String) evt.getNewValue());
			// Passing value1 as both the old and the new value re-fires the first text field's
			// update, so the new condition type is applied to the unchanged value.
			queryField.onChanged((JComponent)queryField.getFirtextField(),highQuery.getValue1(),highQuery.getValue1());//激活更新一次firtextField
		}	
		if ("firtextField".equals(evt.getPropertyName())) {
			// Only this branch creates a HighQuery when none exists; the radio, combo and
			// second-field branches need one to be present already.
			if(highQuery == null ){
				highQuery = new HighQuery();
			}
			highQuery.setValue1(evt.getNewValue());
			// A null or empty entry leaves the radio button as it is; any other value selects the
			// condition.
			if (evt.getNewValue() == null || "".equals(evt.getNewValue())) {
				
			} else {
				queryField.getRadioButton().setSelected(true);
				// Auto-fill happens only for Date conditions whose second field is still empty.
				if(highQuery.getClassType() != null && highQuery.getClassType() == Date.class && queryField.getSectextField().getValue()==null){					
					//用户没有选择日期，自动填充时间
					if(queryField != null && queryField.getIsShowTimeOnly()){//时分秒
						//时分秒
						SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); 
						// The first value is formatted and parsed back to become value2; the text
						// keeps characters from index 11 onward, the HH:mm:ss part of the pattern.
						String date = dateformat.format(evt.getNewValue());  
						try {
							highQuery.setValue2(dateformat.parse(date));
							queryField.getSectextField().setValue(dateformat.parse(date));
							String str = date.substring(11); 
							System.out.println(str);
							queryField.getSectextField().setText(str);
						} catch (ParseException e) {
							e.printStackTrace();
						}  
					}else{
						//年月日时分秒23：59：59
						SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss"); 
						String date = dateformat.format(evt.getNewValue());  
						// The first 10 characters are the yyyy-MM-dd part; appending 23:59:59
						// makes value2 the end of that day, while the field shows only the day.
						String str = date.substring(0, 10);  
						str += " 23:59:59";
						try {
							highQuery.setValue2(dateformat.parse(str));
							queryField.getSectextField().setValue(dateformat.parse(str));
							queryField.getSectextField().setText(str.substring(0, 10));
						} catch (ParseException e) {
							e.printStackTrace();
						}   
					}
				}
			}
		}
		if ("sectextField".equals(evt.getPropertyName())) {
			
			highQuery.setValue2(evt.getNewValue());
			
			if (evt.getNewValue() == null || "".equals(evt.getNewValue())) {
				
			} else {
				// The radio button is selected only when a previous second value existed; a first
				// entry into an empty second field leaves it unchanged.
				if(evt.getOldValue() == null){
					
				}else{
					queryField.getRadioButton().setSelected(true);
				}
				
			}
		}
		
		if (evt.getNewValue() instanceof HighQuery) {
			valueModel.setValue(evt.getNewValue());
		}
	}
}
