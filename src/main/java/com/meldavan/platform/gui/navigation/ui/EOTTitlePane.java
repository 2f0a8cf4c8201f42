/*
 * Builds a custom window title bar with a logo, a company title, a role and user label, a
 * management menu and minimize, maximize and close buttons. Each menu item is an ActionCommand
 * whose id is routed through doExecuteCommand to lock the session, exit, reset the password, clear
 * caches or turn SQL tracing on or off. Server calls go through sendEmployeeRequest or
 * sendSystemRequest, which pack entities and non-null parameters into a Courier for an "employee_"
 * or "system_" prefixed command. The constructor stores each new pane in a static field so other
 * code can reach it through getTitlePane. freshUserMessage re-reads the logged-in user and
 * refreshes caches and the operation tree.
 */
package com.meldavan.platform.gui.navigation.ui;

import ca.odell.glazedlists.EventList;

import com.meldavan.platform.authorization.login.domain.ClientUserinfo;
import com.meldavan.platform.authorization.login.domain.PasswdRule;
import com.meldavan.platform.authorization.login.ui.LoginInfo;
import com.meldavan.platform.authorization.roledefine.domain.Role;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.base.communication.EOTReqHelper;
import com.meldavan.platform.cache.EOTCacheOnClient;
import com.meldavan.platform.util.ConfigureHelper;
import com.meldavan.platform.util.EOTSourceHelper;
import com.meldavan.platform.util.code.MD5Util;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JPopupMenu;
import javax.swing.JRootPane;

import org.springframework.richclient.application.Application;
import org.springframework.richclient.application.ApplicationWindow;
import org.springframework.richclient.application.WindowManager;
import org.springframework.richclient.application.support.EOTApplicationWindow;
import org.springframework.richclient.command.ActionCommand;
import org.springframework.richclient.command.CommandGroup;
import org.springframework.richclient.dialog.MessageDialog;
import org.springframework.richclient.dialog.TitledApplicationDialog;
import org.springframework.util.StringUtils;

public class EOTTitlePane extends JPanel {
	/**
	 * Cast from the JRootPane passed to the constructor; the window buttons use it through
	 * getFrame to find the frame to act on.
	 */
	EOTRootPane rootPane; 
	Color color = new Color(255,255,255);
	JLabel userLabel = null;
	/**
	 * Set by the constructor, so it holds the most recently built pane and stays null until one is
	 * constructed.
	 */
	static EOTTitlePane titlePane = null;
	
	public static EOTTitlePane getTitlePane(){
		return titlePane;
	}
	public EOTTitlePane (JRootPane root, EOTRootPaneUI ui){
		// initLayout runs before rootPane is assigned; this order works because rootPane is read
		// only inside button listeners, which fire after construction.
		initLayout();
		// The cast requires the root pane to be an EOTRootPane, otherwise it throws
		// ClassCastException.
		this.rootPane = (EOTRootPane)root;
		titlePane = this;
	} 
	/**
	 * Scales in place: setImage replaces the image inside the passed icon, so the same instance is
	 * returned. A zero width or height returns the icon unchanged, and a value of -1 passed on to
	 * getScaledInstance keeps the aspect ratio.
	 */
	public static ImageIcon resizeImageIcon(ImageIcon image, int sizeX, int sizeY){
		if(sizeX == 0 || sizeY == 0){
			return image;
		}
		image.setImage(image.getImage().getScaledInstance(sizeX, sizeY, Image.SCALE_DEFAULT));
		return image;
	}

