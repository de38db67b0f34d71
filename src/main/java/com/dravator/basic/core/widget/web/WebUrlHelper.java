package com.dravator.basic.core.widget.web;

import android.text.TextUtils;

/**
 * What the web container reads from a page address.
 */
public final class WebUrlHelper {

    private WebUrlHelper() {
    }

    public static final class UrlMatcher {

        /** The site's own agreement and privacy pages, which are not shared. */
        private static final String[] SPECIAL_PAGES = {"/html/agreement.html", "/html/privacyStatement.html"};

        private UrlMatcher() {
        }

        public static boolean isSpecialUrl(String url) {
            if (TextUtils.isEmpty(url)) {
                return false;
            }
            for (String page : SPECIAL_PAGES) {
                if (url.contains(page)) {
                    return true;
                }
            }
            return false;
        }
    }
}
