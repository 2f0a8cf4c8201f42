/*
 * Base for modal pick-from-list dialogs. Subclasses supply the columns, the title, the entity and
 * the query-form builder. showView builds an undecorated modal dialog that holds a query form and
 * a PickerView result table, and blocks until a command hides the dialog; it then returns the
 * view's results. The finish command copies the selected rows into selectResult before hiding the
 * dialog, while cancel only hides it. Query conditions are merged from otherWheres,
 * appendExtraWheres() and tmpOtherWheres, with the shared times counter limiting the temporary
 * ones. The class also sends commands to the server without a dialog through Courier and
 * EOTReqHelper.
 */
package com.meldavan.platform.gui.baseui.picker;

import ca.odell.glazedlists.EventList;

import com.meldavan.platform.base.AbstractComboboxItem;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.base.EOTPickerMapping;
import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.base.communication.EOTReqHelper;
import com.meldavan.platform.common.uisetting.domain.EOTPickerDef;
import com.meldavan.platform.gui.baseui.EOTTableFormBuilder;
import com.meldavan.platform.gui.baseui.PickerCallBack;
import com.meldavan.platform.gui.baseui.picker.domain.SelectCheckResult;
import com.meldavan.platform.gui.baseui.picker.ui.form.PickerQueryForm;
import com.meldavan.platform.gui.baseui.picker.ui.table.PickerTable;
import com.meldavan.platform.gui.baseui.picker.ui.view.PickerView;
import com.meldavan.platform.gui.baseui.picker.util.ResizableNoTitleDialog;
import com.meldavan.platform.gui.baseui.setSelectPanel;
import com.meldavan.platform.gui.query.domain.HighQuery;
import com.meldavan.platform.util.EOTComponentUtil;
import com.meldavan.platform.util.PropertyUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.DefaultListModel;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import org.springframework.richclient.application.Application;
import org.springframework.richclient.command.ActionCommand;
import org.springframework.richclient.dialog.MessageDialog;
import org.springframework.richclient.dialog.TitledApplicationDialog;
import org.springframework.richclient.form.binding.BindingFactory;
import org.springframework.richclient.table.support.EOTGlazedTableModel;

public abstract class Picker implements Serializable {

	/**
	 * Package-private; when non-null, the finish command calls callbackCheckResult before it
	 * checks the selection and callbackOk after it hides the dialog.
	 */
	PickerCallBack pickerCallBack;

	/**
	 * Permanent conditions; setOtherWheres and the final appendExtraWheres(List) both replace this
	 * list by reference.
	 */
	private List<HighQuery> otherWheres = new ArrayList<HighQuery>();

	/**
	 * Added to the merged conditions only while times is 1 or 2.
	 */
	private List<HighQuery> tmpOtherWheres = new ArrayList<HighQuery>();

	/**
	 * Shared by getOtherWheres and getWheres, so calls to either method count. Nothing in this
	 * class resets it, so after two merges the temporary conditions stop appearing for this
	 * picker.
	 */
	private int times = 1;// 临时查询条件只在前两次取条件时附加

	/**
	 * When true, createWindow queues queryForm.doQuery so the first query runs without user
	 * action.
	 */
	private boolean autoSelect = false;

	private boolean autoReturn = false;

	/**
	 * Written only by the finish command and setSelectResult; it becomes null when finish runs
	 * with no selected row.
	 */
	private Object[] selectResult;

	private Map pickParamMap = new HashMap();

	/**
	 * Consulted by getMappedProperty before getPropertyMappedMap.
	 */
	private EOTPickerMapping pickerMapping;

	/**
	 * Replaced by a new PickerView on every createWindow call.
	 */
	PickerView view = null;

	private ActionCommand[] otherActionCommands;

	/**
	 * When the view yields no control, createWindow never shows the dialog and returns at once.
	 */
	private JComponent queryFormComp;

	/**
	 * 标记是否本地缓存模式，用来将数据展示
	 */
	private boolean offlineflag = false;

	/**
	 * 离线列表
	 */
	private List offLineList = new ArrayList();

	/**
	 * 返回表格模型中需要展示的列的columnName 如： String[] showcolumns = { "name", "code",
	 * "soluNo.aptitudecode", "soluNo.conno.contractusername" };
	 *
	 * @return
	 */
	public abstract String[] showColumns();

