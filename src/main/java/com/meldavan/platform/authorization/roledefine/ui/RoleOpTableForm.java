/*
 * Lists role-to-operation links (RoleOp rows) under either an operation table or a role table.
 * Depending on that parent, a pick command adds new links for the parent's selected row, leaving
 * out pairs already stored. Two parameter dialogs each load saved params for the selected link
 * from the server. Each then opens or creates the linked operation's page, mirrors its table form
 * tree into a tree of parameter forms, and on finish flattens that tree into one list sent back to
 * the server. A print event opens a print dialog for the first selected row, and query rows are
 * narrowed by subsystem for most users.
 */
package com.meldavan.platform.authorization.roledefine.ui;

import ca.odell.glazedlists.EventList;

import com.meldavan.platform.authorization.login.domain.ClientUserinfo;
import com.meldavan.platform.authorization.opdefine.domain.OpDefine;
import com.meldavan.platform.authorization.opdefine.ui.OpDefineTableForm;
import com.meldavan.platform.authorization.roledefine.domain.Role;
import com.meldavan.platform.authorization.roledefine.domain.RoleOp;
import com.meldavan.platform.authorization.roleopparamsetting.ui.EotRoleOpParamSetForm;
import com.meldavan.platform.authorization.subsystemparamsetting.ui.EotSubsystemRoleOpParamSetForm;
import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.base.EOTRoleOpParam;
import com.meldavan.platform.base.EOTSubsystemRoleOpParam;
import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.gui.baseui.AbstractMasterView;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.gui.baseui.picker.util.ResizableNoTitleDialog;
import com.meldavan.platform.gui.query.domain.HighQuery;
import com.meldavan.platform.orgstructure.employee.domain.EmployeeOfPlat;
import com.meldavan.platform.print.roleopPrint.ui.RoleopPrintView;
import com.meldavan.platform.pub.picker.OpDefinePicker;
import com.meldavan.platform.pub.picker.RolePicker;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import org.springframework.binding.form.HierarchicalFormModel;
import org.springframework.binding.value.ValueModel;
import org.springframework.context.ApplicationEvent;
import org.springframework.richclient.application.Application;
import org.springframework.richclient.application.ApplicationPage;
import org.springframework.richclient.application.PageComponent;
import org.springframework.richclient.application.event.LifecycleApplicationEvent;
import org.springframework.richclient.application.support.EOTApplicationWindow;
import org.springframework.richclient.dialog.TitledPageApplicationDialog;

public class RoleOpTableForm extends EOTTableForm {
	
	public RoleOpTableForm(EOTDataStore dataStore, String formId) {
		super(dataStore, formId);
	}

	/**
	 * Child-form constructor: binds this table to a property of the parent form model instead of
	 * owning a data store.
	 */
	protected RoleOpTableForm(HierarchicalFormModel parentFormModel,
			String property, String formId) {
		super(parentFormModel, property, formId);
	}
	@Override
	protected String[] getColumnPropertyNames() {
		// Dotted paths read through the row's nested role and op objects; getFilterCols returns
		// this same array, so every shown column is also filterable.
		return new String[] { "rownum", "roleopid", "role.roleid",
				"role.rolename", "op.opid", "op.opcode", "op.opchname", "op.openname",
				"usestatus" };
	}

	@Override
	public EOTForm getPropertyForm() {
		// The detail form always edits a fresh, empty RoleOp.
		return new RoleOpForm(new RoleOp(), "roleop");
	}

