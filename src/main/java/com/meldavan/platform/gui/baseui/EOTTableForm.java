/*
 * Master/detail table form of the screens. The rows of the form's model (EOTEntity, each with its
 * dbStatus: 0 new, 2 modified, -2 deleted, 1 saved) sit in a glazed-lists event list shown in an
 * EOTTable through an EOTGlazedTableModel (an EotSumTableModel with a totals row when sum columns
 * are set). A row is created or edited in a PropertyesDialog over the property form
 * (getPropertyForm), with this form as the dialog's EOTHandler. Commands are registered by id: the
 * standard ones (new, modify, delete, save, query, refresh) by registerLocalCommands, the screen's
 * own by addCommand in registerCommands; every command runs doExecuteCommand(id). Hidden, disabled
 * and role-restricted commands are set up by configCommandList. Requests go to
 * "<actionName>_<command>" (actionName is the form id by default): queries to
 * "_findByQueryObject" with querylist, tableformid and, for MyBatis queries, namespace and
 * queryId; saving to "_save" with "root", a tree of the unsaved rows in which each row node holds,
 * under an EOTEntityRelation node (child form id, parent property -> child property), its unsaved
 * child rows. Child table forms (createChildForm, addChildForm) show the rows of the master's
 * selected row: they are queried once by the owner relation and then kept in the master's
 * childsDataMap by the master row's eot_tmpid. Column set, order, widths, formats and sums come
 * from the op settings.
 */
package com.meldavan.platform.gui.baseui;

import ca.odell.glazedlists.BasicEventList;
import ca.odell.glazedlists.EventList;
import ca.odell.glazedlists.FilterList;
import ca.odell.glazedlists.GlazedLists;
import ca.odell.glazedlists.event.ListEvent;
import ca.odell.glazedlists.event.ListEventListener;

import com.jidesoft.swing.JideTabbedPane;
import com.meldavan.platform.authorization.login.domain.ClientUserinfo;
import com.meldavan.platform.base.EOTAttribute;
import com.meldavan.platform.base.EOTComboboxItem;
import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.base.EOTOpSetting;
import com.meldavan.platform.base.EOTPickerMapping;
import com.meldavan.platform.base.EOTRoleOpParam;
import com.meldavan.platform.base.DefaultComboboxItem;
import com.meldavan.platform.base.DefaultEventObject;
import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.wf.ui.WF_AppDialog;
import com.meldavan.platform.base.communication.EOTReqHelper;
import com.meldavan.platform.cache.EOTCacheOnClient;
import com.meldavan.platform.cache.EOTCachedObject;
import com.meldavan.platform.common.jasper.util.JasperUtil;
import com.meldavan.platform.common.printplan.domain.Printplan;
import com.meldavan.platform.gspmodifyrecord.domain.GspModifyRecord;
import com.meldavan.platform.gui.baseui.listener.ChildListener;
import com.meldavan.platform.gui.baseui.listener.EOTCallbackListener;
import com.meldavan.platform.gui.baseui.listener.EOTEventType;
import com.meldavan.platform.gui.baseui.listener.EOTTableEvent;
import com.meldavan.platform.gui.baseui.listener.ParentListener;
import com.meldavan.platform.gui.baseui.picker.domain.SelectCheckResult;
import com.meldavan.platform.gui.query.domain.HighQuery;
import com.meldavan.platform.orgstructure.employee.domain.EmployeeOfPlat;
import com.meldavan.platform.report.reportdef.domain.ReportDoc;
import com.meldavan.platform.util.EOTServerHelper;
import com.meldavan.platform.util.EntityUtil;
import com.meldavan.platform.util.ObjectHelper;
import com.meldavan.platform.util.OpSetting;
import com.meldavan.platform.util.OpSettingHelper;
import com.meldavan.platform.util.OpSetting_v1;
import com.meldavan.platform.util.file.UploadUtil;
import com.meldavan.platform.util.pinyin.EOTPinyinHelper;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.persistence.Id;
import javax.persistence.Table;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.tree.DefaultMutableTreeNode;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperPrintManager;
import net.sf.jasperreports.view.EOTJasperViewer;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.BeanWrapperImpl;
import org.springframework.binding.form.HierarchicalFormModel;
import org.springframework.binding.value.ValueModel;
import org.springframework.context.ApplicationEvent;
import org.springframework.context.ApplicationListener;
import org.springframework.richclient.application.event.LifecycleApplicationEvent;
import org.springframework.richclient.command.ActionCommand;
import org.springframework.richclient.command.ActionCommandExecutor;
import org.springframework.richclient.command.CommandGroup;
import org.springframework.richclient.command.GuardedActionCommandExecutor;
import org.springframework.richclient.command.config.CommandConfigurer;
import org.springframework.richclient.dialog.MessageDialog;
import org.springframework.richclient.dialog.TitledApplicationDialog;
import org.springframework.richclient.form.AbstractForm;
import org.springframework.richclient.form.Form;
import org.springframework.richclient.form.FormModelHelper;
import org.springframework.richclient.table.support.EOTGlazedTableModel;
import org.springframework.richclient.table.support.EotSumTableModel;

