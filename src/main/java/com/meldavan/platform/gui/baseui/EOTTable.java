/*
 * Extends JTable so that a failed cell read goes to the registered exception handlers and yields
 * an empty string instead of throwing. When a linked table form uses a sum row, that last row
 * cannot be selected. Every constructor stamps the instance with its creation time and then
 * installs "print" and "find" actions, with find bound to the SearchFactory accelerator.
 * Highlighters are kept in a lazily created compound highlighter, and any change to it repaints
 * the table. Search goes through a lazily created searchable bound to this table.
 */
package com.meldavan.platform.gui.baseui;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.print.PrinterException;
import java.util.Date;
import java.util.Vector;

import javax.swing.ActionMap;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import org.jdesktop.swingx.decorator.CompoundHighlighter;
import org.jdesktop.swingx.decorator.Highlighter;
import org.jdesktop.swingx.plaf.UIAction;
import org.jdesktop.swingx.search.EOTTableSearchable;
import org.jdesktop.swingx.search.SearchFactory;
import org.jdesktop.swingx.search.Searchable;

public class EOTTable extends JTable {
	/**
	 * Every constructor sets this to the construction time, and setDate can replace it later.
	 */
	private Date date;

	/**
	 * Holds the handlers that are told when reading a cell value throws.
	 */
	private EOTExceptionSupport exceptionSupport = new EOTExceptionSupport();
	/**
	 * Stays null unless setTableForm is called, and while null no row is treated as a sum row.
	 */
	private EOTTableForm tableForm;

    public EOTTable() {
    	super();
    	setDate(new Date());
    	// UIManager.put changes a global default, so it affects every component created
    	// afterwards. Only the no-argument constructor sets it.
    	UIManager.put("Search.searchTitle", "查找");
    	// Every constructor ends with this call, so each instance gets the print and find
    	// bindings, whichever model setup was used.
    	installActions();
    }

    public EOTTable(int numRows, int numColumns) {
    	super(numRows, numColumns);
    	setDate(new Date());
    	installActions();
    }

    public EOTTable(Object[][] rowData, Object[] columnNames) {
    	super(rowData, columnNames);
    	setDate(new Date());
    	installActions();
    }

    public EOTTable(TableModel dm, TableColumnModel cm,
            ListSelectionModel sm) {
        super(dm, cm, sm);
    	setDate(new Date());
    	installActions();
    }

    public EOTTable(TableModel dm, TableColumnModel cm) {
    	super(dm, cm);
    	setDate(new Date());
    	installActions();
    }

    public EOTTable(Vector rowData, Vector columnNames) {
    	super(rowData, columnNames);
    	setDate(new Date());
    	installActions();
    }

    public EOTTable(TableModel dm) {
    	super(dm);
    	setDate(new Date());
    	installActions();
    }
    

    
    public void addEOTExceptionHandler(EOTExceptionHandler handler) {
    	exceptionSupport.addEOTExceptionHandler(handler);
    }

    public void removeEOTExceptionHandler(EOTExceptionHandler handler) {
    	exceptionSupport.removeEOTExceptionHandler(handler);
    }

	/**
	 * Any exception from the model or the column lookup is passed to the handlers and printed, and
	 * the cell shows an empty string. A renderer asking for a row the model lacks therefore never
	 * receives the exception itself.
	 */
	public Object getValueAt(int row, int column) {
		try {
		return super.getValueAt(row, column);
		}
		catch(Exception e) {
			exceptionSupport.exceptionOccur(e);		
			e.printStackTrace();
			return "";
		}
	}

	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public EOTTableForm getTableForm() {
		return tableForm;
	}

	public void setTableForm(EOTTableForm tableForm) {
		this.tableForm = tableForm;
	}

	@Override
	public void changeSelection(int rowIndex, int columnIndex, boolean toggle,
			boolean extend) {
		// the last row holds the sum and cannot be selected
		if(tableForm!=null&&tableForm.isUseSum()&&(rowIndex==getRowCount()-1)){
			// Returning before super leaves both the selection and the lead cell unchanged. With
			// 10 rows and sums on, a click or key move to row 9 is dropped.
			return;
		}
		super.changeSelection(rowIndex, columnIndex, toggle, extend);
	}

	@Override
	public int getSelectedRow() {
		return super.getSelectedRow();
	}

	@Override
	public int getSelectedRowCount() {
		return super.getSelectedRowCount();
	}

