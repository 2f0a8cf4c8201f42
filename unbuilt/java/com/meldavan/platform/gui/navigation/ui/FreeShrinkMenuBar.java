/*
 * Keeps the bar's root menus within its width by moving any that do not fit into one overflow menu
 * placed after them. A container listener records each JMenu added or removed from outside in
 * allRootMenus. relayoutMenus runs on every resize and rebuilds the bar from that list. While it
 * runs, the adjusting flag makes the listener ignore the bar's own add and remove calls, so the
 * list keeps its original order and contents. A logo component, when set, is pushed to the far end
 * by glue.
 */
package com.meldavan.platform.gui.navigation.ui;

import com.meldavan.platform.util.EOTSourceHelper;

import java.awt.Component;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.ContainerAdapter;
import java.awt.event.ContainerEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JMenu;

public class FreeShrinkMenuBar extends FreeMenuBar {

    private ImageIcon shrinkIcon ;
    private FreeRootMenu shrinkMenu;

    /**
     * Every root menu in insertion order, whether it currently sits in the bar or in shrinkMenu.
     */
    private ArrayList<JMenu> allRootMenus;
    /**
     * True only during relayoutMenus; it blocks reentry and stops the listener from recording the
     * rebuild's own changes.
     */
    private boolean adjusting;

    public FreeShrinkMenuBar() {
        super();
        adjusting=false;
        shrinkIcon = (ImageIcon)EOTSourceHelper.getIcon("more.png");
        shrinkMenu = new FreeRootMenu();
        allRootMenus = new ArrayList<JMenu>();

        shrinkMenu.setIcon(shrinkIcon);
       
        addComponentListener(new ComponentAdapter() {
            public void componentResized(ComponentEvent e) {
                relayoutMenus();
            }
        });

        // Hovering the overflow menu opens it by simulating a click, but only when it is not
        // already open.
        shrinkMenu.addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent e) {
                if(!shrinkMenu.isSelected())
                    shrinkMenu.doClick();
            }
        });

        addContainerListener(new ContainerAdapter() {
            @Override
            public void componentAdded(ContainerEvent e) {
                Component c = e.getChild();
                if (c instanceof  JMenu){
                    if (!adjusting)
                        allRootMenus.add((JMenu)c);
                    else
                        return;
                }
            }

            public void componentRemoved(ContainerEvent e) {
                Component c = e.getChild();
                if (c instanceof  JMenu){
                    if (!adjusting)
                        allRootMenus.remove((JMenu)c);
                    else
                        return;
                }
            }
        });


    }


    private void relayoutMenus(){
        if(!adjusting) {
            adjusting = true;

            removeAll();
            shrinkMenu.removeAll();

            int totalPreferredWidth = 0;
            boolean shrinked = false;
            boolean showShrinkMenu = false;

            JButton delegate = new JButton();

            // Once one menu overflows, every later menu goes to shrinkMenu too, even a narrower
            // one, so the visible order matches the list.
            for (int i=0; i<allRootMenus.size(); i++) {
                JMenu childMenu = allRootMenus.get(i);
                if (childMenu != shrinkMenu) {
                    delegate.setText(childMenu.getText());
                    delegate.setFont(childMenu.getFont());

                    // The menu is briefly added so its preferred width is measured while it sits
                    // in this bar; it is then removed and placed for real below.
                    add(childMenu);

                    totalPreferredWidth += childMenu.getPreferredSize().width;

                    remove(childMenu);

                    if (shrinked) {
                        shrinkMenu.add(childMenu);
                    } else {
                        // Room for the overflow icon is always reserved. With width 300, an icon
                        // 40 wide and menus 100, 120 and 90 wide: 220+40 fits, but 310+40 > 300,
                        // so the third menu overflows.
                        if (totalPreferredWidth + shrinkMenu.getPreferredSize().width > getWidth()) {
                            shrinkMenu.add(childMenu);

                            shrinked = true;
                            showShrinkMenu = true;
                        } else {
                            add(childMenu);
                        }
                    }
                }
            }

            if (showShrinkMenu)
                add(shrinkMenu);
            if(getLogoComponent()!=null) {
                add(Box.createGlue());
                add(getLogoComponent());
            }

            // Revalidation is needed so the layout picks up the rebuilt children; adjusting is
            // cleared only afterwards.
            revalidate();
            adjusting = false;
        }

    }
}
