/*
 * Builds the application's single main window: a left navigation column, a toolbar header and a
 * right tabbed area, with pages opened through the Spring Rich Client active window. The operation
 * list from ConfigureHelper is grouped twice in the same way, once into a TreeModel and once into
 * nested AccordionPanels (module, group, operation). An operation leaf carries its open name as
 * view id, and a click on it reaches accordionStateChanged, which calls showPage. Construction
 * goes through getInstance, which runs initialize in a fixed order: tool header, root pane, Ctrl+H
 * binding, left pane, right tabs, tool buttons and finally a background thread that opens the
 * configured default pages. The static helpers send page open, page close and logout notices to
 * the server through EOTReqHelper.
 */
package com.meldavan.platform.gui.navigation.ui;

import com.meldavan.platform.authorization.module.domain.Group;
import com.meldavan.platform.authorization.module.domain.Module;
import com.meldavan.platform.authorization.opdefine.domain.OpDefine;
import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.base.communication.EOTReqHelper;
import com.meldavan.platform.gui.baseui.AbstractMasterView;
import com.meldavan.platform.gui.baseui.EOTMoveLabel;
import com.meldavan.platform.gui.baseui.EOTTabbedPane;
import com.meldavan.platform.util.ConfigureHelper;
import com.meldavan.platform.util.EOTSourceHelper;
import com.meldavan.platform.util.PropertiesUtil;
import com.jidesoft.plaf.LookAndFeelFactory;
import com.jidesoft.swing.JideTabbedPane;
import com.jidesoft.swing.MarqueePane;
import com.jidesoft.swing.StyledLabel;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.KeyStroke;
import javax.swing.SpringLayout;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;

import org.jdesktop.swingx.JXSearchField;
import org.springframework.richclient.application.Application;
import org.springframework.richclient.application.ApplicationPage;
import org.springframework.richclient.application.ApplicationWindow;
import org.springframework.richclient.application.PageComponent;
import org.springframework.richclient.command.ActionCommand;

import sun.awt.SunToolkit;

/**
 * 主面板
 * 
 */
@SuppressWarnings("restriction")
public class MainFrame extends JFrame implements AccordionListener {
	/**
	 * Created lazily by getInstance; assigned before initialize runs.
	 */
	private static MainFrame instance = null;

	/**
	 * Set to true only after initialize has finished, so it tells other code that the frame is
	 * fully built.
	 */
	public static boolean instanced = false;

	private EOTMoveLabel messageLabel;

	/**
	 * Scrolled by the marquee pane below; getStyledLabel and getMessageLabel both return this
	 * field and both setters replace it, but the marquee keeps the label it was constructed with.
	 */
	private JLabel styledLabel = new StyledLabel();

	private MarqueePane horizonMarqueeLeft = new MarqueePane(styledLabel);

	/**
	 * Holds the most recent module-level panel; each pass of the module loop in buildLeftPanels
	 * overwrites it.
	 */
	AccordionPanel lbl;

	/**
	 * Created once in setupLeftPane; rebuildLeftPane reuses it, so refreshLeft works only after
	 * initialize has run.
	 */
	JScrollPane leftScroll = null;

	/**
	 * Column of module accordions laid out with SpringLayout; it is the viewport view of
	 * leftScroll and is emptied by refreshLeft.
	 */
	public JPanel panel = new JPanel();

	/**
	 * Holds the search panel at the top and leftScroll in the centre.
	 */
	JPanel leftPanel = new JPanel();

	JPanel searchPanel = new JPanel();

	JPanel rightPanel = new JPanel();

	EOTTabbedPane tabPane = null;

	JPanel contentPanel = new JPanel();

	AccordionPanel lasterModulePanel;

	AccordionPanel lasterGroupPanel;

	AccordionPanel lasterOpPanel;

	AccordionPanel currentPanel;

	/**
	 * Both maps come from the layered pane with WHEN_IN_FOCUSED_WINDOW, so bindings added through
	 * the getters fire wherever focus sits inside the frame.
	 */
	InputMap inputMap = null;

	ActionMap actionMap = null;

	JXSearchField opFilterfield = null;

	/**
	 * Created first in initialize, because addToolButtons and configureSplitter both use it.
	 */
	FreeTreePaneHolder treePaneHolder = null;

	/**
	 * Emptied by refreshLeft together with mMap.
	 */
	private Map<String, Group> gMap = new HashMap<String, Group>();

	private Map<String, Module> mMap = new HashMap<String, Module>();

	/**
	 * Shared by the module loops of getTreeModel and buildLeftPanels, and read by each module
	 * panel's buildPanel when that method runs.
	 */
	private Module module;

	/**
	 * Background used for the frame, the root pane, the content pane and every left-side panel.
	 */
	private Color leftBackGround = new java.awt.Color(252, 252, 252);

