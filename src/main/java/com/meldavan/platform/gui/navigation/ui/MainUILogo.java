/*
 * Label with a fixed preferred width of 200 pixels. When an image is set, it paints the image
 * scaled to the full height and right-aligned with a dark gray frame; otherwise it paints a raised
 * 3D block.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JLabel;

public class MainUILogo extends JLabel {
    private Image image = null;

    public MainUILogo() {
        reLoad();
        setBorder(null);
    }

    public void reLoad() {
    }

    @Override
    public Dimension getPreferredSize() {
        // Width is forced to 200 while the label's own preferred height is kept.
        Dimension size = super.getPreferredSize();
        // height不改变
        return new Dimension(200, size.height);
    }

    @Override
    public void paintChildren(Graphics g) {
        super.paintChildren(g);
        g.setColor(Color.darkGray);
        if (image != null) {
            int drawHeight = getHeight();
            // Keeps the aspect ratio; e.g. height 50 with a 300x100 image gives 50*300/100=150, so
            // at width 200 drawX=200-150=50.
            int drawWidth = (drawHeight * image.getWidth(null)) / image.getHeight(null);
            int drawX = getWidth() - drawWidth;
            int drawY = 0;
            g.drawImage(image, drawX, drawY, drawWidth, drawHeight, null);
            g.drawRect(drawX, drawY, drawWidth - 1, drawHeight - 1);
        } else {
            g.fill3DRect(0, 0, getWidth() - 1, getHeight() - 1, true);
        }
    }
}
