/*
 * Supplies Swing binding factories. Each call builds a new factory for the given form model, and
 * nothing is cached between calls.
 */
package org.springframework.richclient.form.binding.swing;

import org.springframework.binding.form.FormModel;
import org.springframework.richclient.form.binding.BindingFactory;
import org.springframework.richclient.form.binding.BindingFactoryProvider;

public class SwingBindingFactoryProvider implements BindingFactoryProvider {
    public BindingFactory getBindingFactory(FormModel formModel) {
        return new SwingBindingFactory(formModel);
    }
}
