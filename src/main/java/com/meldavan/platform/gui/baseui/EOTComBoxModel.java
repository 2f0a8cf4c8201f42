/*
 * ComboBoxModel backed by a caller-supplied list of EOTComboboxItem held by reference. Listener
 * registration is ignored, so later list changes or setList calls send the combo box no update
 * events. The selection is stored apart from the list.
 */
package com.meldavan.platform.gui.baseui;

import com.meldavan.platform.base.EOTComboboxItem;

import java.util.List;

import javax.swing.ComboBoxModel;
import javax.swing.event.ListDataListener;

public class EOTComBoxModel implements ComboBoxModel {

	List<EOTComboboxItem> items;

	public EOTComBoxModel(List list){
		items=list;
	}
	
	EOTComboboxItem selectedItem=null;  
	 public int getSize() {  
	  return items.size();  
	 }  
	 public Object getElementAt(int index) {  
	  return items.get(index);  
	 }  
	 public void addListDataListener(ListDataListener l) {  
	 }  
	 public void removeListDataListener(ListDataListener l) {  
	 }  
	 public void setSelectedItem(Object anItem) {  
	  // Accepts null. Any object that is not an EOTComboboxItem throws ClassCastException.
	  selectedItem = (EOTComboboxItem)anItem;  
	 }  
	 public Object getSelectedItem() {  
	  return selectedItem;  
	 }
	public List<EOTComboboxItem> getList() {
		return items;
	}
	public void setList(List<EOTComboboxItem> list) {
		this.items = list;
	}


}
