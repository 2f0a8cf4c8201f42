/*
 * Table form for print plan records that adds three commands to the inherited table behaviour:
 * replacing the report file of the one selected row, downloading the files of the selected saved
 * rows to a chosen folder, and batch uploading many .jasper files as new rows. Each command opens
 * a Swing file chooser preset from a path remembered through PropertiesUtil. It then moves files
 * through UploadUtil or DownloadUtil under a fixed remote folder name and reports the outcome
 * through localized messages. New rows get the login employee, a usestatus of 1 and a creation
 * date.
 */
package com.meldavan.platform.common.printplan.ui;

import ca.odell.glazedlists.EventList;

import com.meldavan.platform.authorization.login.domain.ClientUserinfo;
import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.common.printplan.domain.Printplan;
import com.meldavan.platform.common.printplan.domain.PrintplanSet;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.orgstructure.employee.domain.EmployeeOfPlat;
import com.meldavan.platform.util.EOTServerHelper;
import com.meldavan.platform.util.PropertiesUtil;
import com.meldavan.platform.util.file.DownloadUtil;
import com.meldavan.platform.util.file.UploadUtil;

import java.awt.Toolkit;
import java.io.File;
import java.util.Date;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

import org.springframework.binding.form.HierarchicalFormModel;
import org.springframework.binding.value.ValueModel;
import org.springframework.context.ApplicationListener;
import org.springframework.richclient.command.CommandGroup;

public class PrintplanTableForm extends EOTTableForm implements ApplicationListener{
	private CommandGroup commandGroup;

	
	public PrintplanTableForm(HierarchicalFormModel parentFormModel,String property, String formId) {
		super(parentFormModel,property,formId);
	}
	
	public PrintplanTableForm(EOTDataStore dataStore, String formId) {
		super(dataStore, formId);
	}


	
	
	/**
	 * Every displayed column can be filtered on, because the filter list is the table's own column
	 * property list.
	 */
	@Override
	public String[] getFilterCols() {
		return getColumnPropertyNames();
	}

	/**
	 * Builds two detail table forms over separate empty data stores, with form ids printplanSet
	 * and printplanSet1, each given its own PrintplanSet property form and this form as parent.
	 */
	@Override
	protected EOTTableForm createChildForm(
			HierarchicalFormModel parentFormModel, ValueModel selectedItemHolder,
			EventList objectList) {
	EOTDataStore dataStore = new EOTDataStore();
        
        PrintplanSetTableForm dtlTableForm = new PrintplanSetTableForm(dataStore,
        		"printplanSet");
        dtlTableForm.setPropertyForm(new PrintplanSetForm(new PrintplanSet(),"printplanSet"));
        dtlTableForm.setParentForm(this);  
        
        EOTDataStore dataStore2 = new EOTDataStore();
        
        PrintplanSetTableForm dtlTableForm2 = new PrintplanSetTableForm(dataStore2,
        		"printplanSet1");
        dtlTableForm2.setPropertyForm(new PrintplanSetForm(new PrintplanSet(),"printplanSet1"));
        dtlTableForm2.setParentForm(this);   
        return null;
	}

	
	/**
	 * Batch upload: each file that uploads becomes a new Printplan row, added to the data store
	 * and passed to handleNewObject. A failed upload adds no row, but the loop goes on, and the
	 * final message is uploadfail if any file failed.
	 */
	private void uploadPrintplanFiles() {
		JFileChooser sp = new JFileChooser();
		sp.setFileSelectionMode(JFileChooser.FILES_ONLY);
		// Centre offset, for example with a 1920-pixel screen and a 600-pixel chooser: x = (1920 -
		// 600) / 2 = 660.
		final int x = (Toolkit.getDefaultToolkit().getScreenSize().width - sp
				.getSize().width) / 2;
		final int y = (Toolkit.getDefaultToolkit().getScreenSize().height - sp
				.getSize().height) / 2;
		
		sp.setMultiSelectionEnabled(true);
			
		sp.setLocation(x, y);
		// Directories must pass the filter so the user can browse into them; files are matched on
		// the lower-cased name, so both a.jasper and A.JASPER are shown.
		sp.setFileFilter(new FileFilter() {

			@Override
			public String getDescription() {
				
				return ".jasper";
			}

			@Override
			public boolean accept(File f) {
				if (f.isDirectory()) {
					return true;
				}

				String name = f.getName().toLowerCase();
				if (name.endsWith(".jasper")){
					return true;
				}

				return false;
			}
			
		});
		// The upload start path is shared with uploadSelectedFile, so both choosers open where the
		// last upload left off.
		String defSelectPath = PropertiesUtil.getProperties("defSelectPath", "uploadprintplan");
		if(defSelectPath!=null && defSelectPath.length()>0)
			sp.setSelectedFile(new File(defSelectPath));
		int i = sp.showOpenDialog(null);
		File[] files=sp.getSelectedFiles();
		// Cancelling or closing the dialog gives something other than APPROVE_OPTION, so nothing
		// is uploaded or remembered.
		if (i == JFileChooser.APPROVE_OPTION && files != null) {
			try {
				boolean isok = true;
				for(File file : files) {
				boolean upresult= UploadUtil.uploadFile(file,"打印方案");
					if(upresult){

						Printplan printplan = new Printplan();
						EmployeeOfPlat eop= new EmployeeOfPlat();
						// The creator is an employee object carrying only the id of the logged-in
						// user.
						eop.setEmployeeId(ClientUserinfo.getInstance().getUser().getEmployeeId());
						printplan.setInputman(eop);
						String fn = file.getName();
						printplan.setFilename(fn);
						printplan.setUsestatus(Long.valueOf(1));
						// A name ending in .jasper loses those last seven characters, other names stay whole:
						// invoice.jasper (14 characters) gives invoice.
						printplan.setPrintplanname(fn.toLowerCase().endsWith(".jasper") ? fn.substring(0, fn.length()-7) : fn);
						// Marking the row new means the next save inserts it; the creation time
						// here comes from the client clock, whereas beforeNew asks the server.
						printplan.setDbStatus(EOTConstant.DBSTATUS_NEW);
						printplan.setCredate(new Date());
				
						getDataStore().add(printplan);
						handleNewObject(printplan);
					}else
						isok = false;
				}
				// Only the first selected file's path is remembered for the next chooser.
				if(files.length>0)
					PropertiesUtil.setProperties("defSelectPath", "uploadprintplan", files[0].getAbsolutePath());
				if(isok)
					this.showMessage("", getMessage("uploadsuccess"));
				else
					this.showMessage("", getMessage("uploadfail"));		
					
			} catch (Exception e) {
				e.printStackTrace();
				this.showMessage("", getMessage("uploadfail"));
			}
			
		
	}
	}
	
