/*
 * Builds the modification-record screen under the model id gspModifyRecord. The table form runs
 * over a new, empty data store, GspModifyRecordForm serves as the edit form, and
 * GspModifyRecordQueryForm is built on a GspModifyRecordQuery for queries.
 */
package com.meldavan.platform.gspmodifyrecord.ui;

import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gspmodifyrecord.domain.GspModifyRecord;
import com.meldavan.platform.gspmodifyrecord.domain.GspModifyRecordQuery;
import com.meldavan.platform.gui.baseui.AbstractMasterView;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTSearchForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;

public class GspModifyRecordView extends AbstractMasterView {
    public String getModelId() {
        return "gspModifyRecord";
    }

    public EOTForm getPropertyForm() {
        return new GspModifyRecordForm(new GspModifyRecord(), getModelId());
    }

    public EOTTableForm getTableForm() {
    	EOTDataStore dataStore = new EOTDataStore();

        return new GspModifyRecordTableForm(dataStore, getModelId());
    }

    protected void clearSearch() {

    }

    public EOTSearchForm createSearchForm() {
        // No search form is provided, and clearSearch correspondingly does nothing.
        return null;
    }

    public EOTEntity getEOTEntity() {
        return new GspModifyRecord();
    }

    public EOTForm createQueryForm() {
        return new GspModifyRecordQueryForm(new GspModifyRecordQuery(), getModelId());
    }
}
