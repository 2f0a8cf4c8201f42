/*
 * Contract for UI items that expose an order display name, an order ID and a module type.
 */
package com.meldavan.platform.gui.navigation.ui;

public interface NoticeableUI {
    String getOrderDisplayName();

    String getOrderID();

    String getModuelType();
}
