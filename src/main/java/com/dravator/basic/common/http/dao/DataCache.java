/*
 * Each cache owns one folder and maps a key to a file named by Md5Util.md5 of the key; values are
 * written as UTF-8 text and read back whole. open keeps one instance per absolute path, so all
 * users of a folder share the same instance and its lock.
 */
package com.dravator.basic.common.http.dao;

import android.content.Context;

import com.dravator.basic.common.utils.Md5Util;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * A small key-value cache on disk: one file per key in its folder, strings kept as they are and
 * other values as JSON. Instances are shared per folder.
 */
public class DataCache {

    /**
     * Keyed by absolute path, so File objects naming the same folder in different ways still map
     * to one instance; guarded by open's class lock.
     */
    private static final Map<String, DataCache> INSTANCES = new HashMap<>();
    private static final Gson GSON = new Gson();

    private final File dir;

    private DataCache(File dir) {
        this.dir = dir;
        dir.mkdirs();
    }

    public static synchronized DataCache open(File dir) {
        DataCache cache = INSTANCES.get(dir.getAbsolutePath());
        if (cache == null) {
            cache = new DataCache(dir);
            INSTANCES.put(dir.getAbsolutePath(), cache);
        }
        return cache;
    }

    /**
     * The app's default cache, in its cache folder.
     */
    public static DataCache get(Context context) {
        return open(new File(context.getCacheDir(), "DataCache"));
    }

    public static DataCache getInstance(Context context) {
        return get(context);
    }

    private File file(String key) {
        return new File(dir, Md5Util.md5(key));
    }

    public synchronized void putString(String key, String value) {
        // Null removes the key, so storing null and reading it back gives null rather than a
        // string.
        if (value == null) {
            remove(key);
            return;
        }
        // Overwrites the whole file; a failed write is printed and not reported to the caller.
        try (FileOutputStream out = new FileOutputStream(file(key))) {
            out.write(value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void put(String key, Object value) {
        // Strings are stored unchanged and anything else as JSON, so get with a class reads back
        // the JSON form of non-string values.
        putString(key, value == null || value instanceof String ? (String) value : GSON.toJson(value));
    }

    public synchronized String getString(String key) {
        File f = file(key);
        if (!f.exists()) {
            return null;
        }
        byte[] bytes = read(f);
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
    }

    /**
     * The file holding the key's value; null when nothing is stored.
     */
    public File getFile(String key) {
        File f = file(key);
        return f.exists() ? f : null;
    }

    public synchronized byte[] getBytes(String key) {
        File f = getFile(key);
        return f == null ? null : read(f);
    }

    private static byte[] read(File f) {
        try (FileInputStream in = new FileInputStream(f)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            // Reads in 8 KB chunks until read returns -1 (or 0); any IO error makes the whole
            // result null.
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }

    public String getAsString(String key) {
        return getString(key);
    }

    /**
     * The value stored under key read back as the given type; null when missing or unreadable.
     */
    public <T> T get(String key, Class<T> cls) {
        String json = getString(key);
        if (json == null) {
            return null;
        }
        try {
            // Parse errors become null, so a missing key and unreadable content look the same to
            // callers.
            return GSON.fromJson(json, cls);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public synchronized boolean remove(String key) {
        // False when no file was stored under the key.
        return file(key).delete();
    }
}