	/**
	 * Downloads the file of every selected row into one folder the user picks; with nothing
	 * selected it only shows selectOne.
	 */
	private void downloadPrintplanFiles() {
		
		List<EOTEntity> eotEntitys = getSelectDataList();
		if(eotEntitys !=null && eotEntitys.size() > 0) {
		boolean isok = true;
		JFileChooser sp = new JFileChooser();
		sp.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		final int x = (Toolkit.getDefaultToolkit().getScreenSize().width - sp
				.getSize().width) / 2;
		final int y = (Toolkit.getDefaultToolkit().getScreenSize().height - sp
				.getSize().height) / 2;
		sp.setLocation(x, y);
		String defSelectPath = PropertiesUtil.getProperties("defSelectPath", "downprintplan");
		if(defSelectPath!=null && defSelectPath.length()>0)
			sp.setSelectedFile(new File(defSelectPath));
		int i = sp.showDialog(null, null);
		File file = sp.getSelectedFile();
		String targetPath = file != null ? file.getAbsolutePath() : null;
		if (i == JFileChooser.APPROVE_OPTION && file != null) {
			for(EOTEntity eotEntity : eotEntitys) {
				Printplan printplan = (Printplan) eotEntity;
				  
				String filename = printplan.getFilename();
				int dbStatus = printplan.getDbStatus();
				
				// Every row must already be saved before its file is fetched. At the first unsaved
				// row the method returns with mustsave, after any earlier rows have already been
				// downloaded and without a success or failure message.
				if(dbStatus != EOTConstant.DBSTATUS_SAVED.intValue()){
					this.showMessage("", getMessage("mustsave"));
					return;
				}
				
				try { 
					// The file is fetched by its stored name from the fixed remote folder into the
					// chosen directory; a result of 0 counts as success.
					int downResult =DownloadUtil.downLoad(targetPath,"/打印方案",filename);
					
					// Remembering folder plus file name makes the next chooser open with that file
					// preselected, e.g. folder C:\plans and a.jasper give C:\plans\a.jasper.
					PropertiesUtil.setProperties("defSelectPath", "downprintplan",file.getAbsolutePath()+java.io.File.separator+filename);
					if(downResult != 0)
						isok = false;
				} catch (Exception e) {
					isok = false;
					e.printStackTrace();
				}   	

			}

		}
		if(i != JFileChooser.APPROVE_OPTION || file == null)
			return;
		if(isok)
			this.showMessage("", getMessage("downloadsuccess"));
		else
			this.showMessage("", getMessage("downloadfail"));	
		}else{
			this.showMessage("", getMessage("selectOne"));
		}
	}
	
