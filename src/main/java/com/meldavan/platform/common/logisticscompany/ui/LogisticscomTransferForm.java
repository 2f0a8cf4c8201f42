/*
 * Edit form for a LogisticscomTransfer record, shown with a fixed tip line and a custom button bar
 * holding one command. That command opens a fixed authorization address in the desktop's default
 * browser.
 */
package com.meldavan.platform.common.logisticscompany.ui;

import com.meldavan.platform.common.logisticscompany.domain.LogisticscomTransfer;
import com.meldavan.platform.gui.baseui.EOTForm;

import java.awt.Desktop;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

import org.springframework.richclient.command.AbstractCommand;
import org.springframework.richclient.command.ActionCommand;
import org.springframework.richclient.command.CommandGroup;
import org.springframework.richclient.util.GuiStandardUtils;

public class LogisticscomTransferForm extends EOTForm {
	private static final long serialVersionUID = 1L;
	
	public LogisticscomTransferForm(LogisticscomTransfer logisticscomTransfer,String modelid){
		super(logisticscomTransfer, modelid);
		setId(modelid);
	}

	public String[] getFormSeparators(){
		return new String[]{"baseinfo","otherinfo"};
	}
	
	/**
	 * Returns a new one-element list on each call; the tip says the outbound interface matches
	 * couriers by their ERP courier name.
	 */
	public List<String> getFormTipMessage() {
		List list=new ArrayList();
		String message = " 出库接口根据ERP快递名称对码";
		list.add(message);
		return list;
	}
	@Override
	public JComponent createCustomButtonBar() {
		// The bar holds only the token command, wrapped in a command group with no id and given
		// the standard dialog border.
		AbstractCommand[] cmds = {this.getTokenCommand()};
		CommandGroup dialogCommandGroupWest = CommandGroup.createCommandGroup(null, cmds);
		JComponent buttonBarWest = dialogCommandGroupWest.createButtonBar();
		GuiStandardUtils.attachDialogBorder(buttonBarWest);
		return buttonBarWest;
	}
	
	private AbstractCommand tokenCommand;
	

	
	private AbstractCommand getTokenCommand() {
		// Created on first use and then reused, so every button bar built by this form shares one
		// command instance.
		if (this.tokenCommand == null) {
		this.tokenCommand = new ActionCommand("tokenCommand") {
		  public void doExecuteCommand() {
			  tokenCommand();

		   }
		 };
		}
		return this.tokenCommand;
		}
	
	private void tokenCommand() {
		// When the platform cannot browse, nothing happens. Any exception, including one thrown by
		// Desktop.getDesktop where no desktop is supported, is printed and not passed on, so the
		// user sees no error.
		try {
		    URI uri = URI.create("https://mms.pinduoduo.com/open.html?response_type=code&client_id=YOUR_CLIENT_ID&redirect_uri=http://demo.wms.example/appServer/RESTful/sendExpressCodeTmp.mvc"); 
		   
		    Desktop dp = Desktop.getDesktop();
		    if (dp.isSupported(Desktop.Action.BROWSE)) {
		        dp.browse(uri);
		    }
		    } catch (Exception e) {
		            e.printStackTrace();
		        }
	}
	
	 
}
