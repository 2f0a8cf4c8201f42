/*
 * Event object passed to accordion listeners, carrying only its source.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.util.EventObject;

class accordionEvent
   extends EventObject
{
   private static final long serialVersionUID = 1L;

   public accordionEvent(Object source) {
      super(source);
   }
}
