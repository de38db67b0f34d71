/*
 * Appends each map entry to a URL as key=value, choosing '?' or '&' by whether the URL already has
 * a query.
 */
package com.dravator.basic.common.http.httpfacade;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Appends form parameters to a URL as its query, encoded in the given charset when asked.
 */
public class UrlBuilder {

    public static String buildUrl(boolean encode, String url, Map<String, String> params, String encoding)
            throws UnsupportedEncodingException {
        if (params == null || params.isEmpty()) {
            return url;
        }
        StringBuilder sb = new StringBuilder(url);
        char sep = url.contains("?") ? '&' : '?';
        for (Map.Entry<String, String> e : params.entrySet()) {
            // Null values become empty: with encode true in UTF-8, "a?x=1" plus b="c d" and c=null
            // gives "a?x=1&b=c+d&c=" when the map yields b first.
            String value = e.getValue() == null ? "" : e.getValue();
            sb.append(sep)
                    .append(encode ? URLEncoder.encode(e.getKey(), encoding) : e.getKey())
                    .append('=')
                    .append(encode ? URLEncoder.encode(value, encoding) : value);
            sep = '&';
        }
        return sb.toString();
    }
}
