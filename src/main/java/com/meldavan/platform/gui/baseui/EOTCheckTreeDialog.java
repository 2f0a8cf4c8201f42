/*
 * Shows a given CheckBoxTree in a titled dialog and keeps the caller's EOTDialogResult list equal
 * to the currently checked paths. On finish or cancel it sets the result's OK flag. The
 * constructor installs type-ahead search, turns dig-in off and registers a listener that rebuilds
 * the list on every selection change. It then syncs once, so paths checked beforehand are in the
 * list before the dialog opens. The list holds TreePath objects, which is the input
 * EOTCheckBoxTree.convertResult takes.
 */
package com.meldavan.platform.gui.baseui;

import com.jidesoft.swing.CheckBoxTree;
import com.jidesoft.swing.SearchableUtils;

import java.awt.BorderLayout;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreePath;

import org.springframework.richclient.dialog.TitledApplicationDialog;

public class EOTCheckTreeDialog extends TitledApplicationDialog {
	
	private EOTTableForm tableForm;
	private CheckBoxTree checkBoxTree;
	private EOTDialogResult dialogResult;
	public EOTCheckTreeDialog(EOTTableForm tableForm,CheckBoxTree checkBoxTree,EOTDialogResult dialogResult) {
		super();
		this.tableForm=tableForm;
		this.checkBoxTree = checkBoxTree;
		this.dialogResult = dialogResult;
		SearchableUtils.installSearchable(checkBoxTree);
		// This list is cleared and refilled in place on each change, so it only ever holds the
		// current selection.
		final List selectedList = dialogResult.getResultList();
		final JList eventsList = new JList();
		final DefaultListModel eventsModel = new DefaultListModel();
		this.checkBoxTree.getCheckBoxTreeSelectionModel().setDigIn(false);
		this.checkBoxTree.getCheckBoxTreeSelectionModel().addTreeSelectionListener(new TreeSelectionListener() {

			@Override
			public void valueChanged(TreeSelectionEvent e) {
				selectedList.clear();
				TreePath paths[] = e.getPaths();
		        for (TreePath path : paths) {
		            // Each change event appends "Added - " or "Removed - " lines to the event log
		            // model, followed by a separator line.
		            eventsModel.addElement((e.isAddedPath(path) ? "Added - " : "Removed - ") + path);
		        }
		        eventsModel.addElement("---------------");
		        eventsList.ensureIndexIsVisible(eventsModel.size() - 1);


		        // Dig-in is switched off only while the selection is read and then restored, so
		        // the model leaves the handler in the mode it entered with.
		        boolean digIn = checkBoxTree.getCheckBoxTreeSelectionModel().isDigIn();
		        if(digIn){
		        	// if renew selected  , cancel dig in remove from dig in 
					checkBoxTree.getCheckBoxTreeSelectionModel().setDigIn(false);
		        }
		        // fresh selected paths
		        TreePath[] treePaths = checkBoxTree.getCheckBoxTreeSelectionModel().getSelectionPaths();;
		        DefaultListModel selectedModel = new DefaultListModel();
		        // getSelectionPaths can return null when nothing is checked, and the list then
		        // stays empty.
		        if(treePaths!=null){
		        	for (TreePath path : treePaths) {
		        		selectedModel.addElement(path);
		        		selectedList.add(path);
		        	}
		        }
		        
		        
		        if(digIn){
		        	// restore dig in
		        	checkBoxTree.getCheckBoxTreeSelectionModel().setDigIn(true);
		        }
			}


		});
		eventsList.setModel(eventsModel);
		// The listener fires only on later changes, so this initial sync captures paths already
		// checked, for example by initCheckBoxTree.
		syncSelection(selectedList);
	}
	
	private void syncSelection(List selectedList) {
		selectedList.clear();
		TreePath[] treePaths = checkBoxTree.getCheckBoxTreeSelectionModel().getSelectionPaths();;
        DefaultListModel selectedModel = new DefaultListModel();
        if(treePaths!=null){
        	for (TreePath path : treePaths) {
        		selectedModel.addElement(path);
        		selectedList.add(path);
        	}
        }
	}


	/**
	 * Both content panes wrap the same tree component in a scroll pane at the center.
	 */
	@Override
	protected JComponent createDialogContentPane() {
		JPanel  dialog = new JPanel();
		dialog.setLayout(new BorderLayout());
		dialog.add(new JScrollPane(checkBoxTree) , BorderLayout.CENTER );
		return dialog;
	}
	@Override
	protected JComponent createTitledDialogContentPane() {
		JPanel  dialog = new JPanel();
		dialog.setLayout(new BorderLayout());
		dialog.add(new JScrollPane(checkBoxTree) , BorderLayout.CENTER );
		return dialog;
	}

	/**
	 * Returning true lets the dialog close after marking the result OK.
	 */
	@Override
	protected boolean onFinish() {
		dialogResult.setOK(true);
		return true;
	}
	@Override
	protected void onCancel() {
		dialogResult.setOK(false);
		super.onCancel();
	}

	@Override
	protected String getTitle() {
		return "设置经营范围/剂型范围";
	}

	
	@Override
	public void setTitle(String title) {
		super.setTitle(title);
	}

	
}
