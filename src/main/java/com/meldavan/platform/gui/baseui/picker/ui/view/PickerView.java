/*
 * Builds the Swing content of a picker dialog: a result table created by the Picker, an optional
 * query form above it, and a bottom bar holding an extension panel, extra commands, a filter box
 * and finish, cancel and column-design buttons. The nine-argument constructor asks the Picker for
 * its query form, a blank query entity and the entity class, and builds the column list through
 * getShowColumns, which merges the Picker's columns with a saved JSON column config. createControl
 * then passes these to Picker.createPickerTable and lays out the panel. The column-design command
 * lets the user choose visible columns and writes them to a JSON file next to the picker's class
 * in the source tree. loadColumnConfig reads that file back from the source directory or from
 * inside a JAR, and query conditions and parameter maps are merged from the Picker and the
 * optional picker text field.
 */
package com.meldavan.platform.gui.baseui.picker.ui.view;

import ca.odell.glazedlists.EventList;
import ca.odell.glazedlists.FilterList;
import ca.odell.glazedlists.GlazedLists;
import ca.odell.glazedlists.TextFilterator;

import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTextComponentMatcherEditor;
import com.meldavan.platform.gui.baseui.picker.Picker;
import com.meldavan.platform.gui.baseui.picker.ui.form.PickerQueryForm;
import com.meldavan.platform.gui.baseui.picker.ui.table.PickerTable;
import com.meldavan.platform.gui.baseui.setSelectPanel;
import com.meldavan.platform.gui.baseui.textField.EOTPickerTextField;
import com.meldavan.platform.gui.query.domain.HighQuery;
import com.meldavan.platform.util.EOTComponentUtil;
import com.meldavan.platform.util.PropertyUtil;
import com.fasterxml.jackson.core.JsonEncoding;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonGenerationException;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.swing.DefaultListModel;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import org.hibernate.LazyInitializationException;
import org.springframework.beans.NotReadablePropertyException;
import org.springframework.binding.form.FormModel;
import org.springframework.richclient.application.support.AbstractView;
import org.springframework.richclient.command.AbstractCommand;
import org.springframework.richclient.command.ActionCommand;
import org.springframework.richclient.command.CommandGroup;
import org.springframework.richclient.dialog.MessageDialog;
import org.springframework.richclient.dialog.TitledApplicationDialog;
import org.springframework.richclient.table.support.EOTGlazedTableModel;

/**
 * createControl reads picker, showColumns, query, entityClass and the finish and cancel commands,
 * so these must be set first, either by the nine-argument constructor or through the setters.
 */
public class PickerView extends AbstractView {

	// 表格
	private PickerTable resultTable;
	// 完成事件
	private ActionCommand finishCommand;
	// 取消事件
	private ActionCommand cancelCommand;

	/**
	 * Stored from the constructor; the bottom button bar builds its own column-design command
	 * through createDesignCommand.
	 */
	private ActionCommand designCommand;
	// 属性选择器
	private EOTPickerTextField pickerTextField;
	/**
	 * Property of the edited form that the picker fills; it is mapped through
	 * picker.getMappedProperty, used to locate the initial row and passed to savePickerToDB.
	 */
	private String propertyName;
	// 过滤框
	private JTextField filterField;
	// 是否含有过滤功能
	private boolean filterEnabled;
	// 关联选择框中的值
	private Object queryValue;
	// 查询form
	private PickerQueryForm queryForm;
	// 查询对象
	private Object query;
	// 要显示的列
	private String[] showColumns;
	// 提供额外条件用于查询
	private List<HighQuery> highQueries;
	// 实体类
	private Class entityClass;
	// 查询结果
	private List results;
	// 选择器,业务接口
	private Picker picker;

	/**
	 * Assigned only by the three-argument constructor.
	 */
	private String title;

	public Picker getPicker() {
		return picker;
	}

	public void setPicker(Picker picker) {
		this.picker = picker;
	}

	public String getPropertyname() {
		return propertyName;
	}

	public void setPropertyname(String propertyname) {
		this.propertyName = propertyname;
	}

	/**
	 * Leaves every field null; picker and the other state must then be supplied through the
	 * setters before building the control.
	 */
	public PickerView() {
	}

	/**
	 * 
	 * @param propertyname
	 *            字段名 关联选择框中的属性字段
	 * @param queryvalue
	 *            关联选择框里面的值
	 */

