/*
 * Table form that lists MAPPERITEM rows, either bound to a property of a parent form model or fed
 * from an EOTDataStore. New rows come from beforeNew, and a selected row is edited in a property
 * form under the model id mAPPERITEM. Rows link to their parent by seqid and to their owner by
 * selectid. No child table form is nested below this one.
 */
package com.meldavan.platform.common.mybatisconfig.ui;

import ca.odell.glazedlists.EventList;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.common.mybatisconfig.domain.MAPPERITEM;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;

import java.util.List;

import org.springframework.binding.form.HierarchicalFormModel;
import org.springframework.binding.value.ValueModel;
import org.springframework.context.ApplicationListener;

public class MAPPERITEMTableForm extends EOTTableForm implements
    ApplicationListener {

  public MAPPERITEMTableForm(HierarchicalFormModel parentFormModel,
                        String property, String formId) {
    super(parentFormModel, property, formId);
  }

  public MAPPERITEMTableForm(EOTDataStore dataStore, String formId) {
    super(dataStore, formId);
  }

  /**
   * Every column shown in the table is offered for filtering.
   */
  @Override
  public String[] getFilterCols() {
    return this.getColumnPropertyNames();

  }

  @Override
  protected EOTTableForm createChildForm(HierarchicalFormModel parentFormModel,
                                         ValueModel valueHolder,
                                         EventList masterList) {
    return null;

  }

  @Override
  protected List registerLocalCommands() {
    return super.registerLocalCommands();

  }

  @Override
  public EOTEntity beforeNew() {
    MAPPERITEM data = new MAPPERITEM();
    data.setUsestatus(EOTConstant.USESTATUS_INITIAL);
    data.setEotstatus(EOTConstant.EOTSTATUS_NEW);
    return data;
  }

  @Override
  public EOTForm getPropertyForm() {
    // This literal must stay equal to MAPPERITEMView.getModelId, so that both ways of opening the
    // property form give it the same id.
    return new MAPPERITEMForm(new MAPPERITEM(), "mAPPERITEM");
  }

  @Override
  public String getParentRelateName() throws Exception {
    return "seqid";
  }

  @Override
  public String getOwnerRelateName() throws Exception {
    return "selectid";
  }

}
