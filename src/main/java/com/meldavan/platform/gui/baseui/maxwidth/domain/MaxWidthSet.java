/*
 * Entity holding a single nullable maxwidth value, which is its only listed property.
 */
package com.meldavan.platform.gui.baseui.maxwidth.domain;

import com.meldavan.platform.base.EOTEntity;

public class MaxWidthSet extends EOTEntity{

	 private Integer maxwidth = null;

	    public Integer getMaxwidth() {
	        return maxwidth;
	    }

	    public void setMaxwidth(Integer maxwidth) {
	        this.maxwidth = maxwidth;
	    }

	    @Override
        public String[] getAllProperties() {
	        return new String[] {  "maxwidth" };
	    }

	    @Override
        public int compareTo(Object o) {
	        // Always 0, so any two instances compare as equal.
	        return 0;
	    }
}
