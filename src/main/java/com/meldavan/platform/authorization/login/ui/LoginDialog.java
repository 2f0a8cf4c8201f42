package com.meldavan.platform.authorization.login.ui;

import com.meldavan.platform.authorization.login.clientsocket.ClientDatagramSocketThread;
import com.meldavan.platform.authorization.login.domain.ClientUserinfo;
import com.meldavan.platform.authorization.login.domain.Login;
import com.meldavan.platform.authorization.opdefine.domain.OpDefine;
import com.meldavan.platform.authorization.rolepickerparams.domain.RolePickerParams;
import com.meldavan.platform.authorization.roledefine.domain.Role;
import com.meldavan.platform.base.SystemInit;
import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.base.communication.EOTReqHelper;
import com.meldavan.platform.cache.EOTCacheOnClient;
import com.meldavan.platform.common.chsetting.domain.EOTUserMessage;
import com.meldavan.platform.gui.baseui.EOTChatUtil;
import com.meldavan.platform.gui.navigation.ui.EOTTitlePane;
import com.meldavan.platform.im.EOTIMUtil;
import com.meldavan.platform.orgstructure.employee.domain.EmployeeOfPlat;
import com.meldavan.platform.util.ConfigureHelper;
import com.meldavan.platform.util.EOTParams;
import com.meldavan.platform.util.EOTSourceHelper;
import com.meldavan.platform.util.code.MD5Util;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.PropertyResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

import org.apache.log4j.Logger;
import org.springframework.context.support.ResourceBundleMessageSource;
import org.springframework.richclient.application.Application;

/**
 * 登录窗口：服务器、用户、密码、角色（LoginForm，离开用户输入框时按账号取角色），
 * 登录时发送 login_loginVerification，成功后保存当前用户、菜单功能、文件服务器、客户端缓存、
 * conf/loginInfo.json，启动客户端心跳与 SystemInit，然后关闭窗口（主窗口随后打开）；
 * 失败时显示服务端返回的信息。关闭按钮退出系统。
 */
public class LoginDialog extends JDialog {

	private static final long serialVersionUID = 1L;

	private static Logger logger = Logger.getLogger(LoginDialog.class);

	/** 登录请求已发出（防止重复点击）；每次打开登录窗口时由LoginCommand置为false */
	public static boolean isclick = false;

	/** 客户端心跳线程，整个客户端只启动一个 */
	private static ClientDatagramSocketThread socketThread;

	private Login login;

	private LoginForm loginForm;

	private JLabel errMsg;

	private JButton confirmbutton;

	private Point pressedPoint;

	Font titleFont = new Font("微软雅黑", Font.PLAIN, 24);

	Font errorFont = new Font("微软雅黑", Font.PLAIN, 12);

