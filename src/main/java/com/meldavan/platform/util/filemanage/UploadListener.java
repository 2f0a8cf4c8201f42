/*
 * Collects files to upload and shows them in an upload dialog. actionPerformed looks at the system
 * clipboard first. A copied file list is used directly, and a copied image is saved as a JPEG
 * under temp/images after asking for a name. Any other clipboard content opens a multi-select file
 * chooser at the last path remembered for this table form. Clipboard-sourced uploads clear the
 * clipboard afterwards so the same content is not picked up on the next click. uploadFiles wraps
 * each file in an Opfile entity in a new data store and hands the store to UploadView inside a
 * modal, undecorated dialog.
 */
package com.meldavan.platform.util.filemanage;

import com.meldavan.platform.authorization.login.domain.ClientUserinfo;
import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.gui.baseui.picker.util.ResizableNoTitleDialog;
import com.meldavan.platform.util.PropertiesUtil;
import com.meldavan.platform.util.filemanage.domain.Opfile;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.RenderedImage;
import java.io.File;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.springframework.richclient.application.Application;
import org.springframework.richclient.dialog.MessageDialog;

public class UploadListener implements ActionListener{
	
	
	
	private String modelId;
	
	/**
	 * Stored on every Opfile as its pkid string, so it must be non-null when files are uploaded.
	 */
	private Object pkValue;
	
	private EOTTableForm tableForm;
	
	/**
	 * Leaves tableForm null, so each Opfile gets the default server folder and uses modelId as its
	 * open name.
	 */
	public UploadListener(String modelId,Object    pkvalue) {
		this.modelId = modelId;
		this.pkValue = pkvalue;
	}

