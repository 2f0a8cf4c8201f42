/*
 * Callbacks for a formatted text field. They cover confirming and reporting value changes,
 * checking whether a property has a picker, opening a picker and confirming or cancelling it, and
 * checking values. Most methods receive the property name, a value and the form object, and one
 * invokePicker overload also takes the text field.
 */
package com.meldavan.platform.gui.baseui;

import javax.swing.JComponent;
import javax.swing.JFormattedTextField;

public interface EOTFormattedTextFieldListener {

  boolean confirmValue(JComponent c, Object oldvalue, Object value);

  void onChanged(JComponent c, Object oldvalue, Object value);

  boolean isPickerField(String propertyName);

  boolean invokePicker(String propertyName, Object value, Object formobject);

  boolean invokePicker(JFormattedTextField textfield, String propertyName, Object value, Object formobject);

  boolean confirmPicker(String propertyName, Object value, Object formobject);
  void canclePicker(String propertyName, Object oldvalue, Object obj);

  boolean checkValue(String propertyName,Object value,Object obj);


}
