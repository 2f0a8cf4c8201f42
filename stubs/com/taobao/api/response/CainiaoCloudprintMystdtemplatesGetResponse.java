// Stand-in for the Taobao open platform SDK (not served by Maven Central):
// CainiaoCloudprintMystdtemplatesGetResponse, the answer with a user's standard templates per
// logistics company (filled from the service's reply; the stand-in client never gets one).
package com.taobao.api.response;

import java.util.List;

import com.taobao.api.TaobaoResponse;

public class CainiaoCloudprintMystdtemplatesGetResponse extends TaobaoResponse {

	private CloudPrintBaseResult result;

	public CloudPrintBaseResult getResult() {
		return result;
	}

	public static class CloudPrintBaseResult {

		private Boolean success;
		private List<UserTemplateResult> datas;

		public Boolean getSuccess() {
			return success;
		}

		public List<UserTemplateResult> getDatas() {
			return datas;
		}
	}

	public static class UserTemplateResult {

		private String cpCode;
		private List<UserTemplateDo> userStdTemplates;

		public String getCpCode() {
			return cpCode;
		}

		public List<UserTemplateDo> getUserStdTemplates() {
			return userStdTemplates;
		}
	}

	public static class UserTemplateDo {

		private Long userStdTemplateId;
		private String userStdTemplateName;
		private String userStdTemplateUrl;

		public Long getUserStdTemplateId() {
			return userStdTemplateId;
		}

		public String getUserStdTemplateName() {
			return userStdTemplateName;
		}

		public String getUserStdTemplateUrl() {
			return userStdTemplateUrl;
		}
	}
}
