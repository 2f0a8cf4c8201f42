/*
 * Configures a MybatisPicker for choosing RESULTMAP records. Rows come from the
 * selectEOTResultMapByExample statement in the SystemMapper namespace, and new blank entities are
 * RESULTMAP instances. The form builder and showColumns both list seqid, id, type and tablename in
 * that order.
 */
package com.meldavan.platform.common.mybatisconfig.picker;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.common.mybatisconfig.domain.RESULTMAP;
import com.meldavan.platform.gui.baseui.EOTTableFormBuilder;
import com.meldavan.platform.gui.baseui.mybatisPicker.MybatisPicker;

/**
 * ResultMapPicker.
 */
public class ResultMapPicker extends MybatisPicker{

    @Override
    public String queryRequestName() {
        return "selectEOTResultMapByExample";
    }

    @Override
    public EOTTableFormBuilder createBuilder(EOTTableFormBuilder builder) {

        // The add calls follow the same order as the showColumns array. Changing a column in one
        // place and not the other makes the two lists differ.
        builder.add("seqid");
        builder.add("id");
        builder.add("type");
        builder.add("tablename");

        return builder;
    }

    @Override
    public EOTEntity createNewEOTEntity() {
        return new RESULTMAP();
    }

    @Override
    public String[] showColumns() {
        return new String[]{"seqid","id","type","tablename"};
    }

    @Override
    public String title() {
        return "选择ResultMap引用";
    }

    @Override
    public Class entityClass() {
        return RESULTMAP.class;
    }


    /**
     * Fixed at 1 for this picker configuration.
     */
    @Override
    public Long getVersion() {
        return 1l;
    }

    @Override
    public String getNamespace() {
        return "com.meldavan.platform.mybatis.SystemMapper";
    }
}
