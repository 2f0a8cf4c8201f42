package com.meldavan.platform.gui.navigation.ui;

/** 
* @ClassName: CopyDisplayTextRenderer.java
* 
*/

public interface CopyDisplayTextRenderer {

}
