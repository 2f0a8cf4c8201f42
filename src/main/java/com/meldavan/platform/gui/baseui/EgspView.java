/*
 * Base for table-centred views: subclasses supply the model id, table form, property form, entity
 * template and search form, and this class wires them together. createControl links the table form
 * to the property form, the filter field and the view. registerLocalCommandExecutors binds new,
 * newdetail and saveCommand. Saving sends every row not marked saved to the server and merges the
 * returned entities back into the table and its child forms by temporary id. Application events
 * are forwarded to the table form, and the sendToServerSilent and sendRequest helpers pack
 * entities and parameters into a Courier for a server command named from an id and a command id.
 */
package com.meldavan.platform.gui.baseui;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.base.communication.EOTReqHelper;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.BorderFactory;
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
import org.springframework.richclient.command.ActionCommandExecutor;
import org.springframework.richclient.dialog.MessageDialog;

public abstract class EgspView extends EOTView implements ApplicationListener {

	private JPanel centerPanel = new JPanel(new BorderLayout());

	private JPanel tablePanel;

	private EOTTableForm tableForm;

	private EOTSearchForm searchForm;

	/**
	 * Handed to the table form in createControl. initSearch replaces it with a new field, so
	 * initSearch has to run first if the table form is to filter on the field shown in the search
	 * bar.
	 */
	protected JTextField filterField = new JTextField();

	private JButton submitButton;

	private boolean dirty = false;

	EOTEntity entity;

	private JPanel contentPanel = new JPanel();
	protected JPanel topPanel = new JPanel(new BorderLayout());
	protected JPanel topWest = new JPanel(new BorderLayout());
	protected JPanel topCenter = new JPanel(new BorderLayout());
	protected JPanel topEast = new JPanel(new BorderLayout());
	// 快速查询的CurrentPanel
	protected JPanel quickSearchPanel = new JPanel();
	// 模糊过滤查询的CurrentPanel
	protected JPanel filterPanel = new JPanel();
	// 高级查询的searchPanel
	protected JPanel searchPanel = new JPanel();

	protected JButton showQueryButton;

	protected JButton queryButton;

	protected JButton clearButton;

	// 清空查询条件，需要在各个子类实现
	protected abstract void clearSearch();

	public EgspView() {
		super();
	}

	/**
	 * 是否开放自己的保存command执行器
	 */
	private ActionCommandExecutor saveExecutor = new SaveExecutor();

	public ActionCommandExecutor getSaveExecutor() {
		return saveExecutor;
	}

	/**
	 * The executor is bound to saveCommand when registerLocalCommandExecutors runs, so a
	 * replacement set here takes effect only if it is set before that.
	 */
	public void setSaveExecutor(ActionCommandExecutor saveExecutor) {
		this.saveExecutor = saveExecutor;
	}

	/**
	 * Runs initRoleOpParams and initView first, then gets the table form from the subclass and
	 * links it to the property form, the filter field and this view. The table form's control
	 * fills the centre of the returned panel. tableForm is set only here, so onApplicationEvent,
	 * saving and the other delegating methods need this method to have run.
	 */
	protected JComponent createControl() {
		initRoleOpParams();
		initView();
		JPanel view = new JPanel(new BorderLayout());
		view.setBorder(BorderFactory.createEmptyBorder());

		tableForm = getTableForm();
		tableForm.setPropertyForm(getPropertyForm());
		tableForm.setFilterField(filterField);
		tableForm.setView(this);
		final JComponent control = tableForm.getControl();
		control.getPreferredSize();
		new JScrollPane(control);
		view.add(control, BorderLayout.CENTER);
		return view;
	}

	public EOTTableForm getForm() {
		return tableForm;
	}

	public void setForm(EOTTableForm form) {
		this.tableForm = form;
	}