	@Override
	protected EOTTableForm createChildForm(
			HierarchicalFormModel parentFormModel, ValueModel valueHolder,
			EventList masterList) {
		// Returning null gives this table no nested child table of its own.
		return null;
	}
	@Override
	public void onApplicationEvent(ApplicationEvent applicationEvent) {
		// Only lifecycle events carry an event type; any other event skips the print check and
		// goes straight to the base handler.
		LifecycleApplicationEvent event = applicationEvent instanceof LifecycleApplicationEvent ? (LifecycleApplicationEvent) applicationEvent : null;
		if (event != null && "printSetCommand".equals(event.getEventType())) {
			// The print dialog opens before the base class and child form see the event.
			openRoleopPrintDialog();
		}

		super.onApplicationEvent(applicationEvent);
		// The event is passed on to a child form only when the base class has set one.
		if (this.getChildForm() != null)
			this.getChildForm().onApplicationEvent(applicationEvent);

	}
	private void openRoleopPrintDialog() {
		// With nothing selected, no dialog is shown; with several rows selected, only the first is
		// printed.
		if (this.getSelectDataList().isEmpty())
			return;
		// A throwaway JFrame serves as the dialog's owner and is disposed at the end.
		Frame f = new JFrame();
		JDialog d = new ResizableNoTitleDialog(f, false, true);

		EOTDataStore dataStore = new EOTDataStore();
		RoleopPrintView view = new RoleopPrintView(d, dataStore,(RoleOp)this.getSelectDataList().get(0));
		JComponent comp = view.createControl();
		if (comp != null) {
			d.add(comp);
			d.setSize(600, 300);
			// Centres the dialog: on a 1920x1080 screen a 600x300 dialog gets x = (1920-600)/2 =
			// 660 and y = (1080-300)/2 = 390.
			int x = (java.awt.Toolkit.getDefaultToolkit()
					.getScreenSize().width - d.getSize().width) / 2;

			int y = (java.awt.Toolkit.getDefaultToolkit()
					.getScreenSize().height - d.getSize().height) / 2;
			d.setTitle(getMessage("roleopPrint"));
			// Being modal, setVisible blocks until the dialog closes, so the frame dispose below
			// runs only after the user is done.
			d.setModal(true);
			d.setUndecorated(true);
			d.setFocusable(true);
			d.setLocation(x, y);
			d.setResizable(true);
			d.setVisible(true);
			d.setLayout(new BorderLayout());
		}
		f.dispose();
	}
	@Override
	protected void registerCommands() {
		// Under an operation table, tickRole (pick roles for an operation) is added only for users
		// whose employee id is 0, 1, 2 or 3. Under any other parent, tickedDtl (pick operations
		// for a role) is added instead.
		if(this.getParentForm()!=null &&this.getParentForm() instanceof OpDefineTableForm){
			 EmployeeOfPlat user = ClientUserinfo.getInstance().getUser();
			if (user.getEmployeeid().equals(0L)||user.getEmployeeid().equals(1L)||user.getEmployeeid().equals(2L)||user.getEmployeeid().equals(3L))
				this.addCommand("tickRole");
		}else {
			this.addCommand("tickedDtl");
		}
		// Both parameter commands are registered for every parent and user, ahead of the base
		// commands.
		this.addCommand("setRoleOpParams");
		this.addCommand("setSubsystemOpParams");
		super.registerCommands();
	
	}

	@Override
	protected Vector<String> getUnVisibleCommand() {
		Vector<String> unVisibleCommand=super.getUnVisibleCommand();
		// New, modify, save and query are hidden, so links are added through the pick commands
		// rather than the standard new command.
		this.addUnVisibleCommand(this.getNewFormObjectCommandId());
		this.addUnVisibleCommand(this.getModifyCommandId());
		this.addUnVisibleCommand(this.getSaveCommandId());
		 this.addUnVisibleCommand(this.getQueryCommandId());
		return unVisibleCommand;
	}

