/*
 * Provides the base of a paged list window: a table in a scroll pane, under a top area that holds
 * a paging navigator, an operation pane and a title area that can be swapped for an advanced
 * search pane. The constructor builds the layout, wires the paging buttons and loads the record
 * count when the window is first shown. Each paging action works out a record offset from the
 * current page and the page length. It then either reloads a normal page or reruns the quick
 * search, depending on the quick search flag. Subclasses supply the table, the server queries and
 * the count, and may override hooks for titles, the info pane, printing and sorting. The count can
 * also come from a Vector supplied by the caller instead of the server.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.HierarchyBoundsAdapter;
import java.awt.event.HierarchyEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

import jxl.write.WritableSheet;

public abstract class AbstractListUI extends ClientUI {

	/** Prefix of properties file names. */
	public static String prefix = "bb2.";

	/** Current quick search text. */
	protected String searchText = null;

	/**
	 * Created lazily by geJTable, which the model field initializer calls, so the table exists
	 * before the constructor body runs.
	 */
	private JTable table = null;
	/**
	 * Created on the first getOperationPane call; buildLayout makes that call during construction,
	 * and setSearchText relies on this because it uses the field directly.
	 */
	private ListOperationPane operationPane = null;
	/**
	 * Filled lazily by getActionManager; addPagingListeners reads the field directly, so the table
	 * tooltip is set only if the manager was created before then.
	 */
	private AbstractActionManager actionManager = null;

	JPanel mainPane = new JPanel();
	JPanel titlePane = new JPanel();
	/**
	 * Holds the buttons added by addLinkButton, laid out left to right in call order with no gaps.
	 */
	JPanel linkButtonPane = new JPanel(new FlowLayout(FlowLayout.CENTER, 0, 0));
	JPanel titleRightPane = new JPanel(new BorderLayout());
	/**
	 * Set from getInfoPane during buildLayout when hasInfoPane is true, or later through
	 * setInfoPane.
	 */
	protected ListUIInfoPane infoPane = null;

	BorderLayout titlePaneLayout = new BorderLayout(5, 5);

	protected JTextAreaWithoutDoubleClickAction titleArea = new JTextAreaWithoutDoubleClickAction();

	/**
	 * Stacks the title pane (north), the paging navigator (center) and the operation pane (east)
	 * with a 10-pixel vertical gap.
	 */
	JPanel topPane = new JPanel(new BorderLayout(0, 10));
	/**
	 * Wraps topPane and, when the info pane asks for "North", places that pane beneath it.
	 */
	JPanel topAddInfoPane = new JPanel(new BorderLayout(0, 0));
	JScrollPane scroll = new JScrollPane();
	JPanel scrollPane = new JPanel(new BorderLayout(0, 0));
	/**
	 * Replaced in buildLayout by a navigator built with the min and max page sizes, before any
	 * paging listener is attached.
	 */
	PagingNavigatorPane pagingPane = new PagingNavigatorPane();

	/**
	 * Java runs this initializer after the superclass constructor and before the constructor body,
	 * so a subclass's createTable runs before that subclass's own field initializers.
	 */
	TableModel model = geJTable().getModel();

	/** for quick search mode */
	private boolean onQuickSearchUI = false;

	/** user-supplied data */
	private Vector dataArray = null;

	/** Sort on Paging. */
	private boolean doLongSort = false;

	/**
	 * Shown in place of the title text area by showAdvancedSearchPane.
	 */
	private JPanel searchPane = new JPanel();

	/**
	 * Keyed by field index; setValue stores a Locale as its language code.
	 */
	@SuppressWarnings("unchecked")
	// <field index, field object>
	private Map<Integer, Object> valueMap = new HashMap();

	// <field index, field UI object>
	private Map<Integer, JComponent> componentMap = new HashMap<Integer, JComponent>();

	/** mark if initData method has been invoked. */
	private boolean initData = false;

	private Color descriptionTextColor = new Color(120, 123, 154);

	/**
	 * Used as the title area background and for the label that fills the scroll pane's upper right
	 * corner above the vertical scroll bar.
	 */
	private Color descriptionBackgroundColor = new Color(226, 228, 229);

	/** print option components */
	private Map<String, JComponent> printOptionComponents = null;

	// tracks whether loading has finished
	private boolean isFinished = true;

	// total data for template printing
	private Object printTotalData;

	/**
	 * A Locale is stored as the language code from ClientUtil, so getValue returns that code;
	 * other values are stored as given, replacing any earlier value for the index.
	 */
	public void setValue(int index, Object value) {
		if (value instanceof Locale) {
			value = ClientUtil.getLanguageCodeByLocale((Locale) value);
		}
		valueMap.put(index, value);
	}

	public Object getValue(int index) {
		if (valueMap == null) {
			return null;
		}

		return valueMap.get(index);
	}

	/**
	 * Registers the input component for a field index; a later call with the same index replaces
	 * it.
	 */
	public void setInputComponent(int index, JComponent component) {
		componentMap.put(index, component);
	}

	public JComponent getCacheComponent(int index) {
		if (componentMap == null) {
			return null;
		}

		return componentMap.get(index);
	}

	/**
	 * Check whether the input for advanced search is valid, should be
	 * overridden by sub classes!
	 * 
	 * @return
	 * @throws ServerActionException
	 */
	public boolean checkInput() throws ServerActionException {
		// Returning false tells the caller that the advanced search input is not acceptable; the
		// base accepts everything.
		return true;
	}

	/**
	 * Swaps the title text area out of the center of the title pane for the search pane; each call
	 * also adds another resize listener.
	 */
	public void showAdvancedSearchPane() {
		titlePane.remove(titleArea);
		titlePane.add(searchPane, BorderLayout.CENTER);

		// revalidate the search pane when an ancestor is resized
		searchPane.addHierarchyBoundsListener(new HierarchyBoundsAdapter() {
			// Revalidating when an ancestor is resized lets the search pane lay out its children
			// again as the window width changes.
			public void ancestorResized(HierarchyEvent e) {
				searchPane.revalidate();
			}
		});
	}

	public boolean hasAdvancedSearchPane() {
		return true;
	}

	/**
	 * Set Search Text
	 * 
	 * @param text
	 */
	public void setSearchText(String text) {
		this.searchText = text;
		// Keeps the quick search field in the operation pane in step with the stored text.
		operationPane.setSearchText(text);
	}

	public AbstractListUI() {
		this(null, true);
	}

	public AbstractListUI(boolean needQuickSearchPane) {
		this(null, needQuickSearchPane);
	}

	public AbstractListUI(Vector dataArray) {
		this(dataArray, true);
	}

	/**
	 * Order matters: buildLayout must replace the paging navigator before addPagingListeners
	 * attaches to it, and the operation pane exists only after buildLayout, so the quick search
	 * pane can only be deleted at the end.
	 */
	public AbstractListUI(Vector dataArray, boolean needQuickSearchPane) {
		this.dataArray = dataArray;
		buildLayout();

		addPagingListeners();
		setTitle(getHeaderTitle());

		ClientUtil.setupWindow(this);

		if (!needQuickSearchPane) {
			this.getOperationPane().deleteQuickSearchPane();
		}
	}

	/**
	 * Hook for resetting the table header display names.
	 */
	protected void reseJTableHeaderDispalyName(JTable oTable) {

		int count = oTable.getColumnCount();
		for (int i = 0; i < count; i++) {
		}
	}

	/**
	 * Returns a map of static field names to their values, read by reflection from the class that
	 * getVOClass returns.
	 */
	protected Map<String, Object> getSortMap() throws Exception {
		/** use reflect all fields */
		Map<String, Object> map = ReflectUtil.getAllStaticFieldValueMap(getVOClass());

		return map;
	}

	/**
	 * Creates the table only on the first call and reuses it afterwards; when isSortByColumnNumber
	 * is true, sortByColumnNumber runs on every call, not just the first.
	 */
	public JTable geJTable() {
		if (table == null) {
			table = createTable();

			// show the top line of the table header
			table.putClientProperty("showHeaderTopLine", true);

			reseJTableHeaderDispalyName(table);

			if (!isSortByColumnNumber()) {
				for (int j = 0; j < table.getColumnCount(); j++) {
				}
			}

			if (!isSortByColumnNumber()) {
			}

			createTableColumnSelectionMenu(table);
		}

		if (isSortByColumnNumber()) {
			sortByColumnNumber();
		}

		return table;
	}

	/**
	 * Creates the print option components; null by default.
	 * 
	 * @return
	 */
	public Map<String, JComponent> createPrintOptionComponents() {
		return null;
	}

	/**
	 * Get the print option components.
	 * 
	 * @return
	 */
	public Map<String, JComponent> getPrintOptionComponents() {
		// The result is cached only when it is non-null, so a hook that returns null is asked
		// again on each call.
		if (this.printOptionComponents == null) {
			printOptionComponents = this.createPrintOptionComponents();
		}

		return printOptionComponents;
	}

	/**
	 * For print the table.
	 * 
	 * @return
	 */
	public JTable getPrinJTable() {
		// Returns the same table instance shown on screen, unlike getCloneTable.
		return geJTable();
	}

	public boolean isSortByColumnNumber() {
		return false;
	}

	/**
	 * The sub class may override it.
	 */
	public void sortByColumnNumber() {

	}

	/**
	 * Converts the zero-based current page to a record offset: page 2 with a page length of 30
	 * loads 30 records starting at index 60.
	 */
	private void reloadCurrentPage() {
		loadPage(pagingPane.getCurrentPage() * pagingPane.getPageLength(),
				pagingPane.getPageLength());
	}

	/**
	 * Marks loading as unfinished and recounts the records; callers read the flag through
	 * isFinished.
	 */
	public void refresh() {
		isFinished = false;
		this.initData();

	}

	public boolean isFinished() {
		return isFinished;
	}

	/**
	 * Load a page of data in a thread.
	 * 
	 * @param firstIndex
	 * @param length
	 */
	private void loadPage(final int firstIndex, final int length) {
		AbstractDetailThread getPageThread = new AbstractDetailThread(this) {

			@Override
			public void actionPerformed(Object vo) throws Exception {
				Collection result = (Collection) vo;
				if (result != null) {
					synchronized (AbstractListUI.this) {
					}

				}
			}

			@Override
			public Object queryFromServer() throws ServerActionException {
				return null;
			}
		};
		getPageThread.execute();
	}

	protected Vector getRowData(Object vo) throws Exception {
		return null;
	}

	/**
	 * Resolves a dotted property path on the object; a quoted key is returned
	 * as a literal.
	 * 
	 * @param subObject
	 *            Object
	 * @param key
	 *            String
	 * @return Object
	 */
	private Object getNestedValue(Object subObject, String key) {
		// A key wrapped in double quotes is a literal, so "\"N/A\"" returns N/A without reading
		// the object.
		if (key.startsWith("\"") && key.endsWith("\"")) {
			return key.substring(1, key.lastIndexOf("\""));
		}

		try {
			// A dotted key walks bean properties in turn: "owner.name" reads owner from the
			// object, then name from that result.
			String[] keys = key.split("\\.");

			int i = 0;
			for (; i < keys.length; i++) {
				subObject = ReflectUtil.getObjectBeanValue(subObject, keys[i]);

				if (subObject == null) {
					break;
				}
			}

			// The loop ends early only when a step yields null, so a null anywhere along the path
			// gives null; reflection errors are printed and also give null.
			if (i != keys.length) {
				return null;
			}

			return subObject;
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}

	}

	/**
	 * Counts the records, from the user-supplied data if any, else from the
	 * server.
	 */
	public void initData() {

		AbstractDetailThread initThread = new AbstractDetailThread(this) {

			@Override
			public void actionPerformed(Object vo) throws Exception {
			}

			@Override
			public Object queryFromServer() throws ServerActionException {
				// The count comes from the caller-supplied Vector when it is non-empty; otherwise
				// the sort order is set first and the count comes from the server, either in total
				// or for the current quick search text.
				int count;

				if (dataArray == null || dataArray.isEmpty()) {
					setOrderBY();

					if (!onQuickSearchUI) {
						count = getTotalCount(); // query from db
					} else {
						count = getCountOnQuickSearch(searchText);
					}
				} else { // user-defined data source
					count = dataArray.size();
				}

				return count;
			}
		};

		initThread.execute();
	}

	/**
	 * Build-Layout
	 */
	private void buildLayout() {
		// Built here, not at field initialization, so the subclass's min and max page sizes apply.
		pagingPane = new PagingNavigatorPane(getMinPageSize(), getMaxPageSize());

		titleArea.setText(getHeaderTitle());

		mainPane.setLayout(new BorderLayout(0, 0));
		mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
		// for the upper right corner
		JLabel lbCorner = new JLabel();
		lbCorner.setOpaque(true);
		lbCorner.setBackground(descriptionBackgroundColor);
		scroll.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		// The corner label gets the description background, so the gap above the vertical scroll
		// bar matches the title colors.
		scroll.setCorner("UPPER_RIGHT_CORNER", lbCorner);

		scrollPane.add(scroll, BorderLayout.CENTER);
		mainPane.add(scrollPane, BorderLayout.CENTER);
		topPane.add(pagingPane, BorderLayout.CENTER);

		topPane.add(getOperationPane(), BorderLayout.EAST);

		// Gives the paging navigator the operation pane's preferred height, so both sit on one row
		// in topPane.
		ClientUtil.setPreferredHeight(pagingPane, (getOperationPane()
				.getPreferredSize()).height);
		titlePane.setLayout(titlePaneLayout);
		titlePane.add(titleArea, BorderLayout.CENTER);
		titlePane.add(titleRightPane, BorderLayout.WEST);
		titleRightPane.add(linkButtonPane, BorderLayout.EAST);

		if (this.hasInfoPane()) {
			infoPane = getInfoPane();
			if (infoPane != null) {
				// Only "South" or "North", in any letter case, places the info pane; any other
				// location leaves it out of the layout.
				if ("South"
						.equalsIgnoreCase(infoPane.getLayoutLocation())) {
					mainPane.add((JPanel) infoPane, BorderLayout.SOUTH);
				} else if ("North".equalsIgnoreCase(infoPane
						.getLayoutLocation())) {
					topAddInfoPane.add((JPanel) infoPane,
							BorderLayout.SOUTH);
				}
			}
		}

		// Although the title pane is not addded, we need to create it.
		if (hasTitlePane()) {
			topPane.add(titlePane, BorderLayout.NORTH);
		}

		titleArea.setEditable(false);
		titleArea.setLineWrap(true);
		titleArea.setWrapStyleWord(true);
		titleArea.setForeground(descriptionTextColor);
		titleArea.setBackground(descriptionBackgroundColor);

		// Because the area is not opaque, the background color set just above is not painted and
		// the parent shows through.
		titleArea.setOpaque(false);
		titleArea.setBorder(BorderFactory.createEmptyBorder(0, 3, 0, 5));

		titleArea.setEditable(false);
		titleArea.setFont(FreeUtil.getFont13Bold());
		ClientUtil.setBoldFont(titleArea);

		topAddInfoPane.add(topPane);
		mainPane.add(topAddInfoPane, BorderLayout.NORTH);

		// Adds the table created during field initialization to the scroll pane's viewport.
		scroll.getViewport().add(table, null);
		this.add(mainPane, BorderLayout.CENTER);

		// add the key binding for releasing CTRL
		String CONTROL_ACTION_KEY = "CONTROL_ACTION_KEY";
		// The true flag binds the release of Ctrl, not the press.
		KeyStroke controlKey = KeyStroke.getKeyStroke(KeyEvent.VK_CONTROL, 0,
				true);
		// WHEN_IN_FOCUSED_WINDOW makes the binding fire wherever focus is inside the window, not
		// only on mainPane.
		InputMap inputMap = mainPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);

		ActionMap actionMap = mainPane.getActionMap();
		inputMap.put(controlKey, CONTROL_ACTION_KEY);

		AbstractAction contolAction = new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				longSort();
			}
		};
		actionMap.put(CONTROL_ACTION_KEY, contolAction);

		pagingPane.getGotoTextField().setBackground(Color.white);
	}

	/** Paging */
	protected void longSort() {
		// Acts only when a long sort is pending: it returns to the first page, recounts and clears
		// the pending flag, so further Ctrl releases do nothing more.
		if (doLongSort) {
			getPagingPane().setCurrentPage(0);
			initData();
			doLongSort = false;
		}
	}

	/**
	 * Sub classes may override this method to set the sort order.
	 */
	public void setOrderBY() {
	}

	/**
	 * By default, there is a title bar on the top of the thie window. The sub
	 * class may not need the title pane, then overrided it to return false.
	 * 
	 * @return boolean
	 */
	public boolean hasTitlePane() {
		return true;
	}

	/**
	 * Register the Listeners for ActionEvent
	 */
	private void addPagingListeners() {
		// Every paging action updates the current page first and then either reloads that page or
		// reruns the quick search, so the quick search flag decides where the data comes from.
		ActionListener firstAction = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				pagingPane.setCurrentPage(0);

				if (!onQuickSearchUI) {
					reloadCurrentPage();
				} else {
					applyQuickSearch(searchText);
				}
			}
		};
		pagingPane.setActionListener(firstAction, 0);

		ActionListener priorAction = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// On the first page, the prior action does nothing.
				if (pagingPane.getCurrentPage() > 0) {
					pagingPane.setCurrentPage(pagingPane.getCurrentPage() - 1);

					if (!onQuickSearchUI) {
						reloadCurrentPage();
					} else {
						applyQuickSearch(searchText);
					}
				}
			}
		};
		pagingPane.setActionListener(priorAction, 3);

		ActionListener nextAction = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				int count = pagingPane.getTotalCount();

				// Moves forward only if records remain past the current page: with 95 records and
				// a length of 30, page 2 advances because 95 > 90, while page 3 stays because 95
				// is not above 120.
				if (count > (pagingPane.getCurrentPage() + 1)
						* pagingPane.getPageLength()) {
					pagingPane.setCurrentPage(pagingPane.getCurrentPage() + 1);

					if (!onQuickSearchUI) {
						reloadCurrentPage();
					} else {
						applyQuickSearch(searchText);
					}
				}
			}
		};
		pagingPane.setActionListener(nextAction, 2);

		ActionListener lastAction = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				int count = pagingPane.getTotalCount();

				if (count > (pagingPane.getCurrentPage() + 1)
						* pagingPane.getPageLength()) {
					// The last page index is (count - 1) / length, so 95 records give page 3 and
					// exactly 90 give page 2; the guard above means nothing happens when already
					// on the last page.
					int page = (count - 1) / pagingPane.getPageLength();
					pagingPane.setCurrentPage(page);

					if (!onQuickSearchUI) {
						reloadCurrentPage();
					} else {
						applyQuickSearch(searchText);
					}
				}
			}
		};
		pagingPane.setActionListener(lastAction, 1);

		ActionListener gotoAction = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				String text = pagingPane.getGotoTextField().getText().trim();
				// The field holds a one-based page number, which is clamped to between 1 and the
				// page count and stored zero-based; "0" goes to the first page, and "50" with 4
				// pages goes to the last.
				int newCurrentPage = 1;

				try {
					newCurrentPage = Integer.valueOf(text).intValue();
					newCurrentPage = newCurrentPage < 1 ? 1 : newCurrentPage;
					newCurrentPage = newCurrentPage > pagingPane.getPageCount() ? pagingPane
							.getPageCount() : newCurrentPage;
				} catch (NumberFormatException ex) {
					// Non-numeric input shows a message, restores the field to the current
					// one-based page and leaves the page unchanged.
					CommonUI.showMessage(AbstractListUI.this, GeneralUtil
							.getString("AbstractListUI.InvalidNumber", text));

					pagingPane.getGotoTextField().setText(
							(pagingPane.getCurrentPage() + 1) + "");

					return;
				}

				pagingPane.setCurrentPage(newCurrentPage - 1);

				if (!onQuickSearchUI) {
					reloadCurrentPage();
				} else {
					applyQuickSearch(searchText);
				}
			}
		};
		pagingPane.setActionListener(gotoAction, 4);

		// The field is read directly here, so the tooltip depends on whether getActionManager
		// already ran during construction.
		if ((actionManager != null) && actionManager.hasDetailUI()) {
			table.setToolTipText(BB2Translator
					.getString("AbstractListUI.TableTip"));
		}

		// load the data when the UI is first shown
		addComponentListener(new ComponentAdapter() {
			// Loads the record count each time the component is shown while the initData flag is
			// false.
			public void componentShown(ComponentEvent e) {
				if (!initData) {
					initData();
				}
			}
		});
	}

	/**
	 * Get the ActionManager
	 * 
	 * @return ActionManager
	 */
	public AbstractActionManager getActionManager() {
		// Created once, on the first request, through the createActionManager hook.
		if (actionManager == null) {
			actionManager = createActionManager();
		}

		return actionManager;
	}

	public ListOperationPane getOperationPane() {
		if (operationPane == null) {
			operationPane = new ListOperationPane((AbstractListUI) this);
		}

		return operationPane;
	}

	/**
	 * Set the title of this UI, followed by its creation time.
	 * 
	 * @param headerTitle
	 */
	public void setHeaderTitle(String headerTitle) {
		// A title ending in a period gets a space, the "Created" text and the current time; any
		// other title first gets the full-point string and then the "2Created" text. headerTitle
		// must not be null.
		if (headerTitle.endsWith(".")) {
			titleArea.setText(headerTitle
					+ " "
					+ BB2Translator.getString("AbstractListUI.Created")
					+ " "
					+ ClientUtil.getTimeLocalString(BB2TimeFactory
							.getBB2Time()));
		} else {
			titleArea.setText(headerTitle
					+ GeneralUtil.getString("FullPoint")
					+ BB2Translator.getString("AbstractListUI.2Created")
					+ " "
					+ ClientUtil.getTimeLocalString(BB2TimeFactory.getBB2Time()));
		}
	}

	public JTextAreaWithoutDoubleClickAction getTitleArea() {
		return titleArea;
	}

	public PagingNavigatorPane getPagingPane() {
		return pagingPane;
	}

	public JPanel getMainPane() {
		return mainPane;
	}

	public JPanel getMainPaneWithoutTitle() {
		// Removes the title pane from the top area for good, so later getMainPane calls also
		// return the pane without it.
		topPane.remove(titlePane);

		return mainPane;
	}

	/**
	 * create the table which will be displayed in this UI initialization
	 * method.
	 * 
	 * @return JTable
	 */
	protected JTable createTable() {
		return null;
	}

	/**
	 * @return a newly created table
	 */
	public JTable getCloneTable() {
		// Calls createTable again, so each call yields a new table, separate from the one
		// displayed.
		return this.createTable();
	}

	/**
	 * @return ConfigurationItem[]
	 */
	protected ConfigurationItem[] geJTableConfigurationItems() {
		return null;
	}

	protected TableConfiguration geJTableConfiguration() {
		return null;
	}

	protected String getPopupMenuFileName() {
		// Calling getClass through super still returns the runtime class.
		Class<?> cls = super.getClass();
		String className = cls.getName();

		// An anonymous class name contains '$'; use the superclass name
		// instead.
		while (className.indexOf("$") != -1) {
			// For an anonymous subclass such as FooUI$1, the name of its superclass is used, so
			// the file is looked up for the named class.
			cls = cls.getSuperclass();
			className = cls.getName();
		}

		className = className.replace('.', '/');

		// For class a.b.FooUI this gives "/a/b/FooUIPopupMenu.xml", a resource path from the
		// classpath root.
		String result = "/" + className
				+ "PopupMenu.xml";

		return result;
	}

	protected AbstractActionManager createActionManager() {
		return new DefaultActionManager((AbstractListUI) this);
	}

	public PopupButtonMenuItem[] getPopupButtonMenuItems() {
		return null;
	}

	/**
	 * Query the server for given page: firstIndex, length
	 * 
	 * @param firstIndex
	 *            int
	 * @param length
	 *            int
	 * @return Collection
	 * @throws ServerActionException
	 */
	public abstract Collection queryFromServer(int firstIndex, int length)
			throws ServerActionException;

	public abstract int getTotalCount() throws ServerActionException;

	public String getHeaderTitle() {
		return "";
	}

	protected abstract Class getVOClass();

	protected String getConfFileName() {
		return null;
	}

	/**
	 * This method: 1. returns if the search text is null. 2. toggles the
	 * onQuickSearchUI, stores the search text and resets the paging. 3.
	 * invokes the getCountOnQuickSearch method to get the total count. 4.
	 * refreshes the description field and the table on the screen.
	 * 
	 * @param searchText
	 *            String
	 * @throws ServerActionException
	 */
	protected void onSearchButtonClicked(final String searchText)
			throws ServerActionException {
		// Null text leaves the current mode untouched.
		if (searchText == null) {
			return;
		}

		// Quick search mode stays on after this, so later paging actions rerun the quick search.
		onQuickSearchUI = true;
		this.searchText = searchText;
		pagingPane.setCurrentPage(0);

		AbstractDetailThread searchThread = new AbstractDetailThread(this) {
			@Override
			public void actionPerformed(Object vo) throws Exception {
				// The count arrives as the Integer returned by queryFromServer below; it sets the
				// navigator's total before the first page is loaded.
				if (vo instanceof Integer) {
					int count = ((Integer) vo).intValue();
					pagingPane.setTotalCount(count);
					applyQuickSearch(searchText);
				}
			}

			@Override
			public Object queryFromServer() throws ServerActionException {
				setOrderBY();
				return getCountOnQuickSearch(searchText);
			}
		};
		searchThread.execute();
	}

	public boolean isOnQuickSearchUI() {
		return onQuickSearchUI;
	}

	public String getSearchText() {
		return searchText;
	}

	void applyQuickSearch(String searchText) {
		try {
			// The offset comes from the page and length, as in reloadCurrentPage; the title is
			// then updated in both the window title and the header text, and any exception is only
			// printed.
			loadQuickSearchPage(searchText, pagingPane.getCurrentPage()
					* pagingPane.getPageLength(), pagingPane.getPageLength());
			String title = getQuickSearchTitle(searchText);
			setTitle(title);
			setHeaderTitle(title);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Hook for loading a quick search page; does nothing here.
	 * 
	 * @param searchText
	 *            String
	 * @param firstIndex
	 *            int
	 * @param maxLength
	 *            int
	 * @throws Exception
	 */
	private void loadQuickSearchPage(final String searchText,
			final int firstIndex, final int maxLength) throws Exception {
	}

	/**
	 * Used by user-supplied data source, which is defined by constructor
	 * argument, return true if take user supplied array.
	 * 
	 * @return
	 */
	public boolean isUserSuppliedSource() {
		// The same test initData uses to choose the caller-supplied data over the server count.
		return (dataArray != null && !dataArray.isEmpty());
	}

	/**
	 * Get Vector of user-supplied data.
	 * 
	 * @return
	 */
	public Vector getUserSuppliedData() {

		return dataArray;
	}

	/**
	 * Get count of user-supplied vector, implementation
	 * 
	 * @return
	 */
	public int getUserSuppliedDataCount() {
		// Requires a non-null data Vector, so call this only when isUserSuppliedSource is true.
		return dataArray.size();
	}

	public Collection getDataOnQuickSearch(String searchText, int firstIndex,
			int maxLength) throws ServerActionException {
		return null;
	}

	public int getCountOnQuickSearch(String searchText)
			throws ServerActionException {
		return 0;
	}

	public String getQuickSearchTitle(String searchText) {
		return "";
	}

	/**
	 * Get the quick search text.
	 * 
	 * @return
	 */
	public String getQuickSearchText() {
		return this.searchText;
	}

	/**
	 * Get the max page size.
	 * 
	 * @return int
	 */
	protected int getMaxPageSize() {
		// Passed with getMinPageSize to the paging navigator in buildLayout as the bounds of the
		// page size.
		return 1000;
	}

	/**
	 * Get the min page size.
	 * 
	 * @return int
	 */
	protected int getMinPageSize() {
		return 30;
	}

	protected boolean hasInfoPane() {
		return false;
	}

	/**
	 * @return ListUIInfoPane
	 */
	public ListUIInfoPane getInfoPane() {
		return null;
	}

	/**
	 * @return the data of the info pane
	 */
	public Object getInfoPaneData() throws ServerActionException {
		return null;
	}

	public BB2UIButton addLinkButton(String btnName, ActionListener l) {
		// Styled as a blue, centered link and appended to the link pane beside the title.
		BB2UIButton btn = new BB2UIButton(btnName, null);
		btn.setForeground(Color.blue);
		btn.setHorizontalAlignment(SwingConstants.CENTER);
		btn.addActionListener(l);
		this.linkButtonPane.add(btn);
		return btn;
	}

	public JScrollPane getMainTableScroll() {
		return scroll;
	}

	/**
	 * @return the titlePane
	 */
	public JPanel getTitlePane() {
		return titlePane;
	}

	/**
	 * Get desired value font for list UIs; null by default.
	 * 
	 * @return
	 */
	public Font getValueFont() {
		return null;
	}

	/**
	 * Get desired column font; null by default.
	 * 
	 * @return
	 */
	public Font getColunmFont() {
		return null;
	}

	/**
	 * Get the top margin for lis UIs.
	 * 
	 * @return
	 */
	public int getTopMargin() {
		return 98;
	}

	/**
	 * Get default print format. Default returns PrintFormatItem.PDF_FORMAT.
	 * 
	 * @return
	 */
	public PrintFormatItem getDefaultPrintFormat() {
		return PrintFormatItem.PDF_FORMAT;
	}

	public Object getPrintTotalData() {
		return printTotalData;
	}

	public void setPrintTotalData(Object printTotalData) {
		this.printTotalData = printTotalData;
	}

	public JPanel getScrollPane() {
		return scrollPane;
	}

	public JScrollPane getScroll() {
		return scroll;
	}

	public boolean printTotalXLSTwoTimes() {
		return true;
	}

	/**
	 * @return the search pane
	 */
	public JPanel getSearchPane() {
		return searchPane;
	}

	public boolean isCustomPrint() {
		return false;
	}

	/**
	 * Add content for template xls. Default do nothing.
	 * 
	 * @param sheet
	 * @param printParas
	 * @param currentRow
	 * @throws Exception
	 */
	public void addXlsContent(WritableSheet sheet, PrintConfigParameters printParas,
			int currentRow) throws Exception {

	}

	/**
	 * @param infoPane
	 */
	public void setInfoPane(ListUIInfoPane infoPane) {
		this.infoPane = infoPane;
	}

	/**
	 * @return the infoPane
	 */
	public ListUIInfoPane getListUIInfoPane() {
		return infoPane;
	}

	/**
	 * @return ArrayList
	 */
	public ArrayList<TableColumn> getAllTableColumns() {
		// Reads the table's "allColumns" client property; the result is null unless that property
		// was put on the table.
		return (ArrayList<TableColumn>) table.getClientProperty("allColumns");
	}

	/**
	 * 可继承
	 */
	public JPopupMenu createTableColumnSelectionMenu(JTable table) {
		return null;
	}

	public boolean isColumnCanBeCustomized() {
		return true;
	}

	/**
	 * Get real data from server according to selected pages.
	 * 
	 * @param pages
	 * @return
	 */
	public Object[] getTemplatePrintData(PrintPage[] pages) {
		try {
			int pageLength = this.getPagingPane().getPageLength();
			Collection records = null;

			for (int t = 0; t < pages.length; t++) {
				PrintPage page = pages[t];
				// Print pages are zero-based with an inclusive end: pages 1 to 2 with a length of
				// 30 query 60 records starting at index 30.
				int start = page.getStart() * pageLength;
				int length = (page.getEnd() - page.getStart() + 1)
						* pageLength;
				Collection thisPageRecords = null;
				// The sort order is set before each query, and each range comes from the quick
				// search query when that mode is on.
				this.setOrderBY();
				if (this.isOnQuickSearchUI() == false) {
					thisPageRecords = this.queryFromServer(start, length);
				} else {
					thisPageRecords = this.getDataOnQuickSearch(
							this.getSearchText(), start, length);
				}

				// The list is created only once some query returns data, so null is returned if
				// every query returned null, while empty results still give a list.
				if (records == null && thisPageRecords != null) {
					records = new ArrayList();
				}

				if (thisPageRecords != null) {
					records.addAll(thisPageRecords);
				}
			}

			if (records == null) {
				return null;
			}

			HashMap data = new HashMap();
			// The info pane data, if any, goes into the map under "Total" for the template.
			Object total = this.getInfoPaneData();

			if (total != null) {
				data.put("Total", total);
			}

			return new Object[] { records, data };
		} catch (ServerActionException ex1) {
			// Server errors are shown to the user and null is returned.
			ClientUtil.showException(ex1);
			return null;
		}
	}
	
	public void setClientPropertyValueForPrint(Object obj, BB2Node node){
		//nothing to do.
	}
}
