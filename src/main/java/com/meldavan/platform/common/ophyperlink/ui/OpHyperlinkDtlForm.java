/*
 * Edit form for a detail row whose fromcolname and tocolname fields are combo boxes. Their entries
 * are built from the table models of two table forms read from EOTApplicationContext under
 * "fromtableform" and "totableform". Each entry pairs a column property name with its column
 * label. "totableform" is stored by OpHyperlinkDtlTableForm.beforeInitDialog, so that step must
 * run before the tocolname list is requested.
 */
package com.meldavan.platform.common.ophyperlink.ui;

import com.meldavan.platform.base.DefaultComboboxItem;
import com.meldavan.platform.base.EOTApplicationContext;
import com.meldavan.platform.base.EOTComboboxItem;
import com.meldavan.platform.common.ophyperlink.domain.OpHyperlinkDtl;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JTable;

import org.springframework.richclient.table.support.EOTGlazedTableModel;

public class OpHyperlinkDtlForm extends EOTForm {
	
	private static final long serialVersionUID = 1L;
	
	public OpHyperlinkDtlForm(OpHyperlinkDtl opHyperlinkDtl, String modelid) {
		super(opHyperlinkDtl, modelid);
		setId(modelid);
	}
	
	
	public String[] getFormSeparators() {
		return new String[] { "baseinfo", "otherinfo" };
	}
	
	/**
	 * Names the fields drawn as combo boxes; getComboBoxList is then consulted for these field
	 * names.
	 */
	@Override
    public Vector getComboBoxFields() {
        Vector<String> vec = new Vector<String>();
        vec.add("fromcolname");
        vec.add("tocolname");
        return vec;
    }
   
    protected List<EOTComboboxItem> getComboBoxList(String fieldName) throws ClassNotFoundException {
    	// Precondition: the attribute holds an EOTTableForm whose table model is an
    	// EOTGlazedTableModel. If the attribute is absent, the cast yields null and getTable
    	// throws NullPointerException.
    	if(fieldName.equals("fromcolname")){
    		//从应用程序上下文中获得链接的来源的临时表单
    		Object fromtableform = EOTApplicationContext.getAttribute("fromtableform");
    		EOTTableForm eotTableForm = (EOTTableForm)fromtableform;
    		//获得存有表格数据的表格
    		JTable table = eotTableForm.getTable();
    		EOTGlazedTableModel model = (EOTGlazedTableModel)table.getModel();
    		//获得表模型的属性名
    		String[] columnPropertyNames = model.getColumnPropertyNames();
    		String[] columnLabels=model.getColumnLabels();
    		List list=new ArrayList();
    		// Labels are read by the same index as property names, so the label array must be at
    		// least as long. For example, names {a,b} with labels {A,B} give the items (a,A) and
    		// (b,B).
    		for(int i=0;i<columnPropertyNames.length;i++){
    			DefaultComboboxItem item=new DefaultComboboxItem(columnPropertyNames[i], columnLabels[i]);
    			list.add(item);
    		}
    		return list;
    	}else if(fieldName.equals("tocolname")){
    		// Same list building, but from the target table form that beforeInitDialog stored for
    		// the link's target op.
    		EOTTableForm toTableForm=(EOTTableForm)EOTApplicationContext.getAttribute("totableform");
    		JTable table = toTableForm.getTable();
    		EOTGlazedTableModel model = (EOTGlazedTableModel)table.getModel();
    		//获得表模型的属性名
    		String[] columnPropertyNames = model.getColumnPropertyNames();
    		String[] columnLabels=model.getColumnLabels();
    		List list=new ArrayList();
    		for(int i=0;i<columnPropertyNames.length;i++){
    			DefaultComboboxItem item=new DefaultComboboxItem(columnPropertyNames[i], columnLabels[i]);
    			list.add(item);
    		}
    		return list;
    	}
        // Fields other than the two column names fall back to the parent's combo box lists.
        return super.getComboBoxList(fieldName);
    }
	
}