	public LoginDialog(Window owner) {
		super(owner);
		setTitle("login");
		try {
			setIconImage(Application.instance().getImage());
		} catch (Exception e) {
			e.printStackTrace();
		}
		login = new Login();
		login.setIp(EOTParams.serverIp);
		loginForm = new LoginForm(login, "login");
		// 服务器输入框的地址立即用于请求（取角色时也要用）
		loginForm.getFormModel().getValueModel("ip").addValueChangeListener(new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent evt) {
				setServerIp((String) evt.getNewValue());
			}
		});

		final Image image = EOTSourceHelper.getImage("login.main.image");
		JPanel mainPanel = new JPanel(new BorderLayout()) {
			private static final long serialVersionUID = 1L;

			protected void paintComponent(Graphics g) {
				super.paintComponent(g);
				if (image != null) {
					g.drawImage(image, 0, 0, getWidth(), getHeight(), this);
				}
			}
		};
		mainPanel.setBorder(BorderFactory.createLineBorder(new Color(153, 153, 153)));
		mainPanel.add(createTopPanel(), BorderLayout.NORTH);
		mainPanel.add(createLoginPanel(), BorderLayout.CENTER);
		setContentPane(mainPanel);
		getRootPane().setDefaultButton(confirmbutton);

		setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				System.exit(0);
			}
		});
		// 不在这里pack：LoginCommand在窗口第一次显示前去掉边框
		setSize(670, 440);
		setLocationRelativeTo(null);
	}

	/**
	 * 标题栏：拖动窗口，右边为关闭按钮
	 */
	private JPanel createTopPanel() {
		JPanel topPanel = new JPanel(new BorderLayout());
		topPanel.setOpaque(false);
		topPanel.setPreferredSize(new Dimension(670, 30));
		topPanel.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				pressedPoint = e.getPoint();
			}
		});
		topPanel.addMouseMotionListener(new MouseMotionAdapter() {
			public void mouseDragged(MouseEvent e) {
				Point location = getLocation();
				setLocation(location.x + e.getX() - pressedPoint.x, location.y + e.getY() - pressedPoint.y);
			}
		});
		JPanel rightPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 2, 2));
		rightPanel.setOpaque(false);
		JButton closebutton = new JButton(EOTSourceHelper.getIcon("login.close.icon"));
		closebutton.setToolTipText(EOTSourceHelper.getMessage("login.close.label"));
		closebutton.setPreferredSize(new Dimension(20, 20));
		closebutton.setFocusPainted(false);
		closebutton.setOpaque(false);
		closebutton.setBorder(BorderFactory.createEmptyBorder());
		closebutton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				System.exit(0);
			}
		});
		rightPanel.add(closebutton);
		topPanel.add(rightPanel, BorderLayout.EAST);
		return topPanel;
	}

	/**
	 * 标题、登录表单、错误信息与登录按钮
	 */
	private JPanel createLoginPanel() {
		JPanel panel = new JPanel(new BorderLayout(0, 10));
		panel.setOpaque(false);
		panel.setBorder(BorderFactory.createEmptyBorder(20, 60, 30, 60));

		JLabel titleLabel = new JLabel(EOTSourceHelper.getMessage("applicationInfo.title"), SwingConstants.CENTER);
		titleLabel.setFont(titleFont);
		panel.add(titleLabel, BorderLayout.NORTH);

		JComponent formControl = loginForm.getControl();
		// 输入账号前没有角色。先清空角色（角色下拉框随之改为可编辑），否则窗口第一次显示时
		// LoginForm对账号框属性变化（ancestor等）的处理才去改下拉框，正在显示的组件树会出错
		loginForm.setRoleid(null);
		formControl.setOpaque(false);
		panel.add(formControl, BorderLayout.CENTER);

		JPanel bottomPanel = new JPanel(new BorderLayout(0, 8));
		bottomPanel.setOpaque(false);
		errMsg = new JLabel(" ", SwingConstants.CENTER);
		errMsg.setFont(errorFont);
		errMsg.setForeground(Color.red);
		bottomPanel.add(errMsg, BorderLayout.NORTH);
		confirmbutton = new JButton(EOTSourceHelper.getMessage("login.button.label"));
		confirmbutton.setPreferredSize(new Dimension(230, 30));
		confirmbutton.setFocusPainted(false);
		confirmbutton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				login();
			}
		});
		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		buttonPanel.setOpaque(false);
		buttonPanel.add(confirmbutton);
		bottomPanel.add(buttonPanel, BorderLayout.CENTER);
		panel.add(bottomPanel, BorderLayout.SOUTH);
		return panel;
	}

	/**
	 * 清空密码与上次的错误信息（每次打开登录窗口前调用）
	 */
	public void clearPassword() {
		loginForm.setPasswordField("");
		errMsg.setText(" ");
	}

	private void setServerIp(String serverIp) {
		if (serverIp != null && serverIp.trim().length() > 0) {
			EOTParams.serverIp = serverIp.trim();
		}
	}

	/**
	 * 登录验证
	 */
	protected void login() {
		if (isclick) {
			return;
		}
		isclick = true;
		errMsg.setText(" ");
		setServerIp(login.getIp());
		// 密码以MD5提交（服务端保存的是MD5，同重置密码）；空密码原样提交
		Login loginReq = new Login();
		loginReq.setIp(login.getIp());
		loginReq.setAccount(login.getAccount());
		String password = login.getPassword();
		loginReq.setPassword(password == null || password.length() == 0 ? password : MD5Util.MD5(password));
		loginReq.setRoleid(login.getRoleid());
		loginReq.setMac(getMacAddress());
		Courier courier = new Courier();
		courier.addObject("login", loginReq);
		Courier respCourier = null;
		try {
			respCourier = new EOTReqHelper().sendRequest(courier, "eotserver", "login_loginVerification");
		} catch (Exception e) {
			logger.error("登录请求失败", e);
		}
		if (respCourier == null) {
			showError(EOTSourceHelper.getMessage("login.connectFailed"));
			return;
		}
		Map<String, Object> paramMap = respCourier.getParamMap();
		if (!"success".equals(paramMap.get("result")) || !"pass_verification".equals(paramMap.get("checkResult"))) {
			showError(getFailMessage(paramMap));
			return;
		}
		try {
			afterLogin(paramMap);
		} catch (RuntimeException e) {
			logger.error("登录后初始化失败", e);
			showError(EOTSourceHelper.getMessage("login.failed") + ":" + e.getMessage());
			return;
		}
		setVisible(false);
		// 主窗口已打开时为重新登录（锁定、切换用户、会话失效）：刷新标题栏的用户、菜单与已打开的功能
		if (EOTTitlePane.getTitlePane() != null) {
			EOTTitlePane.getTitlePane().freshUserMessage();
		}
	}

	private void showError(String message) {
		errMsg.setText(message);
		isclick = false;
	}

	/**
	 * 服务端的提示信息；没有时为异常信息或验证结果（如password_error），按消息键转换为文字
	 */
	private String getFailMessage(Map<String, Object> paramMap) {
		String[] keys = { "message", "exception", "checkResult" };
		for (int i = 0; i < keys.length; i++) {
			Object message = paramMap.get(keys[i]);
			if (message != null && message.toString().trim().length() > 0) {
				return EOTSourceHelper.getMessage(message.toString());
			}
		}
		return EOTSourceHelper.getMessage("login.failed");
	}

	/**
	 * 登录成功：当前用户、菜单功能、服务器参数、客户端缓存、登录信息、心跳与系统初始化
	 */
	@SuppressWarnings("unchecked")
	private void afterLogin(Map<String, Object> paramMap) {
		EmployeeOfPlat employee = (EmployeeOfPlat) paramMap.get("employee");
		List<Role> roles = (List<Role>) paramMap.get("roles");
		Role role = roles != null && roles.size() > 0 ? roles.get(0) : null;
		ClientUserinfo.getInstance().addClientUserinfo(employee, role, (String) paramMap.get("authenticationStr"));

		List<OpDefine> ops = (List<OpDefine>) paramMap.get("ops");
		ConfigureHelper.getInstance().setOps(ops != null ? ops : new ArrayList<OpDefine>());

		EOTParams.fileServer = (String) paramMap.get("fileServer");
		EOTParams.jarFileServer = (String) paramMap.get("jarFileServer");

		EOTCacheOnClient.systemType = (String) paramMap.get("systemType");
		List<RolePickerParams> rolePickerParams = (List<RolePickerParams>) paramMap.get("rolePickerParams");
		if (rolePickerParams != null) {
			for (RolePickerParams params : rolePickerParams) {
				if (params.getPickerclass() != null) {
					EOTCacheOnClient.addRolePickerParams(params.getPickerclass(), params);
				}
			}
		}
		applyUserMessages((List<EOTUserMessage>) paramMap.get("EOTUserMessages"));

		String anychatIp = (String) paramMap.get("anychatIp");
		String anychatPort = (String) paramMap.get("anychatPort");
		if (anychatIp != null && anychatPort != null && anychatPort.trim().length() > 0) {
			EOTChatUtil.setAnychatIp(anychatIp);
			EOTChatUtil.setAnychatPort(Integer.parseInt(anychatPort.trim()));
		}

		new LoginInfo(EOTParams.serverIp, login.getAccount(), (String) paramMap.get("companyName")).save();

		// 客户端心跳（UDP）
		if (socketThread == null) {
			socketThread = new ClientDatagramSocketThread();
			socketThread.setEmployee(employee);
			if (paramMap.get("serverPort") instanceof Integer) {
				socketThread.setServerPort(((Integer) paramMap.get("serverPort")).intValue());
			}
			socketThread.start();
		} else {
			socketThread.setEmployee(employee);
		}

		if ("1".equals(paramMap.get("IMServerUseflag"))) {
			loginIM(paramMap, employee);
		}

		// 同步客户界面方案文件并执行扩展的初始化
		try {
			SystemInit.init();
		} catch (Throwable e) {
			logger.error("系统初始化失败", e);
		}
	}

	/**
	 * 把用户自定义的列标题（EOTUserMessage）放入已加载的消息资源包，做法同ColumnLabelSettingListener
	 */
	@SuppressWarnings("unchecked")
	private void applyUserMessages(List<EOTUserMessage> messages) {
		if (messages == null || messages.size() == 0) {
			return;
		}
		try {
			ResourceBundleMessageSource messageSource = (ResourceBundleMessageSource) Application.instance()
					.getApplicationContext().getBean("messageSource");
			Method method = ResourceBundleMessageSource.class.getDeclaredMethod("getResourceBundle", String.class,
					Locale.class);
			method.setAccessible(true);
			PropertyResourceBundle resBundle = (PropertyResourceBundle) method.invoke(messageSource, new Object[] {
					"ui.messages", Locale.getDefault() });
			Field field = PropertyResourceBundle.class.getDeclaredField("lookup");
			field.setAccessible(true);
			Map<String, Object> lookup = (Map<String, Object>) field.get(resBundle);
			for (EOTUserMessage message : messages) {
				if (message.getKey() != null && message.getValue() != null) {
					lookup.put(message.getKey(), message.getValue());
				}
			}
		} catch (Exception e) {
			logger.error("加载自定义列标题失败", e);
		}
	}

	/**
	 * 登录IM服务器（system.IMServerUseflag=1时），账号为人员ID
	 */
	private void loginIM(Map<String, Object> paramMap, EmployeeOfPlat employee) {
		try {
			String imServerIP = (String) paramMap.get("IMServerIP");
			String imServerPort = (String) paramMap.get("IMServerPort");
			EOTIMUtil imUtil = EOTIMUtil.getInstance();
			imUtil.getConnection(imServerIP != null ? imServerIP : EOTIMUtil.defaultIp,
					imServerPort != null ? Integer.parseInt(imServerPort.trim()) : EOTIMUtil.defaultPort,
					(String) paramMap.get("IMServerName"));
			String userName = employee.getEmployeeId() + "";
			// 同服务端（EOTListener）：先注册账号（已有时注册失败，照常登录）
			imUtil.registerAccount(userName, userName, null);
			imUtil.login(userName, userName, "Spark");
			new EOTReqHelper().sendRequest(new Courier(), "eotserver", "login_addFriendToServer");
		} catch (Exception e) {
			logger.error("登录IM服务器失败", e);
		}
	}

	/**
	 * 本机第一个非回环网卡的MAC地址（如 00-1A-2B-3C-4D-5E），取不到时为null
	 */
	private static String getMacAddress() {
		try {
			Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
			while (interfaces != null && interfaces.hasMoreElements()) {
				NetworkInterface ni = interfaces.nextElement();
				byte[] mac = ni.getHardwareAddress();
				if (ni.isLoopback() || mac == null || mac.length == 0) {
					continue;
				}
				StringBuilder sb = new StringBuilder();
				for (int i = 0; i < mac.length; i++) {
					if (i > 0) {
						sb.append('-');
					}
					sb.append(String.format("%02X", mac[i]));
				}
				return sb.toString();
			}
		} catch (Exception e) {
			logger.error("取MAC地址失败", e);
		}
		return null;
	}
}
