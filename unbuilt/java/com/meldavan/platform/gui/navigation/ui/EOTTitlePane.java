/*
 * Builds a custom window title bar: a logo on the left, a company title in the centre, and on the
 * right a role and user label, a management menu, and minimise, maximise and close buttons. Each
 * menu item is an ActionCommand whose execution is routed by its id through doExecuteCommand to
 * lock, exit, password reset, cache clearing or SQL monitoring. Those handlers send Courier
 * requests through sendRequest or sendRequestToServer and read result values back from the
 * response's parameter map. The buttons act on the Frame reached through the root pane, which is
 * read only when a button is clicked.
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
import java.awt.Font;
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
	 * Stays null while initContral runs in the constructor; the button listeners call getFrame
	 * only on a click, so the later assignment is enough.
	 */
	EOTRootPane rootPane;
	/**
	 * Pure white, used as the background of the pane, the menu bar and the management menu.
	 */
	Color color = new Color(255 , 255 , 255);
	/**
	 * Built once by getCommandGroup and reused after that.
	 */
	CommandGroup commandGroup ;
	public EOTTitlePane(JRootPane root , EOTRootPaneUI eoTlRootPaneUI) {
		// The layout is built before rootPane is assigned, which works because nothing in
		// initContral reads rootPane directly.
		initContral();
		rootPane =  (EOTRootPane) root;
		 
	}
	/**
	 * 将Icon缩放到指定的宽度和高度，宽或高为0时不缩放
	 * @param icon
	 * @param width
	 * @param height
	 * @return
	 */
	public static ImageIcon resizeImageIcon(ImageIcon icon, int width, int height) {
		// A zero width or height means keep the original size, so the icon comes back untouched.
		if (width == 0 || height == 0) {
			return icon;
		}
		Image img = icon.getImage();
		img = img.getScaledInstance(width, height,
				java.awt.Image.SCALE_DEFAULT);
		// Replaces the image inside the icon that was passed in, so the caller's icon itself
		// changes, and the same instance is returned.
		icon.setImage(img);
		return icon;

	}
	private void initContral() {
		setLayout(new BorderLayout());
		setBackground(color);
		JLabel label = new JLabel();
		ImageIcon icon = (ImageIcon) EOTSourceHelper.getIcon("minlogo");
		// The logo is forced to 20 by 20 pixels so it fits the 30-pixel-high title row.
		icon = resizeImageIcon(icon , 20 , 20);
		label.setIcon(icon);
		add(label , BorderLayout.WEST);
		JPanel centerPanel  = new JPanel();
		centerPanel.setLayout(new BorderLayout());
		JPanel topCenterPanel  = new JPanel();
		topCenterPanel.setLayout(new BorderLayout());
		String companyTitle = getCompanyTitle() ; 
		
		
		JLabel messageLabel = new JLabel(companyTitle);
		messageLabel.setBorder(BorderFactory.createEmptyBorder(0, 15,0, 20));
		messageLabel.setFont(new Font("微软雅黑",Font.PLAIN ,14));
		messageLabel.setForeground(Color.black);
		// The 50-pixel preferred width is small, but in BorderLayout CENTER the label is stretched
		// to the free width anyway; only the 30-pixel height shapes the row.
		messageLabel.setPreferredSize(new Dimension(50 , 30 ));
		
		topCenterPanel.add(messageLabel , BorderLayout.CENTER);
		topCenterPanel.setOpaque(false);
		centerPanel.setOpaque(false);
		centerPanel.add(topCenterPanel , BorderLayout.CENTER);
		add(centerPanel , BorderLayout.CENTER);
		JPanel topRightPanel = createRightPanel();
		add(topRightPanel , BorderLayout.EAST);
	}

	private String getCompanyTitle() {
		String address = "";
		String employeeId = "";
		String title = "";
		// Any failure while reading login info, including an Error, is printed and ignored, so the
		// title bar is still built.
		try {
			LoginInfo loginInfo = LoginInfo.getLoginInfo();
			address = loginInfo.getServerAddress();
			employeeId = loginInfo.getEmployeeId();
			title = loginInfo.getCompanyName();
			 
		} catch (Throwable e) {
			e.printStackTrace();
		}
		
		// A null or empty company name falls back to a fixed default title.
		if (title == null || title.length() <= 0)
			title = "企业管理软件";
		
		return title;
	}
	private JPanel createRightPanel() {
		JPanel rightPanel = new JPanel();
		rightPanel.setLayout(new BorderLayout());
		// Shows the current role name, a colon and the employee name; the trailing spaces keep a
		// gap before the menu bar.
		JLabel tagLabel = new JLabel(ClientUserinfo.getInstance().getRole().getRolename()+":"+ClientUserinfo.getInstance().getUser().getEmployeeName()+"     ");
		rightPanel.add(tagLabel , BorderLayout.WEST);
		JMenuBar bar = new JMenuBar();
		JMenu management = new JMenu("管理");
		management.setBackground(color);
		// Each item's command id selects its branch in doExecuteCommand; setText then replaces the
		// label the command would show.
		JMenuItem commandItem= createActionCommand("restart").createMenuItem("restart");
		commandItem.setText("锁定");
		
		management.add(commandItem);
		JMenuItem commandItem1= createActionCommand("exit").createMenuItem("exit");
		commandItem1.setText("退出");

		management.add(commandItem1);
		JMenuItem commandItem2= createActionCommand("resetpassword").createMenuItem("resetpassword");

		commandItem2.setText("重置密码");
		management.add(commandItem2);
		JMenuItem commandItem3= createActionCommand("clearcache").createMenuItem("clearcache");

		commandItem3.setText("清空缓存");
		management.add(commandItem3);
		
		JMenuItem commandItem4= createActionCommand("sqlMonitor").createMenuItem("sqlMonitor");
		commandItem4.setText("SQL追踪");
		management.add(commandItem4);
		bar.add(management);
		 bar.setBackground(color);
		rightPanel.add(bar , BorderLayout.CENTER);
		JPanel topRightPanel = new JPanel();
		topRightPanel.setLayout(new BorderLayout());
		topRightPanel.setBackground(null);
		topRightPanel.setOpaque(false);
		Icon  icon = EOTSourceHelper.getIcon("min");
		JButton minButton = new JButton(icon);
		minButton.setOpaque(false);
		
		minButton.setFocusPainted(false);
		minButton.setContentAreaFilled(false);
		
		minButton.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				Frame f = getFrame();
				// ORs in ICONIFIED so flags already set, such as the maximised bits, are kept and
				// come back when the window is restored.
				f.setExtendedState(f.getExtendedState()|Frame.ICONIFIED);
				
			}
		});
		
		topRightPanel.add(minButton , BorderLayout.WEST);
		 icon = EOTSourceHelper.getIcon("max");
		JButton maxButton = new JButton(icon);
		maxButton.setFocusPainted(false);
		maxButton.setContentAreaFilled(false);
		maxButton.setBorder(BorderFactory.createEmptyBorder());
		maxButton.setOpaque(false);
		maxButton.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				Frame f = getFrame();
				int state = f.getExtendedState();
				// Is it maximized?
				if ((state & Frame.MAXIMIZED_BOTH) != 0) {
					// Restore: clear the iconified flag if set, otherwise the maximized flags.
					if ((state & Frame.ICONIFIED) != 0) {
						f.setExtendedState(state & ~Frame.ICONIFIED); // Clear iconified flag.
					} else {
						f.setExtendedState(state & ~Frame.MAXIMIZED_BOTH); // Clear both maximized flags.
					}
				} else {
					// Neither maximised bit is set, so both are added while any other state bits
					// are kept.
					f.setExtendedState(f.getExtendedState() | Frame.MAXIMIZED_BOTH);
				}
				
			}
		});
		
		topRightPanel.add(maxButton , BorderLayout.CENTER);
		
		JButton closeButton = new JButton();
		closeButton.setFocusPainted(false);
		closeButton.setContentAreaFilled(false);
		closeButton.setOpaque(false);
		
		icon = EOTSourceHelper.getIcon("close");
		closeButton.setIcon(icon);
		closeButton.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				Frame f = getFrame();
				// Posting WINDOW_CLOSING sends the close through the frame's own closing listeners
				// and default close operation instead of disposing the window here.
				final WindowEvent winClosingEvent = new WindowEvent(f,WindowEvent.WINDOW_CLOSING); 
				f.dispatchEvent(winClosingEvent); 
			}
		});
		topRightPanel.add(closeButton , BorderLayout.EAST);
		
		topRightPanel.setOpaque(false);
		rightPanel.add(topRightPanel , BorderLayout.EAST);
		rightPanel.setOpaque(false);
		return rightPanel;
	}


	/**
	 * Casts the root pane's window to Frame, so this pane must sit in a Frame for the buttons to
	 * work.
	 */
	private Frame getFrame() {
		Window w=rootPane.getWindow();
		 return (Frame) w;
	}
	protected JMenuItem getMenuItem() {
		JMenuItem menuItem = getCommandGroup().createMenuItem();
		return menuItem;

	}


	/**
	 * @return Convenient access to the title pane's menu bar.
	 */
	protected JMenuBar getMenuBar() {
		return getCommandGroup().createMenuBar();
	}

	/**
	 * @return Convenient access to the title pane's popup menu.
	 */
	protected JPopupMenu getPopupMenu() {
		JPopupMenu PopupMenu = getCommandGroup().createPopupMenu();
		return PopupMenu;

	}
	ArrayList commandList=new ArrayList();
	/**
	 * @return Convenient access to the commands belonging to the title pane.
	 */
	protected CommandGroup getCommandGroup() {
		// The group is made from commandList on the first call only; every later call returns that
		// cached group.
		commandList.add(createActionCommand( "resert" ) );
		
		commandList.add(  createActionCommand( "exit"  ) );
		commandList.add(  createActionCommand( "resetpassword"  ) );
		 
		if (commandGroup == null) {
			commandGroup = CommandGroup.createCommandGroup(commandList);
		}
		return commandGroup;
	}
	public ActionCommand createActionCommand(String commandId) {
		// A blank id yields null, so callers that chain createMenuItem need a real id.
		if (!StringUtils.hasText(commandId)) {
			return null;
		}
		ActionCommand actionCommand = new ActionCommand(commandId) {
			protected void doExecuteCommand() {
				// The anonymous command keeps its id and passes it back to this pane, so one
				// dispatch method serves every menu item.
				EOTTitlePane.this.doExecuteCommand(commandId);
			}
		};
		return actionCommand;
	}
	@SuppressWarnings("deprecation")
	protected void doExecuteCommand(String commandId) {
		// Ids that match no branch are ignored without a message.
		if (commandId.equals("restart")) {
			ApplicationWindow window = Application.instance().getActiveWindow();
			// Locking re-runs the application's loginCommand, taken from the active window's
			// command manager.
			ActionCommand lc = (ActionCommand)window.getCommandManager().getCommand("loginCommand", ActionCommand.class);
			lc.execute();
		} 
		else if(commandId.equals("exit")){
			// Ends the JVM at once, without the window-closing path that the close button uses.
			System.exit(0);
		}
		else if(commandId.equals("resetpassword")){
			resetpasswd();
		}else if(commandId.equals("clearcache")){
			
			clearCache();
		}else if(commandId.equals("sqlMonitor")){
			sqlMonitor();
			
		}
	}
	
	private void sqlMonitor() {
		Map params = new HashMap();
		
		// The current user is sent twice: as the single entity in the list and as the employee
		// parameter.
		params.put("employee",ClientUserinfo.getInstance().getUser());
		List list = new ArrayList();
		list.add(ClientUserinfo.getInstance().getUser());
		 sendRequest("sqlMonitor",list, params);	
	}
	private void clearCache() {
		Map params = new HashMap();
		
		params.put("employee",ClientUserinfo.getInstance().getUser());
		List list = new ArrayList();
		list.add(ClientUserinfo.getInstance().getUser());
		 // The order matters: the server cache is cleared first, then the local cache, then
		 // operations are reloaded from the server, and last the window's own operation cache is
		 // dropped.
		 sendRequest("clearCache",list, params);	
		 EOTCacheOnClient.clear();
		 reloadOps();
		 WindowManager windowManager = Application.instance().getWindowManager() ;
		ApplicationWindow window = windowManager.getActiveWindow() ;
		if (window instanceof EOTApplicationWindow)
		{
			EOTApplicationWindow eotWindow = (EOTApplicationWindow) window ;
			eotWindow.clearOpCache();
		}
	}
	@SuppressWarnings("deprecation")
	public void reloadOps() {
		Role returnRole = ClientUserinfo.getInstance().getRole();
		Map params = new HashMap();
		params.put("role", returnRole);
		// Goes to the system_ endpoint rather than employee_; with null entities the request
		// carries an empty entitys list and only the role.
		Courier resp = sendRequestToServer("reloadOps", null, params);
		// The operation list comes back under the key ops and is used both for the permission
		// settings and for the navigation tree.
		List menu_ops = (List)resp.getParamMap().get("ops");

        //将权限信息写入到ConfigureHelper类中
		ConfigureHelper.getInstance().loadOps(menu_ops);
		//重新导入权限ops
		WindowManager windowManager = Application.instance().getWindowManager() ;
		ApplicationWindow window = windowManager.getActiveWindow() ;
		if (window instanceof EOTApplicationWindow)
		{
			EOTApplicationWindow eotWindow = (EOTApplicationWindow) window ;
			MainFrame mainFrame = eotWindow.getFrame(); 				
			EventList fullEventList = mainFrame.treePaneHolder.getMainTree().getFinalEventList();
			if (fullEventList != null)
			{
				// The tree's existing EventList is cleared and refilled in place, so views bound
				// to that list update without being rebuilt.
				fullEventList.clear();
				fullEventList.addAll(menu_ops);
			}
			mainFrame.refreshLeft();
		}
	}
	private void resetpasswd() {
		final Map map = new HashMap();
		TitledApplicationDialog passwordDialog =new TitledApplicationDialog(){
			final JPasswordField passwdField = new JPasswordField(10);
			final JPasswordField passwdField1 = new JPasswordField(10);
			protected boolean onFinish() {
				
				String passwd = passwdField.getText();
				String passwd2 = passwdField1.getText();
				// The two fields must hold equal text before any check or request is made;
				// returning false keeps the dialog open for another try.
				if(passwd.equals(passwd2)){
					map.put("employee",ClientUserinfo.getInstance().getUser());
				 	// Fetches password rules for the current user; the response's result must
				 	// equal success before its rules list is used.
				 	Courier  courier = sendRequest("getPasswdRules", new ArrayList(), map);	
				 	String result  =(String) courier.getParamMap().get("result");
				 	if(result != null && result.equals("success")){
				 		List<PasswdRule> ruleList  = (List<PasswdRule>) courier.getParamMap().get("rules");
				 		if(ruleList != null && ruleList.size() > 0 ){
				 			for(int i = 0; i < ruleList.size() ; i++){
				 				PasswdRule rule = ruleList.get(i);
				 				String regex  = rule.getRegex();
				 				Pattern pattern = Pattern.compile(regex);
								Matcher matcher = pattern.matcher(passwdField.getText());
								boolean isMatcher = false;
								// With rule type 1 the pattern only has to occur somewhere; for
								// example, regex [0-9] finds a digit in abc1, while any other type
								// needs the whole password to match, so abc1 fails against [0-9].
								Long ruletype = rule.getRuletype();
								// rule type 1: the pattern only needs to occur somewhere in the password
								if(ruletype != null && ruletype.equals(1L)){
									isMatcher=matcher.find();
								}else{
									isMatcher = matcher.matches();
								}
								matcher.toMatchResult();
								
								// The first rule that fails shows that rule's memo text and stops
								// the change.
								if(!isMatcher){
										MessageDialog dd = new MessageDialog("提示", rule.getMemo());
										dd.setPreferredSize(new Dimension(200, 180));
										dd.showDialog();
										return false;
								}
				 				
				 			}
				 			
				 		}else{
				 		
							// A success response with no rules falls back to the built-in matchs
							// check.
							boolean matcher = matchs(passwd);
							if (!matcher) {
								MessageDialog dd = new MessageDialog("提示", "密码应为6-16位以上字母和数字组合,不能包含空格！");
								dd.showDialog();
								return false;
							}
				 		}
				 		
				 	}else if (!matchs(passwd)) {
						MessageDialog dd = new MessageDialog("提示", "密码应为6-16位以上字母和数字组合,不能包含空格！");
						dd.showDialog();
						return false;
					}
					Courier resetResp = resetPasswd(passwd);
					// A null response or a result of failed counts as failure; any other response
					// is reported as success.
					if (resetResp == null || "failed".equals(resetResp.getParamMap().get("result"))) {
						new MessageDialog("提示","更改失败").showDialog();
						return false;
					}
						MessageDialog  dd= new MessageDialog("提示","更改成功");
						dd.showDialog();
					
					return true;
				}else{
					MessageDialog dd = new MessageDialog("提示", "两次输入的密码不相同请重新输入");
					dd.showDialog();
					
					return false;
				}
				
				
			}
			
			protected JComponent createTitledDialogContentPane() {
					JPanel panel = new JPanel(new GridLayout(2,2));
					panel.add(new JLabel("录入新的密码"));
					panel.add(passwdField);
					panel.add(new JLabel("确认新的密码"));
					panel.add(passwdField1);
					return panel;
			}
		};
		passwordDialog.setTitle ("重置密码");
		passwordDialog.setTitlePaneTitle("");
		
		passwordDialog.showDialog();
	}
	private Courier resetPasswd(String str){
		// An empty password puts null under password, and sendRequest drops null values, so the
		// request carries no password key at all.
		if(str.equals("")){
			Map params = new HashMap();
			params.put("password", null);
			params.put("employee",ClientUserinfo.getInstance().getUser());
			List list = new ArrayList();
			list.add(ClientUserinfo.getInstance().getUser());
			 return sendRequest("resetpassword",list, params);	
		}else{
			// Any other password is sent only as its MD5 hash.
			String newStr = MD5Util.MD5(str);	
			Map params = new HashMap();
			
			params.put("password", newStr);
			params.put("employee",ClientUserinfo.getInstance().getUser());
			List list = new ArrayList();
			list.add(ClientUserinfo.getInstance().getUser());
			 return sendRequest("resetpassword",list, params);	
		}
		
	}
	private Courier sendRequest(String commandId, List entities, Map params){
		Courier reqCourier = new Courier();
		
		// A non-empty list is added with the class of its first element as element type; a null or
		// empty list becomes an empty entitys list.
		if(entities != null && entities.size() > 0)
			reqCourier.addList("entitys",entities, entities.get(0).getClass());
		else
		reqCourier.addObject("entitys",new ArrayList());
		
	
		Set keys = params.keySet();
		Iterator it = keys.iterator();
		while (it.hasNext()) {
			String key = (String)it.next();
			// Keys whose value is null are left out of the request.
			if(params.get(key) != null  ) 
			    reqCourier.addObject(key, params.get(key));
		}
		EOTReqHelper reqHelper = new EOTReqHelper() ;
		
		// The command id gets the employee_ prefix, so resetpassword goes to
		// employee_resetpassword on eotserver.
		Courier respCourier = reqHelper.sendRequest(reqCourier,
				"eotserver", "employee_" + commandId);	
		return respCourier;
	}
	private Courier sendRequestToServer(String commandId, List entities, Map params){
		Courier reqCourier = new Courier();
		
		if(entities != null && entities.size() > 0)
			reqCourier.addList("entitys",entities, entities.get(0).getClass());
		else
		reqCourier.addObject("entitys",new ArrayList());
		
	
		Set keys = params.keySet();
		Iterator it = keys.iterator();
		while (it.hasNext()) {
			String key = (String)it.next();
			if(params.get(key) != null  ) 
			    reqCourier.addObject(key, params.get(key));
		}
		EOTReqHelper reqHelper = new EOTReqHelper() ;
		
		// Same request building as sendRequest, but the prefix is system_, as in system_reloadOps.
		Courier respCourier = reqHelper.sendRequest(reqCourier,
				"eotserver", "system_" + commandId);	
		return respCourier;
	}

	/**
	 * 校验密码：空串视为通过；否则须为6-16位、不包含空白字符，且包含非数字字符或长度不少于9位
	 * 
	 * @param str
	 * @return
	 */
	public static boolean matchs(String str) {
		// The empty string always passes, which is how an empty password reaches resetPasswd.
		if ("".equals(str))
			return true; 
		// The password needs 6 to 16 characters with no whitespace, and a non-digit or at least 9
		// characters: 123456 fails, 123456789 passes on length, and 12311a1 passes because of the
		// a.
		if (str.matches(".{6,16}") && str.matches("\\S*") && str.matches("(.*\\D.*){1,8}|.{9,}")) {
			return true;
		} else {
			return false;
		}
	}

	public static void main(String[] args) {
		// 12311a1 has 7 characters, no spaces and a letter, so this prints true.
		boolean matchs = matchs("12311a1");
		System.out.println(matchs);
	}
	
	
}
