/*
 * Abstract pane with a help button; subclasses build the search result window, which may throw
 * ServerActionException.
 */
package com.meldavan.platform.gui.navigation.ui;

import javax.swing.JPanel;

public abstract class SearchActionPane extends JPanel implements HelpTarget
{
	protected HomePageHelpButton helpButton = new HomePageHelpButton();
	
	public abstract ClientUI getSearchResultUI()throws ServerActionException; 
}
