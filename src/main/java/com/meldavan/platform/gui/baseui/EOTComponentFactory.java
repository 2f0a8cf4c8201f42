/*
 * Supplies the application's own Swing component subclasses in place of the Spring Rich Client
 * defaults, so forms built through this factory get EOT formatted fields, tables, check boxes,
 * combo boxes, picker fields and query fields. Tables come from a configured table factory when
 * one is set, and EOTTable is used otherwise. Picker and query fields take their width from
 * getTextFieldColumns, so changing that one value resizes both kinds.
 */
package com.meldavan.platform.gui.baseui;

import com.meldavan.platform.gui.baseui.picker.ui.field.PickerField;
import com.meldavan.platform.gui.query.field.QueryField;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableModel;

import org.springframework.richclient.factory.DefaultComponentFactory;

public class EOTComponentFactory extends DefaultComponentFactory {

  @Override
  public int getTextFieldColumns() {

    // A fixed width of 12 columns, which createPickerField and createQueryField below also apply.
    return 12;
  }

  @Override
  public JTextField createTextField() {

    return super.createTextField();
  }

  @Override
  public JFormattedTextField createFormattedTextField(
      JFormattedTextField.AbstractFormatterFactory formatterFactory) {

    EOTFormattedTextField patchedJFormattedTextField = new EOTFormattedTextField(formatterFactory);

    // The field is built directly rather than by the parent, so configureTextField must be called
    // here to give it the factory's usual text field settings.
    configureTextField(patchedJFormattedTextField);
    return patchedJFormattedTextField;
  }

  @Override
  public JTable createTable() {
    // A registered table factory always takes priority, and EOTTable is only the fallback; the
    // model overload below follows the same rule.
    return getTableFactory() != null ? getTableFactory().createTable()
        : new EOTTable();
  }

  @Override
  public JTable createTable(TableModel model) {
    return getTableFactory() != null ? getTableFactory().createTable(model)
        : new EOTTable(model);
  }


  @Override
  protected JCheckBox createNewCheckBox() {
    return new EOTCheckBox();
  }


  @Override
  public JComboBox createComboBox() {
    EOTComboBox eotComboBox = new EOTComboBox();
    return eotComboBox;

  }

  /**
   * 可以输入值得PickerField
   */
  @Override
  public PickerField createPickerField(com.meldavan.platform.gui.baseui.EOTForm form, String fieldName, boolean uppercaseFlag) {
    // Delegates with isCustomPickerFlag false.
    return createPickerField(form, fieldName, uppercaseFlag, false);
  }

  @Override
  public PickerField createPickerField(com.meldavan.platform.gui.baseui.EOTForm form, String fieldName,
                                       boolean uppercaseFlag, boolean isCustomPickerFlag) {
    PickerField pickfield = new PickerField(form, fieldName,
        uppercaseFlag, isCustomPickerFlag);
    pickfield.setColumns(this.getTextFieldColumns());
    return pickfield;
  }


  @Override
  public QueryField createQueryField(boolean uppercaseFlag) {
    QueryField queryField = new QueryField(uppercaseFlag);
    queryField.setColumns(this.getTextFieldColumns());
    return queryField;
  }
}
