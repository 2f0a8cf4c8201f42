/*
 * Base for a background query run on a SwingWorker. Subclasses implement queryFromServer to fetch
 * data and actionPerformed to use the result, and may override cancelPerformed and process. The
 * constructor resolves the window that owns the parent component, and execute starts the worker
 * held in the protected field.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.awt.Component;
import java.awt.Window;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.SwingWorker;

public abstract class AbstractDetailThread {
	protected SwingWorker worker;
	protected Component parent;
	protected Window win;
	
	public AbstractDetailThread(Component parent) {
		this(parent, true);
	}
	
	public AbstractDetailThread(Component parent, boolean needCancel) {
		this(parent, needCancel, true);
	}
	
	public AbstractDetailThread(Component parent, boolean needCancel, boolean needWaitingGlass) {
		this(parent, needCancel, needWaitingGlass, true);
	}
	
	/**
	 * When needCancel is true, the callback cancels the worker with interruption. The window falls
	 * back to the AbstractMainUI instance when the parent has no window.
	 */
	public AbstractDetailThread(Component parent, boolean needCancel, boolean needWaitingGlass, boolean needClose) {
		CancelCallBack cancelCallBack = null;
		if(needCancel){
			cancelCallBack = new CancelCallBack(){

				public void cancel() {
					worker.cancel(true);
				}
			};
		}
		new WaitingGlassPane(cancelCallBack);
		this.parent = parent;
		win = ClientUtil.getWindowForComponent(parent);
		if(win == null){
			win = AbstractMainUI.getInstance();
		}
	}
	
	/**
	 * Builds a panel that starts hidden and non-opaque, so it draws nothing over the window until
	 * it is shown.
	 */
	private JPanel createGlassPane(){
		JPanel glasspane = new JPanel();
		glasspane.setVisible(false);
		glasspane.setOpaque(false);
		return glasspane;
	}
	
	/**
	 * The worker field has to be assigned before this is called, since this class only reads it.
	 */
	public void execute(){
		worker.execute();
	}
	
	public abstract Object queryFromServer() throws ServerActionException;

	public abstract void actionPerformed(Object result) throws Exception;
	
	protected void cancelPerformed(){};
	
	protected void process(List<Object> chunks){};
}
