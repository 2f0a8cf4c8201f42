/*
 * Wraps one component in a panel with a thin stippled toggle strip on one side; clicking the strip
 * collapses the panel down to the strip or expands it back. The constructor builds the borderless
 * toggle button, then updateLayout places button and content in a BorderLayout and precomputes the
 * expanded and collapsed preferred sizes from the content's preferred size. setExpand only swaps
 * between those two stored sizes, shows or hides the content and asks the parent to lay out again.
 * ToggleIcon paints the strip, sizing itself from the button and the orientation.
 */
package com.meldavan.platform.gui.baseui.layout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.UIManager;

public class TExpandPane extends JPanel {

    /**
     * Thickness of the toggle button strip; the collapsed pane
     * shrinks to this size.
     */
    public static final int GAP = 6;
    //-------------------------
    // Button Position Settings
    //-------------------------
    /**
     * NORTH places the toggle button below the content.
     */
    public static final int NORTH = 1;

    /**
     * SOUTH places the toggle button above the content.
     */
    public static final int SOUTH = 2;

    /**
     * EAST places the toggle button left of the content.
     */
    public static final int EAST = 3;

    /**
     * WEST places the toggle button right of the content.
     */
    public static final int WEST = 4;
    private JButton toggleButton;
    
    private int orientation;
    
    private boolean expanded;
    
    /**
     * Both sizes are computed once, in updateLayout from the constructor, so later changes to the
     * content's preferred size are not picked up.
     */
    private Dimension expandedSize;
    private Dimension collapsedSize;
    private Task task = null;
    private int interval = 500;
    /**
     * A positive value replaces the content's height for NORTH and SOUTH or its width for EAST and
     * WEST; zero or below keeps the preferred size.
     */
    private int fixedSize = -1;
    private JComponent content;

    /**
     * Starts expanded with no fixed size.
     */
    public TExpandPane(JComponent component, int orientation) {
        this(component, orientation, -1, true,true);
    }
    
    public TExpandPane(JComponent component, int orientation, boolean expanded,boolean expander) {
        this(component, orientation, -1, expanded,expander);
    }
    
