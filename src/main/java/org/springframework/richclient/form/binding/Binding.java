/*
 * Defines a binding between one property of a form model and the Swing control that shows it. A
 * binding can also receive a context map with options used when it is set up.
 */
package org.springframework.richclient.form.binding;

import java.util.Map;

import javax.swing.JComponent;

import org.springframework.binding.form.FormModel;
import org.springframework.richclient.factory.ControlFactory;

public interface Binding extends ControlFactory{
    /**
     * Returns the <code>FormModel</code> used by this binding.
     * @return The <code>FormModel</code>
     */
    FormModel getFormModel();

    /**
     * Returns the property on the <code>FormModel</code> to which this
     * binding applies.
     * @return The property name.
     */
    String getProperty();


    /**
     * Return the bound control
     * @return the component
     */
    JComponent getControl();
    /**
     * Takes a map of binding options. Each implementation decides which keys it reads.
     */
    void setContext(Map context);

}
