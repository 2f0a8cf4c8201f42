/*
 * Edit form for a MybatisSelect entity, split into base and other info sections. It has a wide
 * content field and one command that writes text to the system clipboard.
 */
package com.meldavan.platform.common.mybatisconfig.ui;

import com.meldavan.platform.common.mybatisconfig.domain.MybatisSelect;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableFormBuilder;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;

import org.springframework.richclient.command.AbstractCommand;
import org.springframework.richclient.command.ActionCommand;

public class MybatisSelectForm extends EOTForm {

	
	private static final long serialVersionUID = 1L;

	public MybatisSelectForm(MybatisSelect mybatisSelect,String modelid){
		super(mybatisSelect,modelid);
		setId(modelid);
	}	

	
	public String[] getFormSeparators() {
		return new String[]{"baseinfo","otherinfo"};
	}

	 
	/**
	 * The content field spans five columns and one row; other properties use the base attributes.
	 */
	public String getPropertyAttributes(String property) {
		if(property.equals("content"))
			return "colspan=5 rowspan=1";
		else
			return super.getPropertyAttributes(property);
	}


	
	protected EOTTableFormBuilder createFormBuilder() {
		return new EOTTableFormBuilder(getBindingFactory(), this, 1);
	}
	
	public  AbstractCommand[] getActionCommands(){
			 
			return new AbstractCommand[] {
				createClipboardCommand()	
			};
		}
	
	
	/**
	 * The command always puts the same fixed text on the clipboard, whatever the form holds.
	 */
	AbstractCommand createClipboardCommand(){
		ActionCommand command = new ActionCommand(new	 
				String("设置Columns")) { //$NON-NLS-1$
			protected void doExecuteCommand() {
				setSystemClipboard("测试剪切板");
				 
			}
		};			  
		return command;
	}
	
	
	/**
	 * Trims the text and places it on the system clipboard with no owner, so nothing is notified
	 * when it is replaced; null input throws a NullPointerException at the trim.
	 */
	public static  void setSystemClipboard(String refContent){
		  String vc = refContent.trim();
		  StringSelection ss = null; 
		  Clipboard sysClb = null;
		  
		  
		  ss = new StringSelection(vc);
		  sysClb = Toolkit.getDefaultToolkit().getSystemClipboard();
		  sysClb.setContents(ss, null);
		}
}
