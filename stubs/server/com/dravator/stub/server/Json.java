package com.dravator.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Part of the backend stand-in: the reply envelope of the app's BaseResponse (status 200 =
 * success, msg) with the payload's fields at the top level, and list pages.
 */
final class Json {

    private Json() {
    }

    static JsonObject status(int status, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        return o;
    }

    static JsonObject ok() {
        return status(200, "success");
    }

    static JsonObject fail(String msg) {
        return status(500, msg);
    }

    /** ok() with the fields of payload laid over it. */
    static JsonObject ok(JsonObject payload) {
        JsonObject o = ok();
        if (payload != null) {
            for (java.util.Map.Entry<String, JsonElement> e : payload.entrySet()) {
                o.add(e.getKey(), e.getValue());
            }
        }
        return o;
    }

    /** One page of items: pageNum from 1, pageSize; total and pages count all items. */
    static JsonObject page(List<JsonObject> items, int pageNum, int pageSize) {
        if (pageNum < 1) {
            pageNum = 1;
        }
        if (pageSize < 1) {
            pageSize = 20;
        }
        JsonArray list = new JsonArray();
        int from = (pageNum - 1) * pageSize;
        for (int i = from; i < items.size() && i < from + pageSize; i++) {
            list.add(items.get(i));
        }
        JsonObject o = ok();
        o.addProperty("total", items.size());
        o.addProperty("pageNum", pageNum);
        o.addProperty("pageSize", pageSize);
        o.addProperty("pages", (items.size() + pageSize - 1) / pageSize);
        o.add("list", list);
        return o;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static JsonArray strings(Iterable<String> values) {
        JsonArray a = new JsonArray();
        for (String v : values) {
            a.add(v);
        }
        return a;
    }
}
