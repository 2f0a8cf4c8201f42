/*
 * Builds an icon-only help button that starts hidden and opens help for itself when clicked. The
 * constructor sets pressed and rollover icons, makes the button transparent and unfocusable, and
 * replaces the look-and-feel border with an empty one. getMargin then drops the top, left and
 * right margins, so only the bottom margin remains.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

public class HomePageHelpButton extends JButton
{
    public HomePageHelpButton()
    {
        super(ClientUtil.getIcon("/bb/gui/images/help.png"));
        this.setPressedIcon(ClientUtil.getIcon("/bb/gui/images/help_pressed.png"));
        this.setRolloverIcon(ClientUtil.getIcon("/bb/gui/images/help_rollover.png"));
        this.setRolloverEnabled(true);
        this.setContentAreaFilled(false);
        this.setOpaque(false);
        this.setHorizontalAlignment(SwingConstants.RIGHT);
        this.setHorizontalTextPosition(SwingConstants.RIGHT);
        this.setVerticalAlignment(SwingConstants.CENTER);
        this.setFocusable(false);
        
        Border oldBorder = this.getBorder();
        Insets insets = oldBorder.getBorderInsets(this);
        
        // The empty border moves the bottom inset to the top and drops the bottom, which pushes
        // the icon down; for example, insets of 2,14,2,14 become a border of 4,14,0,14.
        Border newBorder = BorderFactory.createEmptyBorder(insets.top+insets.bottom, insets.left, 0, insets.right);
        this.setBorder(newBorder);
        
        this.setToolTipText(GeneralUtil.getString("HomePageHelpButton.ToolTip"));
        
        this.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                HelpUtil.showHelpForComponent(HomePageHelpButton.this);
            }
            
        });
        
        // The button stays hidden until a caller calls setVisible(true).
        this.setVisible(false);
    }
   
    public Insets getMargin()
    {
        Insets oldInsets=super.getMargin();
        if(oldInsets!=null)
        {            
            // Only the bottom margin is kept; when super returns null, null is passed on
            // unchanged.
            return new Insets(0,0,oldInsets.bottom,0);
        }
        else
        {
            return null;
        }
    }
    
}
