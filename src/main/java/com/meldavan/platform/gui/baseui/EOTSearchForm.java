/*
 * Abstract query window built on EOTForm; both constructors only hand the entity and model id to
 * it.
 */
package com.meldavan.platform.gui.baseui;

import com.meldavan.platform.base.EOTEntity;

/**
 * 基于表单的查询窗口
 */
public abstract class EOTSearchForm extends EOTForm {


    public EOTSearchForm(EOTEntity entity) {
        super(entity);

    }

    public EOTSearchForm(EOTEntity entity, String modelid) {
        super(entity, modelid);

    }
}
