/*
 * Base class for a modal picker dialog that runs a query and returns the rows the user selects.
 * Subclasses supply the query entity, the query form fields, the columns, the title and the entity
 * class. showView builds the query form and a PickerView, then opens a modal dialog; the call
 * blocks until the finish or cancel command hides the dialog, and then returns the view's results.
 * Extra filter conditions are gathered from otherWheres, appendExtraWheres() and tmpOtherWheres.
 * The rest of the class is overridable hooks with neutral defaults, plus helpers that send a
 * Courier request to the server, optionally on a background thread.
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

/**
 * 选择器
 * 传递一个EOTEntity表的查询条件，弹出后查询出记录
 * 选择后返回选择结果
 *
 */

public abstract class Picker implements Serializable {
	/**
	 * 回调接口
	 */
	PickerCallBack pickerCallBack;

	/**
	 * Replaced as a whole by setOtherWheres or appendExtraWheres(List); a null list is allowed and
	 * is skipped when conditions are gathered.
	 */
	private List<HighQuery> otherWheres = new ArrayList(); // 附加查询条件,外部插入
	/**
	 * Included only while times is 1 or 2, so these conditions apply to at most two gatherings.
	 */
	private List<HighQuery> tmpOtherWheres = new ArrayList(); // 临时附加查询条件,外部插入
	/**
	 * Shared by getOtherWheres and collectWheres, and incremented each time either one includes
	 * tmpOtherWheres. Starting from 1, the first two inclusions raise it to 3, and after that the
	 * temporary conditions are dropped; nothing in this class resets it. A null tmpOtherWheres
	 * leaves it unchanged.
	 */
	private int times = 1;// 临时查询条件成立次数.
	/**
	 * When true, openPickerDialog queues queryForm.doQuery as soon as the dialog opens, unless
	 * offlineflag is set.
	 */
	private boolean autoSelect = false;// 自动查询功能.设置为true后,刚进入页面就执行查询返回结果
	// 选中一行后自动返回,不再需要单机确定按钮.
	private boolean autoReturn = false;
	/**
	 * Set by the finish command to the selected models, or to null when nothing is selected;
	 * cancel leaves it as it was.
	 */
	private Object[] selectResult; // 选择结果
	private Map pickParamMap = new HashMap<>();
	/**
	 * Consulted first by getMappedProperty, before getPropertyMappedMap.
	 */
	private EOTPickerMapping pickerMapping; // 选择框映射关系
	/**
	 * Rebuilt on every openPickerDialog; the finish, design and focus actions read it, so they
	 * only work after a dialog has been built.
	 */
	PickerView view = null;
	private ActionCommand[] otherActionCommands;
	private JComponent queryFormComp;// 用户自定义查询界面

	/**
	 * Set by addOfflineList; while true, the auto-query at dialog open is skipped.
	 */
	private boolean offlineflag = false;// 是否离线状态
	private List offLineList = new ArrayList(); // 离线数据

	/**
	 * 1.获得编辑相关控件
	 */
	public abstract EOTTableFormBuilder createBuilder(EOTTableFormBuilder builder);

	/**
	 * 初始化表实体
	 * 
	 * @return
	 */
	public abstract EOTEntity createNewEOTEntity();

	/**
	 * 2.表头标注
	 */
	public abstract String[] showColumns();

	/**
	 * 3.弹出窗口标题
	 */

	public abstract String title();

	/**
	 * 
	 * 4.实体类对象
	 */

	public abstract Class entityClass();

	public String getPickerQueryCommand() {
		return null;
	}

	public Map getPickerQueryParams() {
		return null;
	}

	/**
	 * 弹出窗口
	 */

	JDialog dialog;
	/**
	 * Hidden frame created per instance and used only as the owner of the picker dialog.
	 */
	Frame frame = new JFrame();
	private PickerQueryForm queryForm;

	public EOTPickerMapping getPickerMapping() {
		return pickerMapping;
	}

	public void setPickerMapping(EOTPickerMapping pickerMapping) {
		this.pickerMapping = pickerMapping;
	}

