/*
 * Property form bound to a Transform, built with a model id that also becomes its component id.
 */
package com.meldavan.platform.trans.base.transform.ui;

import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.trans.base.transform.domain.Transform;

public class TransformForm extends EOTForm {
    private static final long serialVersionUID = 1L;

    public TransformForm(Transform transform, String modelid) {
      super(transform, modelid);
      setId(modelid);
    }

    
}
