/*
 * A single-method callback that receives an object together with an array of key strings.
 */
package com.meldavan.platform.gui.navigation.ui;

public interface SetUserObjectValue {
    public void setValue(Object obj, String []pks);
}
