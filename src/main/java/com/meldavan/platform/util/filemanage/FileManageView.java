/*
 * Dialog content for managing the files attached to one record. It builds a FileManageTable and
 * loads the rows whose openname matches the form's file path (or the model id) and whose pkid
 * matches the record key. Preview, download-and-open, upload, save, delete and cancel buttons sit
 * under the table. Commands act on the table's current selection, download through DownloadUtil
 * into a local directory that mirrors the path from resolveServerDir, and open files with the
 * desktop's default application. Upload and delete reload the table with the same filters.
 * createControl must run before any command, because it creates both the commands and the table
 * they use.
 */
package com.meldavan.platform.util.filemanage;

import com.meldavan.platform.authorization.login.domain.ClientUserinfo;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.gui.query.domain.HighQuery;
import com.meldavan.platform.util.file.DownloadUtil;
import com.meldavan.platform.util.file.UploadUtil;
import com.meldavan.platform.util.filemanage.domain.Opfile;

import java.awt.BorderLayout;
import java.awt.Desktop;
import java.awt.Toolkit;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import org.springframework.richclient.application.support.AbstractView;
import org.springframework.richclient.command.ActionCommand;
import org.springframework.richclient.command.CommandGroup;
import org.springframework.richclient.dialog.MessageDialog;
import org.springframework.richclient.util.GuiStandardUtils;

public class FileManageView extends AbstractView {
    /**
     * Store passed in by the caller and iterated by the save command; the table shown builds its
     * own separate store in createControl.
     */
    protected EOTDataStore dataStore;
    protected JDialog dialog;

    private ActionCommand  uploadCommand, deleteCommand, cancelCommand, downloadOpenCommand, saveCommand;

    private FileManageTable fileManageTable;
    private ActionCommand previewCommand;
    private String modelId;
    /**
     * Key of the owning record; buildQueryList compares it, as text, with each file's pkid.
     */
    private Object pkValue;
    private EOTTableForm tableForm;

    public FileManageView(EOTTableForm tableForm, final JDialog dialog, EOTDataStore dataStore, String modelId, Object pkValue) {
        this.tableForm = tableForm;
        this.dataStore = dataStore;
        this.dialog = dialog;
        this.modelId = modelId;
        this.pkValue = pkValue;

    }
    /**
     * @see org.springframework.richclient.application.support.AbstractView#createControl()
     */
    @Override
    public JComponent createControl() {

        	// Commands are created first because the double-click handler and the button bar below
        	// refer to them.
        	createCommands();
        
        
            JPanel view = new JPanel(new BorderLayout());

            // If building or querying the table throws, the error is logged and the panel is still
            // returned, holding only the button bar.
            try {
                EOTDataStore dataStore = new EOTDataStore();
                fileManageTable = new FileManageTable(dataStore, "opfile");
                JScrollPane sp = getComponentFactory().createScrollPane(fileManageTable.getControl());

                fileManageTable.doQuery(buildQueryList());
                
                // Double-clicking a row runs the preview command.
                fileManageTable.setDoubleClickHandler(previewCommand);
                
                view.add(sp, BorderLayout.CENTER);
                

            } catch (Throwable ex) {
                Logger.getLogger(UploadView.class.getName()).log(Level.SEVERE, null, ex);
            }

            view.add(CommandGroup.createCommandGroup(new Object[] {
                    previewCommand,
                    downloadOpenCommand,
                    uploadCommand,
                    saveCommand,
                    deleteCommand,
                   
                    cancelCommand}).createButtonBar(), BorderLayout.SOUTH);

            return GuiStandardUtils.attachBorder(view);

        
    }

   

    
    public String[] getTableCols() {
        return new String[]{
                "classname", 
                "filename", 
                "filesize", 
                "inputmanid", 
                "credate", 
                "modifydate", 
                "steclassname", 
                "modifymanid", 
                "pkid",
                "openname"
            };
    }


