/*
 * Master table for operations. It attaches child tables for operation parameters and role
 * assignments, both linked by opid. It adds three commands: create an operation from a
 * code-generation dialog, edit per-role button and parameter settings, and broadcast a notice to
 * online users. The settings editor walks the table form of the operation's page, with its child
 * forms, into a tree of EotRoleOpParamSetForm. On finish it flattens that tree into EOTRoleOpParam
 * objects and sends them to the server. Queries go through a MyBatis namespace, with a role filter
 * for most users.
 */
package com.meldavan.platform.authorization.opdefine.ui;

import ca.odell.glazedlists.EventList;

import com.meldavan.platform.authorization.login.domain.ClientUserinfo;
import com.meldavan.platform.authorization.opdefine.domain.OpDefine;
import com.meldavan.platform.authorization.opdefine.domain.OpParam;
import com.meldavan.platform.authorization.opdefine.gencode.EOTGenCodeDailog;
import com.meldavan.platform.authorization.opdefine.gencode.EOTPageInfo;
import com.meldavan.platform.authorization.opdefine.gencode.EOTPageNode;
import com.meldavan.platform.authorization.roledefine.domain.Role;
import com.meldavan.platform.authorization.roledefine.domain.RoleOp;
import com.meldavan.platform.authorization.roledefine.ui.RoleOpForm;
import com.meldavan.platform.authorization.roledefine.ui.RoleOpTableForm;
import com.meldavan.platform.authorization.roleopparamsetting.ui.EotRoleOpParamSetForm;
import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.base.EOTRoleOpParam;
import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.gui.baseui.EgspView;
import com.meldavan.platform.gui.query.domain.HighQuery;
import com.meldavan.platform.orgstructure.employee.domain.EmployeeOfPlat;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import org.springframework.binding.form.HierarchicalFormModel;
import org.springframework.binding.value.ValueModel;
import org.springframework.context.ApplicationListener;
import org.springframework.richclient.application.Application;
import org.springframework.richclient.application.ApplicationPage;
import org.springframework.richclient.application.PageComponent;
import org.springframework.richclient.application.support.EOTApplicationWindow;
import org.springframework.richclient.dialog.InputApplicationDialog;
import org.springframework.richclient.dialog.TitledPageApplicationDialog;

public class OpDefineTableForm extends EOTTableForm implements ApplicationListener{

	public OpDefineTableForm(HierarchicalFormModel parentFormModel,
			String property, String formId) {
		super(parentFormModel, property, formId);
	}

	public OpDefineTableForm(EOTDataStore dataStore, String formId) {
		super(dataStore, formId);
	}

	/**
	 * Every column shown in the table is offered for filtering.
	 */
	@Override
	public String[] getFilterCols() {
		return getColumnPropertyNames();
	}

	@Override
	protected EOTTableForm createChildForm(HierarchicalFormModel parentFormModel,
			ValueModel valueHolder, EventList masterList) {
		
			// Both child tables are built and registered with addChildForm, but only the parameter
			// table is returned.
			EOTDataStore dataStore1=new EOTDataStore();
			OpParamTableForm opParamTableForm=new OpParamTableForm(dataStore1, "opParam");
			opParamTableForm.setPropertyForm(new OpParamForm(new OpParam(),"opParam"));
			opParamTableForm.setParentForm(this);
			this.addChildForm(opParamTableForm);
			
			
			EOTDataStore dataStore=new EOTDataStore();
			// The anonymous subclass overrides getParentRelateName so that role rows relate to the
			// selected operation through opid.
			RoleOpTableForm opSubsysTableForm2=new RoleOpTableForm(dataStore, "roleop"){
				public String getParentRelateName() {
					return "opid";
				};
			};
			opSubsysTableForm2.setPropertyForm(new RoleOpForm(new RoleOp(),"roleop"));
			opSubsysTableForm2.setParentForm(this);
			this.addChildForm(opSubsysTableForm2);
		
		
		return opParamTableForm;
	}
	
	
	
	protected List registerLocalCommands() {
		return super.registerLocalCommands();
    }
    
    /**
     * A new operation gets USESTATUS_INITIAL for both use status and eotstatus, and takes this
     * form's subsystem id.
     */
    public EOTEntity beforeNew(){
    	OpDefine opDefine = new OpDefine();
    	opDefine.setUsestatus(EOTConstant.USESTATUS_INITIAL);
    	opDefine.setEotstatus(EOTConstant.USESTATUS_INITIAL);
    	opDefine.setSubsystemid(getSubsystemid());
    	return opDefine;
    }
    public EOTForm getPropertyForm(){
		return new OpDefineForm(new OpDefine(),"opDefine");
	}
    
