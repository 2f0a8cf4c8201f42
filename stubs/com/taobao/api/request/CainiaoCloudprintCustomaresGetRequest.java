// Stand-in for the Taobao open platform SDK (not served by Maven Central):
// CainiaoCloudprintCustomaresGetRequest, asks for the custom areas of a user's standard template.
package com.taobao.api.request;

import com.taobao.api.TaobaoRequest;
import com.taobao.api.response.CainiaoCloudprintCustomaresGetResponse;

public class CainiaoCloudprintCustomaresGetRequest implements TaobaoRequest<CainiaoCloudprintCustomaresGetResponse> {

	private Long templateId;

	public CainiaoCloudprintCustomaresGetRequest() {
	}

	public void setTemplateId(Long templateId) {
		this.templateId = templateId;
	}

	public String getApiMethodName() {
		return "cainiao.cloudprint.customares.get";
	}
}
