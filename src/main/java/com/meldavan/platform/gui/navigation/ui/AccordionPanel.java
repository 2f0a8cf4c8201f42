/*
 * A collapsible navigation entry with a clickable header label and a body panel, supplied by
 * subclasses through buildPanel, that is present only while the entry is open. A mouse press
 * toggles the open flag; updateSelection then closes the sibling at the same level that MainFrame
 * recorded as last opened, and setOpen attaches or detaches the body and swaps icons. The shared
 * MainFrame.currentPanel marks the highlighted entry: hover colours skip it, and a new click
 * resets the old one's background before highlighting this one. Registered listeners are told
 * after every click.
 */
package com.meldavan.platform.gui.navigation.ui;

import com.meldavan.platform.util.EOTSourceHelper;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JPanel;

/**
 * 说明: 将该Panel添加到任意组件中 ,将监听AccordionPanel自身并进行展开等操作
 * 
 */

abstract class AccordionPanel extends JPanel {

    
    /**
     * The shared owner of the last-opened module, group and operation panels and of currentPanel;
     * every instance reads and writes these through it.
     */
    MainFrame mainFrame;

    private Color leftBackGround = new Color(252, 252, 252);

    private Color leftFocusedGround = new Color(239, 248, 254);

    private Color leftLeafClickGround = new Color(192, 222, 236);

    private Color leftParentClieckGround = new Color(243, 243, 243);
    
    /**
     * Called from this class's constructor, before the subclass's own field initializers have run,
     * so an implementation must not rely on its instance fields.
     */
    public abstract JPanel buildPanel();
    
    private String _title = null;

    private LabelPanel label = null;

    private JPanel panel = null;

    /**
     * 是否展开
     */
    private boolean openFlag = false;


    private int level; // 0 是模块level 1是模块下组的level 2是操作level


	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	private String viewid; // 该panel的页面id
	public String getViewId(){
		return viewid;
	}

	public void setViewId(String vid){
		viewid = vid;
	}
    
    
	public void setLabelText(String text) {
		label.setText(text);
		label.setToolTipText(text);
	}

	public void setRightIcon(Icon imageIcon) {
		label.setRightIcon(imageIcon);
	}

	public void setMainIcon(Icon imageIcon) {
		label.setMainIcon(imageIcon);
	}

	public void setPreferredSize(Dimension preferredSize) {
		super.setPreferredSize(preferredSize);
	}

        
    
    public AccordionPanel(String title, MainFrame mainFrame, int level) {
	BoxLayout layout = new BoxLayout(this, BoxLayout.Y_AXIS);
	this.setLayout(layout);
	this.setBorder(BorderFactory.createEmptyBorder());

	this._title = title;
	this.mainFrame = mainFrame;
	this.level = level;

	this.setToolTipText(title);

	// 上面placed

	label = new LabelPanel(level);

	label.setBackground(leftBackGround);
	label.addMouseListener(new MouseAdapter() {
	    public void mousePressed(MouseEvent evt) {
		// The flag is toggled first because updateSelection and setOpen read it to decide whether
		// to attach or detach the body.
		openFlag = !openFlag;

		updateSelection();

		// Resets the previously highlighted entry before this one takes over, so only one header
		// keeps a click colour.
		if(!AccordionPanel.this.equals(AccordionPanel.this.mainFrame.currentPanel)){
			if(AccordionPanel.this.mainFrame.currentPanel!=null){
				AccordionPanel.this.mainFrame.currentPanel.label.setBackground(leftBackGround);			
			}
			
		}
		
		// Module and group levels share the parent click colour, while operation-level leaves get
		// their own.
		if(AccordionPanel.this.label.level == 0){
		    label.setBackground(leftParentClieckGround);	
		}else if(AccordionPanel.this.label.level == 1){
			label.setBackground(leftParentClieckGround);
		}else if(AccordionPanel.this.label.level == 2){
		    label.setBackground(leftLeafClickGround);
		}
		// Assigned only after the old highlight has been reset; if this ran first, the reset would
		// hit this panel.
		AccordionPanel.this.mainFrame.currentPanel = AccordionPanel.this;
		fireAccordionStateChanged(); // 向外广播
	    }

		@Override
		public void mouseEntered(MouseEvent e) {
			super.mouseEntered(e);
			// The current entry keeps its click colour while hovered and after the pointer leaves.
			if(!AccordionPanel.this.equals(AccordionPanel.this.mainFrame.currentPanel)){
				label.setBackground(leftFocusedGround);	
			}
			
		}

		@Override
		public void mouseExited(MouseEvent e) {
			super.mouseExited(e);
			if(!AccordionPanel.this.equals(AccordionPanel.this.mainFrame.currentPanel)){
				label.setBackground(leftBackGround);	
			}
			
		}

	});

        
        
	// 下面placed

	panel = buildPanel();
	
	// 开始placed上下

	this.add(label);

    }

    
    