	/**
	 * 查询对象的标题，也是dialog的标题
	 *
	 * @return
	 */
	public abstract String title();

	/**
	 * 使用到的实体类
	 *
	 * @return
	 */
	public abstract Class entityClass();

	/**
	 * mybatis查询时相应的Command名称
	 *
	 * @return
	 */
	public String getPickerQueryCommand() {
		return null;
	}

	/**
	 * mybatis查询时需要的硬参数
	 *
	 * @return
	 */
	public Map getPickerQueryParams() {
		return null;
	}

	/**
	 * A JFrame created per picker that serves only as the owner of each dialog.
	 */
	Frame frame = new JFrame();

	JDialog dialog;

	private PickerQueryForm queryForm;

	public EOTPickerMapping getPickerMapping() {
		return pickerMapping;
	}

	public void setPickerMapping(EOTPickerMapping pickerMapping) {
		this.pickerMapping = pickerMapping;
	}

	/**
	 * @return the dialog
	 */
	public JDialog getDialog() {
		return dialog;
	}

	/**
	 * @param dialog
	 *            the dialog to set
	 */
	public void setDialog(JDialog dialog) {
		this.dialog = dialog;
	}

	public List<HighQuery> getOtherWheres() {
		// Order of the merged list: otherWheres, then the subclass's extra conditions, then the
		// temporary ones.
		List list = new ArrayList();
		List<HighQuery> appendExtraWheres = this.appendExtraWheres();

		if (this.otherWheres != null) {
			list.addAll(this.otherWheres);
		}
		if (appendExtraWheres != null) {
			list.addAll(appendExtraWheres);
		}

		// Example: with times at 1, the first call adds tmpOtherWheres and sets times to 2, the
		// second adds them and sets 3, and the third leaves them out. A null tmp list does not
		// advance the counter.
		if (this.times == 1 || this.times == 2) {

			if (this.tmpOtherWheres != null) {

				list.addAll(this.tmpOtherWheres);
				this.times++;
			}
		}

		return list;
	}

	public PickerView getView() {
		return view;
	}

	public void setView(PickerView view) {
		this.view = view;
	}

	public List<HighQuery> getTmpOtherWheres() {
		return tmpOtherWheres;
	}

	public void setTmpOtherWheres(List<HighQuery> tmpOtherWheres) {
		this.tmpOtherWheres = tmpOtherWheres;
	}

	public Map getMybatisOtherWheres() {
		// Returns a new empty map on every call, so callers may add to it freely.
		return new HashMap();
	}

	public void setOtherWheres(List<HighQuery> otherWheres) {
		this.otherWheres = otherWheres;
	}

	public boolean isAutoSelect() {
		return autoSelect;
	}

	public void setAutoSelect(boolean autoSelect) {
		this.autoSelect = autoSelect;
	}

	public boolean isAutoReturn() {
		return autoReturn;
	}

	public void setAutoReturn(boolean autoReturn) {
		this.autoReturn = autoReturn;
	}

	public PickerQueryForm getQueryForm() {
		return queryForm;
	}

	public void setQueryForm(PickerQueryForm queryForm) {
		this.queryForm = queryForm;
	}

	@Deprecated
	public boolean autoSelect() {
		return autoSelect;
	}

	@Deprecated
	public boolean autoReturn() {
		return autoReturn;
	}


	public String entityName() {
		// Builds a throwaway entity just to read its runtime class name, which can differ from
		// entityClass().
		return createNewEOTEntity().getClass().getName();
	}

	private List<HighQuery> getWheres() {
		List<HighQuery> querylist = new ArrayList<HighQuery>();
		// Adds the extra conditions before otherWheres, the reverse of getOtherWheres.
		// appendExtraWheres() must not return null here, because addAll(null) throws.
		querylist.addAll(this.appendExtraWheres());
		if (this.otherWheres != null) {
			querylist.addAll(this.otherWheres);
		}

		if (this.times == 1 || this.times == 2) {

			if (this.tmpOtherWheres != null) {

				querylist.addAll(this.tmpOtherWheres);
				this.times++;
			}
		}
		return querylist;

	}

