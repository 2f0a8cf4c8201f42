// Stand-in for the Taobao open platform SDK (not served by Maven Central):
// CainiaoCloudprintMystdtemplatesGetRequest, asks for the standard templates a user subscribed to.
package com.taobao.api.request;

import com.taobao.api.TaobaoRequest;
import com.taobao.api.response.CainiaoCloudprintMystdtemplatesGetResponse;

public class CainiaoCloudprintMystdtemplatesGetRequest
		implements TaobaoRequest<CainiaoCloudprintMystdtemplatesGetResponse> {

	public CainiaoCloudprintMystdtemplatesGetRequest() {
	}

	public String getApiMethodName() {
		return "cainiao.cloudprint.mystdtemplates.get";
	}
}
