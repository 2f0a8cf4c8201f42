package com.meldavan.platform.gui.navigation.ui;

/**
*
* <p>Title: PosUtil</p>
*
* <p>Description: This class stands for a util class</p>
*
*
*/
public class PosUtil {
}
