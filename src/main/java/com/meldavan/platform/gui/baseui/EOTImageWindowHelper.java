/*
 * Creates one EOTImageWindow on first use and reuses it for later images. showImage sets the icon,
 * keeps the window on top, packs, shows it and runs the slide-in. dispose releases its resources.
 */
package com.meldavan.platform.gui.baseui;

import javax.swing.Icon;

public class EOTImageWindowHelper {

    private EOTImageWindow imageWindow;

    public void showImage(Icon image, int width, int height) {
        // Width and height only count on the first call. dispose keeps the reference, so a later
        // showImage displays the same window again.
        if (imageWindow == null) {
            imageWindow = new EOTImageWindow(width, height);
        }
        imageWindow.setIcon(image);
        imageWindow.setAlwaysOnTop(true);
        imageWindow.pack();
        imageWindow.setVisible(true);
        imageWindow.run();
    }

    public void dispose() {
        if (imageWindow != null) {
            imageWindow.dispose();
        }
    }
}
