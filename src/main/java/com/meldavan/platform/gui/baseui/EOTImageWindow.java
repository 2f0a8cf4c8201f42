/*
 * A borderless window holding one image label that slides up into the bottom-right corner of the
 * screen. The constructor records the screen size and insets. setIcon swaps the picture. run moves
 * the window step by step on the calling thread, so the window should be packed before run to use
 * its real size.
 */
package com.meldavan.platform.gui.baseui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Toolkit;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JWindow;

public class EOTImageWindow extends JWindow {


    /**
     * 屏幕尺寸
     */
    private static Dimension dim;
    /**
     * 窗口x,y,width,height
     */
    private int x, y, width, height;
    /**
     * screen的Insets。
     */
    private static Insets screenInsets;

    private JLabel imageLabel;

    /**
     * The width and height arguments are replaced in run by the window's actual size, so they only
     * matter until run is called.
     */
    public EOTImageWindow(int width, int height) {
        this.width = width;
        this.height = height;
        dim = Toolkit.getDefaultToolkit().getScreenSize();
        screenInsets = Toolkit.getDefaultToolkit().getScreenInsets(
                getGraphicsConfiguration());
        initLabel();
    }

    public void close() {
        this.dispose();
    }


    private void initLabel() {
        imageLabel = new JLabel();
        this.add(imageLabel, BorderLayout.CENTER);
    }

    public void setIcon(Icon image) {
        this.imageLabel.setIcon(image);
    }

    /*
     * 开始动画
     */
    public void run() {
        // An unpacked window reports 0 here, and the loop then makes a single move.
        height = this.getHeight();
        width = this.getWidth();
        // 屏幕右下角
        this.x = (int) (dim.getWidth() - width - 3.0);
        this.y = (int) (dim.getHeight() - screenInsets.bottom - 3.0);
        int HEIGHT_CHANGE_RATE = 10;
        // Moves up 10 pixels every 5 ms until i passes the height. For example, a height of 220
        // gives 23 moves (0 to 220) and about 115 ms of sleeping, ending with the bottom edge at
        // y.
        for (int i = 0; i <= this.height; i += HEIGHT_CHANGE_RATE) {
            try {
                this.setLocation(this.x, this.y - i);
                // An interruption is swallowed and the slide carries on.
                Thread.sleep(5);
            } catch (InterruptedException e) {
            }
        }

    }

}
