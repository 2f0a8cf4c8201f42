/*
 * Edits one modification record for a row chosen in a separate record table form. Choosing a
 * column in colname loads that column's current value, type code and combo list from that table
 * form, and switches which new-value editors are editable. Every later edit of newvalue,
 * newcombvalue, newpickervalue or newdatevalue rebuilds content, the text describing the change.
 * Picker fields run the column's configured picker class through the table form's property form to
 * turn a raw pick into a column value. The record table form in recordTableForm is used by every
 * method and must be set before any combo list, picker or value change is handled.
 */
package com.meldavan.platform.gspmodifyrecord.ui;

import com.meldavan.platform.base.EOTAttribute;
import com.meldavan.platform.base.EOTComboboxItem;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.base.EOTPickerMapping;
import com.meldavan.platform.gspmodifyrecord.domain.GspModifyRecord;
import com.meldavan.platform.gui.baseui.EOTComBoxModel;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.gui.baseui.picker.Picker;
import com.meldavan.platform.util.OpSetting_v1;

import java.util.List;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JComponent;

public class GspModifyRecordForm extends EOTForm{

	private static final long serialVersionUID = 1L;
	
	/**
	 * Source table form whose selected row is being changed; it supplies the modifiable columns,
	 * their combo models, type codes, pick mappings and the property form, and it is dereferenced
	 * without a null check.
	 */
	private EOTTableForm recordTableForm;
	
	public EOTTableForm getRecordTableForm() {
		return recordTableForm;
	}

	public void setRecordTableForm(EOTTableForm recordTableForm) {
		this.recordTableForm = recordTableForm;
	}
	/**
	 * colname offers exactly the columns the source table form reports as modifiable; fields not
	 * matched here fall through to the base form.
	 */
	@Override
	protected List<EOTComboboxItem> getComboBoxList(String fieldName)
			throws ClassNotFoundException {
		//修改字段
		if(fieldName.equals("colname")){
			return recordTableForm.getCanModifyColsCombList();
		}else if((fieldName.equals("oldcombvalue")||fieldName.equals("newcombvalue"))&&this.getPropertyValue("colname")!=null){//下拉框
			String colname = (String)this.getPropertyValue("colname");
			EOTComBoxModel comboBoxModel = recordTableForm.getComboBoxModel(colname);
			List<EOTComboboxItem> list = comboBoxModel.getList();
			return list;
		}else{
			return super.getComboBoxList(fieldName);
		}
	}

	/**
	 * Adds the three combo-backed fields to whatever the base form declares; a null result from
	 * the base is replaced by an empty Vector, so the additions never fail on null.
	 */
	@Override
	public Vector getComboBoxFields() {
		Vector comboBoxFields = super.getComboBoxFields();
		if(comboBoxFields==null){
			comboBoxFields = new Vector();
		}
		comboBoxFields.add("colname");
		comboBoxFields.add("oldcombvalue");
		comboBoxFields.add("newcombvalue");
		return comboBoxFields;
	}

	/**
	 * Marks the two picker fields as custom pickers; every other property keeps the base form's
	 * answer.
	 */
	@Override
	protected Boolean isCustomPicker(String property) {
		if(property.equals("oldpickervalue")||property.equals("newpickervalue")){
			return true;
		}
		return super.isCustomPicker(property);
	}

	

