/*
 * A horizontal Swing pager bar with first, prior, next and last buttons, a go-to page field and
 * button, a page-size combo box and a status text. The pane holds the page length, the zero-based
 * current page and the total record count. Each setter that moves the page or changes the count
 * re-runs updatePageInfo, which rebuilds the message and the go-to text and then re-enables the
 * buttons. Callers plug in their own paging handlers per function through setActionListener. The
 * pane's own refresh listener stays on each button next to them. The chosen page size is shared by
 * all panes through a static field that is persisted as a client property.
 */
package com.meldavan.platform.gui.navigation.ui;

import com.meldavan.platform.util.EOTSourceHelper;

import java.awt.Dimension;
import java.awt.LayoutManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class PagingNavigatorPane extends JPanel {
    /**
     * Client property name under which the last chosen page size is loaded and saved.
     */
    private static final String KEY_PAGE_SIZE = "pagesize";
	private static int myPageSize;

	static {
		// Starts at 30 and is replaced by the stored property when one exists; a stored value that
		// is not an integer makes Integer.valueOf throw while the class initializes.
		myPageSize = 30;
		String strPageSize = ClientUtil.loadClientProperty(KEY_PAGE_SIZE);
		if (strPageSize != null) {
			myPageSize=Integer.valueOf(strPageSize);
		}
	}
    
    /**
     * Function codes passed to NavigateButton and used by setActionListener and getActionListener
     * to pick a button and its handler slot.
     */
    public static final int FIRST = 0;

    public static final int LAST = 1;
    
    public static final int NEXT = 2;
    
    public static final int PRIOR = 3;
    
    public static final int GOTO = 4;
    
    private LayoutManager layout = new BoxLayout(this, BoxLayout.X_AXIS);
    
    private ActionListener firstActionListener = null;
    
    private ActionListener lastActionListener = null;
    
    private ActionListener nextActionListener = null;
    
    private ActionListener priorActionListener = null;
    
    private ActionListener gotoActionListener = null;
    
    private NavigateButton firstButton = new NavigateButton(FIRST);
    
    private NavigateButton priorfirstButton = new NavigateButton(PRIOR);
    
    private NavigateButton nextButton = new NavigateButton(NEXT);
    
    private NavigateButton lastButton = new NavigateButton(LAST);
    
    private JTextField txtGoto = new JTextField();
    
    private NavigateButton gotoButton = new NavigateButton(GOTO);
    
    private JComboBox cbPage = new JComboBox();
    
    private DisplayTextField txtMessage = new DisplayTextField();

    /**
     * Set from the combo's first in-range size by loadPageSizes; stays 0 when no size is in range,
     * and getPageCount divides by it.
     */
    private int pageLength = 0;
    
    /**
     * Zero-based; the status text and go-to field show it plus one.
     */
    private int currentPage = 0;
    
    private int totalCount = 0;
    
    private int maxPageSize = 1000;
    private int minPageSize = 30;
    
    /**
     * Client property key on the page combo; while it is set to any non-null value, selection
     * changes neither refresh the display nor call the first-page handler, so code can change the
     * selection quietly.
     */
    public static final String NO_UPDATE = "NO_UPDATE";
    
	public PagingNavigatorPane() {
		// Offers page sizes from 30 to 1000.
		this(30, 1000);
	}
    
	public PagingNavigatorPane(int minPageSize, int maxPageSize) {
		super();
		this.minPageSize = minPageSize;
		this.maxPageSize = maxPageSize;
		initComponents();
	}
	
	private void updatePageInfo(){
        String message = "";
        if (totalCount > 0){
    		String key = "PagingNavigatorPane.Message";
			// For pageLength 30, currentPage 2 and totalCount 75 the arguments are "61", "75" (min
			// of 90 and 75), "75", "3" and "3".
			String[] args = {(pageLength * currentPage + 1) + "",
        					 Math.min(pageLength * (currentPage + 1), totalCount) + "",
        					 totalCount + "",
        					 currentPage + 1 + "", getPageCount() + ""};
			message = BB2Translator.getString("general", key, args);
        }else{
    		String key = "PagingNavigatorPane.Norecords";
			message = BB2Translator.getString(key);
        }
		txtMessage.setText(message);
        
        txtGoto.setText((currentPage + 1) + "");
        updateButtonStates();
	}
	
    /**
     * First and prior need a page before the current one, next and last need one after it, and
     * go-to needs more than one page; with totalCount 0 the page count is 0, so everything is
     * disabled.
     */
    private void updateButtonStates() {
    	boolean firstButtonEnable = false;
    	boolean priorButtonEnable = false;
    	boolean nextButtonEnable = false;
    	boolean lastButtonEnable = false;
    	boolean gotoButtonEnable = false;
        if (currentPage > 0){
        	firstButtonEnable = true;
        }
		
		if (currentPage > 0){
			priorButtonEnable = true;
		}

		if (currentPage < getPageCount()-1){
			nextButtonEnable = true;
		}
        		
		if (currentPage < getPageCount()-1){
			lastButtonEnable = true;
        }
        
		if (getPageCount() > 1){
			gotoButtonEnable = true;
		}
		
		firstButton.setEnabled(firstButtonEnable);
		priorfirstButton.setEnabled(priorButtonEnable);
		nextButton.setEnabled(nextButtonEnable);
		lastButton.setEnabled(lastButtonEnable);
		gotoButton.setEnabled(gotoButtonEnable);
		txtGoto.setEnabled(gotoButtonEnable);

	}

	private void initComponents(){
    	loadPageSizes(minPageSize, maxPageSize);
        
        updatePageInfo();

    	setLayout(layout);
    	add(firstButton, null);
    	add(priorfirstButton, null);
    	add(nextButton, null);
    	add(lastButton, null);
    	add(txtGoto, null);
    	add(gotoButton, null);
    	add(cbPage, null);
    	add(txtMessage, null);
    	
    	// One shared listener repaints the message and button states after any of the five buttons
    	// fires.
    	ActionListener updateMessageAction = new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				updatePageInfo();
			}
        	
        };
		firstButton.addActionListener(updateMessageAction);
        priorfirstButton.addActionListener(updateMessageAction);
        nextButton.addActionListener(updateMessageAction);
        lastButton.addActionListener(updateMessageAction);
    	
        int height = lastButton.getPreferredSize().height;
        setPreferredSize(new Dimension(getPreferredSize().width, height));
        setMaximumSize(new Dimension(getMaximumSize().width, height));
        
        // The go-to field is 40 pixels wide and as tall as the text field background image.
        txtGoto.setPreferredSize(new Dimension(40, EOTSourceHelper.getImage("textfield_background.png").getHeight(null)));
        txtGoto.setMaximumSize(new Dimension(40, EOTSourceHelper.getImage("textfield_background.png").getHeight(null)));
        txtGoto.setColumns(3);
        
        txtMessage.setFont(FreeUtil.getFont12Plain());
        
        gotoButton.addActionListener(updateMessageAction);
        
        // A combo fires both a deselect and a select event on each change, so only SELECTED is
        // handled. This listener does not change pageLength itself. It refreshes the display and
        // calls the first-page handler with a null event, so handlers must accept null.
        cbPage.addItemListener(new ItemListener(){
			public void itemStateChanged(ItemEvent e) {
				if(cbPage.getClientProperty(NO_UPDATE) == null &&
						e.getStateChange() == ItemEvent.SELECTED){
					updatePageInfo();
					if(firstActionListener != null)
						firstActionListener.actionPerformed(null);
				}
			}
        });
        cbPage.setEditable(false);
        // If the stored size is not among the listed sizes, the non-editable combo keeps its
        // current selection; during construction no first-page handler is set yet, so only the
        // refresh runs.
        cbPage.setSelectedItem(myPageSize + "");
        // Enter calls the GOTO handler directly with a null event instead of clicking the button,
        // so the shared refresh listener is not run here, and a GOTO handler must already be set.
        txtGoto.addKeyListener(new KeyAdapter(){
        	public void keyPressed(KeyEvent e) {
				if(e.getKeyCode()==KeyEvent.VK_ENTER){
					getActionListener(GOTO).actionPerformed(null);
				}
			}
        });
        
		ClientUtil.setupWindow(this);
	}
    
    
	
	
	public JTextField getGotoTextField() {
		return txtGoto;
	}

	/**
	 * Swaps the handler for one function by removing the previous one from its button before
	 * adding the new one. On the first call the previous handler is null and nothing is removed.
	 * Unknown function codes are ignored.
	 */
	public void setActionListener(ActionListener l, int function){
		NavigateButton button = null;
		switch (function){
			case FIRST:
					button = firstButton;
					button.removeActionListener(firstActionListener);
					button.addActionListener(l);
					firstActionListener = l;
				break;
				
			case LAST:
					button = lastButton;
					button.removeActionListener(lastActionListener);
					button.addActionListener(l);
					lastActionListener = l;
				break;
				
			case NEXT:
					button = nextButton;
					button.removeActionListener(nextActionListener);
					button.addActionListener(l);
					nextActionListener = l;
				break;
				
			case PRIOR:
					button = priorfirstButton;
					button.removeActionListener(priorActionListener);
					button.addActionListener(l);
					priorActionListener = l;
				break;
				
			case GOTO:
					button = gotoButton;
					button.removeActionListener(gotoActionListener);
					button.addActionListener(l);
					gotoActionListener = l;
				break;
		}
	}
	
	/**
	 * Returns null for an unknown code or for a function with no handler set.
	 */
	public ActionListener getActionListener(int function){
		switch (function){
			case FIRST:
				return firstActionListener;
			
			case LAST:
				return lastActionListener;
			
			case NEXT:
				return nextActionListener;

			case PRIOR:
				return priorActionListener;

			case GOTO:
				return gotoActionListener;
		}
		return null;
	}

    public int getPageLength() {
		return pageLength;
	}

	/**
	 * Also stores the size as the shared default for new panes and saves it as a client property;
	 * it does not refresh the display.
	 */
	public void setPageLength(int pageLength) {
		this.pageLength = pageLength;
		savePageSize(pageLength);
	}

	public int getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
		updatePageInfo();
	}
	
	public int getCurrentPage() {
		return currentPage;
	}
	
	public int getFromIndex(){
		int result = getCurrentPage() * getPageLength();
		return result;
	}
	
	/**
	 * Capped at totalCount so the last page ends at the final record.
	 */
	public int getToIndex(){
		int result = getFromIndex() + getPageLength();
		result = (result > totalCount) ? totalCount : result;
		return result;
	}
	
	/**
	 * Ceiling division: 75 records at 30 per page gives 2 with remainder 15, so 3 pages.
	 */
	public int getPageCount(){
		int result = totalCount / pageLength;
		if (totalCount % pageLength > 0) {
			result++;
		}
		return result;
	}
	
	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
		updatePageInfo();
	}

	private static void savePageSize(int pageLength) {
		myPageSize = pageLength;
		ClientUtil.saveClientProperty(KEY_PAGE_SIZE, myPageSize + "");
	}
	
	// Fills the page size combo box with the configured sizes between min and max.
	private void loadPageSizes(int min, int max)
	{
		// With min above max, neither the combo nor pageLength is changed.
		if (min > max) return;
		Vector pageSizes = new Vector();
		for (int i = 0; i < ClientConst.PAGE_SIZES_ARRAY.length; i++) {
			// Only sizes from ClientConst.PAGE_SIZES_ARRAY within min and max are kept, in array
			// order; with 30 and 1000, a listed size of 20 is dropped.
			int size = new Integer(ClientConst.PAGE_SIZES_ARRAY[i]);
			if(size >= min && size <= max)
				pageSizes.add(size + "");
		}
		if(pageSizes.size() > 0){
			// The new combo selects its first item, so pageLength starts at the first in-range
			// size.
			cbPage = new JComboBox(pageSizes);
			pageLength = Integer.valueOf(cbPage.getSelectedItem().toString());
		}
	}

	public JButton getNextButton() {
		return nextButton;
	}

	public JButton getPreButton() {
		return priorfirstButton;
	}

	public JComboBox getPageComboBox() {
		return cbPage;
	}
}