    @Override
    protected void registerCommands() {
    	// These three ids are added before super.registerCommands runs. doExecuteCommand
    	// dispatches on the same strings, so a rename must change both places.
    	addCommand("genCode");
    	addCommand("setRoleOpParams");
    	addCommand("sendMessageToOnlineUsers");
    	super.registerCommands();
    }
    
    @Override
    public void doExecuteCommand(String commandId) {
    	// Custom ids are handled here first. Afterwards every id, custom or not, is still passed
    	// to super.doExecuteCommand.
    	if(commandId.equals("genCode")){
    		generateCode();
    	}else if(commandId.equals("setRoleOpParams")){
    		setRoleOpParams();
    	}else if(commandId.equals("sendMessageToOnlineUsers")){
    		InputApplicationDialog dialog = new InputApplicationDialog() {
				@Override
				protected void onFinish(Object inputValue) {
					// The typed text is prefixed with the [service_notice]#sysmessage# marker, so
					// typing Hello sends [service_notice]#sysmessage#Hello as the message
					// parameter.
					String message = "[service_notice]#sysmessage#"+inputValue;
					Map params = new HashMap();
					params.put("message", message);
					sendToServer("sendMessageToOnlineUsers", params);
				}
				@Override
				protected String getTitle() {
					return "录入通知信息";
				}

			};
			dialog.setInputLabelMessage("消息内容");
			dialog.showDialog();
    		
    	}
    	super.doExecuteCommand(commandId);
    }
    
	private void generateCode() {
		EOTGenCodeDailog dialog = new EOTGenCodeDailog();
		dialog.setTitle("生成代码");
		dialog.setTitlePaneTitle("生成代码");
		// The size starts at 750 by 550, is scaled by screen dpi over 72, is clipped to the
		// screen, and then loses 200 in height. At 96 dpi on a 1920 by 1080 screen, zoom is about
		// 1.333, giving 1000 by 733, so the preferred size is 1000 by 533.
		Toolkit toolkit = Toolkit.getDefaultToolkit();
		Dimension screenSize = toolkit.getScreenSize();
		int screenResolution =toolkit.getScreenResolution();
		float zoom = screenResolution/72f;
		int height = (int)(550f*zoom);
		
		if(height>screenSize.getHeight()){
			height = (int)screenSize.getHeight();
		}
		int width =(int)(750f*zoom);
		if(width>screenSize.getWidth()){
			width = (int)screenSize.getWidth();
		}
		Dimension dimension = new Dimension(width,height-200);
		dialog.setPreferredSize(dimension);
		dialog.showDialog();
		
		// Once showDialog returns, the page info on the dialog's root node fills the new
		// operation. The op name becomes opchname, and its first code becomes opcode. Openname is
		// the case name plus View, so Order gives OrderView. The result goes to
		// maybeCreateNewObject.
		EOTPageNode root = dialog.getRoot();
		EOTPageInfo pageInfo = (EOTPageInfo)root.getUserObject();
		pageInfo.getOpName();
		OpDefine opDefine = new OpDefine();
		opDefine.setOpchname(pageInfo.getOpName());
		opDefine.setOpenname(pageInfo.getCaseName()+"View");
		opDefine.setOpcode(getStrFirstCode(pageInfo.getOpName()));
		maybeCreateNewObject(opDefine);
	}
    
    
    public void setRoleOpParams(){
    	// With no selected row, the user sees a prompt and nothing is loaded.
    	if(getSelectData() == null){
    		showMessage("提示", "请选择功能");
    		return;
    	}
    	//1.从服务器端获取自定义的角色按钮参数，并根据自定义参数初始化权限设置窗口
    	List roleOpParamsFromDB = loadRoleOpParams();
    	// Saved settings are loaded first because initSet indexes them into the map that every
    	// node of the settings tree reads.
    	final EotRoleOpParamSetForm form = initSet(roleOpParamsFromDB);
    	//2.在客户端图形化该参数列表
    	if(form == null){
    		return;
    	}
    	final JComponent control = form.getControl();
    	Toolkit toolkit = Toolkit.getDefaultToolkit();
		Dimension screenSize = toolkit.getScreenSize();
		int screenResolution =toolkit.getScreenResolution();
		float zoom = screenResolution/72f;
		int height = (int)(550f*zoom);
		
		if(height>screenSize.getHeight()){
			height = (int)screenSize.getHeight();
		}
		int width =(int)(750f*zoom);
		if(width>screenSize.getWidth()){
			width = (int)screenSize.getWidth();
		}
		Dimension dimension = new Dimension(width,height-200);
		control.setPreferredSize(dimension);
    	TitledPageApplicationDialog titledPageApplicationDialog = new TitledPageApplicationDialog() {
    		@Override
    		protected String getTitle() {
    			return "设置权限";
    		}
    		@Override
    		protected boolean onFinish() {
    			return commitOpSet(form);
    		}
    		@Override
    		protected JComponent createDialogContentPane() {
    			return control;
    		} 
    	};
    	titledPageApplicationDialog.showDialog();
    }
    