	public JDialog getDialog() {
		return dialog;
	}

	public void setDialog(JDialog dialog) {
		this.dialog = dialog;
	}

	/**
	 * 附加查询条件,外部插入 供跟其他选择器关联的选择器设置筛选条件
	 * 
	 * @return
	 */
	public List<HighQuery> getOtherWheres() {
		// Builds a new list on each call, in this order: otherWheres, then appendExtraWheres(),
		// then tmpOtherWheres. Example: with times at 1, the first call includes the temporary
		// conditions and sets times to 2; the second call includes them and sets it to 3; from the
		// third call on they are left out.
		List list = new ArrayList();
		List<HighQuery> appendExtraWheres = appendExtraWheres();
		if (otherWheres != null) {
			list.addAll(otherWheres);
		}
		if (appendExtraWheres != null) {
			list.addAll(appendExtraWheres);
		}
		if (times == 1 || times == 2) {
			if (tmpOtherWheres != null) {
				list.addAll(tmpOtherWheres);
				times = times + 1;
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

	/**
	 * 自动查询功能.设置为true后,刚进入页面就执行查询返回结果
	 * 
	 * @deprecated
	 * @return
	 */
	@Deprecated
	public boolean autoSelect() {
		return autoSelect;
	}

	/**
	 * 
	 * 选中一行后自动返回,不再需要单机确定按钮.
	 * 
	 * @deprecated
	 * @return
	 */
	@Deprecated
	public boolean autoReturn() {
		return autoReturn;
	}

	/**
	 * Builds a throwaway entity with createNewEOTEntity and uses its runtime class name, so the
	 * result can differ from entityClass().
	 */
	public String entityName() {
		return this.createNewEOTEntity().getClass().getName();
	}

	/**
	 * Gathers the same conditions as getOtherWheres, but puts appendExtraWheres() first and
	 * otherWheres second. It advances the same times counter.
	 */
	private List<HighQuery> collectWheres() {
		List<HighQuery> querylist = new ArrayList<>();
		// 外部传来的查询条件
		querylist.addAll(appendExtraWheres());
		if (otherWheres != null) {
			querylist.addAll(otherWheres);
		}
		if (times == 1 || times == 2) {
			if (tmpOtherWheres != null) {
				querylist.addAll(tmpOtherWheres);
				times = times + 1;
			}
		}
		return querylist;
	}

	/**
	 * 自定义属性过滤
	 * 
	 * @return
	 */
	public List<HighQuery> appendExtraWheres() {
		// Returns a new empty list on every call, so callers may add to it freely.
		List<HighQuery> querylist = new ArrayList<>();
		return querylist;
	};

	/**
	 * 自定义属性过滤
	 */
	public final void appendExtraWheres(List<HighQuery> querylist) {
		// Has the same effect as setOtherWheres: the list replaces otherWheres rather than being
		// appended to it.
		this.otherWheres = querylist;
	};

	public String getMessage(String message) {
		// Looks the key up in the application context for the default locale, and falls back to
		// the key itself when no message exists.
		return Application.instance().getApplicationContext().getMessage(message, null, message, Locale.getDefault());
	}

	/**
	 * Blocks until the modal dialog is hidden, then returns what the view collected.
	 */
	public List showView() {
		return openPickerDialog();
	};

	public PickerQueryForm createPickerQueryForm(EOTEntity query, String entityName) {
		return new PickerQueryForm(query, entityName);
	}

	/**
	 * 模式的弹出窗口,关闭后返回选择结果
	 */

	private List openPickerDialog() {
		if (dialog != null) {
			dialog.dispose();
		}
		dialog = new ResizableNoTitleDialog(frame, false, false);
		dialog.setTitle(title());
		// Because the dialog is modal, setVisible(true) below blocks until finish or cancel hides
		// it, which is why view.getResults() afterwards already sees the user's choice.
		dialog.setModal(true);
		dialog.setUndecorated(true);
		dialog.setFocusable(true);
		EOTEntity query = this.createNewEOTEntity();

		// Stored in the field so the window listener, the F12 action and the auto-query runnable
		// can reach it.
		queryForm = createPickerQueryForm(query, entityName());
		BindingFactory bindingFactory = queryForm.getBindingFactory();
		EOTTableFormBuilder builder = new EOTTableFormBuilder(bindingFactory, queryForm, 4);
		// The builder is handed to the subclass to add the query fields, and the result is set on
		// the form.
		builder = this.createBuilder(builder);
		queryForm.setBuilder(builder);

		// The view receives this picker plus the finish, cancel and design commands; its other
		// arguments are passed as null.
		view = new PickerView(this, null, null, null, null, null, this.createFinishCommand(),
				this.createCancelCommand(), this.createDesignTableCommand());
		final JComponent comp = view.getControl(true);
		if (comp != null) {
			final Dimension preferredSize = comp.getPreferredSize();
			// Width comes from the content's preferred width and height is fixed at 700;
			// EOTComponentUtil then adjusts the pair against the screen size.
			Dimension size = new Dimension(preferredSize.width, 700);
			dialog.setPreferredSize(EOTComponentUtil.getSizeByScreenSize(size, 100, 100));
		}

		// On open, focus goes to the query form's focus field, or to the table when the table
		// already holds rows.
		dialog.addWindowListener(new WindowAdapter() {
			public void windowOpened(WindowEvent evt) {
				if (queryForm != null && queryForm.getFocusfield() != null) {
					queryForm.getFocusfield().requestFocus();
					if (queryForm.getPickerTable().getFinalEventList().size() > 0) {
						queryForm.getPickerTable().getTable().requestFocus();
					}
				}

			}
		});
		// F12 cycles focus; this must run after the dialog exists because bindKey uses its content
		// pane.
		bindKey("focuseChange", KeyEvent.VK_F12, focuseChangeAction);
		if (comp != null) {
			onAboutToShow();
			if (isAutoSelect()) {
				// Queued with invokeLater so the query runs from the modal dialog's event loop
				// once it is showing, since setVisible(true) blocks this thread.
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						if (!offlineflag) {
							queryForm.doQuery();
						}
					}
				});
			}
			dialog.add(comp);
			dialog.pack();
			// Centres the dialog: for example, a 1920-wide screen and a 1000-wide dialog give x =
			// 460.
			int x = (Toolkit.getDefaultToolkit().getScreenSize().width - dialog.getSize().width) / 2;
			int y = (Toolkit.getDefaultToolkit().getScreenSize().height - dialog.getSize().height) / 2;
			dialog.setLocation(x, y);
			dialog.setResizable(true);
			dialog.setVisible(true);
			dialog.setLayout(new BorderLayout());
		}
		// Disposing the owner frame releases it and the dialog it owns.
		frame.dispose();
		// When the view has no control, no dialog is shown and the results are returned at once.
		return view.getResults();
	}