	@Override
	public void doExecuteCommand(String commandId) {
		// tickRole needs a selected operation in the parent table. The picker is limited by a raw
		// SQL clause that drops roles already linked to it: for opid 42 the clause ends in
		// "m.opid=42".
		if (commandId.equals("tickRole")) {
			int selectedIndex = getParentForm().getSelectedIndex();
			if (selectedIndex < 0) {
				this.showMessage("提示", "请选择功能");
				return;
			}
			OpDefine opDefine = (OpDefine) this.getParentForm().getSelectData();
			Long opid = opDefine.getOpid();
			RolePicker picker = new RolePicker();
			List<HighQuery> querylist = new ArrayList<HighQuery>();
			HighQuery query = new HighQuery();
			query.setProperties("sql_wheres");
			query.setValue1("not exists (select 1 from eot_role_op m where {alias}.roleid = m.roleid and m.opid="+opid+")");
			query.setSelect(true);
			querylist.add(query);
			picker.appendExtraWheres(querylist);
			picker.showView();
			List<Role> list = picker.getReultList();
			// A null result adds nothing.
			if (list != null) {
				for (Role role : list) {
					// Each picked role becomes a RoleOp marked new, with the role and op objects
					// and their ids both set. It is put in the data store and then passed to
					// handleNewObject.
					RoleOp roleOp = new RoleOp();
					roleOp.setEotstatus(EOTConstant.EOTSTATUS_NEW);
					roleOp.setRole(role);
					roleOp.setRoleid(role.getRoleid());
					roleOp.setOp(opDefine);
					roleOp.setOpid(opDefine.getOpid());
					this.getDataStore().add(roleOp);
					this.handleNewObject(roleOp);
				}
			}
		} else if (commandId.equals("tickedDtl")) {
			
			// tickedDtl mirrors tickRole with roles and operations swapped: it needs a selected
			// role and hides operations already linked to it.
			int selectedIndex = getParentForm().getSelectedIndex();
			if (selectedIndex < 0) {
				this.showMessage("提示", "请选择角色");
				return;
			}
			Role role = (Role) this.getParentForm().getSelectData();
			Long roleid = role.getRoleid();
			OpDefinePicker picker = new OpDefinePicker();
			List<HighQuery> querylist = new ArrayList<HighQuery>();
			HighQuery query = new HighQuery();
			query.setProperties("sql_wheres");
			query.setValue1("not exists (select 1 from eot_role_op m where {alias}.opid = m.opid and m.roleid="+roleid+")");
			query.setSelect(true);
			querylist.add(query);
			 EmployeeOfPlat user = ClientUserinfo.getInstance().getUser();
				// Users other than employee id 0 get a second clause. It keeps only operations
				// linked to the user's own role or belonging to this form's subsystem: with user
				// role 7 and subsystem 3 it reads "(exists (... m.roleid=7) or
				// {alias}.subsystemid=3)".
				if (!user.getEmployeeid().equals(0L)){
					Role userrole=ClientUserinfo.getInstance().getRole();
					query = new HighQuery();
					query.setProperties("sql_wheres");
					query.setValue1(" (exists (select 1 from eot_role_op m where {alias}.opid = m.opid and m.roleid="+userrole.getRoleid()+
					") or {alias}.subsystemid="+this.getSubsystemid()+")");
					query.setSelect(true);
					querylist.add(query);
				}
			// All clauses in the list go to the picker together, so both filters apply at once.
			picker.appendExtraWheres(querylist);
			picker.showView();
			List<OpDefine> list = picker.getReultList();
			if (list != null) {
				for (OpDefine opDefine : list) {
					RoleOp roleOp = new RoleOp();
					roleOp.setEotstatus(EOTConstant.EOTSTATUS_NEW);
					roleOp.setRole(role);
					roleOp.setRoleid(role.getRoleid());
					roleOp.setOp(opDefine);
					roleOp.setOpid(opDefine.getOpid());
					this.getDataStore().add(roleOp);
					this.handleNewObject(roleOp);
				}
			}
		}else if("setRoleOpParams".equals(commandId))
		{
			setRoleOpParams();
		}else if ("setSubsystemOpParams".equals(commandId)) {
			showSubsystemOpParamDialog();
		}
		 
		// The base class still handles every command id, including the custom ones handled above.
		super.doExecuteCommand(commandId);
		
		}
	
