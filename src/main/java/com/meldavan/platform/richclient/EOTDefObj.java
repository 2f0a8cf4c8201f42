/*
 * Holds no state or behaviour; only a no-argument constructor is defined.
 */
package com.meldavan.platform.richclient;

public class EOTDefObj {

	public EOTDefObj() {
	}
}