	protected void onAboutToShow() {
	}

	protected void onWindowClosing() {
	}

	protected void onCancel() {
	}

	/**
	 * One focus request per key press: from the table or the query form to the filter field, from
	 * the filter field to the query focus field, and from anywhere else to the table.
	 */
	private Action focuseChangeAction = new AbstractAction() {

		@Override
		public void actionPerformed(ActionEvent e) {
			if (getView().getResultTable().getTable().hasFocus()) {
				getView().getFilterField().requestFocus();
			} else if (view.getQueryForm().getControl().hasFocus()) {
				view.getFilterField().requestFocus();
			} else if (getView().getFilterField().hasFocus() && queryForm.getFocusfield() != null) {
				queryForm.getFocusfield().requestFocus();
			} else {
				getView().getResultTable().getTable().requestFocus();
			}
		}
	};

	/**
	 * 在对话框内容面板上绑定快捷键
	 * 
	 * @param name
	 * @param key
	 * @param action
	 */
	private void bindKey(String name, int key, Action action) {
		// WHEN_IN_FOCUSED_WINDOW makes the key fire whichever child of the dialog has focus.
		JComponent jcp = (JComponent) dialog.getContentPane();

		InputMap im = jcp.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
		// Plain key press with no modifiers.
		KeyStroke keyctrly = KeyStroke.getKeyStroke(key, 0, false);
		im.put(keyctrly, name);
		jcp.getActionMap().put(name, action);
	}