	/**
	 * Subsystem variant of the parameter dialog: params are loaded and saved per the user's
	 * subsystem as well as per link.
	 */
	private void  showSubsystemOpParamDialog(){
		
		//加载参数
		List subsysteRoleOpParamsFromDB=loadSubsystemRoleOpParams();
		//装载form
		final EotSubsystemRoleOpParamSetForm form = this.buildSubsystemParamForm(subsysteRoleOpParamsFromDB);
		// A null form means no page view could be found or created, so no dialog opens.
		if (form == null)
			return;
		final JComponent control = form.getControl();
	
		Toolkit toolkit = Toolkit.getDefaultToolkit();
		Dimension screenSize = toolkit.getScreenSize();
		int screenResolution = toolkit.getScreenResolution();
		// Scales a 750x550 base size from 72 dpi to the screen's dpi. At 96 dpi the zoom is about
		// 1.333, giving 1000x733, each capped to the screen size. The preferred height then drops
		// by 200, to 533.
		float zoom = (float) screenResolution / (float) 72;
		int height = (int) ((float) 550 * zoom);
		if (height > screenSize.getHeight())
			height = (int) screenSize.getHeight();
		int width = (int) ((float) 750 * zoom);
		if (width > screenSize.getWidth())
			width = (int) screenSize.getWidth();
		Dimension dimension = new Dimension(width, height - 200);
		control.setPreferredSize(dimension);
		// onFinish returns the save result, which is always true, so finishing always closes the
		// dialog.
		TitledPageApplicationDialog dialog = new TitledPageApplicationDialog() {
			@Override
			protected String getTitle() {
				return "设置权限";
			}
			@Override
			protected boolean onFinish() {
				return saveSubsystemRoleOpParamForm(form);
			}
			@Override
			protected JComponent createDialogContentPane() {
				return control;
			}
		};
		dialog.showDialog();
		
	}

	/**
	 * Saved params are keyed by table form id plus param name, with no separator: form "F" and
	 * param "p" give key "Fp". The same map is shared by every form in the tree.
	 */
	private EotSubsystemRoleOpParamSetForm buildSubsystemParamForm(List subsysteRoleOpParamsFromDB)
	{
		Map map = new HashMap();
		for (int i = 0; i < subsysteRoleOpParamsFromDB.size(); i++) {
			EOTSubsystemRoleOpParam object = (EOTSubsystemRoleOpParam) subsysteRoleOpParamsFromDB.get(i);
			String paramName = object.getParamName();
			map.put(object.getTableFormId() + paramName, object);
		}

		RoleOp selectData = (RoleOp) this.getSelectData();
		String openname = selectData.getOp().getOpenname();
		EotSubsystemRoleOpParamSetForm initRoleOpSetForm = null;
		// Reuses an already open page for the operation's openname. Otherwise it creates the page
		// and calls getControl, so that its components exist before the first one is taken as the
		// master view.
		EOTApplicationWindow window = (EOTApplicationWindow) Application.instance().getWindowManager().getActiveWindow();
		AbstractMasterView pageView = (AbstractMasterView) window.getPageView(openname);
		if (pageView == null) {
			ApplicationPage page = window.createPage(openname);
			page.getControl();
			PageComponent pageComponent = (PageComponent) page.getPageComponents().get(0);
			pageView = (AbstractMasterView) pageComponent;
		}
		if (pageView != null) {
			initRoleOpSetForm = new EotSubsystemRoleOpParamSetForm(map);
			EOTTableForm tableForm = pageView.getTableForm();
			initRoleOpSetForm = fillSubsystemParamForm(tableForm, initRoleOpSetForm, map);

		}
		return initRoleOpSetForm;
	}
	/**
	 * Recursively copies a table form's params and commands into a parameter form, then does the
	 * same for each child table form.
	 */
	private EotSubsystemRoleOpParamSetForm fillSubsystemParamForm(EOTTableForm tableForm, EotSubsystemRoleOpParamSetForm form, Map map){
	/////////////////转换参数///////////////////////////
		Long subsystemid=ClientUserinfo.getInstance().getUser().getSubsystemid();
		Vector<EOTRoleOpParam> roleOpParam = tableForm.getRoleOpParam();
		Vector <EOTSubsystemRoleOpParam> subsystemRoleOpParamVec=new Vector<EOTSubsystemRoleOpParam>();
		for(int i=0;i<roleOpParam.size();i++){
			EOTRoleOpParam eotRoleOpParam=roleOpParam.get(i);
			EOTSubsystemRoleOpParam subsystemRoleOpParam=new EOTSubsystemRoleOpParam(eotRoleOpParam.getParamName(),
					eotRoleOpParam.getValue(),eotRoleOpParam.getInitValue(),eotRoleOpParam.getDescription());
			subsystemRoleOpParam.setSubsystemid(subsystemid);
			subsystemRoleOpParamVec.add(subsystemRoleOpParam);
		}
		form.setRoleOpParam(subsystemRoleOpParamVec);
		// The return value is not used here; the call comes before configCommandList, and both
		// come before getCommandList is read.
		tableForm.getRegistCommandList();
		tableForm.configCommandList();
		List list=new ArrayList();
		list.addAll(tableForm.getCommandList());
		
		// If the extra command list cannot be loaded, a message is shown and the form keeps only
		// the base commands.
		try {
			list.addAll(tableForm.getOtherCommandList());
		} catch (Exception e) {
			e.printStackTrace();
			this.showMessage("提示", "There is no Action mapped for namespace [/eotserver] and action name ["+tableForm.getId()+"]");
		}
		form.setCommandList(list);
	//////////////////////////////////////////////////////
		form.setId(tableForm.getId());
		tableForm.getId();
		
		Map createChildForms = tableForm.createChildForms();
		
		// A null child map marks a leaf: the form is returned without children.
		if (createChildForms == null)
			return form;
		Set keySet = createChildForms.keySet();
		
		for (Iterator iterator = keySet.iterator(); iterator.hasNext();) {
			Object object = iterator.next();
			
			EOTTableForm childForm = (EOTTableForm) createChildForms.get(object);
			EotSubsystemRoleOpParamSetForm childSetForm = new EotSubsystemRoleOpParamSetForm(map);
			
			childSetForm = fillSubsystemParamForm(childForm, childSetForm, map);
			
			// Child parameter forms are keyed by their table form's id, so the parameter tree
			// mirrors the table form tree.
			form.getChildsForm().put(childForm.getId(), childSetForm);
		}
		return form;
	}