    private void createCommands() {
       

       
        // Downloads each selected file into the relative temp directory under the server directory
        // path and opens it; file a.pdf with server path X lands at temp/X/a.pdf. A non-zero
        // download result skips opening without a message, and an IOException from opening shows a
        // prompt to open the file from the download location.
        previewCommand = new ActionCommand("preview") {     
            final JDialog dialog = FileManageView.this.dialog;            
            @Override
            public void doExecuteCommand() {
                try{
	                List objs = fileManageTable.getSelectDataList();
	                if (objs.size() > 0) {
	            		
	                    for (Object obj : objs) {
	            				    	Opfile opfile = (Opfile)obj;
	            				    	int result = DownloadUtil.downLoad("temp", resolveServerDir(tableForm), opfile.getFilename());
	            				    	if (result == 0) {
	            				    		try {
	            			                    Desktop.getDesktop().open(new File("temp" + File.separator + resolveServerDir(tableForm) + File.separator +opfile.getFilename()));                
	            			                } catch (IOException ee) {
	            			                    MessageDialog dialog = new MessageDialog("提示", "没有找到适合的打开方式！请到下载位置打开。");
	            			                    dialog.showDialog();
	            			                    
	            			                }
	            				    	}
	            				    }
	                }
                } catch (Exception e) {
                    e.printStackTrace();
                    new MessageDialog(getMessage("Warm_prompt"), getMessage("下载失败")).showDialog();
                }
            }
        };
        
        
        // Lets the user pick a target directory, then downloads every selected file into it. isok
        // turns false at the first failed download and stays false, so later files are still
        // downloaded but no longer opened, and the final dialog reports failure. With three files
        // where the second fails, only the first is opened.
        downloadOpenCommand = new ActionCommand("downloadopen") {     
            final JDialog dialog = FileManageView.this.dialog;            
            @Override
            public void doExecuteCommand() {
                try{
	                List objs = fileManageTable.getSelectDataList();
	                if (objs.size() > 0) {
	            		JFileChooser fileChooser = new JFileChooser();
	            		fileChooser.setFileSelectionMode(javax.swing.JFileChooser.DIRECTORIES_ONLY);
	                    int x = (Toolkit.getDefaultToolkit().getScreenSize().width - fileChooser.getSize().width)/2;
	                    int y = (Toolkit.getDefaultToolkit().getScreenSize().height - fileChooser.getSize().height)/2;
	                    fileChooser.setLocation(x, y);
	            		// Null parent and null button text use the chooser defaults; cancelling
	            		// gives a non-approve result and nothing is downloaded.
	            		int result = fileChooser.showDialog(null, null);	
	            		File file = fileChooser.getSelectedFile();
	            		
	            		if(result == JFileChooser.APPROVE_OPTION&&file!=null){
	            			String f=file.getAbsolutePath();
	            			
	            			boolean isok = true;
	            			
	                        for (Object obj : objs) {
	                				    	Opfile opfile = (Opfile)obj;
	                				    	int downResult = DownloadUtil.downLoad(f, resolveServerDir(tableForm), opfile.getFilename());
	                				    	if (downResult != 0) {
	                				    		isok = false;
	                				    		
	                				    	}
	                				    	
	                				    	if(isok){
	                				    		try {
	                			                    Desktop.getDesktop().open(new File(f + File.separator + resolveServerDir(tableForm) + File.separator +opfile.getFilename()));                
	                			                } catch (IOException ee) {
	                			                	MessageDialog dialog = new MessageDialog("提示", "没有找到适合的打开方式！请到下载位置打开。");
	                			                    dialog.showDialog();
	                			                    
	                			                }
	                				    	}
	                				    	
	                				    }
	                        if(isok){
	                        	MessageDialog dialog = new MessageDialog(getMessage("Warm_prompt"), getMessage("下载成功"));
	            				dialog.showDialog();
	                    	}else{
	                    		MessageDialog dialog = new MessageDialog(getMessage("Warm_prompt"), getMessage("下载失败"));
	            				dialog.showDialog();
	                    	}
	            		}
	                    
             
	                }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        
        uploadCommand = new ActionCommand("upload") {     
            final JDialog dialog = FileManageView.this.dialog;            
            @Override
            public void doExecuteCommand() {
                // Delegates to UploadListener with the same form, model id and record key, then
                // reloads with the same filters so the list reflects the upload.
                UploadListener  uploadListener = new UploadListener(tableForm, modelId, pkValue);
                uploadListener.actionPerformed(null);
                fileManageTable.doQuery(buildQueryList());

            }
        };
        

        

        // For each entity in the caller's store, marks it as uploading and refreshes its row, then
        // uploads its local file under the current user's employee id. The outcome (success,
        // failure or the exception text) is recorded as its load status and the row is refreshed
        // again. An exception on one file does not stop the rest, and the dialog is hidden once
        // all are processed.
        saveCommand = new ActionCommand("saveclass") {     
            final JDialog dialog = FileManageView.this.dialog;            
            @Override
            public void doExecuteCommand() {
            	EOTEntity[] eotEntitys = dataStore.getAllDatas();
            	for(EOTEntity eotEntity : eotEntitys){
            		
            		Opfile opfile = (Opfile)eotEntity;
	            	opfile.setLoadstatus(getMessage("uploading"));
	                fileManageTable.handleUpdatedObject(opfile);
	                
	                boolean success;
					try {
						success = UploadUtil.uploadFile(opfile.getFile(), tableForm, ClientUserinfo.getInstance().getUser().getEmployeeId());
						
		                if(success){
		                	opfile.setLoadstatus(getMessage("uploadsuccess"));
		                }else{
		                	opfile.setLoadstatus(getMessage("uploadfail"));
		                }
		                fileManageTable.handleUpdatedObject(opfile);
					} catch (Exception ex) {
						ex.printStackTrace();
						opfile.setLoadstatus(ex.getMessage());
		            	dataStore.update(opfile);
		                fileManageTable.handleUpdatedObject(opfile);
					}
					
	                
            	}
            	
            	dialog.setVisible(false);
               
            }
        };
        
        // Asks for confirmation only when something is selected; 0 is the YES answer of a YES_NO
        // dialog. It then flags or removes the selected rows, saves the table, passes the current
        // selection to the owning form and reloads.
        deleteCommand = new ActionCommand("delSel") {
            final JDialog dialog = FileManageView.this.dialog;    
            @Override
            public void doExecuteCommand() {
            	int count = fileManageTable.getSelectDataList().size();
                if(count>0){
                	int n = JOptionPane.showConfirmDialog(dialog, "确认删除吗?","确认删除",JOptionPane.YES_NO_OPTION);
                	if(n==JOptionPane.YES_OPTION){
                		 fileManageTable.doDelete();
                         fileManageTable.save();
                         
                         if (tableForm != null) {
                             tableForm.afterDeleteFile(fileManageTable.getSelectDataList());
                         }
                         fileManageTable.doQuery(buildQueryList());
                	}
                }
                
            }
        };

        // Only hides the dialog; pending table changes are neither saved nor discarded here.
        cancelCommand = new ActionCommand("cancelCommand") {
            final JDialog dialog = FileManageView.this.dialog;  
            @Override
            protected void doExecuteCommand() {
                dialog.setVisible(false);
            }
        };

    }
    

    
    
    /**
     * Builds two equality filters. The first is openname equal to the form's e-file path when both
     * are set, otherwise the model id. The second is pkid equal to pkValue as text, so pkValue 42
     * gives pkid = "42" and a null key becomes "null".
     */
    private List buildQueryList(){
	    List<HighQuery> querylist = new ArrayList<HighQuery>();
	    HighQuery highQuery = new HighQuery();
	    highQuery.setClassType(String.class);
	    highQuery.setSelect(true);
	    highQuery.setProperties("openname");
        if(tableForm != null && tableForm.getEFilePath() != null){
            highQuery.setValue1(tableForm.getEFilePath());
        }else{
            highQuery.setValue1(modelId);
        }
        highQuery.setType("=");
        querylist.add(highQuery);
        
        
        highQuery = new HighQuery();
	    highQuery.setClassType(String.class);
	    highQuery.setSelect(true);
	    highQuery.setProperties("pkid");
	    highQuery.setValue1(pkValue+"");
	    highQuery.setType("=");
	    querylist.add(highQuery);
        return querylist;
    
        
    	
    }
    
    /**
     * Server directory used both for the download and for building the local path of the
     * downloaded file; without a form or server path it falls back to a fixed default subdirectory
     * joined with the platform separator.
     */
    private String resolveServerDir(EOTTableForm tableForm){
    	if(tableForm!=null && tableForm.getServerPath()!=null){
    		return tableForm.getServerPath();
    	}else{
    		return "电子档案管理" + File.separator + "default";
    	}
    }

}
