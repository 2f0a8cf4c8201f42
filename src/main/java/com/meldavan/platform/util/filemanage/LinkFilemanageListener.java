/*
 * Opens a dialog for setting attachment links against the current table form when the action
 * fires. Each event builds a fresh EfilesLinkTableForm with its own new data store and hands it
 * the calling table form. It then builds the form's control, runs a query with no conditions, and
 * shows that control inside a titled application dialog. The helper methods resolve message keys
 * through the application context and show message dialogs.
 */
package com.meldavan.platform.util.filemanage;

import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.common.efilesLink.ui.EfilesLinkTableForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.gui.query.domain.HighQuery;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Locale;

import javax.swing.JComponent;

import org.springframework.richclient.application.Application;
import org.springframework.richclient.dialog.MessageDialog;
import org.springframework.richclient.dialog.TitledApplicationDialog;

public class LinkFilemanageListener implements ActionListener{

	
	
	private String modelId;
	
	private Object pkValue;
	
	private EOTTableForm tableForm;
	
	public LinkFilemanageListener(EOTTableForm tableForm,String modelId,Object  pkValue){
		this.tableForm = tableForm;
		this.modelId = modelId;
		this.pkValue = pkValue;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		EfilesLinkTableForm form = new EfilesLinkTableForm(new EOTDataStore(), "efilesLink");
		
		form.setOpTableForm(this.tableForm);
		// Held in a final local so the anonymous dialog below can return it as its content pane.
		final JComponent control = form.getControl();
		ArrayList<HighQuery> arrayList = new ArrayList<HighQuery>();
		// An empty HighQuery list passes no query conditions to the form.
		form.doQuery(arrayList);
		TitledApplicationDialog dialog = new TitledApplicationDialog(){
			@Override
			protected boolean onFinish() {
				// Returning true lets the dialog close on finish without any further work.
				return true;
			}
			
			@Override
			protected JComponent createTitledDialogContentPane(){
				return control;
			}

			@Override
			protected String getTitle() {
				return "设置附件链接";
			}
			
		};
		dialog.showDialog();
	}
	public String getMessage(String message) {
		// The key doubles as the default message, so an unknown key comes back unchanged.
		return Application.instance().getApplicationContext().getMessage(message, null, message, Locale.getDefault());
	}

	@SuppressWarnings("deprecation")
	public void showMessage(String title, String message) {
		// A null or empty title is replaced by the "Warm_prompt" message.
		if (title == null || "".equals(title))
			title = getMessage("Warm_prompt");
		MessageDialog dialog = new MessageDialog(title, message);
		dialog.showDialog();
	}
}
