// Stand-in for Spring Rich Client (not served by Maven Central): form.binding.BindingFactoryProvider.
package org.springframework.richclient.form.binding;

import org.springframework.binding.form.FormModel;

/**
 * Application service that hands out a binding factory for a form model.
 */
public interface BindingFactoryProvider {

	BindingFactory getBindingFactory(FormModel formModel);
}
