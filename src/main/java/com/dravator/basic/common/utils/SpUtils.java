/*
 * Wraps one private SharedPreferences file with typed getters and setters, plus Gson storage for
 * collections. Every call reopens the file by name through sp. Every write commits with apply, so
 * the new value is readable at once while the disk write happens in the background. Lists and maps
 * are written as JSON strings under their key and parsed back on read. A value must be read with
 * the getter of the type it was written with, because SharedPreferences throws on a type mismatch.
 */
package com.dravator.basic.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's settings in one SharedPreferences file (the same file as xinhuasdk's SpUtils); lists
 * and maps are kept as JSON.
 */
public class SpUtils {

    private static final String FILE_NAME = "share_data";
    /**
     * Gson is thread-safe, so this one instance serves every caller.
     */
    private static final Gson GSON = new Gson();

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key) {
        // A missing key reads as false.
        return getBoolean(context, key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean def) {
        return sp(context).getBoolean(key, def);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static int getInt(Context context, String key, int def) {
        return sp(context).getInt(key, def);
    }

    public static void putInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static String getString(Context context, String key) {
        // A missing key reads as null.
        return getString(context, key, null);
    }

    public static String getString(Context context, String key, String def) {
        return sp(context).getString(key, def);
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    /**
     * Stores a boolean, number or string as itself and anything else as JSON.
     */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        // The types are checked one by one. Double, Short, collections and other objects all fall
        // to the JSON branch, so a Double is stored as a string and must be read back through
        // Gson. A null value is written as the JSON text "null".
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else {
            editor.putString(key, GSON.toJson(value));
        }
        editor.apply();
    }

    /**
     * A string list stored with put or putList; empty when none.
     */
    public static List<String> get(Context context, String key) {
        return getList(context, key);
    }

    public static List<String> getList(Context context, String key) {
        return getList(context, key, String.class);
    }

    public static <T> List<T> getList(Context context, String key, Class<T> cls) {
        String json = sp(context).getString(key, null);
        List<T> list = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                // TypeToken.getParameterized builds List<cls> at run time, so Gson creates
                // elements of the requested class instead of generic maps.
                list = GSON.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
            } catch (JsonParseException e) {
                // Malformed JSON is only logged, and the caller gets an empty list as if nothing
                // were stored.
                Logger.error("SpUtils bad list " + key);
            }
        }
        // A missing key, empty or "null" JSON and a parse error all give a new empty list.
        return list == null ? new ArrayList<T>() : list;
    }

    public static void putList(Context context, String key, List<?> list) {
        sp(context).edit().putString(key, GSON.toJson(list)).apply();
    }

    public static void saveList(Context context, String key, List<?> list) {
        putList(context, key, list);
    }

    public static List<String> getStringList(Context context, String key) {
        return getList(context, key);
    }

    public static void putStringList(Context context, String key, List<String> list) {
        putList(context, key, list);
    }

    /**
     * A map stored with putMap, in its stored order; null when none.
     */
    public static Map<String, String> getMap(Context context, String key) {
        String json = sp(context).getString(key, null);
        if (TextUtils.isEmpty(json)) {
            // Unlike the list getters, a missing key or a parse error gives null here, so callers
            // must check.
            return null;
        }
        try {
            // LinkedHashMap keeps the key order of the stored JSON object.
            return GSON.fromJson(json, new TypeToken<LinkedHashMap<String, String>>() { }.getType());
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static void putMap(Context context, String key, Map<String, String> map) {
        sp(context).edit().putString(key, GSON.toJson(map)).apply();
    }
}
