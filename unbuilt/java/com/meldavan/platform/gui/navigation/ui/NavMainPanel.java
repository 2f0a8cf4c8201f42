/*
 * Builds the navigation panel, a split pane whose left side stacks one accordion panel per module
 * and whose right side shows either a welcome label or the button grid of a chosen group. makeList
 * reads every configured operation, collects the operations into Groups by group name, then
 * attaches each Group to a Module by module name. Each accordion panel lists its module's groups
 * as buttons, and clicking one builds a NavFrame for that group and shows its root pane on the
 * right. addComponent and initComponent keep the left panels stacked top to bottom and as wide as
 * the visible viewport.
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
import javax.swing.ScrollPaneConstants;
import javax.swing.SpringLayout;

import org.springframework.richclient.application.Application;

public class NavMainPanel extends JPanel
{
    private static final long serialVersionUID = 1L;
	private final JPanel panel = new JPanel();
	private JPanel contentPanel = null;
    
	/**
	 * Groups keyed by group name and modules keyed by module name, both filled once by makeList;
	 * because mMap is a HashMap, panels are not created in configuration order.
	 */
	private Map <String,Group> gMap = new HashMap <String,Group>();
	private Map <String,Module> mMap = new HashMap <String,Module>();
	
	private Module module;
	
	private final JSplitPane split = new JSplitPane();
	private final JScrollPane leftScroll;
	private JScrollPane contentScroll;



	public NavMainPanel()  
    {
		super(new BorderLayout());
		Application.instance().getActiveWindow();
		
		panel.setOpaque(true);
		//设定了左面板布局
		leftScroll = new JScrollPane (ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        leftScroll.getVerticalScrollBar().setUnitIncrement(10);
        leftScroll.getViewport().add(panel);
        
        List panelList = makeList(); 
        // Any accordion state change, like a viewport resize below, re-fits the stacked panels.
        accordionListener exr = new accordionListener(){
			public void accordionStateChanged(accordionEvent e) {
				initComponent();
			}
        };
        for (Iterator it = panelList.iterator(); it.hasNext(); )
        {
        	AccordionPanel epl = (AccordionPanel)it.next();
        	this.addComponent(epl);
        	epl.addaccordionListener(exr);
        }
        
        leftScroll.getViewport().addComponentListener(new ComponentAdapter() 
        {
			public void componentResized(ComponentEvent e) 
			{
				initComponent();
			}
        });
        
        if (contentPanel == null) {
            contentPanel = new JPanel();
            JLabel lb = new JLabel("欢迎使用示例软件物流系统！");
            contentPanel.add(lb);
        }
        contentScroll = new JScrollPane(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        contentScroll.getVerticalScrollBar().setUnitIncrement(10);
        contentScroll.getViewport().add(contentPanel);
        split.setRightComponent(contentScroll);
        contentPanel.setPreferredSize(new Dimension(200, 260));
        leftScroll.setPreferredSize(new Dimension(200, 260));
        leftScroll.setMinimumSize(new Dimension(200, 260));
        split.setLeftComponent(leftScroll);
        split.setDividerSize(1);
        split.setBackground(Color.WHITE);
        add(split, BorderLayout.CENTER); 

	}
	
	/**
	 * Sets every child to the viewport width less the insets and 20 pixels, keeping its preferred
	 * height, then sizes the panel to the total height with 10-pixel gaps. Example: a 200-wide
	 * viewport with no insets and children 30 and 50 high gives width 180 and height 10+40+60 =
	 * 110.
	 */
	public void initComponent() 
	 {
	 	Rectangle re = leftScroll.getViewport().getViewRect();
	 	int ch = 0;
	 	Insets ins = panel.getInsets();
	 	int cw = (int)re.getWidth() - ins.left - ins.right - 20;
	 	ch += 10;
	 	Component list[] = panel.getComponents();
	 	for (int i = 0; i < list.length; i++) 
	 	{
	 		JComponent child = (JComponent)list[i];
	 		int th = child.getPreferredSize().height;
	 		child.setPreferredSize(new Dimension(cw,th));
	 		ch += th + 10;
	 	}
	 	panel.setPreferredSize(new Dimension((int)re.getWidth(), ch+ins.top+ins.bottom));
	    panel.revalidate();
	 }

/**
 * Builds a new SpringLayout on each call and re-chains all existing children plus the new one:
 * each sits 10 pixels from the left edge and 10 pixels below the previous one, and the first sits
 * 10 pixels below the top.
 */
public void addComponent(Component label) 
{  
	SpringLayout layout = new SpringLayout();
    Component list[] = panel.getComponents();
    if (list.length != 0) 
    {
    	JComponent cmp = null;
    	for (int i = 0; i < list.length; i++) {
    		JComponent child = (JComponent)list[i];
    		layout.putConstraint(SpringLayout.WEST, child, 10, SpringLayout.WEST, panel);
    		if (cmp == null) {
    			layout.putConstraint(SpringLayout.NORTH, child, 10, SpringLayout.NORTH, panel);
    		} else {
    			layout.putConstraint(SpringLayout.NORTH, child, 10, SpringLayout.SOUTH, cmp);
    		}
    		cmp = child;
    	}
    	layout.putConstraint(SpringLayout.WEST, label, 10, SpringLayout.WEST, panel);
    	layout.putConstraint(SpringLayout.NORTH, label, 10, SpringLayout.SOUTH, cmp);
    } 
    else 
    {
    	layout.putConstraint(SpringLayout.WEST, label, 10, SpringLayout.WEST, panel);
        layout.putConstraint(SpringLayout.NORTH, label, 10, SpringLayout.NORTH, panel);
    }
    panel.add(label);
    panel.setLayout(layout);
    initComponent();
}	

/**
 * Returns one AccordionPanel per module, or an empty list when the configuration yields no
 * operations.
 */
private List makeList() 
   {
	   List panelList = new ArrayList();
	   List <OpDefine> ops = ConfigureHelper.getInstance().getOps();
	   
	   if(ops!=null)
	   {
		   // group the operations by group name
		   for (int i = 0; i < ops.size(); i++) 
		   {
			  OpDefine op = ops.get(i);
			  Group group = gMap.get(op.getGroupenname());
				 // The first operation with a given group name creates the Group and later ones
				 // join it; every operation is linked back to its Group.
				 if (group == null)
				 {
				 group = new Group();
				 group.setGroupname(op.getGroupenname());
				 group.addOp(op);
				 op.setGroup(group);
				 gMap.put(op.getGroupenname(), group);
				 }
				 else
				 {
					group.addOp(op);
					op.setGroup(group);
				 }
		   }
		   
		   // group the groups by module name
		   for (int i = 0; i < ops.size(); i++) 
		   {
			   OpDefine op = ops.get(i);
				// Relies on the first loop having set each operation's group; the same group is
				// passed to addGroup once for each operation it holds.
				Module module = mMap.get(op.getModuleenname());
				if (module == null)
				{
					module = new Module();
					module.setModulename(op.getModuleenname());
					module.addGroup(op.getGroup());
					op.getGroup().setModule(module);
					mMap.put(op.getModuleenname(), module);
				}
				else
				{
					module.addGroup(op.getGroup());
					op.getGroup().setModule(module);
				}
		   }
	   }
	   
	   for(Map.Entry<String, Module> mEntry : mMap.entrySet()) 
	   {
		   this.module = (Module) mEntry.getValue();
		   

		   panelList.add(new AccordionPanel(this.module.getModulename()) 
		   {
			  public JPanel makePanel() 
			  {
				  return getPanel(NavMainPanel.this.module);
			  }
			  
			  private JPanel getPanel(Module module) 
			  {
				  // One column, with one button per group in the module.
				  JPanel pnl = new JPanel(new GridLayout(0, 1));
				  JButton[] btnArr = new JButton[module.getGroups().size()];
				  for(int i = 0; i < module.getGroups().size(); i++)
				  {
					   Group group = module.getGroups().get(i);
					   String groupName = group.getGroupname();
					   group.getOps();
					   btnArr[i] = new JButton(groupName);
					   btnArr[i].addActionListener(new MyActionListener(group) 
					   {	
						@Override
						public void actionPerformed(ActionEvent e) 
						{
							contentScroll = new JScrollPane(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
							contentScroll.getVerticalScrollBar().setUnitIncrement(10);
							// A fresh NavFrame is built on each click, and only its root pane is
							// placed in a new right-hand scroll pane; the frame itself is never
							// made visible.
							contentScroll.getViewport().add(new NavFrame(getGroup()).getRootPane());
							split.setRightComponent(contentScroll);
						}
				       });
					   btnArr[i].setOpaque(false);
	                  
					   pnl.add(btnArr[i]);
					   // The panel height is 80 for a module with several groups and 50 for a
					   // single group.
					   if (module.getGroups().size()>1)
					   {
						   pnl.setSize(new Dimension(0, 80));
					   }
					   else
					   {
						   pnl.setSize(new Dimension(0,50)); 
					   }
	                   pnl.setBorder(BorderFactory.createEmptyBorder(5,15,5,15));
				  }
	              return pnl;
	          	} 
			});
		   
	   }
	   return panelList;
   }

/**
 * Carries the group that a button stands for; the subclass created in getPanel supplies the click
 * behaviour.
 */
class MyActionListener implements ActionListener{

	private Group group; 
	
	public Group getGroup() {
		return group;
	}
	
	public void setGroup(Group group) 
    {
		this.group = group;
	}
	
	public MyActionListener(Group group)
	{
		this.group = group;
	}
	
	@Override
	public void actionPerformed(ActionEvent e) 
	{
	}
};

/**
 * Standalone launch, which builds the UI on the Swing event thread.
 */
public static void main(String[] args) {
	EventQueue.invokeLater(new Runnable() {
		public void run() {
			createUI();
		}
	});
}
 
/**
 * The frame exits the program when closed and is centred on screen after packing.
 */
public static void createUI() {
		JFrame frame = new JFrame("导航-示例软件有限公司");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.getContentPane().add(new NavMainPanel());
		frame.pack();
		frame.setLocationRelativeTo(null);
		frame.setVisible(true);
	}
}
