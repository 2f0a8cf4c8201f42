/*
 * The event passed to AccordionListener, with the clicked AccordionPanel as its source.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.util.EventObject;

class AccordionEvent extends EventObject {

    private static final long serialVersionUID = 1L;

    public AccordionEvent(Object source) {

        super(source);
    }
}