	/**
	 * Template for a row made by the inherited new command: the creator is the login employee,
	 * usestatus is 1 and the creation date comes from the server clock, while file name and plan
	 * name are left for the user.
	 */
	@Override
	public EOTEntity beforeNew() {
		Printplan printplan = new Printplan();
		printplan.setInputman(getLoginEmployee());
		printplan.setUsestatus(Long.valueOf(1));
		printplan.setCredate(EOTServerHelper.getServerSysDate());
		return printplan;
	}

	/**
	 * Replaces the report file of exactly one selected row: the chosen file is uploaded, then its
	 * name is written onto that row.
	 */
	private void uploadSelectedFile() {

		List eotEntitys = getSelectDataList();
		if (eotEntitys != null && eotEntitys.size() == 1) {
			Printplan printplan = (Printplan) eotEntitys.get(0);
			JFileChooser sp = new JFileChooser();
			sp.setFileSelectionMode(JFileChooser.FILES_ONLY);
			final int x = (Toolkit.getDefaultToolkit().getScreenSize().width - sp
					.getSize().width) / 2;
			final int y = (Toolkit.getDefaultToolkit().getScreenSize().height - sp
					.getSize().height) / 2;
			sp.setLocation(x, y);
			sp.setFileFilter(new FileFilter() {

				@Override
				public String getDescription() {
					
					return ".jasper";
				}

				@Override
				public boolean accept(File f) {
					if (f.isDirectory()) {
						return true;
					}

					String name = f.getName().toLowerCase();
					if (name.endsWith(".jasper")){
						return true;
					}

					return false;
				}
				
			});
			String defSelectPath = PropertiesUtil.getProperties("defSelectPath", "uploadprintplan");
			if(defSelectPath!=null && defSelectPath.length()>0)
				sp.setSelectedFile(new File(defSelectPath)); 
			int i = sp.showOpenDialog(null);
			File file = sp.getSelectedFile();
			if (i == JFileChooser.APPROVE_OPTION && file != null) {
				boolean upresult = false;
				try {
					upresult = UploadUtil.uploadFile(file,"打印方案");
					if(upresult)
						this.showMessage("", getMessage("uploadsuccess"));
					else
						this.showMessage("", getMessage("uploadfail"));		
					
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				// A row that is still new keeps that status so it is inserted; a saved row is
				// flagged modified so the next save writes the new file name.
				if(upresult) {
					printplan.setFilename(file.getName());
					if(printplan.getDbStatus() != EOTConstant.DBSTATUS_NEW.intValue())
						printplan.setDbStatus(EOTConstant.DBSTATUS_MODIFIED);
				}
				PropertiesUtil.setProperties("defSelectPath", "uploadprintplan", file.getAbsolutePath());
			}

		} else {
			this.showMessage("", getMessage("selectOne"));
		}
	}
	
	/**
	 * Each call builds a fresh detail form bound to an empty Printplan under the printplan form
	 * id.
	 */
	@Override
	public EOTForm getPropertyForm() {
		return new PrintplanForm(new Printplan(),"printplan");
	}
	
	/**
	 * These ids must match the strings tested in doExecuteCommand.
	 */
	@Override
	protected void registerCommands(){
		 addCommand("upload");
		 addCommand("download");
		 addCommand("genMore");
	} 

	/**
	 * upload replaces one row's file, download fetches the selected rows' files, and genMore
	 * batch-creates rows from files; every id, whether handled here or not, is then passed on to
	 * the superclass.
	 */
	@Override
	public void doExecuteCommand(String commandId) {
		
		if ("upload".equals(commandId)) {
			uploadSelectedFile();
		} else if("download".equals(commandId)) {
			downloadPrintplanFiles();
		} else if("genMore".equals(commandId)) {
			uploadPrintplanFiles();
		}
		super.doExecuteCommand(commandId);
	}

}