	private Color leftFocusedGround = new java.awt.Color(239, 248, 254);

	private Color leftLeafClickGround = new java.awt.Color(192, 222, 236);

	private Color leftParentClieckGround = new java.awt.Color(243, 243, 243);

	private boolean refreshWf = false;

	private boolean refreshPush = false;

	public JLabel getStyledLabel() {
		return styledLabel;
	}

	public void setStyledLabel(StyledLabel styledLabel) {
		this.styledLabel = styledLabel;
	}

	public JLabel getMessageLabel() {
		return styledLabel;
	}

	public void setMessageLabel(JLabel messageLabel) {
		this.styledLabel = messageLabel;
	}

	public boolean isRefreshWf() {
		return refreshWf;
	}

	public void setRefreshWf(boolean refreshWf) {
		this.refreshWf = refreshWf;
	}

	public boolean isRefreshPush() {
		return refreshPush;
	}

	public void setRefreshPush(boolean refreshPush) {
		this.refreshPush = refreshPush;
	}

	public FreeTreePaneHolder getTreePaneHolder() {
		return treePaneHolder;
	}

	public void setTreePaneHolder(FreeTreePaneHolder treePaneHolder) {
		this.treePaneHolder = treePaneHolder;
	}

	public InputMap getInputMap() {
		return inputMap;
	}

	public void setInputMap(InputMap inputMap) {
		this.inputMap = inputMap;
	}

	public ActionMap getActionMap() {
		return actionMap;
	}

	public void setActionMap(ActionMap actionMap) {
		this.actionMap = actionMap;
	}

	public AccordionPanel getLasterModulePanel() {
		return lasterModulePanel;
	}

	public void setLasterModulePanel(AccordionPanel lasterModulePanel) {
		this.lasterModulePanel = lasterModulePanel;
	}

	public AccordionPanel getLasterGroupPanel() {
		return lasterGroupPanel;
	}

	public void setLasterGroupPanel(AccordionPanel lasterGroupPanel) {
		this.lasterGroupPanel = lasterGroupPanel;
	}

	public AccordionPanel getLasterOpPanel() {
		return lasterOpPanel;
	}

	public void setLasterOpPanel(AccordionPanel lasterOpPanel) {
		this.lasterOpPanel = lasterOpPanel;
	}

	public EOTTabbedPane getTabPane() {
		return tabPane;
	}

	public void setTabPane(EOTTabbedPane tabPane) {
		this.tabPane = tabPane;
	}

	public JPanel getContentPanel() {
		return contentPanel;
	}

	public void setContentPanel(JPanel contentPanel) {
		this.contentPanel = contentPanel;
	}

	/**
	 * Every tool button receives this listener, which does nothing; buttons differ only by the
	 * icon, tooltip and action code passed to the header.
	 */
	private ActionListener defaultAction = new ActionListener() {

		public void actionPerformed(ActionEvent e) {
		}
	};

	/**
	 * Maps an action code to {icon name, tooltip}; LinkedHashMap keeps insertion order, so the
	 * buttons appear as US011, SN01, HOME. Subclasses may override it, and value arrays of length
	 * one or two are accepted.
	 */
	protected LinkedHashMap<String, String[]> getTreeToolBarMap() {
		LinkedHashMap<String, String[]> map = new LinkedHashMap<String, String[]>();
		map.put("US011", new String[] { "user.png", "在线用户" });// 在线用户
		map.put("SN01", new String[] { "email.png", "通知" });
		map.put("HOME", new String[] { "home.png", "公司首页" });
		return map;
	}

	/**
	 * A two-element value supplies icon and tooltip, and a one-element value supplies the icon
	 * with an empty tooltip; any other length leaves both empty. A separator follows every button,
	 * the last one included.
	 */
	private void addToolButtons() {
		HashMap<String, String[]> map = getTreeToolBarMap();
		Set<String> set = map.keySet();
		for (String key : set) {
			String[] values = map.get(key);
			String iconName = "";
			String toolTip = "";
			if (values.length == 2) {
				iconName = values[0];
				toolTip = values[1];
			}
			if (values.length == 1) {
				iconName = values[0];
			}
			addToolButton(iconName, key, toolTip);
			addToolSeparator();
		}
	}

	/**
	 * Needs treePaneHolder to be non-null, so it can only be used after initialize has created it.
	 */
	private void addToolButton(String iconName, String actionCode,
			String tooltip) {
		this.treePaneHolder.getHeader().addButton(
				EOTSourceHelper.getIcon(iconName), tooltip, defaultAction,
				actionCode);
	}

	private void addToolSeparator() {
		this.treePaneHolder.getHeader().addSeparator();
	}

