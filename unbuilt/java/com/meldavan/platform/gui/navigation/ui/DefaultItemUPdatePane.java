/*
 * A base class for an item edit pane that registers itself with a DefaultUIUpdateItemPane and
 * checks cost fields before OK closes it. On tab close it unregisters from the parent and brings
 * the parent's tab back to the front. canCloseWithOK asks for confirmation when the cost or
 * standard cost is zero or negative. A subclass turns either check on by overriding the matching
 * field getter, which returns null here.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.math.BigDecimal;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

public abstract class DefaultItemUPdatePane extends ClientUI{
  public DefaultItemUPdatePane(final DefaultUIUpdateItemPane parent) {
    // With a null parent the pane is neither registered nor given the close listener.
    if(parent==null)
        return;
    parent.addItemPane(this);
    this.addTabCloseListener(new MainTabCloseListener(){
        public void tabClosed() {
          parent.removeItemPane(DefaultItemUPdatePane.this);
          // The parent's tab is found through its enclosing ClientUI, so closing this pane brings
          // the user back to it.
          AbstractMainUI.getInstance().showTab(ClientUtil.getClientUIForComponent(parent));
        }
        public boolean tabClosing() {
          return true;
        }
    });
  }


  public boolean canCloseWithOK(){
    if(getCostTextField()!=null){
      JTextField txtCost=getCostTextField();

      // compareTo is used rather than equals, so a value such as 0.00 still counts as zero.
      BigDecimal cost=new BigDecimal(ClientUtil.getStringNumber(txtCost.getText()));
      if(cost.compareTo(BigDecimal.ZERO)==0){
        int answer=JOptionPane.showConfirmDialog(this, BB2Translator.getString("DefaultItemUPdatePane.TheCostisZeroContinue"), BB2Translator.getString("DefaultItemUPdatePane.Confirm"), JOptionPane.YES_NO_OPTION);
        // Any answer other than Yes blocks the close, and that includes dismissing the dialog.
        if(answer!=JOptionPane.YES_OPTION)
          return false;
      }
      if(cost.compareTo(BigDecimal.ZERO)<0){
        int answer=JOptionPane.showConfirmDialog(this, BB2Translator.getString("DefaultItemUPdatePane.TheCostisNegativeContinue"), BB2Translator.getString("DefaultItemUPdatePane.Confirm"), JOptionPane.YES_NO_OPTION);
        if(answer!=JOptionPane.YES_OPTION)
          return false;
      }
    }

    // The standard cost is checked only after the cost check has passed, so one close attempt can
    // show up to two prompts.
    if(getStdCostTextField()!=null){
      JTextField txtCost=getStdCostTextField();

      BigDecimal cost=new BigDecimal(ClientUtil.getStringNumber(txtCost.getText()));
      if(cost.compareTo(BigDecimal.ZERO)==0){
        int answer=JOptionPane.showConfirmDialog(this, BB2Translator.getString("DefaultItemUPdatePane.TheStdCostisZeroContinue"), BB2Translator.getString("DefaultItemUPdatePane.Confirm"), JOptionPane.YES_NO_OPTION);
        if(answer!=JOptionPane.YES_OPTION)
          return false;
      }
      if(cost.compareTo(BigDecimal.ZERO)<0){
        int answer=JOptionPane.showConfirmDialog(this, BB2Translator.getString("DefaultItemUPdatePane.TheStdCostisNegativeContinue"), BB2Translator.getString("DefaultItemUPdatePane.Confirm"), JOptionPane.YES_NO_OPTION);
        if(answer!=JOptionPane.YES_OPTION)
          return false;
      }
    }

    return true;
  }

  /**
   * Returning null skips the cost check. Override this to return the field that should be
   * validated.
   */
  public JTextField getCostTextField(){
    return null;
  }

  public JTextField getStdCostTextField(){
    return null;
  }

}
