/*
 * Static JSON helpers built on Gson. They serialize objects, parse JSON into a class either
 * strictly or with syntax errors turned into null, and map a Uri's query parameters onto a class.
 * Each call creates a new Gson with default settings.
 */
package com.dravator.basic.common.http.client;

import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class JsonParser {

  public static String toJson(Object src) {
    return new Gson().toJson(src);
  }

  /**
   * Returns null when fromJson throws JsonSyntaxException. Other exceptions still propagate.
   */
  public static <T> T fromJsonSafe(String json, Class<T> classOfT) {
    T t = null;
    try {
      t = fromJson(json, classOfT);
    } catch (JsonSyntaxException e) {
      e.printStackTrace();
    }
    return t;
  }

  /**
   * Query parameters become a JSON object of strings, which is then read into classOfT. For
   * example, ?id=5&name=a becomes {"id":"5","name":"a"}. A repeated key keeps only the first value
   * that getQueryParameter returns.
   */
  public static <T> T fromUri(Uri uri, Class<T> classOfT) throws JsonSyntaxException {
    Set<String> queryNames = uri.getQueryParameterNames();
    T t = null;
    if (queryNames != null) {
      Map<String, String> map = new HashMap<>(10);
      Iterator<String> iterator = queryNames.iterator();
      String key;
      while (iterator.hasNext()) {
        key = iterator.next();
        map.put(key, uri.getQueryParameter(key));
      }
      Gson gson = new Gson();
      String __json = gson.toJson(map);
      t = gson.fromJson(__json, classOfT);
    }
    return t;
  }

  /**
   * Throws JsonSyntaxException on malformed input; fromJsonSafe is the variant that turns it into
   * null.
   */
  public static <T> T fromJson(String json, Class<T> classOfT) throws JsonSyntaxException {
    return new Gson().fromJson(json, classOfT);
  }
}