    /**
     * Sends the selected operation's opid as getOpParams and returns the list under the entitys
     * key. initSet calls size on this list, so a reply without that key ends in a
     * NullPointerException.
     */
    private List loadRoleOpParams(){
    	OpDefine selectData =(OpDefine) getSelectData();
    	Long opid = selectData.getOpid();
		Map map = new HashMap();
		map.put("opid", opid);
		Courier resp = sendToServerSilent("getOpParams", map);
		List entitys = (List)resp.getParamMap().get("entitys");
		return entitys;
    }
    
	/**
	 * Flattens the whole settings tree into one list and sends it as saveRoleOpParams. It returns
	 * true in every case, so the dialog finishes once the list is sent.
	 */
	public boolean commitOpSet(EotRoleOpParamSetForm form) {
		List paramList = new ArrayList();
		fillOpParams(form,paramList);
		sendToServerSilent("saveRoleOpParams", paramList, new HashMap());
		return true;
	}
	/**
	 * Child forms are filled before this form's own rows, so a child's settings come before its
	 * parent's in the list. Each row of the button table and the parameter table becomes one
	 * EOTRoleOpParam. Each one carries this form's id, the role id, the operation id and the
	 * role-op id.
	 */
	private void fillOpParams(EotRoleOpParamSetForm form, List paramList) {
		RoleOp selectData =(RoleOp) getSelectData();
		TableColumnModel columnModel = form.getButtonTable().getColumnModel();
		TableColumn column = columnModel.getColumn(1);
		TableCellEditor cellEditor = column.getCellEditor();
		// Stopping the editor on column 1, the value column, commits any cell still being edited
		// into the model, so the loops below read it. For the parameter table, any exception from
		// this step is printed and skipped.
		cellEditor.stopCellEditing();
			
			columnModel = form.getParamTable().getColumnModel();
			column = columnModel.getColumn(1);
			try {
				cellEditor = column.getCellEditor();
				cellEditor.stopCellEditing();
			} catch (Exception e) {
				e.printStackTrace();
			}
		
		Map childsForm = form.getChildsForm();
		Set entrySet = childsForm.entrySet();
		Iterator iterator = entrySet.iterator();
		while(iterator.hasNext()){
			Object object = iterator.next();
			Map.Entry entry = (Map.Entry)object;
			EotRoleOpParamSetForm value = (EotRoleOpParamSetForm)entry.getValue();
			if(value!=null){
				fillOpParams(value,paramList);
			}
		}
		//设置按钮表格中的权限
		JTable buttonTable = form.getButtonTable();
		TableModel model = buttonTable.getModel();
		for(int i=0;i<model.getRowCount();i++){
			String label = (String)model.getValueAt(i,0);
			String paramValue = (String)model.getValueAt(i,1);
			//通过tableForm字段映射过来的列名
			String paramName = (String)form.getColumnMap().get(label);
			// Button rows take their name from the column map and have the type button. A label
			// Delete mapped to delete with value 1 yields a param named delete with value 1.
			EOTRoleOpParam param = new EOTRoleOpParam(paramName,paramValue,"1","button");
			param.setTableFormId(form.getId());
			param.setRoleid(selectData.getRole().getRoleid());
			param.setOpid(selectData.getOp().getOpid());
			param.setRoleopid(selectData.getRoleopid());
			paramList.add(param);
		}
		//设置自定义参数表格中的权限
		model = form.getParamTable().getModel();
		for(int i=0;i<model.getRowCount();i++){
			String label = (String)model.getValueAt(i,0);
			String paramValue = (String)model.getValueAt(i,1);
			//通过tableForm字段映射过来的列名
			String paramName = (String)form.getColumnMap().get(label);
			// A parameter label missing from the column map is stored under the label itself, with
			// an empty type.
			if(paramName==null){
				paramName = label; 
			}
			EOTRoleOpParam param = new EOTRoleOpParam(paramName,paramValue,"1","");
			param.setTableFormId(form.getId());
			param.setRoleid(selectData.getRole().getRoleid());
			param.setOpid(selectData.getOp().getOpid());
			param.setRoleopid(selectData.getRoleopid());
			paramList.add(param);
		}
	}
	/**
	 * Saved settings are keyed by tableFormId followed by paramName, so form opDefine with
	 * parameter opcode gives opDefineopcode. A later entry with the same key replaces the earlier
	 * one, and every node of the tree shares this map.
	 */
	public EotRoleOpParamSetForm initSet(List roleOpParamsFromDB) {
		Map map = new HashMap();
	    for(int i=0;i<roleOpParamsFromDB.size();i++){
	    	EOTRoleOpParam object = (EOTRoleOpParam)roleOpParamsFromDB.get(i);
	    	String paramName = object.getParamName();
	    	map.put((object.getTableFormId()+paramName), object);
	    }
		OpDefine selectData =(OpDefine) getSelectData();
    	String openname = selectData.getOpenname();
		EotRoleOpParamSetForm initRoleOpSetForm = null;
		EOTApplicationWindow appWindow= (EOTApplicationWindow)Application.instance().getWindowManager().getActiveWindow();
		// An existing page view under openname in the active window is reused. Otherwise the page
		// is created, its control is requested, and its first page component is taken as the view.
		EgspView pageView = (EgspView)appWindow.getPageView(openname);
		if(pageView==null){
			ApplicationPage page = appWindow.createPage(openname);
			page.getControl();
			PageComponent pageComponent = (PageComponent)page.getPageComponents().get(0);
			pageView=(EgspView)pageComponent;
		}
		if(pageView!=null){
			initRoleOpSetForm = new EotRoleOpParamSetForm(map);
			// The tree is built from whatever getTableForm returns. For OpDefineView, that is a
			// new table form with an empty data store on each call.
			EOTTableForm tableForm = pageView.getTableForm();
			buildSetForm(tableForm,initRoleOpSetForm, map) ;
		}
		return initRoleOpSetForm;
	}
	
