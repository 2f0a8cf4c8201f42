/*
 * Extends JTable with a creation timestamp, exception reporting, and keyboard print and find
 * actions. It also adds highlighter support and stops selection of a trailing sum row. getValueAt
 * never throws: a failure in the model is passed to the registered EOTExceptionHandlers, and an
 * empty string is returned instead. The highlighters share one lazily built CompoundHighlighter
 * whose listener repaints the table. The find action opens the search input through SearchFactory
 * against a lazily created EOTTableSearchable.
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
     * Every constructor sets this to the moment the table was created.
     */
    private Date date;

    private EOTExceptionSupport exceptionSupport = new EOTExceptionSupport();

    private EOTTableForm tableForm;

    /**
     * Picks its behaviour from the name it was built with, which matches its key in the action
     * map.
     */
    private class Actions extends UIAction {
        Actions(String name) {
            super(name);
        }

        public void actionPerformed(ActionEvent evt) {
            if ("print".equals(getName())) {
                try {
                    EOTTable.this.print();
                } catch (PrinterException pe) {
                    exceptionSupport.exceptionOccur(pe);
                    pe.printStackTrace();
                }
            } else if ("find".equals(getName())) {
                doFind();
            }
        }
    }

    public EOTTable() {
        super();
        setDate(new Date());
        // Only the no-argument constructor sets this. UIManager defaults are global, so the title
        // applies to every search popup created afterwards, not just this table's.
        UIManager.put("Search.searchTitle", "查找");
        initActionsAndBindings();
    }

    public EOTTable(int arg0, int arg1) {
        super(arg0, arg1);
        setDate(new Date());
        initActionsAndBindings();
    }

    public EOTTable(Object[][] rowData, Object[] columnNames) {
        super(rowData, columnNames);
        setDate(new Date());
        initActionsAndBindings();
    }

    public EOTTable(TableModel arg0, TableColumnModel arg1, ListSelectionModel arg2) {
        super(arg0, arg1, arg2);
        setDate(new Date());
        initActionsAndBindings();
    }

    public EOTTable(TableModel arg0, TableColumnModel arg1) {
        super(arg0, arg1);
        setDate(new Date());
        initActionsAndBindings();
    }

    public EOTTable(Vector rowData, Vector columnNames) {
        super(rowData, columnNames);
        setDate(new Date());
        initActionsAndBindings();
    }

    public EOTTable(TableModel arg0) {
        super(arg0);
        setDate(new Date());
        initActionsAndBindings();
    }

    public void addEOTExceptionHandler(EOTExceptionHandler handler) {
        exceptionSupport.addEOTExceptionHandler(handler);
    }

    public void removeEOTExceptionHandler(EOTExceptionHandler handler) {
        exceptionSupport.removeEOTExceptionHandler(handler);
    }

    /**
     * If the model throws, for example on a row index that is stale after the model shrank,
     * handlers are told and the stack trace is printed. The cell then shows "" instead of the
     * error reaching painting or sorting code.
     */
    public Object getValueAt(int row, int column) {
        Object obj = "";
        try {
            obj = super.getValueAt(row, column);
        } catch (Exception e) {
            exceptionSupport.exceptionOccur(e);
            e.printStackTrace();
        }

        return obj;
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

    public void changeSelection(int rowIndex, int columnIndex, boolean toggle, boolean extend) {
        // When the form uses a sum row, the last row cannot be selected. With 10 rows, a click or
        // key move onto row 9 leaves the selection unchanged.
        if (tableForm != null && tableForm.isUseSum() && rowIndex == getRowCount() - 1) {
            return;
        }
        super.changeSelection(rowIndex, columnIndex, toggle, extend);

    }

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
    public void setSelectionModel(ListSelectionModel newModel) {
        super.setSelectionModel(newModel);
    }

    /**
     * Both actions are registered by name, but only "find" gets a key binding; "print" can only be
     * reached through the action map.
     */
    private void initActionsAndBindings() {
        // get the action map
        ActionMap actionMap = getActionMap();

        // Add the custom action
        actionMap.put("print", new Actions("print"));
        actionMap.put("find", new Actions("find"));

        // add the keyboard accelerator which will trigger on WHEN_ANCESTOR_OF_FOCUSED_COMPONENT
        KeyStroke findKey = SearchFactory.getInstance().getSearchAccelerator();
        // This input map fires while focus is on the table or any of its descendants, such as an
        // active cell editor.
        getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(findKey, "find");

    }

    public void scrollCellToVisible(int row, int column) {
        // Passing false gives the cell bounds without intercell spacing.
        Rectangle cellRect = getCellRect(row, column, false);
        scrollRectToVisible(cellRect);
    }

    /**
     * common highlighter support
     */

    public Highlighter[] getHighlighters() {
        return getCompoundHighlighter().getHighlighters();
    }

    public void addHighlighter(Highlighter highlighter) {
        // The array is captured before the change, so listeners receive distinct before and after
        // values.
        Highlighter[] old = getHighlighters();
        getCompoundHighlighter().addHighlighter(highlighter);
        firePropertyChange("highlighters", old, getHighlighters());
    }

    public void removeHighlighter(Highlighter highlighter) {
        Highlighter[] old = getHighlighters();
        getCompoundHighlighter().removeHighlighter(highlighter);
        firePropertyChange("highlighters", old, getHighlighters());
    }

    protected CompoundHighlighter compoundHighlighter;

    /**
     * Returns the CompoundHighlighter controlling the highlighters in this
     * table.
     * 
     * @return the CompoundHighlighter controlling the highlighters in this
     *         table.
     */
    protected CompoundHighlighter getCompoundHighlighter() {
        // The repaint listener is attached only when the compound is first created, so it is never
        // registered twice.
        if (compoundHighlighter == null) {
            compoundHighlighter = new CompoundHighlighter(new Highlighter[] {});
            compoundHighlighter.addChangeListener(getHighlighterChangeListener());
        }
        return compoundHighlighter;
    }

    private ChangeListener highlighterChangeListener;

    /**
     * Returns the ChangeListener to assign to Highlighters added to this
     * table. Typically, highlighters notify this listener if they change state
     * which requires the table to repaint.
     * <p>
     * This implementation returns an instance of ChangeListener which on
     * stateChanged repaints this table.
     * 
     * @return the ChangeListener to use with highlighters for repainting
     */
    protected ChangeListener getHighlighterChangeListener() {
        // Cached so the same listener instance is reused on every call.
        if (highlighterChangeListener == null) {
            highlighterChangeListener = createHighlighterChangeListener();
        }
        return highlighterChangeListener;
    }

    /**
     * Creates and returns the ChangeListener to assign to Highlighters added to
     * this table. Typically, highlighters notify this listener if they change
     * state which requires the table to repaint.
     * 
     * @return the ChangeListener to assign to Highlighters added to this table
     */
    protected ChangeListener createHighlighterChangeListener() {
        return new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                repaint();
            }
        };
    }

    protected Searchable searchable;

    /**
     * initiates a find operation with user interaction.
     */
    protected void doFind() {
        // Opens the find input, creating the searchable first if none is set.
        SearchFactory.getInstance().showFindInput(this, getSearchable());
    }

    /**
     * Returns the Searchable defined for this table. Default implementation
     * lazily creates an instance of EOTTableSearchable.
     * 
     * @return the Searchable defined for this table.
     */
    public Searchable getSearchable() {
        if (searchable == null) {
            searchable = new EOTTableSearchable(this);
        }
        return searchable;
    }

    /**
     * Setting null falls back to a new EOTTableSearchable on the next getSearchable call.
     */
    public void setSearchable(Searchable searchable) {
        this.searchable = searchable;
    }
}
