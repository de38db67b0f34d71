/*
 * Plugs a PersistentCookieStore into OkHttp: each request gets the cookies stored for its host,
 * and the cookies from each response are passed to the store one at a time.
 */
package com.dravator.basic.common.http.okhttp.cookie;

import android.content.Context;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class PersistentCookieJar implements CookieJar {

    private PersistentCookieStore cookieStore;

    public PersistentCookieJar(Context context) {
        cookieStore = new PersistentCookieStore(context);
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl httpUrl) {
        return cookieStore.loadCookies(httpUrl);
    }

    @Override
    public void saveFromResponse(HttpUrl httpUrl, List<Cookie> cookies) {
        // A null or empty list writes nothing. Expired cookies are dropped inside saveCookie, not
        // here.
        if (cookies != null && cookies.size() > 0) {
            for (Cookie item : cookies) {
                cookieStore.saveCookie(httpUrl, item);
            }
        }
    }
}
