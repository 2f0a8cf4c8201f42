/*
 * An action manager for a list panel that supports no adding, updating or detail view: every hook
 * here answers false or null, so only what AbstractActionManager does itself remains.
 */
package com.meldavan.platform.gui.navigation.ui;

public class DefaultActionManager extends AbstractActionManager {

    public DefaultActionManager(final AbstractListUI panel){
        super(panel);
    }


    protected ClientUI getDetailUI(Object bean)
        throws ServerActionException {
      return null;
    }

    protected ClientUI getAddUI(){
        return null;
    }

    protected boolean isAddable(){
        return false;
    }


    protected boolean isUpdateable(){
        return false;
    }

    protected boolean hasDetailUI(){
        return false;
    }

}
