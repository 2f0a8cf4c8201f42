/*
 * Wraps another binding and puts a decorating component in the place of its control. Form model
 * and property questions go straight to the source binding.
 */
package org.springframework.richclient.form.binding.support;

import java.util.Map;

import javax.swing.JComponent;

import org.springframework.binding.form.FormModel;
import org.springframework.richclient.form.binding.Binding;

public class DecoratedControlBinding  implements Binding {
    private final Binding source;
    private final JComponent decoratingComponent;
    /**
     * The context is kept on this wrapper only and is never passed on to the source binding.
     */
    private Map context;

    public void setContext(Map context) {
        this.context = context;
    }

    public Map getContext() {
        return context;
    }

    public DecoratedControlBinding(Binding source, JComponent decoratingComponent) {
        this.source = source;
        this.decoratingComponent = decoratingComponent;
    }

    public Binding getSource() {
        return source;
    }

    public JComponent getDecoratingComponent() {
        return decoratingComponent;
    }

    public FormModel getFormModel() {
        return getSource().getFormModel();
    }

    public String getProperty() {
        return getSource().getProperty();
    }

    /**
     * Asks the source for its control first and discards the result. It then returns the
     * decorating component in the source control's place.
     */
    public JComponent getControl() {
        getSource().getControl();
        return getDecoratingComponent();
    }

    /**
     * Ignores the argument, so the control cannot be changed through this wrapper.
     */
    public void setControl(JComponent control) {
        //NOOP, the the control is implied from the getSource().getControl().
    }


}
