/*
 * Frame that lays out one button per operation of a Group on a fixed 4 by 6 grid of slots and lets
 * the user reorder the buttons by dragging. initPointGrid numbers the slots 0 to 23 row by row.
 * The constructor fills the slots in that order with ops 0, 1, 2 and so on, and records which
 * button sits in which slot in paired maps. Clicking a button opens the view named after its
 * operation. On release, DragHandler snaps the drop to a slot and shifts the buttons in between by
 * one slot, reading from backup maps that are refreshed after each drop.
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
import java.util.Map.Entry;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JScrollPane;

import org.springframework.richclient.application.Application;
import org.springframework.richclient.application.ApplicationServicesLocator;
import org.springframework.richclient.image.IconSource;

public class NavFrame extends JFrame implements ActionListener {

	private static final long serialVersionUID = 1L;

	private JPanel panel = null;

	private JScrollPane scroll = null;

	private JPanel contentPanel;

	private GhostGlassPane glassPane;

	private GhostComponentAdapter componentAdapter;

	/**
	 * Slot (row i, col j) has its top-left at x = 70 + 165*j, y = 20 + 125*i, so slot 0 is at (70,
	 * 20) and slot 23 is at (895, 395).
	 */
	private static final int WIDGET_ROWS = 4;

	private static final int WIDGET_COLS = 6;

	private static final int WIDGET_WIDTH = 160;

	private static final int WIDGET_HIGHT = 120;

	private static final int SPACE = 5;

	private static final int WIDGET_START_X = 70;

	private static final int WIDGET_START_Y = 20;
	
	/**
	 * Sized for all 24 slots; entries past the last operation stay null.
	 */
	JButton[] btnArr = new JButton[24];
	
	double minX = 70D;
	
	/**
	 * maxX and maxY are the far edges of the last slot, 895 + 160 = 1055 and 395 + 120 = 515, and
	 * the minimums are the grid start, so a clamped drop always lies inside the grid.
	 */
	double maxX = 1055D;
	
	double minY = 20D;
	
	double maxY = 515D;
	
	private Group group;

	public Group getGroup() {
		return group;
	}

	private void initPointGrid() {
		int pointNum = 0;
		Point p = null;

		for (int i = 0; i < WIDGET_ROWS; i++) {
			int y = WIDGET_START_Y + (WIDGET_HIGHT + SPACE) * i;
			for (int j = 0; j < WIDGET_COLS; j++) {
				int x = WIDGET_START_X + (WIDGET_WIDTH + SPACE) * j;
				p = new Point();
				p.setLocation(x, y);
				initPointNumMap.put(p, pointNum);
				intiNumPointMap.put(pointNum, p);
				pointNum++;
			}
		}
	}

	private Map<Point, Integer> initPointNumMap = new HashMap<Point, Integer>();

	/**
	 * LinkedHashMap, so iteration follows slot number order, which the constructor relies on when
	 * it pairs slot pNum with operation pNum and stops at the last one.
	 */
	private Map<Integer, Point> intiNumPointMap = new LinkedHashMap<Integer, Point>();

	private Map<JButton, Integer> btnNumMap = new HashMap<JButton, Integer>();

	private Map<Integer, JButton> numBtnMap = new HashMap<Integer, JButton>();

	/**
	 * These hold only slots that received a button, so looking up an empty slot gives null; Point
	 * keys match by coordinates, so a newly built Point finds its entry.
	 */
	private Map<Point, Integer> pointNumMap = new HashMap<Point, Integer>();

	private Map<Integer, Point> numPointMap = new HashMap<Integer, Point>();

	/**
	 * Snapshots of btnNumMap and numBtnMap; shiftButtons reads slot occupants from here because it
	 * overwrites the live maps while it loops.
	 */
	private Map<JButton, Integer> btnNumMapBak = new HashMap<JButton, Integer>();

	private Map<Integer, JButton> numBtnMapBak = new HashMap<Integer, JButton>();

	private Point newP = null;

	private Point tmpP = null;
	
	private Point maxP = null;
	
	private List<Point> pList;
	
	/**
	 * Target slot of the last drop; it keeps its previous value when the chosen slot has no
	 * button.
	 */
	private int btn_num = 0;

	int tmpX, tmpY;

	public NavFrame(Group group) {
		super("示例导航V1.0.1");
		this.group = group;
		this.getRootPane().setWindowDecorationStyle(JRootPane.NONE);

		initPointGrid();

		glassPane = new GhostGlassPane();
		componentAdapter = new GhostComponentAdapter(null, null);
		
		setGlassPane(glassPane);

		panel = new JPanel();
		panel.setOpaque(true);
		panel.setLayout(null);

		scroll = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		scroll.getVerticalScrollBar().setUnitIncrement(10);

		scroll.getViewport().add(panel);

		if (contentPanel == null) {
			contentPanel = new JPanel();
		}

		contentPanel.setPreferredSize(new Dimension( 600 , 400));
		contentPanel.setLayout(new BorderLayout());
		contentPanel.add(scroll, BorderLayout.CENTER);

		this.setLayout(new BorderLayout());
		this.add(contentPanel, BorderLayout.CENTER);

		DragHandler m = new DragHandler();

		Point p = null;

		// Index of the last operation; the loop breaks once that one is placed, so with more than
		// 24 operations only the first 24 get buttons.
		int btnArrNums = this.getGroup().getOps().size() - 1;

		for (Entry<Integer, Point> entry : intiNumPointMap.entrySet()) {
			p = entry.getValue();
			int pNum = entry.getKey();
			if (pNum > btnArrNums) {
				break;
			}

			String text = this.getGroup().getOps().get(pNum).getOpenname();

			btnArr[pNum] = createButton(pNum);
					
			// actionPerformed passes this name to showView, whatever text or icon the button
			// shows.
			btnArr[pNum].setName(this.getGroup().getOps().get(pNum).getOpenname());
			btnArr[pNum].setFont(new Font("宋体", Font.PLAIN, 16));
			btnArr[pNum].setBounds((int) p.getLocation().getX(), (int) p
					.getLocation().getY(), WIDGET_WIDTH, WIDGET_HIGHT);

			panel.add(btnArr[pNum]);

			btnArr[pNum].addActionListener(this);
			btnArr[pNum].addMouseListener(m);
			btnArr[pNum].addMouseMotionListener(m);

			// Add Drag And Drop Event
			btnArr[pNum].addMouseListener(componentAdapter = new GhostComponentAdapter(glassPane, "btn" + pNum));
			btnArr[pNum].addMouseMotionListener(new GhostMotionAdapter(glassPane));
		
			btnNumMap.put(btnArr[pNum], pNum);
			numBtnMap.put(pNum, btnArr[pNum]);
			
			tmpP = new Point();
			tmpP.setLocation((int) p.getLocation().getX(), (int) p.getLocation().getY());
			pointNumMap.put(tmpP, pNum);
			numPointMap.put(pNum, tmpP);

			if (pNum == btnArrNums) {
				break;
			}

		}
		
		for (Entry<JButton, Integer> entry : btnNumMap.entrySet()) {
			btnNumMapBak.put(entry.getKey(), entry.getValue());
		}
		
		for (Entry<Integer, JButton> entry : numBtnMap.entrySet()) {
			numBtnMapBak.put(entry.getKey(), entry.getValue());
		}

	}
	
	/**
	 * Creates the button for an operation: its ".nav" icon if there is one,
	 * else its ".title" message as text.
	 */
	private JButton createButton(int pNum) {
		JButton btn = null;
		IconSource iconSource = (IconSource) ApplicationServicesLocator.services().getService(IconSource.class);
		// The icon key is the open name plus ".nav"; without such an icon the button falls back to
		// a text label.
		Icon icon = iconSource.getIcon(this.getGroup().getOps().get(pNum).getOpenname() + ".nav");
		if(icon == null) {
			String viewName = this.getGroup().getOps().get(pNum).getOpenname() + ".title";
			// The key itself is the default, so a missing message shows the key as the button
			// text.
			String btnText = Application.instance().getApplicationContext().getMessage(viewName, null, viewName, Locale.getDefault());
			
			btn = new JButton(btnText);
		} else {
			btn = new JButton(icon);
		}
		
		return btn;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		Component cp = (Component) e.getSource();
		Application application = Application.instance();
		for (int i = 0; i < btnArr.length; i++) {
			if (cp == btnArr[i]) {
				application.getWindowManager().getActiveWindow().getPage()
						.showView(btnArr[i].getName());
			}
		}

	}

	class DragHandler extends MouseAdapter {
		int currentScreenX, currentScreenY, pressScreenX, pressScreenY,
				pressComponentX, pressComponentY;

		/**
		 * 鼠标按下
		 */
		public void mousePressed(MouseEvent e) {
			// Records both the button's panel position and the pointer's screen position, so the
			// release can apply the pointer's movement to the button's origin.
			Component cp = (Component) e.getSource();
			pressComponentX = cp.getX();
			pressComponentY = cp.getY();
			pressScreenX = e.getXOnScreen();
			pressScreenY = e.getYOnScreen();
		}

		/**
		 * 鼠标松开
		 */
		public void mouseReleased(MouseEvent e) {
			currentScreenX = e.getXOnScreen();
			currentScreenY = e.getYOnScreen();
			
			// New top-left = position at press + pointer movement; for example, a button pressed
			// at (70, 20) and released 180 px right and 140 px down gives (250, 160).
			newP = new Point();
			newP.setLocation(pressComponentX
					+ (currentScreenX - pressScreenX), pressComponentY
					+ (currentScreenY - pressScreenY));
			
			double newP_X = newP.getLocation().getX();
			double newP_Y = newP.getLocation().getY();
			
			if(newP_X < minX) {
				newP_X = minX;
			} else if(newP_X > maxX) {
				newP_X = maxX;
			}
			
			if(newP_Y < minY) {
				newP_Y = minY;
			} else if(newP_Y > maxY) {
				newP_Y = maxY;
			}
			
			
			// Collects the slots whose top-left is at or up-left of the drop point; since the drop
			// was clamped to at least (70, 20), slot 0 always qualifies.
			pList = new ArrayList<Point>();

			for (Entry<Integer, Point> entry : intiNumPointMap.entrySet()) {
				Point p = entry.getValue();
				
				tmpX = (int)p.getLocation().getX();
				tmpY = (int)p.getLocation().getY();
				if((tmpX > newP_X) || (tmpY > newP_Y)){
					continue;
				}
				tmpP = new Point();
				tmpP.setLocation(tmpX, tmpY);
				pList.add(tmpP);
			}

			/**
			 * 取得靠近鼠标落下位置的坐标
			 */
			maxP = new Point();
			// The candidate with the largest x + y is the nearest slot up-left; for (250, 160) the
			// sums are 90, 255, 215 and 380, so (235, 145), which is slot 7, wins.
			double maxValue = 0D;
			
			double sum = 0D;
			
			for (int i = 0 ; i < pList.size() ; i++) {
				sum = pList.get(i).getLocation().getX() + pList.get(i).getLocation().getY();
				
				if(maxValue < sum){
					maxP.setLocation(pList.get(i).getLocation().getX(), pList.get(i).getLocation().getY());
					maxValue = sum;
				}
			}

			//判断坐标是否为空集
			if(pList != null && pList.size() > 0){
				
				//由靠近点坐标得到点编号
				if(pointNumMap.get(maxP) != null){
					btn_num = pointNumMap.get(maxP);
			
					//交换
					shiftButtons(e, btn_num);
				}
			}

			// Refreshes the snapshots so the next drop starts from the layout this one produced.
			for (Entry<JButton, Integer> entry : btnNumMap.entrySet()) {
				btnNumMapBak.put(entry.getKey(), entry.getValue());
			}
			
			for (Entry<Integer, JButton> entry : numBtnMap.entrySet()) {
				numBtnMapBak.put(entry.getKey(), entry.getValue());
			}

			super.mouseReleased(e);
		}

		public void mouseDragged(MouseEvent e) {
			
			// Only records coordinates; the button itself moves on release, not while dragging.
			currentScreenX = e.getXOnScreen();
			currentScreenY = e.getYOnScreen();
		}

		/**
		 * 交换
		 */
		private void shiftButtons(MouseEvent e, int targetP_num) {

			JButton currBtn = (JButton) e.getSource();
			int currP_num = btnNumMap.get(currBtn);
			Point targetpoint = numPointMap.get(targetP_num);
			Point point = new Point();
			point.setLocation(targetpoint.getX(), targetpoint.getY());

			// Moving forward, for example from slot 2 to slot 5, the buttons in slots 5, 4 and 3
			// step back to 4, 3 and 2 and the dragged button takes slot 5; when both slots are
			// equal it just snaps back.
			if (currP_num <= targetP_num) {
				for (int i = targetP_num; i > currP_num; i--) {
					// Read from the snapshot because the live numBtnMap already holds the button
					// just moved into slot i.
					JButton moveButton = numBtnMapBak.get(i);
					Point newpoint = new Point();
					newpoint.setLocation(numPointMap.get(i - 1).getLocation()
							.getX(), numPointMap.get(i - 1).getLocation().getY());

					moveButton.setLocation(newpoint);

					// Key重新设置
					btnNumMap.put(moveButton, i - 1);
					numBtnMap.put(i - 1, moveButton);

				}
				
				currBtn.setLocation(point);

				btnNumMap.put(currBtn, targetP_num);
				numBtnMap.put(targetP_num, currBtn);


			} else {
				// Moving backward, for example from slot 5 to slot 2, the buttons in slots 2, 3
				// and 4 step forward to 3, 4 and 5 and the dragged button takes slot 2.
				for (int i = targetP_num; i < currP_num; i++) {
					JButton moveButton = numBtnMapBak.get(i);
					Point newpoint = new Point();

					newpoint.setLocation(numPointMap.get(i + 1).getLocation()
					.getX(), numPointMap.get(i + 1).getLocation().getY());
					moveButton.setLocation(newpoint);

					// Key重新设置
					btnNumMap.put(moveButton, i + 1);
					numBtnMap.put(i + 1, moveButton);
				}

				currBtn.setLocation(point);

				btnNumMap.put(currBtn, targetP_num);
				numBtnMap.put(targetP_num, currBtn);

			}
		}
	}
}
