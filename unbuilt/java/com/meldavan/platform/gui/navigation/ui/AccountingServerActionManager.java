/*
 * Server action manager tagged with AccountingBox; it reports a null module name.
 */
package com.meldavan.platform.gui.navigation.ui;

public class AccountingServerActionManager extends AbstractServerActionManager implements AccountingBox {

    @Override
    protected String getModuleName() {
       return null;
   }
}