	private void initLayout(){		
		setLayout(new BorderLayout());
		setBackground(color);
		JLabel label = new JLabel(); //左边logo        	
		// The cast assumes the helper returns an ImageIcon for "minlogo"; it is then shrunk to 20
		// by 20 pixels.
		ImageIcon icon = (ImageIcon)EOTSourceHelper.getIcon("minlogo");
		icon = resizeImageIcon(icon, 20, 20);
		label.setIcon(icon);
				
		this.add(label, BorderLayout.WEST);		 //左边logo        	

		JPanel centerPane = new JPanel();
		centerPane.setLayout(new BorderLayout());
		JPanel centerTopPane = new JPanel(); //上边信息 
		centerTopPane.setLayout(new BorderLayout());
		String title = getTitleText();
		JLabel titleLable = new JLabel(title);       	
		titleLable.setBorder(BorderFactory.createEmptyBorder(0, 15, 0, 20));        	
		titleLable.setForeground(Color.black);        	
		// In the CENTER slot of a BorderLayout the label is stretched to the free width, so mainly
		// the height of 30 takes effect, setting the row height of the bar.
		titleLable.setPreferredSize(new Dimension(50,30));
		    	
		// Besides returning the right-hand panel, this also assigns the userLabel field that
		// freshUserMessage later updates.
		JPanel Cmd = createToolPanel();        		
		        	
		centerTopPane.add(titleLable, BorderLayout.CENTER);
		centerTopPane.setOpaque(false);
		centerPane.setOpaque(false);
		centerPane.add(centerTopPane, BorderLayout.CENTER);
		this.add(centerPane, BorderLayout.CENTER);        	
		this.add(Cmd, BorderLayout.EAST);
	}
	private String getTitleText(){
		String serverAddr = "";
		String title = "";
		String userName = "";
		// Any Throwable from reading the login info is printed and ignored, which leaves title
		// empty so the fallback text below is used.
		try{
			LoginInfo info = LoginInfo.getLoginInfo();
			serverAddr = info.getServerAddress();
			userName = info.getEmployeeId();
			title = info.getCompanyName();        								
		}catch(Throwable e){
			e.printStackTrace();
		}	    
		if(title == null || title.length() <= 0){
			title = "企业管理软件";
		}    	
		return title;
	}
	private JPanel createToolPanel(){
		JPanel entirePanel = new JPanel();
		entirePanel.setLayout(new BorderLayout());
          
		// Text format is "role:name" followed by five spaces of padding; freshUserMessage builds
		// the same string and compares it with the old text, so both places must stay identical.
		userLabel = new JLabel(ClientUserinfo.getInstance().getRole().getRolename()+":"+ClientUserinfo.getInstance().getUser().getEmployeeName()+"     ");

		entirePanel.add(userLabel, BorderLayout.WEST);
       
		JMenuBar menuBar = new JMenuBar();

		JMenu menu = new JMenu("管理");
		
		menu.setBackground(color);
		// The same id is passed to the command and to the menu item, and the visible text is set
		// afterwards; "restart" is shown as the lock entry and re-runs the login command.
		JMenuItem menuItem0 = createActionCommand("restart").createMenuItem("restart");
		menuItem0.setText("锁定");
		menu.add(menuItem0);
        
		JMenuItem menuItem1 = createActionCommand("exit").createMenuItem("exit");
		menuItem1.setText("退出");
		menu.add(menuItem1);
		
        JMenuItem menuItem2 =createActionCommand("resetpassword").createMenuItem("resetpassword");
        menuItem2.setText("重置密码");
        menu.add(menuItem2);
        
        JMenuItem menuItem3 =createActionCommand("clearcache").createMenuItem("clearcache");
        menuItem3.setText("清空缓存");
        menu.add(menuItem3);
        
        JMenuItem menuItem4 = createActionCommand("sqlMonitor").createMenuItem("sqlMonitor");
        menuItem4.setText("SQL追踪");
        menu.add(menuItem4);
        
        JMenuItem menuItem5 = createActionCommand("closeSqlMonitor").createMenuItem("closeSqlMonitor");
        menuItem5.setText("关闭SQL追踪");
        menu.add(menuItem5);
        
        menuBar.add(menu);
               
        menuBar.setBackground(color);
  	    entirePanel.add(menuBar, BorderLayout.CENTER);        	  
     
		JPanel descPanel = new JPanel();

		descPanel.setLayout(new BorderLayout());

		descPanel.setBackground(null);

		descPanel.setOpaque(false);
         
		Icon ic = EOTSourceHelper.getIcon("min");
		JButton button = new JButton(ic);
		button.setOpaque(false);
		button.setFocusPainted(false);
		button.setContentAreaFilled(false);
		button.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				Frame f = getFrame();
				// ORing ICONIFIED into the current state keeps the MAXIMIZED_BOTH bit, so a
				// maximized frame comes back maximized when restored.
				f.setExtendedState(f.getExtendedState()| Frame.ICONIFIED);
			}}
		);

		descPanel.add(button, BorderLayout.WEST);
 
      	ic = EOTSourceHelper.getIcon("max");
      	JButton resizeButton = new JButton(ic);
      	resizeButton.setFocusPainted(false);
      	resizeButton.setContentAreaFilled(false);
      	resizeButton.setBorder(BorderFactory.createEmptyBorder());
      	resizeButton.setOpaque(false);
      	resizeButton.addActionListener(new ActionListener() {
      		public void actionPerformed(ActionEvent e) {
      			Frame f = getFrame();
      			int state = f.getExtendedState();
      			// Example traces: state MAXIMIZED_BOTH|ICONIFIED only clears ICONIFIED, bringing
      			// the frame back maximized; MAXIMIZED_BOTH alone clears it to normal size; NORMAL
      			// gains MAXIMIZED_BOTH.
      			if((state &Frame.MAXIMIZED_BOTH) != 0){
      				if((state&Frame.ICONIFIED)!= 0){
      					f.setExtendedState(state & ~Frame.ICONIFIED);
      				}else{
      					f.setExtendedState(state & ~Frame.MAXIMIZED_BOTH);
      				}
      			}else{
      				f.setExtendedState(f.getExtendedState()|Frame.MAXIMIZED_BOTH);
      			}
      		}});
		descPanel.add(resizeButton, BorderLayout.CENTER);
      		     
		JButton closeJButton = new JButton();
		closeJButton.setFocusPainted(false);
		closeJButton.setContentAreaFilled(false);
		closeJButton.setOpaque(false);

		ic = EOTSourceHelper.getIcon("close");

		closeJButton.setIcon(ic);
		closeJButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Frame f= getFrame();
				// Sends WINDOW_CLOSING instead of disposing, so the frame's window listeners and
				// default close operation decide what closing does.
				f.dispatchEvent(new WindowEvent(f,WindowEvent.WINDOW_CLOSING));   }});

		descPanel.add(closeJButton, BorderLayout.EAST);

		descPanel.setOpaque(false);         
		entirePanel.add(descPanel, BorderLayout.EAST);

		entirePanel.setOpaque(false);
		return entirePanel;
	}
	private Frame getFrame(){
		Window w = this.rootPane.getWindow();
		// Requires the root pane's window to be a Frame; the extended-state calls in the button
		// listeners need it.
		return (Frame)w;
	}
   protected JMenuItem getMenuItem() {
        // The menu item, menu bar and popup menu factories all build from the shared group
        // returned by getCommandGroup.
        JMenuItem menuItem = getCommandGroup().createMenuItem();
        return menuItem;
    }

    protected JMenuBar getMenuBar() { 	
      
        return getCommandGroup().createMenuBar();
    }

    protected JPopupMenu getPopupMenu() {
    	JPopupMenu menu = getCommandGroup().createPopupMenu();
    	return menu;
    }
    ArrayList commandList = new ArrayList();        
    CommandGroup commandGroup;
    /**
     * Adds the title commands to the list and builds the command group on first use.
     */
    protected CommandGroup getCommandGroup() {
        commandList.add(createActionCommand("resert"));
        commandList.add(createActionCommand("exit"));
        commandList.add(createActionCommand("resetpassword"));
        	
        if (commandGroup == null) {
            commandGroup = CommandGroup.createCommandGroup(commandList);
        }
        
        return commandGroup;
    }
    
    /**
     * Returns null for a null or blank id; createToolPanel calls createMenuItem on the result
     * directly, so the ids it passes must be non-blank.
     */
    public ActionCommand createActionCommand(String commandId) {
        // No command without an id
        if (!StringUtils.hasText(commandId)){
            return null;  
        }
        
        // The anonymous command captures commandId and forwards execution back to the enclosing
        // pane, so every menu action is dispatched in one place.
        ActionCommand command = new ActionCommand(commandId) {        	
            protected void doExecuteCommand() {
            	EOTTitlePane.this.doExecuteCommand(commandId);
            }
        };
        return command;
    }
    /**
     * Ids are compared exactly and case-sensitively with independent checks; an id matching none
     * of them does nothing. commandId is never null here because createActionCommand rejects blank
     * ids.
     */
    protected void doExecuteCommand(String commandId){
    	if(commandId.equals("restart")){
    		ApplicationWindow activeWindow = Application.instance().getActiveWindow();
    		// Needs a command named "loginCommand" registered with the active window's command
    		// manager; running it is what the lock entry does.
    		ActionCommand menuCmds = (ActionCommand)activeWindow.getCommandManager().getCommand("loginCommand", ActionCommand.class); 
			menuCmds.execute();   
    	}
    	if(commandId.equals("exit")){
    		// Ends the JVM at once, without dispatching WINDOW_CLOSING the way the close button
    		// does.
    		System.exit(0);
    	}
    	if(commandId.equals("resetpassword")){
    		showResetPasswordDialog();
    	}
    	if(commandId.equals("clearcache")){
    		clearClientCache();
    	}
    	if(commandId.equals("sqlMonitor")){
    		notifySqlMonitor();
    	}
    	if(commandId.equals("closeSqlMonitor")){
    		notifyCloseSqlMonitor();
    	}
    }
    /**
     * The current user goes both into the entity list and into the "employee" parameter; the
     * server command becomes "employee_sqlMonitor".
     */
    private void notifySqlMonitor() {
		Map params = new HashMap();
		params.put("employee", ClientUserinfo.getInstance().getUser());
		List entityList = new ArrayList();
		entityList.add(ClientUserinfo.getInstance().getUser());
		this.sendEmployeeRequest("sqlMonitor", entityList, params);
	}
    /**
     * Same request shape as notifySqlMonitor, sent as "employee_closeSqlMonitor".
     */
    private void notifyCloseSqlMonitor() {
		Map params = new HashMap();
		params.put("employee", ClientUserinfo.getInstance().getUser());
		List entityList = new ArrayList();
		entityList.add(ClientUserinfo.getInstance().getUser());
		this.sendEmployeeRequest("closeSqlMonitor", entityList, params);
	}
	/**
	 * Order: the server is told to clear first, then the local cache is emptied, then reloadOps
	 * refills the operation configuration and tree, and finally the active window's own operation
	 * cache is dropped.
	 */
	private void clearClientCache() {    	
    	Map params = new HashMap();
		params.put("employee", ClientUserinfo.getInstance().getUser());
		List entityList = new ArrayList();
		entityList.add(ClientUserinfo.getInstance().getUser());
		this.sendEmployeeRequest("clearCache", entityList, params);
    	
    	EOTCacheOnClient.clear();   
    	reloadOps();
    	
    	WindowManager wm = Application.instance().getWindowManager();
		ApplicationWindow aw = wm.getActiveWindow();
		if (aw instanceof EOTApplicationWindow) {
			EOTApplicationWindow eaw = (EOTApplicationWindow) aw;
			eaw.clearOpCache();
		}
	}
	/**
	 * Sends "system_reloadOps" with the current role; the null entity list becomes an empty list
	 * under "entitys", and a null role is left out because null parameters are skipped.
	 */
	public void reloadOps() {
		Role r = ClientUserinfo.getInstance().getRole();      	
      	Map params = new HashMap();
	    params.put("role", r);
	    
	    Courier resp = this.sendSystemRequest("reloadOps", null, params);
	    // The response is assumed to be non-null; its "ops" list feeds both ConfigureHelper and
	    // the navigation tree.
	    List opList = (List)resp.getParamMap().get("ops");
	    ConfigureHelper.getInstance().loadOps(opList);
	    
	    WindowManager wm = Application.instance().getWindowManager();
		ApplicationWindow aw = wm.getActiveWindow();
		if (aw instanceof EOTApplicationWindow) {
	        MainFrame frame = ((EOTApplicationWindow) aw).getFrame();
	        EventList eventList = frame.treePaneHolder.getMainTree().getFinalEventList();
	        if(eventList != null){
	        	// Clearing and refilling the existing EventList, instead of swapping in a new
	        	// list, lets anything observing that list see the new operations.
	        	eventList.clear();
	        	eventList.addAll(opList);
	        }
	        // The left pane and tree data are rebuilt only after the event list holds the new
	        // operations.
	        frame.refreshLeft();	
	        frame.treePaneHolder.getMainTree().initMyTreeData();
	    }
	}
	private void showResetPasswordDialog(){
    	// Shared with onFinish, where it carries the current user as the "employee" parameter of
    	// the password-rules query.
    	final Map map = new HashMap();
    	TitledApplicationDialog dialog = new TitledApplicationDialog() {
    		final JPasswordField newPasswordField = new JPasswordField(10);
    		final JPasswordField confirmPasswordField = new JPasswordField(10);

			// Returning false keeps the dialog open for another attempt; true is returned only
			// after a change the server accepts.
			protected boolean onFinish() {
				if (newPasswordField.getText().equals(confirmPasswordField.getText())) {
					map.put("employee", ClientUserinfo.getInstance().getUser());
					// The password rules are fetched again on every press of the finish button,
					// before any check on the new password.
					Courier c = sendEmployeeRequest("getPasswdRules", new ArrayList(), map);
    				String result = (String)c.getParamMap().get("result");
    				if(result != null && result.equals("success")){
    					List<PasswdRule> rules = (List)c.getParamMap().get("rules");
    					if(rules != null && rules.size() > 0){		
	    					// Rules are checked in list order; the first one that fails shows its
	    					// memo and stops the loop, so later rules are not tested.
	    					for(int i = 0; i < rules.size(); i++){
	    						PasswdRule rule = rules.get(i);
	    						String strPatten = rule.getRegex();
	    						// Each rule's regex is compiled from server data; an invalid
	    						// pattern throws PatternSyntaxException out of onFinish.
	    						Pattern p = Pattern.compile(strPatten);		
	    						Matcher m = p.matcher(newPasswordField.getText());		
	    						boolean matched = false;
	    						Long ruleType = rule.getRuletype();
	    						// Rule type 1 passes if the pattern occurs anywhere, any other
	    						// type requires the whole password to match. Example: pattern
	    						// "[0-9]" accepts "abc1" under type 1 but otherwise only a single
	    						// digit.
	    						if(ruleType != null && ruleType.equals(1L)){
	    							matched = m.find();
	    						}else{
	    							matched = m.matches();	    							
	    						}
	    						m.toMatchResult();
	    						if(!matched) {
	    							// the rule's memo explains the failed requirement; keep the dialog open
	    							MessageDialog messageDialog =  new MessageDialog("提示",rule.getMemo());
	    							messageDialog.setPreferredSize(new Dimension(200,180));	    				            						
	    				    		messageDialog.showDialog();
	    							return false;
	    						}
	    					}
    					}else{
    						// An empty or missing rule list falls back to the built-in check in
    						// matchs.
    						boolean matcher = matchs(newPasswordField.getText());
    						if (!matcher) {
    							MessageDialog dd = new MessageDialog("提示", "密码应为6-16位以上字母和数字组合,不能包含空格！");
    							dd.showDialog();
    							return false;
    						}
    					}
    					// submitNewPassword stores the server reply in resetResponse, which
    					// resetSucceeded reads, so the two calls must stay in this order.
    					submitNewPassword(newPasswordField.getText());
    					if (!resetSucceeded()) {
    						new MessageDialog("提示","更改失败").showDialog();
    						return false;
    					}
    					MessageDialog dialog0 =  new MessageDialog("提示","更改成功");
    					dialog0.showDialog();
    				}else{
    					// without the rules (their query failed) the default check still applies
    					if (!matchs(newPasswordField.getText())) {
    						new MessageDialog("提示", "密码应为6-16位以上字母和数字组合,不能包含空格！").showDialog();
    						return false;
    					}
    					submitNewPassword(newPasswordField.getText());
    					if (!resetSucceeded()) {
    						new MessageDialog("提示","更改失败").showDialog();
    						return false;
    					}
    					MessageDialog dialog0 =  new MessageDialog("提示","更改成功");
    					dialog0.showDialog();
    				}
					return true;
				} else {
					MessageDialog dialog0 =  new MessageDialog("提示","两次输入的密码不相同请重新输入");
					dialog0.showDialog();
					return false;
				}
			}
			
			protected JComponent createTitledDialogContentPane() {
				JPanel panel = new JPanel(new GridLayout(2, 2));
				panel.add(new JLabel("录入新的密码"));
				panel.add(newPasswordField);
				panel.add(new JLabel("确认新的密码"));
				panel.add(confirmPasswordField);

				return panel;
			}
		};
				
    	dialog.setTitle("重置密码");
		dialog.setTitlePaneTitle("");
		
		dialog.showDialog();
    }
	
	/**
	 * Written only by submitNewPassword and read by resetSucceeded; it is reset to null at the
	 * start of each submission.
	 */
	private Courier resetResponse;
	
	private boolean resetSucceeded() {
		if (resetResponse == null) {
			return false;
		}
		Object result = resetResponse.getParamMap().get("result");
		// A missing response counts as failure, but a response with no "result" entry counts as
		// success; only a non-null result other than "success" fails.
		return result == null || "success".equals(result);
	}
	
	/**
	 * An empty password is possible because matchs accepts "". Its null "password" value is then
	 * dropped by sendEmployeeRequest, so the request carries no password key, while a non-empty
	 * password is sent as its MD5Util hash.
	 */
	private void submitNewPassword(String pwd) {
		resetResponse = null;
		if (pwd.equals("")) {
			Map map = new HashMap();
			map.put("password", null);
			map.put("employee", ClientUserinfo.getInstance().getUser());
			List entityList = new ArrayList();
			entityList.add(ClientUserinfo.getInstance().getUser());
			resetResponse = sendEmployeeRequest("resetpassword", entityList, map);
		} else {
			String md5Pwd = MD5Util.MD5(pwd);
			Map map = new HashMap();
			map.put("password", md5Pwd);
			map.put("employee", ClientUserinfo.getInstance().getUser());
			List entityList = new ArrayList();
			entityList.add(ClientUserinfo.getInstance().getUser());
			resetResponse = sendEmployeeRequest("resetpassword", entityList, map);
		}
	}
	/**
	 * The entity list is added as a typed list using the class of its first element, or as an
	 * empty list when null or empty. Parameters with null values are skipped, keys must be
	 * Strings, and the request goes to "eotserver" as "employee_" plus cmd.
	 */
	private Courier sendEmployeeRequest(String cmd, List<EOTEntity> entityList, Map params ){
	    Courier reqCourier = new Courier();	
	    if(entityList != null && entityList.size() > 0){
	    	reqCourier.addList("entitys",entityList,entityList.get(0).getClass());
	    }		    
	    else{
	    	reqCourier.addObject("entitys",new ArrayList());
	    }

		Set keySet = params.keySet();
		for(Iterator iter = keySet.iterator();iter.hasNext();){
			String key = (String)iter.next();
			if(params.get(key) != null){
				reqCourier.addObject(key, params.get(key));
			}
		}	
			
		EOTReqHelper reqHelper = new EOTReqHelper();
	    Courier respCourier = reqHelper.sendRequest(reqCourier,"eotserver","employee_"+cmd);

		return respCourier;	
	}
	/**
	 * Builds the Courier the same way as sendEmployeeRequest, but sends the command as "system_"
	 * plus cmd.
	 */
	private Courier sendSystemRequest(String cmd, List<EOTEntity> entityList, Map params ){
	    Courier reqCourier = new Courier();	
	    if(entityList != null && entityList.size() > 0){
	    	reqCourier.addList("entitys",entityList,entityList.get(0).getClass());
	    }else{
	    	reqCourier.addObject("entitys",new ArrayList());
	    }
       
		Set keySet = params.keySet();
		for(Iterator iter = keySet.iterator();iter.hasNext();){
			String key = (String)iter.next();
			if(params.get(key) != null){
				reqCourier.addObject(key, params.get(key));
			}
		}	
					
		EOTReqHelper reqHelper = new EOTReqHelper();
		Courier respCourier = reqHelper.sendRequest(reqCourier,"eotserver","system_"+cmd);
		return respCourier;	
	}
	public JLabel getUserLabel() {
		return userLabel;
	}
	public void setUserLabel(JLabel userLabel) {
		this.userLabel = userLabel;
	}
	/**
	 * Requires userLabel, created during construction. The old text is read before the update so
	 * that open operations are closed only when the role or employee name changed.
	 */
	public void freshUserMessage() {
		String old = userLabel.getText();
		      	
     	String newUser = ClientUserinfo.getInstance().getRole().getRolename()+":"+ClientUserinfo.getInstance().getUser().getEmployeeName()+"     ";
        userLabel.setText(newUser);
		// Exceptions from clearing caches or reloading are printed and swallowed; the label has
		// already been updated by then.
		try {
			clearClientCache();
			this.reloadOps();
			if(!newUser.equals(old)){
				WindowManager wm = Application.instance().getWindowManager();
				ApplicationWindow aw = wm.getActiveWindow();
				if (aw instanceof EOTApplicationWindow) {
					EOTApplicationWindow eaw = (EOTApplicationWindow) aw;
					eaw.closeAllOpendOps();
				}
			}
		} catch (Exception e) {
			
			e.printStackTrace();
		}
	}

	/**
	 * 校验密码：空串视为通过；否则须为6-16位、不包含空白字符，且包含非数字字符或长度不少于9位
	 * 
	 * @param str
	 * @return
	 */
	public static boolean matchs(String str) {
		if ("".equals(str))
			return true; 
		// Worked cases: "123456" fails since it is all digits and shorter than nine; "abc123"
		// passes; "123456789" passes on length; "abc 123" fails on the space; a 17-character
		// string fails the length test.
		if (str.matches(".{6,16}") && str.matches("\\S*") && str.matches("(.*\\D.*){1,8}|.{9,}")) {
			return true;
		} else {
			return false;
		}
	}
}
