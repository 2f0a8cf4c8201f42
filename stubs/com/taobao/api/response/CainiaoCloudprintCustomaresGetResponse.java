// Stand-in for the Taobao open platform SDK (not served by Maven Central):
// CainiaoCloudprintCustomaresGetResponse, the answer with the custom areas of a template (filled
// from the service's reply; the stand-in client never gets one).
package com.taobao.api.response;

import java.util.List;

import com.taobao.api.TaobaoResponse;

public class CainiaoCloudprintCustomaresGetResponse extends TaobaoResponse {

	private CloudPrintBaseResult result;

	public CloudPrintBaseResult getResult() {
		return result;
	}

	public static class CloudPrintBaseResult {

		private Boolean success;
		private List<CustomAreaResult> datas;

		public Boolean getSuccess() {
			return success;
		}

		public List<CustomAreaResult> getDatas() {
			return datas;
		}
	}

	public static class CustomAreaResult {

		private String customAreaUrl;

		public String getCustomAreaUrl() {
			return customAreaUrl;
		}
	}
}
