/*
 * Lays out one row of search controls in this order: a label, an input component, the inherited
 * help button and the search button. The shorter constructors pass a null label, and the
 * one-argument form also supplies a new JTextField.
 */
package com.meldavan.platform.gui.navigation.ui;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class HomePageSingleRowSearchPane extends HomePageBaseSearchPane
{   
    /**
     * This field is public and is also returned by getComponent, so callers read the entered
     * search value through it.
     */
    public JComponent component=null;
	
    public HomePageSingleRowSearchPane(String buttonText)
    {
        this(null, new JTextField(), buttonText);
    }
    
    public HomePageSingleRowSearchPane(JComponent component, String buttonText)
    {
        this(null, component, buttonText);
    }
    
    public HomePageSingleRowSearchPane(String labelText, JComponent component, String buttonText)
    {
        super(buttonText);
        
        int hgap=2;
        int vgap=0;
        setLayout(new TableLayout(vgap, hgap));
        
        this.component=component;

        JLabel label= new JLabel(labelText);
       
        this.add(label, null);
        // Text fields are set to ten columns wide, while other components keep their own preferred
        // size.
        if(component instanceof JTextField)
        {
            ((JTextField)component).setColumns(10);
        }
        this.add(component, null);
        this.add(helpButton, null);
        
        this.add(getSearchButton(), null);   
    }
    
    public JComponent getComponent()
    {
        return this.component;
    }
   
}