	/**
	 * 递归生成form的权限设置表单
	 */
	private EotRoleOpParamSetForm buildSetForm(EOTTableForm tableForm,EotRoleOpParamSetForm form, Map map) {
		// Copies the role-op param, the registered and other commands, and the id into this node.
		// It then recurses into each child from createChildForms with the same map, and stops at a
		// form whose createChildForms returns null.
		form.setRoleOpParam(tableForm.getRoleOpParam());
		List registCommandList = tableForm.getRegistCommandList();
		List list = new ArrayList();
		list.addAll(registCommandList);
		list.addAll(tableForm.getOtherCommandList());
		form.setCommandList(list);
		form.setId(tableForm.getId());
		tableForm.getId();
		
		Map createChildForms =tableForm.createChildForms();
		
		if(createChildForms==null){
			return form;
		}
		Set keySet = createChildForms.keySet();
		Iterator iterator = keySet.iterator();
		while(iterator.hasNext()){
			Object formId = iterator.next();
			EOTTableForm value = (EOTTableForm)createChildForms.get(formId);
			EotRoleOpParamSetForm eotRoleOpParamSetForm = new EotRoleOpParamSetForm(map);
			buildSetForm(value,eotRoleOpParamSetForm,map);
			// Child nodes are keyed by form id, so children that share an id keep only the last
			// one built.
			form.getChildsForm().put(value.getId(), eotRoleOpParamSetForm);
		}
		return form;
	}

	/**
	 * Queries for this table go through this MyBatis mapper namespace, which is enabled by
	 * isMybatisQuery returning true.
	 */
	@Override
	public String getNamespace() {
		return "com.meldavan.platform.mybatis.SystemMapper";
	}
	@Override
	public boolean isMybatisQuery() {
		return true;
	}
	@Override
	public List<HighQuery> appendExtraWheres() {
		// Relies on the base list being non-null and modifiable. Employees 0 to 3 get no extra
		// condition. Anyone else sees only operations linked to the ClientUserinfo role in
		// eot_role_op, or operations in this form's subsystem. With role 12 and subsystem 5, the
		// condition is ( exists (select 1 from eot_role_op m where model.opid = m.opid and
		// m.roleid=12) or model.subsystemid=5).
		List<HighQuery> querylist = super.appendExtraWheres();
		EmployeeOfPlat user = ClientUserinfo.getInstance().getUser();
		if(!(user.getEmployeeid().equals(0L)||
				user.getEmployeeid().equals(1L)||
						user.getEmployeeid().equals(2L)||
								user.getEmployeeid().equals(3L))){
			Role userrole = ClientUserinfo.getInstance().getRole();
			HighQuery query = new HighQuery();
			query.setProperties("sql_wheres");
			query.setValue1("( exists (select 1 from eot_role_op m where model.opid = m.opid and m.roleid="+userrole.getRoleid()+") or model.subsystemid="+
					getSubsystemid()+")");
			query.setSelect(true);
			querylist.add(query);
		}

		return querylist;
	}
}
