/*
 * Declares one callback that starts processing for a given Transform.
 */
package com.meldavan.platform.trans;

import com.meldavan.platform.trans.base.transform.domain.Transform;

public interface TransInterface
{

	public void beginProcessing(Transform transform);
	
}
