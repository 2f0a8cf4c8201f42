// Stand-in for the Pinduoduo open platform SDK (pop-sdk, not served by Maven Central):
// PopBaseHttpRequest, a call of one API type whose answer is of type T.
package com.pdd.pop.sdk.http;

public abstract class PopBaseHttpRequest<T extends PopBaseHttpResponse> {

	/** The API type, for example "pdd.cloudprint.stdtemplates.get". */
	public abstract String getType();
}
