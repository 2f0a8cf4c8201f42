/*
 * Paints a frame from eight images: the four corners are drawn at their natural size and the four
 * edges are stretched to fill the space between them. getBorderInsets reserves exactly the corner
 * sizes, so content laid out inside the border does not cover the corners. The images load when an
 * instance is built, and INSTANCE gives callers one shared border.
 */
package com.meldavan.platform.gui.navigation.ui;

import com.meldavan.platform.util.EOTSourceHelper;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;

import javax.swing.border.Border;

public class FreeAddUIBorder implements Border {
	
	private Image topLeftImage = EOTSourceHelper.getImage("add_border_left_top.png");
	
	private Image topMiddleImage = EOTSourceHelper.getImage("add_border_top_middle.png");
	
	private Image leftMiddleImage = EOTSourceHelper.getImage("add_border_left_middle.png");
	
	private Image topRightImage = EOTSourceHelper.getImage("add_border_right_top.png");
	
	private Image rightMiddleImage = EOTSourceHelper.getImage("add_border_right_middle.png");
	
	private Image bottomLeftImage = EOTSourceHelper.getImage("add_border_left_bottom.png");
	
	private Image bottomMiddleImage = EOTSourceHelper.getImage("add_border_bottom_middle.png");
	
	private Image bottomRightImage = EOTSourceHelper.getImage("add_border_right_bottom.png");
	
	public static final FreeAddUIBorder INSTANCE = new FreeAddUIBorder();

	public void paintBorder(Component c, Graphics g, int x, int y, int width,
			int height) {
		
		g.drawImage(topLeftImage, x, y, null);
		// The top edge fills the gap between the two top corners, e.g. width 200 with corners 10
		// and 12 wide draws it at x+10 with width 178.
		g.drawImage(topMiddleImage, x+topLeftImage.getWidth(null), y, width-topRightImage.getWidth(null)-topLeftImage.getWidth(null), 
				topMiddleImage.getHeight(null), null);
		g.drawImage(topRightImage, x+width-topRightImage.getWidth(null), y, null);
		// The left edge fills the height between the top-left and bottom-left corners and keeps
		// its own image width.
		g.drawImage(leftMiddleImage, x, y+topLeftImage.getHeight(null), leftMiddleImage.getWidth(null), 
				height-topLeftImage.getHeight(null)-bottomLeftImage.getHeight(null), null);
		g.drawImage(rightMiddleImage, x+width-rightMiddleImage.getWidth(null),
				y+topRightImage.getHeight(null), rightMiddleImage.getWidth(null), 
				height-topRightImage.getHeight(null)-bottomRightImage.getHeight(null), null);
		g.drawImage(bottomLeftImage, x, y+height-bottomLeftImage.getHeight(null), null);
		// The bottom edge starts at the top of the bottom-left corner and spans the width minus
		// both bottom corners.
		g.drawImage(bottomMiddleImage, x+bottomLeftImage.getWidth(null),
				y+height-bottomLeftImage.getHeight(null), width-bottomRightImage.getWidth(null)
				-bottomLeftImage.getWidth(null), bottomMiddleImage.getHeight(null), null);
		g.drawImage(bottomRightImage, x+width-bottomRightImage.getWidth(null),
				y+height-bottomRightImage.getHeight(null), null);
	}

	/**
	 * Insets are top, left, bottom, right: the top-left corner's height and width, the bottom-left
	 * corner's height and the top-right corner's width.
	 */
	public java.awt.Insets getBorderInsets(java.awt.Component c) {
		return new Insets(topLeftImage.getHeight(null), topLeftImage.getWidth(null), 
				bottomLeftImage.getHeight(null), topRightImage.getWidth(null));
	}

	public boolean isBorderOpaque() {
		return true;
	}

}
