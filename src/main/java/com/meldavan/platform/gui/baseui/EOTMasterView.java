/*
 * Base Swing view for a master list. Subclasses supply the search form, table columns, new
 * instances and commands. This class builds a top bar with a quick-search box and a live filter
 * box, placed above a filterable object table. initSearchPanel must run before the framework calls
 * createControl, because it builds dataTable and the filter field that the table's FilterList is
 * bound to. The quick search and the save and delete executors reach the rest of the application
 * only by publishing LifecycleApplicationEvents.
 */
package com.meldavan.platform.gui.baseui;

import ca.odell.glazedlists.EventList;
import ca.odell.glazedlists.FilterList;
import ca.odell.glazedlists.GlazedLists;
import ca.odell.glazedlists.TextFilterator;

import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import org.springframework.context.ApplicationEvent;
import org.springframework.context.ApplicationListener;
import org.springframework.richclient.application.PageComponentContext;
import org.springframework.richclient.application.event.LifecycleApplicationEvent;
import org.springframework.richclient.application.support.AbstractView;
import org.springframework.richclient.command.ActionCommand;
import org.springframework.richclient.command.ActionCommandExecutor;
import org.springframework.richclient.command.CommandGroup;
import org.springframework.richclient.command.GuardedActionCommandExecutor;

public  abstract class EOTMasterView extends AbstractView implements ApplicationListener {
	
	protected JPanel topPanel = new JPanel( new BorderLayout());
	protected JPanel topWest = new JPanel( new BorderLayout());
    protected JPanel topCenter = new JPanel( new BorderLayout());
    protected JPanel topEast = new JPanel( new BorderLayout());
    protected JPanel quickSearchPanel = new JPanel();
    protected JPanel filterPanel = new JPanel();
    protected JPanel searchPanel = new JPanel();
    
    protected JButton showQueryButton;
    protected JButton queryButton, clearButton;
    protected EOTObjectTable dataTable;
    /**
     * Must be set by the subclass before initSearchPanel runs, because the table builder passes it
     * to the EOTObjectTable constructor.
     */
    protected EOTDataStore dataStore;
    protected boolean searchflag = false;
    protected EOTSearchForm form ;
    protected JButton searchButton;

    protected JPanel buttonPanel = new JPanel( new BorderLayout());
    protected JPanel dynamicPanel = new JPanel();
    protected JPanel moreSearchPanel;
    /**
     * Created in initSearchPanel and read by TableBuilder, so the table's filter follows whatever
     * the user types here.
     */
    protected JTextField filterField;
    
    /**
     * @inheritDoc
     */
	@Override
    protected JComponent createControl() 
	{
        JPanel view = new JPanel( new BorderLayout());
        // Dereferences dataTable, so this works only after initSearchPanel has built the table.
        JScrollPane sp = getComponentFactory().createScrollPane(dataTable.getControl());        
        view.add(topPanel, BorderLayout.NORTH);
        view.add(sp, BorderLayout.CENTER);
        
        return view;
    }
	
