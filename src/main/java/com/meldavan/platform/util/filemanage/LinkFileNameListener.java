/*
 * Downloads a linked attachment into a local "temp" folder and opens it with the desktop's default
 * application when the listener fires. The action resolves the server-side folder from the table
 * form, falling back to a fixed default folder. It asks DownloadUtil to fetch the file into temp,
 * and only when the download returns 0 does it build the same relative path under temp to open the
 * file. If no application can open it, a prompt dialog tells the user to open it from the download
 * location.
 */
package com.meldavan.platform.util.filemanage;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.common.efilesLink.domain.EfilesLink;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.util.file.DownloadUtil;

import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;

import org.springframework.richclient.dialog.MessageDialog;

public class LinkFileNameListener implements ActionListener{
	
	private  String  openName;
	/**文件名*/
	private  String  fileName;
	
	private  String  className;
	
	private  String  modelId;
	
	private  String pkValue;

	private EOTTableForm tableForm;
	
	public LinkFileNameListener(EOTTableForm tableForm,String openname,String filename,String classname, String modelId,String pkValue){
		this.tableForm = tableForm;
		this.openName = openname;
		this.fileName = filename;
		this.className = classname;
		this.modelId   = modelId;
		this.pkValue   = pkValue;
	}
	
	
	public LinkFileNameListener(EOTTableForm eotTableForm,
			EfilesLink link, String id, EOTEntity selectData) {
	}


	@Override
	public void actionPerformed(ActionEvent e) {
		
		//查找附件
		try {
			// resolveLinkPath is called here and again when opening, so the downloaded file and
			// the opened path match only while the table form returns the same path for the same
			// openName and pkValue.
			int result = DownloadUtil.downLoad("temp", resolveLinkPath(tableForm, openName,className, pkValue),fileName);
			// Any result other than 0 skips opening without a message, and an exception from the
			// download is only printed.
			if(result==0){
				try {
			         Desktop.getDesktop().open(new File("temp"+File.separator+resolveLinkPath(tableForm, openName, className,pkValue)+File.separator+fileName));
			     } catch (IOException ee) {
			    	 MessageDialog dialog = new MessageDialog("提示","没有找到适合的打开方式！请到下载位置打开。");
					 dialog.showDialog();
			     }
			}
			
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		
	}
	
	/**
	 * Uses the fixed default folder when there is no table form or it has no link path for this
	 * name and key.
	 */
	private String resolveLinkPath(EOTTableForm tableForm,String openname,String classname, String pkvalue){
		
		if(tableForm!=null&&tableForm.getLinkFileServerPath(openname,pkvalue)!=null){
			return tableForm.getLinkFileServerPath(openname,pkvalue);
		}else{
			return "电子档案管理"+File.separator+"default";
		}
	}
	
	private String resolveServerPath(EOTTableForm tableForm){
		if(tableForm!=null&&tableForm.getServerPath()!=null){
			return tableForm.getServerPath();
		}else{
			return "电子档案管理"+File.separator+"default";
		}
	}
}