	@Override
	public ListSelectionModel getSelectionModel() {

		return super.getSelectionModel();
	}

	@Override
	public void setSelectionModel(ListSelectionModel selectionModel) {

		super.setSelectionModel(selectionModel);
	}

	/**
	 * The "print" key only gets an ActionMap entry, with no key binding here. Find is bound in the
	 * WHEN_ANCESTOR_OF_FOCUSED_COMPONENT map, so the accelerator also works while focus is in a
	 * child such as a cell editor.
	 */
	private void installActions() {
        ActionMap actionMap = getActionMap();
        actionMap.put("print", new EOTTableAction("print"));
        actionMap.put("find", new EOTTableAction("find"));
        KeyStroke key = SearchFactory.getInstance().getSearchAccelerator();
        getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(key, "find");
	}
	
    public void scrollCellToVisible(int row, int column) {
        // Passing false asks for the cell bounds without the intercell spacing.
        // scrollRectToVisible then asks the enclosing viewport to scroll to them.
        Rectangle r = getCellRect(row, column, false);
        scrollRectToVisible(r);
    }

    public Highlighter[] getHighlighters() {
        return getCompoundHighlighter().getHighlighters();
    }

    public void addHighlighter(Highlighter highlighter) {
        // The arrays from before and after the change are both passed to firePropertyChange, so
        // listeners of "highlighters" see old and new contents.
        Highlighter[] old = getHighlighters();
        getCompoundHighlighter().addHighlighter(highlighter);
        firePropertyChange("highlighters", old, getHighlighters());
    }

    public void removeHighlighter(Highlighter toRemove) {
        Highlighter[] old = getHighlighters();
        getCompoundHighlighter().removeHighlighter(toRemove);
        firePropertyChange("highlighters", old, getHighlighters());
    }

    /**
     * May be null until getCompoundHighlighter is first called, so subclasses should read it
     * through that getter.
     */
    protected CompoundHighlighter compoundHighlighter;
    
    /**
     * The change listener is attached only when the compound highlighter is created, so each one
     * is registered exactly once.
     */
    protected CompoundHighlighter getCompoundHighlighter() {
        if (compoundHighlighter == null) {
            compoundHighlighter = new CompoundHighlighter();
            compoundHighlighter.addChangeListener(getHighlighterChangeListener());
        }
        return compoundHighlighter;
    }

    private ChangeListener highlighterChangeListener;

    /**
     * Kept in a field so that the same instance is attached every time.
     */
    protected ChangeListener getHighlighterChangeListener() {
        if (highlighterChangeListener == null) {
            highlighterChangeListener = createHighlighterChangeListener();
        }
        return highlighterChangeListener;
    }

    /**
     * Subclasses can override this to react in another way; by default any highlighter change
     * repaints the whole table.
     */
    protected ChangeListener createHighlighterChangeListener() {
        return new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                repaint();
            }

        };
    }

    protected void doFind() {
        SearchFactory.getInstance().showFindInput(this, getSearchable());
    }

    /**
     * Creates an EOTTableSearchable for this table on first use, unless one was set. After
     * setSearchable(null), the next call creates the default again.
     */
    public Searchable getSearchable() {
        if (searchable == null) {
            searchable = new EOTTableSearchable(this);
        }
        return searchable;
    }

    public void setSearchable(Searchable searchable) {
        this.searchable = searchable;
    }
    
    protected Searchable searchable;
    
    /**
     * One class serves both actions. It dispatches on the name given at construction, which
     * matches its ActionMap key.
     */
    private class EOTTableAction extends UIAction {
		EOTTableAction(String name) {
			super(name);
		}

    	public void actionPerformed(ActionEvent evt) {
        if ("print".equals(getName())) {
        	try {
                print();
            } catch (PrinterException e) {
            	exceptionSupport.exceptionOccur(e);
            	e.printStackTrace();
            }
		} else if ("find".equals(getName())) {
            doFind();
        }
    }
    }
    
    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        // Rows at or past the row count are refused before the model is asked. With 5 rows, index
        // 5 returns false.
        if (rowIndex >= getRowCount() )
            return false;
    	return super.isCellEditable(rowIndex, columnIndex);
    }
    
    @Override
	public boolean editCellAt(int row, int column) {
        // The same bound check stops an editor from being started on a row that does not exist.
        if (row >= getRowCount() )
            return false;
    	return super.editCellAt(row, column);
	}

}