	/**
	 * 可以匿名重写此方法，追加额外的查询条件
	 */
	public List<HighQuery> appendExtraWheres() {
		List<HighQuery> querylist = new ArrayList<HighQuery>();
		return querylist;
	}

	public abstract EOTTableFormBuilder createBuilder(EOTTableFormBuilder ptf);


	public abstract EOTEntity createNewEOTEntity();

	public final void appendExtraWheres(List<HighQuery> querylist) {
		// Replaces otherWheres rather than adding to it, and keeps the caller's list by reference.
		this.otherWheres = querylist;

	}

	/**
	 * 取得国际化message
	 *
	 * @param message
	 * @return
	 */
	public String getMessage(String message) {

		// The key doubles as the default message, so a missing key comes back unchanged.
		return Application.instance().getApplicationContext()
				.getMessage(message, null, message, (Locale) Locale.getDefault());
	}

	// 渲染弹窗
	// 返回选择结果
	public List showView() {
		// Blocks on the modal dialog and returns only after it is hidden.
		return createWindow();
	}

	public PickerQueryForm createPickerQueryForm(EOTEntity query, String entityName) {

		return new PickerQueryForm(query, entityName);

	}

	private List createWindow() {

		// A new dialog is made on each call, and the dialog field then points at it.
		dialog = new ResizableNoTitleDialog(frame, false, false);

		dialog.setTitle(this.title());
		// Modality makes setVisible(true) below block until a command hides the dialog, which lets
		// createWindow read the results afterwards.
		dialog.setModal(true);
		dialog.setUndecorated(true);
		dialog.setFocusable(true);
		EOTEntity query = createNewEOTEntity();

		// 查询条件表单
		queryForm = createPickerQueryForm(query, this.entityName());
		BindingFactory bindingFactory = queryForm.getBindingFactory();
		EOTTableFormBuilder ptf = new EOTTableFormBuilder(bindingFactory, queryForm, 4);

		// The builder that the subclass returns, not necessarily the one passed in, is installed
		// on the form.
		ptf = createBuilder(ptf);

		queryForm.setBuilder(ptf);
		// 查询框面板
		view = new PickerView(this, null, null, null, null, null, this.getFinishCommand(), this.getCancleCommand(),
				this.getDesignCommand());

		queryFormComp = view.getControl(true);

		if (queryFormComp != null) {
			Dimension preferredSize = queryFormComp.getPreferredSize();
			// Keeps the view's preferred width but fixes the height at 700 before EOTComponentUtil
			// adjusts the size to the screen.
			Dimension size = new Dimension(preferredSize.width, 700);
			dialog.setPreferredSize(EOTComponentUtil.getSizeByScreenSize(size, 100, 100));
		}

		dialog.addWindowListener(new WindowAdapter() {
			@Override
			public void windowOpened(WindowEvent evt) {
				// Runs only when the form exposes a focus field; if the table already holds rows,
				// focus then moves on to the table.
				if (queryForm != null && queryForm.getFocusfield() != null) {
					queryForm.getFocusfield().requestFocus();
					// 已有数据时焦点落到表格上
					if (queryForm.getPickerTable().getFinalEventList().size() > 0) {

						queryForm.getPickerTable().getTable().requestFocus();
					}
				}
			}
		});
		// Registered with WHEN_IN_FOCUSED_WINDOW, so F12 works wherever focus sits inside the
		// dialog. This needs the dialog created above.
		addKeyAction("focuseChange", KeyEvent.VK_F12, focuseChangeAction);
		// 将查询框和表格panel集合为一个panel
		if (queryFormComp != null) {
			// Subclass hook that runs before any auto query and before the dialog becomes visible.
			onAboutToShow();
			if (this.isAutoSelect() == true) {

				// Queued rather than called directly; the modal setVisible below blocks this
				// thread, and the queued query runs on the event thread while the dialog is
				// showing.
				SwingUtilities.invokeLater(new Runnable() {
					@Override
					public void run() {
						queryForm.doQuery();
					}
				});
			}

			dialog.add(queryFormComp);

			dialog.pack();
			// Centres the dialog. For example, a 1920-wide screen and an 800-wide dialog give x =
			// 560.
			int x = (Toolkit.getDefaultToolkit().getScreenSize().width - dialog.getSize().width) / 2;
			int y = (Toolkit.getDefaultToolkit().getScreenSize().height - dialog.getSize().height) / 2;
			dialog.setLocation(x, y);
			dialog.setResizable(true);
			// Blocks here until finish or cancel hides the dialog.
			dialog.setVisible(true);
			dialog.setLayout(new BorderLayout());
		}

		// Read only after the dialog closes. If no control was built, this runs immediately with
		// nothing shown.
		frame.dispose();
		return view.getResults();

	}

