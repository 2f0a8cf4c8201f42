/*
 * Base class that builds a list screen's button listeners once at construction and hands them out
 * through getters. Subclasses supply the screens to open and may override the capability flags and
 * hooks. The refresh listener reloads and repaints the AbstractListUI passed in. The add listener
 * opens the subclass's add screen as a tab in the AbstractMainUI instance. Deletion goes through a
 * confirmation dialog before delectSelectList runs.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;

import javax.swing.JOptionPane;

public abstract class AbstractActionManager
{
    private AbstractListUI listUI = null;
    private ActionListener detailAction = null;
    private ActionListener refreshAction = null;
    private ActionListener addAction = null;
    private ActionListener editAction = null;
    private ActionListener deleteAction = null;
    private ActionListener printAction = null;

    /**
     * Stores the list before creating the listeners. Each getter then returns the same listener
     * instance for the life of this manager.
     */
    public AbstractActionManager(AbstractListUI listUI) {
	this.listUI = listUI;
	initActions();
    }

    public AbstractListUI getListUI() {
	return listUI;
    }

    /**
     * Returns null for every row unless overridden.
     */
    public Object getRowVO(int row) {
	return null;
    }

    private void showDetail() {

    }

    private void print() {

    }

    private void initActions() {
	detailAction = new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		showDetail();
	    }
	};

	// Calls refresh before repaint, so the repaint draws the reloaded data.
	refreshAction = new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		listUI.refresh();
		listUI.repaint();
	    }
	};

	// getAddUI is asked on every click, so it can return a new screen each time, or null so that
	// nothing opens.
	addAction = new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		ClientUI ui = getAddUI();
		if (ui != null) {
		    AbstractMainUI.getInstance().showTab(ui);
		}
	    }
	};

	editAction = new ActionListener() {
	    public void actionPerformed(ActionEvent e) {

	    }
	};

	deleteAction = new ActionListener() {
	    public void actionPerformed(ActionEvent e) {

	    }
	};

	printAction = new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		print();
	    }
	};
    }

    public ActionListener getDetailAction() {
	return detailAction;
    }

    public ActionListener getRefreshAction() {
	return refreshAction;
    }

    public ActionListener getAddAction() {
	return addAction;
    }

    public ActionListener getEditAction() {
	return editAction;
    }

    public ActionListener getDeleteAction() {
	return deleteAction;
    }

    public ActionListener getPrintAction() {
	return printAction;
    }

    /**
     * Subclasses must implement both this and getAddUI before the manager can be instantiated.
     */
    protected abstract ClientUI getDetailUI(Object value)
	    throws ServerActionException;

    protected abstract ClientUI getAddUI();

    protected void deleteVO(Object value) throws ServerActionException {

    }

    protected boolean isDeletable() {
	return false;
    }

    protected boolean isAddable() {
	return true;
    }

    protected boolean isUpdateable() {
	return true;
    }

    protected boolean hasDetailUI() {
	return true;
    }

    protected boolean showWaiting() {
	return true;
    }

    /**
     * Looks up the confirmation text by its translator key; delectActionPerformed shows whatever
     * this returns.
     */
    protected String getDeleteMessage() {
	return BB2Translator.getString("AbstractActionManager.DeleteConfirm");
    }

    protected ClientUI getEditUI(Object value) throws ServerActionException {
	return null;
    }

    public boolean isRefreshable() {
	return true;
    }

    public boolean isPrintable() {
	return true;
    }

    public boolean isSeatchable() {
	return true;
    }

    protected void delectActionPerformed() {

	// Blocks on a modal OK/Cancel warning dialog owned by the list UI. Cancel or closing the
	// dialog skips the deletion.
	int option = JOptionPane.showConfirmDialog(getListUI(),
		this.getDeleteMessage(),
		BB2Translator.getString("AbstractActionManager.Delete"),
		JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE);

	if (option == JOptionPane.OK_OPTION) {
	    delectSelectList();
	}
    }
    
    protected void delectSelectList(){
    	
    }

    protected boolean needRefreshAfterDelete() {
	return true;
    }

    protected boolean canDeleteMultipleRow() {
	return false;
    }

    protected boolean canDeleteRow(Object value) {
	return true;
    }

    /**
     * Introspects the value's bean properties and returns false if any property whose name
     * contains "status" in any case reads as "CLOSED", ignoring case. For example, orderStatus =
     * "closed" gives false, while a null status becomes the string "null" and leaves the result
     * true.
     */
    protected boolean canUpdateRow(Object value) {
	boolean result = true;
	// Any exception, including the NullPointerException from a null value, is swallowed and the
	// result so far is returned, so a check that fails partway still answers true unless a closed
	// status was already seen.
	try {

	    BeanInfo info = Introspector.getBeanInfo(value.getClass());

	    PropertyDescriptor[] propDesrs = info.getPropertyDescriptors();
	    for (int i = 0; i < propDesrs.length; i++) {
		String field = propDesrs[i].getName();
		if (field.toLowerCase().indexOf("status") != -1) {
		    if ("CLOSED".equalsIgnoreCase(""
			    + ReflectUtil.getObjectBeanValue(value, field)))
			result = false;
		}
	    }
	} catch (Exception e) {
	    // ignore all exceptions
	}

	return result;
    }
}
