// Stand-in for the Taobao open platform SDK (not served by Maven Central): DefaultTaobaoClient. The
// real client posts signed requests to the gateway URL. The Taobao/Cainiao cloud-print service
// cannot be reached from this build, so execute fails as the real client does when the gateway
// cannot be connected: with an ApiException caused by a ConnectException.
package com.taobao.api;

import java.net.ConnectException;

public class DefaultTaobaoClient implements TaobaoClient {

	private final String serverUrl;
	private final String appKey;

	public DefaultTaobaoClient(String serverUrl, String appKey, String appSecret) {
		this.serverUrl = serverUrl;
		this.appKey = appKey;
	}

	public <T extends TaobaoResponse> T execute(TaobaoRequest<T> request, String session) throws ApiException {
		throw new ApiException(new ConnectException("Connection refused: " + serverUrl + " ("
				+ request.getApiMethodName() + ", app key " + appKey
				+ "): the Taobao open platform cannot be reached from this build"));
	}
}
