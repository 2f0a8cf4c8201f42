/*
 * Maintains the role list, with each role's operations shown in a child table, and adds a command
 * that saves per-operation parameters for the user's subsystem. For "initParams", every role is
 * selected in turn and each of its operations gets its saved parameters from the server. A
 * parameter form is then built from that operation's page view, and its button and parameter rows
 * go back to the server in one call. Saving a role reloads the operation list from the server and
 * refreshes the main frame's tree. Most users' role queries are limited to this form's subsystem.
 */
package com.meldavan.platform.authorization.roledefine.ui;

import ca.odell.glazedlists.EventList;

import com.meldavan.platform.authorization.login.domain.ClientUserinfo;
import com.meldavan.platform.authorization.roledefine.domain.Role;
import com.meldavan.platform.authorization.roledefine.domain.RoleOp;
import com.meldavan.platform.authorization.subsystemparamsetting.ui.EotSubsystemRoleOpParamSetForm;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.base.EOTRoleOpParam;
import com.meldavan.platform.base.EOTSubsystemRoleOpParam;
import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.gui.baseui.AbstractMasterView;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.gui.navigation.ui.MainFrame;
import com.meldavan.platform.gui.query.domain.HighQuery;
import com.meldavan.platform.orgstructure.employee.domain.EmployeeOfPlat;
import com.meldavan.platform.util.ConfigureHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import org.springframework.binding.form.HierarchicalFormModel;
import org.springframework.binding.value.ValueModel;
import org.springframework.richclient.application.Application;
import org.springframework.richclient.application.ApplicationPage;
import org.springframework.richclient.application.ApplicationWindow;
import org.springframework.richclient.application.PageComponent;
import org.springframework.richclient.application.WindowManager;
import org.springframework.richclient.application.support.EOTApplicationWindow;
import org.springframework.richclient.command.CommandGroup;

public class RoleTableForm extends EOTTableForm {
	
	private CommandGroup commandGroup;
	
	public RoleTableForm(EOTDataStore dataStore, String formId) {
        super(dataStore,formId);
        
    }
   

    /**
     * 构造方法。
     * @param parentFormModel 父级模型
     * @param property 属性名称
     * @param formId 表单ID
     */
    protected RoleTableForm(HierarchicalFormModel parentFormModel,
    		                String property,
    		                String formId) {
		super(parentFormModel,property,formId);
    }
    
    @Override
    protected String[] getColumnPropertyNames() {
        // The trailing comma adds no element, so the table has these five columns in this order.
        return new String[]{"rownum", "rolename", "roleopcode", "roleid", "usestatus",};
    }
	/**
	 * 角色的维护用的表单。
	 */
	
	public EOTForm getPropertyForm() {
		Role p = new Role();
		EOTForm form = new RoleForm(p,"role");
		return form;		
	}

	@Override
	public EOTEntity beforeNew() {
		Role p = new Role();
		// A new role gets this form's subsystem id, which is the same id appendExtraWheres filters
		// on.
		p.setSubsystemid(this.getSubsystemid());
		return p;
	}

	/**
	 * 创建子form，如果有其他类型的子form需要复写本方法
	 * @return
	 */
	
	protected EOTTableForm createChildForm(HierarchicalFormModel parentFormModel, ValueModel valueHolder, EventList masterList){
		// The child table gets a new data store of its own instead of sharing this form's.
		EOTDataStore child_datastore = new EOTDataStore();
		RoleOpTableForm dtlTableForm = new RoleOpTableForm(child_datastore,"roleop");
		EOTForm epform =new RoleOpForm(new RoleOp(),"roleop");
		dtlTableForm.setPropertyForm(epform);
		dtlTableForm.setParentForm(this);
		// initRoleOpParams reads this child back from getChildsFormMap under "roleop", the same id
		// given above, so the two must stay equal.
		addChildForm(dtlTableForm);
		return dtlTableForm;
	}
	
	 protected void registerCommands() {
		 // Only "initParams" is registered here; "setParamsName" is handled in doExecuteCommand
		 // but is not added.
		 this.addCommand("initParams");
		 super.registerCommands();
	 }

	 // the view hands its events to this form only; its role operations (printSetCommand) get them from here
	 public void onApplicationEvent(org.springframework.context.ApplicationEvent event) {
		 super.onApplicationEvent(event);
		 if (this.getChildForm() != null)
			 this.getChildForm().onApplicationEvent(event);
	 }
	 
	    public void doExecuteCommand(String commandId) {
	    	// Custom ids are handled first, and every id, these two included, is still passed on
	    	// to the superclass.
	    	if (commandId.equals("initParams")) {
	    		initRoleOpParams();
	    	}else if (commandId.equals("setParamsName")) {
	    		setParamsName();
	    	}
	    	super.doExecuteCommand(commandId);
	    }
	    
