/*
 * Records a change to one column of the row selected in the linked recordTableForm. The user first
 * picks a column, and the form then loads that column's current value, type, combo list and picker
 * mapping from recordTableForm. It also enables only the new-value editors that fit the column.
 * Each editor (plain text, combo, picker, date) reports through onValueChanged, which rebuilds the
 * readable content line from the old and new values and keeps newvalue in step. recordTableForm
 * must be set through setRecordTableForm before any handler runs, because every path dereferences
 * it. A column must be chosen first, since the other handlers read colname and the column combo's
 * selected item.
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
import com.meldavan.platform.util.ObjectHelper;
import com.meldavan.platform.util.OpSetting_v1;

import java.util.Date;
import java.util.List;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JComponent;

public class GspModifyRecordForm extends EOTForm {

	private static final long serialVersionUID = 1L;

    @Override
	protected List<EOTComboboxItem> getComboBoxList(String fieldName) throws ClassNotFoundException {
    	// The column list comes from recordTableForm's modifiable columns rather than the standard
    	// attribute lookup, so only those columns can be picked.
    	if(fieldName.equals("colname")){
    		return this.recordTableForm.getCanModifyColsCombList();	
    	}else if(fieldName.equals("oldcombvalue") && fieldName.equals("newcombvalue")){
    		String colname = (String) this.getPropertyValue("colname");

    		// 获取下拉列表的combo
    		EOTComBoxModel comBoxModel = this.recordTableForm.getComboBoxModel(fieldName);
    		List<EOTComboboxItem> list = comBoxModel.getList();
			
			return list;
			
    	}else{
			return super.getComboBoxList(fieldName);
    	}  
	}

	@Override
	public Vector getComboBoxFields() {
		Vector comboBoxFields = super.getComboBoxFields();
		// The parent list may be null, so a new Vector is used then and the three combo fields are
		// always registered. Names are appended without a duplicate check.
		if(comboBoxFields == null) comboBoxFields = new Vector();
		
		comboBoxFields.add("colname");
		comboBoxFields.add("oldcombvalue");
		comboBoxFields.add("newcombvalue");
		

		return comboBoxFields;
	}

	
	@Override
	protected Boolean isCustomPicker(String property) {
		// Both picker fields bypass the standard picker and are handled in
		// callCustomPickerOperation.
		if(property.equals("oldpickervalue") || property.equals("newpickervalue")){
			return true;
		}else{
			return super.isCustomPicker(property);
		}
	}


	@Override
	public void callCustomPickerOperation(String pickerName, boolean enter) {
        if (pickerName.equals("oldpickervalue")
            || pickerName.equals("newpickervalue")) {
        	
    		String colname = (String) this.getPropertyValue("colname");
    		
    		// The picker mapping depends on the column chosen in colname, so a column must already
    		// be selected when a picker field is used.
    		EOTPickerMapping editPick = this.recordTableForm.getPickMapping(colname);
    		
            String className = editPick.getClassName();
            try {
                if (className != null && className.trim().length() > 0) {
                    // The picker class is loaded by name and built through its no-argument
                    // constructor. Any failure from here on, including a missing class, ends in
                    // the catch below and is only printed.
                    Class onwClass = Class.forName(className);
                    Picker picker = (Picker) onwClass.newInstance();
                    picker.showView();

                    Object[] selectResult = picker.getSelectResult();
                    
                    // get form
                    EOTForm propertyForm =  this.recordTableForm.getPropertyForm();
                    
                    // get selected entity
        			EOTEntity selectData = this.recordTableForm.getSelectData();
        			
        			// get opsetting
        			OpSetting_v1 opSetting = (OpSetting_v1)propertyForm.getOpSetting();
        			
        			// get attribute
        			EOTAttribute attributeByName = (EOTAttribute) opSetting.getAttributeByName(colname);
        			
                    // set editPick 
        			attributeByName.setEditPick(editPick);
        			
        	        // The selected row, through deepClone, becomes the property form's object.
        	        // fillBack then commit apply the first picked item to colname, and getValue
        	        // reads back the resulting column value.
        	        propertyForm.setFormObject(selectData.deepClone());
        	        
                    propertyForm.fillBack(colname, selectResult[0]);
                   
                    propertyForm.commit();
      
                    Object value = propertyForm.getValue(colname);
                    
                    // Both picker fields store their result in newpickervalue, through the
                    // non-silent setter.
                    setPropertyValue("newpickervalue", value);
                    
                } else {
                    // With no picker class configured, the method returns here without calling the
                    // superclass handler.
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
		// Reached for every other picker name, and after a picker has run or failed.
		super.callCustomPickerOperation(pickerName, enter);
	}


	@Override
	public void onValueChanged(String propertyName, Object newValue, Object oldValue) {
		// Choosing a column resets the form: the old value is loaded from the selected row, the
		// type and combo list are fetched, all new-value fields and content are cleared, and
		// editors are enabled to suit the column.
		if(propertyName.equals("colname")){
			try{
				// 取原始值
				EOTEntity selectData = this.recordTableForm.getSelectData();
				
				// new 一个form
				EOTForm propertyForm = this.recordTableForm.getPropertyForm();
				
				// Unlike the picker path, no deepClone is taken here before the row is set as the
				// form object.
				propertyForm.setFormObject(selectData);
				
				// 获取原始值
				Object oldOrigValue = propertyForm.getPropertyValue(newValue.toString());
				
				setPropertyValueSilent("oldpickervalue", oldOrigValue);
				
				// 设置oldvalue AND oldcombvalue
				if( oldOrigValue == null){

					// A null stays null. Any other value is stored as its toString text, so a Long
					// 5 becomes "5" in both oldvalue and oldcombvalue.
					setPropertyValue("oldvalue", oldOrigValue);
					setPropertyValue("oldcombvalue", oldOrigValue);
					
				}else{

					setPropertyValue("oldvalue", oldOrigValue.toString());
					setPropertyValue("oldcombvalue", oldOrigValue.toString());				
				}
	            
				Long colType = this.recordTableForm.getColType(newValue.toString());
				
				this.setPropertyValueSilent("coltype", colType);
				
				// Clearing every new-value field and content means nothing entered for the
				// previously chosen column is carried over.
				setPropertyValueSilent("newcombvalue", null);
	            setPropertyValueSilent("newvalue", null);
	            setPropertyValueSilent("newdatevalue", null);
	            setPropertyValueSilent("newpickervalue", null);
	            setPropertyValueSilent("content", null);

	            EOTComBoxModel comBoxModel = (EOTComBoxModel) this.recordTableForm.getComboBoxModel(newValue.toString());
	            
	            // 重新设置comblom list
	            
				this.setComboBoxModelList("oldcombvalue", comBoxModel.getList());
				// Old and new combo fields get the same list, the one for the newly chosen column.
				this.setComboBoxModelList("newcombvalue", comBoxModel.getList());
				
				// Type 3 is the only type that enables newdatevalue and disables the text, combo
				// and picker editors. Types 1, 2 and 5 only disable the date editor, and any other
				// code leaves the editors' enabled state as it was.
				if( colType == 1){
					canEditable("newdatevalue",false);
					
				}else if(colType == 2){
					canEditable("newdatevalue",false);					
					
				}else if(colType == 3){
					// date
					canEditable("newdatevalue",true);	
					
					canEditable("newvalue",false);			        
			        canEditable("newcombvalue",false); 
					canEditable("newpickervalue",false);
					
			        // The cast requires the old value of a type 3 column to be a Date or null.
			        setPropertyValueSilent("olddatevalue", (Date)oldOrigValue);
			        setPropertyValueSilent("memo", "请录入 【新值(日期)】");	
			        
				}else if(colType == 5){
					canEditable("newdatevalue",false);
					
				}

				// 根据是否有下拉和选择表
				if(comBoxModel.getList() != null && comBoxModel.getList().size() >0){
					
					// 设置combo Enable
					canEditable("newcombvalue",true);
					
					
					// 设置新值 不可以更改
					canEditable("newvalue",false);
			        // This combo check runs after the type switch, so its settings for
			        // newcombvalue, newvalue and memo take precedence over the ones above; without a
			        // combo list, type 3 keeps its date-only editors and prompt.
			        setPropertyValueSilent("memo", "请录入 【新值(下拉)】");
					
				}
				else if(colType != 3){
					
					// 设置combo 不可用
					canEditable("newcombvalue",false);
					
					
					// 设置新值 可以更改
					canEditable("newvalue",true);	
			        setPropertyValueSilent("memo", "请录入 【新值】");	
				}
			}catch(Exception e){
				e.printStackTrace();
			}
		}else if(propertyName.equals("newvalue")){
			
			// 值转字符串格式 供显示
			OpSetting_v1 opSetting = (OpSetting_v1)this.recordTableForm.getOpSetting();
			
			// get attribute
			EOTAttribute attributeByName = (EOTAttribute) opSetting.getAttributeByName((String) this.getPropertyValue("colname"));
			
			// Both values pass through getValueByAttribute with the column's attribute, so the
			// equality test below compares formatted values, not raw ones.
			Object oldValueStr = this.recordTableForm.getValueByAttribute((String) this.getPropertyValue("colname"),
					attributeByName, this.getPropertyValue("oldvalue"));
			
			Object newValueStr = this.recordTableForm.getValueByAttribute((String) this.getPropertyValue("colname"),
					attributeByName, this.getPropertyValue("newvalue"));			
			
			String colname = (String) this.getPropertyValue("colname");

			// 根据colname combox 获取列名称
			JComponent[] jComponents = (JComponent[])this.getComponentsMap().get("colname");
			
			// The column combo is read from index 2 of the components registered for colname. Its
			// selected item's value labels the column in content.
			JComboBox<EOTComboboxItem> jcomb =(JComboBox)jComponents[2];

			EOTComboboxItem selectedItem = (EOTComboboxItem)jcomb.getSelectedItem();	
			
			// content is cleared when both formatted values are null or equal. A null old value
			// with a non-null new one still produces content, with the old part shown empty.
			if( (oldValueStr == null && newValueStr == null) 
					|| (oldValueStr != null && oldValueStr.equals(newValueStr)) ) {
	            setPropertyValue("content", null);
				
			}else{
				
				oldValueStr = ObjectHelper.isNULL(oldValueStr)?"":oldValueStr;

				// For a column labelled Qty with old 5 and new 8, this gives "Qty:由【5】修改为【8】".
				String content = selectedItem.getValue()+ ":由【"
														+oldValueStr+"】"
														+ "修改为"
														+"【"+newValueStr+"】";

	            setPropertyValue("content", content);
			}
			
			// The typed value is copied into newcombvalue silently, so both fields hold the same
			// value.
			this.setPropertyValueSilent("newcombvalue", newValue);
			
		}else if(propertyName.equals("newcombvalue")){
			// 值转字符串格式 供显示
			OpSetting_v1 opSetting = (OpSetting_v1)this.recordTableForm.getOpSetting();
			
			// get attribute
			EOTAttribute attributeByName = (EOTAttribute) opSetting.getAttributeByName((String) this.getPropertyValue("colname"));
			
			Object oldValueStr = this.recordTableForm.getValueByAttribute((String) this.getPropertyValue("colname"),
					attributeByName, this.getPropertyValue("oldcombvalue"));
			
			Object newValueStr = this.recordTableForm.getValueByAttribute((String) this.getPropertyValue("colname"),
					attributeByName, this.getPropertyValue("newcombvalue"));

			String colname = (String) this.getPropertyValue("colname");

			// 根据colname combox 获取列名称
			JComponent[] jComponents = (JComponent[])this.getComponentsMap().get("colname");
			
			JComboBox<EOTComboboxItem> jcomb =(JComboBox)jComponents[2];

			EOTComboboxItem selectedItem = (EOTComboboxItem)jcomb.getSelectedItem();	
			
			// 根据oldcombvalue combox 获取旧值
			JComponent[] jOldComponents = (JComponent[])this.getComponentsMap().get("oldcombvalue");
			
			JComboBox<EOTComboboxItem> oldJcomb =(JComboBox)jOldComponents[2];

			EOTComboboxItem oldSelectedItem = (EOTComboboxItem)oldJcomb.getSelectedItem();	
			
			// 根据newcombvalue combox 获取新值
			JComponent[] jNewComponents = (JComponent[])this.getComponentsMap().get("newcombvalue");
			
			JComboBox<EOTComboboxItem> newJcomb =(JComboBox)jNewComponents[2];

			EOTComboboxItem newSelectedItem = (EOTComboboxItem)newJcomb.getSelectedItem();				
			// This branch compares the labels of the selected combo items rather than the
			// formatted values. An empty selection counts as an empty string, so with no old item
			// and new item "A" the content reads label:由【】修改为【A】.
			String value2 = "";
			String value3 = "";

			if(oldSelectedItem != null){
				value2 = oldSelectedItem.getValue();
			}
			if(newSelectedItem != null){           
				value3 = newSelectedItem.getValue();
            }
			
			if( (value2 == null && value3 == null) 
					|| (value2 != null && value2.equals(value3)) ) {
	            setPropertyValue("content", null);
				
			}else{
				
				value2 = ObjectHelper.isNULL(value2)?"":value2;
				
				String content = selectedItem.getValue()+ ":由【"
																	+value2+"】"
																	+ "修改为"
																	+"【"+value3+"】";

	            setPropertyValue("content", content);
			}
						
            if(newSelectedItem != null){           
	            
	            // The chosen item's key, not its label, is written to newvalue. Clearing the combo
	            // clears newvalue.
	            this.setPropertyValueSilent("newvalue", newSelectedItem.getKey());
            }else{
	            this.setPropertyValueSilent("newvalue", null);
            }
		}else if(propertyName.equals("newpickervalue")){

			
			// 值转字符串格式 供显示
			OpSetting_v1 opSetting = (OpSetting_v1)this.recordTableForm.getOpSetting();
			
			// get attribute
			EOTAttribute attributeByName = (EOTAttribute) opSetting.getAttributeByName((String) this.getPropertyValue("colname"));
			
			// There is no equality check here, so content is rebuilt on every picker change, even
			// when the value is unchanged.
			Object oldValueStr = this.recordTableForm.getValueByAttribute((String) this.getPropertyValue("colname"),
					attributeByName, this.getPropertyValue("oldpickervalue"));
			
			Object newValueStr = this.recordTableForm.getValueByAttribute((String) this.getPropertyValue("colname"),
					attributeByName, this.getPropertyValue("newpickervalue"));			
			
			String colname = (String) this.getPropertyValue("colname");

			// 根据colname combox 获取列名称
			JComponent[] jComponents = (JComponent[])this.getComponentsMap().get("colname");
			
			JComboBox<EOTComboboxItem> jcomb =(JComboBox)jComponents[2];

			EOTComboboxItem selectedItem = (EOTComboboxItem)jcomb.getSelectedItem();	
			
			String content = selectedItem.getValue()+ ":由【"
													+oldValueStr+"】"
													+ "修改为"
													+"【"+newValueStr+"】";

            setPropertyValue("content", content);
            
            if(newValue != null){
            	
            	// newvalue mirrors the picker result and becomes null when the picker is cleared.
            	this.setPropertyValueSilent("newvalue", newValue);
            }else{
            	this.setPropertyValueSilent("newvalue", null);
            }
		}else if(propertyName.equals("newdatevalue")){
			// 值转字符串格式 供显示
			OpSetting_v1 opSetting = (OpSetting_v1)this.recordTableForm.getOpSetting();
			
			// get attribute
			EOTAttribute attributeByName = (EOTAttribute) opSetting.getAttributeByName((String) this.getPropertyValue("colname"));
			
			// The date branch also builds content unconditionally. It never touches newvalue, so
			// the date is kept only in newdatevalue.
			Object oldValueStr = this.recordTableForm.getValueByAttribute((String) this.getPropertyValue("colname"),
					attributeByName, this.getPropertyValue("olddatevalue"));
			
			Object newValueStr = this.recordTableForm.getValueByAttribute((String) this.getPropertyValue("colname"),
					attributeByName, this.getPropertyValue("newdatevalue"));			
			
			String colname = (String) this.getPropertyValue("colname");

			// 根据colname combox 获取列名称
			JComponent[] jComponents = (JComponent[])this.getComponentsMap().get("colname");
			
			JComboBox<EOTComboboxItem> jcomb =(JComboBox)jComponents[2];

			EOTComboboxItem selectedItem = (EOTComboboxItem)jcomb.getSelectedItem();	
			
			String content = selectedItem.getValue()+ ":由【"
													+oldValueStr+"】"
													+ "修改为"
													+"【"+newValueStr+"】";

            setPropertyValue("content", content);
		}	
		
		// Every change, handled above or not, still reaches the superclass handler.
		super.onValueChanged(propertyName, newValue, oldValue);
	}

	protected int getColumnSize() {
        return 2;
    }

	/**
	 * The table form whose selected row is being recorded. It supplies the row, the modifiable
	 * columns, types, combo models, picker mappings and attribute formatting.
	 */
	private EOTTableForm recordTableForm;
	
	public EOTTableForm getRecordTableForm() {
		return recordTableForm;
	}
	
	public void setRecordTableForm(EOTTableForm recordTableForm) {
		this.recordTableForm = recordTableForm;
	}
	
    public GspModifyRecordForm(GspModifyRecord gspModifyRecord, String modelid) {
        super(gspModifyRecord, modelid);
        setId(modelid);
    }

    public String[] getFormSeparators() {
        return new String[]{"baseinfo", "otherinfo"};
    }
}