    public boolean isOpen() {
	return openFlag;
    }
    



    protected void updateSelection() {
	// Opening a module closes the previously opened one through setOpen, which also removes its
	// body and restores its icon.
	if (level == 0) {// 启动下一个panel之前,先将之前的关闭
		if (this.mainFrame.getLasterModulePanel() != null) {
			if (!this.mainFrame.getLasterModulePanel().equals(this)) {
				this.mainFrame.getLasterModulePanel().setOpen(false);
			    AccordionPanel.this.mainFrame.getLasterModulePanel().label.setBackground(leftBackGround);				
			}
		}

		this.mainFrame.setLasterModulePanel(this);

	}

	if (level == 1) {
		if (this.mainFrame.getLasterGroupPanel() != null) {
			if (!this.mainFrame.getLasterGroupPanel().equals(this)) {
				this.mainFrame.getLasterGroupPanel().setOpen(false);
				AccordionPanel.this.mainFrame.getLasterGroupPanel().label.setBackground(leftBackGround);				
			}

		}

		this.mainFrame.setLasterGroupPanel(this);
	}

	if (level == 2) {// viewpanel 操作类
		if (this.mainFrame.getLasterOpPanel() != null) {
			if (!this.mainFrame.getLasterOpPanel().equals(this)) {
				// Operation-level panels only track selection: the previous one's flag is cleared
				// directly, without setOpen, so its body and icons are left alone.
				this.mainFrame.getLasterOpPanel().openFlag = false;
				AccordionPanel.this.mainFrame.getLasterOpPanel().label.setBackground(leftBackGround);				
			}

		}

		this.mainFrame.setLasterOpPanel(this);

		// Returns before setOpen, so an operation-level panel never attaches its body.
		return;
	}

	    // Applies the current flag to module and group panels, then revalidates so the layout
	    // reflects the added or removed body.
	    setOpen(isOpen());
	    this.revalidate();

    }
    


    public void setOpen(boolean flag) {
	this.openFlag = flag;
	Icon rightIcon = null;
	Icon mainIcon = null;
	if (flag) {// 已经展开
		this.panel.setOpaque(true);
		// BoxLayout stacks along the Y axis and the label was added first, so the body appears
		// below the header.
		this.add(panel);

	    if (level == 0) {
		mainIcon = EOTSourceHelper.getIcon("arrow_down_icon");
		label.setMainIcon(mainIcon);
	    } else if (level == 1) {
		rightIcon = EOTSourceHelper.getIcon("group_selected");
		mainIcon = EOTSourceHelper.getIcon("closegroup");
		label.setRightIcon(rightIcon);
		
		label.setMainIcon(mainIcon);
	    }

	} else {
		// Removing a body that was never added does nothing, so closing an already closed panel
		// has no effect.
		this.remove(panel);
	   
	    rightIcon = null;
	    mainIcon = null;
	    if (level == 0) {
		mainIcon = EOTSourceHelper.getIcon("homepage");
		
		label.setMainIcon(mainIcon);
			} else if (level == 1) {
				rightIcon = EOTSourceHelper.getIcon("group");
				mainIcon = EOTSourceHelper.getIcon("opengroup");
				label.setRightIcon(rightIcon);
				
				label.setMainIcon(mainIcon);
			}

		}

    }
    
    
    /**
     * 说明: 以下是基于观察者模式的一种实现
     */
    protected ArrayList accordionListenerList = new ArrayList();
    
    public void addAccordionListener(AccordionListener listener) {
        // Registering the same listener twice has no effect, so each listener is notified at most
        // once per click.
        if (!accordionListenerList.contains(listener)) {
            accordionListenerList.add(listener);
        }
    }

    public void removeAccordionListener(AccordionListener listener) {
        accordionListenerList.remove(listener);
    }

    public void fireAccordionStateChanged() {
        // Notifies from a copy, so a listener may add or remove listeners during notification
        // without disturbing the loop.
        List list = (List) accordionListenerList.clone();
        Iterator it = list.iterator();
        AccordionEvent e = new AccordionEvent(this);
        while (it.hasNext()) {
            AccordionListener listener = (AccordionListener) it.next();            
            listener.accordionStateChanged(e);
        }
    }

    
}
