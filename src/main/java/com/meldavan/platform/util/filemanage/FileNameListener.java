/*
 * Opens one named file when its action fires. It downloads the file into the relative temp
 * directory under the server directory for its class name, then hands the local copy to the
 * desktop's default application. The directory comes from the form's per-class server path, or a
 * fixed default when the form or its base server path is absent. A failed download skips opening
 * silently, other exceptions are printed, and only a failed open shows a prompt.
 */
package com.meldavan.platform.util.filemanage;

import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.util.file.DownloadUtil;

import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;

import org.springframework.richclient.dialog.MessageDialog;

public class FileNameListener implements ActionListener {

    private String filename;
    private String classname;
    private String modelId;
    private Object pkValue;
    private EOTTableForm tableForm;

    public FileNameListener(EOTTableForm tableForm, String filename, String classname, String modelId, Object pkValue) {
    	this.tableForm = tableForm;
        this.filename = filename;
        this.classname = classname;
        this.modelId = modelId;
        this.pkValue = pkValue;
    }



    @Override
    public void actionPerformed(ActionEvent e) {
        
        try{    
    	
	    	// Any non-zero result skips the open step.
	    	int result = DownloadUtil.downLoad("temp", resolvePath(tableForm, classname), filename);
	    	if (result == 0) {
	    		try {
	                    Desktop.getDesktop().open(new File("temp" + File.separator + resolvePath(tableForm, classname) + File.separator +filename));                
	                } catch (IOException ee) {
	                    MessageDialog dialog = new MessageDialog("提示", "没有找到适合的打开方式！请到下载位置打开。");
	                    dialog.showDialog();
	                    
	                }
	    	}
         
        }catch (Exception ex){
        	ex.printStackTrace();
        }
        
        
    }



    /**
     * Server directory of the file for the given class name, or the default directory.
     */
	private String resolvePath(EOTTableForm tableForm, String classname){
    	// Checks the base getServerPath() for null, but returns the per-class
    	// getServerPath(classname).
    	if(tableForm==null || tableForm.getServerPath()==null ){
    		return "电子档案管理" + File.separator + "default";
    	}else{
    		return tableForm.getServerPath(classname);
    	}
    }
	
	private String resolveDefaultPath(EOTTableForm tableForm ){
    	if(tableForm==null || tableForm.getServerPath()==null ){
    		return "电子档案管理" + File.separator + "default";
    	}else{
    		return tableForm.getServerPath();
    	}
    }
	
}
