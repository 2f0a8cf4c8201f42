/*
 * A ClientUI that uses BorderLayout and places an inner centre panel, returned by getCenterPane,
 * holding the given component. The no-argument constructor passes null, which leaves the inner
 * panel empty so content can be added to it later.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.awt.BorderLayout;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JPanel;

public class FreePagePane extends ClientUI {

	private JPanel centerPane = new JPanel(new BorderLayout());
	
	public FreePagePane() {
		this(null);
	}
	
	public FreePagePane(JComponent c) {
		super();
		layoutContent(c);
	}
	
	public FreePagePane(JComponent c, Icon image) {
		super();
		layoutContent(c, image);
	}
	
	
	private void layoutContent(JComponent c) {
		setLayout(new BorderLayout());
		
		add(centerPane,BorderLayout.CENTER);
		if(c!=null){
			centerPane.add(c, BorderLayout.CENTER);
		}
	}
	
	/**
	 * Unlike the one-argument form, this adds c without a null check, so c must not be null here.
	 */
	private void layoutContent(JComponent c, final Icon image) {
		setLayout(new BorderLayout());
		add(centerPane, BorderLayout.CENTER);
		centerPane.add(c, BorderLayout.CENTER);
	}
	
	
	public JPanel getCenterPane() {
		return centerPane;
	}

	
}