	/*
	 * 搜索栏的定义
	 */
	public JPanel initSearch() {
		// The quick search field publishes a wholeQuery event, and the filter field beside it is
		// created anew on every call.
		searchForm = createSearchForm();
		topPanel.add(topWest, BorderLayout.WEST);
		topPanel.add(topEast, BorderLayout.EAST);

		// ==== WEST
		topWest.setLayout(new BorderLayout());
		final JLabel searchLabel = getComponentFactory()
				.createLabel("wholeSearch.label");
		final JTextField searchField = getComponentFactory().createTextField();
		searchField.addActionListener(new ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				JTextField field = (JTextField) e.getSource();
				// Pressing Enter with an empty field publishes nothing; otherwise the typed text
				// becomes the source of an event of type wholeQuery.
				if (field.getText() != null
						&& field.getText().length() > 0) {
					getApplicationContext().publishEvent(
							new LifecycleApplicationEvent("wholeQuery", field
									.getText()));
				}
			}
		});
		quickSearchPanel.setLayout(new BorderLayout());
		quickSearchPanel.add(searchLabel, BorderLayout.WEST);
		quickSearchPanel.add(searchField, BorderLayout.EAST);
		// This local panel shadows the filterPanel field, which stays empty.
		final JPanel filterPanel = new JPanel(new BorderLayout());
		final JLabel filterLabel = getComponentFactory().createLabel(
				"EOTFilter.label");
		// Replaces the field made at construction; a table form that was linked earlier keeps the
		// old field.
		filterField = getComponentFactory().createTextField();
		String tip = this.getMessage("EOTFilter.caption");
		filterField.setToolTipText(tip);
		filterPanel.add(filterLabel, BorderLayout.WEST);
		filterPanel.add(filterField, BorderLayout.EAST);

		topWest.add(quickSearchPanel, BorderLayout.WEST);
		topWest.add(filterPanel, BorderLayout.EAST);
		// ==== EAST
		topEast.setPreferredSize(new Dimension(400, 20));
		return topPanel;
	}

	/**
	 * 创建查询面板
	 */
	public abstract EOTSearchForm createSearchForm();

	public EOTSearchForm getSearchForm() {
		return searchForm;
	}

	protected void registerLocalCommandExecutors(PageComponentContext context) {
		super.registerLocalCommandExecutors(context);
		// new and newdetail publish lifecycle events of type new and detail, each carrying a fresh
		// entity from getEOTEntity as its source.
		context.register("new", new ActionCommandExecutor() {
			public void execute() {
				LifecycleApplicationEvent event = new LifecycleApplicationEvent(
						"new", getEOTEntity());
				getApplicationContext().publishEvent(event);
			}
		});

		context.register("newdetail", new ActionCommandExecutor() {
			public void execute() {
				LifecycleApplicationEvent event = new LifecycleApplicationEvent(
						"detail", getEOTEntity());
				getApplicationContext().publishEvent(event);
			}
		});

		// The executor object held at this moment is the one bound; later setSaveExecutor calls do
		// not rebind it.
		context.register("saveCommand", saveExecutor);
	}

	/**
	 * Default saveCommand executor; it works on the tableForm that createControl set.
	 */
	protected class SaveExecutor implements ActionCommandExecutor {

		@SuppressWarnings("unchecked")
		public void execute() {
			// Only rows whose db status differs from DBSTATUS_SAVED are sent, and getChildsEntity
			// is called on each row before it is queued.
			List<EOTEntity> list = tableForm.getFinalEventList();
			List<EOTEntity> newList = new ArrayList<EOTEntity>();
			for (int i = 0; i < list.size(); i++) {
				EOTEntity eotEntity = list.get(i);
				if (eotEntity.getDbStatus() != EOTConstant.DBSTATUS_SAVED) {
					tableForm.getChildsEntity(tableForm, eotEntity);
					newList.add(eotEntity);
				}
			}
			Courier courier = new Courier();
			courier.addObject("entitys", newList);
			EOTReqHelper req = new EOTReqHelper();
			// The server command is the model id plus _save (model id order gives order_save), and
			// the entities travel under the key entitys.
			Courier respCourier = req.sendRequest(courier, "eotserver",
					getModelId() + "_save");
			Map<String, Object> paramMap = respCourier.getParamMap();
			String result = (String) paramMap.get("result");
			// The message value is a message key, which getMessage resolves for the dialog text.
			String message = (String) paramMap.get("message");
			MessageDialog dialog = new MessageDialog(
					getMessage("Warm_prompt"), getMessage(message));
			dialog.showDialog();
			// The returned entities are merged into the table form; the selected row is read
			// before the merge and restored after it, so the selection survives.
			list = (List<EOTEntity>) paramMap.get("entitys");
			int srow1 = tableForm.getTable().getSelectedRow();
			tableForm.getSelectedIndex();
			updateEntityAndChilds(tableForm, list);
			tableForm.getTable().getSelectedRow();
			tableForm.getSelectedIndex();
			tableForm.setSelectedIndex(srow1);
		}

		/**
		 * Merges server results into a form and, recursively, into its child forms. A returned
		 * entity replaces the local row with the same eot_tmpid only when its eot_result is 0.
		 * Removing and then adding at the same index keeps the row's position: a result with tmpid
		 * 7 replaces the row with tmpid 7 at index 3, and the new row is still at index 3. A null
		 * list ends the recursion.
		 */
		@SuppressWarnings("unchecked")
		public void updateEntityAndChilds(EOTTableForm form,
				List<EOTEntity> entitys) {
			EOTTableForm parentForm = form.getParentForm();
			Map<String, Map<Long, List<EOTEntity>>> DataMap = null;
			// Child rows are also cached in the parent form's child data map, keyed first by this
			// form's id and then by a Long, so matching rows there are replaced too.
			if (parentForm != null) {
				DataMap = parentForm.getChildsDataMap();
			}
			if (entitys == null) {
				return;
			}
			for (int i = 0; i < entitys.size(); i++) {
				EOTEntity entity = entitys.get(i);
				Long tmpid = entity.getEot_tmpid();
				List<EOTEntity> list = form.getFinalEventList();
				for (int j = 0; j < form.getFinalEventList().size(); j++) {
					EOTEntity tmpentity = (EOTEntity) form.getFinalEventList()
							.get(j);
					// break stops at the first match, so at most one row per tmpid is replaced in
					// each list.
					if (entity.getEot_result() == 0
							&& tmpid.equals(tmpentity.getEot_tmpid())) {
						form.getFinalEventList().remove(j);
						form.getFinalEventList().add(j, entity);
						break;
					}
				}
				if (DataMap != null && DataMap.size() > 0) {
					Map<Long, List<EOTEntity>> dataMap = DataMap
							.get(form.getId());
					for (Map.Entry<Long, List<EOTEntity>> entry : dataMap
							.entrySet()) {
						list = entry.getValue();
						for (int j = 0; j < list.size(); j++) {
							EOTEntity tmpentity = list.get(j);
							if (entity.getEot_result() == 0
									&& tmpid.equals(tmpentity.getEot_tmpid())) {
								list.remove(j);
								list.add(j, entity);
								break;
							}
						}
					}
				}
				HashMap<String, EOTTableForm> childsMap = form
						.getChildsFormMap();
				// Each child form is updated with the child data that the returned entity holds
				// under that form's id.
				if (childsMap != null && childsMap.size() > 0) {
					for (Map.Entry<String, EOTTableForm> entry : childsMap
							.entrySet()) {
						String childName = entry.getKey();
						list = entity.getChildDataByFormId(entry.getKey());
						EOTTableForm childForm = entry.getValue();
						updateEntityAndChilds(childForm, list);
					}
				}
			}
		}

	}

	/**
	 * Forwards every application event to the table form, which createControl must already have
	 * set.
	 */
	public void onApplicationEvent(ApplicationEvent event) {
		tableForm.onApplicationEvent(event);
	}

	public abstract String getModelId();

	public abstract EOTForm getPropertyForm();

	public abstract EOTTableForm getTableForm();

	public abstract EOTEntity getEOTEntity();

	public EOTObjectTable getNewEOTable() throws Throwable {
		return null;
	}

	public EOTForm createQueryForm() {
		return null;
	}

	public EOTForm createNewForm() {
		return null;
	}

	public EOTForm createEditForm() {
		return null;
	}

	public EOTObjectTable createSubTable(String modelId, EOTDataStore source,
			String[] columnPropertyNames) {
		return null;
	}

	public String[] getTableCols() {
		return null;
	}

	public String[] getFilterCols() {
		return null;
	}

	/**
	 * Links the inherited query dialog to this view's table form.
	 */
	public HighQueryDialog createQueryDialog() {
		HighQueryDialog queryDialog = super.createQueryDialog();
		queryDialog.setTableForm(tableForm);
		return queryDialog;
	}

	public List getSelectDataList() {

		return tableForm.getSelectDataList();

	}

	public void print() {
		super.print();
	}

	/**
	 * Calls getTableForm again instead of using the stored tableForm, so the query runs on
	 * whichever form the subclass returns now.
	 */
	public List doQueryWithoutContral(List list) {
		EOTTableForm tableForm = this.getTableForm();
		List resultList = tableForm.doQueryWithoutControl(list);
		return resultList;
	}

	/**
	 * The sendToServerSilent overloads fill missing arguments with null and end in the
	 * four-argument version.
	 */
	public Courier sendToServerSilent(String commandId, Map reqParamMap) {
		return sendToServerSilent(null, commandId, null, reqParamMap);
	}

	public Courier sendToServerSilent(String id, String commandId, Map reqParamMap) {
		return sendToServerSilent(id, commandId, null, reqParamMap);
	}

	public Courier sendToServerSilent(String commandId, List entityList, Map reqParamMap) {
		return sendToServerSilent(null, commandId, entityList, reqParamMap);
	}

	public Courier sendToServerSilent(String id, String commandId, List entityList,
			Map reqParamMap) {
		// A null map is replaced by a new one; a map that is passed in gets modified, because
		// commandId is put into it.
		if (reqParamMap == null)
			reqParamMap = new HashMap();
		reqParamMap.put("commandId", commandId);
		Courier respCourier = this.sendRequest(id, commandId, entityList, reqParamMap);
		return respCourier;
	}

	/**
	 * Entities go under entitys as a typed list that uses the first element's class, or as an
	 * empty list when there are none. Every params entry is copied into the Courier, so params
	 * must be non-null and its keys must be strings.
	 */
	public Courier sendRequest(String id, String commandId, List<EOTEntity> entityList, Map params) {
		Courier reqCourier = new Courier();
		if (entityList != null && entityList.size() > 0)
			reqCourier.addList("entitys", entityList, entityList.get(0).getClass());
		else
			reqCourier.addObject("entitys", new ArrayList());
		Set keySet = params.keySet();
		Iterator iterator = keySet.iterator();
		while (iterator.hasNext()) {
			String key = (String) iterator.next();
			reqCourier.addObject(key, params.get(key));
		}
		EOTReqHelper reqHelper = new EOTReqHelper();
		// A null id falls back to the view id. The command sent to eotserver is id_commandId, so
		// id order with command audit gives order_audit.
		if (id == null)
			id = getId();
		Courier respCourier = reqHelper.sendRequest(reqCourier, "eotserver", id + "_"
				+ commandId);
		return respCourier;
	}

	/**
	 * Reads the same field as getForm.
	 */
	public EOTTableForm getMaintableform() {
		return tableForm;
	}

	public void setMaintableform(EOTTableForm maintableform) {
		this.tableForm = maintableform;
	}

}
