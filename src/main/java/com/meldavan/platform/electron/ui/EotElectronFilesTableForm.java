/*
 * Table form for electronic archive records that adds three commands to the inherited table:
 * choosing a folder, an automatic update run and an initial picture upload. The chosen folder path
 * is kept as a single line in conf/EotElectronFiles.json, relative to the working directory, and
 * is read back to preselect the dialog. updateauto requires every loaded row to be saved, indexes
 * all stored records by prefix and hands that map to a ProcessFrame. initPic opens a
 * ProcessFrameForInit. The last frame of each kind stays in a field, so a new one is not started
 * while the previous frame's thread reports running.
 */
package com.meldavan.platform.electron.ui;

import ca.odell.glazedlists.EventList;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.electron.domain.EotElectronFiles;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JFileChooser;

import org.springframework.binding.form.HierarchicalFormModel;
import org.springframework.binding.value.ValueModel;
import org.springframework.context.ApplicationListener;

/**
 * <p>Description: 电子档案的表格类</p>
 */
@SuppressWarnings("unchecked")
public class EotElectronFilesTableForm extends EOTTableForm implements
		ApplicationListener {
	
	public EotElectronFilesTableForm(HierarchicalFormModel parentFormModel,
			String property, String formId) {
		super(parentFormModel, property, formId);
		
	}

	public String getDefaultNamespace() {
		return "com.meldavan.platform.mybatis.SystemMapper";
	}

	public EotElectronFilesTableForm(EOTDataStore EOTDataStore, String modelId) {
		super(EOTDataStore, modelId);
	}

	/**
	 * 指定查询字段
	 */
	public String[] getFilterCols() {
		return getColumnPropertyNames();
	}

	protected EOTTableForm createChildForm(
			HierarchicalFormModel parentFormModel, ValueModel valueHolder,
			EventList list) {

		return null;
	}

	protected List registerLocalCommands() {
		return super.registerLocalCommands();
	}

	/**
	 * New rows start with the initial use status and the new EOT status constants.
	 */
	public EOTEntity beforeNew() {

		EotElectronFiles eotElectronFiles = new EotElectronFiles();
		eotElectronFiles.setUsestatus(EOTConstant.USESTATUS_INITIAL);
		eotElectronFiles.setEotstatus(EOTConstant.EOTSTATUS_NEW);
		return eotElectronFiles;
	}

	/**
	 * The custom ids are added before the inherited commands, and doExecuteCommand matches on
	 * these same strings.
	 */
	protected void registerCommands() {
		addCommand("chooseFile");
		addCommand("updateauto");
		addCommand("initPic");
        super.registerCommands();
	}
	/*保存Process的句柄*/
	ProcessFrame prcess;
	ProcessFrameForInit prcessForInit;	

	public void doExecuteCommand(String commandId) {
		
		if ("chooseFile".equals(commandId)) {
			
			//将文件夹路径写入配置文件
			JFileChooser dlg = new JFileChooser();
			dlg.setDialogTitle("设置文件路径");
			dlg.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
			BufferedReader bf = null;
			try {
				File file = new File("conf/EotElectronFiles.json");
				FileReader fr = new FileReader(file);
				bf = new BufferedReader(fr);
				// Only the first line is read, because chooseFile writes the whole path as one
				// line.
				String directory = bf.readLine();
				bf.close();
				// Preselecting a placeholder file inside the stored directory opens the chooser in
				// that directory. If the config file is missing, the empty catch leaves the
				// chooser at its default location.
				dlg.setSelectedFile(new File(directory+File.separator+"default.txt"));
			} catch (Exception e) {
				// 未设置过路径时使用默认目录
			}finally{
			    try {
			        if(bf != null)
			            bf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
			}
			// With a null parent the dialog has no owner window, and the call blocks until the
			// user closes it.
			int result = dlg.showOpenDialog(null);
			//判断用户单击的是否为确认按钮
			if(result == JFileChooser.APPROVE_OPTION){
				File selectFile = dlg.getSelectedFile();
				String filePath = selectFile.getAbsolutePath();
				
				File dir = new File("conf");
				if(!dir.exists())
					dir.mkdirs();
				File file =new File(dir,"EotElectronFiles.json");
				if(!file.exists())
					try {
						file.createNewFile();
					} catch (IOException e) {
						e.printStackTrace();
					}
				try {
					// FileWriter without append replaces the earlier content, so the file holds
					// only the latest selected path.
					FileWriter fileWritter = new FileWriter(file);
					BufferedWriter bufferWritter = new BufferedWriter(fileWritter);
					bufferWritter.write(filePath.toString());
					bufferWritter.close();
					showMessage("提示", "设置成功！");
				}catch(Exception e) {
					e.printStackTrace();
					showMessage("提示", "设置失败！");
				}
			}
			
		}else if("updateauto".equals(commandId)){
			updateauto();
		}else if("initPic".equals(commandId)){
			initPic();
		}
		// Each command id, including the three handled above, is also passed on to the superclass.
		super.doExecuteCommand(commandId);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void updateauto() {
		// A single row that is not in the saved state stops the run with a prompt, so the update
		// starts only when every loaded row is saved.
		List<EotElectronFiles> list = getFinalEventList();
		for (EotElectronFiles eotElectronFiles : list) {
			int dbStatus = eotElectronFiles.getDbStatus();
			if(dbStatus != EOTConstant.DBSTATUS_SAVED){
				showMessage("提示","请先保存！");
				return;
			}
		}
		
		// 按前缀建立map
		String hql = " from EotElectronFiles as t ";
		// The HQL has no condition, so the map is built from every stored record, not just the
		// rows shown.
		List<EotElectronFiles> sqlList = doQueryOnClient(
				EOTConstant.QUERY_STRING_TYPE_HQL, hql, null, null);
		Map<String, EotElectronFiles> map = new HashMap<String, EotElectronFiles>();
		for (EotElectronFiles eotElectronFiles : sqlList) {
			// Records that share a prefix overwrite one another, leaving the last one returned for
			// each key.
			map.put(eotElectronFiles.getPrefix(), eotElectronFiles);
		}
		
		try {
			// If the previous frame's thread still reports running, the call returns without
			// opening another. Otherwise the new frame replaces the old reference.
			if (prcess != null) {
                boolean flag = prcess.printthread.isRunning;
                if (flag)
                    return;
            }
			prcess = new ProcessFrame(map, this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void initPic(){
		try {
			// This works the same way as in updateauto: an initial upload still running blocks a
			// second one.
			if (prcessForInit != null) {
                boolean flag = prcessForInit.printOrderForInitThread.isRunning;
                if (flag)
                    return;
            }
			prcessForInit = new ProcessFrameForInit(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Builds a fresh empty entity under the fixed model id eotElectronFiles, the same id the view
	 * returns from getModelId.
	 */
	public EOTForm getPropertyForm() {

		return new EotElectronFilesForm(new EotElectronFiles(), "eotElectronFiles");
	}

}
