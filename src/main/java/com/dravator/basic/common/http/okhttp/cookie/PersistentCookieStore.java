/*
 * Keeps cookies per host in memory and mirrors them in a private SharedPreferences file. Each host
 * key maps to a comma-joined list of cookie keys of the form name@domain. Each cookie key maps to
 * the cookie, serialized through SerializableCookie and written as uppercase hex. The constructor
 * rebuilds memory from that file, saveCookie and removeCookie update both sides, and loadCookies
 * and getAllCookies read memory only.
 */
package com.dravator.basic.common.http.okhttp.cookie;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class PersistentCookieStore {

    private static final String PREFS_NAME = "Cookies_Prefs";
    private final SharedPreferences prefs;

    /**
     * Maps each host to its cookies, keyed by cookie key. An inner map is created on the first
     * save for its host and stays in place when emptied; only clearAll drops inner maps.
     */
    private final Map<String, ConcurrentHashMap<String, Cookie>> cookieMap;

    private static final String TAG = "PersistentCookieStore";


    public PersistentCookieStore(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        cookieMap = new HashMap<>();
        // Every preference entry is read as a host list. A listed key whose value is missing or
        // won't decode is skipped, and a host enters memory only once one of its cookies decodes.
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            String[] cookieNames = TextUtils.split(
                    (String) entry.getValue(), ",");
            for (String name : cookieNames) {
                String encodedCookie = prefs.getString(name, null);
                if (encodedCookie != null) {
                    Cookie decodedCookie = decodeCookie(encodedCookie);
                    if (decodedCookie != null) {
                        if (!cookieMap.containsKey(entry.getKey()))
                            cookieMap.put(entry.getKey(),
                                    new ConcurrentHashMap<String, Cookie>());
                        cookieMap.get(entry.getKey()).put(name, decodedCookie);
                    }
                }
            }
        }

    }

    /**
     * A cookie whose expiresAt is not in the future deletes the same key for that host instead of
     * being stored, so a cookie sent already expired removes the stored one. Cookie keys ignore
     * the host, so two hosts saving the same name@domain share one preference entry.
     */
    public void saveCookie(HttpUrl httpUrl, Cookie cookie) {
        String name = cookieToKey(cookie);
        if (cookie.expiresAt() > System.currentTimeMillis()) {
            if (!cookieMap.containsKey(httpUrl.host())) {
                cookieMap.put(httpUrl.host(),
                        new ConcurrentHashMap<String, Cookie>());
            }
            cookieMap.get(httpUrl.host()).put(name, cookie);
        } else {
            if (cookieMap.containsKey(httpUrl.host())) {
                cookieMap.get(httpUrl.host()).remove(name);
            }
        }

        // The host list is rewritten from the current key set, so after a deletion it no longer
        // names that key.
        SharedPreferences.Editor prefsWriter = prefs.edit();
        Map<String, Cookie> map = cookieMap.get(httpUrl.host());
        if (map != null) {
            Set<String> cookieNames = map.keySet();
            if (cookieNames != null) {
                prefsWriter.putString(httpUrl.host(),
                        TextUtils.join(",", cookieNames));
                prefsWriter.putString(name,
                        encodeCookie(new SerializableCookie(cookie)));
                prefsWriter.apply();
            }
        }
    }

    /**
     * Reverses encodeCookie. An I/O or class-lookup failure is printed and yields null, which the
     * constructor skips.
     */
    protected Cookie decodeCookie(String cookieString) {
        byte[] bytes = hexStringToByteArray(cookieString);
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
        Cookie cookie = null;
        try {
            ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
            cookie = ((SerializableCookie) objectInputStream.readObject()).getCookie();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return cookie;
    }

    protected String encodeCookie(SerializableCookie cookie) {
        if (cookie == null)
            return null;
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        try {
            ObjectOutputStream outputStream = new ObjectOutputStream(os);
            outputStream.writeObject(cookie);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return byteArrayToHexString(os.toByteArray());
    }

    /**
     * Writes two hex digits per byte. For example, -1 masks to 255 and becomes "FF", and 10 gets a
     * leading zero and becomes "0A".
     */
    protected String byteArrayToHexString(byte[] b) {
        StringBuilder sb = new StringBuilder(b.length * 2);
        for (byte element : b) {
            int v = element & 0xff;
            if (v < 16) {
                sb.append('0');
            }
            sb.append(Integer.toHexString(v));
        }
        return sb.toString().toUpperCase(Locale.US);
    }

    /**
     * Matches only the exact host string and returns a new list of what is stored there, with no
     * path or expiry check at read time. An unknown host gives an empty list.
     */
    public List<Cookie> loadCookies(HttpUrl uri) {
        ArrayList<Cookie> cookies = new ArrayList<>();
        if (cookieMap.containsKey(uri.host())) {
            cookies.addAll(cookieMap.get(uri.host()).values());
        }
        return cookies;
    }

    /**
     * A cookie named sid with domain d gets the key "sid@d".
     */
    protected String cookieToKey(Cookie cookie) {
        return cookie.name() + "@" + cookie.domain();
    }

    public List<Cookie> getAllCookies() {
        ArrayList<Cookie> ret = new ArrayList<>();
        for (String key : cookieMap.keySet())
            ret.addAll(cookieMap.get(key).values());

        return ret;
    }

    /**
     * Reads two characters per byte, so it needs an even length; with an odd length, charAt(i + 1)
     * throws on the last pair. For example, "0A" gives byte 10.
     */
    protected byte[] hexStringToByteArray(String s) {
        int len = s.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4) + Character
                    .digit(s.charAt(i + 1), 16));
        }
        return data;
    }

    /**
     * Returns true only when the host's map holds the cookie's key; then both the cookie entry and
     * the host list are updated. Otherwise nothing changes.
     */
    public boolean removeCookie(HttpUrl httpUrl, Cookie cookie) {
        String name = cookieToKey(cookie);
        if (cookieMap.containsKey(httpUrl.host())
                && cookieMap.get(httpUrl.host()).containsKey(name)) {
            cookieMap.get(httpUrl.host()).remove(name);
            SharedPreferences.Editor prefsWriter = prefs.edit();
            if (prefs.contains(name)) {
                prefsWriter.remove(name);
            }
            prefsWriter
                    .putString(httpUrl.host(),
                            TextUtils
                                    .join(",", cookieMap.get(httpUrl.host())
                                            .keySet()));
            prefsWriter.apply();
            return true;
        } else {
            return false;
        }
    }


    /**
     * Wipes the whole preference file and the memory map, and always returns true.
     */
    public boolean clearAll() {
        SharedPreferences.Editor prefsWriter = prefs.edit();
        prefsWriter.clear();
        prefsWriter.apply();
        cookieMap.clear();
        return true;
    }
}