	/**
	 * Runs right after treePaneHolder is created and before the root pane and content are set up.
	 */
	private void initHook() {
	}

	/**
	 * Width and height feed the search box size in setupLeftPane: 230/3 = 76 and 40/3*2 = 13*2 =
	 * 26 under integer division, giving 76x26.
	 */
	public Dimension getLeftPreferredSize() {
		return new Dimension(230, 40);
	}

	/**
	 * Reads the current operation list again through buildLeftPanels, so the menu reflects any
	 * change in ConfigureHelper; removeAll must come first, or addComponent would chain the new
	 * panels below the old ones.
	 */
	public void refreshLeft() {
		gMap.clear();
		mMap.clear();
		panel.removeAll();
		rebuildLeftPane(getLeftPreferredSize());
		leftPanel.revalidate();
	}

	/**
	 * Private, so outside code must use getInstance; main calls it directly and never runs
	 * initialize, so that frame has only what frameInit sets up.
	 */
	private MainFrame() {

	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {

		treePaneHolder = new FreeTreePaneHolder("");
		initHook();

		// createRootPane supplies an EOTRootPane, so this branch runs unless the root pane has
		// since been replaced.
		if (getRootPane() instanceof EOTRootPane) {
			EOTRootPane rp = (EOTRootPane) getRootPane();
			rp.init();
			rp.setBorder(BorderFactory.createLineBorder(Color.BLUE));
			rp.setBackground(leftBackGround);
		}
		this.setBackground(leftBackGround);
		JComponent container = (JComponent) this.getContentPane();

		container.setLayout(new java.awt.BorderLayout());
		container.setBackground(leftBackGround);

		inputMap = getLayeredPane().getInputMap(
				JComponent.WHEN_IN_FOCUSED_WINDOW);

		actionMap = getLayeredPane().getActionMap();

		// Ctrl+H maps to the "help" key, which the next step binds to the action from
		// createHelpAction.
		inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_H,
				InputEvent.CTRL_MASK), "help");

		actionMap.put("help", createHelpAction());

