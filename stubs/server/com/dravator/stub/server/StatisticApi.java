package com.dravator.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

/**
 * Part of the backend stand-in: the statistics SDK's host (module_uar: init, behaviour and recommendation calls).
 * The SDK posts its JSON Base64-encoded (the init body AES-encrypted with the app secret); what it
 * sends is recorded, and each answer is the SDK's envelope (code, data: a JSON text).
 */
class StatisticApi {

    /** The host the SDK is told to send its behaviour reports to (it appends "/_base/"). */
    static final String BEHAVIOR_HOST = "https://statistic.example";

    private final Store store;

    StatisticApi(Store store) {
        this.store = store;
    }

    void register(StubServer s) {
        // the init body is encrypted with the app's secret: recorded by its size, not read
        s.route("oasappapi/sdk/init", r -> {
            Map<String, String> rec = new HashMap<>();
            rec.put("bodyLength", String.valueOf(r.body.length()));
            store.record("statisticInit", rec);
            JsonObject init = new JsonObject();
            init.addProperty("code", 200);
            init.addProperty("appId", "stat-app-" + store.records("statisticInit").size());
            init.addProperty("platformId", "android");
            init.addProperty("behaviorHost", BEHAVIOR_HOST);
            return envelope(init);
        });
        s.routePattern("(?:/_base)?/recommend/v1/(heartbeatInfo|appInstallInfo|updateUserBehaviorInfo|updateCustomEventInfo|messagePushInfo|userInfo)", r -> {
            String type = "statistic-" + r.groups.get(0);
            Map<String, String> sent = decoded(r.body);
            store.record(type, sent);
            // the inner answer counts this device's reports of the kind
            int count = 0;
            for (JsonObject rec : store.records(type)) {
                if (String.valueOf(sent.get("deviceId")).equals(String.valueOf(Json.str(rec, "deviceId")))) {
                    count++;
                }
            }
            JsonObject inner = new JsonObject();
            inner.addProperty("code", 200);
            inner.addProperty("data", String.valueOf(count));
            return envelope(inner);
        });
    }

    private static JsonObject envelope(JsonObject inner) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("data", inner.toString());
        return o;
    }

    /** The fields of a Base64-encoded JSON body; empty when it is not one. */
    static Map<String, String> decoded(String body) {
        Map<String, String> out = new HashMap<>();
        try {
            String json = new String(Base64.getDecoder().decode(body.trim()), StandardCharsets.UTF_8);
            JsonElement root = JsonParser.parseString(json);
            if (root.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : root.getAsJsonObject().entrySet()) {
                    JsonElement v = e.getValue();
                    out.put(e.getKey(), v.isJsonNull() ? null : v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            }
        } catch (RuntimeException notEncodedJson) {
            out.put("body", body);
        }
        return out;
    }
}