	    private void initRoleOpParams(){
	    	EventList masterEventList = this.getFinalEventList();
	    	for (int i = 0; i < masterEventList.size(); i++) {
	    		Role selectData = (Role)masterEventList.get(i);
	    		// Row i is selected before the child list is read, because the code relies on the
	    		// "roleop" child following the selected role.
	    		this.setSelectedIndex(i);
	    		EOTTableForm childForm =this.getChildsFormMap().get("roleop");
	    		EventList childEventList = childForm.getFinalEventList();
	    		for (int j = 0; j < childEventList.size(); j++) {
	    			try {
	    				RoleOp rOp = (RoleOp) childEventList.get(j);
	    				List subsysteRoleOpParamsFromDB = fetchSubsystemRoleOpParams(rOp);
	    				EotSubsystemRoleOpParamSetForm form = buildParamSetForm(rOp,subsysteRoleOpParamsFromDB);
	    				// A null form skips only this operation; later operations and roles are
	    				// still handled.
	    				if (form == null)//所编文件不在本子系统内
	    					continue;
	    				// getControl builds the form's Swing components, so that the button and
	    				// parameter tables exist before collectParams reads them.
	    				form.getControl();
	    				saveRoleOpParams(rOp,form);
					} catch (Exception e) {
						e.printStackTrace();
					}
	    			
				}
			}
	    }

	    private void setParamsName() {
	    	RoleOp selectData = null;
	    	if (selectData == null)
	    		return;
	    	List subsysteRoleOpParamsFromDB = fetchSubsystemRoleOpParams(selectData);
	    	buildParamSetForm(selectData, subsysteRoleOpParamsFromDB);
	    }

	    /**
	     * Rows from the form and all its child forms go into one list and are sent in one server
	     * call; the reply is not read and the result is always true.
	     */
	    private boolean saveRoleOpParams(RoleOp selectData,EotSubsystemRoleOpParamSetForm form) {
			List paramList = new ArrayList();
			collectParams(selectData, form, paramList);
			/**save params*/
			Courier resp = this.sendToServerSilent("saveSubsystemRoleOpParams", paramList, new HashMap());
			return true;
		}

		/** 保存paramsName */
		private void collectParams(RoleOp selectData, EotSubsystemRoleOpParamSetForm form, List paramList) {
			// A form without a button table adds nothing, and its child forms are not visited
			// either.
			if (form.getButtonTable() == null)
				return;
			TableColumnModel columnModel = form.getButtonTable().getColumnModel();
			TableColumn column = columnModel.getColumn(1);
			// Stopping the column 1 editor commits a value still being typed, so the model read
			// below holds it; only the parameter table's stop is wrapped in try.
			column.getCellEditor().stopCellEditing();
			//基本参数
			columnModel =form.getParamTable().getColumnModel();
			column = columnModel.getColumn(1);
			try {
				column.getCellEditor().stopCellEditing();
			} catch (Exception e) {
				e.printStackTrace();
			}
			/**childs*/
			Map childsForm = form.getChildsForm();
			Set entrySet = childsForm.entrySet();
			Iterator iterator = entrySet.iterator();
			while(iterator.hasNext()){
				Map.Entry entry = (Map.Entry) iterator.next();
				EotSubsystemRoleOpParamSetForm value = (EotSubsystemRoleOpParamSetForm)entry.getValue();
				if (value == null)
					continue;
				
				collectParams(selectData, value, paramList);
			}
			/**buttonlist*/
			JTable bt = form.getButtonTable();
			TableModel model = bt.getModel();
			/**columnMap<command.displayname, command.id>*/
			for (int i = 0; i < model.getRowCount(); i++) {
				String paramName = (String) model.getValueAt(i, 0);
				String paramValue = (String) model.getValueAt(i, 1);
					
				// A button name that is not in columnMap leaves paramKey null; unlike parameter
				// rows, there is no fallback.
				String paramKey = (String) form.getColumnMap().get(paramName);
				// Button rows are typed "button" and parameter rows "", both with "1" as the third
				// argument.
				EOTSubsystemRoleOpParam param = new EOTSubsystemRoleOpParam(paramKey, paramValue, "1", "button");
				param.setTableFormId(form.getId());
				param.setSubsystemid(ClientUserinfo.getInstance().getUser().getSubsystemid());
				param.setRoleid(selectData.getRole().getRoleid());
				param.setOpid(selectData.getOp().getOpid());
				param.setRoleopid(selectData.getRoleopid());
				param.setParamsname_zh_cn(paramName);
				paramList.add(param);
			}	
			/**paramlist*/
			model = form.getParamTable().getModel();
			/**columnMap<command.displayname, command.id>*/
			for (int i = 0; i < model.getRowCount(); i++) {
				String paramName = (String) model.getValueAt(i, 0);
				String paramValue = (String) model.getValueAt(i, 1);
					
				String paramKey = (String) form.getColumnMap().get(paramName);
				// A name that is not in columnMap is saved as its own key, e.g. a row "pageSize"
				// with no entry is stored under "pageSize".
				if (paramKey == null){
					paramKey =paramName;
				}
				EOTSubsystemRoleOpParam param = new EOTSubsystemRoleOpParam(paramKey, paramValue, "1", "");
				param.setTableFormId(form.getId());
				param.setSubsystemid(ClientUserinfo.getInstance().getUser().getSubsystemid());
				param.setRoleid(selectData.getRole().getRoleid());
				param.setOpid(selectData.getOp().getOpid());
				param.setRoleopid(selectData.getRoleopid());
				param.setParamsname_zh_cn(paramName);
				paramList.add(param);
			}
		}