	public PickerView(Picker picker, EOTPickerTextField pickerTextField, FormModel manageForm, String propertyname, Object queryvalue, EOTForm form, ActionCommand finishCommand, ActionCommand cancleCommand, ActionCommand designCommand) {
		// picker is assigned before the calls below because createPickerQueryForm,
		// createNewEOTEntity, getShowColumns and entityClass all read it.
		this.picker = picker;
		this.pickerTextField = pickerTextField;
		this.propertyName = propertyname;
		this.filterEnabled = filterEnabled;
		this.queryValue = queryvalue;
		this.queryForm = picker.createPickerQueryForm();
		query = picker.createNewEOTEntity();
		// The merged column list is computed once here, so a column config saved later only
		// affects views constructed after it.
		showColumns = getShowColumns();
		entityClass = picker.entityClass();
		this.finishCommand = finishCommand;
		this.cancelCommand = cancleCommand;
		this.designCommand = designCommand;
	}

	// 获取表头
	public String[] getShowColumns() {
		// Defined columns keep their order and always come first, and config columns not already
		// defined are appended in config order; e.g. defined {code,name} plus config
		// [name,unit,price] gives {code,name,unit,price}. A config can add columns but never
		// removes a defined one.
		String[] showColumns = picker.showColumns();

		// Copied into a Vector only so that contains() can check whether a config key is already
		// defined.
		Vector defContestVet = new Vector();
		for (int i = 0; i < showColumns.length; i++) {
			defContestVet.add(showColumns[i]);
		}
		List dbItems = loadColumnConfig();
		// null means no config resource was found or it could not be read; the picker's own
		// columns are then used unchanged.
		if (dbItems == null) {
			return showColumns;
		}

		List diffStrList = new ArrayList();
		for (int i = 0; i < dbItems.size(); i++) {

			MyComboxItem item = (MyComboxItem) dbItems.get(i);
			String columnName = item.getKey();
			if (!defContestVet.contains(columnName)) {
				diffStrList.add(columnName);

			}
		}
		// 配置中多出的列追加在定义的列之后
		int totalSize = showColumns.length + diffStrList.size();
		// Sized exactly to the defined columns plus the extra ones, so both copy loops below fill
		// every slot.
		String[] tempcolumns = new String[totalSize];
		// 先拷贝定义的
		int j = 0;

		for (int i = 0; i < showColumns.length; i++) {

			tempcolumns[j++] = showColumns[i];

		}

		for (int i = 0; i < diffStrList.size(); i++) {
			tempcolumns[j++] = (String) diffStrList.get(i);
		}
		return tempcolumns;
	}

	public PickerTable getResultTable() {
		return resultTable;
	}

	public void setResultTable(PickerTable resultTable) {
		this.resultTable = resultTable;
	}

	/**
	 * Sets the mode before building: true adds the query form on top and binds the table to the
	 * view's own filter box, false binds the table to the picker text field instead.
	 */
	public JComponent getControl(boolean filterEnabled) {
		this.filterEnabled = filterEnabled;
		return createControl();

	}

