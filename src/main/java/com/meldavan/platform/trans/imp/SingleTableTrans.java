/*
 * Implements the transfer interface with an empty beginProcessing, so calling it reads, sends and
 * changes nothing.
 */
package com.meldavan.platform.trans.imp;

import com.meldavan.platform.trans.TransInterface;
import com.meldavan.platform.trans.base.transform.domain.Transform;

/**
 * 单表传输
 */
public class SingleTableTrans implements TransInterface {

	@Override
	public void beginProcessing(Transform transMeta) {
	}

}