		private List fetchSubsystemRoleOpParams(RoleOp selectData) {
			// The server is asked for this role operation's saved rows in the logged-in user's
			// subsystem; the "entitys" list is returned as it comes, and buildParamSetForm
			// iterates it directly.
			Long roleopid = selectData.getRoleopid();
			Map map = new HashMap();
			map.put("roleopid", roleopid);
			map.put("subsystemid", ClientUserinfo.getInstance().getUser().getSubsystemid());
			Courier resp = this.sendToServerSilent("getSubsystemRoleOpParams", map);
			List entitys = (List) resp.getParamMap().get("entitys");
			return entitys;
		}
		/**
		 * 
		 * @param subsysteRoleOpParamsFromDB 从数据库保存的当前rolesubsystem操作参数
		 * @return
		 */
		private EotSubsystemRoleOpParamSetForm buildParamSetForm(RoleOp selectData,List subsysteRoleOpParamsFromDB) {
			Map map = new HashMap();
			//构建map(表单ID+参数名称, EOTSubsystemRoleOpParam)
			for (int i = 0; i < subsysteRoleOpParamsFromDB.size(); i++) {
				EOTSubsystemRoleOpParam dbParam = (EOTSubsystemRoleOpParam)subsysteRoleOpParamsFromDB.get(i);
				String paramName = dbParam.getParamName();
				// The key joins form id and parameter name with no separator, e.g. "role" and
				// "pageSize" give "rolepageSize"; a later row with the same key replaces an
				// earlier one.
				map.put(dbParam.getTableFormId() + paramName,  dbParam);
			}		
			/**构造roleopset窗体:取得formid*/
			String openname = selectData.getOp().getOpenname();
			/**当前的子系统表单window*/
			EotSubsystemRoleOpParamSetForm initRoleOpSetForm = null;
			EOTApplicationWindow window = (EOTApplicationWindow) Application.instance().getWindowManager().getActiveWindow(); 
			AbstractMasterView pageView = (AbstractMasterView) window.getPageView(openname);
			// When the page is not open, it is created and its control built, and its first page
			// component is taken as the master view.
			if (pageView == null) {// 如果没有就开启并查找		
				ApplicationPage page = window.createPage(openname);
				page.getControl();
				PageComponent pageComponent = (PageComponent)page.getPageComponents().get(0); 
			    pageView = (AbstractMasterView) pageComponent;
			    
			}
			//roleopset窗体表单最上为keycommand
			if (pageView != null) {
					//tableview--->subsystemparam窗体  [columnMap<id,displayName>]
					initRoleOpSetForm = new EotSubsystemRoleOpParamSetForm(map);
					 /**框架子窗体*/
					EOTTableForm tableForm = pageView.getTableForm();
					/**子窗体转换为*/
					fillParamSetForm(tableForm,initRoleOpSetForm,map);
			}
			// Null means no page view was found, which initRoleOpParams treats as the signal to
			// skip this operation.
			return initRoleOpSetForm;
		}

