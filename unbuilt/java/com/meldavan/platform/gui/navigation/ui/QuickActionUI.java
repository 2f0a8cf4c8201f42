/*
 * Shows a given panel as a standalone window, with the panel at the top, a separator below it and
 * a right-aligned button bar at the bottom, all inside a scroll pane. When the panel is a
 * HomePageBaseSearchPane, its own search button moves into the button bar and supplies the window
 * title. The panel is also remembered so that setVisible can put focus on one of its children.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;

public class QuickActionUI extends ClientUI
{
	private JButton btnAction = null;
	/**
	 * Starts true and changes only through setCloseByUser.
	 */
	private boolean closeByUser = true;
    private HomePageBaseSearchPane panel;

	
	public QuickActionUI(JPanel panel)
	{
		super();
		setLayout(new BorderLayout());
		
		JPanel addPane = panel;
		
		JPanel buttonPane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 10, 5));
		JPanel addBorderPane = new JPanel(new BorderLayout());
		addBorderPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		addBorderPane.setOpaque(true);
		addBorderPane.add(addPane);
						
		if(panel instanceof HomePageBaseSearchPane){
			btnAction = ((HomePageBaseSearchPane)panel).getSearchButton();		
			this.panel = (HomePageBaseSearchPane)panel;
			buttonPane.add(btnAction);
		}
		
		JPanel addPaneParent = new JPanel(new FlowLayout(FlowLayout.LEADING, 0, 0));

		// The preferred size gains 20 pixels of height and is widened to at least 400, e.g.
		// 320x150 becomes 400x170; it is measured before the panel's border is set below.
		int height = addPane.getPreferredSize().height + 20;
		int width = addPane.getPreferredSize().width;
		width = Math.max(400, width);
        addPane.setPreferredSize(new Dimension(width, height));
				

		JPanel addContentPane = new JPanel(new BorderLayout());
		addContentPane.add(addBorderPane, BorderLayout.NORTH);
        JSeparator spLine = new JSeparator();
        spLine.setBorder(UnderlineBorder.INSTANCE);
        JPanel separatorParent = new JPanel(new BorderLayout());
        separatorParent.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));
        separatorParent.add(spLine, BorderLayout.CENTER);
        addContentPane.add(separatorParent, BorderLayout.CENTER);
		addContentPane.add(buttonPane, BorderLayout.SOUTH);
		addContentPane.setBorder(ClientUtil.createTitleBorder("", new Insets(0,0,0,0)));
		buttonPane.setOpaque(true);
		
		JPanel gapPane = new JPanel(new BorderLayout());
		gapPane.setBorder(BorderFactory.createEmptyBorder(10,10,0,0));
		gapPane.add(addContentPane, BorderLayout.CENTER); 
		addPaneParent.add(gapPane);
		
		JPanel borderPane = new JPanel(new BorderLayout());
		borderPane.setBorder(BorderFactory.createEmptyBorder(10,10,10,10));
		borderPane.setBackground(ColorStore.BACKGROUND_HOMEPAGE_ADD);
		borderPane.add(addPaneParent, BorderLayout.CENTER);
		this.add(new JScrollPane(addPaneParent));
		if (panel instanceof HomePageSingleRowSearchPane)
			panel.setBorder(BorderFactory.createEmptyBorder(10,5,10,10));
		else
			panel.setBorder(BorderFactory.createEmptyBorder(10,10,10,10));
		panel.setBackground(getBackground());
		
		// Without a search button the title is empty.
		this.setTitle(btnAction == null ? "" : btnAction.getText());
			
		// Called last, after all content has been added.
		ClientUtil.setupWindow(this);
	}

	public void setCloseByUser(boolean closeByUser)
	{
		this.closeByUser = closeByUser;
	}

	public boolean getCloseByUser()
	{
		return closeByUser;
	}
	
	/**
	 * Requires a search button; otherwise btnAction is null and setText throws.
	 */
	public void changeTitle( String title )
    {
		this.setTitle( title );
        this.btnAction.setText(title);    
    }

	public void setVisible() {
		super.setVisible();
		if(panel!=null)
		{
			// Focus goes to the child at index 1, and only when the panel has more than one child;
			// the cast requires that child to be a JComponent.
			int count = this.panel.getComponentCount();
			if(count>1)
			{
				JComponent c = (JComponent)this.panel.getComponent(1);
				if(c!=null)
                    c.requestFocus();
			}
		}
	}
}
