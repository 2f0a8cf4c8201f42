// Stand-in for the Taobao open platform SDK (not served by Maven Central): TaobaoRequest, a call of
// one API method whose answer is of type T.
package com.taobao.api;

public interface TaobaoRequest<T extends TaobaoResponse> {

	/** The API method, for example "cainiao.cloudprint.mystdtemplates.get". */
	String getApiMethodName();
}
