package com.dravator.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in: the services hall, city card and searches (serviceapi, citycardapi, hot words), and pop and float news.
 * Data: services_hall.json (service groups, their services and child groups), services_search.json (hot words, the
 * monthly hot list, departments, encyclopedia entries), services_pop.json (eject and float news of the site's
 * ejectJsonPath/floatJsonPath). The keywords the app saves are kept and lead the hot words and suggestions.
 */
class ServiceApi {

    private final Store store;
    private final List<JsonObject> groups;
    private final JsonObject search;
    private final JsonObject pop;
    /** Saved search keywords and how often each was saved. */
    private final Map<String, Integer> savedKeywords = new LinkedHashMap<>();

    ServiceApi(Store store) {
        this.store = store;
        groups = store.list("services_hall.json");
        search = store.object("services_search.json");
        pop = store.object("services_pop.json");
    }

    void register(StubServer s) {
        // the hall: the top groups, or the child groups of the group pid names
        s.route("serviceapi/api/service/getLevelAndServiceList", r -> {
            String pid = r.get("pid");
            JsonArray list = new JsonArray();
            if (pid == null) {
                groups.forEach(list::add);
            } else {
                JsonObject parent = group(pid);
                if (parent != null && parent.has("childGroupList")) {
                    list = parent.getAsJsonArray("childGroupList");
                }
            }
            JsonObject o = Json.ok();
            o.addProperty("level", pid == null ? 1 : 2);
            o.add("list", list);
            return o;
        });
        s.route("serviceapi/api/service/getServiceListByGroupId", r -> {
            JsonObject g = group(r.get("groupId", r.get("id", r.get("pid"))));
            JsonObject o = Json.ok();
            o.add("list", g != null && g.has("serviceList") ? g.getAsJsonArray("serviceList") : new JsonArray());
            return o;
        });
        // city card searches: services, departments, encyclopedia entries by keyword
        s.route("citycardapi/service/search/keyword", r -> listData(matching(allServices(), "servicename", r.get("keyword")), r));
        s.route("citycardapi/dept/search/keyword", r -> listData(matching(objects(search, "depts"), "name", r.get("keyword")), r));
        s.route("citycardapi/entry/search/keyword", r -> {
            List<JsonObject> found = matching(objects(search, "entries"), "name", r.get("keyword"));
            JsonObject o = Json.ok();
            if (!found.isEmpty()) {
                o.add("data", found.get(0));
            }
            return o;
        });
        s.route("citycardapi/assist/search/keyword/save", r -> {
            String word = r.get("searchWord", r.get("keyword"));
            if (word == null) {
                return Json.fail("searchWord missing");
            }
            synchronized (savedKeywords) {
                savedKeywords.merge(word, 1, Integer::sum);
            }
            store.record("searchKeyword", r.params);
            return Json.ok();
        });
        // suggestions: saved keywords, hot words, service, department and entry names holding the typed text, in any case
        s.route("citycardapi/assist/search/keyword/search", r -> {
            String keyword = r.get("keyword", "");
            JsonArray data = new JsonArray();
            for (String word : words()) {
                if (word.toLowerCase().contains(keyword.toLowerCase()) && !data.contains(new com.google.gson.JsonPrimitive(word))) {
                    data.add(word);
                }
            }
            JsonObject o = Json.ok();
            o.add("data", data);
            return o;
        });
        s.route("json/hotWords.json", r -> {
            JsonArray a = new JsonArray();
            hotWords().forEach(a::add);
            return a;
        });
        // the month's hot list: the listed contents, most visited first
        s.routePattern(".*/citycard/json/content/hot/hotMonthlyFocus\\.json", r -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement id : search.getAsJsonArray("hotMonthly")) {
                JsonObject c = store.content(id.getAsString());
                if (c != null) {
                    JsonObject item = c.deepCopy();
                    item.addProperty("contentId", id.getAsString());
                    items.add(item);
                }
            }
            items.sort((a, b) -> Integer.compare(intOf(b, "visitCount"), intOf(a, "visitCount")));
            return Json.page(items, 1, items.size());
        });
        // a channel's contents whose title holds the keyword (the news search within a channel)
        s.route("contentapi/api/content/getChannelAllContents", r -> {
            String channelId = r.get("channelId");
            String code = r.get("channelCode");
            JsonObject channel = code == null ? null : store.channel("alias", code);
            if (channelId == null && channel != null) {
                channelId = Json.str(channel, "id");
            }
            String keyword = r.get("keyword", "");
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject c : store.contents) {
                if ((channelId == null || channelId.equals(Json.str(c, "channelId")))
                        && String.valueOf(Json.str(c, "title")).contains(keyword)) {
                    JsonObject item = c.deepCopy();
                    item.addProperty("contentId", Json.str(c, "id"));
                    if (!item.has("articleBean")) {
                        item.add("articleBean", c.deepCopy());
                    }
                    items.add(item);
                }
            }
            return Json.page(items, r.getInt("pageNum", 1), r.getInt("pageSize", 20));
        });
        // the site's eject (pop-up) and float news files; a news item takes its title from the content it opens
        // the points mall's sign-in address: the page the app names, carrying the signature it sent
        s.route("shopapi/api/ryPlatform/getO2OUrl", r -> {
            String page = r.get("ryredirect");
            JsonObject o = new JsonObject();
            o.addProperty("success", page != null && r.get("un") != null);
            if (page != null && r.get("un") != null) {
                o.addProperty("url", page + (page.contains("?") ? "&" : "?") + "un=" + java.net.URLEncoder.encode(r.get("un")));
            }
            return o;
        });
        s.route("json/eject/eject.json", r -> popList("eject"));
        s.route("json/float/float.json", r -> popList("float"));
    }

    private JsonObject popList(String kind) {
        JsonArray data = new JsonArray();
        for (JsonElement e : pop.getAsJsonArray(kind)) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            JsonObject c = item.has("contentId") ? store.content(Json.str(item, "contentId")) : null;
            if (c != null) {
                item.addProperty("title", Json.str(c, "title"));
            }
            data.add(item);
        }
        JsonObject o = Json.ok();
        o.add("data", data);
        return o;
    }

    private JsonObject group(String id) {
        for (JsonObject g : groups) {
            if (g.get("id").getAsString().equals(id)) {
                return g;
            }
        }
        return null;
    }

    private List<JsonObject> allServices() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : groups) {
            addServices(g, out);
        }
        return out;
    }

    private static void addServices(JsonObject group, List<JsonObject> out) {
        if (group.has("serviceList")) {
            for (JsonElement e : group.getAsJsonArray("serviceList")) {
                out.add(e.getAsJsonObject());
            }
        }
        if (group.has("childGroupList")) {
            for (JsonElement e : group.getAsJsonArray("childGroupList")) {
                addServices(e.getAsJsonObject(), out);
            }
        }
    }

    private static List<JsonObject> objects(JsonObject o, String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : o.getAsJsonArray(key)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** Those whose field holds keyword (an empty keyword finds nothing). */
    private static List<JsonObject> matching(List<JsonObject> items, String field, String keyword) {
        List<JsonObject> out = new ArrayList<>();
        if (keyword == null) {
            return out;
        }
        for (JsonObject item : items) {
            if (String.valueOf(Json.str(item, field)).toLowerCase().contains(keyword.toLowerCase())) {
                out.add(item);
            }
        }
        return out;
    }

    /** SearchBaseListResponse: the page's items under data.list. */
    private static JsonObject listData(List<JsonObject> items, StubServer.Request r) {
        JsonObject page = Json.page(items, r.getInt("pageNum", 1), r.getInt("pageSize", 10));
        JsonObject data = new JsonObject();
        data.add("list", page.get("list"));
        data.add("total", page.get("total"));
        JsonObject o = Json.ok();
        o.add("data", data);
        return o;
    }

    /** The hot words: the most saved keywords first, then the data's. */
    private List<String> hotWords() {
        List<String> out = new ArrayList<>();
        synchronized (savedKeywords) {
            List<Map.Entry<String, Integer>> saved = new ArrayList<>(savedKeywords.entrySet());
            saved.sort((a, b) -> b.getValue() - a.getValue());
            saved.forEach(e -> out.add(e.getKey()));
        }
        for (JsonElement e : search.getAsJsonArray("hotWords")) {
            if (!out.contains(e.getAsString())) {
                out.add(e.getAsString());
            }
        }
        return out;
    }

    private List<String> words() {
        List<String> out = hotWords();
        for (JsonObject o : allServices()) {
            out.add(Json.str(o, "servicename"));
        }
        for (String key : new String[]{"depts", "entries"}) {
            for (JsonObject o : objects(search, key)) {
                out.add(Json.str(o, "name"));
            }
        }
        return out;
    }

    private static int intOf(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsInt() : 0;
    }
}
