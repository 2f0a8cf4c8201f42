// Stand-in for the Taobao open platform SDK (not served by Maven Central): ApiException, thrown
// when a call cannot reach the service or its answer cannot be read.
package com.taobao.api;

public class ApiException extends Exception {

	private static final long serialVersionUID = 1L;

	public ApiException(Throwable cause) {
		super(cause);
	}
}
