/*
 * Builds a navigation panel as a split pane. The left side is a scrollable column of module
 * panels. The right side shows a welcome label until a group button is clicked, and then shows
 * that group's NavFrame. Operation definitions from the configuration are collected into groups,
 * and the groups into modules. Each module becomes a NavModulePanel whose body is a column of
 * group buttons. addComponent stacks the module panels top to bottom with SpringLayout.
 * initComponent stretches them to the viewport width whenever the viewport resizes or any module
 * panel fires a navigation event.
 */
package com.meldavan.platform.gui.navigation.ui;

import com.meldavan.platform.authorization.module.domain.Group;
import com.meldavan.platform.authorization.module.domain.Module;
import com.meldavan.platform.authorization.opdefine.domain.OpDefine;
import com.meldavan.platform.util.ConfigureHelper;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.SpringLayout;

import org.springframework.richclient.application.Application;

public class NavMainPanel extends JPanel {
	private static final long serialVersionUID = 1L;

	//主面板
	private final JPanel panel = new JPanel();

	/**
	 * Right-hand content shown until a group button is clicked; the constructor fills it with a
	 * welcome label.
	 */
	private JPanel contentPanel = null;
	
	//分组对象集合
	private Map<String, Group> gMap = new HashMap<String, Group>();
	
	//模块对象集合
	private Map<String, Module> mMap = new HashMap<String, Module>();
	
	//模块对象
	private Module module;
	
	//面板分割对象
	private final JSplitPane split = new JSplitPane();
	
	//滚动条
	private final JScrollPane leftScroll;
	
	/**
	 * Replaced by a new scroll pane on every group click, so it always refers to the component
	 * currently on the split's right side.
	 */
	private JScrollPane contentScroll;

	/**
	 * Create the panel
	 */
    public NavMainPanel() {
        super(new BorderLayout());
        Application.instance().getActiveWindow();
        panel.setOpaque(true);
		leftScroll = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		leftScroll.getVerticalScrollBar().setUnitIncrement(10);
        leftScroll.getViewport().add(panel);
        List panelList = createModulePanels();
        // One listener instance is shared by every module panel, so a navigation event from any of
        // them refits the whole column.
        NavigationListener navigationListener = new NavigationListener() {
        
        	@Override
        	public void onNavigation(NavigationEvent e) {
                initComponent();
            }
        };        
        
        Iterator it = panelList.iterator();
        
        while(it.hasNext()) {
        	NavModulePanel modulePanel = (NavModulePanel) it.next();
        	addComponent(modulePanel);
        	modulePanel.addNavigationListener(navigationListener);
        }
		
		// Refits the children whenever the viewport changes size; without it they would keep the
		// width computed when they were added.
		leftScroll.getViewport().addComponentListener(new ComponentAdapter() {
			@Override
			public void componentResized(ComponentEvent e) {
				initComponent();
			}
		});
		if (contentPanel == null) {
			contentPanel = new JPanel();
			contentPanel.add(new JLabel("欢迎使用华辰物流系统！"));
		}
		contentScroll = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		contentScroll.getVerticalScrollBar().setUnitIncrement(10);
		contentScroll.getViewport().add(contentPanel);
		split.setRightComponent(contentScroll);
		
		contentPanel.setPreferredSize(new Dimension(200,260));
		
		// Giving the left scroll pane a minimum as well as a preferred size keeps the split
		// divider from squeezing the module column below 200 pixels wide.
		leftScroll.setPreferredSize(new Dimension(200, 260));
		leftScroll.setMinimumSize(new Dimension(200, 260));
        split.setLeftComponent(leftScroll);        
        split.setDividerSize(1);
        split.setBackground(Color.WHITE);
       
        JPanel p = this;
        p.add(split, BorderLayout.CENTER);
    }
    
    /**
     * 初始化控件Layout
     *
     */
    public  void initComponent() {
		// Fits every child to the visible width and totals their heights, so the scroll pane knows
		// how tall the column is. Example: a 240-pixel view with no insets makes each child 220
		// wide, and children of preferred height 30 and 50 give 10+30+10+50+10 = 110, plus the top
		// and bottom insets.
		Rectangle re = leftScroll.getViewport().getViewRect();
		Insets ins = panel.getInsets();
		// 单个component的宽度 = 容器宽度-Insets.left-Iinsets.right-Scroll宽度
		int cw = (int) re.getWidth() - ins.left - ins.right - 20;
		// 上下边距
		int ch = 10;
		Component[] list = panel.getComponents();
		for (int i = 0; i < list.length; i++) {
			JComponent child = (JComponent) list[i];
			// 单个component的高度
			int th = child.getPreferredSize().height;
			// Only the width changes; each child keeps its own preferred height.
			child.setPreferredSize(new Dimension(cw, th));
			// 累加高度
			ch = ch + th + 10;
		}
		panel.setPreferredSize(new Dimension((int) re.getWidth(), ch + ins.top
				+ ins.bottom));
		panel.revalidate();
	}
    
