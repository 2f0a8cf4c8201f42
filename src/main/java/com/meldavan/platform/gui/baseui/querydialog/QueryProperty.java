/*
 * Holds one filterable property: all its candidate values, the subset currently ticked, and a
 * summary JLabel whose text is the ticked values joined by commas. Callers add values through
 * addValue and call refreshLabel after changing selectValues, so that the label stays in step.
 */
package com.meldavan.platform.gui.baseui.querydialog;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;

public class QueryProperty {
	
	private List<QueryValue> value = new ArrayList<QueryValue>();
	private List<QueryValue> selectValues = new ArrayList<QueryValue>();
	private String propertyName;
	private JLabel label = new JLabel();

	/**
	 * A value whose checkbox is already ticked counts as selected at once, so pre-ticked values
	 * show in the label before the dialog is built.
	 */
	public void addValue(QueryValue value){
		this.value.add(value);
		if(value.getCheckBox().isSelected()){
			selectValues.add(value);
			refreshLabel();
		}
	}
	
	public List<QueryValue> getValue() {
		return value;
	}
	public void setValue(List<QueryValue> value) {
		this.value = value;
	}
	
	public List getValues(){
		List list = new ArrayList();
		for(int i = 0;i< getSelectValues().size();i++){
			QueryValue queryValue = getSelectValues().get(i);
			list.add(queryValue.getValue());
		}
		return list;
	}
	
	public List<QueryValue> getSelectValues() {
		return selectValues;
	}

	public void setSelectValues(List<QueryValue> selectValues) {
		this.selectValues = selectValues;
	}

	public String getPropertyName() {
		return propertyName;
	}

	public void setPropertyName(String propertyName) {
		this.propertyName = propertyName;
	}
	
	/**
	 * Besides building the text, this sets the label's visibility as a side effect: hidden when
	 * nothing is selected, shown otherwise; selections X and Y give X,Y.
	 */
	public String getMessage(){
		StringBuffer message = new StringBuffer();
		for(int i = 0;i < selectValues.size();i++){
			QueryValue queryValue = selectValues.get(i);
			if(i!=0)
				message.append(",");
			message.append(queryValue.getValue());
		}
		if(selectValues.size()<=0){
			label.setVisible(false);
		}else{
			label.setVisible(true);
		}
		return message.toString();
	}

	public JLabel getLabel() {
		label.setText(getMessage());
		return label;
	}

	public void setLabel(JLabel label) {
		this.label = label;
	}
	
	public void refreshLabel(){
		label.setText(getMessage());
	}
}