	/**
	 * Runs the picker configured for the chosen column and turns its first selection into a column
	 * value. The pick mapping gives the picker class, the picker is created by reflection and
	 * shown, and the source table's property form fills back the raw selection and commits; its
	 * value for colname then becomes newpickervalue. Any exception is printed and swallowed, and
	 * the base handling still runs afterwards.
	 */
	@Override
	public void callCustomPickerOperation(String pickerName, boolean enable) {
		if(pickerName.equals("oldpickervalue")||pickerName.equals("newpickervalue")){
			String colname = (String)getPropertyValue("colname");
			EOTPickerMapping editPick = recordTableForm.getPickMapping(colname);
			String className = editPick.getClassName();
			try {
				// A blank class name returns from the whole method, so the base
				// callCustomPickerOperation at the end is skipped too.
				if(className==null||className.trim().length()<=0){
					return;
				}
				Class pickerClass = Class.forName(className);
				Picker picker = (Picker)pickerClass.newInstance();
				picker.showView();
				// Only element 0 of the selection is used; an empty or null result ends in the
				// catch below.
				Object[] selectResult = picker.getSelectResult();
				EOTForm propertyForm = recordTableForm.getPropertyForm();
				//将拾取器映射放到属性的editPick里，供修改属性窗口的字段拾取器使用
				OpSetting_v1 opSetting = (OpSetting_v1)propertyForm.getOpSetting();
				EOTAttribute attributeByName = opSetting.getAttributeByName(colname);
				attributeByName.setEditPick(editPick);
				
				EOTEntity selectData = recordTableForm.getSelectData();
				// The property form is given selectData.deepClone() rather than the selected
				// entity itself, unlike the colname branch of onValueChanged, which hands it the
				// entity directly.
				propertyForm.setFormObject(selectData.deepClone());
				propertyForm.fillBack(colname, selectResult[0]);
				
				propertyForm.commit();
				// The value is read only after fillBack and commit, so it is whatever the form
				// holds once the picked value has been applied.
				Object value = propertyForm.getValue(colname);
				// Whichever picker field was clicked, the result is written to newpickervalue.
				setPropertyValue("newpickervalue", value);
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		super.callCustomPickerOperation(pickerName, enable);
	}

	/**
	 * Keeps the derived fields in step with the user's edits: changing colname resets the old and
	 * new values and the editors for the new column, while each new-value field recomputes
	 * content. Every branch uses the source table's selected entity, and the base handler is
	 * always called last.
	 */
	@Override
	public void onValueChanged(String propertyName, Object value,
			Object oldValue) {
		// Fetched for every property change, so recordTableForm must be set before any value
		// reaches this form.
		EOTEntity selectData = recordTableForm.getSelectData();
		if(propertyName.equals("colname")){
			try{
				EOTForm propertyForm = recordTableForm.getPropertyForm();
				propertyForm.setFormObject(selectData);
				// The chosen column's current value is read from the property form by property
				// name; a null stays null in oldvalue, oldcombvalue and oldpickervalue, and any other
				// value is stored as its toString.
				Object propertyValue = propertyForm.getPropertyValue(value.toString());
				if(propertyValue==null){
					setPropertyValue("oldvalue", propertyValue);
					setPropertyValue("oldcombvalue", propertyValue);
				}else{
					setPropertyValue("oldvalue", propertyValue.toString());
					setPropertyValue("oldcombvalue", propertyValue.toString());
				}
				setPropertyValue("oldpickervalue", propertyValue==null?null:propertyValue.toString());
				Long colType = recordTableForm.getColType(value.toString());
				// The type code, all new-value fields and content are reset with the Silent
				// setters, so values left from the previously chosen column do not carry over.
				setPropertyValueSilent("coltype", colType);
				setPropertyValueSilent("newcombvalue", null);
				setPropertyValueSilent("newvalue", null);
				setPropertyValueSilent("newdatevalue", null);
				setPropertyValueSilent("newpickervalue", null);
				setPropertyValueSilent("content", null);
				// The same combo model feeds both the old and the new combo lists, so old and new
				// choices come from one list.
				EOTComBoxModel comboBoxModel = recordTableForm.getComboBoxModel(value.toString());
				this.setComboBoxModelList("oldcombvalue", comboBoxModel.getList());
				this.setComboBoxModelList("newcombvalue", comboBoxModel.getList());
				// Type code 3 is the only one that makes newdatevalue editable and disables the
				// other new-value editors; codes 1, 2 and 5 only disable newdatevalue, and any
				// other code leaves it as it was.
				if(colType.longValue()==2L){
					canEditable("newdatevalue", false);
				}else if(colType.longValue()==3L){
					canEditable("newdatevalue", true);
					setPropertyValue("olddatevalue", propertyValue);
					canEditable("newvalue", false);
					canEditable("newcombvalue", false);
					canEditable("newpickervalue", false);
					setPropertyValueSilent("memo", "请录入 【新值(日期)】");
				}else if(colType.longValue()==1L){
					canEditable("newdatevalue", false);
				}else if(colType.longValue()==5L){
					canEditable("newdatevalue", false);
				}
				// This check runs for every type code, and its memo and newcombvalue/newvalue
				// editability replace the ones set above. A non-empty combo list makes newcombvalue
				// editable with the prompt 【新值(下拉)】; a null or empty list makes newvalue editable
				// with 【新值】, except for type 3, whose date-only editors and prompt stay.
				if(comboBoxModel.getList()!=null&&comboBoxModel.getList().size()>0){
					canEditable("newcombvalue", true);
					canEditable("newvalue", false);
					setPropertyValueSilent("memo", "请录入 【新值(下拉)】");
				}else if(colType.longValue()!=3L){
					canEditable("newcombvalue", false);
					canEditable("newvalue", true);
					setPropertyValueSilent("memo", "请录入 【新值】");
				}
				
			}catch (Exception e) {
				e.printStackTrace();
			}
		}else if(propertyName.equals("newvalue")){
			// Old and new plain values are converted through the column's attribute by the source
			// table form before they are compared.
			OpSetting_v1 opSetting = (OpSetting_v1)recordTableForm.getOpSetting();
			EOTAttribute attributeByName = opSetting.getAttributeByName((String)this.getPropertyValue("colname"));
			Object oldValueStr = recordTableForm.getValueByAttribute((String)this.getPropertyValue("colname"), attributeByName, this.getPropertyValue("oldvalue"));
			Object newValueStr = recordTableForm.getValueByAttribute((String)this.getPropertyValue("colname"), attributeByName, this.getPropertyValue("newvalue"));
			
			
			String colname = (String)this.getPropertyValue("colname");
			JComponent[] jComponents = this.getComponentsMap().get("colname");
			// The component at index 2 of colname's array is taken as its combo box; the selected
			// item's display value names the column in the content text.
			JComboBox<EOTComboboxItem> jcomb = (JComboBox)jComponents[2];
			EOTComboboxItem selectedItem = (EOTComboboxItem)jcomb.getSelectedItem();
			
			// No content is produced when both converted values are null or equal. Otherwise, for
			// example, description "Order 7", column "Price", old 10 and new 12 give "Order
			// 7Price:由【10】修改为【12】", which reads as changed from 10 to 12.
			if(oldValueStr==null&&newValueStr==null){
				setPropertyValue("content", null);
			}else if(oldValueStr!=null&&oldValueStr.equals(newValueStr)){
				setPropertyValue("content", null);
			}else{
				String content = selectData.getDiscription()+selectedItem.getValue()+":由【"+oldValueStr+"】修改为【"+newValueStr+"】";
				setPropertyValue("content", content);
			}
			// The typed value is mirrored silently into newcombvalue, so both new-value fields
			// hold the same key.
			setPropertyValueSilent("newcombvalue", value);
		}else if(propertyName.equals("newcombvalue")){
			OpSetting_v1 opSetting = (OpSetting_v1)recordTableForm.getOpSetting();
			EOTAttribute attributeByName = opSetting.getAttributeByName((String)this.getPropertyValue("colname"));
			Object oldValueStr = recordTableForm.getValueByAttribute((String)this.getPropertyValue("colname"), attributeByName, this.getPropertyValue("oldcombvalue"));
			Object newValueStr = recordTableForm.getValueByAttribute((String)this.getPropertyValue("colname"), attributeByName, this.getPropertyValue("newcombvalue"));
			
			
			String colname = (String)this.getPropertyValue("colname");
			JComponent[] jComponents = this.getComponentsMap().get("colname");
			JComboBox<EOTComboboxItem> jcomb = (JComboBox)jComponents[2];
			EOTComboboxItem selectedItem = (EOTComboboxItem)jcomb.getSelectedItem();
			
			// Content for combo edits compares the display values of the items selected in the old
			// and new combo boxes. A box with no selection counts as an empty string, so the
			// both-null case only arises when both selected items have null display values.
			JComponent[] oldComponents = this.getComponentsMap().get("oldcombvalue");
			JComboBox<EOTComboboxItem> oldJcomb = (JComboBox)oldComponents[2];
			EOTComboboxItem oldSelectedItem = (EOTComboboxItem)oldJcomb.getSelectedItem();
			
			JComponent[] newComponents = this.getComponentsMap().get("newcombvalue");
			JComboBox<EOTComboboxItem> newJcomb = (JComboBox)newComponents[2];
			EOTComboboxItem newSelectedItem = (EOTComboboxItem)newJcomb.getSelectedItem();
			Object oldValueText = "";
			if(oldSelectedItem!=null){
				oldValueText = oldSelectedItem.getValue();
			}
			Object newValueText = "";
			if(newSelectedItem!=null){
				newValueText = newSelectedItem.getValue();
			}
			if(oldValueText==null&&newValueText==null){
				setPropertyValue("content", null);
			}else if(oldValueText!=null&&oldValueText.equals(newValueText)){
				setPropertyValue("content", null);
			}else{
				String content = selectData.getDiscription()+selectedItem.getValue()+":由【"+oldValueText+"】修改为【"+newValueText+"】";
				setPropertyValue("content", content);
			}
			// The selected item's key, or null when nothing is selected, is copied silently into
			// newvalue.
			if(newSelectedItem!=null){
				setPropertyValueSilent("newvalue", newSelectedItem.getKey());
			}else{
				setPropertyValueSilent("newvalue", null);
			}
		}else if(propertyName.equals("newpickervalue")){
			OpSetting_v1 opSetting = (OpSetting_v1)recordTableForm.getOpSetting();
			EOTAttribute attributeByName = opSetting.getAttributeByName((String)this.getPropertyValue("colname"));
			Object oldValueStr = recordTableForm.getValueByAttribute((String)this.getPropertyValue("colname"), attributeByName, this.getPropertyValue("oldpickervalue"));
			Object newValueStr = recordTableForm.getValueByAttribute((String)this.getPropertyValue("colname"), attributeByName, this.getPropertyValue("newpickervalue"));
			
			String colname = (String)this.getPropertyValue("colname");
			JComponent[] jComponents = this.getComponentsMap().get("colname");
			JComboBox<EOTComboboxItem> jcomb = (JComboBox)jComponents[2];
			EOTComboboxItem selectedItem = (EOTComboboxItem)jcomb.getSelectedItem();

			// Picker edits always produce content, even when the old and new values are equal or
			// both null; the picked value is then copied into newvalue.
			String content = selectData.getDiscription()+selectedItem.getValue()+":由【"+oldValueStr+"】修改为【"+newValueStr+"】";
			setPropertyValue("content", content);
			if(value!=null){
				setPropertyValueSilent("newvalue", value);
			}else{
				setPropertyValueSilent("newvalue", null);
			}
		} else if(propertyName.equals("newdatevalue")){
			
			OpSetting_v1 opSetting = (OpSetting_v1)recordTableForm.getOpSetting();
			EOTAttribute attributeByName = opSetting.getAttributeByName((String)this.getPropertyValue("colname"));
			Object oldValueStr = recordTableForm.getValueByAttribute((String)this.getPropertyValue("colname"), attributeByName, this.getPropertyValue("olddatevalue"));
			Object newValueStr = recordTableForm.getValueByAttribute((String)this.getPropertyValue("colname"), attributeByName, this.getPropertyValue("newdatevalue"));
			
			String colname = (String)this.getPropertyValue("colname");
			JComponent[] jComponents = this.getComponentsMap().get("colname");
			JComboBox<EOTComboboxItem> jcomb = (JComboBox)jComponents[2];
			EOTComboboxItem selectedItem = (EOTComboboxItem)jcomb.getSelectedItem();

			// Date edits also always produce content; newvalue is left untouched here.
			String content = selectData.getDiscription()+selectedItem.getValue()+":由【"+oldValueStr+"】修改为【"+newValueStr+"】";
			setPropertyValue("content", content);
		}
		
		super.onValueChanged(propertyName, value, oldValue);
	}

	/**
	 * Returns a fixed column count of 2 for the base form's layout.
	 */
	@Override
	protected int getColumnSize() {
		return 2;
	}

	/**
	 * The model id is reused as the form id.
	 */
	public GspModifyRecordForm(GspModifyRecord gspModifyRecord, String modelid) {
		super(gspModifyRecord, modelid);
		this.setId(modelid);
	}


	@Override
	public String[] getFormSeparators() {
		return new String[] { "baseinfo", "otherinfo" };
	}

}
