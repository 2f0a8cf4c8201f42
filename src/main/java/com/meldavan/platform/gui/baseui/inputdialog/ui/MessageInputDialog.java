/*
 * Dialog whose content is a single text field; releasing Enter in the field runs the dialog's
 * finish command, and getText reads the typed value afterwards.
 */
package com.meldavan.platform.gui.baseui.inputdialog.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.JTextField;

import org.springframework.richclient.command.ActionCommand;
import org.springframework.richclient.dialog.TitledApplicationDialog;

public class MessageInputDialog extends TitledApplicationDialog {
	JTextField inputField =  new JTextField();

	@Override
	protected JComponent createTitledDialogContentPane() {
		final ActionCommand finishCommand = getFinishCommand();
		inputField.addKeyListener(new KeyAdapter(){

			@Override
			public void keyReleased(KeyEvent e) {
				if(e.getKeyCode()==KeyEvent.VK_ENTER){
					finishCommand.execute();
				}
				e.consume();
			}
			
		});
		return inputField;
	}

	@Override
	protected boolean onFinish() {
		// Finishing always succeeds; no input is checked, so an empty field is accepted too.
		return true;
	}
	
	public String getText(){
		return inputField.getText();
	}

}