    public TExpandPane(JComponent component, int orientation, int fixedSize,boolean expanded,boolean expander) {
    	
        this.content = component;
        this.orientation = orientation;
        this.expanded = expanded;
        this.fixedSize = fixedSize;

        // updateUI is overridden because a look-and-feel change reinstalls the default border;
        // clearing it again keeps the strip borderless.
        this.toggleButton = new JButton(new ToggleIcon()){
            @Override
            public void updateUI() {
                super.updateUI();
                setBorder(null);
            }
        };
        toggleButton.setRolloverEnabled(true);
        toggleButton.setBorder(null);
        toggleButton.setBorderPainted(false);
        toggleButton.setFocusPainted(false);
        toggleButton.setContentAreaFilled(false);
        
        this.setBackground(Color.gray);
        this.setLayout(new BorderLayout());

        // Must run after the button exists, since it adds the button to the panel.
        updateLayout();

        // Each click flips the current state, so the strip works as a toggle.
        toggleButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                setExpand(!TExpandPane.this.expanded);
            }
        });
        
        toggleButton.addMouseListener(new MouseAdapter(){
            private final boolean active = false;
            @Override
            public void mouseEntered(MouseEvent e) {
            }

            @Override
            public void mouseExited(MouseEvent e) {
                if(task == null){
                    return;
                }
            }
            
        });
    }

    private void updateLayout(){
        // With no content nothing is added and the stored sizes stay unset.
        if(content == null){
            return;
        }
        Dimension preSize = content.getPreferredSize();
        if (orientation == NORTH) {
            this.add(toggleButton,BorderLayout.SOUTH);

            if(fixedSize > 0){
                preSize.height = fixedSize;
            }
            // Example: content preferring 200x100 with no fixed size gives expanded 200x106 and
            // collapsed 200x6; with fixedSize 50 the expanded size becomes 200x56.
            expandedSize = new Dimension(preSize.width, preSize.height + GAP);
            collapsedSize = new Dimension(preSize.width, GAP);
        } else if (orientation == SOUTH) {
            this.add(toggleButton,BorderLayout.NORTH);

            if(fixedSize > 0){
                preSize.height = fixedSize;
            }
            expandedSize = new Dimension(preSize.width, preSize.height + GAP);
            collapsedSize = new Dimension(preSize.width, GAP);
        } else if (orientation == EAST) {
            this.add(toggleButton,BorderLayout.WEST);

            if(fixedSize > 0){
                preSize.width = fixedSize;
            }
            expandedSize = new Dimension(preSize.width + GAP, preSize.height);
            collapsedSize = new Dimension(GAP, preSize.height);
        } else if (orientation == WEST) {
            this.add(toggleButton,BorderLayout.EAST);

            if(fixedSize > 0){
                preSize.width = fixedSize;
            }
            expandedSize = new Dimension(preSize.width + GAP, preSize.height);
            collapsedSize = new Dimension(GAP, preSize.height);
        }

        this.add(content,BorderLayout.CENTER);

        this.setMinimumSize(TWaverConst.EMPTY_DIMENSION);

        
        // Pins the content to the measured or fixed size so it keeps that size inside the expanded
        // pane.
        content.setPreferredSize(preSize);

        // Initial visibility matches the chosen starting state, so a pane built collapsed shows
        // only the strip.
        content.setVisible(expanded);

        if (expanded) {
            this.setPreferredSize(expandedSize);
        } else {
            this.setPreferredSize(collapsedSize);
        }
    }
    
    /**
     * Collapse or expand the pane.
     * @param expanded - flag to collapse/expand the pane
     */
    public void setExpand(boolean expanded) {
        // Repeated calls with the same state do nothing.
        if (this.expanded == expanded) {
            return;
        }
        
        this.expanded = expanded;
        
        if (expanded) {
            this.setPreferredSize(expandedSize);
        } else {
           this.setPreferredSize(collapsedSize);
        }
        content.setVisible(expanded);
        // The pane must already have a parent; validating the parent makes it lay out again with
        // the new preferred size.
        this.getParent().validate();
        // Clears the hover state so the icon falls back to its normal background fill.
        toggleButton.getModel().setRollover(false);
    }
    
    /**
     * Returns the expand or collapsed state of the pane.
     * @return - true when expanded
     */
    public boolean isExpanded() {
        return expanded;
    }
    
    public int getInterval() {
        return interval;
    }
    
    public void setInterval(int interval) {
        this.interval = interval;
    }
    
    public JButton getToggleButton() {
        return toggleButton;
    }

    /**
     * Paints the toggle strip: a split pane shadow fill while hovered, the split pane background
     * otherwise, overlaid with a diagonal stipple of white and dark single pixels.
     */
    class ToggleIcon implements Icon {

        private Color darkColor = Color.darkGray;

        public void paintIcon(Component component, Graphics graphics, int x, int y) {

            Color fillColor = null;
            if (toggleButton.getModel().isRollover()) {
                fillColor = UIManager.getColor("SplitPane.shadow");
            } else {
                fillColor = UIManager.getColor("SplitPane.background");
            }

            int w = getIconWidth();
            int h = getIconHeight();

            graphics.setColor(fillColor);
            graphics.fillRect(0, 0, w, h);

            // draw dotted pattern
            if (orientation == NORTH || orientation == SOUTH) {
                // Each 4-pixel step draws four dots stepping down one row each through rows 1 to 4
                // of the strip; with x 0 and width 20 the steps run at 0, 4, 8, 12 and 16,
                // stopping once x reaches 18.
                while (x < w - 2) {
                    graphics.setColor(Color.WHITE);
                    graphics.fillRect(x, 1, 1, 1);
                    graphics.fillRect(x + 2, 3, 1, 1);

                    graphics.setColor(darkColor);
                    graphics.fillRect(x + 1, 2, 1, 1);
                    graphics.fillRect(x + 3, 4, 1, 1);
                    x += 4;
                }
            } else {
                // Same pattern turned sideways, advancing down the strip through columns 1 to 4.
                while (y < h - 2) {
                    graphics.setColor(Color.WHITE);
                    graphics.fillRect(1, y, 1, 1);
                    graphics.fillRect(3, y + 2, 1, 1);

                    graphics.setColor(darkColor);
                    graphics.fillRect(2, y + 1, 1, 1);
                    graphics.fillRect(4, y + 3, 1, 1);

                    y += 4;
                }
            }
        }

        /**
         * Across the strip the icon is GAP thick; along it it matches the button, so it stretches
         * with the button and is 0 long until the button has been laid out.
         */
        public int getIconWidth() {
            if (orientation == EAST || orientation == WEST) {
                return GAP;
            }
            return toggleButton.getWidth();
        }

        public int getIconHeight() {
            if (orientation == NORTH || orientation == SOUTH) {
                return GAP;
            }
            return toggleButton.getHeight();
        }
    }
    
    
}
