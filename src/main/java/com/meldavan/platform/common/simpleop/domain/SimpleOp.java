/*
 * Entity type whose compareTo returns 0, so every pair of instances ranks as equal.
 */
package com.meldavan.platform.common.simpleop.domain;

import com.meldavan.platform.base.EOTEntity;

public class SimpleOp extends EOTEntity {

	@Override
	public int compareTo(Object o) {
		return 0;
	}
}
