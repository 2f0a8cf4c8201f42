/*
 * Read-only table of trans logs, built by TransLogView with a fresh data store and the model id.
 * It hides the new, modify, delete and save commands, supplies no child table, and uses
 * TransLogForm as the detail form.
 */
package com.meldavan.platform.trans.base.log.ui;

import ca.odell.glazedlists.EventList;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.trans.base.log.domain.TransLog;

import java.util.Vector;

import org.springframework.binding.form.HierarchicalFormModel;
import org.springframework.binding.value.ValueModel;
import org.springframework.context.ApplicationListener;

/**
 * TransLog记录TableForm实现，继承EOTTableForm
 */

public class TransLogTableForm extends EOTTableForm implements ApplicationListener {

  public TransLogTableForm(HierarchicalFormModel parentFormModel, String property, String formId) {
    super(parentFormModel, property, formId);

  }

  public TransLogTableForm(EOTDataStore dataStore, String formId) {
    super(dataStore, formId);
  }

  /**
   * Returns the same property names as the table columns, so the filter covers exactly the columns
   * shown.
   */
  public String[] getFilterCols() {
    return getColumnPropertyNames();

  }

  /**
   * Returns null, so no child table form is provided for a log row.
   */
  protected EOTTableForm createChildForm(
      HierarchicalFormModel parentFormModel,
      ValueModel valueHolder,
      EventList masterList) {
    new EOTDataStore();
    return null;

  }

  // 日志只读：隐藏新建、修改、删除、保存命令
  @Override
  protected Vector<String> getUnVisibleCommand() {
    addUnVisibleCommand(getNewFormObjectCommandId());
    // Delete is both disabled here and hidden two lines below.
    addUnableCommand(getDeleteCommandId());
    addUnVisibleCommand(getModifyCommandId());
    addUnVisibleCommand(getDeleteCommandId());
    addUnVisibleCommand(getSaveCommandId());

	  return super.getUnVisibleCommand();
  }

  /**
   * A new log starts with USESTATUS_INITIAL and EOTSTATUS_NEW; its fields, including job, are left
   * unset.
   */
  public EOTEntity beforeNew() {
      TransLog transLog=new TransLog();
      transLog.setUsestatus(EOTConstant.USESTATUS_INITIAL);
      transLog.setEotstatus(EOTConstant.EOTSTATUS_NEW);
      return transLog;
  }

  @Override
  public EOTForm getPropertyForm() {
      // The literal transLog matches TransLogView.getModelId.
      return new TransLogForm(new TransLog(),"transLog");
  }
}