	/**
	 * Asks the server for saved subsystem params of the selected link and the user's subsystem,
	 * and returns the "entitys" list from the reply.
	 */
	private List loadSubsystemRoleOpParams() {
		RoleOp selectData = (RoleOp) this.getSelectData();
		Long roleopid = selectData.getRoleopid();

		Map map = new HashMap();
		map.put("roleopid", roleopid);
		map.put("subsystemid", ClientUserinfo.getInstance().getUser().getSubsystemid());
		Courier resp = sendToServerSilent("getSubsystemRoleOpParams", map);
		List entitys = (List) resp.getParamMap().get("entitys");
		return entitys;
	}

	/**
	 * Requires a selected link. It then loads saved params, builds the parameter form tree and
	 * shows it in a dialog sized like the subsystem one.
	 */
	public void setRoleOpParams() {
		if (this.getSelectData() == null) {
			this.showMessage("提示", "请选择功能");
			return;
		}
		// 加载参数
		List roleOpParamsFromDB = loadRoleOpParams();
		// 装载form
		final EotRoleOpParamSetForm form = this.initSet(roleOpParamsFromDB);
		if (form == null)
			return;
		final JComponent control = form.getControl();

		Toolkit toolkit = Toolkit.getDefaultToolkit();
		Dimension screenSize = toolkit.getScreenSize();
		int screenResolution = toolkit.getScreenResolution();
		float zoom = (float) screenResolution / (float) 72;
		int height = (int) ((float) 550 * zoom);
		if (height > screenSize.getHeight())
			height = (int) screenSize.getHeight();
		int width = (int) ((float) 750 * zoom);
		if (width > screenSize.getWidth())
			width = (int) screenSize.getWidth();
		Dimension dimension = new Dimension(width, height - 200);
		control.setPreferredSize(dimension);
		TitledPageApplicationDialog dialog = new TitledPageApplicationDialog() {
			@Override
			protected String getTitle() {
				return "设置权限";
			}

			@Override
			protected boolean onFinish() {
				return saveRoleOpParamForm(form);
			}

			@Override
			protected JComponent createDialogContentPane() {
				return control;
			}
		};
		dialog.showDialog();

	}

