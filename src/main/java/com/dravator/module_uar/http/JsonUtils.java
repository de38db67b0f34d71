package com.dravator.module_uar.http;

import com.google.gson.Gson;
import com.google.gson.n_2;
import com.google.gson.reflect.TypeToken;
import com.google.gson.u_2;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * <desc>
 * json工具类
 */
public class JsonUtils {

    private JsonUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Returns null instead of throwing when Gson raises u_2; other runtime exceptions still reach
     * the caller.
     */
    public static <T> T fromJsonSafe(String json, Class<T> classOfT) {
        try {
            return fromJson(json, classOfT);
        } catch (u_2 exception) {
            return null;
        }
    }

    public static <T> T fromJson(String json, Class<T> classOfT) throws u_2 {
        return new Gson().fromJson(json, classOfT);
    }

    public static <T> T fromJsonUnchecked(String json, Class<T> clazz) {
        return new Gson().fromJson(json, clazz);
    }

    public static <T> ArrayList<T> fromJsonList(String json, Class<T> clazz1) {
        // The anonymous subclass keeps the generic list type at runtime. Each element is then
        // converted on its own, because clazz1 is only known as a Class.
        TypeToken<ArrayList<n_2>> jsonElementList = new TypeToken<ArrayList<n_2>>() {
        };

        Type type = jsonElementList.getType();
        ArrayList<n_2> jsonElements = new Gson().fromJson(json, type);
        ArrayList<T> result = new ArrayList<>();
        for (n_2 jsonElement : jsonElements) {
            result.add(new Gson().fromJson(jsonElement, clazz1));
        }
        return result;
    }

    public static <T> List<T> fromJsonArray(String json, Class<T[]> clazz) {
        // Arrays.asList gives a fixed-size list backed by the parsed array, so add and remove
        // throw.
        return Arrays.asList(new Gson().fromJson(json, clazz));
    }
}
