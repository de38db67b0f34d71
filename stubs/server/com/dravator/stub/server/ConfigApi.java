package com.dravator.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Part of the backend stand-in: the calls of the start path. Site info, app template, channel
 * lists, splash adverts and their records, version check and its package, device number, app-open records and
 * the integral rule and events (configapi, advertapi, auxiliaryapi, api/log, integralapi and the
 * static JSON files).
 */
class ConfigApi {

    /** The host the channel JSON paths name; BackendHost sends it to this server. */
    static final String STATIC_HOST = "https://portal.example/";

    private final Store store;

    ConfigApi(Store store) {
        this.store = store;
    }

    void register(StubServer s) {
        s.route("json/config/site.sitejson", r -> site());
        s.route("configapi/api/config/site/getSiteInfo", r -> site());
        s.route("configapi/api/config/appTpl/getClienttplData", r -> {
            JsonObject o = Json.ok();
            o.add("json", store.appTemplate);
            return o;
        });
        s.routePattern("/json/channel/([^/]+)\\.channeljson", r -> channelList(store.channel("alias", r.groups.get(0))));
        s.routePattern("/json/channel/([^/]+)/channelversion\\.channeljson", r -> {
            JsonObject c = store.channel("alias", r.groups.get(0));
            if (c == null) {
                return null;
            }
            // versions of the channel's carousel (c), news list (l) and style cards (s)
            JsonObject o = Json.ok();
            int v = c.has("version") ? c.get("version").getAsInt() : 1;
            o.addProperty("c", v);
            o.addProperty("l", v);
            o.addProperty("s", v);
            return o;
        });
        s.route("configapi/api/config/channel/getChannelList", r -> {
            JsonObject parent = r.get("pid") != null ? store.channel("id", r.get("pid")) : store.channel("alias", r.get("code"));
            return parent == null ? Json.fail("no such channel") : channelList(parent);
        });
        s.route("configapi/api/config/channel/getChildChannelListByCode", r -> {
            JsonObject parent = store.channel("alias", r.get("code"));
            if (parent == null) {
                return Json.fail("no such channel");
            }
            JsonObject o = channelList(parent);
            o.add("children", o.remove("list"));
            return o;
        });
        s.route("configapi/api/config/channel/getChannelById", r -> {
            JsonObject c = store.channel("id", r.get("id", r.get("channelId")));
            return c == null ? Json.fail("no such channel") : Json.ok(channelBean(c));
        });
        s.route("json/advert/advert.advertjson", r -> {
            JsonObject o = Json.ok();
            o.add("timeStamp", store.adverts.get("version"));
            o.add("data", store.adverts.get("data"));
            return o;
        });
        // the site's splash adverts (site.json's adJsonPath), as MainActivityPresenter reads them
        s.route("json/advert/splash.advertjson", r -> splash());
        // an open-screen advert's video (its videoUrl), which the app downloads for the next splash:
        // a stand-in file, not a playable video
        s.routeRaw(".*\\.mp4", r -> {
            for (JsonObject advert : openScreenAdverts()) {
                String video = Json.str(advert, "videoUrl");
                if (video != null && java.net.URI.create(video).getPath().equals(r.path)) {
                    return new StubServer.Raw("video/mp4", r.path.getBytes(java.nio.charset.StandardCharsets.UTF_8));
                }
            }
            return null;
        });
        s.route("json/advert/version.advertjson", r -> {
            JsonObject o = Json.ok();
            o.add("version", store.adverts.get("version"));
            return o;
        });
        s.route("advertapi/api/advert/addAdvertRecord", r -> recorded("advertRecord", r));
        s.route("json/version/android.json", r -> {
            // the update check reads data.android; the version-check manager reads the top level
            JsonObject data = new JsonObject();
            data.add("android", store.version);
            JsonObject o = Json.ok(store.version);
            o.add("data", data);
            return o;
        });
        // the version's package (downUrl): the data folder's file of that name
        s.routeRaw("/app/([^/]+\\.apk)", r -> {
            String down = Json.str(store.version, "downUrl");
            byte[] apk = down != null && java.net.URI.create(down).getPath().equals(r.path) ? store.bytes(r.groups.get(0)) : null;
            return apk == null ? null : new StubServer.Raw("application/vnd.android.package-archive", apk);
        });
        s.route("json/v.json", r -> {
            JsonObject o = Json.ok();
            o.addProperty("v", Json.str(store.site, "version"));
            return o;
        });
        s.route("auxiliaryapi/api/deviceNo/getDeviceNo", r -> {
            String appId = r.get("appId", "unknown");
            String number;
            synchronized (store) {
                number = store.deviceNumbers.get(appId);
                if (number == null) {
                    number = String.valueOf(store.deviceNumbers.size() + 1);
                    store.deviceNumbers.put(appId, number);
                }
            }
            JsonObject o = Json.ok();
            o.addProperty("id", number);
            return o;
        });
        s.route("api/log/appOpenRecord", r -> recorded("appOpen", r));
        s.route("operationapi/api/operation/statistics/openApp", r -> recorded("openAppStatistics", r));
        s.route("operationapi/api/operation/statistics/save", r -> recorded("firstInstallation", r));
        s.route("api/log/serviceVisitRecord", r -> recorded("serviceVisit", r));
        s.route("auxiliaryapi/yw/mau/stats", r -> recorded("mau", r));
        // whether news lists carry the leaders card (and its "more" link): a setting of the site
        s.route("json/leader/show/rule.json", r -> Json.ok(store.site.getAsJsonObject("leaderShow")));
        s.route("json/integral/rule.json", r -> Json.ok(store.integralRule));
        s.route("json/yw-template.json", r -> Json.ok(store.streetGuide));
        s.route("integralapi/api/integral/rule/display", r -> {
            JsonObject o = Json.ok();
            o.addProperty("ruleDescribe", Json.str(store.integralRule, "ruleDescribe"));
            return o;
        });
        s.route("integralapi/api/integral/event/add", this::addIntegral);
    }

