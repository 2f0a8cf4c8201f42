/*
 * Action executor that, when run, publishes a LifecycleApplicationEvent of type "confirm" through
 * the application context, carrying all data from the view's data store to every listener of that
 * event. The command and entity fields are only stored for callers, and execute reads only view.
 */
package com.meldavan.platform.gui.baseui;

import com.meldavan.platform.base.EOTEntity;

import org.springframework.richclient.application.Application;
import org.springframework.richclient.application.event.LifecycleApplicationEvent;
import org.springframework.richclient.command.ActionCommandExecutor;

public class EOTCommandExecutor implements ActionCommandExecutor {
	
	private String command;
	private EOTView view;
	private EOTEntity entity;
	
	public EOTEntity getEntity() {
		return entity;
	}

	public void setEntity(EOTEntity entity) {
		this.entity = entity;
	}

	public EOTView getView() {
		return view;
	}

	public void setView(EOTView view) {
		this.view = view;
	}

	public String getCommand() {
		return command;
	}

	public void setCommand(String command) {
		this.command = command;
	}

	/**
	 * Leaves every field null, so setView must be called before execute.
	 */
	public EOTCommandExecutor(){
		
	}

	public EOTCommandExecutor(String command,EOTView view){
		this.command=command;
		this.view=view;
	}
	
	/**
	 * Throws NullPointerException if no view was set.
	 */
	@Override
	public void execute() {
		Application.instance().getApplicationContext().publishEvent(   
                new LifecycleApplicationEvent(   
                		"confirm", view.getDataStore().getAllDatas() ));  

	}

}