	private ActionCommand createFinishCommand() {
		// callbackCheckResult is always called first, even with nothing selected. With no
		// selection, selectResult becomes null and the dialog stays open. Otherwise the models are
		// stored, also as the view's results that showView returns, the dialog is hidden (which
		// unblocks showView), and callbackOk is called.
		ActionCommand finishCommand = new ActionCommand("finishCommand") {
			public void doExecuteCommand() {
				PickerTable resultTable = view.getResultTable();
				if (pickerCallBack != null) {
					pickerCallBack.callbackCheckResult(resultTable.getSelectedRow(), resultTable);
				}
				if (resultTable.getSelectedModels().length <= 0) {
					selectResult = null;
				} else {
					resultTable.getSelectedModels();
					selectResult = resultTable.getSelectedModels();
					view.setResults(getReultList());
					dialog.setVisible(false);
					if (pickerCallBack != null) {
						pickerCallBack.callbackOk(resultTable.getSelectedRow(), resultTable);
					}
				}
			}

		};
		return finishCommand;
	}

	private ActionCommand createCancelCommand() {
		ActionCommand cancelCommand = new ActionCommand("cancelCommand") {
			protected void doExecuteCommand() {
				// Only hides the dialog, so showView returns while selectResult keeps any earlier
				// value.
				dialog.setVisible(false);
			}

		};
		return cancelCommand;
	}