    private JsonObject site() {
        JsonObject o = Json.ok(store.site);
        if (!store.site.has("channelsJson")) {
            // one entry per channel that has children: where its channel list file lies
            JsonArray list = new JsonArray();
            for (JsonObject c : store.channels) {
                if (!children(Json.str(c, "id")).isEmpty()) {
                    JsonObject j = new JsonObject();
                    j.addProperty("id", Json.str(c, "id"));
                    j.addProperty("code", Json.str(c, "alias"));
                    j.addProperty("jsonPath", STATIC_HOST + "json/channel/" + Json.str(c, "alias") + ".channeljson");
                    j.add("version", c.has("version") ? c.get("version") : new com.google.gson.JsonPrimitive(1));
                    list.add(j);
                }
            }
            o.add("channelsJson", list);
        }
        return o;
    }

    /** The ChannelListResult of parent: its id, alias and version, its children in list. */
    private JsonObject channelList(JsonObject parent) {
        if (parent == null) {
            return null;
        }
        JsonObject o = Json.ok();
        o.addProperty("id", Json.str(parent, "id"));
        o.addProperty("alias", Json.str(parent, "alias"));
        o.addProperty("pid", Json.str(parent, "pid"));
        o.add("version", parent.has("version") ? parent.get("version") : new com.google.gson.JsonPrimitive(1));
        JsonArray list = new JsonArray();
        for (JsonObject c : children(Json.str(parent, "id"))) {
            list.add(channelBean(c));
        }
        o.add("list", list);
        return o;
    }