	/**
	 * Same request as the subsystem load, but keyed by roleopid alone.
	 */
	private List loadRoleOpParams() {
		RoleOp selectData = (RoleOp) this.getSelectData();
		Long roleopid = selectData.getRoleopid();
		Map map = new HashMap();
		map.put("roleopid", roleopid);
		Courier resp = sendToServerSilent("getRoleOpParams", map);
		List entitys = (List) resp.getParamMap().get("entitys");
		return entitys;
	}

	/**
	 * Flattens the whole form tree into one list and sends it. The result is true whatever the
	 * server replies.
	 */
	private boolean saveRoleOpParamForm(EotRoleOpParamSetForm form) {
		List paramList = new ArrayList();
		collectRoleOpParams(form, paramList);
		sendToServerSilent("saveRoleOpParams", paramList, new HashMap());
		return true;

	}
	private boolean saveSubsystemRoleOpParamForm(EotSubsystemRoleOpParamSetForm form) {
		
		List paramList = new ArrayList();
		
		collectSubsystemParams(form, paramList);
		
		sendToServerSilent("saveSubsystemRoleOpParams", paramList, new HashMap());
		
		return true;
		
	}
	/**
	 * Without a button table, nothing is collected for this form or any of its children.
	 */
	private void collectSubsystemParams(EotSubsystemRoleOpParamSetForm form, List paramList) {
		RoleOp selectData = (RoleOp) this.getSelectData();

		if (form.getButtonTable() == null)
			return;
		// stopCellEditing commits a value still being typed in column 1, so the model reads below
		// see it. A failure on the param table is caught so collection still goes on.
		TableColumnModel columnModel = form.getButtonTable().getColumnModel();
		TableColumn column = columnModel.getColumn(1);
		column.getCellEditor().stopCellEditing();

		columnModel = form.getParamTable().getColumnModel();
		column = columnModel.getColumn(1);
		try {
			column.getCellEditor().stopCellEditing();
		} catch (Exception e) {
			e.printStackTrace();
		}

		Map childsForm = form.getChildsForm();
		Set entrySet = childsForm.entrySet();
		// Children are collected before this form's own rows, so the list is ordered depth-first
		// with children first.
		for (Iterator iterator = entrySet.iterator(); iterator.hasNext();) {
			java.util.Map.Entry entry = (java.util.Map.Entry) iterator.next();
			EotSubsystemRoleOpParamSetForm childForm = (EotSubsystemRoleOpParamSetForm) entry.getValue();

			if (childForm != null)
				collectSubsystemParams(childForm, paramList);
		}

		JTable buttonTable = form.getButtonTable();
		TableModel model = buttonTable.getModel();
		for (int i = 0; i < model.getRowCount(); i++) {
			// Button rows map their label through the column map to a param name, with initial
			// value "1" and description "button".
			String label = (String) model.getValueAt(i, 0);
			String paramValue = (String) model.getValueAt(i, 1);
			String paramName = (String) form.getColumnMap().get(label);
			EOTSubsystemRoleOpParam param = new EOTSubsystemRoleOpParam(paramName, paramValue, "1", "button");
			param.setTableFormId(form.getId());
			// Every param is stamped with the user's subsystem and with the role, op and link ids
			// of the link selected in this table.
			param.setSubsystemid(ClientUserinfo.getInstance().getUser().getSubsystemid());
			param.setRoleid(selectData.getRole().getRoleid());
			param.setOpid(selectData.getOp().getOpid());
			param.setRoleopid(selectData.getRoleopid());
			param.setParamsname_zh_cn(label);
			paramList.add(param);
		}

		model = form.getParamTable().getModel();
		for (int i = 0; i < model.getRowCount(); i++) {
			String label = (String) model.getValueAt(i, 0);
			String paramValue = (String) model.getValueAt(i, 1);
			String paramName = (String) form.getColumnMap().get(label);
			// Param rows with no mapping fall back to using the label itself as the name.
			if (paramName == null)
				paramName = label;
			EOTSubsystemRoleOpParam param = new EOTSubsystemRoleOpParam(paramName, paramValue, "1", "");
			param.setTableFormId(form.getId());
			param.setSubsystemid(ClientUserinfo.getInstance().getUser().getSubsystemid());
			param.setRoleid(selectData.getRole().getRoleid());
			param.setOpid(selectData.getOp().getOpid());
			param.setRoleopid(selectData.getRoleopid());
			param.setParamsname_zh_cn(label);
			paramList.add(param);
		}

	}

