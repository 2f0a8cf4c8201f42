/*
 * Lets the user edit the table's column labels, then saves them to the server and applies them to
 * the running UI. actionPerformed takes one EOTUserMessage per model column, keyed by form id and
 * property name and holding the current label (the stored row of that key, else a new one), and
 * shows them in an EOTUserMessageTableForm inside
 * a dialog. On finish the edited rows go to saveMessages. It sends them to the server and then
 * calls applyMessages, which patches the loaded resource bundle through reflection and updates the
 * model's label array and label-to-name map. Row order matters: applyMessages pairs row i with
 * model column i, as built here.
 */
package com.meldavan.platform.gui.baseui;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.common.chsetting.domain.EOTUserMessage;
import com.meldavan.platform.common.chsetting.ui.EOTUserMessageTableForm;
import com.meldavan.platform.gui.query.domain.HighQuery;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.PropertyResourceBundle;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JTable;

import org.springframework.binding.form.FieldFaceSource;
import org.springframework.binding.form.support.MessageSourceFieldFaceSource;
import org.springframework.context.support.MessageSourceAccessor;
import org.springframework.context.support.ResourceBundleMessageSource;
import org.springframework.richclient.application.ApplicationServicesLocator;
import org.springframework.richclient.dialog.TitledApplicationDialog;
import org.springframework.richclient.table.support.EOTGlazedTableModel;

