/*
 * Base update screen that keeps a close flag and a list of item panes that callers add and remove.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.util.ArrayList;

public class UpdateUI extends ClientUI{

	private boolean isNormalClose = false;
	
	/**
	 * The ArrayList allows duplicates, and removeItemPane drops only the first equal entry.
	 */
	ArrayList<DefaultItemUPdatePane> itempanes =new ArrayList<DefaultItemUPdatePane>();
	

	public UpdateUI() {

		initialize();
	}


	private void initialize() {

		
	}

	public void setNormalClose(boolean isNormalClose) {
		this.isNormalClose = isNormalClose;
	}
	
	public void addItemPane(DefaultItemUPdatePane  itempane){
		itempanes.add(itempane);
	}

	public void removeItemPane(DefaultItemUPdatePane  itempane){
		itempanes.remove(itempane);
	}
	
	
}
