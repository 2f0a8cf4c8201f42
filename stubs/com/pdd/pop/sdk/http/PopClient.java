// Stand-in for the Pinduoduo open platform SDK (pop-sdk, not served by Maven Central): PopClient,
// calls API types of the Pinduoduo open platform.
package com.pdd.pop.sdk.http;

public interface PopClient {

	<T extends PopBaseHttpResponse> T syncInvoke(PopBaseHttpRequest<T> request) throws Exception;
}