	/**
	 * 可由子类根据需求来重写，显示Form弹窗
	 */
	protected void onAboutToShow() {
	}

	/**
	 * 由子类根据需求来重写,当弹窗关闭时触发
	 */
	protected void onWindowClosing() {
	}

	/**
	 * 由子类根据需求来重写
	 */
	protected void onCancel() {

	}

	/**
	 * F12 handler. The final if/else chain cycles focus from the table to the filter field, from
	 * the filter field to the query form's focus field, and from anywhere else to the table. The
	 * query form's own control, when focused, also passes focus to the filter field.
	 */
	private Action focuseChangeAction = new AbstractAction() {

		public void actionPerformed(ActionEvent e) {
			if (getView().getResultTable().getTable().hasFocus()) {
				getView().getFilterField().requestFocus();
			} else if(view.getQueryForm().getControl().hasFocus()){
				view.getFilterField().requestFocus();
			} else if (getView().getFilterField().hasFocus() && queryForm.getFocusfield() != null) {
				queryForm.getFocusfield().requestFocus();
			} else {
				getView().getResultTable().getTable().requestFocus();
			}
		}
	};

	private void addKeyAction(String name, int key, Action action) {
		JComponent jcp = (JComponent) dialog.getContentPane();
		InputMap im = jcp.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
		// No modifiers, and it fires on key press rather than release.
		KeyStroke keyctrly = KeyStroke.getKeyStroke(key, 0, false);
		im.put(keyctrly, name);
		jcp.getActionMap().put(name, action);
	}


	private ActionCommand getFinishCommand() {

		ActionCommand finishCommand = new ActionCommand("finishCommand") {
			public void doExecuteCommand() {
				PickerTable resultTable = view.getResultTable();

				if (pickerCallBack != null) {
					// Called even when nothing is selected, because it comes before the empty
					// check.
					pickerCallBack.callbackCheckResult(resultTable.getSelectedRow(), resultTable);
				}

				// With no selection the dialog stays open and selectResult is cleared.
				if (resultTable.getSelectedModels().length <= 0) {
					selectResult = null;

					return;
				}
				resultTable.getSelectedModels();
				selectResult = resultTable.getSelectedModels();

				// Hiding the dialog releases the blocked setVisible call in createWindow.
				dialog.setVisible(false);

				if (pickerCallBack != null) {
					pickerCallBack.callbackOk(resultTable.getSelectedRow(), resultTable);
				}

			}
		};

		return finishCommand;

	}

	// 定义关闭按钮事件
	private ActionCommand getCancleCommand() {

		ActionCommand cancelCommand = new ActionCommand("cancelCommand") {

			@Override
			protected void doExecuteCommand() {

				// Only hides the dialog; selectResult keeps whatever value it last had.
				dialog.setVisible(false);

			}
		};

		return cancelCommand;

	}

