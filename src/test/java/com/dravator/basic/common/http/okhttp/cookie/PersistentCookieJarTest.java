/*
 * Checks that cookies stored by a PersistentCookieJar outlive the instance that saved them. Each
 * check reads through a new jar built on the same context, so only stored data can supply the
 * cookie. The main looper is idled after each save so that any write posted to it runs before the
 * next read. A session cookie must come back for its own host only. A persistent cookie must go
 * away once the server sends it again with Max-Age=0.
 */
package com.dravator.basic.common.http.okhttp.cookie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import java.util.Collections;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // BasicApplication is not in the build yet
public class PersistentCookieJarTest {

    @Test
    public void sessionCookieOutlivesTheJarAndStaysWithItsHost() {
        // Every jar in this test is built on the same application context, so they share storage.
        Context context = ApplicationProvider.getApplicationContext();
        HttpUrl url = HttpUrl.get("https://api.example/login");
        // No Max-Age or Expires, so this is a session cookie.
        Cookie cookie = Cookie.parse(url, "SESSION=abc123; Path=/");

        new PersistentCookieJar(context).saveFromResponse(url, Collections.singletonList(cookie));
        ShadowLooper.idleMainLooper();

        // A new jar, so the cookie has to come from storage, not from the first jar's memory.
        List<Cookie> loaded = new PersistentCookieJar(context).loadForRequest(url);
        assertEquals(1, loaded.size());
        assertEquals("abc123", loaded.get(0).value());
        // A different host gets no cookies.
        assertTrue(new PersistentCookieJar(context)
                .loadForRequest(HttpUrl.get("https://other.example/")).isEmpty());
    }
    @Test
    public void persistentCookieIsKeptUntilTheServerExpiresIt() {
        Context context = ApplicationProvider.getApplicationContext();
        HttpUrl url = HttpUrl.get("https://portal.example/member/login");
        PersistentCookieJar jar = new PersistentCookieJar(context);
        // Max-Age=3600 makes the cookie persistent.
        jar.saveFromResponse(url, Collections.singletonList(
                Cookie.parse(url, "TOKEN=t1; Max-Age=3600; Path=/")));
        ShadowLooper.idleMainLooper();
        assertEquals("t1", new PersistentCookieJar(context).loadForRequest(url).get(0).value());

        // The same name and path with Max-Age=0 gives a cookie that has already expired, which is
        // expected to remove the stored TOKEN.
        jar.saveFromResponse(url, Collections.singletonList(
                Cookie.parse(url, "TOKEN=gone; Max-Age=0; Path=/")));
        ShadowLooper.idleMainLooper();
        // Checked in both the jar that saved it and a new jar, so the cookie must be gone from
        // memory and from storage.
        assertTrue(jar.loadForRequest(url).isEmpty());
        assertTrue(new PersistentCookieJar(context).loadForRequest(url).isEmpty());
    }
}
