/*
 * A callback that AccordionPanel invokes after a header click has updated its open state and
 * selection.
 */
package com.meldavan.platform.gui.navigation.ui;

/**
 * 说明: 监听器接口
 * 
 */

interface AccordionListener {
    void accordionStateChanged(AccordionEvent e);
}
