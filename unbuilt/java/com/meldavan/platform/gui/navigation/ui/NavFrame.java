/*
 * Shows one group's operations as a 4-by-6 grid of absolutely positioned buttons that the user can
 * click to open a view or drag to reorder. The constructor computes fixed slot coordinates,
 * creates one button per operation in slot order, and records both button↔slot and slot↔point
 * mappings. On mouse release, MyListener turns the screen drag into a drop point, snaps it to a
 * slot and calls moveComponent, which shifts the buttons between the old and new slots by one
 * place. The backup maps hold a snapshot of the button↔slot maps taken before each move and
 * refreshed after it.
 */
package com.meldavan.platform.gui.navigation.ui;

import com.meldavan.platform.authorization.module.domain.Group;
import com.meldavan.platform.authorization.opdefine.domain.OpDefine;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;

import org.springframework.richclient.application.Application;
import org.springframework.richclient.application.ApplicationServicesLocator;
import org.springframework.richclient.image.IconSource;
import org.springframework.richclient.util.Assert;

public class NavFrame extends JFrame implements ActionListener
{
    private static final long serialVersionUID = 1L;
	private JPanel panel = null;
	private JScrollPane scroll = null;
    private JPanel contentPanel;
    private GhostGlassPane glassPane;
    private GhostComponentAdapter componentAdapter;

	private static final int WIDGET_ROWS =4;
	private static final int WIDGET_COLS =6;
	private static final int WIDGET_WIDTH =160;
	private static final int WIDGET_HIGHT =120;
	private static final int SPACE =5;
	private static final int WIDGET_START_X =70;
	private static final int WIDGET_START_Y =20;

	/**
	 * Holds 24 buttons, one per grid slot (WIDGET_ROWS * WIDGET_COLS); a button's array index
	 * equals its original slot number.
	 */
	JButton [] btnArr =	new JButton[24];
	
	// drop area: from the first slot to the far edge of the last slot
	double minX = WIDGET_START_X;
	/**
	 * Evaluates to 5*(160+5)+160+70 = 1055; maxY below is 3*(120+5)+120+20 = 515.
	 */
	double maxX = 5*(WIDGET_WIDTH+SPACE)+WIDGET_WIDTH+WIDGET_START_X;

	double minY = WIDGET_START_Y;
	double maxY = 3*(WIDGET_HIGHT+SPACE)+WIDGET_HIGHT+WIDGET_START_Y;

	private Group group;

	public Group getGroup() 
	{
		return group;
	}

	/**
	 * Numbers slots 0..23 row by row: slot n sits at x = 165*(n%6)+70, y = 125*(n/6)+20, so slot 7
	 * is at (235, 145).
	 */
	private void initLocation ()
	{
		int  pointNum = 0;
		Point p = null;
		for (int i=0; i<WIDGET_ROWS; i++)
		{
			int y =  (WIDGET_HIGHT+SPACE) * i + WIDGET_START_Y;
			for (int j=0; j<WIDGET_COLS; j++)
			{
				int x = (WIDGET_WIDTH+SPACE) * j +WIDGET_START_X;
				p = new Point();
				p.setLocation(x, y);
				initPointNumMap.put(p, pointNum);
				intiNumPointMap.put(pointNum, p);
				pointNum++;
			}
		}
	}

	private Map <Point, Integer> initPointNumMap = new HashMap<Point, Integer>();
	/**
	 * A LinkedHashMap, so iterating it visits slots in number order; both the constructor loop and
	 * the drop search depend on that order.
	 */
	private Map <Integer, Point> intiNumPointMap = new LinkedHashMap<Integer, Point>();

	private Map <JButton, Integer> btnNumMap = new HashMap <JButton, Integer>();
	/**
	 * The current button↔slot assignment; moveComponent always rewrites both maps together so that
	 * each stays the inverse of the other.
	 */
	private Map <Integer, JButton> numBtnMap = new HashMap <Integer, JButton>();