    /**
     * 添加Component,并重新布局
     * @param label
     */
    public  void addComponent(Component label) {
		// use springLayout
		SpringLayout layout = new SpringLayout();
		// A fresh SpringLayout is built on every call, so the constraints for all existing
		// children are declared again. Each child sits 10 pixels from the left edge, the first
		// sits 10 below the top, and every later one sits 10 below the bottom of the one before.
		// With three children already present, the new one is pinned under the third.
		Component[] list = panel.getComponents();
		if (list.length == 0) {
			layout.putConstraint(SpringLayout.WEST, label, 10,
					SpringLayout.WEST, panel);
			layout.putConstraint(SpringLayout.NORTH, label, 10,
					SpringLayout.NORTH, panel);
		} else {
			JComponent cmp = null;
			for (int i = 0; i < list.length; i++) {
				JComponent child = (JComponent) list[i];
				layout.putConstraint(SpringLayout.WEST, child, 10,
						SpringLayout.WEST, panel);
				if (cmp == null)
					layout.putConstraint(SpringLayout.NORTH, child, 10,
							SpringLayout.NORTH, panel);
				else
					layout
							.putConstraint(SpringLayout.NORTH, child, 10,
									SpringLayout.SOUTH, cmp);
				cmp = child;
			}
			layout.putConstraint(SpringLayout.WEST, label, 10,
					SpringLayout.WEST, panel);
			layout.putConstraint(SpringLayout.NORTH, label, 10,
					SpringLayout.SOUTH, cmp);
		}
		panel.add(label);
		panel.setLayout(layout);
		// 重新初始化大小
		initComponent();
  }
    
    /**
     * Works in two passes over the configured operations. The first pass collects them into groups
     * keyed by group name and links each op to its group. The second pass files each op's group
     * under its module name and links the group back to that module. A null operation list leaves
     * both maps empty and yields an empty list.
     */
    private List createModulePanels() {
    	List panelList = new ArrayList();

        //first get all parms from config file and build group and module's tree;
       
        List<OpDefine> ops = ConfigureHelper.getInstance().getOps();
        if(ops!=null){
        	for(int i=0;i<ops.size();i++){
        		OpDefine op = ops.get(i);
        		Group group = gMap.get(op.getGroupenname());
        		if(group==null){
        			group=new Group();
        			group.setGroupname(op.getGroupenname());
        			group.addOp(op);
        			op.setGroup(group);
        			gMap.put(op.getGroupenname(),group);
        		}else{
        			group.addOp(op);
        			op.setGroup(group);
        		}
        	}
        	
        	
        	for(int i=0;i<ops.size();i++){
        		OpDefine op = ops.get(i);
        		
        		Module module = mMap.get(op.getModuleenname());
        		if(module==null){
        			module = new Module();
        			module.setModulename(op.getModuleenname());
        			module.addGroup(op.getGroup());
        			// This runs once per op, so a group with several ops is handed to addGroup
        			// that many times.
        			op.getGroup().setModule(module);
        			mMap.put(op.getModuleenname(),module);
        		}else{
        			module.addGroup(op.getGroup());
        			op.getGroup().setModule(module);
        		}
        	}
        }
       
        //second buildup the result list.
        
        for (Map.Entry<String,Module> mEntry : mMap.entrySet()) { 
        		
        	module = mEntry.getValue();
		        
	        // Panels follow the HashMap's iteration order of module names, which need not match
	        // the configuration order.
	        NavModulePanel modulePanel = new NavModulePanel(module.getModulename()) {
	            
	        	@Override
	        	public JPanel createPanel() {
	                JPanel panel = buildGroupPanel(NavMainPanel.this.module);
	                
	                
	                return panel;
	            }
	        	
	        	private JPanel buildGroupPanel(Module module) {
	        		
	        		// One column with a row per group button, all rows the same height.
	        		JPanel pnl = new JPanel( new GridLayout(0, 1) );
	        		
	        		JButton[] btnArr = new JButton[module.getGroups().size()]; 
	        		for(int i=0;i<module.getGroups().size();i++){
	        			Group group = module.getGroups().get(i);	        
	        			
	        			 String groupName = group.getGroupname();
	        			 List  ops = group.getOps();
        			 
	        			 btnArr[i] = new JButton(groupName);
	        			  
	        			 // 加入鼠标单击事件处理程序， 点击后打开操作列表
	        			 btnArr[i].addActionListener(
	        			            new GroupActionListener( group) {
	        			            	@Override
	        			            	public void actionPerformed(ActionEvent e) {
	        			            		// Each click wraps a new NavFrame for this button's
	        			            		// group in a fresh scroll pane and swaps it into the
	        			            		// right side of the split.
	        			            		contentScroll = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
	        			            		contentScroll.getVerticalScrollBar().setUnitIncrement(10);
	        			            		contentScroll.getViewport().add((new NavFrame(getGroup())).getRootPane());
	        			            		split.setRightComponent(contentScroll);
	        			            	}
	        			            });
	        			 btnArr[i].setOpaque(false);
	        			 pnl.add( btnArr[i] );
	        			 // The size depends only on the group count, 80 high for several groups
	        			 // and 50 for one, and is set again on every pass of the loop.
	        			 if (module.getGroups().size()>1)
	        				 pnl.setSize(new Dimension(0,80));
	        			 else
	        				 pnl.setSize(new Dimension(0,50));
	        			 pnl.setBorder( BorderFactory.createEmptyBorder(5,15,5,15));
		        	}
	        		
	        		return pnl;
	        	}
	        };
	        panelList.add(modulePanel);
	    }
        return panelList;
    }
    
    /**
     * Carries the group of one button so the anonymous subclass can reach it through getGroup; its
     * own actionPerformed does nothing.
     */
    class GroupActionListener implements ActionListener {
    	private Group group;

		public Group getGroup() {
			return group;
		}

		public void setGroup(Group group) {
			this.group = group;
		}

		public GroupActionListener(Group group) {
        	this.group = group;
        }
        @Override
        public void actionPerformed(ActionEvent e) {}
    }
    public static void main(String[] args) {
        // Creates the window on the Swing event thread.
        EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                createUI();
            }
        });
    }

    
    
    public static void createUI() {
        JFrame frame = new JFrame("导航-华辰软件");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);      
        frame.getContentPane().add(new NavMainPanel());
        frame.pack();
        frame.setLocationRelativeTo(null);
        frame.setVisible(true);
    }
}