@SuppressWarnings({ "rawtypes", "unchecked" })
public abstract class EOTTableForm extends AbstractForm implements EOTHandler,
		EOTOpSetting, EOTCallbackListener, ChildListener, ParentListener, ApplicationListener, PropertyChangeListener {

	private EOTDataStore dataStore;

	/**
	 * 全部行
	 */
	private EventList baseEventList = new BasicEventList();

	/**
	 * 表格显示的行（有过滤框时是baseEventList上的过滤列表）
	 */
	private EventList finalEventList;

	private EOTForm propertyForm;

	private EOTTableForm parentForm;

	private EOTTableForm childForm;

	private LinkedHashMap<String, EOTTableForm> childsFormMap = new LinkedHashMap<String, EOTTableForm>();

	/**
	 * 子表单id -> (本表行的eot_tmpid -> 该行的子表行)
	 */
	private Map<String, Map<Long, List<EOTEntity>>> childsDataMap = new HashMap<String, Map<Long, List<EOTEntity>>>();

	private EOTView view;

	private JTextField filterField;

	private String[] columnPropertyNames;

	private EOTTable table;

	private EOTGlazedTableModel tableModel;

	private EotSumTableModel sumTableModel;

	private EOTTable selectTable;

	private EventList selectEventList;

	private JSplitPane splitter;

	/**
	 * 表格双击时执行；为空时双击为修改（可选择时为选择）
	 */
	protected ActionCommandExecutor doubleClickHandler;

	private boolean configured = false;

	private boolean childFormsCreated = false;

	private boolean commandsRegistered = false;

	private boolean commandsConfigured = false;

	/**
	 * registerCommands登记的命令id -> 缺省状态
	 */
	private LinkedHashMap<String, Integer> registeredCommandIds = new LinkedHashMap<String, Integer>();

	private LinkedHashMap<String, ActionCommand> commands = new LinkedHashMap<String, ActionCommand>();

	private List<ActionCommand> localCommands;

	private Vector<String> unVisibleCommand = new Vector<String>();

	private Vector<String> unableCommand = new Vector<String>();

	private CommandGroup commandGroup;

	private Vector<EOTRoleOpParam> roleOpParam = new Vector<EOTRoleOpParam>();

	private OpSetting opSetting;

	private OpSetting finalOpSetting;

	private Long windowId;

	private List<HighQuery> lastQueryList;

	private List<EOTCallbackListener> callbackListeners = new ArrayList<EOTCallbackListener>();

	public EOTTableForm(EOTDataStore dataStore, String formId) {
		super(FormModelHelper.createFormModel(dataStore, formId), formId);
		this.dataStore = dataStore == null ? new EOTDataStore() : dataStore;
	}

	/**
	 * 编辑父表单模型中property（行的集合）的表单
	 */
	public EOTTableForm(HierarchicalFormModel parentFormModel, String property, String formId) {
		super(FormModelHelper.createChildPageFormModel(parentFormModel, formId, property), formId);
		this.dataStore = new EOTDataStore();
		Object rows = getFormModel().getFormObject();
		if (rows instanceof Collection) {
			for (Object row : (Collection) rows) {
				if (row instanceof EOTEntity) {
					dataStore.add((EOTEntity) row);
					baseEventList.add(row);
				}
			}
		}
	}

	/**
	 * 指定列的表单；columnPropertyNames为空时按属性表单取列
	 */
	public EOTTableForm(String formId, String[] columnPropertyNames) {
		this(new EOTDataStore(), formId);
		this.columnPropertyNames = columnPropertyNames;
	}

	// ------------------------------------------------------------------ 子类实现的钩子

	/**
	 * 行的属性表单（新增、修改对话框用）；缺省为setPropertyForm设置的表单
	 */
	public EOTForm getPropertyForm() {
		return propertyForm;
	}

	public void setPropertyForm(EOTForm propertyForm) {
		this.propertyForm = propertyForm;
	}

	/**
	 * 创建子表单：子类在此新建子表单并用addChildForm登记；返回值为getChildForm()
	 */
	protected EOTTableForm createChildForm(HierarchicalFormModel parentFormModel, ValueModel valueHolder,
			EventList masterList) {
		return null;
	}

	/**
	 * 列的属性名：构造时给定的列，否则为行号列加属性表单实体的全部属性，再加上界面配置中显示而实体没有的列
	 */
	protected String[] getColumnPropertyNames() {
		if (columnPropertyNames != null) {
			return columnPropertyNames;
		}
		List<String> names = new ArrayList<String>();
		names.add("rownum");
		EOTForm form = getPropertyForm();
		if (form != null && form.getFormObject() instanceof EOTEntity) {
			String[] properties = ((EOTEntity) form.getFormObject()).getAllProperties();
			if (properties != null) {
				for (String property : properties) {
					if (property != null && !names.contains(property)) {
						names.add(property);
					}
				}
			}
		}
		OpSetting setting = getFinalOpSetting();
		if (setting != null) {
			for (Object col : setting.getTableVisCols()) {
				if (col != null && !names.contains(col)) {
					names.add((String) col);
				}
			}
		}
		return names.toArray(new String[names.size()]);
	}

	/**
	 * 过滤框按这些列过滤
	 */
	public String[] getFilterCols() {
		return getColumnPropertyNames();
	}

	public boolean isFilterable() {
		return true;
	}

	/**
	 * 新行：缺省为属性表单实体类的新实例
	 */
	public EOTEntity beforeNew() {
		EOTForm form = getPropertyForm();
		if (form == null || form.getFormObject() == null) {
			return null;
		}
		return (EOTEntity) BeanUtils.instantiateClass(form.getFormObject().getClass());
	}

	/**
	 * 可否新增：子表单要求父表单选中了行
	 */
	public boolean canNew() {
		return parentForm == null || parentForm.getSelectData() != null;
	}

	public boolean canModify() {
		EOTEntity selectData = getSelectData();
		return selectData != null && isWfEditable(selectData);
	}

	public boolean canDelete() {
		EOTEntity selectData = getSelectData();
		return selectData != null && isWfEditable(selectData);
	}

	/**
	 * 单据是否可以编辑：没有工作流状态或被驳回时可编辑
	 */
	public boolean isWfEditable(EOTEntity entity) {
		Long wf_status = entity.getWf_status();
		if (wf_status == null) {
			return true;
		}
		return wf_status.equals(EOTConstant.WF_STATUS_REJECTED);
	}

	/**
	 * 查询时附加的条件
	 */
	public List<HighQuery> appendExtraWheres() {
		return new ArrayList<HighQuery>();
	}

	public boolean isMybatisQuery() {
		return getNamespace() != null;
	}

	public String getNamespace() {
		return null;
	}

	public String getQueryId() {
		return null;
	}

	public String getDefaultNamespace() {
		return EOTConstant.MYBATIS_QUERY_NAMESPACE;
	}

	/**
	 * 缺省的MyBatis查询id：User -> selectUserByExample
	 */
	public String getDefaultQueryId(String domainName) {
		return "select" + domainName + "ByExample";
	}

	/**
	 * 查询排序子句（非空时作为sql_orderByClause条件发送）
	 */
	public String getOrderByClause() {
		return null;
	}

	/**
	 * 请求名的前缀：<actionName>_<command>
	 */
	public String getActionName() {
		return getId();
	}

	/**
	 * 是否分页查询（第1页，每页5000行）
	 */
	public boolean isUsePagination() {
		return false;
	}

	/**
	 * 父表（主表）中关联的属性名，缺省为父表行的主键属性
	 */
	public String getParentRelateName() throws Exception {
		if (parentForm == null) {
			return null;
		}
		EOTForm form = parentForm.getPropertyForm();
		if (form != null && form.getFormObject() != null) {
			return getPkName(form.getFormObject().getClass());
		}
		EOTEntity parentRow = parentForm.getSelectData();
		return parentRow == null ? null : getPkName(parentRow.getClass());
	}

	/**
	 * 本表（子表）中对应父表的属性名，缺省同getParentRelateName
	 */
	public String getOwnerRelateName() throws Exception {
		return getParentRelateName();
	}

	protected boolean isUseLineNum() {
		return true;
	}

	protected boolean isHideToolBar() {
		return false;
	}

	/**
	 * 属性对话框确定后是否立即保存
	 */
	protected boolean isAutoSave() {
		return true;
	}

	/**
	 * 是否有选择列表（选择行移入下方的选择表）
	 */
	public boolean isSelectAble() {
		return false;
	}

	public boolean isUseZebraCrossing() {
		return true;
	}

	protected boolean isUseSum() {
		Vector<String> sumColumns = getSumColumns();
		return sumColumns != null && sumColumns.size() > 0;
	}

	/**
	 * 合计列：界面配置中标为合计的列
	 */
	protected Vector<String> getSumColumns() {
		Vector<String> sumColumns = new Vector<String>();
		OpSetting setting = getFinalOpSetting();
		if (setting instanceof OpSetting_v1 && ((OpSetting_v1) setting).getAttributes() != null) {
			for (EOTAttribute attribute : ((OpSetting_v1) setting).getAttributes()) {
				if (attribute != null && attribute.isSumField() && attribute.getAttributeName() != null) {
					sumColumns.add(attribute.getAttributeName());
				}
			}
		}
		return sumColumns;
	}

	// ------------------------------------------------------------------ 数据

	public EOTDataStore getDataStore() {
		return dataStore;
	}

	public EventList getFinalEventList() {
		if (finalEventList == null) {
			return baseEventList;
		}
		return finalEventList;
	}

	/**
	 * 换掉表格显示的列表；表格已建时按新列表重建表格模型
	 */
	public void setFinalEventList(EventList finalEventList) {
		this.finalEventList = finalEventList;
		if (table != null) {
			installTableModel();
		}
	}

	public void setFilterField(JTextField filterField) {
		this.filterField = filterField;
	}

	/**
	 * 表格中未保存的行（新增、修改、删除）
	 */
	public List<EOTEntity> getUnSaveDatas() {
		List<EOTEntity> list = new ArrayList<EOTEntity>();
		EventList rows = baseEventList;
		for (int i = 0; i < rows.size(); i++) {
			EOTEntity entity = (EOTEntity) rows.get(i);
			if (entity.getDbStatus() != EOTConstant.DBSTATUS_SAVED.intValue()) {
				list.add(entity);
			}
		}
		return list;
	}

	/**
	 * 清空全部行和子表数据
	 */
	public void clear() {
		baseEventList.clear();
		dataStore.clear();
		clearChildsData();
		for (EOTTableForm child : childsFormMap.values()) {
			child.clear();
		}
	}

	/**
	 * 丢弃第index行已取得的子表数据，下次选中时重新查询
	 */
	public void clearChilds(int index) {
		if (index < 0 || index >= getFinalEventList().size()) {
			return;
		}
		Long key = Long.valueOf(((EOTEntity) getFinalEventList().get(index)).getEot_tmpid());
		for (Map<Long, List<EOTEntity>> map : childsDataMap.values()) {
			map.remove(key);
		}
	}

	public void fireDataChanged() {
		if (tableModel != null) {
			tableModel.fireTableDataChanged();
		}
		if (sumTableModel != null) {
			sumTableModel.fireDatachanged();
			sumTableModel.fireTableDataChanged();
		}
		if (selectTable != null) {
			((EOTGlazedTableModel) selectTable.getModel()).fireTableDataChanged();
		}
		updateControlsForState();
	}

	// ------------------------------------------------------------------ 选择

	public JTable getTable() {
		if (table == null) {
			configure();
		}
		return table;
	}

	public int getSelectedIndex() {
		if (table == null) {
			return -1;
		}
		int row = table.getSelectedRow();
		if (row >= getFinalEventList().size()) {
			return -1;
		}
		return row;
	}

	/**
	 * 选中第index行；已选中时重新刷新子表
	 */
	public void setSelectedIndex(int index) {
		if (table == null) {
			return;
		}
		if (index < 0 || index >= getFinalEventList().size()) {
			table.clearSelection();
			return;
		}
		if (table.getSelectedRow() == index && table.getSelectedRowCount() == 1) {
			selectionChanged();
		} else {
			table.setRowSelectionInterval(index, index);
		}
		table.scrollRectToVisible(table.getCellRect(index, 0, true));
	}

	/**
	 * 选中与entity相同（eot_tmpid）的行
	 */
	public void setSelectedByView(EOTEntity entity) {
		int index = indexOfRow(getFinalEventList(), entity);
		if (index >= 0) {
			setSelectedIndex(index);
		}
	}

	public EOTEntity getSelectData() {
		int index = getSelectedIndex();
		if (index < 0) {
			return null;
		}
		return (EOTEntity) getFinalEventList().get(index);
	}

	public List getSelectDataList() {
		List list = new ArrayList();
		if (table == null) {
			return list;
		}
		int[] rows = table.getSelectedRows();
		for (int i = 0; i < rows.length; i++) {
			if (rows[i] < getFinalEventList().size()) {
				list.add(getFinalEventList().get(rows[i]));
			}
		}
		return list;
	}

	public JTable getSelectTable() {
		return selectTable;
	}

	public EventList getSelectEventList() {
		if (selectEventList == null) {
			selectEventList = new BasicEventList();
		}
		return selectEventList;
	}

	public SelectCheckResult checkCanSelect(EOTEntity selectData, EventList eventList, EventList selectedList) {
		return new SelectCheckResult(true, selectData);
	}

	public EOTEntity changeSelectData(EOTEntity selectData, EventList eventList, EventList selectedList) {
		return selectData;
	}

	/**
	 * 把选中行移入选择表
	 */
	protected ActionCommand getSelectCommand() {
		return new ActionCommand("selectCommand") {
			protected void doExecuteCommand() {
				EOTEntity selectData = getSelectData();
				if (selectData == null) {
					return;
				}
				if (!checkCanSelect(selectData, getFinalEventList(), getSelectEventList()).isSuccess()) {
					return;
				}
				selectData = changeSelectData(selectData, getFinalEventList(), getSelectEventList());
				if (selectData != null) {
					getSelectEventList().add(selectData);
				}
				fireDataChanged();
			}
		};
	}

	/**
	 * 选择表中双击：移出该行
	 */
	public ActionCommand getSelectDoubleClickCommand() {
		return new ActionCommand("selectDoubleClickCommand") {
			protected void doExecuteCommand() {
				int row = getSelectTable() == null ? -1 : getSelectTable().getSelectedRow();
				if (row >= 0 && row < getSelectEventList().size()) {
					getSelectEventList().remove(row);
				}
				fireDataChanged();
			}
		};
	}

	public ActionCommandExecutor getSelectDoubleClickHandler() {
		return getSelectDoubleClickCommand();
	}

	public void setDoubleClickHandler(ActionCommandExecutor doubleClickHandler) {
		this.doubleClickHandler = doubleClickHandler;
	}

	protected void onDoubleClick() {
		ActionCommandExecutor handler = doubleClickHandler;
		if (handler == null) {
			handler = isSelectAble() ? getSelectCommand() : getModifyCommand();
		}
		if (handler == null) {
			return;
		}
		if (handler instanceof GuardedActionCommandExecutor && !((GuardedActionCommandExecutor) handler).isEnabled()) {
			return;
		}
		handler.execute();
	}

	private void selectionChanged() {
		EOTTableEvent event = new EOTTableEvent(this);
		event.setEventType(EOTEventType.TYPE_SELECTED);
		event.setEntity(getSelectData());
		for (EOTTableForm child : childsFormMap.values()) {
			child.parentProperyChanged(event);
		}
		updateControlsForState();
	}

	// ------------------------------------------------------------------ 父子表单

	public EOTTableForm getParentForm() {
		return parentForm;
	}

	public void setParentForm(EOTTableForm parentForm) {
		this.parentForm = parentForm;
	}

	public void addChildForm(EOTTableForm childForm) {
		childsFormMap.put(childForm.getId(), childForm);
		if (!childsDataMap.containsKey(childForm.getId())) {
			childsDataMap.put(childForm.getId(), new HashMap<Long, List<EOTEntity>>());
		}
		if (childForm.getParentForm() == null) {
			childForm.setParentForm(this);
		}
	}

	public LinkedHashMap<String, EOTTableForm> getChildsFormMap() {
		return childsFormMap;
	}

	public EOTTableForm getChildForm() {
		return childForm;
	}

	public EOTTableForm getChildForm(String formId) {
		return childsFormMap.get(formId);
	}

	/**
	 * 建立子表单（只建一次）并返回 子表单id -> 子表单
	 */
	public Map createChildForms() {
		if (!childFormsCreated) {
			childFormsCreated = true;
			childForm = createChildForm(getFormModel(), null, getFinalEventList());
		}
		return childsFormMap;
	}

	public Map<String, Map<Long, List<EOTEntity>>> getChildsDataMap() {
		return childsDataMap;
	}

	private void clearChildsData() {
		for (Map<Long, List<EOTEntity>> map : childsDataMap.values()) {
			map.clear();
		}
	}

	/**
	 * 父表行的子表行（本表单的子表单数据）
	 */
	private List<EOTEntity> getChildRows(String childFormId, EOTEntity row) {
		Map<Long, List<EOTEntity>> map = childsDataMap.get(childFormId);
		if (map == null) {
			map = new HashMap<Long, List<EOTEntity>>();
			childsDataMap.put(childFormId, map);
		}
		Long key = Long.valueOf(row.getEot_tmpid());
		List<EOTEntity> rows = map.get(key);
		if (rows == null) {
			rows = new ArrayList<EOTEntity>();
			map.put(key, rows);
		}
		return rows;
	}

	/**
	 * 把form中entity的未保存子表行（连同其下级）放入entity的childs，保存时随entity发送
	 */
	public void getChildsEntity(EOTTableForm form, EOTEntity entity) {
		Map<String, List<EOTEntity>> childs = new HashMap<String, List<EOTEntity>>();
		for (Map.Entry<String, EOTTableForm> entry : form.getChildsFormMap().entrySet()) {
			Map<Long, List<EOTEntity>> map = form.getChildsDataMap().get(entry.getKey());
			if (map == null) {
				continue;
			}
			List<EOTEntity> rows = map.get(Long.valueOf(entity.getEot_tmpid()));
			if (rows == null) {
				continue;
			}
			List<EOTEntity> changed = new ArrayList<EOTEntity>();
			for (EOTEntity row : rows) {
				if (row.getDbStatus() != EOTConstant.DBSTATUS_SAVED.intValue()) {
					entry.getValue().getChildsEntity(entry.getValue(), row);
					changed.add(row);
				}
			}
			if (changed.size() > 0) {
				childs.put(entry.getKey(), changed);
			}
		}
		if (childs.size() > 0) {
			entity.setChilds(childs);
		}
	}

	/**
	 * 父表单的选择变化：显示父表选中行的子表行
	 */
	public void parentProperyChanged(EOTTableEvent event) {
		if (event.getEventType() - EOTEventType.TYPE_SELECTED != 0) {
			return;
		}
		EOTEntity parentRow = event.getEntity();
		List<EOTEntity> rows = null;
		if (parentRow != null && parentForm != null) {
			Map<Long, List<EOTEntity>> map = parentForm.getChildsDataMap().get(getId());
			rows = map == null ? null : map.get(Long.valueOf(parentRow.getEot_tmpid()));
			if (rows == null) {
				rows = parentForm.getChildRows(getId(), parentRow);
				if (parentRow.getDbStatus() != EOTConstant.DBSTATUS_NEW.intValue()) {
					List<EOTEntity> queried = queryParentRows(parentRow);
					if (queried != null) {
						rows.addAll(queried);
					} else {
						parentForm.getChildsDataMap().get(getId()).remove(Long.valueOf(parentRow.getEot_tmpid()));
					}
				}
			}
		}
		showRows(rows);
	}

	/**
	 * 子表单数据变化：父表的当前行（已保存的）改为修改状态，并继续通知上级
	 */
	public void childProperyChanged(EOTTableEvent event) {
		EOTEntity selectData = getSelectData();
		if (selectData != null && selectData.getDbStatus() == EOTConstant.DBSTATUS_SAVED.intValue()) {
			selectData.setDbStatus(EOTConstant.DBSTATUS_MODIFIED);
			int index = getSelectedIndex();
			getFinalEventList().set(index, selectData);
		}
		EOTTableEvent parentEvent = new EOTTableEvent(this);
		parentEvent.setEventType(EOTEventType.TYPE_MODIFIED);
		parentEvent.setEntity(selectData);
		fireParentTableFormChanged(parentEvent);
	}

	public void fireParentTableFormChanged(EOTTableEvent event) {
		if (parentForm != null) {
			parentForm.childProperyChanged(event);
		}
	}

	private List<EOTEntity> queryParentRows(EOTEntity parentRow) {
		try {
			String parentRelateName = getParentRelateName();
			String ownerRelateName = getOwnerRelateName();
			if (parentRelateName == null || ownerRelateName == null) {
				return null;
			}
			Object value = new BeanWrapperImpl(parentRow).getPropertyValue(parentRelateName);
			if (value == null) {
				return null;
			}
			List<HighQuery> querylist = new ArrayList<HighQuery>();
			querylist.add(HighQuery.createHighQuery(ownerRelateName, value));
			return doQueryWithoutControl(querylist);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private void showRows(List<EOTEntity> rows) {
		baseEventList.clear();
		dataStore.clear();
		if (rows != null && rows.size() > 0) {
			for (EOTEntity row : rows) {
				dataStore.add(row);
			}
			baseEventList.addAll(rows);
		}
		updateControlsForState();
	}

	// ------------------------------------------------------------------ 界面

	/**
	 * 建立表格、子表单和命令（只做一次）
	 */
	protected void configure() {
		if (configured) {
			return;
		}
		configured = true;
		getFinalOpSetting();
		if (finalEventList == null && isFilterable() && filterField != null) {
			String[] filterCols = getFilterCols();
			if (filterCols != null && filterCols.length > 0) {
				finalEventList = new FilterList(baseEventList, new EOTTextComponentMatcherEditor(filterField,
						GlazedLists.textFilterator(filterCols)));
			}
		}
		table = new EOTTable();
		table.setTableForm(this);
		table.setAutoCreateColumnsFromModel(false);
		table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		installTableModel();
		table.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				if (!e.getValueIsAdjusting()) {
					selectionChanged();
				}
			}
		});
		table.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				if (e.getClickCount() == 2 && e.getButton() == MouseEvent.BUTTON1) {
					onDoubleClick();
				}
			}

			public void mousePressed(MouseEvent e) {
				showPopupMenu(e);
			}

			public void mouseReleased(MouseEvent e) {
				showPopupMenu(e);
			}
		});
		table.getTableHeader().addMouseListener(new HeaderPopupMouseListener(this));
		if (isSelectAble()) {
			selectTable = new EOTTable();
			selectTable.setAutoCreateColumnsFromModel(false);
			EOTGlazedTableModel selectModel = new ReadOnlyTableModel(getSelectEventList(), getColumnPropertyNames(), getId());
			selectTable.setModel(selectModel);
			selectTable.setColumnModel(createColumnModel(selectModel, true));
			selectTable.addMouseListener(new MouseAdapter() {
				public void mouseClicked(MouseEvent e) {
					if (e.getClickCount() == 2 && e.getButton() == MouseEvent.BUTTON1) {
						ActionCommandExecutor handler = getSelectDoubleClickHandler();
						if (handler != null) {
							handler.execute();
						}
					}
				}
			});
		}
		createChildForms();
		getRegistCommandList();
		configCommandList();
	}

	private void installTableModel() {
		EventList rows = getFinalEventList();
		tableModel = new ReadOnlyTableModel(rows, getColumnPropertyNames(), getId());
		sumTableModel = null;
		EOTGlazedTableModel model = tableModel;
		if (isUseSum()) {
			sumTableModel = new EotSumTableModel(rows, getColumnPropertyNames(), getId()) {
				protected boolean isEditable(Object row, int column) {
					return false;
				}
			};
			sumTableModel.setSumcolnames(getSumColumns());
			sumTableModel.setTableModel(tableModel);
			model = sumTableModel;
		}
		table.setModel(model);
		table.setColumnModel(createColumnModel(model, false));
		rows.addListEventListener(new ListEventListener() {
			public void listChanged(ListEvent listChanges) {
				if (sumTableModel != null) {
					sumTableModel.fireDatachanged();
				}
				if (table != null) {
					table.revalidate();
					table.repaint();
				}
			}
		});
	}

	/**
	 * 按界面配置的显示列（及其顺序、宽度）建列，未配置时显示全部列
	 */
	private TableColumnModel createColumnModel(EOTGlazedTableModel model, boolean selectTableColumns) {
		TableColumnModel columnModel = new DefaultTableColumnModel();
		String[] names = model.getColumnPropertyNames();
		List<String> visible = new ArrayList<String>();
		OpSetting setting = getFinalOpSetting();
		if (setting != null) {
			for (Object col : setting.getTableVisCols()) {
				if (col != null && indexOf(names, (String) col) >= 0 && !visible.contains(col)) {
					visible.add((String) col);
				}
			}
		}
		if (visible.isEmpty()) {
			for (String name : names) {
				visible.add(name);
			}
		}
		for (String name : visible) {
			int modelIndex = indexOf(names, name);
			TableColumn column = new TableColumn(modelIndex);
			column.setHeaderValue(model.getColumnName(modelIndex));
			EOTAttribute attribute = findAttribute(name);
			if ("rownum".equals(name) && isUseLineNum()) {
				column.setCellRenderer(new EOTTableLinenoRender(selectTableColumns ? getSelectEventList()
						: getFinalEventList()));
			} else if (selectTableColumns) {
				column.setCellRenderer(new EOTSelectTableRender(name, attribute, this));
			} else {
				column.setCellRenderer(new EOTTableRender(name, attribute, this));
			}
			if (attribute != null && attribute.getWidth() != null && attribute.getWidth().intValue() > 0) {
				column.setPreferredWidth(attribute.getWidth().intValue());
			}
			columnModel.addColumn(column);
		}
		return columnModel;
	}

	private static int indexOf(String[] names, String name) {
		for (int i = 0; i < names.length; i++) {
			if (names[i].equals(name)) {
				return i;
			}
		}
		return -1;
	}

	private EOTAttribute findAttribute(String name) {
		OpSetting setting = getFinalOpSetting();
		if (setting instanceof OpSetting_v1 && ((OpSetting_v1) setting).getAttributes() != null) {
			for (EOTAttribute attribute : ((OpSetting_v1) setting).getAttributes()) {
				if (attribute != null && name.equals(attribute.getAttributeName())) {
					return attribute;
				}
			}
		}
		return null;
	}

	private void showPopupMenu(MouseEvent e) {
		if (!e.isPopupTrigger()) {
			return;
		}
		int row = table.rowAtPoint(e.getPoint());
		if (row >= 0 && row < getFinalEventList().size() && !table.isRowSelected(row)) {
			table.setRowSelectionInterval(row, row);
		}
		JPopupMenu menu = getPopupMenu();
		if (menu != null && menu.getComponentCount() > 0) {
			menu.show(e.getComponent(), e.getX(), e.getY());
		}
	}

	/**
	 * 表格右键菜单：表单的命令（视图的主表单另有窗口的打印命令），加上电子档案的菜单项（未启用时为启用附件，启用后为选中行的上传文件、附件管理与其文件）
	 */
	protected JPopupMenu getPopupMenu() {
		JPopupMenu menu = getCommandGroup().createPopupMenu();
		if (view != null) {
			menu.add(view.getContext().getCommandManager().getCommand("printCommand", ActionCommand.class).createMenuItem());
		}
		EOTObjectTable.addFileItems(menu, this, getId(), getPkValue());
		return menu;
	}

	protected JComponent createFormControl() {
		configure();
		JPanel panel = new JPanel(new BorderLayout());
		if (!isHideToolBar()) {
			panel.add(getCommandGroup().createToolBar(), BorderLayout.NORTH);
		}
		JScrollPane tableScrollPane = new JScrollPane(table);
		if (selectTable != null) {
			JSplitPane selectSplit = new JSplitPane(JSplitPane.VERTICAL_SPLIT, tableScrollPane, new JScrollPane(
					selectTable));
			selectSplit.setResizeWeight(0.7);
			panel.add(selectSplit, BorderLayout.CENTER);
		} else {
			panel.add(tableScrollPane, BorderLayout.CENTER);
		}
		JComponent result = panel;
		if (childsFormMap.size() > 0) {
			JideTabbedPane pane = new JideTabbedPane();
			for (EOTTableForm child : childsFormMap.values()) {
				pane.add(getMessage(child.getId()), child.getControl());
			}
			JSplitPane splitPane = getSplitter();
			configureSplitter(splitPane, panel, pane);
			result = splitPane;
		}
		InputMap inputMap = result.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
		ActionMap actionMap = result.getActionMap();
		for (ActionCommand command : commands.values()) {
			if (command.getAccelerator() != null) {
				inputMap.put(command.getAccelerator(), command.getId());
				actionMap.put(command.getId(), command);
			}
		}
		updateControlsForState();
		return result;
	}

	/**
	 * 主表与子表单页签的分隔面板
	 */
	public JSplitPane getSplitter() {
		if (splitter == null) {
			splitter = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
			splitter.setOneTouchExpandable(true);
		}
		return splitter;
	}

	protected void configureSplitter(JSplitPane splitter, JPanel panel, JideTabbedPane pane) {
		splitter.setTopComponent(panel);
		splitter.setBottomComponent(pane);
		splitter.setResizeWeight(0.6);
	}

	/**
	 * 按当前选择启用新增、修改、删除命令
	 */
	protected void updateControlsForState() {
		if (!commandsConfigured) {
			return;
		}
		// canNew/canModify/canDelete是命令执行时的检查（读选中行，有的会提示），这里只看是否选中了行
		setCommandEnabled(getNewFormObjectCommandId(), parentForm == null || parentForm.getSelectData() != null);
		setCommandEnabled(getModifyCommandId(), getSelectData() != null);
		setCommandEnabled(getDeleteCommandId(), getSelectData() != null);
	}

	private void setCommandEnabled(String commandId, boolean enabled) {
		ActionCommand command = commands.get(commandId);
		if (command != null) {
			command.setEnabled(enabled && !unableCommand.contains(commandId) && isRoleEnabled(command));
		}
	}

	/**
	 * 自适应列宽：设了固定列宽的列用固定宽度，其它列按内容，不超过列的最大宽度
	 */
	public void FitTableColumns(JTable table) {
		JTableHeader header = table.getTableHeader();
		int rowCount = table.getRowCount();
		Enumeration columns = table.getColumnModel().getColumns();
		while (columns.hasMoreElements()) {
			TableColumn column = (TableColumn) columns.nextElement();
			int col = header.getColumnModel().getColumnIndex(column.getIdentifier());
			String colName = null;
			if (table.getModel() instanceof EOTGlazedTableModel) {
				colName = (String) ((EOTGlazedTableModel) table.getModel()).getColLabelNameMap().get(
						column.getHeaderValue());
			}
			EOTAttribute attribute = colName == null ? null : findAttribute(colName);
			int width;
			if (attribute != null && attribute.getWidth() != null && attribute.getWidth().intValue() > 0) {
				width = attribute.getWidth().intValue();
			} else {
				width = (int) header.getDefaultRenderer().getTableCellRendererComponent(table,
						column.getHeaderValue(), false, false, -1, col).getPreferredSize().getWidth();
				for (int row = 0; row < rowCount; row++) {
					int preferedWidth = (int) table.getCellRenderer(row, col).getTableCellRendererComponent(table,
							table.getValueAt(row, col), false, false, row, col).getPreferredSize().getWidth();
					width = Math.max(width, preferedWidth);
				}
				width = width + table.getIntercellSpacing().width + 14;
				Integer maxWidth = getColumnMaxWidth(colName);
				if (maxWidth != null && maxWidth.intValue() > 0 && width > maxWidth.intValue()) {
					width = maxWidth.intValue();
				}
			}
			header.setResizingColumn(column);
			column.setWidth(width);
		}
	}

	/**
	 * 列的最大宽度（界面配置），没有时为null
	 */
	public Integer getColumnMaxWidth(String colName) {
		if (colName == null) {
			return null;
		}
		EOTAttribute attribute = findAttribute(colName);
		return attribute == null ? null : attribute.getMaxWidth();
	}

	// ------------------------------------------------------------------ 单元格显示

	public Color getBackground(int row) {
		return null;
	}

	public Color getForeground(int row) {
		return null;
	}

	public Color getSelectBackground(int row) {
		return null;
	}

	public Color getSelectForeground(int row) {
		return null;
	}

	/**
	 * 单元格背景：行背景，否则列配置的固定背景色
	 */
	public Color getBackgroundSuper(int row, int column, String columnName, EOTAttribute attribute) {
		Color color = getBackground(row);
		if (color != null || attribute == null) {
			return color;
		}
		return toColor(attribute.getBgColortype(), attribute.getBgColor());
	}

	/**
	 * 单元格前景：行前景，否则列配置的固定颜色
	 */
	public Color getForegroundSuper(int row, int column, String columnName, EOTAttribute attribute) {
		Color color = getForeground(row);
		if (color != null || attribute == null) {
			return color;
		}
		return toColor(attribute.getColortype(), attribute.getColor());
	}

	/**
	 * 列配置的固定字体（名称、样式、大小）
	 */
	public Font getFont(int row, int column, String columnName, EOTAttribute attribute) {
		if (attribute == null || attribute.getFontname() == null || attribute.getFontname().length() == 0
				|| !isFixedType(attribute.getFonttype())) {
			return null;
		}
		try {
			int style = attribute.getFontstyle() == null ? Font.PLAIN : Integer.parseInt(attribute.getFontstyle());
			int size = attribute.getFontsize() == null ? 12 : Integer.parseInt(attribute.getFontsize());
			return new Font(attribute.getFontname(), style, size);
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/**
	 * 颜色以Color.getRGB()的十进制串保存；类型"1"（或未设）为固定颜色
	 */
	private static Color toColor(String type, String value) {
		if (value == null || value.trim().length() == 0 || !isFixedType(type)) {
			return null;
		}
		try {
			return new Color(Integer.parseInt(value.trim()));
		} catch (NumberFormatException e) {
			return null;
		}
	}

	private static boolean isFixedType(String type) {
		return type == null || type.length() == 0 || "1".equals(type);
	}

	/**
	 * 数字右对齐
	 */
	public Integer getHorizontalAlignment(String columnName, EOTAttribute attribute, Object value) {
		if (value instanceof Number) {
			return Integer.valueOf(SwingConstants.RIGHT);
		}
		return null;
	}

	/**
	 * 按列配置把值转成显示值：下拉项显示其名称，复选框显示是/否，按格式显示数字和日期
	 */
	public Object getValueByAttribute(String columnName, EOTAttribute attribute, Object value) {
		if (value == null) {
			return null;
		}
		if (attribute != null) {
			if (EOTConstant.COMPTYPE_CHECKBOX.equals(attribute.getComponentType())) {
				return Long.valueOf(1L).equals(value) ? "是" : "否";
			}
			List ddls = attribute.getDdls();
			if (ddls != null) {
				for (Object ddl : ddls) {
					EOTComboboxItem item = (EOTComboboxItem) ddl;
					if (item.getKey() != null && item.getKey().toString().equals(value.toString())) {
						return item.getValue();
					}
				}
			}
			String format = attribute.getFormat();
			if (format != null && format.trim().length() > 0) {
				try {
					if (value instanceof Number) {
						return new DecimalFormat(format).format(value);
					}
					if (value instanceof Date) {
						return new SimpleDateFormat(format).format((Date) value);
					}
				} catch (IllegalArgumentException e) {
					// 格式不合用时按缺省显示
				}
			}
		}
		if (value.getClass().equals(Date.class) || value.getClass().equals(Timestamp.class)) {
			String text = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format((Date) value);
			if (text.endsWith("00:00:00")) {
				text = text.substring(0, 10);
			}
			return text;
		}
		if (value instanceof BigDecimal) {
			return ((BigDecimal) value).toPlainString();
		}
		return value;
	}

	// ------------------------------------------------------------------ 命令

	public String getNewFormObjectCommandId() {
		return "newCommand";
	}

	public String getModifyCommandId() {
		return "modifyCommand";
	}

	public String getDeleteCommandId() {
		return "deleteCommand";
	}

	public String getSaveCommandId() {
		return "saveCommand";
	}

	public String getQueryCommandId() {
		return "queryCommand";
	}

	public String getRefreshCommandId() {
		return "refreshCommand";
	}

	/**
	 * 表单自带的命令：新增、修改、删除、保存、查询、刷新
	 */
	protected List registerLocalCommands() {
		List list = new ArrayList();
		list.add(getCommand(getNewFormObjectCommandId(), 1));
		list.add(getCommand(getModifyCommandId(), 1));
		list.add(getCommand(getDeleteCommandId(), 1));
		list.add(getCommand(getSaveCommandId(), 1));
		list.add(getCommand(getQueryCommandId(), 1));
		list.add(getCommand(getRefreshCommandId(), 1));
		return list;
	}

	/**
	 * 子类在此用addCommand登记自己的命令
	 */
	protected void registerCommands() {
	}

	public void addCommand(String commandId) {
		addCommand(commandId, 1);
	}

	/**
	 * 登记命令；defaultState为角色未设置时的状态：1可用，0不显示，2不可用
	 */
	public void addCommand(String commandId, int defaultState) {
		registeredCommandIds.put(commandId, Integer.valueOf(defaultState));
		if (commandsRegistered) {
			getCommand(commandId, defaultState);
		}
	}

	public void addUnVisibleCommand(String commandId) {
		if (commandId != null && !unVisibleCommand.contains(commandId)) {
			unVisibleCommand.add(commandId);
		}
	}

	public void addUnableCommand(String commandId) {
		if (commandId != null && !unableCommand.contains(commandId)) {
			unableCommand.add(commandId);
		}
	}

	/**
	 * 不显示的命令id；子类先用addUnVisibleCommand加入再调用本方法
	 */
	protected Vector<String> getUnVisibleCommand() {
		return unVisibleCommand;
	}

	private ActionCommand getCommand(final String commandId, int defaultState) {
		ActionCommand command = commands.get(commandId);
		if (command == null) {
			command = new ActionCommand(commandId) {
				protected void doExecuteCommand() {
					EOTTableForm.this.doExecuteCommand(commandId);
				}
			};
			command.setDefaultState(defaultState);
			command.setSecurityControllerId(constructSecurityControllerId(commandId));
			CommandConfigurer configurer = getCommandConfigurer();
			if (configurer != null) {
				configurer.configure(command);
			}
			commands.put(commandId, command);
		}
		return command;
	}

	private void registerAllCommands() {
		if (commandsRegistered) {
			return;
		}
		commandsRegistered = true;
		List list = registerLocalCommands();
		localCommands = new ArrayList<ActionCommand>();
		if (list != null) {
			localCommands.addAll(list);
			for (ActionCommand command : localCommands) {
				commands.put(command.getId(), command);
			}
		}
		registerCommands();
		for (Map.Entry<String, Integer> entry : registeredCommandIds.entrySet()) {
			getCommand(entry.getKey(), entry.getValue().intValue());
		}
		getUnVisibleCommand();
	}

	/**
	 * 全部命令（表单自带的和登记的）
	 */
	public List getRegistCommandList() {
		registerAllCommands();
		return new ArrayList(commands.values());
	}

	/**
	 * 表单自带的命令
	 */
	public List getCommandList() {
		registerAllCommands();
		return new ArrayList(localCommands);
	}

	/**
	 * 登记的（表单自带以外的）命令
	 */
	public List getOtherCommandList() {
		registerAllCommands();
		List list = new ArrayList();
		for (ActionCommand command : commands.values()) {
			if (!localCommands.contains(command)) {
				list.add(command);
			}
		}
		return list;
	}

	public Vector<EOTRoleOpParam> getRoleOpParam() {
		return roleOpParam;
	}

	/**
	 * 按不显示、不可用的命令和角色的按钮权限（表单id+命令id，值"1"为有权限）设置各命令；没有权限设置时
	 * 按命令的缺省状态：1有权限，2显示但不可用，0不显示
	 */
	public void configCommandList() {
		registerAllCommands();
		Vector<String> unVisible = getUnVisibleCommand();
		for (ActionCommand command : commands.values()) {
			String id = command.getId();
			boolean roleEnabled = isRoleEnabled(command);
			boolean roleVisible = roleEnabled || command.getDefaultState() == 2;
			command.setVisible(!unVisible.contains(id) && roleVisible);
			command.setEnabled(!unableCommand.contains(id) && roleEnabled);
		}
		commandGroup = null;
		commandsConfigured = true;
	}

	private EOTRoleOpParam getRoleOpParamFor(String commandId) {
		Map map = getView() != null ? getView().getRoleOpParamsMap() : EOTCacheOnClient.getRoleOpParamsMap();
		return map == null ? null : (EOTRoleOpParam) map.get(getId() + commandId);
	}

	private boolean isRoleEnabled(ActionCommand command) {
		EOTRoleOpParam param = getRoleOpParamFor(command.getId());
		if (param != null) {
			return "1".equals(param.getValue());
		}
		return command.getDefaultState() == 1;
	}

	/**
	 * 可见命令组成的命令组（工具栏、右键菜单）
	 */
	protected CommandGroup getCommandGroup() {
		if (commandGroup == null) {
			if (!commandsConfigured) {
				configCommandList();
			}
			CommandGroup group = new CommandGroup();
			for (ActionCommand command : commands.values()) {
				if (command.isVisible()) {
					group.add(command);
				}
			}
			commandGroup = group;
		}
		return commandGroup;
	}

	public ActionCommand getNewFormObjectCommand() {
		registerAllCommands();
		return getCommand(getNewFormObjectCommandId(), 1);
	}

	public ActionCommand getModifyCommand() {
		registerAllCommands();
		return getCommand(getModifyCommandId(), 1);
	}

	/**
	 * 执行命令：处理表单自带的命令，登记的命令由子类处理
	 */
	public void doExecuteCommand(String commandId) {
		if (commandId.equals(getNewFormObjectCommandId())) {
			maybeCreateNewObject();
		} else if (commandId.equals(getModifyCommandId())) {
			doModify();
		} else if (commandId.equals(getDeleteCommandId())) {
			doDelete();
		} else if (commandId.equals(getSaveCommandId())) {
			save();
		} else if (commandId.equals(getQueryCommandId())) {
			showQueryDialog();
		} else if (commandId.equals(getRefreshCommandId())) {
			refresh();
		}
	}

	// ------------------------------------------------------------------ 新增、修改、删除

	public void maybeCreateNewObject() {
		if (!canNew()) {
			return;
		}
		maybeCreateNewObject(beforeNew());
	}

	/**
	 * 在属性对话框中新增entity（为空时用属性表单实体类的新实例）
	 */
	public void maybeCreateNewObject(EOTEntity entity) {
		EOTForm form = getPropertyForm();
		if (form == null) {
			return;
		}
		if (entity == null) {
			entity = (EOTEntity) BeanUtils.instantiateClass(form.getFormObject().getClass());
		}
		fillOwnerRelation(entity);
		form.setTableForm(this);
		form.setFormObject(entity);
		PropertyesDialog dialog = new PropertyesDialog(this, getId(), getDataStore(), form);
		dialog.showDialog();
	}

	/**
	 * 子表新行：关联属性取父表当前行的值（关联属性为空时）
	 */
	private void fillOwnerRelation(EOTEntity entity) {
		if (parentForm == null || parentForm.getSelectData() == null) {
			return;
		}
		try {
			String parentRelateName = getParentRelateName();
			String ownerRelateName = getOwnerRelateName();
			if (parentRelateName == null || ownerRelateName == null) {
				return;
			}
			Object value = new BeanWrapperImpl(parentForm.getSelectData()).getPropertyValue(parentRelateName);
			BeanWrapperImpl wrapper = new BeanWrapperImpl(entity);
			if (value != null && wrapper.isWritableProperty(ownerRelateName)
					&& wrapper.getPropertyValue(ownerRelateName) == null) {
				wrapper.setPropertyValue(ownerRelateName, value);
			}
		} catch (Exception e) {
			// 关联属性不合用时不填
		}
	}

	/**
	 * 在属性对话框中修改选中行
	 */
	public void doModify() {
		EOTEntity entity = getSelectData();
		if (entity == null || !canModify()) {
			return;
		}
		EOTForm form = getPropertyForm();
		if (form == null) {
			return;
		}
		form.setTableForm(this);
		form.setFormObject(entity);
		PropertyesDialog dialog = new PropertyesDialog(this, getId(), entity, getDataStore(), form, null, null);
		dialog.showDialog();
	}

	/**
	 * 删除选中行：未保存的新行直接去掉，其它行标为删除，保存时提交（表单没有保存命令时随即提交，同对话框的新增、修改）
	 */
	public void doDelete() {
		if (table == null || !canDelete()) {
			return;
		}
		int[] rows = table.getSelectedRows();
		for (int i = rows.length - 1; i >= 0; i--) {
			if (rows[i] >= getFinalEventList().size()) {
				continue;
			}
			EOTEntity entity = (EOTEntity) getFinalEventList().get(rows[i]);
			if (entity.getDbStatus() == EOTConstant.DBSTATUS_NEW.intValue()) {
				dataStore.delete(entity);
				getFinalEventList().remove(rows[i]);
				if (parentForm != null && parentForm.getSelectData() != null) {
					List<EOTEntity> parentRows = parentForm.getChildRows(getId(), parentForm.getSelectData());
					int rowIndex = indexOfRow(parentRows, entity);
					if (rowIndex >= 0) {
						parentRows.remove(rowIndex);
					}
				}
			} else {
				entity.setDbStatus(EOTConstant.DBSTATUS_DELETE);
				entity.setEotstatus(EOTConstant.EOTSTATUS_DELETE);
				getFinalEventList().set(rows[i], entity);
			}
		}
		EOTTableEvent event = new EOTTableEvent(this);
		event.setEventType(EOTEventType.TYPE_DELETE);
		fireParentTableFormChanged(event);
		updateControlsForState();
		if (getUnVisibleCommand().contains(getSaveCommandId()) && isAutoSave()) {
			saveSilent();
		}
	}

	public void handleNewObject(EOTEntity entity) {
		dataStore.add(entity);
		if (parentForm != null && parentForm.getSelectData() != null) {
			EOTEntity parentRow = parentForm.getSelectData();
			entity.setEot_parentTmpId(parentRow.getEot_tmpid());
			List<EOTEntity> rows = parentForm.getChildRows(getId(), parentRow);
			if (indexOfRow(rows, entity) < 0) {
				rows.add(entity);
			}
		}
		getFinalEventList().add(entity);
		setSelectedByView(entity);
		EOTTableEvent event = new EOTTableEvent(this);
		event.setEventType(EOTEventType.TYPE_NEW);
		event.setEntity(entity);
		fireParentTableFormChanged(event);
	}

	public void handleUpdatedObject(EOTEntity entity) {
		int index = indexOfRow(getFinalEventList(), entity);
		if (index >= 0) {
			getFinalEventList().set(index, entity);
		}
		if (parentForm != null && parentForm.getSelectData() != null) {
			List<EOTEntity> rows = parentForm.getChildRows(getId(), parentForm.getSelectData());
			int rowIndex = indexOfRow(rows, entity);
			if (rowIndex >= 0) {
				rows.set(rowIndex, entity);
			}
		}
		EOTTableEvent event = new EOTTableEvent(this);
		event.setEventType(EOTEventType.TYPE_MODIFIED);
		event.setEntity(entity);
		fireParentTableFormChanged(event);
		updateControlsForState();
	}

	public boolean checkCanFinish(EOTEntity entity) {
		return true;
	}

	/**
	 * 审批对话框（WF_Dialog）确定：把审批结果和意见（WF_Info）与待审批的行发送到<actionName>_wf_approve
	 */
	public void handleFinishApp(EOTEntity entity) {
		Map params = new HashMap();
		params.put("wf_info", entity);
		sendToServer("wf_approve", params, approveList);
	}

	public EOTEntity getNextNewEotEntity() {
		return beforeNew();
	}

	/**
	 * 选中行的下一行
	 */
	public EOTEntity getNextModifyEntity() {
		int index = getSelectedIndex() + 1;
		if (index <= 0 || index >= getFinalEventList().size()) {
			return null;
		}
		return (EOTEntity) getFinalEventList().get(index);
	}

	public boolean getReadOnlyFlag() {
		return false;
	}

	public void onAboutToShow(Form form) {
	}

	public void beforeInitDialog(EOTForm eotform) {
		eotform.setTableForm(this);
	}

	/**
	 * 属性对话框确定关闭后，自动保存时保存
	 */
	public void onAboutToClose(Form form, boolean finished) {
		if (finished && isAutoSave()) {
			saveSilent();
		}
	}

	public void propertyChange(PropertyChangeEvent evt) {
	}

	// ------------------------------------------------------------------ 保存

	/**
	 * 保存：子表单由最上级表单保存（子表行随主表行发送）
	 */
	public void save() {
		saveImp(true);
	}

	public void saveSilent() {
		saveImp(false);
	}

	private void saveImp(boolean showMessage) {
		if (parentForm != null) {
			if (showMessage) {
				parentForm.save();
			} else {
				parentForm.saveSilent();
			}
			return;
		}
		List<EOTEntity> list = getUnSaveDatas();
		if (list.size() == 0) {
			if (showMessage) {
				showMessage(getMessage("Warm_prompt"), "没有需要保存的数据");
			}
			return;
		}
		List<EOTEntity> sent = new ArrayList<EOTEntity>();
		DefaultMutableTreeNode root = new DefaultMutableTreeNode(createRelation());
		for (EOTEntity entity : list) {
			root.add(createNode(entity, sent));
		}
		Courier courier = new Courier();
		courier.addObject("root", root);
		courier.addObject("tableformid", getId());
		Courier respCourier = new EOTReqHelper().sendRequest(courier, "eotserver", getActionName() + "_save");
		if (respCourier == null) {
			showMessage(getMessage("Warm_prompt"), getMessage("server error"));
			return;
		}
		Map paramMap = respCourier.getParamMap();
		String result = (String) paramMap.get("result");
		String message = (String) paramMap.get("message");
		if (showMessage || !"success".equals(result)) {
			showMessage(getMessage("Warm_prompt"), message == null ? "" : getMessage(message));
		}
		if ("success".equals(result) && paramMap.get("root") instanceof DefaultMutableTreeNode) {
			mergeSavedNodes((DefaultMutableTreeNode) paramMap.get("root"), sent);
		}
		updateControlsForState();
	}

	/**
	 * 保存树中本表单的关系节点：表单id及关联属性（父表属性 -> 本表属性）
	 */
	private EOTEntityRelation createRelation() {
		EOTEntityRelation relation = new EOTEntityRelation();
		relation.setFormid(getId());
		if (parentForm != null) {
			try {
				String parentRelateName = getParentRelateName();
				String ownerRelateName = getOwnerRelateName();
				if (parentRelateName != null && ownerRelateName != null) {
					relation.getRelationMap().put(parentRelateName, ownerRelateName);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return relation;
	}

	/**
	 * 保存树中一行的节点，其下为各子表单的关系节点及该行未保存的子表行
	 */
	private DefaultMutableTreeNode createNode(EOTEntity entity, List<EOTEntity> sent) {
		sent.add(entity);
		DefaultMutableTreeNode node = new DefaultMutableTreeNode(entity);
		for (EOTTableForm child : childsFormMap.values()) {
			Map<Long, List<EOTEntity>> map = childsDataMap.get(child.getId());
			List<EOTEntity> rows = map == null ? null : map.get(Long.valueOf(entity.getEot_tmpid()));
			if (rows == null) {
				continue;
			}
			DefaultMutableTreeNode relationNode = new DefaultMutableTreeNode(child.createRelation());
			for (EOTEntity row : rows) {
				if (row.getDbStatus() != EOTConstant.DBSTATUS_SAVED.intValue()) {
					relationNode.add(child.createNode(row, sent));
				}
			}
			if (relationNode.getChildCount() > 0) {
				node.add(relationNode);
			}
		}
		return node;
	}

	/**
	 * 用保存返回的树中的行（eot_result为0）替换同eot_tmpid的行，已删除的行移去；子表行逐级同样处理
	 */
	private void mergeSavedNodes(DefaultMutableTreeNode relationNode, List<EOTEntity> sent) {
		for (int i = 0; i < relationNode.getChildCount(); i++) {
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) relationNode.getChildAt(i);
			if (!(node.getUserObject() instanceof EOTEntity)) {
				continue;
			}
			mergeSavedEntity((EOTEntity) node.getUserObject(), sent);
			for (int j = 0; j < node.getChildCount(); j++) {
				DefaultMutableTreeNode childNode = (DefaultMutableTreeNode) node.getChildAt(j);
				if (childNode.getUserObject() instanceof EOTEntityRelation) {
					EOTTableForm child = childsFormMap.get(((EOTEntityRelation) childNode.getUserObject()).getFormid());
					if (child != null) {
						child.mergeSavedNodes(childNode, sent);
					}
				}
			}
		}
	}

	private void mergeSavedEntity(EOTEntity entity, List<EOTEntity> sent) {
		if (entity.getEot_result() != 0) {
			return;
		}
		int sentIndex = indexOfRow(sent, entity);
		boolean deleted = sentIndex >= 0
				&& sent.get(sentIndex).getDbStatus() == EOTConstant.DBSTATUS_DELETE.intValue();
		int index = indexOfRow(baseEventList, entity);
		if (index >= 0) {
			EOTEntity old = (EOTEntity) baseEventList.get(index);
			if (deleted) {
				baseEventList.remove(index);
				dataStore.delete(old);
			} else {
				baseEventList.set(index, entity);
				dataStore.replace(old, entity);
			}
		}
		if (parentForm != null && parentForm.getChildsDataMap().get(getId()) != null) {
			for (List<EOTEntity> rows : parentForm.getChildsDataMap().get(getId()).values()) {
				int i = indexOfRow(rows, entity);
				if (i >= 0) {
					if (deleted) {
						rows.remove(i);
					} else {
						rows.set(i, entity);
					}
				}
			}
		}
	}

	/**
	 * 按eot_tmpid找行（实体的equals可能还比较主键）
	 */
	private static int indexOfRow(List list, EOTEntity entity) {
		for (int i = 0; i < list.size(); i++) {
			Object row = list.get(i);
			if (row instanceof EOTEntity && ((EOTEntity) row).getEot_tmpid() == entity.getEot_tmpid()) {
				return i;
			}
		}
		return -1;
	}

	// ------------------------------------------------------------------ 查询

	/**
	 * 查询并显示结果
	 */
	public void doQuery(List<HighQuery> querylist) {
		lastQueryList = querylist == null ? new ArrayList<HighQuery>() : new ArrayList<HighQuery>(querylist);
		List<EOTEntity> list = doQueryWithoutControl(querylist);
		updateUIAfterQuery(list);
	}

	/**
	 * 查询并返回结果，不改变表格
	 */
	public List doQueryWithoutControl(List querylist) {
		List<HighQuery> list = new ArrayList<HighQuery>();
		if (querylist != null) {
			list.addAll(querylist);
		}
		list.addAll(appendExtraWheres());
		String orderByClause = getOrderByClause();
		if (orderByClause != null && orderByClause.trim().length() > 0) {
			list.add(HighQuery.createHighQuery(orderByClause, EOTConstant.QTYPE_ORDERBY, null));
		}
		Courier courier = new Courier();
		courier.addList("querylist", list, HighQuery.class);
		courier.addObject("tableformid", getId());
		addQueryParams(courier);
		Courier respCourier = new EOTReqHelper().sendRequest(courier, "eotserver", getActionName()
				+ "_findByQueryObject");
		if (respCourier == null) {
			return null;
		}
		List result = (List) respCourier.getParamMap().get("entitys");
		if (result == null) {
			return null;
		}
		return changeToEotEntityList(result);
	}

	/**
	 * 查询请求的其它参数：MyBatis的namespace、queryId，分页参数
	 */
	protected void addQueryParams(Courier courier) {
		if (isMybatisQuery()) {
			String namespace = getNamespace();
			if (namespace == null || namespace.length() == 0) {
				namespace = getDefaultNamespace();
			}
			String queryId = getQueryId();
			if ((queryId == null || queryId.length() == 0) && getPropertyForm() != null
					&& getPropertyForm().getFormObject() != null) {
				queryId = getDefaultQueryId(getPropertyForm().getFormObject().getClass().getSimpleName());
			}
			courier.addObject("namespace", namespace);
			courier.addObject("queryId", queryId);
		}
		courier.addObject("classname", this.getClass().getName());
		if (isUsePagination()) {
			Map pageParams = new HashMap();
			pageParams.put("pageNum", 1);
			pageParams.put("pageSize", 5000);
			courier.addObject("pageParams", pageParams);
		}
	}

	/**
	 * 查询返回的行转换为实体；缺省原样返回
	 */
	protected List<EOTEntity> changeToEotEntityList(List<EOTEntity> list) {
		return list;
	}

	/**
	 * 以查询结果替换全部行
	 */
	public void updateUIAfterQuery(List<EOTEntity> list) {
		clearChildsData();
		showRows(list);
		if (table != null && list != null && list.size() > 0) {
			FitTableColumns(table);
		}
		selectionChanged();
	}

	/**
	 * 按上次的条件重新查询；子表单重新取父表当前行的子表行
	 */
	public void refresh() {
		if (parentForm != null) {
			Map<Long, List<EOTEntity>> childRowsMap = parentForm.getChildsDataMap().get(getId());
			if (childRowsMap != null && parentForm.getSelectData() != null) {
				childRowsMap.remove(Long.valueOf(parentForm.getSelectData().getEot_tmpid()));
			}
			EOTTableEvent event = new EOTTableEvent(parentForm);
			event.setEventType(EOTEventType.TYPE_SELECTED);
			event.setEntity(parentForm.getSelectData());
			parentProperyChanged(event);
		} else if (lastQueryList != null) {
			doQuery(new ArrayList<HighQuery>(lastQueryList));
		}
	}

	/**
	 * 查询表单：缺省为所在视图的查询表单
	 */
	public EOTForm createQueryForm() {
		return getView() == null ? null : getView().createQueryForm();
	}

	private void showQueryDialog() {
		EOTForm queryForm = createQueryForm();
		if (queryForm == null) {
			doQuery(new ArrayList<HighQuery>());
			return;
		}
		HighQueryDialog dialog = new HighQueryDialog(queryForm, this);
		dialog.showDialog();
	}

	/**
	 * 向服务端发送HQL/SQL查询（<id>_doQueryOnClient），返回queryResultList
	 */
	public List doQueryOnClient(Long queryStringType, String queryString, Map params, Class domainClass) {
		Courier reqCourier = new Courier();
		reqCourier.addObject("queryStringType", queryStringType);
		reqCourier.addObject("queryString", queryString);
		if (!ObjectHelper.isNULL(params)) {
			reqCourier.addObject("params", params);
		}
		if (!ObjectHelper.isNULL(domainClass)) {
			reqCourier.addObject("domainClass", domainClass);
		}
		Courier respCourier = new EOTReqHelper().sendRequest(reqCourier, "eotserver", getId() + "_doQueryOnClient");
		if (respCourier == null) {
			return null;
		}
		return (List) respCourier.getParamMap().get("queryResultList");
	}

	/**
	 * 报表明细查询类型：1等于，2模糊，3范围
	 */
	public String corvertQType(Long qtype) {
		if (qtype == null) {
			return EOTConstant.QTYPE_EQ;
		}
		if (qtype.longValue() == 2L) {
			return EOTConstant.QTYPE_LIKE;
		}
		if (qtype.longValue() == 3L) {
			return EOTConstant.QTYPE_BETWEEN;
		}
		return EOTConstant.QTYPE_EQ;
	}

	// ------------------------------------------------------------------ 请求

	public Courier sendToServer(String commandId) {
		return sendToServer(commandId, null, getSelectDataList());
	}

	public Courier sendToServer(String commandId, Map reqParamMap) {
		return sendToServer(commandId, reqParamMap, getSelectDataList());
	}

	public Courier sendToServer(String commandId, List entityList) {
		return sendToServer(commandId, null, entityList);
	}

	/**
	 * 发送行和参数到<actionName>_<commandId>，显示返回的消息并以返回的行替换表格中的行
	 */
	public Courier sendToServer(String commandId, Map reqParamMap, List entityList) {
		Courier respCourier = sendRequest(commandId, entityList, reqParamMap);
		if (respCourier == null) {
			showMessage(getMessage("Warm_prompt"), getMessage("server error"));
			return null;
		}
		String message = (String) respCourier.getParamMap().get("message");
		if (message != null) {
			showMessage(getMessage("Warm_prompt"), getMessage(message));
		}
		List returned = (List) respCourier.getParamMap().get("entitys");
		if (returned != null) {
			for (Object obj : returned) {
				if (obj instanceof EOTEntity && ((EOTEntity) obj).getEot_result() == 0) {
					int index = indexOfRow(baseEventList, (EOTEntity) obj);
					if (index >= 0) {
						baseEventList.set(index, obj);
					}
				}
			}
		}
		return respCourier;
	}

	public Courier sendToServerSilent(String commandId, Map reqParamMap) {
		return sendToServerSilent(commandId, null, reqParamMap);
	}

	/**
	 * 发送请求，不显示消息
	 */
	public Courier sendToServerSilent(String commandId, List entityList, Map reqParamMap) {
		if (reqParamMap == null) {
			reqParamMap = new HashMap();
		}
		reqParamMap.put("commandId", commandId);
		return sendRequest(commandId, entityList, reqParamMap);
	}

	private Courier sendRequest(String commandId, List entityList, Map params) {
		Courier reqCourier = new Courier();
		if (entityList != null && entityList.size() > 0) {
			reqCourier.addList("entitys", entityList, entityList.get(0).getClass());
		} else {
			reqCourier.addObject("entitys", new ArrayList());
		}
		if (params != null) {
			for (Iterator iterator = params.keySet().iterator(); iterator.hasNext();) {
				String key = (String) iterator.next();
				reqCourier.addObject(key, params.get(key));
			}
		}
		return new EOTReqHelper().sendRequest(reqCourier, "eotserver", getActionName() + "_" + commandId);
	}

	/**
	 * 把选中行发送到<actionName>_<action>，以返回的行替换表格中的行
	 */
	public void doAction(String action) {
		List list = getSelectDataList();
		if (list.size() <= 0) {
			return;
		}
		sendToServer(action, null, list);
	}

	public void showMessage(String title, String message) {
		if (title == null || "".equals(title)) {
			title = getMessage("Warm_prompt");
		}
		MessageDialog dialog = new MessageDialog(title, message);
		dialog.showDialog();
	}

	/**
	 * 服务端或其它窗口的回调：转给登记的回调监听者，返回最后一个的结果（没有时为params）
	 */
	public Map doCallBackEvent(String eventid, Map params) {
		Map result = params;
		for (EOTCallbackListener listener : new ArrayList<EOTCallbackListener>(callbackListeners)) {
			Map map = listener.doCallBackEvent(eventid, params);
			if (map != null) {
				result = map;
			}
		}
		return result;
	}

	public void addCallbackListener(EOTCallbackListener listener) {
		if (listener != null && !callbackListeners.contains(listener)) {
			callbackListeners.add(listener);
		}
	}

	/** 待审批的行（审批事件带来的本表格的行） */
	private List approveList;

	/**
	 * 保存事件（打印后的行）：行在本表格中时，如保存命令保存；
	 * 审批事件（视图的审批命令）：本表格中工作流的行，按其待办任务的 formKey 打开审批对话框（WF_AppDialog）
	 */
	public void onApplicationEvent(ApplicationEvent event) {
		if (event instanceof LifecycleApplicationEvent && "save".equals(((LifecycleApplicationEvent) event).getEventType())
				&& ((LifecycleApplicationEvent) event).getObject() instanceof DefaultEventObject) {
			Object row = ((DefaultEventObject) ((LifecycleApplicationEvent) event).getObject()).getObj();
			for (int i = 0; i < getFinalEventList().size(); i++) {
				if (getFinalEventList().get(i) == row) {
					save();
					return;
				}
			}
		}
		if (!(event instanceof LifecycleApplicationEvent) || !"approve".equals(((LifecycleApplicationEvent) event).getEventType())) {
			return;
		}
		EOTEntity[] entities = (EOTEntity[]) ((Map) ((LifecycleApplicationEvent) event).getObject()).get("entityArr");
		// 其它视图的行（各视图的表格都收到事件；行的 equals 只比较 eot_tmpid）
		List selected = getSelectDataList();
		if (entities[0].getProcessInstanceId() == null || selected.isEmpty() || selected.get(0) != entities[0]) {
			return;
		}
		approveList = new ArrayList(Arrays.asList(entities));
		Courier respCourier = sendToServerSilent("getWfTaskParams", approveList, null);
		String formKey = respCourier == null ? null : (String) respCourier.getParamMap().get("formKey");
		new WF_AppDialog(this, formKey).showDialog();
	}

	// ------------------------------------------------------------------ 界面配置

	public OpSetting getOpSetting() {
		if (opSetting == null) {
			initOpSetting();
		}
		return opSetting;
	}

	protected void initOpSetting() {
		OpSetting setting = OpSettingHelper.getOpSetting(this, getId());
		if (setting == null) {
			setting = OpSettingHelper.getInstance();
		}
		setOpSetting(setting);
	}

	public void setOpSetting(OpSetting opSetting) {
		this.opSetting = opSetting;
	}

	public void saveOpSettingToCache(OpSetting setting) {
		OpSettingHelper.setOpSetting(this, getId(), setting);
		this.opSetting = setting;
	}

	/**
	 * 表格最终使用的界面配置（定制文件、数据库或随程序的配置）
	 */
	public OpSetting getFinalOpSetting() {
		if (finalOpSetting == null) {
			initFinalOpSetting();
		}
		return finalOpSetting;
	}

	protected void initFinalOpSetting() {
		OpSetting setting = OpSettingHelper.getFinalOpSetting(this);
		if (setting == null) {
			setting = OpSettingHelper.getInstance();
		}
		setFinalOpSetting(setting);
	}

	public void setFinalOpSetting(OpSetting finalOpSetting) {
		this.finalOpSetting = finalOpSetting;
	}

	/**
	 * 窗口id（用户列设置、列规则用）；未设置时向服务端取
	 */
	public Long getWindowId() {
		if (windowId == null && table != null) {
			try {
				windowId = OpSettingHelper.getWindowID(table, this);
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}
		return windowId;
	}

	public void setWindowId(Long windowId) {
		this.windowId = windowId;
	}

	public String getUniqueName() {
		return null;
	}

	public EOTView getView() {
		if (view == null && parentForm != null) {
			return parentForm.getView();
		}
		return view;
	}

	public void setView(EOTView view) {
		this.view = view;
	}

	public static Object getCachedValue(String type, String key) {
		return EOTCacheOnClient.getCachedValue(type, key);
	}

	public static void putValueToCache(String type, String key, EOTCachedObject obj) {
		EOTCacheOnClient.putValueToCache(type, key, obj);
	}

	// ------------------------------------------------------------------ 用户、行信息

	protected Long getSubsystemid() {
		return ClientUserinfo.getInstance().getUser().getSubsystemid();
	}

	public EmployeeOfPlat getLoginEmployee() {
		return ClientUserinfo.getInstance().getUser();
	}

	public Date getServerSysdate() {
		return EOTServerHelper.getServerSysDate();
	}

	/**
	 * 汉字的拼音首字母
	 */
	public String getStrFirstCode(String value) {
		if (value == null) {
			return null;
		}
		return EOTPinyinHelper.getPinYinHeadChar(value);
	}

	public static void setSystemClipboard(String content) {
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(content), null);
	}

	/**
	 * 行实体的表名（@Table）
	 */
	public String getTableName() {
		EOTForm form = getPropertyForm();
		if (form == null || form.getFormObject() == null) {
			return null;
		}
		Table t = form.getFormObject().getClass().getAnnotation(Table.class);
		return t == null ? null : t.name();
	}

	/**
	 * 行实体的主键属性名（@Id）
	 */
	public String getPkName() {
		EOTForm form = getPropertyForm();
		if (form != null && form.getFormObject() != null) {
			return getPkName(form.getFormObject().getClass());
		}
		EOTEntity selectData = getSelectData();
		return selectData == null ? null : getPkName(selectData.getClass());
	}

	private static String getPkName(Class clazz) {
		List fields = EntityUtil.getDeclaredField(clazz);
		for (int i = 0; i < fields.size(); i++) {
			Field field = (Field) fields.get(i);
			if (field.getAnnotation(Id.class) != null) {
				return field.getName();
			}
		}
		return null;
	}

	/**
	 * 选中行的主键值
	 */
	public Object getPkValue() {
		EOTEntity selectData = getSelectData();
		if (selectData == null) {
			return null;
		}
		return EntityUtil.getPKValue(selectData.getClass(), selectData);
	}

	public Long getPkValueLong() {
		Object pkValue = getPkValue();
		if (pkValue instanceof Number) {
			return Long.valueOf(((Number) pkValue).longValue());
		}
		return pkValue == null ? null : Long.valueOf(pkValue.toString());
	}

	/**
	 * 选中行的说明
	 */
	public String getDescription() {
		EOTEntity selectData = getSelectData();
		return selectData == null ? null : selectData.getDescription();
	}

	// ------------------------------------------------------------------ 修改记录（GspModifyRecord）

	/**
	 * 可申请修改的列：表格的显示列（行号列除外）
	 */
	public List<EOTComboboxItem> getCanModifyColsCombList() {
		List<EOTComboboxItem> list = new ArrayList<EOTComboboxItem>();
		JTable t = getTable();
		EOTGlazedTableModel model = (EOTGlazedTableModel) t.getModel();
		Map colLabelNameMap = model.getColLabelNameMap();
		TableColumnModel columnModel = t.getColumnModel();
		for (int i = 0; i < columnModel.getColumnCount(); i++) {
			Object label = columnModel.getColumn(i).getHeaderValue();
			String name = (String) colLabelNameMap.get(label);
			if (name != null && !name.endsWith("rownum")) {
				list.add(new DefaultComboboxItem(name, label));
			}
		}
		return list;
	}

	/**
	 * 列的下拉项（属性表单的下拉模型）
	 */
	public EOTComBoxModel getComboBoxModel(String colName) {
		EOTForm form = getPropertyForm();
		if (form == null) {
			return new EOTComBoxModel(new ArrayList());
		}
		return form.getComboBoxModel(colName);
	}

	/**
	 * 列的类型：1文本，2下拉，3日期，5拾取器
	 */
	public Long getColType(String colName) {
		EOTForm form = getPropertyForm();
		if (form != null && form.getOpSetting() instanceof OpSetting_v1) {
			EOTAttribute attribute = ((OpSetting_v1) form.getOpSetting()).getAttributeByName(colName);
			if (attribute != null && attribute.getEditPick() != null && attribute.getEditPick().getClassName() != null
					&& attribute.getEditPick().getClassName().trim().length() > 0) {
				return Long.valueOf(5L);
			}
			if (attribute != null && ((attribute.getKeyWord() != null && attribute.getKeyWord().trim().length() > 0)
					|| EOTConstant.COMPTYPE_COMBOBOX.equals(attribute.getComponentType()))) {
				return Long.valueOf(2L);
			}
		}
		if (form != null && form.getFormObject() != null) {
			try {
				Class type = new BeanWrapperImpl(form.getFormObject()).getPropertyType(colName);
				if (type != null && Date.class.isAssignableFrom(type)) {
					return Long.valueOf(3L);
				}
			} catch (RuntimeException e) {
				// 按文本处理
			}
		}
		return Long.valueOf(1L);
	}

	/**
	 * 列的拾取器映射（属性表单的界面配置）
	 */
	public EOTPickerMapping getPickMapping(String colName) {
		EOTForm form = getPropertyForm();
		if (form == null || !(form.getOpSetting() instanceof OpSetting_v1)) {
			return null;
		}
		return ((OpSetting_v1) form.getOpSetting()).getAttributeByName(colName).getEditPick();
	}

	/**
	 * 新建修改记录时由具体表格补充记录的其它属性
	 */
	public void setGspModifyRecordProperties(GspModifyRecord gspModifyRecord) {
	}

	// ------------------------------------------------------------------ 拾取器

	public List<HighQuery> getPickerOtherWheres(String fieldName) {
		return null;
	}

	public Map getMybatisPickerOtherWheres(String fieldName) {
		return null;
	}

	public boolean invokePicker(String fieldName, Object newValue, Object oldValue) {
		return false;
	}

	// ------------------------------------------------------------------ 电子档案

	public String getEFileClassName() {
		return null;
	}

	public String getEFilePath() {
		return null;
	}

	/**
	 * 上传文件的服务端目录；为空时用缺省目录
	 */
	public String getServerPath() {
		return null;
	}

	public String getServerPath(String classname) {
		return getServerPath();
	}

	public String getLinkFileServerPath(String openname, String pkvalue) {
		return null;
	}

	/**
	 * 扫描后把文件上传为选中行的电子档案
	 */
	public void uploadAfterScan(File file) {
		UploadUtil.uploadFile(file, this, getLoginEmployee().getEmployeeId());
	}

	public void afterUploadFile(EOTEntity[] entitys) {
	}

	public void afterDeleteFile(List files) {
	}

	/**
	 * 显示图片文件（每个文件一页）
	 */
	public void viewImages(List fileNames) {
		if (fileNames == null || fileNames.size() == 0) {
			return;
		}
		final JTabbedPane pane = new JTabbedPane();
		for (Object fileName : fileNames) {
			pane.addTab(new File(fileName.toString()).getName(), new EOTImageView(fileName.toString()).getControl());
		}
		TitledApplicationDialog dialog = new TitledApplicationDialog() {
			protected JComponent createTitledDialogContentPane() {
				return pane;
			}

			protected boolean onFinish() {
				return true;
			}
		};
		dialog.setTitle(getMessage("viewImages.title"));
		dialog.showDialog();
	}

	// ------------------------------------------------------------------ 打印、报表

	/**
	 * 用打印方案逐行打印（服务端填充报表，参数为行的属性），完成后调用doAfterPrint
	 */
	public void printDatasWithPrintplan(List entitys, Printplan printplan, String comefrom) {
		if (entitys == null || printplan == null) {
			return;
		}
		for (Object entity : entitys) {
			Map<String, Object> parameters = new HashMap<String, Object>();
			BeanWrapperImpl wrapper = new BeanWrapperImpl(entity);
			for (java.beans.PropertyDescriptor descriptor : wrapper.getPropertyDescriptors()) {
				Class type = descriptor.getPropertyType();
				if (descriptor.getReadMethod() != null && type != null
						&& (type.isPrimitive() || Number.class.isAssignableFrom(type) || String.class.equals(type) || Date.class
								.isAssignableFrom(type))) {
					parameters.put(descriptor.getName(), wrapper.getPropertyValue(descriptor.getName()));
				}
			}
			JasperPrint jasperPrint = JasperUtil.getJasperPrint(printplan, parameters);
			if (jasperPrint == null || jasperPrint.getPages().size() < 1) {
				showMessage("打印提示信息", "对不起,没有查询到要打印的数据\n请选择数据后再进行打印!");
				return;
			}
			try {
				new EOTJasperViewer(jasperPrint, false).setVisible(true);
				JasperPrintManager.printReport(jasperPrint, true);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		doAfterPrint(comefrom, entitys, printplan);
	}

	public void doAfterPrint(String comefrom, List objs, Printplan printplan) {
	}

	/**
	 * 报表预览：查询条件的值作为报表参数（范围的第二个值为"<属性>2"）
	 */
	public void preViewReport(ReportDoc report, List querylist) {
		if (report == null) {
			return;
		}
		Map<String, Object> parameters = new HashMap<String, Object>();
		if (querylist != null) {
			for (Object obj : querylist) {
				HighQuery query = (HighQuery) obj;
				if (query.getProperties() == null) {
					continue;
				}
				if (query.getValue1() != null) {
					parameters.put(query.getProperties(), query.getValue1());
				}
				if (query.getValue2() != null) {
					parameters.put(query.getProperties() + "2", query.getValue2());
				}
			}
		}
		JasperPrint jasperPrint = JasperUtil.getJasperPrint(report, parameters);
		if (jasperPrint == null || jasperPrint.getPages().size() < 1) {
			showMessage("打印提示信息", "对不起,没有查询到要打印的数据!");
			return;
		}
		new EOTJasperViewer(jasperPrint, false).setVisible(true);
	}

	/**
	 * 表格模型：单元格不可直接编辑（行在属性对话框中编辑）
	 */
	private static class ReadOnlyTableModel extends EOTGlazedTableModel {

		ReadOnlyTableModel(EventList rows, String[] columnPropertyNames, String modelId) {
			super(rows, columnPropertyNames, modelId);
		}

		protected boolean isEditable(Object row, int column) {
			return false;
		}
	}
}
