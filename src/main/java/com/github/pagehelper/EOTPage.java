/*
 * Page subclass that carries an extra Courier alongside the page data, through plain accessors.
 */
package com.github.pagehelper;

import com.meldavan.platform.base.communication.Courier;

public class EOTPage<E> extends Page<E> {

	private Courier pageCourier;

	public Courier getPageCourier() {
		return pageCourier;
	}

	public void setPageCourier(Courier pageCourier) {
		this.pageCourier = pageCourier;
	}

}
