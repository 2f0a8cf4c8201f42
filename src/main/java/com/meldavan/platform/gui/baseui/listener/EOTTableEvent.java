/*
 * Event that carries three things between table views: an EOTEventType code, the affected entity
 * and a source view id string. All three are plain mutable fields that listeners read through the
 * getters.
 */
package com.meldavan.platform.gui.baseui.listener;

import com.meldavan.platform.base.EOTEntity;

import java.util.EventObject;

public class EOTTableEvent extends EventObject {
    public EOTTableEvent(Object source) {
        super(source);
    }

	public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

	public EOTEntity getEntity() {
        return entity;
    }

	public void setEntity(EOTEntity entity) {
        this.entity = entity;
    }
    /**
     * If never set, this stays 0, which equals EOTEventType.TYPE_NEW.
     */
    private int eventType;
    private EOTEntity entity;


    public String getFromViewId() {
        return fromViewId;
    }

    public void setFromViewId(String fromViewId) {
        this.fromViewId = fromViewId;
    }

    private String fromViewId;
}
