/*
 * Master view for the paramAuthority model. It supplies the property form, a table form over a
 * fresh EOTDataStore and a query form over ParamAuthorityQuery, all given the same id from
 * getModelId. getEOTEntity returns a blank ParamAuthority.
 */
package com.meldavan.platform.paramauthority.ui;

import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.AbstractMasterView;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTSearchForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.paramauthority.domain.ParamAuthority;
import com.meldavan.platform.paramauthority.domain.ParamAuthorityQuery;

public class ParamAuthorityView extends AbstractMasterView {

    public ParamAuthorityView() {
        super();
    }

    /**
     * 获取model名称
     */
    public String getModelId() {
        // Changing this string renames every form built here, but
        // ParamAuthorityTableForm.getPropertyForm repeats it literally and must be kept in step.
        return "paramAuthority";
    }

    public EOTForm getPropertyForm() {
        return new ParamAuthorityForm(new ParamAuthority(), getModelId());
    }

    public EOTTableForm getTableForm() {
    	// Each call builds a new, empty store, so table forms never share rows.
    	EOTDataStore dataStore = new EOTDataStore();
		return new ParamAuthorityTableForm(dataStore, getModelId());
    }

    protected void clearSearch() {

    }

    public EOTSearchForm createSearchForm() {
        return null;
    }

    public EOTEntity getEOTEntity() {
        return new ParamAuthority();
    }

    public EOTForm createQueryForm() {
        return new ParamAuthorityQueryForm(new ParamAuthorityQuery(), getModelId());
    }

}
