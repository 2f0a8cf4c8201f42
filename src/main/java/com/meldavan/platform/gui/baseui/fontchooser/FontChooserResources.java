/*
 * Loads the font chooser's resource bundle, once for the default locale when the class initializes
 * and on demand for any other locale.
 */
package com.meldavan.platform.gui.baseui.fontchooser;

import java.util.Locale;
import java.util.ResourceBundle;

class FontChooserResources {

    /**
     * Looked up with the default locale when the class first initializes, so other locales need
     * loadBundle.
     */
    static final ResourceBundle bundle = ResourceBundle.getBundle(
    	"com.meldavan.platform.gui.baseui.fontchooser.fontChooser");
    
    
    /**
     * Loads the font chooser resource bundle for the given locale.
     * @param locale
     * @return
     */
    public static ResourceBundle loadBundle(Locale locale) {
        ResourceBundle retval = ResourceBundle.getBundle(
        		"com.meldavan.platform.gui.baseui.fontchooser.fontChooser", locale);
         return retval;
    }

}
