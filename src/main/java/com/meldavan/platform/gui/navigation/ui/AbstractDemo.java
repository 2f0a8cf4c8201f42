/*
 * Base for demos: every getter returns null until a subclass overrides it, and showAsFrame opens a
 * demo's panel in its own window.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;

import javax.swing.JFrame;

public class AbstractDemo
{
    public String getDescription()
    {
        return null;
    }
    
    public String getDemoFolder()
    {
        return null;
    }
    
    public Component getOptionsPanel()
    {
        return null;
    }
    
    public Component getDemoPanel()
    {
        return null;
    }
    
    public static void showAsFrame(AbstractDemo demo)
    {

		JFrame f = new JFrame();
		Container contentPane = f.getContentPane();
		// getDemoPanel must return a component, because Container.add does not accept null.
		contentPane.add(demo.getDemoPanel(), BorderLayout.CENTER);
		// Closing this frame ends the whole JVM.
		f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		f.pack();
		f.setVisible(true);
        
    }
}