		/**这里操作子窗体，一个一个的转换*/
		private EotSubsystemRoleOpParamSetForm fillParamSetForm(
				EOTTableForm tableForm, EotSubsystemRoleOpParamSetForm form, Map map) {
			Long subsystemid = ClientUserinfo.getInstance().getUser().getSubsystemid();
			/**只获取本表单参数并转换为子系统参数即可<each EOTRoleOpParam>*/
			Vector<EOTRoleOpParam> roleOpParam = tableForm.getRoleOpParam();
			Vector<EOTSubsystemRoleOpParam> subsystemRoleOpParamVec = new Vector<EOTSubsystemRoleOpParam>();
		
			//RoleOpParam paramVector
			for (int i = 0; i < roleOpParam.size(); i++) {
				// Each parameter definition of the page's table form is copied into a subsystem
				// parameter tagged with the user's subsystem id.
				EOTRoleOpParam eotRoleOpParam = roleOpParam.get(i);
				EOTSubsystemRoleOpParam subsystemRoleOpParam = new EOTSubsystemRoleOpParam(eotRoleOpParam.getParamName(),
						                                                                   eotRoleOpParam.getValue(),
						                                                                   eotRoleOpParam.getInitValue(),
						                                                                   eotRoleOpParam.getDescription());
				subsystemRoleOpParam.setSubsystemid(subsystemid);
				subsystemRoleOpParamVec.add(subsystemRoleOpParam);
			}
			form.setRoleOpParam(subsystemRoleOpParamVec);//表单字段
			
			//KeyCommandVector
			tableForm.getRegistCommandList();//注册所有
			tableForm.configCommandList();//参数过滤
			form.setCommandList(tableForm.getCommandList());
			
			// This id becomes tableFormId on every row collectParams builds from this form, and it
			// keys the form in its parent's childsForm.
			form.setId(tableForm.getId());//设置formid
			String formId = tableForm.getId();
			
			
			Map createChildForms = tableForm.createChildForms();
			// A table form without child forms ends the recursion.
			if (createChildForms == null)
				return form;
			Set keySet = createChildForms.keySet();
			
			Iterator iterator = keySet.iterator();
			while(iterator.hasNext()){
				Object key = iterator.next();
				EOTTableForm childForm = (EOTTableForm) createChildForms.get(key);
				EotSubsystemRoleOpParamSetForm childSetForm = new EotSubsystemRoleOpParamSetForm(map);
				// Each child is converted the same way and stored by its id, so nesting follows
				// the page's form tree and collectParams walks it later.
				childSetForm = fillParamSetForm(childForm, childSetForm, map);
				form.getChildsForm().put(childForm.getId(), childSetForm);
			}
			
			return form;
		}
		@Override
		public void save(){
			// The role is saved first, so reloadOps fetches operations that already reflect the
			// change.
			super.save();
			reloadOps();
		}

		/**变更的子系统影响隔离后的子系统ops*/
		public void reloadOps() {
			// The operations reloaded are those of the logged-in user's role, not of the row that
			// was saved.
			Role role = ClientUserinfo.getInstance().getRole();
			Map params = new HashMap();
			params.put("role", role);
			Courier resp = this.sendToServerSilent("reloadOps", params);
			List ops = (List) resp.getParamMap().get("ops");
			ConfigureHelper.getInstance().loadOps(ops);//configureHelper重载Ops
			
			WindowManager windowManager = Application.instance().getWindowManager();
			ApplicationWindow activeWindow = windowManager.getActiveWindow();
			// Only an EOT window has a main frame to refresh; otherwise only ConfigureHelper
			// receives the new operations.
			if (activeWindow instanceof EOTApplicationWindow) {
				MainFrame frame = ((EOTApplicationWindow)activeWindow).getFrame();
				//tree eventlist
				EventList finalEventList = frame.getTreePaneHolder().getMainTree().getFinalEventList();
				// Clearing and refilling keeps the same EventList instance that the tree is built
				// on, rather than replacing it.
				finalEventList.clear();
				finalEventList.addAll(ops);
				
				frame.refreshLeft();
			}
			
		
		}

		@Override
		public String getNamespace() {
			return "com.meldavan.platform.mybatis.SystemMapper";
		}

		@Override
		public String getQueryId() {
			// The query id comes from the default helper, applied to "RoleDef".
			return getDefaultQueryId("RoleDef");
		}
		/**补充查询条件：employeeid 0~3 以外的用户只查询本子系统的角色
		 * */
		@Override
		  public List<HighQuery> appendExtraWheres(){
			// Superclass conditions are kept, and the subsystem condition is appended to them.
			List<HighQuery> querylist = super.appendExtraWheres();
			EmployeeOfPlat user =  ClientUserinfo.getInstance().getUser();
			if (!user.getEmployeeid().equals(0L) 
				&& !user.getEmployeeid().equals(1L)
				&& !user.getEmployeeid().equals(2L)
				&& !user.getEmployeeid().equals(3L)){
				Role role =  ClientUserinfo.getInstance().getRole();
				// The filter uses this form's subsystem id, the same id beforeNew gives new roles.
				HighQuery query = HighQuery.createHighQuery("subsystemid", this.getSubsystemid());
				querylist.add(query);
			}
			return querylist;
		}
		
}
