package com.dravator.module_uar.http;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.google.gson.JsonSyntaxException;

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
     * Returns null instead of throwing when Gson raises JsonSyntaxException; other runtime
     * exceptions still reach the caller.
     */
    public static <T> T fromJsonSafe(String json, Class<T> classOfT) {
        try {
            return fromJson(json, classOfT);
        } catch (JsonSyntaxException exception) {
            return null;
        }
    }

    public static <T> T fromJson(String json, Class<T> classOfT) throws JsonSyntaxException {
        return new Gson().fromJson(json, classOfT);
    }

    public static <T> T fromJsonUnchecked(String json, Class<T> clazz) {
        return new Gson().fromJson(json, clazz);
    }

    public static <T> ArrayList<T> fromJsonList(String json, Class<T> clazz) {
        // The anonymous subclass keeps the generic list type at runtime. Each element is then
        // converted on its own, because clazz is only known as a Class.
        TypeToken<ArrayList<JsonObject>> jsonElementList = new TypeToken<ArrayList<JsonObject>>() {
        };

        Type type = jsonElementList.getType();
        ArrayList<JsonObject> jsonElements = new Gson().fromJson(json, type);
        ArrayList<T> result = new ArrayList<>();
        for (JsonObject jsonElement : jsonElements) {
            result.add(new Gson().fromJson(jsonElement, clazz));
        }
        return result;
    }

    public static <T> List<T> fromJsonArray(String json, Class<T[]> clazz) {
        // Arrays.asList gives a fixed-size list backed by the parsed array, so add and remove
        // throw.
        return Arrays.asList(new Gson().fromJson(json, clazz));
    }
}
