/*
 * Panel UI delegate that paints a stretched nine-patch text-field background, then lets the basic
 * panel painting run on top of it.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicPanelUI;

import org.jb2011.lnf.beautyeye.ch6_textcoms.__Icon9Factory__;
import org.jb2011.ninepatch4j.NinePatch;

/**
 * 底板
 */
public class EOTPanelUI extends BasicPanelUI {
	@Override
	public void paint( Graphics g , JComponent c ) {

		// 获取一个9宫切片背景

		NinePatch bg = __Icon9Factory__.getInstance().getTextFieldBgNormal();

		// The slice is stretched from the origin to the component's current width and height, so
		// it fills the panel at any size.
		bg.draw( (Graphics2D) g , 0 , 0 , c.getWidth() , c.getHeight());

		// Called after the background, so the basic painting is drawn over it and does not hide
		// it.
		super.paint( g , c );

	}
}
