/*
 * Describes the STS token request: HTTP method, query parameters, headers and a body that is sent
 * as JSON.
 */
package com.dravator.xinhuasdk.ossUpload.oss;

import java.util.HashMap;

public interface RequestParams {
    String METHOD_GET = "GET";
    String METHOD_POST = "POST";

    String method();

    HashMap<String, String> getParams();

    HashMap<String, String> getHeaders();

    Object body();
}
