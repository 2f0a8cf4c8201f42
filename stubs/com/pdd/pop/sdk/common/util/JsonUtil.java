// Stand-in for the Pinduoduo open platform SDK (pop-sdk, not served by Maven Central): JsonUtil,
// writes an SDK object as JSON by its wire field names, with Jackson.
package com.pdd.pop.sdk.common.util;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;

public class JsonUtil {

	private static final ObjectMapper MAPPER = new ObjectMapper()
			.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY)
			.disable(SerializationFeature.FAIL_ON_EMPTY_BEANS);

	public static String transferToJson(Object object) throws Exception {
		return MAPPER.writeValueAsString(object);
	}
}
