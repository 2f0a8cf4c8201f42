/*
 * A base view for master tables that builds its page around one EOTTableForm supplied by the
 * subclass, wiring it to a property form, a filter field and the view itself. createControl must
 * run first, because event forwarding, saving, querying and closing all go through mainTableForm.
 * Registered commands either publish lifecycle events or save unsaved rows to the server and merge
 * the returned entities back into the table and into its child and parent data. Other requests go
 * through sendRequest, which packs entities and parameters into a Courier and routes them to
 * eotserver under an id-and-command key.
 */
package com.meldavan.platform.gui.baseui;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.base.communication.EOTReqHelper;
import com.meldavan.platform.common.ophelp.ui.OpHelpTableForm;
import com.meldavan.platform.gui.query.domain.HighQuery;
import com.meldavan.platform.im.EOTIMListener;
import com.meldavan.platform.im.EOTIMUtil;
import com.meldavan.platform.util.PropertiesUtil;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.Window;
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
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import org.jivesoftware.smack.chat.Chat;
import org.jivesoftware.smack.packet.Message;
import org.springframework.context.ApplicationEvent;
import org.springframework.context.ApplicationListener;
import org.springframework.richclient.application.Application;
import org.springframework.richclient.application.PageComponentContext;
import org.springframework.richclient.application.event.LifecycleApplicationEvent;
import org.springframework.richclient.command.ActionCommandExecutor;
import org.springframework.richclient.dialog.MessageDialog;

public abstract class AbstractMasterView extends EOTView implements EOTIMListener,ApplicationListener {

	private EOTTableForm mainTableForm;

	EOTEntity entity;

	private boolean loaded = false;

	private EOTSearchForm searchForm;
	
	private JButton openButton;
	
	private JPanel mainPanel = new JPanel(new BorderLayout());

	private JPanel buttonPanel;

	/**
	 * initSearch replaces this field; the table form only gets whichever instance is present when
	 * createControl runs.
	 */
	protected JTextField filterField = new JTextField();

	private JPanel toolPanel = new JPanel();

	protected JPanel topPanel = new JPanel(new BorderLayout());
	protected JPanel topWest = new JPanel(new BorderLayout());
	protected JPanel topCenter = new JPanel(new BorderLayout());
	protected JPanel topEast = new JPanel(new BorderLayout());
	
	//快速查询
	protected JPanel quickSearchPanel = new JPanel();
	//过滤查询
	protected JPanel filterPanel = new JPanel();
	//复合查询
	protected JPanel searchPanel = new JPanel();
	
	protected JButton showQueryButton;
	protected JButton queryButton;
	protected JButton clearButton;
	
	/**
	 * Registered as saveCommand when the local executors are registered, so a replacement set
	 * after that is not picked up.
	 */
	private ActionCommandExecutor saveExecutor = new SaveExecutor();  
	
	public ActionCommandExecutor getSaveExecutor() {
		return saveExecutor;
	}

	public void setSaveExecutor(ActionCommandExecutor saveExecutor) {
		this.saveExecutor = saveExecutor;
	}

	/**
	 * 创建具体的页面
	 */
	protected JComponent createControl() {
		//初始化权限参数,判断可操作按钮权限
		initRoleOpParams();
		//初始化自定义参数
		initView();
		
		// Runs after the permission and view setup above, so the table form is requested only once
		// that setup is done.
		JPanel view = new JPanel(new BorderLayout());
		view.setBorder(BorderFactory.createEmptyBorder());

		// getTableForm is called once here and the result is kept; the accessors below return this
		// instance.
		mainTableForm = this.getTableForm();
	
		mainTableForm.setPropertyForm(this.getPropertyForm());

		// 将过滤字段设置进去,完成界面联动
		mainTableForm.setFilterField(filterField);
		
		mainTableForm.setView(this);
		
		JComponent control = mainTableForm.getControl();
		control.getPreferredSize();
		
		new JScrollPane(control);
		
		view.add(control, BorderLayout.CENTER);

		return view;
	}

	/**
	 * 获取当前页面上的表格
	 * 
	 * @return
	 */
	public EOTTableForm getForm() {
		return mainTableForm;
	}

