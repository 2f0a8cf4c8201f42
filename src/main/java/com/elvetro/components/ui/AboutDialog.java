/*
 * Builds a fixed-size, borderless dialog that shows a component's simple class name above library
 * and licensing text. The layout is built once in the constructor. showClassName only replaces the
 * text of the stored name label, so one instance can be reused for different components. The Ok
 * button disposes the dialog instead of hiding it.
 */
package com.elvetro.components.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.border.BevelBorder;

class AboutDialog extends JDialog{
	private Component targetComponent;
    /**
     * Kept as a field, unlike the other labels, because showClassName rewrites its text after
     * layout.
     */
    private GradientLabel classNameLabel;
    public AboutDialog() {
        super();
        initLayout();
    }

    /**
     * lastIndexOf gives -1 for a name with no dot, so substring(0) keeps the whole name;
     * javax.swing.JButton shows as "JButton" in quotes. comp must not be null.
     */
    public void showClassName(Component comp) {
        targetComponent=comp;
        int l=targetComponent.getClass().getName().lastIndexOf(".");
        classNameLabel.setText("\""+targetComponent.getClass().getName().substring(l+1)+"\"");
    }
    private void initLayout()
    {
         setSize(420,210);
         // The version check is a string comparison: "1.3.1" sorts below "1.4" and is skipped,
         // while "1.8.0", "11" and "17" sort at or above it. setUndecorated must run before the
         // dialog becomes displayable, which is why it comes first.
         if (System.getProperty("java.version").compareTo("1.4")>=0)
        	 setUndecorated(true);
         GradientIconPanel simplePanel;
         JButton okButton;
         GradientLabel componentClassLabel;
         GradientLabel librabryLabel;
         JLabel copyrightLabel;
         JLabel copyrightLabel2;
         JLabel copyrightLabel3;
         GradientLabel stateLabel;
         ColorSwatch cs;
         simplePanel= new GradientIconPanel(new Color(180,180,250),new Color(240,240,255),2,2);
         simplePanel.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED,Color.white,Color.gray,Color.darkGray,Color.gray));
         okButton= new JButton();
         okButton.setText("Ok");
         // dispose releases the native window, and a later setVisible(true) recreates it with the
         // same layout.
         okButton.addActionListener(
                 new ActionListener() {
                 public void actionPerformed(ActionEvent e) {
                        dispose();
                      }
                  }
        );
          componentClassLabel= new GradientLabel("Component");
          componentClassLabel.setFont(new Font("Dialog",Font.BOLD,20));
          componentClassLabel.setGradient(new Color(100,100,255),new Color(255,255,0),GradientLabel.VERTICAL,1);
          classNameLabel= new GradientLabel("...");
          classNameLabel.setFont(new Font("Dialog",Font.BOLD|Font.ITALIC,28));
          classNameLabel.setGradient(new Color(100,100,255),new Color(200,200,255),GradientLabel.VERTICAL,1);
          // Only the name label gets its own front and back colours; the other gradient labels
          // keep the default white and black.
          classNameLabel.setColors(new Color(255,255,170),new Color(50,50,255));
          librabryLabel= new GradientLabel("Is a part of Acme SWING Library");
          librabryLabel.setFont(new Font("Dialog",Font.BOLD|Font.ITALIC,23));
          librabryLabel.setGradient(new Color(150,150,255),new Color(255,255,150),GradientLabel.VERTICAL,1);
          copyrightLabel= new JLabel("(c) Copyright 2000-2006 Acme Software");
          copyrightLabel2= new JLabel("Licensed Materials - All Rights Reserved.");
          copyrightLabel3= new JLabel("www.acme.example") ;
          stateLabel= new GradientLabel("Unregistered Software for evaluation purposes only.");
          stateLabel.setFont(new Font("Dialog",Font.BOLD,15));
          stateLabel.setGradient(new Color(255,175,175),new Color(255,143,102),GradientLabel.HORIZONTAL,2);
          // Flat style draws the front copy but no offset shadow under the gradient text.
          stateLabel.setStyle(GradientLabel.STYLE_FLAT);
          cs=new ColorSwatch(new Color(180,155,255),Color.blue,1,2);
          // A 1x1 preferred size with HORIZONTAL fill and 20-pixel side insets turns the swatch
          // into a thin bar across its row.
          cs.setPreferredSize(new Dimension(1,1));
          simplePanel.setLayout(new GridBagLayout());
          simplePanel.add(componentClassLabel, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
                ,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 1, 1));
          simplePanel.add(classNameLabel, new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 1, 1));
          simplePanel.add(librabryLabel, new GridBagConstraints(0, 2, 2, 1, 1.0, 1.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(2, 2, 2, 2), 1, 1));
          simplePanel.add(copyrightLabel, new GridBagConstraints(0, 3, 2, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(3, 1, 1, 1), 1, 1));
          simplePanel.add(copyrightLabel2, new GridBagConstraints(0, 4, 2, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(1, 1, 1, 1), 1, 1));
          simplePanel.add(copyrightLabel3, new GridBagConstraints(0, 5, 2, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(1, 1, 3, 1), 1, 1));
          simplePanel.add(stateLabel, new GridBagConstraints(0, 6, 2, 1, 1.0, 1.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(2, 2, 2, 2), 1, 1));
          simplePanel.add(cs, new GridBagConstraints(0, 7, 2, 1, 1.0, 1.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(2, 20, 0, 20), 1, 1));
          simplePanel.add(okButton, new GridBagConstraints(0, 8, 2, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(2, 2, 2, 2), 1, 1));
          // The panel is the content pane's only child, so its border layout lets the panel fill
          // the dialog.
          this.getContentPane().add(simplePanel);
    }

}
