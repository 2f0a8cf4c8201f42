/*
 * Lets the user view and change how columns are customised for an op setting. The current type is
 * read through OpSettingHelper and wrapped in a CustomType that a CustomTypeForm edits inside a
 * titled dialog. When the dialog finishes, the form is committed and the edited type is written
 * back through the same helper with the same op setting and layout builder.
 */
package com.meldavan.platform.gui.baseui;

import com.meldavan.platform.base.EOTOpSetting;
import com.meldavan.platform.gui.baseui.customtype.domain.CustomType;
import com.meldavan.platform.gui.baseui.customtype.ui.CustomTypeForm;
import com.meldavan.platform.util.OpSettingHelper;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;

import org.springframework.richclient.dialog.TitledApplicationDialog;
import org.springframework.richclient.layout.TableLayoutBuilder;

class CustomColumnsTypeListener implements ActionListener{
	MouseEvent mouseEvent;
	EOTOpSetting opSetting;
	TableLayoutBuilder layoutBuilder;
	CustomColumnsTypeListener(MouseEvent e,EOTOpSetting opSetting)
	{
		this.mouseEvent=e;
		this.opSetting=opSetting;
		this.layoutBuilder=layoutBuilder;		
	}

	@Override
	public void actionPerformed(ActionEvent e) {	
		
		String type=OpSettingHelper.getCustomColumnsType(opSetting,layoutBuilder);
		final CustomType entity=new CustomType();
		entity.setCustomtype(type);
		
		final CustomTypeForm customTypeForm=new CustomTypeForm(entity,"customType");
		
		final JComponent createFormControl = customTypeForm.getControl();
		TitledApplicationDialog dialog = new TitledApplicationDialog() {
	        @Override
	        protected boolean onFinish() {
	        	// commit() runs first so the form object holds the user's edits before its custom
	        	// type is read.
	        	customTypeForm.commit();	        					
				CustomType formObject = (CustomType) customTypeForm.getFormObject();
				String customtype = formObject.getCustomtype();		
				OpSettingHelper.setCustomColumnsType(opSetting, layoutBuilder, customtype);
	            // Returning true lets the dialog close once the new type has been stored.
	            return true;
	        }

	        @Override
	        protected JComponent createTitledDialogContentPane() {
	            return createFormControl;
	        }

	        @Override
	        protected String getTitle() {
	            return "定制方式选取";
	        }
	    };
	    dialog.showDialog();				
	}

}
