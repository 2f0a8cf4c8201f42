/*
 * Builds the upload dialog's content: a scrollable UploadTable over the prepared data store and a
 * button bar with upload-all, remove-selected and close commands. createControl runs
 * createCommands first because the button bar is built from the command fields. Upload-all uploads
 * each entity through UploadUtil and updates its load status row by row. It then saves the records
 * through the table, notifies the table form, hides the dialog, and asks whether to keep the
 * source files, deleting them if the user declines.
 */
package com.meldavan.platform.util.filemanage;

import com.meldavan.platform.authorization.login.domain.ClientUserinfo;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.util.file.UploadUtil;
import com.meldavan.platform.util.filemanage.domain.Opfile;

import java.awt.BorderLayout;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import org.springframework.richclient.application.support.AbstractView;
import org.springframework.richclient.command.ActionCommand;
import org.springframework.richclient.command.CommandGroup;
import org.springframework.richclient.dialog.ConfirmationDialog;
import org.springframework.richclient.util.GuiStandardUtils;

public class UploadView extends AbstractView {

	/**
	 * The same store instance is passed to UploadTable, so removals here and rows there stay in
	 * step.
	 */
	protected EOTDataStore dataStore;

	protected JDialog dialog;

	private ActionCommand uploadAllCommand;

	private ActionCommand cancelSelCommand;

	private ActionCommand cancelCommand;

	private UploadTable uploadTable;
	
	private String modelId;
	
	private Object pkValue;
	
	private EOTTableForm tableForm;

	public EOTTableForm getTableForm() {
		return tableForm;
	}

	public void setTableForm(EOTTableForm tableForm) {
		this.tableForm = tableForm;
	}

	public UploadView(JDialog dialog, EOTDataStore dataStore,String modelId, Object    pkvalue) {
		this.dataStore = dataStore;
		this.dialog = dialog;
		this.modelId = modelId;
		this.pkValue = pkvalue;
	}

	public JComponent createControl() {
		createCommands();
		JPanel view = new JPanel(new BorderLayout());
		JScrollPane sp = null;
		try {
			// The table's columns come from getTableCols, in that order.
			uploadTable = new UploadTable("upload", dataStore, getTableCols(), dialog);
			sp = getComponentFactory().createScrollPane(uploadTable.getControl());

			uploadTable.getTableModel().isCellEditable(1, 1);
			view.add(sp, BorderLayout.CENTER);
		} catch (Throwable ex) {
			Logger.getLogger(UploadView.class.getName()).log(Level.SEVERE, null, ex);
		}

		view.add(CommandGroup.createCommandGroup(
				new Object[] { uploadAllCommand, cancelSelCommand, cancelCommand }).createButtonBar(),
				BorderLayout.SOUTH);
		return GuiStandardUtils.attachBorder(view);
	}

	public String[] getTableCols() {
		// Property names of the Opfile entity, shown as columns in this order.
		return new String[] { "filename","classname", "filesize", "loadstatus", "inputmanid", "steclassname" };
	}


	private void createCommands() {
		uploadAllCommand = new ActionCommand("uploadAll") {
			final JDialog ownerDialog = dialog;

			@Override
			public void doExecuteCommand() {
				// One snapshot of the entities drives the upload loop, the table form callback and
				// the file deletion.
				final EOTEntity[] eotEntitys = dataStore.getAllDatas();
				final Set<EOTEntity> uploaded = Collections.newSetFromMap(new IdentityHashMap<EOTEntity, Boolean>());
				for (EOTEntity eotEntity : eotEntitys) {
					Opfile opfile = (Opfile) eotEntity;
					// The "uploading" status is pushed to the table before the call so the row
					// shows progress.
					opfile.setLoadstatus(UploadView.this.getMessage("uploading"));
					uploadTable.handleUpdatedObject(opfile);
					boolean success = false;
					try {
						success = UploadUtil.uploadFile(opfile,tableForm, ClientUserinfo.getInstance().getUser().getEmployeeId());
						if (success) {
							uploaded.add(eotEntity);
							opfile.setLoadstatus(UploadView.this.getMessage("uploadsuccess"));
						} else {
							opfile.setLoadstatus(UploadView.this.getMessage("uploadfail"));
						}
						uploadTable.handleUpdatedObject(opfile);
					} catch (Exception ex) {
						ex.printStackTrace();
						opfile.setLoadstatus(ex.getMessage());
						dataStore.update(opfile);
						uploadTable.handleUpdatedObject(opfile);
					}
				}
				try {
					// The save runs whatever the upload results were, sending every entity whose
					// db status is not 1.
					uploadTable.doSave();
				} catch (Throwable e) {
					e.printStackTrace();
					return;
				}
				
				if(tableForm!=null){
					tableForm.afterUploadFile(eotEntitys);
				}
				
				ownerDialog.setVisible(false);
				// 取消时删除原文件
				ConfirmationDialog dialog = new ConfirmationDialog("提示","是否保留原文件?"){
					protected void onConfirm(){
					}
					protected void onCancel(){
						for (EOTEntity eotEntity : eotEntitys) {
							if (!uploaded.contains(eotEntity)) {
								continue;
							}
			                Opfile opfile = (Opfile) eotEntity;
							java.io.File file=opfile.getFile();
							file.delete();
						}
						super.onCancel();
					}
				};
				dialog.showDialog();
			}
		};

		cancelSelCommand = new ActionCommand("cancelSel") {
			final JDialog ownerDialog = dialog;

			@Override
			public void doExecuteCommand() {
				// Requires a selected row; only the entity is removed from the store and table,
				// not the file on disk.
				Opfile f = (Opfile) uploadTable.getSelectedModel();
				dataStore.delete(f);
				uploadTable.handleDeletedObject(f);
				f.getFilename();
				Transferable t = Toolkit.getDefaultToolkit().getSystemClipboard().getContents(null);
				File[] files = null;
				if (t != null) {
					try {
						if (t.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
							List<File> filelist = (List<File>) t.getTransferData(DataFlavor.javaFileListFlavor);
						}
					} catch (UnsupportedFlavorException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		};

		cancelCommand = new ActionCommand("cancelCommand") {
			final JDialog ownerDialog = dialog;

			@Override
			protected void doExecuteCommand() {
				// Only hides the dialog; the data store is left as it is.
				ownerDialog.setVisible(false);
			}
		};
	}
	private String resolveServerPath(EOTTableForm tableForm){
		if(tableForm!=null&&tableForm.getServerPath()!=null){
			return tableForm.getServerPath();
		}else{
			return "电子档案管理"+File.separator+"default";
		}
	}
}