	/**
	 * 设置当前页面上的表格
	 * 
	 * @param form
	 */
	public void setForm(EOTTableForm form) {
		this.mainTableForm = form;
	}

	/**
	 * 初始化 页面的查询区,以 searchfield和button组件提供用户交互
	 */
	public JPanel initSearch() {

		//查询表单
		searchForm = createSearchForm();
		
		// Only the west and east regions are filled; topCenter is not added here.
		topPanel.add(topWest, BorderLayout.WEST);
		topPanel.add(topEast, BorderLayout.EAST);
		
		// 全部过滤查询器
		topWest.setLayout(new BorderLayout());
		
		//整表查询
		JLabel searchLabel = getComponentFactory().createLabel("wholeSearch.label");
		JTextField searchField = getComponentFactory().createTextField();
		// Pressing Enter in the whole-table search field publishes a wholeQuery lifecycle event
		// carrying the text; empty text publishes nothing.
		searchField.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				JTextField field = (JTextField)e.getSource();
				if(field.getText()==null || field.getText().length()<=0){
					return;
				}else{
					//publish event
					getApplicationContext().publishEvent(new LifecycleApplicationEvent( "wholeQuery", field.getText()));
				}
			}
		});
		
		quickSearchPanel.setLayout(new BorderLayout());
		quickSearchPanel.add(searchLabel, BorderLayout.WEST);
		quickSearchPanel.add(searchField, BorderLayout.EAST);
		
		// 过滤查询
		JPanel filterPanel = new JPanel(new BorderLayout());
		JLabel filterLabel = getComponentFactory().createLabel("EOTFilter.label");
		// Replaces the filterField instance, so this method must run before createControl for the
		// table form to filter on this field.
		filterField = getComponentFactory().createTextField();
		String tip = this.getMessage("EOTFilter.caption");
		filterField.setToolTipText(tip);
		filterPanel.add(filterLabel, BorderLayout.WEST);
		filterPanel.add(filterField, BorderLayout.EAST);

		topWest.add(quickSearchPanel, BorderLayout.WEST);
		topWest.add(filterPanel, BorderLayout.EAST);
		
		topEast.setPreferredSize(new Dimension(400, 20));
		return topPanel;
	}
	
	protected abstract void clearSearch();

	/**
	 * 创建查询表单
	 * @return
	 */
	public abstract EOTSearchForm createSearchForm();
	
	public EOTSearchForm getSearchForm() {
		return searchForm;
	}

	protected void registerLocalCommandExecutors(PageComponentContext context){
			super.registerLocalCommandExecutors(context);
			// new and newdetail publish lifecycle events named new and detail, each carrying the
			// entity from getEOTEntity, for listeners in the application context.
			context.register("new", new ActionCommandExecutor() {				 
				public void execute() {
					 LifecycleApplicationEvent event=  new LifecycleApplicationEvent("new",getEOTEntity());
					 getApplicationContext().publishEvent(event);
				}
			}); 	
			
			context.register("newdetail", new ActionCommandExecutor() {				 
				public void execute() {
					 LifecycleApplicationEvent event=  new LifecycleApplicationEvent("detail",getEOTEntity());
					 getApplicationContext().publishEvent(event);
				}
			}); 
			
			// The current saveExecutor instance is what gets registered, so setSaveExecutor must
			// be called before this runs.
			context.register("saveCommand", saveExecutor); 
	}

	@Override
	public void onApplicationEvent(ApplicationEvent event) {
		// Forwards every application event to the table form, which requires createControl to have
		// set it.
		mainTableForm.onApplicationEvent(event);
	}

	/**
	 * Saves every row not already marked saved, shows the server's message and merges the returned
	 * entities back in place.
	 */
	protected class SaveExecutor implements ActionCommandExecutor{

		@Override
		public void execute() {
			List<EOTEntity> list = mainTableForm.getFinalEventList();
			List<EOTEntity> newList = new ArrayList<EOTEntity>();
			for(int i=0;i<list.size();i++){
					EOTEntity eotEntity = list.get(i); 
					// Rows whose status equals DBSTATUS_SAVED are skipped. The rest have their
					// child entities gathered by getChildsEntity before they are sent.
					if(eotEntity.getDbStatus() == EOTConstant.DBSTATUS_SAVED.intValue()){
						continue;
					}
					mainTableForm.getChildsEntity(mainTableForm,eotEntity);
					newList.add(eotEntity);
			}
			Courier courier = new Courier();
			courier.addObject("entitys", newList);
			EOTReqHelper req = new EOTReqHelper();
			// The server command is the model id followed by _save; for example, model id order
			// gives order_save.
			Courier respCourier = req.sendRequest(courier, "eotserver", getModelId() + "_save");
			Map<String, Object> paramMap = respCourier.getParamMap();
			String result = (String) paramMap.get("result");
			String message = (String)paramMap.get("message");
			// The message string returned by the server is used as a key for getMessage.
			MessageDialog dialog = new MessageDialog(getMessage("Warm_prompt"),  getMessage(message));
			dialog.showDialog();
		  list = (List<EOTEntity>) paramMap.get("entitys");
		  // The selected row is remembered before the merge and restored afterwards, because the
		  // merge replaces list elements.
		  int srow1 = mainTableForm.getTable().getSelectedRow();
		  mainTableForm.getSelectedIndex();
		  
		  updateEntityAndChilds(mainTableForm,list);
		  mainTableForm.getTable().getSelectedRow();
		  mainTableForm.getSelectedIndex();
		  mainTableForm.setSelectedIndex(srow1);
		}

		/**
		 * Swaps each returned entity into place wherever an entity with the same eot_tmpid sits,
		 * in this form and in the parent's child data. It then recurses into child forms with that
		 * entity's child lists.
		 */
		public  void updateEntityAndChilds(EOTTableForm form,List<EOTEntity> entitys){

			//重复替换列表中数据
			EOTTableForm parentForm = form.getParentForm();
			Map<String, Map<Long,List<EOTEntity>>> DataMap = null;
			if(parentForm!=null){
				DataMap = parentForm.getChildsDataMap();
			}
			// A null list ends the work for this form; the parent map lookup above still happens
			// first.
			if(entitys==null) return;
			for(int i=0;i<entitys.size();i++){
				EOTEntity entity = entitys.get(i);
				Long tmpid = entity.getEot_tmpid();
				//主表
				form.getFinalEventList();
				for(int j=0;j<form.getFinalEventList().size();j++){
					EOTEntity tmpentity = (EOTEntity) form.getFinalEventList().get(j);
					// Only entities whose eot_result is 0 replace their match, and they take the
					// same index, so row order is unchanged. For example, a returned entity with
					// tmpid 7 replaces the row holding tmpid 7 at that row's position.
					if(entity.getEot_result()==0 && tmpid.equals(tmpentity.getEot_tmpid())){
						form.getFinalEventList().remove(j);
						form.getFinalEventList().add(j, entity);
						break;
					}
				}
				//父类对象
				if(DataMap!=null && DataMap.size()>0){
					// The parent keeps this form's rows grouped under Long keys, and every group
					// is searched. The map must hold an entry for this form's id whenever it is
					// non-empty.
					Map<Long,List<EOTEntity>> dataMap = DataMap.get(form.getId());
					Iterator<Map.Entry<Long, List<EOTEntity>>> iterator =dataMap.entrySet().iterator();
					while(iterator.hasNext()){
						Map.Entry<Long, List<EOTEntity>> next = iterator.next();
						List<EOTEntity> list = next.getValue();
						for(int j=0;j<list.size();j++){
							 EOTEntity tmpentity = list.get(j);
							if(entity.getEot_result()==0 && tmpid.equals(tmpentity.getEot_tmpid())){
								list.remove(j);
								list.add(j, entity);
								break;
							}
						}
					}
					
				}
				//子表
				HashMap<String, EOTTableForm> childsMap = form.getChildsFormMap();
				if(childsMap!=null && childsMap.size()>0 ){
					Iterator<Map.Entry<String, EOTTableForm>> iterator = childsMap.entrySet().iterator();
					while(iterator.hasNext()){
						Map.Entry<String, EOTTableForm> next = iterator.next();
						String childName = next.getKey();
						// Each child form is updated with the returned entity's own child list for
						// that form id, so nested rows are merged level by level.
						List<EOTEntity> list = entity.getChildDataByFormId(next.getKey());
						EOTTableForm childForm = next.getValue();
						updateEntityAndChilds(childForm,list);
					}
				}
			}
		}
	}
	
	
	/**
	 * Returns null by default, as do the other factory methods below; a subclass overrides
	 * whichever it supplies.
	 */
	public EOTObjectTable getNewEOTable() throws Throwable{
		return null;
	}
	
	public EOTForm createQueryForm(){
		return null;
	}
	
	
	public EOTForm createNewForm(){
		return null;
	}
	
	public EOTForm createEditForm(){
		return null;
	}
	
	
	public EOTObjectTable createSubTable(String modelId, EOTDataStore source, String[] columnPropertyNames){
		return null;
	}
	
	public String[] getTableCols(){
		return null;
	}
	
	public String[] getFilterCols(){
		return null;
	}
	
	/**
	 * 创建高级查询窗口
	 */
	public HighQueryDialog createQueryDialog() {
		
		// Ties the dialog built by the superclass to this view's table, so its queries run against
		// that table.
		HighQueryDialog queryDialog = super.createQueryDialog();
		queryDialog.setTableForm(mainTableForm);
		return queryDialog;
	}

	
	/**
	 * 返回界面上已选中的值列表
	 * @return
	 */
	public List getSelectDataList(){
		return mainTableForm.getSelectDataList();
	}
	
	public void print(){
		super.print();
	}

	public abstract String getModelId();

	public abstract EOTForm getPropertyForm();

	public abstract EOTTableForm getTableForm();
	
	public abstract EOTEntity getEOTEntity();
	
	/**
	 * 使用高级查询条件查询并返回结果
	 * @param list
	 * @return
	 */
	public List doQueryWithoutContral(List list){
		// Delegates to the table form's doQueryWithoutControl and returns its result list
		// unchanged.
		EOTTableForm tableForm = this.getMaintableform();
		List resultList = tableForm.doQueryWithoutControl(list);
		return resultList;
	}
	
	/**
	 * 界面后台发送 不提示 浮动 请求
	 * @param commandId
	 * @param reqParamMap
	 * @return
	 */
	public Courier sendToServerSilent(String commandId,Map reqParamMap){
		// All sendToServerSilent overloads end in the four-argument form, with missing parts
		// passed as null.
		return sendToServerSilent(null,commandId,null,reqParamMap);
	}
	/**
	 * 界面后台发送 不提示 浮动 请求
	 * @param id
	 * @param commandId
	 * @param reqParamMap
	 * @return
	 */
	public Courier sendToServerSilent(String id,String commandId,Map reqParamMap){
		return sendToServerSilent(id,commandId,null,reqParamMap);
	}

	public Courier sendToServerSilent(String id, String commandId, List entityList, Map reqParamMap) {
		// A null map is replaced by a new one. A caller's map is changed in place by the commandId
		// entry added next.
		if(reqParamMap==null){
			reqParamMap = new HashMap();
		}
		reqParamMap.put("commandId",commandId);                       
		Courier respCourier  = sendRequest(id,commandId, entityList, reqParamMap);
		return respCourier;
	}

	/**
	 * 界面后台发送 不提示 浮动 请求
	 * @param commandId
	 * @param entityList
	 * @param reqParamMap
	 * @return
	 */
	public Courier sendToServerSilent(String commandId,List entityList,Map reqParamMap){
		return this.sendToServerSilent(null,commandId, entityList, reqParamMap);
	}

	public Courier sendRequest(String id,String commandId, List<EOTEntity> entityList, Map params){
		Courier reqCourier = new Courier();
		// A non-empty list is added with its first element's class as the element type. A null or
		// empty list sends an empty list under the same key.
		if(entityList!=null && entityList.size()>0){
			reqCourier.addList("entitys", entityList,entityList.get(0).getClass());
		}else{
			reqCourier.addObject("entitys", new ArrayList());
		}
		
		// Each parameter is copied as its own Courier entry. Keys are cast to String, and params
		// must not be null, which sendToServerSilent ensures.
		Set keySet = params.keySet();
		Iterator iterator = keySet.iterator();
		while(iterator.hasNext()){
			String key = (String)iterator.next();
			reqCourier.addObject(key, params.get(key));
		}
		
		EOTReqHelper reqHelper = new EOTReqHelper();
		// Without an id, the view's own id names the command. For example, id customer and command
		// query route to customer_query.
		if(id==null){
			id = this.getId();
		}
		Courier respCourier = reqHelper.sendRequest(reqCourier, "eotserver", id +"_" + commandId);
		return respCourier;
	}

	public EOTTableForm getMaintableform() {
		return mainTableForm;
	}

	public void setMaintableform(EOTTableForm maintableform) {
		this.mainTableForm = maintableform;
	}

	/**
	 * Incoming IM messages are ignored here.
	 */
	@Override
	public void processMessage(Chat chat, Message message) {
		
	}
	
	public void registIMListener(){
		// Adds this view to the shared IM listener list so that processMessage receives messages.
		EOTIMUtil.getInstance().getListeners().add(this);
	}
	
	
	public JTabbedPane createHelpTabbedPane(){
        // Only the last tab gets a component built here; the other three helpers return null.
        JTabbedPane pane = new JTabbedPane();
        pane.addTab("常见错误",createErrorHelpTab());
        pane.addTab("授权说明",createLicenseHelpTab());
        pane.addTab("操作说明",createManualHelpTab());
        pane.addTab("更新说明",createOpHelpComponent());
        return pane;
	}

	private Component createOpHelpComponent() {
		// The update-notes tab is a help table form over a new, empty data store under the name
		// opHelp.
		OpHelpTableForm tableForm = new OpHelpTableForm(new EOTDataStore(),"opHelp");
		return tableForm.createFormControl();
	}

	private Component createManualHelpTab() {
		return null;
	}

	private Component createLicenseHelpTab() {
		return null;
	}

	private Component createErrorHelpTab() {
		return null;
	}

	@Override
	public void help() {
		List querylist = new ArrayList();
		// Filters help records by operation id; for example, model id order gives the condition
		// opid ='orderView'. The query is then passed to the opHelpView page.
		String wheres = " opid ='"+this.getModelId()+"View' ";
		HighQuery query = new HighQuery();
		query.setProperties("sql_wheres");
		query.setValue1(wheres);
		query.setType("=");
		query.setSelect(true); 
		query.setClassType(String.class);
		querylist.add(query);
		Application.instance().getWindowManager().getActiveWindow().showPage("opHelpView", querylist,new HashMap()); 		
	}
	
	public void openDefaultOp(){
		List querylist = new ArrayList();
		// defaultOps is a comma-separated list of page ids; for example, "a,b" opens a and then b.
		// A missing or empty property opens nothing.
		String properties = PropertiesUtil.getProperties("defaultOps");
		if(properties!=null && properties.length()>0){
			String []split = properties.split(",");
			for(int i=0;i<split.length;i++){
				String openname = split[i];
				try{
					Application.instance().getWindowManager().getActiveWindow().showPage(openname, querylist,new HashMap());
				}catch(Exception e){
					// A page that fails to open is logged, and the loop continues with the next
					// one.
					System.out.println("加载功能"+openname+"失败");
				}
			}
			
		}
	}
	
	public static Dimension getScreenSize(Window w) {
		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();  
		int width = dim.width;  
		int height = dim.height;  
		// Subtracts the insets reserved on the window's screen. For example, a 1920×1080 screen
		// with a 40-pixel bottom taskbar gives 1920×1040.
		Insets screenInsets = Toolkit.getDefaultToolkit().getScreenInsets(w.getGraphicsConfiguration());  
		width -= (screenInsets.left + screenInsets.right);  
		height -= (screenInsets.top + screenInsets.bottom); 
		return new Dimension(width,height);
	}
	@Override
	public void close() {
		super.close();
		// Clears the table form after the superclass close and then asks the JVM to collect
		// garbage; this needs createControl to have run.
		mainTableForm.clear();
		System.gc();
	}
}