	private ActionCommand createDesignTableCommand() {
		// Builds the two lists for the column chooser. The shown columns are keyed by property
		// name and carry their titles. The entity's other properties go into the second list, in
		// reverse property order because the loop runs backwards.
		ActionCommand designCommand = new ActionCommand("designTableCommand") {
			public void doExecuteCommand() {
				PickerTable resultTable = view.getResultTable();
				EOTEntity createNewEOTEntity = createNewEOTEntity();
				List propertyList = PropertyUtil.getPropertyList(createNewEOTEntity.getClass(), "");

				JTable table = resultTable.getTable();
				EOTGlazedTableModel model = (EOTGlazedTableModel) table.getModel();

				String[] columnPropertyNames = model.getColumnPropertyNames();
				String[] columnLabels = model.getColumnLabels();
				Vector v = new Vector();

				List<AbstractComboboxItem> selectList = new ArrayList<AbstractComboboxItem>();

				for (int i = 0; i < columnLabels.length; i++) {

					AbstractComboboxItem item = new AbstractComboboxItem(columnPropertyNames[i],
							model.getColTitle(columnPropertyNames[i])) {

						public String toString() {
							// Shows the title followed by the property in brackets, e.g.
							// "Name(name)".
							return getValue() + "(" + getKey() + ")";
						}
					};
					selectList.add(item);
					v.add(columnPropertyNames[i]);

				}
				List<AbstractComboboxItem> unSelectList = new ArrayList<AbstractComboboxItem>();
				for (int i = propertyList.size() - 1; i >= 0; i--) {
					String object = (String) propertyList.get(i);
					// A property goes into the unselected list only when its name does not appear
					// among the current column property names.
					if (!v.contains(object)) {
						AbstractComboboxItem item = new AbstractComboboxItem(object, model.getColTitle(object)) {
							public String toString() {
								return getValue() + "(" + getKey() + ")";
							}
						};
						unSelectList.add(item);
					}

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

	public Object[] getSelectResult() {
		return selectResult;
	}

	protected void setSelectResult(Object[] selectResult) {
		this.selectResult = selectResult;
	}

	/**
	 * Copies the selection into a new list; it is empty when nothing was selected.
	 */
	public List getReultList() {
		List l = new ArrayList();
		Object[] selectResult = getSelectResult();
		if (selectResult != null) {
			for (int i = 0; i < selectResult.length; i++) {
				l.add(selectResult[i]);
			}
		}
		return l;
	}

	/**
	 * Same construction as the dialog path, using a fresh entity, and it also replaces the
	 * queryForm field.
	 */
	public PickerQueryForm createPickerQueryForm() {
		PickerQueryForm pickerQueryForm = createPickerQueryForm(createNewEOTEntity(), entityName());
		BindingFactory bindingFactory = pickerQueryForm.getBindingFactory();
		EOTTableFormBuilder builder = new EOTTableFormBuilder(bindingFactory, pickerQueryForm, 4);
		builder = this.createBuilder(builder);
		pickerQueryForm.setBuilder(builder);
		queryForm = pickerQueryForm;
		return pickerQueryForm;

	}

	public PickerTable createPickerTable(String[] columns, final List<HighQuery> otherWheresnew,
			final Object query, Class entityClass, final PickerView pickerView) {
		return new PickerTable(columns, otherWheresnew, query, entityClass, pickerView);
	}

	public String queryRequestName() {
		return null;
	}

	public Map getPropertyMappedMap() {
		return new HashMap();
	}

	/**
	 * Keeps only the text after the last dot, so "customer.code" becomes "code". A mapping from
	 * pickerMapping wins unless it is null or the string "null"; next comes getPropertyMappedMap;
	 * otherwise the stripped name is returned.
	 */
	public String getMappedProperty(String property) {
		EOTPickerMapping pickerMapping = getPickerMapping();
		if (property != null) {
			String[] split = property.split("\\.");
			property = split[split.length - 1];
		}
		if (pickerMapping != null) {
			Object object = pickerMapping.getMappings().get(property);
			if (object != null && !object.equals("null")) {
				return object.toString();
			}
		}
		String value = (String) getPropertyMappedMap().get(property);
		if (value == null) {
			return property;
		} else {
			return value;
		}
	}

	public Map getPickParamMap() {
		return pickParamMap;
	}

	public void setPickParamMap(Map pickParamMap) {
		this.pickParamMap = pickParamMap;
	}

	// 版本号，如果没有，返回null
	public Long getVersion() {
		return null;
	}

	// 是否可选择
	public boolean isSelectAble() {
		return false;
	}

	// 检查是否可以选择
	public SelectCheckResult checkCanSelect(EOTEntity selectData, final EventList eventList,
			final EventList selectedList) {
		// By default every selection is allowed and returned unchanged.
		System.out.println("进入父类方法");
		SelectCheckResult result = new SelectCheckResult(true, selectData);
		return result;
	}

	/**
	 * 
	 * 供子类重写,对选择的实体进行转换
	 * 
	 * @param selectData
	 *            选择的实体数据
	 * @param eventList
	 *            界面显示的结果列表
	 * @param selectedList
	 *            选择的结果列表
	 * @return 返回的实体
	 */
	public EOTEntity changeSelectData(EOTEntity selectData, final EventList eventList,
			final EventList selectedList) {
		return selectData;
	}

	public SelectCheckResult deleteSelectData(EOTEntity selectData, final EventList finalEventList,
			List realDelList) {
		// 供子类重写,判断选中的行是否允许删除
		SelectCheckResult result = new SelectCheckResult(true, selectData);
		return result;
	}

	public String getNamespace() {
		return "com.meldavan.scm.mybatis.PubMapper";
	}

	/**
	 * The resultTable argument is ignored; both overloads return the same array.
	 */
	public ActionCommand[] getOtherActionCommands(PickerTable resultTable) {
		return otherActionCommands;
	}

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

	public void showMessage(String title, String message) {
		// A null or empty title is replaced by the message for key "Warm_prompt".
		if (title == null || "".equals(title)) {
			title = getMessage("Warm_prompt");
		}
		MessageDialog dialog = new MessageDialog(title, message);
		dialog.showDialog();
	}

	public boolean isDevelop() {
		return true;
	}

	// 在后台线程中将选择器信息上传保存
	public void savePickerToDB(final String propertyName) {
		// isDevelop returns true by default, so every call uploads the definition unless a
		// subclass overrides it.
		if (isDevelop()) {
			EOTPickerDef pickerDef = new EOTPickerDef();
			pickerDef.setPickername(title());
			pickerDef.setPickerclass(getClass().getName());
			pickerDef.setPropertyname(propertyName);

			List list = new ArrayList();

			list.add(pickerDef);
			sendToServerSilentWithThread("savePickerToDB", list, new HashMap());
		}
	}

	public Courier sendToServerSilent(final String commandId, final Map reqParamMap) {
		return sendToServerSilent(commandId, null, reqParamMap);
	}

	public void sendToServerSilentWithThread(final String commandId, final List entityList,
			final Map reqParamMap) {
		// Any exception is only printed, and the caller gets no response or error back.
		final Thread t = new Thread(new Runnable() {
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

	public Courier sendToServerSilent(final String commandId, final List entityList, final Map reqParamMap) {
		Map rpm = null;
		// A non-null caller map is changed in place by having commandId added.
		if (reqParamMap == null) {
			rpm = new HashMap();
		} else {
			rpm = reqParamMap;
		}
		rpm.put("commandId", commandId);
		Courier respCourier = sendRequest(commandId, entityList, rpm);
		return respCourier;
	}

	public Courier sendRequest(final String commandId, final List<EOTEntity> entityList, final Map params) {
		Courier reqCourier = new Courier();
		// The class of the first entity is used for the whole list; a null or empty list sends an
		// empty list under "entitys".
		if (entityList != null && entityList.size() > 0) {
			reqCourier.addList("entitys", entityList, entityList.get(0).getClass());
		} else {
			reqCourier.addObject("entitys", new ArrayList<EOTEntity>());
		}
		Set keySet = params.keySet();
		for (Iterator iterator = keySet.iterator(); iterator.hasNext();) {
			String key = (String) iterator.next();
			reqCourier.addObject(key, params.get(key));
		}
		EOTReqHelper reqHelper = new EOTReqHelper();
		// The command is prefixed with "system_", so "savePickerToDB" is sent as
		// "system_savePickerToDB" to the "eotserver" target.
		Courier respCourier = reqHelper.sendRequest(reqCourier, "eotserver", "system" + "_" + commandId);
		return respCourier;
	}

	/**
	 * 供子类重写的查询后事件,方便子类对查询结果集进行自定义处理
	 * 
	 * @param list 查询结果集
	 */
	public void afterQuery(List<EOTEntity> list) {

	};

	/**
	 * 供子类重写的选中事件,方便子类对选中的实体进行自定义处理
	 * 
	 * @param selectData
	 * @param eventList
	 * @param selectedList
	 */
	public Object executeSelect(EOTEntity selectData, final EventList eventList, final EventList selectedList) {
		// By default a non-null selection is appended to selectedList; null is returned without
		// touching the list.
		if (selectData != null) {
			selectedList.add(selectData);
		}
		return selectData;
	}

	public JComponent getUserPanel() {
		return null;
	}

	public void registerHotKey(JPanel pane) {
	}

	;

	public Integer getColumnMaxWidth(String colName) {
		return null;
	};

	/**
	 * Requires view to be built already, because view.getResultTable() is read before any check.
	 * It replaces the table's rows with the list and refits the columns, then stores the list and
	 * flag; a true flag suppresses the auto-query the next time the dialog opens.
	 */
	public void addOfflineList(List list, final boolean offlineflag) {
		if (view.getResultTable() != null) {
			view.getResultTable().getFinalEventList().clear();
			view.getResultTable().getFinalEventList().addAll(list);
			view.getResultTable().FitTableColumns(view.getResultTable().getTable());
		}
		this.offLineList = list;
		this.setOfflineflag(offlineflag);
	}

	public boolean isOfflineflag() {
		return offlineflag;
	}

	public void setOfflineflag(boolean offlineflag) {
		this.offlineflag = offlineflag;
	}

	public List getOffLineList() {
		return offLineList;
	}

	public void setOffLineList(List offLineList) {
		this.offLineList = offLineList;
	}

	public HighQuery getHighQuery(String propertyname, final Object queryEntryValue) {
		return null;
	}
}