	private Map <Point, Integer> pointNumMap = new HashMap <Point, Integer>();
	/**
	 * Holds coordinates only for slots that received a button. Point compares by x and y, so a
	 * newly built Point with the same coordinates finds its slot.
	 */
	private Map <Integer, Point> numPointMap = new HashMap <Integer, Point>();
	
	private Map <JButton, Integer> btnNumMapBak = new HashMap <JButton, Integer>();
	/**
	 * Snapshots of the two maps above, taken before a move so that moveComponent can read each
	 * slot's old occupant while it rewrites the live maps; they are resynchronised after every
	 * release.
	 */
	private Map <Integer, JButton> numBtnMapBak = new HashMap <Integer, JButton>();
	
	private Point newP = null;
	private Point tmpP = null;
	private Point maxP = null;
	private List<Point> pList;
	private int btn_num = 0;
	int tmpX ;
	int tmpY ;

    public NavFrame(Group group) {
        super("示例软件导航V1.0.1");
        this.group = group;
        this.getRootPane().setWindowDecorationStyle(JRootPane.NONE);
        initLocation();
		glassPane = new GhostGlassPane();
		componentAdapter = new GhostComponentAdapter(null, null);
		this.setGlassPane(glassPane);
		panel = new JPanel();
		panel.setOpaque(true);
		panel.setLayout(null);
		
		scroll = new JScrollPane(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		scroll.getVerticalScrollBar().setUnitIncrement(10);
		scroll.getViewport().add(panel);
		if (contentPanel == null) {
            contentPanel = new JPanel();
        }
		contentPanel.setPreferredSize(new Dimension(600, 400));
        contentPanel.setLayout(new BorderLayout());
        contentPanel.add(scroll,BorderLayout.CENTER);
        this.setLayout(new BorderLayout());
        this.add(contentPanel,BorderLayout.CENTER);
        MyListener m = new MyListener();
        // Index of the last operation; the loop stops after placing it, so a group with fewer than
        // 24 operations fills only the first slots, and at least one operation is required because
        // slot 0 is always read.
        int btnArrNums = this.getGroup().getOps().size()-1;
		for (Map.Entry<Integer, Point> entry : intiNumPointMap.entrySet()) 
		{
			 Point p = (Point)entry.getValue();
			 int pNum = (Integer)entry.getKey();
			 String opName = this.getGroup().getOps().get(pNum).getOpenname();
			 Assert.notNull(opName,"opname can't be null!");
			 btnArr[pNum] = getImgButton(pNum);
			 btnArr[pNum].setName(this.getGroup().getOps().get(pNum).getOpenname());
			 btnArr[pNum].setFont(new Font("宋体",Font.PLAIN,16));
			 btnArr[pNum].setBounds((int)p.getLocation().getX(),(int)p.getLocation().getY(),WIDGET_WIDTH,WIDGET_HIGHT);
		     panel.add(btnArr[pNum]);
		     btnArr[pNum].addActionListener(this);
		     btnArr[pNum].addMouseListener(m);
		     btnArr[pNum].addMouseMotionListener(m);
		     // Each button gets its own ghost adapter, named "btn" plus its slot number; the field
		     // keeps only the last adapter created.
		     btnArr[pNum].addMouseListener(componentAdapter = new GhostComponentAdapter(glassPane, "btn"+pNum));
			 btnArr[pNum].addMouseMotionListener(new GhostMotionAdapter(glassPane));
			 
			 btnNumMap.put(btnArr[pNum], pNum);
			 numBtnMap.put(pNum, btnArr[pNum]);
		     
		     tmpP = new Point();
		     tmpP.setLocation((int)p.getLocation().getX(), (int)p.getLocation().getY());
		     pointNumMap.put(tmpP, pNum);
		     numPointMap.put(pNum, tmpP);
		     if (pNum == btnArrNums) break;
		}
		
		// Starts the backups equal to the live maps before any drag happens.
		for (Map.Entry<JButton, Integer> entry : btnNumMap.entrySet()) 
		{
			btnNumMapBak.put(entry.getKey(), entry.getValue());
		}
		
		for (Map.Entry<Integer, JButton> entry : numBtnMap.entrySet()) 
		{
			numBtnMapBak.put(entry.getKey(), entry.getValue());
		}
        

    }
    
    private JButton getImgButton(int pNum) 
    {
    	// The icon is looked up under the key <openname>.nav; without one, the button shows the
    	// message for <openname>.title, and the key text itself is the fallback.
    	IconSource iconSource = (IconSource)ApplicationServicesLocator.services().getService(IconSource.class);
    	Icon icon = iconSource.getIcon(this.getGroup().getOps().get(pNum).getOpenname()+".nav");
    	String viewName;
        String btnText;
    	if(icon == null)
		{
    		viewName = this.getGroup().getOps().get(pNum).getOpenname()+ ".title";
            btnText = Application.instance().getApplicationContext().getMessage(viewName,null, viewName,Locale.getDefault());
            return new JButton(btnText);
		}
    	return new JButton(icon);
    }

	@Override
	public void actionPerformed(ActionEvent e) 
	{
		// A button's name is its operation's openname, which is passed as the view id to the
		// active window's page.
		Component cp = (Component) e.getSource();
        Application application = Application.instance();
		for (int i = 0; i < btnArr.length; i++)
		{
			if (cp == btnArr[i]) 
			{
				application.getWindowManager().getActiveWindow().getPage()
				.showView(btnArr[i].getName());
			}
		}
	}
	
	/**
	 * Tracks one press-and-release gesture on a button: the start and old coordinates are recorded
	 * on press and read on release.
	 */
	class MyListener extends MouseAdapter
	{
		int startX,startY;
		int oldX,oldY;
		int newX,newY;
		
	    @Override
		public void mousePressed(MouseEvent e)
	    {
	        Component cp = (Component) e.getSource();
	        startX = cp.getX();
	        startY = cp.getY();
	        oldX = e.getXOnScreen();
	        oldY = e.getYOnScreen();
	    }
	    
	    @Override
		public void mouseReleased(MouseEvent e)
	    {
	        newX = e.getXOnScreen();
	        newY = e.getYOnScreen();
	        newP = new Point();
	        // The drop point is the button's original position plus the pointer's screen movement;
	        // for example, a button at (70,20) dragged 200 right and 130 down lands at (270,150).
	        newP.setLocation(startX + (newX - oldX), startY + (newY - oldY));
	        double newP_X = newP.getLocation().getX();
	        double newP_Y = newP.getLocation().getY();
	        
	        // Clamping into [70,1055]×[20,515] keeps slot 0 at (70,20) always a candidate below,
	        // so the candidate list is never empty.
	        if (newP_X < minX)
	        {
	        	newP_X = minX;
	        }
	        else 
	        if (newP_X > maxX) 
	        {
	        	newP_X = maxX;
	        }
	        if (newP_Y < minY)
	        {
	        	newP_Y = minY;
	        }
	        else 
	        if (newP_Y > maxY) 
	        {
	        	newP_Y = maxY;
	        }
	        
	        // collect the grid slots lying above and to the left of the drop point
	        pList = new ArrayList<Point>();
	        for (Map.Entry<Integer, Point> entry : intiNumPointMap.entrySet()) 
			{
				 Point p = (Point)entry.getValue();
				 
				 tmpX = (int)p.getLocation().getX();
				 tmpY = (int)p.getLocation().getY();
				 if (tmpX > newP_X) continue;
				 if (tmpY > newP_Y) continue;
				 tmpP = new Point();
				 tmpP.setLocation(tmpX, tmpY);
				 pList.add(tmpP);
			}
	        
	        // the slot nearest to the drop point is the one with the largest x + y
	        maxP = new Point();
	        double maxValue = 0;
	        for (int i = 0; i < pList.size(); i++) 
	        {
	        	double sum =  pList.get(i).getLocation().getX()+pList.get(i).getLocation().getY();
	        	// The strict comparison keeps the first slot met on a tie. Example: a drop at
	        	// (300,200) has candidates (70,20), (235,20), (70,145) and (235,145); the last
	        	// sums to 380 and wins, giving slot 7.
	        	if (maxValue < sum )
	        	{
	        		maxValue = sum;
	        		maxP.setLocation(pList.get(i).getLocation().getX(), pList.get(i).getLocation().getY());
	        	}
			}
	        
	        if (pList != null && pList.size() > 0)
	        {
	        	// If the chosen slot holds no button, the buttons stay where they are.
	        	if (pointNumMap.get(maxP) != null)
	        	{
	        		btn_num = (Integer)pointNumMap.get(maxP);
	        		moveComponent(e,btn_num);
	        	}
	        }
	        
	        // Refreshes the snapshots so that the next move starts from the new arrangement.
	        for (Map.Entry<JButton, Integer> entry : btnNumMap.entrySet()) 
			{
				btnNumMapBak.put(entry.getKey(), entry.getValue());
			}
			
			for (Map.Entry<Integer, JButton> entry : numBtnMap.entrySet()) 
			{
				numBtnMapBak.put(entry.getKey(), entry.getValue());
			}
	        super.mouseReleased(e);
	    }
	    
	    @Override
		public void mouseDragged(MouseEvent e)
	    {
	        newX = e.getXOnScreen();
	        newY = e.getYOnScreen();
	    }
	    
	    /**
	     * Moves the released button to slot btn_num and shifts every button between the two slots
	     * one place toward the slot it left.
	     */
	    private void moveComponent(MouseEvent e, int btn_num) 
	    {
	    	JButton currBtn = null;
			currBtn = (JButton)e.getSource();
			int currP_num = btnNumMap.get(currBtn);		//获取要移动的按钮的原序号
			
			Point targetpoint = (Point)numPointMap.get(btn_num);	//获取移动目标的 点集合中的point
			Point point = new Point ();
			point.setLocation(targetpoint.getX(), targetpoint.getY());
			int targetP_num = btn_num;
			
			if (currP_num <= targetP_num) 
			{
				// Moving forward, e.g. from slot 2 to 5: the buttons that were in slots 5, 4 and 3
				// step back to 4, 3 and 2. They are read from the snapshot because the live map is
				// being overwritten.
				for (int i = targetP_num; i > currP_num; i--) 
				{
					JButton moveButton = (JButton)numBtnMapBak.get(i);
					Point newpoint = new Point();
					newpoint.setLocation((numPointMap.get(i-1)).getLocation().getX(),
							((Point)numPointMap.get(i-1)).getLocation().getY());
					moveButton.setLocation(newpoint);
					btnNumMap.put(moveButton, i-1);
					numBtnMap.put(i-1, moveButton);
				}
				
				// The dragged button takes the target slot last, after its neighbours have been
				// reassigned away from it.
				currBtn.setLocation(point);
				btnNumMap.put(currBtn, targetP_num);
				numBtnMap.put(targetP_num, currBtn);
			}
			else 
			{
				// Moving backward, e.g. from slot 5 to 2: the buttons in slots 2, 3 and 4 step
				// forward to 3, 4 and 5.
				for (int i = targetP_num; i < currP_num; i++) 
				{
					JButton moveButton = (JButton)numBtnMapBak.get(i);
					Point newpoint = new Point();
					newpoint.setLocation((numPointMap.get(i+1)).getLocation().getX(),
							(numPointMap.get(i+1)).getLocation().getY());
					moveButton.setLocation(newpoint);
					btnNumMap.put(moveButton, i+1);
					numBtnMap.put(i+1, moveButton);
				}
				
				currBtn.setLocation(point);
				btnNumMap.put(currBtn, targetP_num);
				numBtnMap.put(targetP_num, currBtn);
			}
		}
	}
}
