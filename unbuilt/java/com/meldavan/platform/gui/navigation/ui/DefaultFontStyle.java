/*
 * Gives AbstractFontStyle the logical Java font Dialog for both languages; Java maps that logical
 * name to physical fonts per platform, so one name can cover both Latin and Chinese text.
 */
package com.meldavan.platform.gui.navigation.ui;

/**
 * <p>
 * Title:Default font style for Business Builder
 *
 * Description: The default english font name and the default chinese
 *              font name are always "Dialog".
 * </p>
 */

public class DefaultFontStyle extends AbstractFontStyle{

  public DefaultFontStyle() {
    super();
  }

  public String getEnDefaultFontName(){
    return "Dialog";
  }
  public String getCnDefaultFontName(){
    return "Dialog";
  }

}