	/**
	 * Same walk as collectSubsystemParams, but builds EOTRoleOpParam objects and sets no subsystem
	 * id.
	 */
	private void collectRoleOpParams(EotRoleOpParamSetForm form, List paramList) {
		RoleOp selectData = (RoleOp) this.getSelectData();

		if (form.getButtonTable() == null)
			return;
		TableColumnModel columnModel = form.getButtonTable().getColumnModel();
		TableColumn column = columnModel.getColumn(1);
		column.getCellEditor().stopCellEditing();

		columnModel = form.getParamTable().getColumnModel();
		column = columnModel.getColumn(1);
		try {
			column.getCellEditor().stopCellEditing();
		} catch (Exception e) {
			e.printStackTrace();
		}

		Map childsForm = form.getChildsForm();
		Set entrySet = childsForm.entrySet();
		for (Iterator iterator = entrySet.iterator(); iterator.hasNext();) {
			java.util.Map.Entry entry = (java.util.Map.Entry) iterator.next();
			EotRoleOpParamSetForm childForm = (EotRoleOpParamSetForm) entry.getValue();

			if (childForm != null)
				collectRoleOpParams(childForm, paramList);
		}

		JTable buttonTable = form.getButtonTable();
		TableModel model = buttonTable.getModel();
		for (int i = 0; i < model.getRowCount(); i++) {
			String label = (String) model.getValueAt(i, 0);
			String paramValue = (String) model.getValueAt(i, 1);
			String paramName = (String) form.getColumnMap().get(label);
			EOTRoleOpParam param = new EOTRoleOpParam(paramName, paramValue, "1", "button");
			param.setTableFormId(form.getId());
			param.setRoleid(selectData.getRole().getRoleid());
			param.setOpid(selectData.getOp().getOpid());
			param.setRoleopid(selectData.getRoleopid());
			param.setParamsname_zh_cn(label);
			paramList.add(param);
		}

		model = form.getParamTable().getModel();
		for (int i = 0; i < model.getRowCount(); i++) {
			String label = (String) model.getValueAt(i, 0);
			String paramValue = (String) model.getValueAt(i, 1);
			String paramName = (String) form.getColumnMap().get(label);
			if (paramName == null)
				paramName = label;
			EOTRoleOpParam param = new EOTRoleOpParam(paramName, paramValue, "1", "");
			param.setTableFormId(form.getId());
			param.setRoleid(selectData.getRole().getRoleid());
			param.setOpid(selectData.getOp().getOpid());
			param.setRoleopid(selectData.getRoleopid());
			param.setParamsname_zh_cn(label);
			paramList.add(param);
		}

	}

