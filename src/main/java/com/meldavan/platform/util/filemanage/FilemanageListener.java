/*
 * Opens the file manager for one record when its action fires. It creates a parent frame, a
 * resizable undecorated dialog and a FileManageView bound to the form, model id and record key. It
 * then sizes the dialog to 900 by 500, centres it on screen and shows it modally. Nothing is shown
 * when the view returns no component. getMessage resolves localized text by key, falling back to
 * the key itself.
 */
package com.meldavan.platform.util.filemanage;

import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.gui.baseui.picker.util.ResizableNoTitleDialog;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Locale;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;

import org.springframework.richclient.application.Application;
import org.springframework.richclient.dialog.MessageDialog;

public class FilemanageListener implements ActionListener {

    private String modelId;
    private Object pkValue;
    private EOTTableForm tableForm;

    public FilemanageListener(EOTTableForm tableForm, String modelId, Object pkValue) {
        this.tableForm = tableForm;
        this.modelId = modelId;
        this.pkValue = pkValue;
    }



    @Override
    public void actionPerformed(ActionEvent e) {
    	showFileManager();
    }

   


    private void showFileManager() {

        Frame f = new JFrame();
        JDialog d = new ResizableNoTitleDialog(f, false, true);
        EOTDataStore dataStore = new EOTDataStore();
        FileManageView view = new FileManageView(tableForm, d, dataStore, modelId, pkValue);
        JComponent comp = view.createControl();
        if (comp != null) {
        	d.add(comp);
        	d.setSize(900, 500);
        	
            // Centres by halving the leftover screen space; on a 1920x1080 screen the 900x500
            // dialog is placed at (510, 290).
            int x = (Toolkit.getDefaultToolkit().getScreenSize().width - d.getSize().width)/2;
            int y = (Toolkit.getDefaultToolkit().getScreenSize().height - d.getSize().height)/2;
            
            
            d.setTitle(getMessage("fileManagetilte"));
            // Because the dialog is modal, setVisible(true) blocks until it is hidden, so the
            // layout line after it runs only once the user closes the dialog.
            d.setModal(true);
            d.setUndecorated(true);
            d.setFocusable(true);
            d.setLocation(x, y);
            d.setResizable(true);
            d.setVisible(true);
            
            d.setLayout(new BorderLayout());
        }
        d.dispose();
        f.dispose();
    
    }

    public String getMessage(String message){
        return Application.instance().getApplicationContext().getMessage(message, null, message, Locale.getDefault());
    }

    public void showMessage(String title, String message){
        if(title == null || "".equals(title)){
            title = getMessage("Warm_prompt");
        }
        MessageDialog dialog = new MessageDialog(title, message);
        dialog.showDialog();
    }

}
