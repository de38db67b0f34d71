package com.dravator.basic.dao.utils;

import com.dravator.basic.common.utils.Md5Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The "un" value that money and account requests carry: a digest of their own params, so the
 * server can tell they were not altered on the way. Only the site's apiSign among them, which
 * SignatureInterceptor keeps off the wire, keys it: without it anyone can recompute the value.
 */
public final class RsaSignUtils {

    private RsaSignUtils() {
    }

    /**
     * Entries with a value are written as key=value, sorted and joined with '&', and digested the
     * way the request signature is (MD5).
     */
    public static String buildSignString(Map<String, String> params) {
        List<String> pairs = new ArrayList<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getValue() != null) {
                pairs.add(entry.getKey() + "=" + entry.getValue());
            }
        }
        Collections.sort(pairs);
        StringBuilder builder = new StringBuilder();
        for (String pair : pairs) {
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(pair);
        }
        return Md5Util.md5(builder.toString());
    }
}
