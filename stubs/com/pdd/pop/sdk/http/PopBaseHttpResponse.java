// Stand-in for the Pinduoduo open platform SDK (pop-sdk, not served by Maven Central):
// PopBaseHttpResponse, base of the answers.
package com.pdd.pop.sdk.http;

public abstract class PopBaseHttpResponse {
}
