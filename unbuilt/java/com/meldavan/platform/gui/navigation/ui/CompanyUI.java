/*
 * Detail UI that resolves nothing: retrieveVO ignores the key and getLookUpPK the text, both
 * returning null.
 */
package com.meldavan.platform.gui.navigation.ui;

public class CompanyUI extends ClientUI implements DetailUI {
    @Override
    public Object retrieveVO(Object pk) throws ServerActionException {
        return null;
    }

    @Override
    public Object getLookUpPK(String selectedText) {
        return null;
    }
}
