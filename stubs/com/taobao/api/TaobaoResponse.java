// Stand-in for the Taobao open platform SDK (not served by Maven Central): TaobaoResponse, base of
// the answers.
package com.taobao.api;

public abstract class TaobaoResponse {
}
