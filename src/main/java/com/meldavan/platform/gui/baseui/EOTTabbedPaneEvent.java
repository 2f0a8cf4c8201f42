/*
 * Tab event raised by EOTTabbedPane. The action type is "inserted", "beforeRemove", "remove" or
 * "selected", and the index is the tab position involved. After closing the first tab, the
 * "selected" event carries -1.
 */
package com.meldavan.platform.gui.baseui;

import java.util.EventObject;

/**
 * 标签页事件
 */
public class EOTTabbedPaneEvent extends EventObject {
    private String actionType;

    private int Index;

    public EOTTabbedPaneEvent(Object source,String actionType,int Index) {
        super(source);
        this.actionType=actionType;
        this.Index=Index;
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public int getIndex() {
        return Index;
    }

    public void setIndex(int index) {
        Index = index;
    }


}
