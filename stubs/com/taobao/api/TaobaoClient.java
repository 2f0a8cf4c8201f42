// Stand-in for the Taobao open platform SDK (not served by Maven Central): TaobaoClient, calls API
// methods with a user's session key.
package com.taobao.api;

public interface TaobaoClient {

	<T extends TaobaoResponse> T execute(TaobaoRequest<T> request, String session) throws ApiException;
}