	/**
	 * 属性是否在表格中显示
	 * 
	 * @return
	 */
	public boolean isPropertyShowInPicker() {
		// 取得映射属性名
		String mappedProperty = picker.getMappedProperty(propertyName);
		// Exact string comparison against the mapped property name; it returns false when no shown
		// column matches.
		for (int i = 0; i < showColumns.length; i++) {
			String column = showColumns[i];
			if (column.equals(mappedProperty)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Wraps the table's final event list in a GlazedLists FilterList driven by the text in
	 * filterField, so filterField must already exist from createControl before applyFilter runs.
	 */
	private class FilterInstaller {
		private final PickerView view;

		private FilterInstaller() {
			this.view = PickerView.this;
		}

		public PickerTable applyFilter() throws Exception {
			try {
				EventList baseList = resultTable.getFinalEventList();
				// GlazedLists reads the bean properties named in showColumns to build the strings
				// that the filter text is matched against.
				TextFilterator filterator = GlazedLists.textFilterator(showColumns);

				EventList filterList = new FilterList(baseList, new EOTTextComponentMatcherEditor(view.filterField, filterator));

				// Replacing the final list makes later readers of getFinalEventList see the
				// filtered view instead of the full one.
				resultTable.setFinalEventList(filterList);
				resultTable.setDoubleClickHandler(view.finishCommand);
				resultTable.setKeyDownHandler(view.finishCommand);
				// The row search for the initial value runs only when the associated field already
				// held a value.
				if (view.queryValue != null) {
					resultTable.findByProperty(propertyName, view.queryValue);
				}
				return resultTable;
			} catch (Exception e) {
				throw e;
			}

		}
	}

	/**
	 * Creates a fresh filterField on every call, so getFilterField returns the current box only
	 * after a build. Any exception is shown as an explained cause chain and null is returned, so
	 * callers must handle a null control.
	 */
	@Override
	public JComponent createControl() {
		try {

			// 表头过滤框
			filterField = getComponentFactory().createTextField();
			JPanel rs = new JPanel(new BorderLayout());

			// This view is passed to the Picker together with the merged columns, the highQueries
			// field as it stands and the blank query entity.
			resultTable = picker.createPickerTable(showColumns, highQueries, query, entityClass, this);
			if (filterEnabled) {
				// 在表头绑定搜索框
				resultTable.setFilterField(filterField);
			} else {
				// 带入选择框过滤框
				resultTable.setFilterField(pickerTextField);
			}

			if (resultTable == null) {
				return null;
			}

			JComponent control = resultTable.getControl();
			// 判断查询条件是否需要创建
			if (filterEnabled) {
				JPanel top = new JPanel(new BorderLayout());
				queryForm.setPickerTable(resultTable);
				// Kept in a field so that the deferred focus task below can reach it.
				queryControl = queryForm.getControl();
				top.add(queryControl, BorderLayout.NORTH);
				rs.add(top, BorderLayout.NORTH);
				// 根据结果大小
				Dimension preferredSize = control.getPreferredSize();
				Dimension me = EOTComponentUtil.addGapsToSize(preferredSize, 100, 200);
				rs.setPreferredSize(me);
			} else {
				Dimension preferredSize = control.getPreferredSize();
				rs.setPreferredSize(new Dimension(900, 450));
			}
			rs.add(control, BorderLayout.CENTER);

			JPanel south = new JPanel(new BorderLayout());

			JPanel filterPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 20, 12));
			// Registers this view with the picker before the bottom bar is built.
			if (getPicker() != null) {
				getPicker().setView(this);
			}
			// Builds the left side of the bottom bar in one of three ways: with the text field's
			// extra commands built for this view, with the picker's extra commands for the result
			// table, or with the user panel alone.
			if (pickerTextField != null) {
				// 属性选择框，新增自定义面板，扩展一下自定义的信息
				JPanel leftpanel = new JPanel(new BorderLayout());
				JComponent extendPanel = picker.getUserPanel();
				if (extendPanel != null) {
					leftpanel.add(extendPanel, BorderLayout.WEST);
				}
				AbstractCommand[] cmds = pickerTextField.getOtherActionCommands(PickerView.this);
				if (cmds != null && cmds.length > 0) {
					JComponent commandBar = CommandGroup.createCommandGroup(cmds).createButtonBar();
					leftpanel.add(commandBar, BorderLayout.CENTER);
				}

				south.add(leftpanel, BorderLayout.WEST);
			} else if (picker.getOtherActionCommands(resultTable) != null) {
				AbstractCommand[] cmds = picker.getOtherActionCommands(resultTable);

				JPanel leftpanel = new JPanel(new BorderLayout());
				JComponent extendPanel = picker.getUserPanel();
				if (extendPanel != null) {
					leftpanel.add(extendPanel, BorderLayout.WEST);
				}
				if (cmds != null && cmds.length > 0) {
					JComponent commandBar = CommandGroup.createCommandGroup(picker.getOtherActionCommands(resultTable)).createButtonBar();
					leftpanel.add(commandBar, BorderLayout.CENTER);
				}
				south.add(leftpanel, BorderLayout.WEST);
			} else {
				JPanel leftpanel = new JPanel(new BorderLayout());
				JComponent extendPanel = picker.getUserPanel();
				if (extendPanel != null) {
					leftpanel.add(extendPanel, BorderLayout.WEST);
				}
				south.add(leftpanel, BorderLayout.WEST);
			}

			JLabel obj = getComponentFactory().createLabel("筛选");
			filterPanel.add(obj);
			filterField.setPreferredSize(new Dimension(150, 35));
			// The same text serves as label text and as the message key for the tooltip.
			String msg = getMessage("筛选");
			filterField.setToolTipText(msg);
			// Up or Down in the filter box moves focus into the result table.
			ArrowKeyNavigator ak = new ArrowKeyNavigator();
			filterField.addKeyListener(ak);
			filterPanel.add(filterField);

			south.add(filterPanel, BorderLayout.CENTER);

			// Buttons appear in the order finish, cancel, design, and the design command is
			// rebuilt on each build.
			south.add(CommandGroup.createCommandGroup(new Object[] { finishCommand, cancelCommand, createDesignCommand() }).createButtonBar(), BorderLayout.EAST);

			rs.add(south, BorderLayout.SOUTH);

			picker.savePickerToDB(getPropertyname());

			picker.registerHotKey(rs);

			// The focus request runs after the current event-dispatch work; queryControl is set
			// only in filter mode, and when it is null the task waits 500 ms and checks once more.
			SwingUtilities.invokeLater(new Runnable() {

				@Override
				public void run() {
					if (queryControl != null) {
						queryControl.requestFocus();
					} else {
						try {
							Thread.sleep(500);
							if (queryControl != null) {
								queryControl.requestFocus();
							}
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}

				}
			});

			return rs;
		} catch (Exception e) {
			showError(e);
			e.printStackTrace();
			return null;
		}

	}

	/**
	 * 属性是否选中
	 * 
	 * @param propertyname
	 * @param object
	 * @return
	 */
	private boolean isPropertySelected(String propertyname, Object object) {
		return true;
	}

	/**
	 * Package-private; set only in filter mode by createControl and otherwise stays null.
	 */
	JComponent queryControl;

	/**
	 * Forces filter mode but leaves picker, showColumns and the commands unset, so anything that
	 * reads picker needs setPicker first.
	 */
	public PickerView(PickerTable resultTable, PickerQueryForm queryForm, String title) {
		this.resultTable = resultTable;
		this.filterEnabled = true;
		this.queryForm = queryForm;
		this.title = title;
	}

	public Object getQuery() {
		return query;
	}

	public void setQuery(Object query) {
		this.query = query;
	}

	public Class getEntityClass() {
		return entityClass;
	}

	public void setEntityClass(Class entityClass) {
		this.entityClass = entityClass;
	}

	public List getResults() {
		return results;
	}

	public void setResults(List results) {
		this.results = results;
	}

	private void showError(Exception e) {
		// A dialog appears only when at least one exception in the chain produced explanation
		// text; otherwise nothing is shown.
		StringBuffer explainCauseChain = explainCauseChain(e);
		if (explainCauseChain != null && explainCauseChain.length() > 0) {
			showMessage("提示", explainCauseChain.toString());
		}
	}

	/**
	 * 遍历异常信息 根据业务操作支持解释
	 */
	private StringBuffer explainCauseChain(Throwable e) {
		// Walks getCause recursively and appends explanations from outer to inner; e.g. a wrapper
		// whose cause is a LazyInitializationException mentioning "no Session" yields only the
		// lazy-loading hint, because the wrapper adds empty text.
		if (e == null) {
			return new StringBuffer("");
		}
		StringBuffer m = new StringBuffer(explainCause(e));
		Throwable cause = e.getCause();
		m.append(explainCauseChain(cause));
		return m;
	}

	public void showMessage(String title, String message) {
		// An empty or null title falls back to the "Warm_prompt" message.
		if (title == null || "".equals(title)) {
			title = getMessage("Warm_prompt");
		}
		MessageDialog messageDialog = new MessageDialog(title, message);
		messageDialog.showDialog();
	}

	/**
	 * 根据异常信息，解释异常
	 */
	public StringBuffer explainCause(Throwable e) {
		// Only the two exception types below are explained, and every other type yields an empty
		// buffer; e must be non-null because toString is called on it.
		StringBuffer s = new StringBuffer();
		if (e.toString() == null) {
			return s;
		}
		if (e instanceof LazyInitializationException) {

			// Matched by message text, so a lazy-loading exception whose message lacks "no
			// Session" gives no hint.
			if (e.toString().contains("no Session")) {
				s.append("hibernate 延迟加载属性，请修改此属性增加注解【@Fetch(FetchMode.JOIN)】");
			}

		}
		if (e instanceof NotReadablePropertyException) {

			// The hint names both the bean class and the property that lacks accessors.
			String propertyName = ((NotReadablePropertyException) e).getPropertyName();
			String name = ((NotReadablePropertyException) e).getBeanClass().getName();
			s.append("类：" + name + "属性" + propertyName + "没有设置get/set方法");
		}

		return s;

	}

	/**
	 * 监听上下键，将焦点移到结果表格并选中第一行
	 */
	class ArrowKeyNavigator implements KeyListener {

		/**
		 * Invoked when a key has been typed. See the class description for {@link KeyEvent} for a definition of a key typed
		 * event.
		 */
		public void keyTyped(KeyEvent e) {
		}

		/**
		 * Invoked when a key has been released. See the class description for {@link KeyEvent} for a definition of a key
		 * released event.
		 */
		public void keyReleased(KeyEvent e) {
		}

		/**
		 * Invoked when a key has been pressed. See the class description for {@link KeyEvent} for a definition of a key pressed
		 * event.
		 */
		public void keyPressed(KeyEvent e) {
			// Both arrows act the same way and always select the first row rather than moving
			// relative to the current one.
			int keyCode = e.getKeyCode();
			if (keyCode == KeyEvent.VK_UP || keyCode == KeyEvent.VK_DOWN) {
				resultTable.getTable().requestFocus();
				// The size check avoids setting a selection on an empty table.
				if (resultTable.getFinalEventList().size() > 0) {
					resultTable.getTable().getSelectionModel().setSelectionInterval(0, 0);
				}
			}
		}
	}

	/**
	 * The text field's entries are written into the picker's own map with putAll, so they win on
	 * duplicate keys. If either map is null the other is returned as is, and null is returned when
	 * both are null.
	 */
	public Map getPickParamMap() {

		Map pickParamMap = picker.getPickParamMap();
		if (pickerTextField != null) {
			Map fieldParamMap = pickerTextField.getPickParamMap();
			if (fieldParamMap == null) {
				return pickParamMap;
			}
			if (pickParamMap == null) {
				return fieldParamMap;
			}
			pickParamMap.putAll(fieldParamMap);
			return pickParamMap;
		}

		return pickParamMap;
	}

	/**
	 * Never returns null: the picker's conditions come first, then the text field's, in a new
	 * list.
	 */
	public List getPickerOtherWheres() {
		List pickerOtherWheres = new ArrayList();
		// 代码选择器
		List pickerWheres = picker.getOtherWheres();
		if (pickerWheres != null) {
			pickerOtherWheres.addAll(pickerWheres);
		}
		// 属性选择器
		if (pickerTextField != null) {
			List fieldWheres = pickerTextField.getPickerOtherWheres();
			if (fieldWheres != null) {
				if (pickerOtherWheres != null) {
					pickerOtherWheres.addAll(fieldWheres);
				} else {
					pickerOtherWheres = fieldWheres;
				}
			}
		}
		return pickerOtherWheres;
	}

	// 自定义mybatis 查询
	public Map getMybatisPickerOtherWheres() {
		// Text field entries override picker entries that share a key; when the picker contributed
		// nothing, the text field's own map object is returned instead of the new one.
		Map rtMap = new HashMap();
		// 代码选择器
		Map pickerWheres = picker.getMybatisOtherWheres();
		if (pickerWheres != null && pickerWheres.size() > 0) {
			rtMap.putAll(pickerWheres);
		}
		// 属性选择器
		if (pickerTextField != null) {
			Map fieldWheres = pickerTextField.getMybatisPickerOtherWheres();

			if (fieldWheres != null && fieldWheres.size() > 0) {
				if (rtMap != null && rtMap.size() > 0) {
					rtMap.putAll(fieldWheres);
				} else {
					rtMap = fieldWheres;
				}
			}
		}
		return rtMap;
	}

	public PickerQueryForm getQueryForm() {
		return queryForm;
	}

	public void setQueryForm(PickerQueryForm queryForm) {
		this.queryForm = queryForm;
	}

	/**
	 * queryForm must be set, because doQuery is called on it directly.
	 */
	public void autoSelect() {
		// 配置了自动查询且不是离线模式时，自动执行一次查询
		if (picker.autoSelect() && !picker.isOfflineflag()) {
			queryForm.doQuery();
		}
	}

	/**
	 * Does nothing until a table has been built.
	 */
	public void clear() {
		if (resultTable != null) {
			resultTable.getFinalEventList().clear();
		}
	}

	public String getQueryRequestName() {
		return picker.queryRequestName();
	}

	/**
	 * The dialog's selected list holds the table's current columns in model order, and the
	 * unselected list holds the entity's remaining properties from PropertyUtil.
	 */
	private ActionCommand createDesignCommand() {
		ActionCommand designCommand = new ActionCommand("designTableCommand") {
			@Override
			public void doExecuteCommand() {
				PickerTable resultTable = getResultTable();
				List propertyList = PropertyUtil.getPropertyList(entityClass, "");

				JTable table = resultTable.getTable();
				EOTGlazedTableModel model = (EOTGlazedTableModel) table.getModel();
				String[] columnPropertyNames = model.getColumnPropertyNames();
				String[] columnLabels = model.getColumnLabels();

				Vector v = new Vector();
				List selectList = new ArrayList();
				// Each item pairs a column's property name with its title as the table model
				// reports it.
				for (int i = 0; i < columnLabels.length; i++) {
					MyComboxItem m = new MyComboxItem(columnPropertyNames[i], model.getColTitle(columnPropertyNames[i]));
					selectList.add(m);
					v.add(columnPropertyNames[i]);

				}
				// 未显示的属性作为待选列
				List unSelectList = new ArrayList();
				// Properties are scanned from last to first, so the unselected list holds them in
				// reverse order.
				for (int i = propertyList.size() - 1; i >= 0; i--) {
					Object object = (String) propertyList.get(i);
					if (!v.contains(object)) {
						MyComboxItem m = new MyComboxItem((String) object, model.getColTitle((String) object));
						unSelectList.add(m);
					}
				}

				final setSelectPanel selectPanel = new setSelectPanel(new Dimension(300, 500));
				selectPanel.setUnSelectDataList(unSelectList);
				selectPanel.setSelectDataList(selectList);
				JPanel contral = selectPanel.getContral();
				TitledApplicationDialog designDialog = new TitledApplicationDialog() {

					@Override
					protected boolean onFinish() {
						DefaultListModel selectModel = selectPanel.getSelectModel();
						EOTGlazedTableModel tableModel = (EOTGlazedTableModel) table.getModel();
						TableColumnModel columnModel = table.getColumnModel();
						Map colLabelNameMap = tableModel.getColLabelNameMap();

						// Columns are removed from back to front so that the remaining indices
						// stay valid during removal.
						List removedColumns = new ArrayList();
						for (int i = columnModel.getColumnCount() - 1; i >= 0; i--) {
							TableColumn column = columnModel.getColumn(i);
							columnModel.removeColumn(column);
							removedColumns.add(column);
						}
						// 保存所选列的配置
						List result = new ArrayList();
						// The saved order is the order of the selected list, which becomes the
						// config order read by getShowColumns in a later view.
						for (int i = 0; i < selectModel.getSize(); i++) {
							Object object = (MyComboxItem) selectModel.get(i);
							result.add(object);
							String key = ((MyComboxItem) object).getKey();
							for (int k = 0; k < removedColumns.size(); k++) {
								TableColumn removed = (TableColumn) removedColumns.get(k);
								if (key.equals(columnPropertyNames[removed.getModelIndex()])) {
									columnModel.addColumn(removed);
								}
							}

						}

						saveColumnConfig(result);
						table.updateUI();
						// Returns true even when saving failed, because saveColumnConfig only
						// prints its errors.
						return true;// 点击确认按钮关闭对话框
					}

					@Override
					protected JComponent createTitledDialogContentPane() {
						contral.setPreferredSize(new Dimension(850, 500));
						return contral;
					}

					@Override
					protected String getTitle() {
						return "表头设置";
					}

				};
				designDialog.showDialog();
			}
		};
		return designCommand;
	}

	/**
	 * The file is named after the picker's simple class name plus "_" and the query request name,
	 * which is empty when null. It goes in the class file's directory with "target/classes"
	 * replaced by "src/main/java"; e.g. /w/app/target/classes/com/x/FooPicker.class with request
	 * q1 gives /w/app/src/main/java/com/x/FooPicker_q1.json.
	 */
	private void saveColumnConfig(List result) {
		ObjectMapper objMapper = null;

		{
			String name = picker.getClass().getName();
			String xmlname = "";
			if (picker.queryRequestName() != null) {
				xmlname = picker.queryRequestName();
			}

			String pickerName = name.substring(name.lastIndexOf(".") + 1);

			// 写到源码目录下选择器类所在的位置
			URL resource = picker.getClass().getResource(pickerName + ".class");
			String path = resource.getPath();
			String path2 = path.replace("target/classes", "src/main/java");
			File file = new File(path2);
			String srcPath = pickerName.replace(".", File.separator);
			File file2 = new File(file.getParent(), pickerName + "_" + xmlname + ".json");

			objMapper = new ObjectMapper();

			JsonFactory jsonFactory = new JsonFactory();
			// The config is written as UTF-8; JSON or IO errors are printed and never reach
			// the caller.
			try (JsonGenerator createGenerator = jsonFactory.createGenerator(file2, JsonEncoding.UTF8)) {
				objMapper.writeValue(createGenerator, result);
			} catch (JsonGenerationException e) {
				e.printStackTrace();
			} catch (JsonMappingException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * 读取选择器对应的表头列配置JSON文件
	 * 
	 * @return
	 */
	@SuppressWarnings("unchecked")
	private List loadColumnConfig() {
		{
			List readValue = null;
			String pickerName = picker.getClass().getName();
			String xmlname = "";
			if (picker.queryRequestName() != null) {
				xmlname = picker.queryRequestName();
			}

			String pickername = pickerName.substring(pickerName.lastIndexOf(".")+1);
			// The resource name matches the one saveColumnConfig writes, so a saved file is found
			// again only under the same query request name.
			URL resource = picker.getClass().getResource(pickername + "_" + xmlname + ".json");
			if (resource == null) {
				return null;
			}
			String path = resource.getPath();
			logger.info("文件路径:{}" + path);
			// 可执行JAR读取
			String name = "";
			// A "!" marks a JAR URL; e.g. "file:/C:/app.jar!/com/x/A_q.json" gives jar path
			// "C:/app.jar" after the "file:" prefix and the slash before a drive letter are cut,
			// and entry name "com/x/A_q.json" after "!/".
			int indexOf = path.indexOf("!");
			if (indexOf > 0) {
				// 从jar包中读取
				String jarfile = path.substring("file:".length(), indexOf);
				if (jarfile.matches("/[A-Za-z]:.*")) {
					jarfile = jarfile.substring(1);
				}
				name = path.substring(indexOf + 2);
				logger.info("读取配置文件{}", name);
				// Encoded spaces in the JAR path are turned back into real spaces before the file
				// is opened.
				jarfile = jarfile.replaceAll("%20", " ");

				try (ZipFile zipFile = new ZipFile(new File(jarfile))) {

					ZipEntry entry = zipFile.getEntry(name);
					// 判断文件是否为空
					if (entry != null) {
						InputStream resourceAsStream = zipFile.getInputStream(entry);
						ObjectMapper objMapper = new ObjectMapper();
						try {
							readValue = objMapper.readValue(resourceAsStream, new TypeReference<List<MyComboxItem>>() {
							});

						} catch (JsonParseException e) {
							logger.error("转换JSON出错", e);
							e.printStackTrace();
						} catch (JsonMappingException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						}
						logger.info("读取到json{}");

					} else {
						// A missing entry is thrown and caught just below, so the caller only sees
						// null.
						throw new Exception("在" + jarfile + "中无法读" + name);
					}

				} catch (Exception e1) {
					e1.printStackTrace();
				}

			} else {
				// 从源码目录中读取
				String path3 = path.replace("target/classes", "src/main/java");
				File file3 = new File(path3);
				String srcPath = pickername.replace(".", File.separator);
				File file2 = new File(file3.getParent(), pickername + "_" + xmlname + ".json");
				if (!file2.exists()) {
					return null;
				}
				ObjectMapper objMapper = new ObjectMapper();
				try {
					readValue = objMapper.readValue(file2, new TypeReference<List<MyComboxItem>>() {
					});
				} catch (JsonParseException e) {
					e.printStackTrace();
				} catch (JsonMappingException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}

			}
			logger.info("得到配置结果条数{}", readValue);
			return readValue;
		}

	}

	public ActionCommand getFinishCommand() {
		return finishCommand;
	}

	public void setFinishCommand(ActionCommand finishCommand) {
		this.finishCommand = finishCommand;
	}

	/**
	 * Delegates to the picker, which must be set.
	 */
	public String getNamespace() {
		return picker.getNamespace();
	}

	public JTextField getFilterField() {
		return filterField;
	}

	public void setFilterField(JTextField filterField) {
		this.filterField = filterField;
	}

}