    private List<JsonObject> children(String pid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : store.channels) {
            if (pid != null && pid.equals(Json.str(c, "pid"))) {
                out.add(c);
            }
        }
        out.sort(Comparator.comparingInt(c -> c.has("sort") ? c.get("sort").getAsInt() : 0));
        return out;
    }

    /** A channel as the app's ChannelBean reads it, with the paths of its static JSON files. */
    static JsonObject channelBean(JsonObject c) {
        JsonObject b = c.deepCopy();
        String alias = Json.str(c, "alias");
        addIfAbsent(b, "jsonPath", STATIC_HOST + "json/channel/" + alias + "/list.json");
        addIfAbsent(b, "carouselJsonPath", STATIC_HOST + "json/carousel/" + alias + ".carouseljson");
        addIfAbsent(b, "styleCardJsonPath", STATIC_HOST + "json/styleCard/" + alias + ".styleCardjson");
        addIfAbsent(b, "versionPath", STATIC_HOST + "json/channel/" + alias + "/channelversion.channeljson");
        return b;
    }

    private static void addIfAbsent(JsonObject o, String key, String value) {
        if (!o.has(key)) {
            o.addProperty(key, value);
        }
    }

    /**
     * The open-screen adverts as a SplashADResult: the video adverts in videoList, the picture
     * adverts in picList, each with its file (path), link, hold time and current time window.
     */
    private JsonObject splash() {
        JsonArray pics = new JsonArray();
        JsonArray videos = new JsonArray();
        for (JsonObject advert : openScreenAdverts()) {
            boolean video = advert.has("video") && advert.get("video").getAsBoolean();
            JsonObject bean = new JsonObject();
            bean.addProperty("id", Json.str(advert, "id"));
            bean.addProperty("title", Json.str(advert, "title"));
            bean.addProperty("sort", advert.get("sort").getAsInt());
            bean.addProperty("url", Json.str(advert, "advertUrl"));
            bean.add("holdTime", advert.get("displayDuration"));
            bean.addProperty("path", video ? Json.str(advert, "videoUrl")
                    : Json.str(advert.getAsJsonArray("picList").get(0).getAsJsonObject(), "url"));
            for (JsonElement t : advert.getAsJsonArray("validTimeList")) {
                String now = Store.now();
                String start = Json.str(t.getAsJsonObject(), "startTime");
                String end = Json.str(t.getAsJsonObject(), "endTime");
                if (start.compareTo(now) <= 0 && now.compareTo(end) <= 0) {
                    bean.addProperty("starttime", start);
                    bean.addProperty("endtime", end);
                }
            }
            (video ? videos : pics).add(bean);
        }
        JsonObject o = Json.ok();
        o.add("picList", pics);
        o.add("videoList", videos);
        return o;
    }

    /** The adverts of the open-screen space, each with the space's displayDuration. */
    private List<JsonObject> openScreenAdverts() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement space : store.adverts.getAsJsonArray("data")) {
            if ("OPEN_SCREEN".equals(Json.str(space.getAsJsonObject(), "spaceCode"))) {
                for (JsonElement e : space.getAsJsonObject().getAsJsonArray("advertList")) {
                    JsonObject advert = e.getAsJsonObject().deepCopy();
                    advert.add("displayDuration", space.getAsJsonObject().get("displayDuration"));
                    out.add(advert);
                }
            }
        }
        return out;
    }

    private JsonElement recorded(String type, StubServer.Request r) {
        store.record(type, r.params);
        return Json.ok();
    }

    /**
     * Credits the event's points from the integral rule, at most limitCount times a day per user
     * (or device) and once a day per content; beyond that the event is recorded with 0 points.
     */
    private JsonElement addIntegral(StubServer.Request r) {
        String code = r.get("code", r.get("eventCode"));
        JsonObject rule = null;
        JsonElement list = store.integralRule.get("list");
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                if (code != null && code.equals(Json.str(e.getAsJsonObject(), "code"))) {
                    rule = e.getAsJsonObject();
                }
            }
        }
        if (rule == null) {
            return Json.fail("no such integral event: " + code);
        }
        String who = r.get("userId", r.get("appId", "anonymous"));
        String day = Store.now().substring(0, 10);
        String content = r.get("contentId");
        int done = 0;
        boolean again = false;
        for (JsonObject rec : store.records("integral")) {
            if (code.equals(Json.str(rec, "code")) && who.equals(Json.str(rec, "who"))
                    && Json.str(rec, "time").startsWith(day) && !"0".equals(Json.str(rec, "points"))) {
                done++;
                // the same content earns an event's points once a day
                again |= content != null && content.equals(Json.str(rec, "contentId"));
            }
        }
        int limit = rule.has("limitCount") ? rule.get("limitCount").getAsInt() : 0;
        int points = again || limit > 0 && done >= limit ? 0 : rule.get("integral").getAsInt();
        java.util.Map<String, String> rec = new java.util.HashMap<>();
        rec.put("code", code);
        rec.put("who", who);
        rec.put("contentId", content);
        rec.put("points", String.valueOf(points));
        store.record("integral", rec);
        JsonObject o = Json.ok();
        o.addProperty("code", code);
        o.addProperty("integral", points);
        // power 1 while the day's limit has some left, 0 once it is used up
        o.addProperty("power", limit > 0 && done + (points > 0 ? 1 : 0) >= limit ? 0 : 1);
        o.addProperty("time", Store.now());
        return o;
    }
}
