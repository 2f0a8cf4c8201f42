/*
 * Configures a MybatisPicker for choosing MYBATISSQL records. Rows come from the
 * selectEOTSqlByExample statement in the SystemMapper namespace, and new blank entities are
 * MYBATISSQL instances. The dialog title asks for a Sql reference.
 */
package com.meldavan.platform.common.mybatisconfig.picker;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.common.mybatisconfig.domain.MYBATISSQL;
import com.meldavan.platform.gui.baseui.EOTTableFormBuilder;
import com.meldavan.platform.gui.baseui.mybatisPicker.MybatisPicker;

/**
 * SqlPicker.
 */
public class SqlPicker extends MybatisPicker{

    @Override
    public String queryRequestName() {
        return "selectEOTSqlByExample";
    }

    @Override
    public EOTTableFormBuilder createBuilder(EOTTableFormBuilder builder) {

        // Only id and seqid go to the builder. showColumns also lists content and namespace, so
        // those two appear as columns but are not added here.
        builder.add("id");
        builder.add("seqid");

        return builder;
    }

    @Override
    public EOTEntity createNewEOTEntity() {
        return new MYBATISSQL();
    }

    @Override
    public String[] showColumns() {
        return new String[]{"id","content","namespace","seqid"};
    }

    @Override
    public String title() {
        return "选择Sql引用";
    }

    @Override
    public Class entityClass() {
        return MYBATISSQL.class;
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