	 public JPanel initSearchPanel()
	 {		 	
		 	initSearchForm();
		 	
		 	topPanel.add(topWest, BorderLayout.WEST); 
		 	topPanel.add(topEast, BorderLayout.EAST); 		 	
		 	
		 	topWest.setLayout(new BorderLayout());
			JLabel searchLabel = getComponentFactory().createLabel("wholeSearch.label");
			
			JTextField searchField = getComponentFactory().createTextField(); 
			searchField.addActionListener(new ActionListener(){
				@Override
				public void actionPerformed(ActionEvent e)
				{
					JTextField field = (JTextField)e.getSource();
					
					// Pressing Enter fires this listener. An empty box publishes nothing;
					// otherwise the text becomes the source of a "wholeQuery" event.
					if (field.getText()!= null && field.getText().length()>0)
						getApplicationContext().publishEvent(new LifecycleApplicationEvent("wholeQuery", field.getText()));
				}
				
			});
			quickSearchPanel.setLayout(new BorderLayout());
			quickSearchPanel.add(searchLabel, BorderLayout.WEST);
			quickSearchPanel.add(searchField, BorderLayout.EAST);
			
			// This local panel shadows the filterPanel field, and only the local one is added to
			// the layout.
			JPanel filterPanel = new JPanel(new BorderLayout());
			JLabel filterLabel = getComponentFactory().createLabel("EOTFilter.label");
			// Assigned to the field before buildTable is called below, because the builder wires
			// the FilterList matcher to this exact component.
			this.filterField = getComponentFactory().createTextField();
			String tip = getMessage("EOTFilter.caption");
			filterField.setToolTipText(tip);
			filterPanel.add(filterLabel, BorderLayout.WEST);
			filterPanel.add(filterField, BorderLayout.EAST);
			
			topWest.add(quickSearchPanel, BorderLayout.WEST);
			topWest.add(filterPanel, BorderLayout.EAST);
		 	
		    topEast.setPreferredSize(new Dimension(400, 20));
		 		 	
			try {
				dataTable = new TableBuilder().buildTable();
			} 
			catch (Throwable ex) {
				// dataTable cannot be built, so the view cannot be created
				throw new IllegalStateException("Unable to build the data table", ex);
			} 	
			
			return topPanel;
	}
	 
	public abstract void initSearchForm();
	public abstract EOTEntity getNewInstanse();
	public abstract String[] getTableColumns();
	public abstract String[] getModelID();
	@Override
	protected abstract void registerLocalCommandExecutors(PageComponentContext context);
	protected abstract void clearSearch();
	/**
	 * Every application event is ignored here; subclasses override this to react.
	 */
	public void onApplicationEvent(ApplicationEvent e) {
	}
	
	private class TableBuilder 
	{
		 
		
		public EOTObjectTable buildTable() throws Throwable
		{			
			EOTObjectTable eotTable = new EOTObjectTable(null, dataStore, getTableColumns());
			
			EventList baseList = eotTable.getBaseEventList();
			
			// The typed text is matched against the employeeId and employeeName properties of each
			// row object.
			TextFilterator filterator = GlazedLists.textFilterator("employeeId", "employeeName");		
			 
			// The base list is wrapped rather than replaced, so it keeps every row while the table
			// shows only the rows that pass the text matcher.
			FilterList filterList = new FilterList( baseList, new EOTTextComponentMatcherEditor(filterField, filterator ) );
			
			eotTable.setFinalEventList(filterList);
			
			CommandGroup popup  = new CommandGroup();
			// The popup reuses the window's shared delete and properties commands, looked up by
			// id, with a separator between them.
			popup.add( (ActionCommand) getWindowCommandManager().getCommand("deleteCommand", ActionCommand.class));
			popup.addSeparator();
			popup.add( (ActionCommand) getWindowCommandManager().getCommand("propertiesCommand", ActionCommand.class));
			eotTable.setPopupCommandGroup(popup);	
			eotTable.setStatusBar(getStatusBar());
			
			return eotTable;
		}
		
		private void bindExecutor(GuardedActionCommandExecutor propertiesExecutor) 
		{
		}
	}
	private class IdleExecutor implements ActionCommandExecutor 
	{
		@Override
		public void execute() {
		}
		
	}
	private class PassiveExecutor implements ActionCommandExecutor 
	{
		@Override
		public void execute() {
		}
		
	}

	private class SaveExecutor implements ActionCommandExecutor 
	{
		@Override
		public void execute() 
		{
			// Sends the search form's model as the source of a "save" event. form must already be
			// set, or this throws a NullPointerException.
			getApplicationContext().publishEvent(new LifecycleApplicationEvent("save", form.getFormModel()));		
		}		
	}	
	private class DeleteExecutor implements ActionCommandExecutor 
	{
		@Override
		public void execute() {
			// Same pattern as save, but under the "delete" event name.
			getApplicationContext().publishEvent(new LifecycleApplicationEvent("delete", form.getFormModel()));			
		}		
	}
	
	protected EOTDataStore getDataStore() {
		return dataStore;
	}
	
	
}
