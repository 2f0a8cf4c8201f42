// Stand-in for the Pinduoduo open platform SDK (pop-sdk, not served by Maven Central):
// PopHttpClient. The real client posts signed requests to the Pinduoduo gateway. That service
// cannot be reached from this build, so syncInvoke fails as the real client does when the gateway
// cannot be connected: with a ConnectException.
package com.pdd.pop.sdk.http;

import java.net.ConnectException;

public class PopHttpClient implements PopClient {

	private final String clientId;

	public PopHttpClient(String clientId, String clientSecret) {
		this.clientId = clientId;
	}

	public <T extends PopBaseHttpResponse> T syncInvoke(PopBaseHttpRequest<T> request) throws Exception {
		throw new ConnectException("Connection refused: Pinduoduo open platform (" + request.getType()
				+ ", client id " + clientId + ") cannot be reached from this build");
	}
}
