/*
 * Search form bound to a RecManage-typed search object, with no section separators.
 */
package com.meldavan.platform.authorization.recmanage.ui;

import com.meldavan.platform.authorization.recmanage.domain.RecManage;
import com.meldavan.platform.gui.baseui.EOTSearchForm;

public class RecManageSearchForm extends EOTSearchForm {

	 /**
	   * This form apply for RecManage
	   */
		private static final long serialVersionUID = 1L; 

		/**
		 * Only the entity reaches the superclass constructor, so the model id is used just as the
		 * form id.
		 */
		public RecManageSearchForm(  RecManage recManage,String modelid) {
			 super(recManage);
			 this.setId(modelid);
		}
		
		/**
		 * An empty array means the search fields are not grouped into sections.
		 */
		@Override
		public String[] getFormSeparators() {
			return new String[] {};
		}

}
