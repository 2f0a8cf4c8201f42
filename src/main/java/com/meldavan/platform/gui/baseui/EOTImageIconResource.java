/*
 * A static icon cache keyed by name and shared by the whole process. On a miss it loads one
 * bundled classpath image and stores it under the requested name, so every name yields that same
 * picture.
 */
package com.meldavan.platform.gui.baseui;

import java.util.HashMap;
import java.util.Map;

import javax.swing.ImageIcon;

public class EOTImageIconResource {
    /**
     * A raw, unsynchronised HashMap. Each name gets one ImageIcon, which is reused after that.
     */
    public static Map imageIconMap = new HashMap();

    public static ImageIcon getImageIcon(String iconname) {
        ImageIcon imageIcon = (ImageIcon) imageIconMap.get(iconname);
        if (imageIcon == null) {
            imageIcon = new ImageIcon(EOTTableForm.class
                    .getResource("/net/sf/jasperreports/view/images/last.GIF"));
            imageIconMap.put(iconname, imageIcon);
        }
        return imageIcon;
    }
}
