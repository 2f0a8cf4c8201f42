// Stand-in for the Pinduoduo open platform SDK (pop-sdk, not served by Maven Central):
// PddCloudprintStdtemplatesGetResponse, the answer with the standard templates. Its JSON form (see
// JsonUtil) carries the reply under "pdd_cloudprint_stdtemplates_get_response" or, for a failed
// call, under "error_response"; the stand-in client never gets a reply to fill it with.
package com.pdd.pop.sdk.http.api.pop.response;

import java.util.Map;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.pdd.pop.sdk.http.PopBaseHttpResponse;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class PddCloudprintStdtemplatesGetResponse extends PopBaseHttpResponse {

	@JsonProperty("pdd_cloudprint_stdtemplates_get_response")
	private Map<String, Object> response;

	@JsonProperty("error_response")
	private Map<String, Object> errorResponse;
}