	public UploadListener(EOTTableForm tableForm,String modelId,Object    pkvalue) {
		this.tableForm = tableForm;
		this.modelId = modelId;
		this.pkValue = pkvalue;
	}
	@Override
	public void actionPerformed(ActionEvent e) {
		File[] files = null;
		JFileChooser fileChooser = null;
		// When the clipboard has no contents, files stays null and nothing is shown at all.
		Transferable t = Toolkit.getDefaultToolkit().getSystemClipboard().getContents(null);
		try {
			if (t != null) {
				if (t.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
					// Copies the clipboard's file list into an array so the same upload path
					// serves all three sources.
					List<File> filelist = (List<File>) t.getTransferData(DataFlavor.javaFileListFlavor);
					files = new File[filelist.size()];
					filelist.toArray(files);
					
					// Replaces the clipboard with an empty string so the copied files are not
					// offered again.
					String nullStr = "";
					StringSelection ss = new StringSelection(nullStr);
					Toolkit.getDefaultToolkit().getSystemClipboard().setContents(ss, null);
				} else if (t.isDataFlavorSupported(DataFlavor.imageFlavor)) {
					Image image = (Image) t.getTransferData(DataFlavor.imageFlavor);
					String filename = JOptionPane.showInputDialog("请输入截图名称", "截图1");
					// Cancel or an empty name clears the clipboard and ends without uploading.
					if (filename == null || "".equals(filename)) {
						String nullStr = "";
						StringSelection ss = new StringSelection(nullStr);
						Toolkit.getDefaultToolkit().getSystemClipboard().setContents(ss, null);
						return;
					}
					File imagesDir = new File("temp" + File.separator + "images");
					if (!imagesDir.exists()) {
						imagesDir.mkdirs();
					}
					// The entered name gets ".jpg" appended, so "shot" becomes
					// temp/images/shot.jpg.
					final File file = new File(imagesDir, filename + ".jpg");
					System.out.println(file.getName());
					// The cast expects a RenderedImage; any exception here is caught below and
					// nothing is uploaded.
					ImageIO.write((RenderedImage) image, "jpeg", file);

					files = new File[] { file };
					
					String nullStr = "";
					StringSelection ss = new StringSelection(nullStr);
					Toolkit.getDefaultToolkit().getSystemClipboard().setContents(ss, null);
				}else{
					String id = tableForm != null ? tableForm.getId() : null;
					// The remembered path is keyed per form, so id "orders" reads the entry
					// "orders-defSelectPath".
					String properties = id != null ? PropertiesUtil.getProperties("defSelectPath", id+"-defSelectPath") : null;
					fileChooser = new JFileChooser();
					if(properties!=null&&properties.length()>0){
						fileChooser.setSelectedFile(new File(properties));
					}
					fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
			
					fileChooser.setMultiSelectionEnabled(true);
					// Centers the chooser by halving the space left between the screen size and
					// the chooser size.
					int x=(java.awt.Toolkit.getDefaultToolkit().getScreenSize().width -fileChooser.getSize().width)/2;
			        int y=(java.awt.Toolkit.getDefaultToolkit().getScreenSize().height -fileChooser.getSize().height)/2;
			        fileChooser.setLocation(x, y);
					int result = fileChooser.showOpenDialog(null);
					File[] tempfiles = fileChooser.getSelectedFiles();
					// Closing or cancelling the chooser returns without uploading.
					if (result != JFileChooser.APPROVE_OPTION || tempfiles == null) {
						return;
					}
					files = tempfiles;
					
					// Remembers the first selected file's absolute path for the next time this
					// form opens the chooser.
					if(id != null && tempfiles.length>0){
						PropertiesUtil.setProperties("defSelectPath", id+"-defSelectPath", tempfiles[0].getAbsolutePath());
					}
				}
		}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		if(files!=null){
			uploadFiles(files);
		}			
	}
	
	
	/**
	 * Every file becomes one Opfile in a single new data store, which UploadView then shows and
	 * uploads.
	 */
	private void uploadFiles(File[] files){
		Frame frame = new JFrame();
		final JDialog dialog = new ResizableNoTitleDialog(frame,false, true);
		EOTDataStore dataStore = new EOTDataStore();
		for(File f:files){
			Opfile opfile = new Opfile();
			opfile.setFilename(f.getName());
			opfile.setInputmanid(ClientUserinfo.getInstance().getUser().getEmployeeid());
			opfile.setFilesize(f.length());
			opfile.setFile(f);
			opfile.setServerPath(resolveServerPath(tableForm));
			opfile.setUsestatus(EOTConstant.USESTATUS_INITIAL);
			 // A table form with a non-empty e-file path supplies the open name and class name and
			 // sets the class-name flag; otherwise modelId is the open name.
			 if(tableForm != null && (tableForm.getEFilePath()!=null&&!"".equals(tableForm.getEFilePath()))){
				opfile.setOpenname(tableForm.getEFilePath());
				opfile.setClassname(tableForm.getEFileClassName());
				opfile.setSelectClassNameflag(true);
			}else {
				opfile.setOpenname(this.modelId);
			}
			opfile.setCredate(new Date());
			opfile.setPkid(pkValue.toString());
			dataStore.add(opfile);
		}
		UploadView view=new UploadView(dialog,dataStore,this.modelId, this.pkValue);
		view.setTableForm(this.tableForm);
		JComponent comp=view.createControl();
		if(comp!=null){
				dialog.add(comp); 
				dialog.setSize(700,500);
				int x=(java.awt.Toolkit.getDefaultToolkit().getScreenSize().width -dialog.getSize().width)/2;
		        int y=(java.awt.Toolkit.getDefaultToolkit().getScreenSize().height -dialog.getSize().height)/2;
				dialog.setTitle(getMessage("uploadtilte"));
		        // Because the dialog is modal, setVisible below blocks until the dialog is hidden.
		        dialog.setModal(true);
		        dialog.setUndecorated(true);
		        dialog.setFocusable(true);
		        dialog.setLocation(x, y);
		        dialog.setResizable(true);
		        dialog.setVisible(true);
		        dialog.setLayout(new BorderLayout());
		}
		frame.dispose();
	}
	/**
	 * Falls back to the key itself when no message is defined.
	 */
	public String getMessage(String message) {
		return Application.instance().getApplicationContext().getMessage(message, null, message, Locale.getDefault());
	}

	@SuppressWarnings("deprecation")
	public void showMessage(String title, String message) {
		// Defaults a null or empty title to the "Warm_prompt" message.
		if (title == null || "".equals(title))
			title = getMessage("Warm_prompt");
		MessageDialog dialog = new MessageDialog(title, message);
		dialog.showDialog();
	}
	private String resolveServerPath(EOTTableForm tableForm){
		if(tableForm!=null&&tableForm.getServerPath()!=null){
			return tableForm.getServerPath();
		}else{
			return "电子档案管理"+File.separator+"default";
		}
	}
}
