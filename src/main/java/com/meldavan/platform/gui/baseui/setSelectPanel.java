/*
 * Two-list chooser panel: items sit either in an unselected list on the left or a selected list on
 * the right, and buttons move them between the lists or reorder the selected one. The caller sets
 * both seed lists, then calls getContral, which copies the seeds into the two models (init) and
 * then lays out the lists and buttons (createContral). Every button reports to actionPerformed,
 * which edits only the two DefaultListModels, so the JLists update on their own. Reordering always
 * works on the selected model through the moveUp and moveDown swap helpers.
 */
package com.meldavan.platform.gui.baseui;

import com.meldavan.platform.util.EOTSourceHelper;
import com.jidesoft.swing.SearchableUtils;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Box;
import javax.swing.DefaultListModel;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

public class setSelectPanel extends JPanel implements ActionListener{

	/**
	 * Both JLists are null until init runs; actionPerformed reads their selected indices, so
	 * buttons only work once getContral has run.
	 */
	JList unSelectList = null; 
	JList selectList = null; 
	/**
	 * The JLists are bound to whichever model objects are current when init runs, so replacing a
	 * model through its setter must happen before getContral.
	 */
	DefaultListModel unSelectModel = new DefaultListModel();
	DefaultListModel selectModel  = new DefaultListModel();

	/**
	 * Seed data copied into the models once by init; moves never write back here, so the getters
	 * keep returning the initial contents.
	 */
	List selectDataList =null;
	List unSelectDataList  =null;
	
	/**
	 * Preferred size given to both scroll panes; main passes null.
	 */
	Dimension size =null;
	