	/**
	 * Opens a header-settings dialog in which the table's current columns are listed as selected
	 * and the entity's other properties as unselected.
	 */
	private ActionCommand getDesignCommand() {

		ActionCommand designCommand = new ActionCommand("designTableCommand") {

			public void doExecuteCommand() {

				PickerTable resultTable = view.getResultTable();
				EOTEntity entity = createNewEOTEntity();
				List propertyList = PropertyUtil.getPropertyList(entity.getClass(), "");

				JTable table = resultTable.getTable();

				EOTGlazedTableModel model = (EOTGlazedTableModel) table.getModel();
				String[] columnPropertyNames = model.getColumnPropertyNames();
				String[] columnLabels = model.getColumnLabels();
				Vector<String> addedLabels = new Vector<String>();
				List selectList = new ArrayList<>();
				for (int i = 0; i < columnLabels.length; i++) {
					AbstractComboboxItem item = new AbstractComboboxItem(columnPropertyNames[i],
							model.getColTitle(columnPropertyNames[i])) {

						@Override
						public String toString() {
							// Displays getValue() followed by getKey() in parentheses.
							return getValue() + "(" + getKey() + ")";
						}

					};
					selectList.add(item);
					addedLabels.add(columnPropertyNames[i]);
				}

				List unSelectList = new ArrayList<>();
				// Walks the property list backwards, so the unselected items appear in reverse
				// order. A property is skipped when its name equals one of the current column
				// property names.
				for (int i = propertyList.size() - 1; i >= 0; i--) {
					String propertyName = (String) propertyList.get(i);
					if (addedLabels.contains(propertyName)) {
						continue;
					}
					AbstractComboboxItem item = new AbstractComboboxItem(propertyName,
							model.getColTitle(propertyName)) {

						@Override
						public String toString() {
							return getValue() + "(" + getKey() + ")";
						}

					};
					unSelectList.add(item);
				}

				final setSelectPanel selectPanel = new setSelectPanel(new Dimension(300, 500));
				selectPanel.setUnSelectDataList(unSelectList);
				selectPanel.setSelectDataList(selectList);

				final JPanel contral = selectPanel.getContral();
				TitledApplicationDialog designDialog = new TitledApplicationDialog() {

					@Override
					protected boolean onFinish() {
						DefaultListModel selectModel = selectPanel.getSelectModel();
						for (int i = 0; i < selectModel.size(); i++) {
							selectModel.get(i);
						}
						return true;
					}

					@Override
					protected JComponent createTitledDialogContentPane() {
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

	public Object[] getSelectResult() {
		return selectResult;
	}

	protected void setSelectResult(Object[] selectResult) {
		this.selectResult = selectResult;
	}

	public List getReultList() {
		// Always returns a new list and never null; it is empty when nothing was selected.
		List list = new ArrayList();
		Object[] currentResult = getSelectResult();
		if (currentResult != null) {
			for (int i = 0; i < currentResult.length; i++) {
				list.add(currentResult[i]);
			}
			return list;
		}
		return list;
	}

	/**
	 * 构造查询表单并记录为当前表单，供子类调用
	 *
	 * @return
	 */
	public PickerQueryForm createPickerQueryForm() {
		// Builds the form the same way createWindow does, but without a dialog, and records it as
		// the current queryForm.
		PickerQueryForm queryForm = createPickerQueryForm(createNewEOTEntity(), entityName());

		BindingFactory bindingFactory = queryForm.getBindingFactory();
		EOTTableFormBuilder ptf = new EOTTableFormBuilder(bindingFactory, queryForm, 4);

		ptf = createBuilder(ptf);

		queryForm.setBuilder(ptf);

		this.queryForm = queryForm;
		return queryForm;
	}

	public PickerTable createPickerTable(String[] columnPropertyNames, List<HighQuery> wheres, Object query,
			Class entityClass, PickerView pickerView) {
		return new PickerTable(columnPropertyNames, wheres, query, entityClass, pickerView);
	}

	public String queryRequestName() {
		return null;
	}

	/**
	 * 属性映射的map，如果存在映射的情况需要重写此方法，键为属性名，值为映射后的属性名
	 * 
	 * @return
	 */
	public Map getPropertyMappedMap() {
		return new HashMap();
	}

	/**
	 * 获取字段映射的属性信息，没有映射时返回属性名本身
	 */
	public String getMappedProperty(String property) {
		EOTPickerMapping pickerMapping = getPickerMapping();
		if (property != null) {
			// Keeps only the last dot-separated segment; for example,
			// "soluNo.conno.contractusername" becomes "contractusername". A null property skips
			// this step and is looked up as null.
			String[] split = property.split("\\.");
			property = split[split.length - 1];
		}
		if (pickerMapping != null) {
			Object object = pickerMapping.getMappings().get(property);

			// A mapping whose value is the text "null" counts as absent, so lookup falls through
			// to getPropertyMappedMap.
			if (object != null && !object.equals("null")) {
				return object.toString();
			}
		}
		String value = (String) getPropertyMappedMap().get(property);
		if (value == null) {
			// With no mapping anywhere, the trimmed segment itself is returned.
			return property;
		}
		return value;
	}

	public Map getPickParamMap() {
		return pickParamMap;
	}

	public void setPickParamMap(Map pickParamMap) {
		this.pickParamMap = pickParamMap;
	}

	public Long getVersion() {
		return null;
	}

	/**
	 * 返回该列表是否具有选择功能
	 * 
	 * @return
	 */
	public boolean isSelectAble() {
		return false;
	}

	/**
	 * 根据列表中选中的数据来判断是否还需要执行选择操作 selectData为当前选择的数据 finalList为表格数据 selectList为已经选择的数据
	 * 
	 * @param selectData
	 * @return
	 */
	public SelectCheckResult checkCanSelect(EOTEntity selectData, EventList finalList, EventList selectList) {
		System.out.println("进入eot父类方法");
		// By default every selection is allowed and the data is passed back unchanged. A line is
		// also written to standard output on each call.
		SelectCheckResult selectCheckResult = new SelectCheckResult(true, selectData);
		return selectCheckResult;
	}

	/**
	 * 允许执行进一步的数据修改
	 * 
	 * @param selectData
	 * @return
	 */
	public EOTEntity changeSelectData(EOTEntity selectData, EventList finalEventList, EventList selectedList) {
		return selectData;
	}


	/**
	 * 删除选中行的数据后处理
	 * 
	 * @param entity
	 *            当前行数据
	 * @param finalEventList
	 *            表格数据 selectDataList为已经选择的数据
	 * @param selectDataList
	 * @return
	 */
	public SelectCheckResult deleteSelectData(EOTEntity entity, EventList finalEventList, List selectDataList) {
		// By default every deletion is allowed.
		SelectCheckResult selectCheckResult = new SelectCheckResult(true, entity);
		return selectCheckResult;
	}
	public String getNamespace() {
		return "com.meldavan.scm.mybatis.PubMapper";
	}

	/**
	 * 预留方法，子类可以重写
	 * 
	 * @return
	 */
	public ActionCommand[] getOtherActionCommands(PickerTable resultTable) {
		return otherActionCommands;
	}
	/**
	 * 预留方法，子类可以重写
	 * 
	 * @return
	 */
	public ActionCommand[] getOtherActionCommands() {
		return otherActionCommands;
	}

	public void setOtherActionCommands(ActionCommand[] otherActionCommands) {
		this.otherActionCommands = otherActionCommands;
	}


	public Color getBackground(int row) {
		return null;
	}

	public Color getForeground(int row) {
		return null;
	}

	public boolean isUseSum() {
		return false;
	}

	public Vector<String> getSumColumns() {
		return null;
	}

	public Color getSelectBackground(int row) {
		return null;
	}
	public Color getSelectForeground(int row) {
		return null;
	}
	public Map getOverrideColnames() {
		return null;
	}
	public void showMessage(String title,String message){
		if(title==null||"".equals(title)){
			// An empty or null title is replaced by the localized "Warm_prompt" message, or by
			// that key itself when no message is defined.
			title=this.getMessage("Warm_prompt");
		}
		MessageDialog messageDialog=new MessageDialog(title, message);
		messageDialog.showDialog();
	}
	public boolean isDevelop(){
		// Always true here, so savePickerToDB sends unless a subclass overrides this.
		return true;
	}
	public void savePickerToDB(String propertyName){
		if(this.isDevelop()){
			EOTPickerDef pickerDef = new EOTPickerDef();
			// Records the dialog title, the concrete picker class and the property name in one
			// definition, which is sent on a background thread so the caller returns immediately.
			pickerDef.setPickername(this.title());
			pickerDef.setPickerclass(this.getClass().getName());
			pickerDef.setPropertyname(propertyName);
			List list = new ArrayList();
			list.add(pickerDef);
			final String commandId="savePickerToDB";
			final List entityList=list;
			final Map reqParamMap=new HashMap();
			this.sendToServerSilentWithThread(commandId, entityList, reqParamMap);

		}
	}
	
	/**
	 * 启动线程进行操作
	 * 
	 * @param commandId
	 * @param entityList
	 * @param reqParamMap
	 */
	public void sendToServerSilentWithThread(final String commandId, final List entityList, final Map reqParamMap) {
		// A new thread per call; the response is discarded and any exception is only printed.
		Thread t = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					sendToServerSilent(commandId, entityList, reqParamMap);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});
		t.start();
	}

	public Courier sendToServerSilent(String commandId, Map reqParamMap) {
		// Passes no entities, so sendRequest sends an empty "entitys" list.
		return this.sendToServerSilent(commandId, null, reqParamMap);
	}


	/**
	 * 无弹窗直接发命令给server
	 * 
	 * @param commandId
	 *            命令id
	 * @param reqParamMap
	 *            参数
	 */
	public Courier sendToServerSilent(String commandId, List entityList, Map reqParamMap) {
		if (reqParamMap == null) {
			reqParamMap = new HashMap();
		}
		// Modifies the caller's map, so commandId travels both as a parameter and in the request
		// name.
		reqParamMap.put("commandId", commandId);
		Courier respCourier = sendRequest(commandId, entityList, reqParamMap);
		return respCourier;
	}

	public Courier sendRequest(String commandId, List<EOTEntity> entityList, Map params) {
		Courier reqCourier = new Courier();
		if (entityList != null && entityList.size() > 0) {
			// The element type is taken from the first entity.
			reqCourier.addList("entitys", entityList, entityList.get(0).getClass());
		} else {
			reqCourier.addObject("entitys", new ArrayList());
		}
		Set keySet = params.keySet();
		Iterator iterator = keySet.iterator();
		while (iterator.hasNext()) {
			// Every parameter key must be a String, or this cast throws ClassCastException.
			String key = (String) iterator.next();
			reqCourier.addObject(key, params.get(key));
		}
		EOTReqHelper reqHelper = new EOTReqHelper();
		// For example, commandId "savePickerToDB" is sent as "system_savePickerToDB".
		Courier respCourier = reqHelper.sendRequest(reqCourier, "eotserver", "system_" + commandId);
		return respCourier;
	}

	/**
	 * 根据查询后取得数据做处理
	 *
	 * @param list
	 */
	public void afterQuery(List<EOTEntity> list) {

	}

	/**
	 * 对选中的实体进行处理。因为弹窗只返回所选实体对象，而各个UI中的处理方式是不同的，所以留给子类处理
	 *
	 * @param e
	 * @param selectList
	 * @param selectedList
	 */
	public Object executeSelect(EOTEntity e, EventList selectList, EventList selectedList) {
		if (e != null) {
			// A null entity is not added and is returned as null.
			selectedList.add(e);
		}
		return e;
	}

	/**
	 * 返回用户自定义面板，给予使用者自己定制界面是添加控件的方法
	 * 
	 * @return
	 */
	public JComponent getUserPanel() {
		return null;
	}
	/**
	 * 添加自定义热键
	 * 
	 */
	public void registerHotKey(JPanel pane){
		
	}

	/**
	 * 获取列的指定宽度，可以重写改方法
	 * @param colName
	 * @return
	 */
	public Integer getColumnMaxWidth(String colName) {
		return null;
	}
	
	/**
	 * 本地数据加载显示
	 * @param list
	 * @param offlineflag
	 */
	public void addOfflineList(List list, boolean offlineflag) {
		// Needs view to be set, which happens in createWindow. The table's rows are replaced with
		// the list and the columns refitted; the list is also kept by reference as the offline
		// data.
		if(view.getResultTable() != null){
			this.view.getResultTable().getFinalEventList().clear();
			this.view.getResultTable().getFinalEventList().addAll(list);
			this.view.getResultTable().FitTableColumns(this.view.getResultTable().getTable());
		}
		this.offLineList = list;
		this.setOfflineflag(offlineflag);
	}
	
	/**
	 * 获取当前是否本地模式
	 * @return
	 */
	public boolean isOfflineflag() {
		return offlineflag;
	}

	public void setOfflineflag(boolean offlineflag) {
		this.offlineflag = offlineflag;
	}

	/**
	 * 获取本地模式数据
	 * @return
	 */
	public List getOffLineList() {
		return offLineList;
	}

	public void setOffLineList(List offLineList) {
		this.offLineList = offLineList;
	}
	
	/**
	 * 在高级查询过滤时，返回高级查询参数
	 * @param propertyname
	 * @param queryEntryValue
	 * @return
	 */
	public HighQuery getHighQuery(String propertyname, Object queryEntryValue) {
		return null;
	}
}
