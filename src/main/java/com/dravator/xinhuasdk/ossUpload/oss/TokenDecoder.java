/*
 * Turns the STS response body, possibly null, into a token; returning null fails the fetch.
 */
package com.dravator.xinhuasdk.ossUpload.oss;

public interface TokenDecoder {
    StsToken decode(String response);
}