	/**
	 * Precondition: both seed lists must be non-null, or the size() calls throw. The models are
	 * filled before the JLists are created on them.
	 */
	public void init(){
		for (int i = 0; i < selectDataList.size(); i++) {
			Object object = selectDataList.get(i);
				selectModel.addElement(object);
		}
		for (int i = 0; i < unSelectDataList.size(); i++) {
			Object object = unSelectDataList.get(i);
				unSelectModel.addElement(object);
		}
		 
		unSelectList = new JList(unSelectModel); 
		selectList = new JList(selectModel); 
		unSelectList .setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION); 
		selectList  .setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION); 
	
		SearchableUtils.installSearchable(selectList);
		SearchableUtils.installSearchable(unSelectList);
	}
	public List getSelectDataList() {
		return selectDataList;
	}
	public void setSelectDataList(List selectDataList) {
		this.selectDataList = selectDataList;
	}
	public List getUnSelectDataList() {
		return unSelectDataList;
	}
	public void setUnSelectDataList(List unSelectDataList) {
		this.unSelectDataList = unSelectDataList; 
	}
	public DefaultListModel getSelectModel() {
		return selectModel;
	}
	public void setSelectModel(DefaultListModel selectModel) {
		this.selectModel = selectModel;
	}
	public DefaultListModel getUnSelectModel() {
		return unSelectModel;
	}
	public void setUnSelectModel(DefaultListModel unSelectModel) {
		this.unSelectModel = unSelectModel;
	}
	/**
	 * Entry point for callers: seeds first, then init, then layout; returns this panel itself.
	 */
	public JPanel getContral(){
		init();
		createContral();
		return this;
	} 
	
	/**
	 * The left side holds the unselected list with the add/remove column; the right side holds the
	 * selected list with the reorder column.
	 */
	public void createContral(){ 
		setLayout(new BorderLayout());  
		JPanel unSelectPanel = new JPanel();
		JScrollPane unSelectScroll= new JScrollPane(unSelectList);
		unSelectScroll.setPreferredSize(size);
		unSelectPanel.add(unSelectScroll,BorderLayout.CENTER);
		unSelectPanel.add(createAddAndRemovePanel(),BorderLayout.WEST);
		JPanel selectPanel = new JPanel();  
		JScrollPane selectScroll= new JScrollPane(selectList);
		selectScroll.setPreferredSize(size);
		selectPanel.add(selectScroll,BorderLayout.CENTER);
		JPanel updownPanel = new JPanel();
		updownPanel.add(createUpAndDownPanel());
		selectPanel.add(updownPanel,BorderLayout.WEST);  
		
		add(unSelectPanel,BorderLayout.WEST); 
		add(selectPanel,BorderLayout.EAST);  
	}
	 /**
	  * Each label doubles as the action command, and actionPerformed matches these exact strings,
	  * padding spaces included, so a label change must be mirrored there.
	  */
	 public Component createAddAndRemovePanel() {
	        Box buttonBox = Box.createVerticalBox(); 
	        buttonBox.add(createButton("添       加")); 
	        buttonBox.add(createButton("添加全部")); 
	        buttonBox.add(createButton("移       除")); 
	        buttonBox.add(createButton("移除全部")); 
	        return buttonBox;
	    }
	 public Component createUpAndDownPanel() {
	        Box buttonBox = Box.createVerticalBox(); 
	        buttonBox.add(createButton("上移")); 
	        buttonBox.add(createButton("下移")); 
	        buttonBox.add(createButton("置顶")); 
	        buttonBox.add(createButton("置尾")); 
	        return buttonBox;
	    }
	public setSelectPanel(Dimension size){
		this.size = size;
	}
	
	private JButton createButton(String text) {
        JButton button = new JButton(text);
        button.setActionCommand(text);
        button.addActionListener(this);
        return button;
    }
	
	/**
	 * Text becomes the command and tooltip; the button has no label, so if EOTSourceHelper finds
	 * no icon it shows neither icon nor text.
	 */
	private JButton createIconButton(String text,String icon) {
        JButton button = new JButton();
        button.setActionCommand(text);
        Icon buttonIcon = EOTSourceHelper.getIcon(icon);
        if(buttonIcon==null){
        	button.setName("");
        }
        else
        	button.setIcon(buttonIcon);
        button.setToolTipText(text);
        button.addActionListener(this);
        return button;
    }
	
		/**
		 * Demo: four strings start unselected, the selected side starts empty, and a null size is
		 * passed.
		 */
		public static void main(String args[]) {
			JFrame frame = new JFrame();
			Container panel = frame.getContentPane();
			List list = new ArrayList();
			list.add("test");
			list.add("test1");
			list.add("test2");
			list.add("test3");
			List list2 = new ArrayList(); 
			setSelectPanel  jListTest = new setSelectPanel( null);
			jListTest.setUnSelectDataList(list);
			jListTest.setSelectDataList(list2);
			panel.add(jListTest.getContral());
			frame.pack();
			frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			frame.setVisible(true);
			 
		}
		public void actionPerformed(ActionEvent e) {
			String act = e.getActionCommand();
			// Indices come in ascending order, so the moved items keep their relative order when
			// appended to the end of the selected list.
			if(act.equals("添       加")){
				int[] selectIndice = unSelectList.getSelectedIndices();
				for (int i = 0; i < selectIndice.length; i++) {
					int row = selectIndice[i];
					Object object = unSelectModel.get(row);
					selectModel.addElement(object);
				}
				// remove from the end so earlier indices stay valid
				for (int i = selectIndice.length-1; i >=0 ; i--) {
					int row = selectIndice[i];
					unSelectModel.remove(row);
				}
			} else if(act.equals("添加全部")){
				for (int i = 0; i < unSelectModel.getSize(); i++) { 
					Object object = unSelectModel.get(i);
					selectModel.addElement(object);
				}
				// Removing from the last index down keeps every lower index valid until it is
				// reached.
				for (int i = unSelectModel.getSize()-1; i >=0 ; i--) { 
					unSelectModel.remove(i);
				}
			}
			if(act.equals("移       除")){
				// Returned items go to the end of the unselected list, not back to their old
				// positions.
				int[] selectIndice = selectList.getSelectedIndices();
				for (int i = 0; i < selectIndice.length; i++) {
					int row = selectIndice[i];
					Object object = selectModel.get(row);
					unSelectModel.addElement(object);
				}
				for (int i = selectIndice.length-1; i >=0 ; i--) {
					int row = selectIndice[i];
					selectModel.remove(row);
				}
			} else if(act.equals("移除全部")){
				for (int i = 0; i < selectModel.getSize(); i++) { 
					Object object = selectModel.get(i);
					unSelectModel.addElement(object);
				}
				for (int i = selectModel.getSize()-1; i >=0 ; i--) { 
					selectModel.remove(i);
				}
			}else if(act.equals("上移")){
				// Each selected row swaps with the one above, in ascending order. Example:
				// [a,b,c,d] with rows 1 and 3 selected gives [b,a,d,c] and reselects rows 0 and 2.
				// The loop stops at a selected row already at 0.
				int[] selectIndice = selectList.getSelectedIndices();
				for (int i = 0; i<selectIndice.length; i++) {
					int row = selectIndice[i];  
					 selectModel.get(row);
					 if(row<=0)
						 break;
					 row = moveUp(row);
					 selectIndice[i] = row;
				}
				selectList.setSelectedIndices(selectIndice);
				return;
			}
			else if(act.equals("下移")){
				int[] selectIndice = selectList.getSelectedIndices(); 
				// Walks from the last selected row so each swap moves into a row not yet handled;
				// it stops at a row already at the bottom.
				for (int i = selectIndice.length-1; i>= 0; i--) {
					int row = selectIndice[i];  
					if (row == selectModel.size() - 1)
						break;
					row = moveDown(row);
					
					selectIndice[i] = row;
				}
				
				selectList.setSelectedIndices (selectIndice); 
				return;
			}else if(act.equals("置顶")){
				// k counts top rows already claimed. Example: [a,b,c,d] with row 2 selected:
				// moveDown(1) gives [a,c,b,d], moveDown(0) gives [c,a,b,d], and row 0 is
				// reselected.
				int[] selectIndice = selectList.getSelectedIndices();
				int k = 0;
				for (int i = 0; i<selectIndice.length; i++) {
					int row = selectIndice[i];  
					Object obj = selectModel.get(row);
					 if(row<k)
						 break;
					 // Rows between nextrow and the item each shift down one, so the item lands at
					 // nextrow.
					 int nextrow = k++;
					 int swapRow=row-1;
					 // bubble the selected item up to the next free top row
					 for (; swapRow >= nextrow; swapRow--)
						 moveDown(swapRow);
					 selectModel.get(nextrow);
					 selectModel.set(nextrow, obj);
					 selectIndice[i] = nextrow;
				}
				selectList.setSelectedIndices(selectIndice);
				return;
			}
			else if(act.equals("置尾")){
				int[] selectIndice = selectList.getSelectedIndices();
				// k counts down from the last row as it is claimed. Example: [a,b,c,d] with row 1
				// selected: moveUp(2) gives [a,c,b,d], moveUp(3) gives [a,c,d,b], and row 3 is
				// reselected.
				int k = selectModel.getSize()-1;
				for (int i = selectIndice.length-1; i>= 0 ;i--) {
					int row = selectIndice[i];  
					 if (row > k)
							break;
					Object obj = selectModel.get(row);
					
					 int nextrow = k--;
					 int swapRow = row+1;
					 // bubble the selected item down to the next free bottom row
					 for (; swapRow <= nextrow; swapRow++)
						 moveUp(swapRow);
					 selectModel.get(nextrow);
					 selectModel.set(nextrow, obj);
					
					 selectIndice[i] = nextrow;
				}
				selectList.setSelectedIndices(selectIndice);
				return;
			}
		}
		
		
		/**
		 * Swaps currow with the row above and returns that new index; currow must be at least 1.
		 */
		private int moveUp(int currow) { 

			int nextrow = currow-1; 
			Object nextItem = selectModel.get(nextrow);
			selectModel.set(nextrow, selectModel.get(currow));
			selectModel.set(currow,nextItem); 
			return nextrow;
		}

		/**
		 * Swaps currow with the row below and returns that new index; currow must be below the
		 * last index.
		 */
		private int moveDown(int currow) {
			selectModel.get(currow);
			int nextrow = currow + 1; 
			Object nextItem = selectModel.get(nextrow);
			selectModel.set(nextrow, selectModel.get(currow));
			selectModel.set(currow,nextItem); 
			return nextrow;
		}
}