	/**
	 * Builds the role-op parameter form tree for the selected link, indexing saved params by form
	 * id plus param name. It returns null when no page view is available.
	 */
	public EotRoleOpParamSetForm initSet(List roleOpParamsFromDB) {
		Map map = new HashMap();
		for (int i = 0; i < roleOpParamsFromDB.size(); i++) {
			EOTRoleOpParam object = (EOTRoleOpParam) roleOpParamsFromDB.get(i);
			String paramName = object.getParamName();
			map.put(object.getTableFormId() + paramName, object);
		}

		RoleOp selectData = (RoleOp) this.getSelectData();
		String openname = selectData.getOp().getOpenname();
		EotRoleOpParamSetForm initRoleOpSetForm = null;
		EOTApplicationWindow window = (EOTApplicationWindow) Application.instance().getWindowManager().getActiveWindow();
		AbstractMasterView pageView = (AbstractMasterView) window.getPageView(openname);
		if (pageView == null) {
			ApplicationPage page = window.createPage(openname);
			page.getControl();
			PageComponent pageComponent = (PageComponent) page.getPageComponents().get(0);
			pageView = (AbstractMasterView) pageComponent;
		}
		if (pageView != null) {
			initRoleOpSetForm = new EotRoleOpParamSetForm(map);
			EOTTableForm tableForm = pageView.getTableForm();
			initRoleOpSetForm = fillRoleOpParamForm(tableForm, initRoleOpSetForm, map);

		}
		return initRoleOpSetForm;
	}

	/**
	 * Unlike the subsystem variant, it passes the table form's params through unchanged and uses
	 * only its registered commands.
	 */
	private EotRoleOpParamSetForm fillRoleOpParamForm(EOTTableForm tableForm, EotRoleOpParamSetForm form, Map map) {
		form.setRoleOpParam(tableForm.getRoleOpParam());
		form.setCommandList(tableForm.getRegistCommandList());
		form.setId(tableForm.getId());
		tableForm.getId();
		Map createChildForms = tableForm.createChildForms();
		if (createChildForms == null) {
			return form;
		}
		Set keySet = createChildForms.keySet();
		for (Iterator iterator = keySet.iterator(); iterator.hasNext();) {

			Object object = iterator.next();
			EOTTableForm childForm = (EOTTableForm) createChildForms.get(object);
			EotRoleOpParamSetForm childSetForm = new EotRoleOpParamSetForm(map);

			childSetForm = fillRoleOpParamForm(childForm, childSetForm, map);

			form.getChildsForm().put(childForm.getId(), childSetForm);

		}
		return form;
	}

	@Override
	public void setSelectedIndex(int index) {
		super.setSelectedIndex(index);
	}

	@Override
	public String getParentRelateName() {
		// Gives the base form "roleid" as this table's parent relation name.
		return "roleid";
	}
	@Override
	public EOTEntity beforeNew() {
		RoleOp roleOp = new RoleOp();
		roleOp.setEotstatus(EOTConstant.EOTSTATUS_NEW);
		roleOp.setRole((Role)this.getParentForm().getSelectData());
		return super.beforeNew();
	}
	@Override
	public String[] getFilterCols() {
		// Filtering offers the same columns as the table shows.
		return this.getColumnPropertyNames();
	}

	@Override
	public String getNamespace() {
		return "com.meldavan.platform.mybatis.SystemMapper";
	}

	@Override
	public String getQueryId() {
		// Rows load through the default query for "RoleOpDef" in the mapper namespace above.
		return   this.getDefaultQueryId("RoleOpDef");
	}
	@Override
	public List<HighQuery> appendExtraWheres() {
		List<HighQuery> querylist=super.appendExtraWheres();
		 EmployeeOfPlat user = ClientUserinfo.getInstance().getUser();
		if (!user.getEmployeeid().equals(0L)&&!user.getEmployeeid().equals(1L)&&!user.getEmployeeid().equals(2L)&&!user.getEmployeeid().equals(3L)){
			ClientUserinfo.getInstance().getRole();

			HighQuery query = HighQuery.createHighQuery("subsystemid",this.getSubsystemid());
			query.setProperties("sql_wheres");
			query.setValue1("exists (select 1 from eot_role m where model.roleid = m.roleid and m.subsystemid="+this.getSubsystemid()+")");
			query.setSelect(true);
			querylist.add(query);
		}
		return querylist;
	}

}