class ColumnLabelSettingListener implements ActionListener{
	EOTTableForm tableForm;
	Vector<String> columnNames;
	public ColumnLabelSettingListener(EOTTableForm tableForm, Vector<String> columnNames) {
		this.tableForm = tableForm;
		this.columnNames = columnNames;
		
	}
	@Override
	public void actionPerformed(ActionEvent e) {
		
		
		EOTDataStore dataStore = new EOTDataStore();
		final EOTUserMessageTableForm message = new EOTUserMessageTableForm(dataStore, "eOTUserMessage");
		JTable table = this.tableForm.getTable();
		EOTGlazedTableModel dataModel = (EOTGlazedTableModel)table.getModel();
		String[] colNames =dataModel.getColumnPropertyNames();
		String[] colLabels = dataModel.getColumnLabels();
		List list = new ArrayList();
		// The stored captions of this form, by key: their rows keep their id, so an edit updates them.
		Map stored = new HashMap();
		List rows = message.doQueryWithoutControl(Arrays.asList(HighQuery.createHighQuery("key", EOTConstant.QTYPE_LIKE, this.tableForm.getId()+".")));
		for (int i=0;rows!=null&&i<rows.size();i++) {
			stored.put(((EOTUserMessage)rows.get(i)).getKey(), rows.get(i));
		}
		for (int i=0;i<colNames.length;i++) {
			// For example, form id "orders" and property "amount" give the key
			// "orders.amount.label".
			String key = this.tableForm.getId()+"."+colNames[i]+".label";
			String value = colLabels[i];
			EOTUserMessage mes = (EOTUserMessage)stored.get(key);
			// A key without a stored row is new, so an edit inserts it.
			if (mes == null) {
				mes = new EOTUserMessage();
				mes.setDbStatus(EOTConstant.DBSTATUS_NEW);
			}
			mes.setKey(key);
			mes.setValue(value);
			dataStore.add(mes);
			list.add(mes);
		}
		// The editor's list is cleared and refilled so it holds exactly one row per model column,
		// in model order.
		message.getFinalEventList().clear();
		message.getFinalEventList().addAll(list);
		TitledApplicationDialog dialog = new TitledApplicationDialog() {
			
			@Override
			protected boolean onFinish() {
				List list = new ArrayList();
				// The edited rows are copied into a new list, keeping their order, before saving.
				list.addAll(message.getFinalEventList());
				saveMessages(list);
				return true;
			}
			
			@Override
			protected JComponent createTitledDialogContentPane() {
				JComponent c = message.getControl();
				Toolkit kit = Toolkit.getDefaultToolkit(); 
				Dimension screenSize = kit.getScreenSize(); 
				int height = screenSize.height;
				int width = screenSize.width;

				// The editor takes half the screen width and 70% of its height; a 1920x1080 screen
				// gives 960x756.
				Dimension dim = new Dimension((int)(width*0.5), (int)(height*0.7));
				c.setPreferredSize(dim);
				return c;
			}
		};
		dialog.setTitle("设置中文");
		dialog.showDialog();
	}
	private  void saveMessages(List list){
		// All rows are sent, changed or not, and the server call comes before the in-memory
		// update.
		this.tableForm.sendToServerSilent("saveUserMessage", list, new HashMap());	
		// Any reflection failure is printed and ignored, and the success message is shown
		// regardless.
		try {
			this.applyMessages(list);
		} catch (Exception e) {
			e.printStackTrace();
		}
		this.tableForm.showMessage("提示", "设置成功！");		
		
	}
	// 通过反射把新的列标题写入已加载的资源包，并刷新表格的列标签
	private void applyMessages(List messageList)throws NoSuchFieldException, IllegalAccessException, NoSuchMethodException, InvocationTargetException{
		// A null list leaves the bundle and model untouched.
		if (messageList == null) {
			return;
		}
		FieldFaceSource fs = (FieldFaceSource)ApplicationServicesLocator.services().getService(FieldFaceSource.class);

		MessageSourceFieldFaceSource source = (MessageSourceFieldFaceSource)fs;
       
       MessageSourceAccessor ma = source.getMessageSourceAccessor();
       // Every step of this chain must match at runtime. The accessor's messageSource field must
       // hold a ResourceBundleMessageSource, and its getResourceBundle for "ui.messages" in the
       // default locale must return a PropertyResourceBundle with a lookup map. Otherwise a cast
       // or reflection exception reaches saveMessages.
       Field field1 = ma.getClass().getDeclaredField("messageSource");
       field1.setAccessible(true); 
       ResourceBundleMessageSource resourceBudleMessageSource = (ResourceBundleMessageSource)field1.get(ma);
       
       Method method = resourceBudleMessageSource.getClass().getDeclaredMethod("getResourceBundle", String.class, Locale.class);
      
       method.setAccessible(true);
       PropertyResourceBundle resBundle = (PropertyResourceBundle)method.invoke(resourceBudleMessageSource, new Object[] {"ui.messages", Locale.getDefault()});
       
       Field field2= resBundle.getClass().getDeclaredField("lookup");
       field2.setAccessible(true); 
       
       Map lookup = (Map)field2.get(resBundle);
		
		JTable table = this.tableForm.getTable();
		
		EOTGlazedTableModel dataModel = (EOTGlazedTableModel)table.getModel();
		
		String[] colNames =dataModel.getColumnPropertyNames();
		String[] colLabels = dataModel.getColumnLabels();
		Map colLabelNameMap = dataModel.getColLabelNameMap();
		// Row i is taken to be model column i; a list longer than colNames throws
		// ArrayIndexOutOfBoundsException.
		for (int i=0;i<messageList.size();i++) {
			EOTUserMessage msg = (EOTUserMessage)messageList.get(i);
			// Writing into the bundle's lookup map makes later lookups of this key return the new
			// label; resetFieldFace is then called with the key and form id.
			lookup.put(msg.getKey(), msg.getValue());
			source.resetFieldFace(msg.getKey(), this.tableForm.getId());
			// The new label is mapped to the property name, while the entry for the old label
			// stays in the map.
			colLabelNameMap.put(msg.getValue(), colNames[i]);
			colLabels[i] = msg.getValue();
			// The header shows the new label at once.
			for (int c = 0; c < table.getColumnCount(); c++) {
				if (table.getColumnModel().getColumn(c).getModelIndex() == i) {
					table.getColumnModel().getColumn(c).setHeaderValue(msg.getValue());
				}
			}
		}
		table.getTableHeader().repaint();
		
	}

}