		setupLeftPane(getLeftPreferredSize());
		JideTabbedPaneDemo demo = new JideTabbedPaneDemo();
		rightPanel = (JPanel) demo.getDemoPanel();
		rightPanel.setBorder(null);
		// The tab pane comes from a static accessor of JideTabbedPaneDemo, not from the demo
		// instance just created.
		tabPane = JideTabbedPaneDemo.get_tabbedPane();
		tabPane.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);

		tabPane.setTabShape(JideTabbedPane.SHAPE_ROUNDED_VSNET);
		tabPane.setColorTheme(JideTabbedPane.COLOR_THEME_OFFICE2003);
		tabPane.setTabResizeMode(JideTabbedPane.RESIZE_MODE_DEFAULT);
		tabPane.setTabPlacement(SwingConstants.TOP);
		contentPanel.setLayout(new BorderLayout());
		contentPanel.setOpaque(true);
		Color color = new Color(143, 190, 254);
		contentPanel.setBackground(color);
		rightPanel.setOpaque(true);
		rightPanel.setBackground(color);
		// Only treePaneHolder and rightPanel end up in contentPanel; see configureSplitter.
		configureSplitter(contentPanel, leftPanel, rightPanel);
		container.add(contentPanel, BorderLayout.CENTER);
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		addToolButtons();
		// Runs last, so its polling thread starts only after the frame contents exist.
		openDefaultPages();
	}

	/**
	 * Reads the comma-separated "defaultOps" property; null or empty means nothing is opened. The
	 * entries are not trimmed, so "a, b" opens "a" and " b".
	 */
	private void openDefaultPages() {
		String properties = PropertiesUtil.getProperties("defaultOps");
		if (properties == null || properties.length() <= 0)
			return;
		final String[] split = properties.split(",");

		// Runs off the event thread and polls every 500 ms until the active page has an active
		// component, then opens each id in order on the event thread with an empty query list and an
		// empty parameter map.
		Thread t = new Thread(new Runnable() {
			public void run() {
				// wait until the application window shows an active component
				while (true) {
					ApplicationWindow activeWindow = Application.instance()
							.getWindowManager().getActiveWindow();
					ApplicationPage page = activeWindow.getPage();
					PageComponent activeComponent = page.getActiveComponent();
					if (activeComponent != null) {
						break;
					}
					try {
						Thread.sleep(500);
					} catch (InterruptedException e1) {
						e1.printStackTrace();
					}
				}
				for (int i = 0; i < split.length; i++) {

					final String openname = split[i];
					// Each id has its own try block, so one failing page prints a message and the
					// rest still open. The page itself opens on the event thread.
					try {
						SwingUtilities.invokeAndWait(new Runnable() {
							public void run() {
								List querylist = new ArrayList();
								Application
										.instance()
										.getWindowManager()
										.getActiveWindow()
										.showPage(openname, querylist,
												new HashMap<String, Object>());
							}
						});
					} catch (Exception e) {
						System.out.println("加载功能" + openname + "失败");
					}
				}
			}
		});
		t.start();

	}

	/**
	 * At run time, help is delegated to the active page component if it is an AbstractMasterView;
	 * any other component gets only a blank line printed.
	 */
	private Action createHelpAction() {
		ActionCommand action = new ActionCommand() {
			protected void doExecuteCommand() {
				ApplicationWindow activeWindow = Application.instance()
						.getWindowManager().getActiveWindow();
				ApplicationPage page = activeWindow.getPage();
				PageComponent activeComponent = page.getActiveComponent();
				if (activeComponent instanceof AbstractMasterView) {
					((AbstractMasterView) activeComponent).help();
				}
				System.out.println();
			}
		};

		return action;
	}

	public JPanel getLeftPanel() {
		return this.leftPanel;
	}

	public void setLeftPanel(JPanel leftPanel) {
		this.leftPanel = leftPanel;
	}

	/**
	 * This method initializes this instance
	 * 
	 */
	public synchronized static MainFrame getInstance() {
		// Synchronized, so concurrent first calls build only one frame. Because instance is
		// assigned before initialize, a call that re-enters getInstance from inside initialize on
		// the same thread receives the partly built frame.
		if (instance == null) {
			instance = new MainFrame();
			instance.initialize();
			instanced = true;
		}
		return instance;
	}

	/**
	 * Called from the JFrame constructor, before this class's field initializers run, so neither
	 * this method nor createRootPane may rely on instance fields.
	 */
	protected void frameInit() {
		enableEvents(AWTEvent.KEY_EVENT_MASK | AWTEvent.WINDOW_EVENT_MASK);
		setLocale(JComponent.getDefaultLocale());
		setRootPane(createRootPane());
		setBackground(UIManager.getColor("control"));
		setRootPaneCheckingEnabled(true);

		// When decorated frames are the default (main turns this on by reflection) and the look
		// and feel supports it, the OS frame is dropped and the root pane draws FRAME-style
		// decorations.
		if (JFrame.isDefaultLookAndFeelDecorated()) {
			boolean supportsWindowDecorations = UIManager.getLookAndFeel()
					.getSupportsWindowDecorations();
			if (supportsWindowDecorations) {
				setUndecorated(true);
				getRootPane().setWindowDecorationStyle(JRootPane.FRAME);
			}
		}
		// Internal toolkit call; its use of a sun.* class is what the restriction warning
		// suppression on the class covers.
		SunToolkit.checkAndSetPolicy(this);
	}

	private final String WIN2K_COLOR_THEME = "Win2K";

	private final String OFFICE2003_COLOR_THEME = "Office2003";

	private final String VSNET_COLOR_THEME = "Vsnet";

	private final String WINXP_COLOR_THEME = "WinXP";

	/**
	 * Builds root "TMS" → module → group → operation. Operations with no group or no module are
	 * skipped. Modules and groups keep their order of first appearance, with duplicates detected
	 * by equals, and operations keep list order. For example, [A(m1,g1), B(m1,g2), C(m1,g1)] gives
	 * m1 → g1{A,C}, g2{B}.
	 */
	public TreeModel getTreeModel() {
		DefaultMutableTreeNode root = new DefaultMutableTreeNode("TMS");
		DefaultTreeModel treeModel = new DefaultTreeModel(root);
		List<OpDefine> ops = ConfigureHelper.getInstance().getOps();

		List moduleList = new ArrayList();
		Map groupListMap = new HashMap();
		Map opMap = new HashMap();

		if (ops != null) {
			for (int i = 0; i < ops.size(); i++) {
				OpDefine op = ops.get(i);
				Group group = op.getGroup();
				if (group == null) {
					continue;
				}
				Module module = op.getModule();
				if (module == null) {
					continue;
				}
				if (module == null || group == null) {
					continue;
				}
				// Groups are keyed by the module id turned into a string, and operations by the
				// group id alone. A group id that appears under two modules therefore shares one
				// operation list, and both module nodes show all of its operations.
				List groupList = (List) groupListMap
						.get(module.getModuleid() + "");
				if (groupList == null) {
					groupList = new ArrayList();
					groupListMap.put(module.getModuleid() + "", groupList);
				}
				if (!groupList.contains(group)) {
					groupList.add(group);
				}

				List opList = (List) opMap.get(group.getGroupid() + "");
				if (opList == null) {
					opList = new ArrayList();
					opMap.put(group.getGroupid() + "", opList);
				}
				opList.add(op);

				if (!moduleList.contains(module)) {
					moduleList.add(module);
				}
			}
		}

		for (int i = 0; i < moduleList.size(); i++) {
			module = (Module) moduleList.get(i);
			DefaultMutableTreeNode modelNode = new DefaultMutableTreeNode();
			modelNode.setUserObject(module);
			treeModel.insertNodeInto(modelNode, root, root.getChildCount());

			List<Group> groups = (List<Group>) groupListMap.get(module
					.getModuleid()
					+ "");
			for (int j = 0; j < groups.size(); j++) {
				Group group = groups.get(j);
				DefaultMutableTreeNode groupNode = new DefaultMutableTreeNode();
				groupNode.setUserObject(group);
				treeModel.insertNodeInto(groupNode, modelNode, modelNode
						.getChildCount());
				String groupName = group.getGroupname_zh_cn();
				List<OpDefine> groupops = (List) opMap.get(group
						.getGroupid()
						+ "");
				for (int k = 0; k < groupops.size(); k++) {
					OpDefine opDefine = groupops.get(k);
					DefaultMutableTreeNode opNode = new DefaultMutableTreeNode();
					opNode.setUserObject(opDefine);
					treeModel.insertNodeInto(opNode, groupNode, groupNode
							.getChildCount());
				}

			}
		}
		return treeModel;
	}

	/**
	 * 利用种信息构建左侧菜单面板
	 */
	private List buildLeftPanels() {
		// Groups the operations as getTreeModel does, then appends one level-0 panel per module to
		// panel through addComponent. Group and operation panels are created only when
		// AccordionPanel invokes the corresponding buildPanel.
		List panelList = new ArrayList();
		// Expanding or collapsing a module or group changes the column height, so this listener
		// calls initComponent to resize panel and keep the scroll range correct.
		AccordionListener listener = new AccordionListener() {
			public void accordionStateChanged(AccordionEvent e) {
				initComponent();

			}
		};
		List<OpDefine> ops = ConfigureHelper.getInstance().getOps();

		List moduleList = new ArrayList();
		Map groupListMap = new HashMap();
		Map opMap = new HashMap();

		if (ops != null) {
			for (int i = 0; i < ops.size(); i++) {
				OpDefine op = ops.get(i);
				Group group = op.getGroup();
				if (group == null) {
					continue;
				}
				Module module = op.getModule();
				if (module == null) {
					continue;
				}
				if (module == null || group == null) {
					continue;
				}
				List groupList = (List) groupListMap.get(module.getModuleid()
						+ "");
				if (groupList == null) {
					groupList = new ArrayList();
					groupListMap.put(module.getModuleid() + "", groupList);
				}
				if (!groupList.contains(group)) {
					groupList.add(group);
				}

				List opList = (List) opMap.get(group.getGroupid() + "");
				if (opList == null) {
					opList = new ArrayList();
					opMap.put(group.getGroupid() + "", opList);
				}
				opList.add(op);

				if (!moduleList.contains(module)) {
					moduleList.add(module);
				}
			}
		}

		for (int i = 0; i < moduleList.size(); i++) {
			module = (Module) moduleList.get(i);
			// This buildPanel reads the instance field module rather than a loop-local copy, so it
			// sees whichever module the field holds at the moment it runs.
			lbl = new AccordionPanel(module.getModulename(), this, 0) {
				public JPanel buildPanel() {
					JPanel modelPanel = new JPanel();
					modelPanel.setBackground(leftBackGround);
					BoxLayout layout = new BoxLayout(modelPanel,
							BoxLayout.Y_AXIS);
					modelPanel.setLayout(layout);
					List<Group> groups = (List<Group>) groupListMap.get(module
							.getModuleid()
							+ "");
					// A module with no group list yields a null panel.
					if (groups == null) {
						return null;
					}
					for (int i = 0; i < groups.size(); i++) {
						Group group = groups.get(i);
						String groupName = group.getGroupname_zh_cn();
						AccordionPanel groupLabel = new AccordionPanel(
								groupName, MainFrame.this, 1) {
							public JPanel buildPanel() {
								JPanel groupPanel = new JPanel();
								BoxLayout layout = new BoxLayout(groupPanel,
										BoxLayout.Y_AXIS);
								groupPanel.setLayout(layout);
								List<OpDefine> ops = (List) opMap.get(group
										.getGroupid()
										+ "");
								if (ops == null) {
									return null;
								}
								for (int j = 0; j < ops.size(); j++) {
									OpDefine op = ops.get(j);
									AccordionPanel opLabel = new AccordionPanel(
											op.getOpchname(),
											MainFrame.this, 2) {
										public JPanel buildPanel() {
											return null;
										}
									};
									opLabel.setLabelText(op.getOpchname());
									opLabel.setLevel(2);
									// The last operation in a group gets the "lastleaf" icon and
									// the others get "leaf"; three operations show leaf, leaf,
									// lastleaf.
									if (j == ops.size() - 1) {
										opLabel.setMainIcon(EOTSourceHelper
												.getIcon("lastleaf"));
									} else {
										opLabel.setMainIcon(EOTSourceHelper
												.getIcon("leaf"));
									}

									// Operation leaves report to the frame itself, and their view
									// id (the operation's open name) makes accordionStateChanged
									// open that page.
									opLabel.addAccordionListener(MainFrame.this);
									String viewid = op.getOpenname();
									opLabel.setViewId(viewid);
									groupPanel.add(opLabel);
								}
								return groupPanel;
							}
						};
						groupLabel.setLabelText(groupName);
						groupLabel.setLevel(1);
						// Groups get only the relayout listener and no view id, so clicking them
						// never opens a page.
						groupLabel.addAccordionListener(listener);
						Icon mainIcon = EOTSourceHelper.getIcon("opengroup");
						groupLabel.setMainIcon(mainIcon);
						EOTSourceHelper.getIcon("group");
						group.getOps();
						modelPanel.add(groupLabel);
						groupLabel.setBackground(leftBackGround);
					}
					return modelPanel;
				}
			};
			lbl.setLevel(0);
			lbl.setBackground(leftBackGround);
			// Module panels get both the frame listener and the relayout listener.
			lbl.addAccordionListener(this);
			Icon icon = EOTSourceHelper.getIcon("homepage");
			lbl.setMainIcon(icon);
			// The shown text becomes the Chinese module name, replacing the name given to the
			// constructor.
			lbl.setLabelText(module.getModulename_zh_cn());
			lbl.addAccordionListener(listener);
			addComponent(lbl);
		}
		return panelList;
	}

	/**
	 * Places treePaneHolder in the west and detailPanel in the centre; masterPanel is not added
	 * anywhere.
	 */
	protected void configureSplitter(JComponent container,
			JComponent masterPanel, JComponent detailPanel) {
		container.add(treePaneHolder, BorderLayout.WEST);
		container.add(detailPanel, BorderLayout.CENTER);
	}

	private void setupLeftPane(Dimension preferredSize) {
		this.panel.setBackground(leftBackGround);
		SpringLayout leftGroupSpringLayout = new SpringLayout();
		JXSearchField field = new JXSearchField("快速搜索功能");
		// Every key press except Delete and Backspace is consumed; KEY_TYPED events are not
		// handled here.
		field.addKeyListener(new KeyAdapter() {

			public void keyPressed(KeyEvent e) {
				super.keyPressed(e);
				if (e.getKeyCode() == KeyEvent.VK_DELETE
						|| e.getKeyCode() == KeyEvent.VK_BACK_SPACE) {

				} else {
					e.consume();
				}
			}

		});

		opFilterfield = field;
		BoxLayout searchLayout = new BoxLayout(this.searchPanel,
					BoxLayout.Y_AXIS);

		this.searchPanel.setLayout(searchLayout);
		this.searchPanel.setBackground(leftBackGround);
		this.searchPanel.setForeground(Color.white);
		EOTPanelUI eotPanelUI = new EOTPanelUI();
		this.searchPanel.setUI(eotPanelUI);
		
		Dimension boxSize = new Dimension(preferredSize.width / 3,
				preferredSize.height / 3 * 2);
		field.setPreferredSize(boxSize);
		field.setLayoutStyle(JXSearchField.LayoutStyle.VISTA);
		searchPanel.setPreferredSize(preferredSize);
		
		// searchPanel uses BoxLayout, which does not use the NORTH constraint, so the field is
		// simply stacked.
		searchPanel.add(field, BorderLayout.NORTH);
		SpringLayout leftPaneSpringLayout = new SpringLayout();
		this.panel.setLayout(leftPaneSpringLayout);
		this.panel.setBackground(leftBackGround);
		// The module panels must exist before panel is wrapped in the scroll pane and measured.
		buildLeftPanels();

		leftScroll = new JScrollPane(this.panel);
		leftScroll.getVerticalScrollBar().setUnitIncrement(10);
		leftPanel.setLayout(new BorderLayout());
		leftPanel.setBackground(leftBackGround);
		leftScroll.setBackground(leftBackGround);
		leftPanel.add(searchPanel, BorderLayout.NORTH);
		leftPanel.add(leftScroll, BorderLayout.CENTER);
	}

	/**
	 * Unlike setupLeftPane, it creates neither a search field nor a scroll pane. Adding
	 * searchPanel and leftScroll again moves them within leftPanel instead of duplicating them.
	 */
	private void rebuildLeftPane(Dimension preferredSize) {
		this.panel.setBackground(leftBackGround);
		Dimension boxSize = new Dimension(preferredSize.width / 3,
				preferredSize.height / 3 * 2);

		SpringLayout leftPaneSpringLayout = new SpringLayout();
		this.panel.setLayout(leftPaneSpringLayout);
		buildLeftPanels();

		leftPanel.setLayout(new BorderLayout());
		leftPanel.setBackground(leftBackGround);
		leftScroll.setBackground(leftBackGround);
		leftPanel.add(searchPanel, BorderLayout.NORTH);
		leftPanel.add(leftScroll, BorderLayout.CENTER);
	}

	/**
	 * Sets panel's preferred height to 10 plus each child's preferred height plus 10, plus the top
	 * and bottom insets, and its width to the viewport width. For three modules 30 px high and
	 * zero insets: 10 + 3*(30+10) = 130.
	 */
	public void initComponent() {
		Rectangle re = leftScroll.getViewport().getViewRect();
		Insets ins = this.panel.getInsets();
		int cw = (int) re.getWidth() - ins.left - ins.right - 20;
		int ch = 10;
		Component[] list = this.panel.getComponents();
		for (int i = 0; i < list.length; i++) {
			JComponent child = (JComponent) list[i];
			int th = child.getPreferredSize().height;
			ch = ch + th + 10;
		}
		int height = ch += ins.top + ins.bottom;
		this.panel.setPreferredSize(new Dimension((int) re.getWidth(), height));
		panel.revalidate();
	}

	/**
	 * Builds a new SpringLayout each call, chaining the existing children top to bottom 10 px from
	 * the left edge and placing the new component under the last one. Setting this layout replaces
	 * the BoxLayout installed in setupLeftPane.
	 */
	public void addSearchComponent(JComponent label) {
		SpringLayout layout = new SpringLayout();
		Component[] list = this.searchPanel.getComponents();
		if (list.length == 0) {

			layout.putConstraint(SpringLayout.WEST, label, 10,
					SpringLayout.WEST, this.searchPanel);
			layout.putConstraint(SpringLayout.NORTH, label, 0,
					SpringLayout.NORTH, this.searchPanel);
		} else {
			JComponent cmp = null;
			for (int i = 0; i < list.length; i++) {
				JComponent child = (JComponent) list[i];
				layout.putConstraint(SpringLayout.WEST, child, 10,
						SpringLayout.WEST, this.searchPanel);
				if (cmp == null) {
					layout.putConstraint(SpringLayout.NORTH, child, 0,
							SpringLayout.NORTH, this.searchPanel);
				} else {
					layout.putConstraint(SpringLayout.NORTH, child, 0,
							SpringLayout.SOUTH, cmp);
				}
				cmp = child;
			}
			layout.putConstraint(SpringLayout.WEST, label, 10,
					SpringLayout.WEST, this.searchPanel);
			layout.putConstraint(SpringLayout.NORTH, label, 0,
					SpringLayout.SOUTH, cmp);
		}
		this.searchPanel.add(label);
		this.searchPanel.setLayout(layout);
	}

	/**
	 * Each call rebuilds constraints for every child, so the first child is pinned to the panel
	 * top and each later child's top to the previous child's bottom, with no gaps. Adding n panels
	 * therefore does work that grows with n squared.
	 */
	public void addComponent(JComponent label) {
		SpringLayout layout = new SpringLayout();
		Component[] list = this.panel.getComponents();
		if (list.length == 0) {

			layout.putConstraint(SpringLayout.WEST, label, 0,
					SpringLayout.WEST, this.panel);
			layout.putConstraint(SpringLayout.NORTH, label, 0,
					SpringLayout.NORTH, this.panel);
		} else {
			JComponent cmp = null;
			for (int i = 0; i < list.length; i++) {
				JComponent child = (JComponent) list[i];
				layout.putConstraint(SpringLayout.WEST, child, 0,
						SpringLayout.WEST, this.panel);
				if (cmp == null) {
					layout.putConstraint(SpringLayout.NORTH, child, 0,
							SpringLayout.NORTH, this.panel);
				} else {
					layout.putConstraint(SpringLayout.NORTH, child, 0,
							SpringLayout.SOUTH, cmp);
				}
				cmp = child;
			}
			layout.putConstraint(SpringLayout.WEST, label, 0,
					SpringLayout.WEST, this.panel);
			layout.putConstraint(SpringLayout.NORTH, label, 0,
					SpringLayout.SOUTH, cmp);
		}
		this.panel.add(label);
		this.panel.setLayout(layout);
	}

	/**
	 * Same chaining as addComponent, applied to any target panel.
	 */
	public void addComponentToPanel(JComponent label, JPanel targetPanel) {
		SpringLayout layout = new SpringLayout();
		Component[] list = targetPanel.getComponents();
		if (list.length == 0) {

			layout.putConstraint(SpringLayout.WEST, label, 0,
					SpringLayout.WEST, targetPanel);
			layout.putConstraint(SpringLayout.NORTH, label, 0,
					SpringLayout.NORTH, targetPanel);
		} else {
			JComponent cmp = null;
			for (int i = 0; i < list.length; i++) {
				JComponent child = (JComponent) list[i];
				layout.putConstraint(SpringLayout.WEST, child, 0,
						SpringLayout.WEST, targetPanel);
				if (cmp == null) {
					layout.putConstraint(SpringLayout.NORTH, child, 0,
							SpringLayout.NORTH, targetPanel);
				} else {
					layout.putConstraint(SpringLayout.NORTH, child, 0,
							SpringLayout.SOUTH, cmp);
				}
				cmp = child;
			}
			layout.putConstraint(SpringLayout.WEST, label, 0,
					SpringLayout.WEST, targetPanel);
			layout.putConstraint(SpringLayout.NORTH, label, 0,
					SpringLayout.SOUTH, cmp);
		}
		targetPanel.add(label);
		targetPanel.setLayout(layout);
	}

	@Override
	protected JRootPane createRootPane() {
		EOTRootPane eotRootPane = new EOTRootPane();

		return eotRootPane;
	}

	public static void main(String args[]) {
		LookAndFeelFactory.installDefaultLookAndFeelAndExtension();
		try {
			// Turns on look-and-feel window decorations for frames and dialogs; if the reflective
			// call fails, the stack trace is printed and startup goes on.
			Method method = JFrame.class.getMethod(
					"setDefaultLookAndFeelDecorated", new Class[] { Boolean.TYPE });
			method.invoke(null, new Object[] { Boolean.TRUE });
			method = JDialog.class.getMethod("setDefaultLookAndFeelDecorated",
					new Class[] { Boolean.TYPE });
			method.invoke(null, new Object[] { Boolean.TRUE });

		} catch (Exception e) {
			e.printStackTrace();
		}

		MainFrame frame = new MainFrame();

		frame.setUndecorated(true);

		// Sizes the frame to the full screen, then asks for the maximized state before showing it.
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		frame.setPreferredSize(screenSize);
		frame.setSize(screenSize);
		Dimension size = frame.getSize();
		frame.setSize(size);
		frame.setPreferredSize(size);
		frame.setExtendedState(JFrame.MAXIMIZED_BOTH);
		frame.setVisible(true);
	}

	@Override
	public void accordionStateChanged(AccordionEvent e) {

		AccordionPanel source = (AccordionPanel) e.getSource();
		// Only panels with a view id, which buildLeftPanels sets on operation leaves, open a page;
		// other accordion events are ignored.
		if (source.getViewId() != null) {
			ApplicationWindow activeWindow = Application.instance()
					.getWindowManager().getActiveWindow();
			activeWindow.showPage(source.getViewId());
			activeWindow = Application.instance().getWindowManager()
					.getActiveWindow();
		}
	}

	/**
	 * Sends a "login_logout" request to "eotserver" with an extra 2000 argument; any Throwable is
	 * printed and not rethrown.
	 */
	public void logout() {
		try {
			Courier reqCourier = new Courier();
			EOTReqHelper reqHelper = new EOTReqHelper();
			Courier respCourier = reqHelper.sendRequest(reqCourier, "eotserver",
					"login_logout", Long.valueOf(2000L));
			Map map = respCourier.getParamMap();
			List messageList = null;
			List rolePickerParams = null;
		} catch (Throwable ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Reports the closed page id as "opViewId" through "login_logOpClose"; exceptions from the
	 * request reach the caller.
	 */
	public static void removePage(String pageid) {
		Courier reqCourier = new Courier();
		reqCourier.addObject("opViewId", pageid);
		EOTReqHelper reqHelper = new EOTReqHelper();
		Courier respCourier = reqHelper.sendRequest(reqCourier, "eotserver",
				"login_logOpClose");
		Map map = respCourier.getParamMap();
		List messageList = null;
		List rolePickerParams = null;
	}

	/**
	 * Mirror of removePage, reporting the opened page id through "login_logOpOpen".
	 */
	public static void openPage(String pageid) {
		Courier reqCourier = new Courier();
		reqCourier.addObject("opViewId", pageid);
		EOTReqHelper reqHelper = new EOTReqHelper();
		Courier respCourier = reqHelper.sendRequest(reqCourier, "eotserver",
				"login_logOpOpen");
		Map map = respCourier.getParamMap();
		List messageList = null;
		List rolePickerParams = null;
	}
}
