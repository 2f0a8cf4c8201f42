// Stand-in for the Pinduoduo open platform SDK (pop-sdk, not served by Maven Central):
// PddCloudprintStdtemplatesGetRequest, asks for the standard print templates, optionally of one
// logistics company (wp_code).
package com.pdd.pop.sdk.http.api.pop.request;

import com.pdd.pop.sdk.http.PopBaseHttpRequest;
import com.pdd.pop.sdk.http.api.pop.response.PddCloudprintStdtemplatesGetResponse;

public class PddCloudprintStdtemplatesGetRequest extends PopBaseHttpRequest<PddCloudprintStdtemplatesGetResponse> {

	private String wpCode;

	public PddCloudprintStdtemplatesGetRequest() {
	}

	public void setWpCode(String wpCode) {
		this.wpCode = wpCode;
	}

	public String getType() {
		return "pdd.cloudprint.stdtemplates.get";
	}
}
