/*
 * The constructor loads the units, codes, threads, contents, dictionary and events once from the
 * Store files, and the handlers then change the thread and event objects in memory. A politicapi
 * thread holds an entries array whose first entry is the question. addQa adds a new thread,
 * addQuestion adds a type-3 entry and sets handleState back to 1, and setSatisfy adds a userId to
 * satisfiedBy no more than once. The office ranking is computed again on each request from those
 * threads. The rmwz-app routes that take a member pass through member, which needs an earlier
 * syncMember under the same licence header. Ratings are kept per case and per member mobile, and
 * each member can rate a case only once.
 */
package com.dravator.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Part of the backend stand-in: government Q&A (politicapi) and the PriraLor questions (rmwz-app; its licence request is always refused).
 * <p>
 * politicapi: units, complaint types, Q&A threads (a question, the office's replies and the
 * asker's follow-ups), the office ranking computed from the threads, the carousel of featured
 * threads and the common questions and letter guides; new questions, follow-ups and satisfaction
 * are kept. A thread lists for everyone once public (getOpenQaList), and for its asker (getQaList,
 * by userId). rmwz-app: the licence request is refused whatever is sent, and every other call
 * needs the licence header that a granted licence puts on the app's requests; the member synced
 * under a licence asks, follows, comments on and rates events (question types, areas and
 * departments from the dictionary file).
 */
class PoliticsApi {

    private static final int PRIRALOR_PAGE_SIZE = 10;

    private final Store store;
    private final List<JsonObject> units;
    private final List<JsonObject> codes;
    private final List<JsonObject> threads;
    private final List<JsonObject> contents;
    private final JsonObject dict;
    private final List<JsonObject> events;
    /** PriraLor members by the licence of the device that synced them. */
    private final Map<String, JsonObject> members = new HashMap<>();
    /** PriraLor ratings: case id to member mobile to rating (1 satisfied, 2 basically, 3 not). */
    private final Map<String, Map<String, Integer>> ratings = new HashMap<>();

    PoliticsApi(Store store) {
        this.store = store;
        units = store.list("politics_units.json");
        codes = store.list("politics_codes.json");
        threads = store.list("politics_questions.json");
        contents = store.list("politics_contents.json");
        dict = store.object("priralor_dict.json");
        events = store.list("priralor_events.json");
    }

    void register(StubServer s) {
        s.route("politicapi/api/politic/getUnitList", r -> list(units));
        s.route("politicapi/api/politic/getCodeList", r -> list(codes));
        s.route("politicapi/api/carousel/getCarouselList", r -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject t : threads) {
                if (intOf(t, "carousel") == 1 && intOf(t, "isOpen") == 1) {
                    JsonObject o = new JsonObject();
                    o.add("id", t.get("id"));
                    o.add("title", t.get("title"));
                    o.addProperty("contentType", 100);
                    o.add("carouselImgUrl", t.get("carouselImgUrl"));
                    o.add("mCoverImg_s", t.get("carouselImgUrl"));
                    items.add(o);
                }
            }
            return Json.page(items, r.getInt("pageNum", 1), r.getInt("pageSize", 20));
        });
        s.route("politicapi/api/qaIndex/getQaIndexList", r -> Json.page(ranking(), r.getInt("pageNum", 1), r.getInt("pageSize", 20)));
        s.route("politicapi/api/politic/getOpenQaList", r -> threadPage(r, null));
        s.route("politicapi/api/politic/getQaList", r -> threadPage(r, r.get("userId", "")));
        s.route("politicapi/api/politic/getQaDetail", r -> {
            JsonObject t = thread(r.get("qaId"));
            if (t == null) {
                return Json.fail("no such question");
            }
            List<JsonObject> entries = new ArrayList<>();
            for (JsonElement e : t.getAsJsonArray("entries")) {
                entries.add(entry(t, e.getAsJsonObject(), entries.size(), r.get("userId")));
            }
            return Json.page(entries, 1, Math.max(entries.size(), 1));
        });
        s.route("politicapi/api/politic/addQa", this::addQa);
        s.route("politicapi/api/politic/addQuestion", r -> {
            JsonObject t = thread(r.get("qaId"));
            if (t == null || r.get("content") == null) {
                return Json.fail("no such question or no content");
            }
            if (!t.get("speakUserId").getAsString().equals(r.get("userId", ""))) {
                return Json.fail("only the asker follows up");
            }
            t.getAsJsonArray("entries").add(newEntry(3, r));
            // a follow-up waits for the office again
            t.addProperty("handleState", 1);
            return Json.ok();
        });
        s.route("politicapi/api/politic/setSatisfy", r -> {
            JsonObject t = thread(r.get("qaId"));
            String userId = r.get("userId");
            if (t == null || userId == null) {
                return Json.fail("no such question or not logged in");
            }
            if (!satisfied(t, userId)) {
                t.getAsJsonArray("satisfiedBy").add(userId);
            }
            return Json.ok();
        });
        s.route("politicapi/api/politic/getContentList", r -> {
            int type = r.getInt("contentType", 1);
            String keyword = r.get("keyword");
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject c : contents) {
                if (intOf(c, "contentType") == type && matches(keyword, Json.str(c, "title"), Json.str(c, "answer"))) {
                    JsonObject o = c.deepCopy();
                    o.remove("answer");
                    o.addProperty("shareUrl", "https://portal.example/politicapi/html/" + Json.str(c, "id") + ".html");
                    items.add(o);
                }
            }
            return Json.page(items, r.getInt("pageNum", 1), r.getInt("pageSize", 20));
        });
        s.routeRaw("/politicapi/html/([^/]+)\\.html", r -> {
            JsonObject c = byId(contents, r.groups.get(0));
            if (c == null) {
                return null;
            }
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(Json.str(c, "title"))
                    + "</title></head><body><h1>" + escape(Json.str(c, "title")) + "</h1><p>"
                    + escape(Json.str(c, "answer")) + "</p></body></html>";
            return new StubServer.Raw("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        });

        s.route("rmwz-app/sdk/init", r -> {
            store.record("priralorInit", r.params);
            return priralor(403, "licence refused: this access id holds no licence", null);
        });
        s.route("rmwz-app/sdk/syncMember", r -> licensed(r, license -> {
            if (r.get("memberId") == null || r.get("mobile") == null) {
                members.remove(license);
            } else {
                JsonObject m = new JsonObject();
                for (String key : new String[]{"memberId", "memberNickname", "memberAvatar", "mobile"}) {
                    m.addProperty(key, r.get(key, ""));
                }
                members.put(license, m);
            }
            return priralor(200, "success", null);
        }));
        s.route("rmwz-app/sdk/followList", r -> licensed(r, license -> {
            JsonArray ids = new JsonArray();
            for (JsonObject e : events) {
                if (r.get("mobile") != null && followers(e).contains(r.get("mobile"))) {
                    ids.add(e.get("id"));
                }
            }
            return priralor(200, "success", ids);
        }));
        s.route("rmwz-app/sdk/stat", r -> licensed(r, license -> {
            int accepted = 0;
            int closed = 0;
            for (JsonObject e : events) {
                accepted += intOf(e, "status") >= 10 ? 1 : 0;
                closed += intOf(e, "status") == 50 ? 1 : 0;
            }
            JsonObject o = new JsonObject();
            o.addProperty("acceptanceCount", accepted);
            o.addProperty("closeCount", closed);
            return priralor(200, "success", o);
        }));
        s.route("rmwz-app/sys/questionDictType", r -> licensed(r, license -> {
            JsonObject o = new JsonObject();
            o.add("questionTypeList", dict.get("questionTypeList"));
            return priralor(200, "success", o);
        }));
        s.route("rmwz-app/sys/areaTree", r -> licensed(r, license -> priralor(200, "success", dict.get("areaTree"))));
        s.route("rmwz-app/sys/getDeptTree", r -> licensed(r, license -> priralor(200, "success", dict.get("deptTree"))));
        s.route("rmwz-app/question/publishList", r -> licensed(r, license -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject e : events) {
                if (e.get("publish").getAsBoolean()) {
                    list.add(e);
                }
            }
            return eventPage(r, list);
        }));
        s.route("rmwz-app/myQuestion/list", r -> member(r, m -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject e : events) {
                if (Json.str(m, "mobile").equals(Json.str(e, "mobile"))) {
                    list.add(e);
                }
            }
            return eventPage(r, list);
        }));
        s.route("rmwz-app/myQuestion/followList", r -> member(r, m -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject e : events) {
                if (followers(e).contains(Json.str(m, "mobile"))) {
                    list.add(e);
                }
            }
            return eventPage(r, list);
        }));
        s.route("rmwz-app/question/batch/stats", r -> licensed(r, license -> {
            JsonArray stats = new JsonArray();
            for (JsonElement id : JsonParser.parseString(r.get("ids", "[]")).getAsJsonArray()) {
                JsonObject e = byId(events, id.getAsString());
                if (e != null) {
                    JsonObject o = new JsonObject();
                    o.add("questionId", e.get("id"));
                    o.addProperty("followQty", followers(e).size());
                    stats.add(o);
                }
            }
            return priralor(200, "success", stats);
        }));
        s.route("rmwz-app/question/eventFollow", r -> member(r, m -> {
            JsonObject e = byId(events, r.get("eventId"));
            if (e == null) {
                return priralor(404, "no such event", null);
            }
            JsonArray followers = e.getAsJsonArray("followers");
            followers.remove(new com.google.gson.JsonPrimitive(Json.str(m, "mobile")));
            if (r.getInt("follow", 0) == 1) {
                followers.add(Json.str(m, "mobile"));
            }
            return priralor(200, "success", new com.google.gson.JsonPrimitive(true));
        }));
        s.route("rmwz-app/question/uploadFile", r -> licensed(r, license -> upload(r, false)));
        s.route("rmwz-app/question/uploadVideoFile", r -> licensed(r, license -> upload(r, true)));
        s.route("rmwz-app/question/addQuestion", r -> member(r, m -> {
            String content = r.get("content");
            if (content == null || r.get("questionType") == null || r.get("areaId") == null || r.get("deptId") == null) {
                return priralor(400, "type, area, department and content are needed", null);
            }
            JsonObject e = new JsonObject();
            e.addProperty("id", store.newId("event-"));
            e.addProperty("content", content);
            e.addProperty("createTime", Store.now());
            e.addProperty("publish", false);
            e.addProperty("status", 10);
            e.addProperty("userName", Json.str(m, "memberNickname"));
            e.addProperty("avatar", Json.str(m, "memberAvatar"));
            e.addProperty("mobile", Json.str(m, "mobile"));
            for (String key : new String[]{"questionType", "areaId", "deptId"}) {
                e.addProperty(key, r.get(key));
            }
            e.add("followers", new JsonArray());
            e.add("attachmentList", r.get("attachmentList") == null ? new JsonArray() : JsonParser.parseString(r.get("attachmentList")));
            e.add("cases", new JsonArray());
            events.add(0, e);
            return priralor(200, "success", null);
        }));
        s.route("rmwz-app/myQuestion/detail", r -> licensed(r, license -> {
            JsonObject e = byId(events, r.get("id"));
            if (e == null) {
                return priralor(404, "no such event", null);
            }
            JsonObject m = members.get(license);
            JsonObject o = shown(e);
            o.addProperty("questionTypeName", name(dict.getAsJsonArray("questionTypeList"), Json.str(e, "questionType")));
            o.addProperty("areaName", name(dict.getAsJsonArray("areaTree"), Json.str(e, "areaId")));
            String[] chain = Json.str(e, "deptId").split(",");
            o.addProperty("deptName", name(dict.getAsJsonArray("deptTree"), chain[chain.length - 1]));
            JsonArray cases = new JsonArray();
            for (JsonElement c : e.getAsJsonArray("cases")) {
                JsonObject kase = c.getAsJsonObject().deepCopy();
                kase.remove("comments");
                kase.addProperty("questionType", Integer.parseInt(Json.str(e, "questionType")));
                Integer rating = m == null ? null : ratings(Json.str(kase, "caseId")).get(Json.str(m, "mobile"));
                kase.addProperty("satisfiedStatus", rating == null ? 0 : rating);
                cases.add(kase);
            }
            o.add("cases", cases);
            return priralor(200, "success", o);
        }));
        s.route("rmwz-app/myQuestion/commentList", r -> licensed(r, license -> {
            JsonObject kase = kase(r.get("id"));
            if (kase == null) {
                return priralor(404, "no such case", null);
            }
            JsonObject o = new JsonObject();
            o.add("caseId", kase.get("caseId"));
            o.add("commentList", kase.get("comments"));
            return priralor(200, "success", o);
        }));
        s.route("rmwz-app/question/addComment", r -> member(r, m -> comment(r, m, false)));
        s.route("rmwz-app/question/evaluate", r -> member(r, m -> comment(r, m, true)));
    }

    // ---- politicapi

    private JsonObject list(List<JsonObject> items) {
        JsonObject o = Json.ok();
        JsonArray list = new JsonArray();
        items.forEach(list::add);
        o.add("list", list);
        return o;
    }

    private JsonObject thread(String id) {
        return byId(threads, id);
    }

    /** Threads of the type (0: all) and keyword: the public ones, or those asked by askerId. */
    private JsonObject threadPage(StubServer.Request r, String askerId) {
        int type = r.getInt("politicType", 0);
        String keyword = r.get("keyword");
        List<JsonObject> items = new ArrayList<>();
        for (int i = threads.size() - 1; i >= 0; i--) {
            JsonObject t = threads.get(i);
            boolean shown = askerId == null ? intOf(t, "isOpen") == 1 : askerId.equals(Json.str(t, "speakUserId"));
            String question = t.getAsJsonArray("entries").get(0).getAsJsonObject().get("content").getAsString();
            if (shown && (type == 0 || intOf(t, "politicType") == type) && matches(keyword, Json.str(t, "title"), question)) {
                items.add(qaBean(t));
            }
        }
        return Json.page(items, r.getInt("pageNum", 1), r.getInt("pageSize", 20));
    }

    private JsonObject qaBean(JsonObject t) {
        JsonObject o = new JsonObject();
        for (String key : new String[]{"id", "title", "politicType", "createtime", "isOpen", "handleState"}) {
            o.add(key, t.get(key));
        }
        o.addProperty("handleUnitName", unitName(Json.str(t, "handleId")));
        JsonObject code = byKey(codes, "code", Json.str(t, "complainType"));
        if (code != null) {
            o.add("complainName", code.get("name"));
        }
        return o;
    }

    private JsonObject entry(JsonObject t, JsonObject e, int index, String userId) {
        JsonObject o = e.deepCopy();
        o.addProperty("id", Json.str(t, "id") + "-" + (index + 1));
        o.add("title", t.get("title"));
        o.add("politicType", t.get("politicType"));
        o.add("handleState", t.get("handleState"));
        o.add("isOpen", t.get("isOpen"));
        o.add("speakUserId", t.get("speakUserId"));
        o.add("speakFirstId", t.get("id"));
        o.addProperty("handleUnitName", unitName(Json.str(t, "handleId")));
        o.addProperty("satisfy", userId != null && satisfied(t, userId) ? 1 : 0);
        return o;
    }

    private JsonObject newEntry(int qaType, StubServer.Request r) {
        JsonObject e = new JsonObject();
        e.addProperty("qaType", qaType);
        e.addProperty("content", r.get("content"));
        e.addProperty("createtime", Store.now());
        JsonArray pics = new JsonArray();
        JsonArray videos = new JsonArray();
        for (String file : r.fileNames) {
            JsonObject a = new JsonObject();
            a.addProperty("id", store.newId("file-"));
            a.addProperty("path", "https://portal.example/politicapi/upload/" + file);
            (file.toLowerCase(Locale.ROOT).matches(".*\\.(mp4|3gp|mov)$") ? videos : pics).add(a);
        }
        e.add("picList", pics);
        e.add("videoList", videos);
        return e;
    }

    private JsonObject addQa(StubServer.Request r) {
        int type = r.getInt("politicType", 0);
        if (r.get("userId") == null) {
            return Json.fail("not logged in");
        }
        if (r.get("title") == null || r.get("content") == null || type < 1 || type > 3) {
            return Json.fail("title, content and type are needed");
        }
        if (type == 2 && byKey(codes, "code", r.get("complainType")) == null) {
            return Json.fail("a complaint needs its type");
        }
        JsonObject t = new JsonObject();
        t.addProperty("id", store.newId("qa-"));
        t.addProperty("politicType", type);
        t.addProperty("title", r.get("title"));
        t.addProperty("handleId", r.get("handleId"));
        t.addProperty("complainType", r.get("complainType"));
        t.addProperty("speakUserId", r.get("userId"));
        t.addProperty("speakUserName", r.get("speakUserName"));
        t.addProperty("tel", r.get("tel"));
        t.addProperty("isOpen", r.getInt("isPublic", 0));
        t.addProperty("handleState", 1);
        t.addProperty("createtime", Store.now());
        t.add("satisfiedBy", new JsonArray());
        JsonArray entries = new JsonArray();
        entries.add(newEntry(1, r));
        t.add("entries", entries);
        threads.add(t);
        return Json.ok();
    }

    private static boolean satisfied(JsonObject t, String userId) {
        return t.getAsJsonArray("satisfiedBy").contains(new com.google.gson.JsonPrimitive(userId));
    }

    /**
     * Offices by their index: how well their threads are answered and rated, out of 100 (half for
     * the share of replied threads, half for the share of satisfied askers and readers).
     */
    private List<JsonObject> ranking() {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject unit : units) {
            int total = 0;
            int replied = 0;
            int satisfied = 0;
            for (JsonObject t : threads) {
                if (Json.str(unit, "id").equals(Json.str(t, "handleId"))) {
                    total++;
                    replied += intOf(t, "handleState") == 2 ? 1 : 0;
                    satisfied += Math.min(t.getAsJsonArray("satisfiedBy").size(), 2);
                }
            }
            double index = total == 0 ? 0 : 50.0 * replied / total + 25.0 * satisfied / total;
            JsonObject o = new JsonObject();
            o.add("unitId", unit.get("id"));
            o.add("unitName", unit.get("name"));
            o.addProperty("qaIndex", String.format(Locale.ROOT, "%.1f", index));
            rows.add(o);
        }
        rows.sort((a, b) -> Double.compare(Double.parseDouble(Json.str(b, "qaIndex")), Double.parseDouble(Json.str(a, "qaIndex"))));
        return rows;
    }

    private String unitName(String id) {
        JsonObject unit = byId(units, id);
        return unit == null ? "" : Json.str(unit, "name");
    }

    // ---- rmwz-app (PriraLor)

    private interface Licensed {
        JsonObject handle(String license);
    }

    private interface ForMember {
        JsonObject handle(JsonObject member);
    }

    /** The PriraLor envelope: code (200 = success), message, data. */
    private static JsonObject priralor(int code, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        if (data != null) {
            o.add("data", data);
        }
        return o;
    }

    /** Answers only a request that carries a licence (the SDK adds it once one is granted). */
    private JsonObject licensed(StubServer.Request r, Licensed handler) {
        String license = r.headers.get("license");
        if (license == null || license.isEmpty()) {
            return priralor(401, "no licence: the service is not open to this app", null);
        }
        return handler.handle(license);
    }

    /** As licensed, for the member the app synced under its licence. */
    private JsonObject member(StubServer.Request r, ForMember handler) {
        return licensed(r, license -> {
            JsonObject m = members.get(license);
            return m == null ? priralor(401, "please log in first", null) : handler.handle(m);
        });
    }

    private JsonObject eventPage(StubServer.Request r, List<JsonObject> list) {
        int from = (Math.max(r.getInt("pageNum", 1), 1) - 1) * PRIRALOR_PAGE_SIZE;
        JsonArray page = new JsonArray();
        for (int i = from; i < list.size() && i < from + PRIRALOR_PAGE_SIZE; i++) {
            page.add(shown(list.get(i)));
        }
        JsonObject o = new JsonObject();
        o.add("list", page);
        o.addProperty("total", list.size());
        return priralor(200, "success", o);
    }

    /** An event as the app reads it: without its owner's phone, followers and cases. */
    private static JsonObject shown(JsonObject e) {
        JsonObject o = e.deepCopy();
        o.remove("mobile");
        o.remove("followers");
        o.remove("cases");
        return o;
    }

    private static List<String> followers(JsonObject e) {
        List<String> out = new ArrayList<>();
        for (JsonElement f : e.getAsJsonArray("followers")) {
            out.add(f.getAsString());
        }
        return out;
    }

    private JsonObject upload(StubServer.Request r, boolean video) {
        String file = r.files.get("file");
        if (file == null) {
            return priralor(400, "no file", null);
        }
        String base = "https://service.example/rmwz-app/upload/" + store.newId("file-") + "/";
        JsonObject o = new JsonObject();
        o.addProperty("type", video ? "video" : "image");
        o.addProperty("uri", base + file);
        o.addProperty("thumbnailUrl", base + (video ? file.replaceAll("\\.[^.]*$", "") + ".jpg" : file));
        return priralor(200, "success", o);
    }

    private JsonObject kase(String caseId) {
        for (JsonObject e : events) {
            for (JsonElement c : e.getAsJsonArray("cases")) {
                if (caseId != null && caseId.equals(Json.str(c.getAsJsonObject(), "caseId"))) {
                    return c.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private Map<String, Integer> ratings(String caseId) {
        Map<String, Integer> map = ratings.get(caseId);
        if (map == null) {
            map = new HashMap<>();
            ratings.put(caseId, map);
        }
        return map;
    }

    /** A comment on a case; an evaluation also keeps the member's rating, once. */
    private JsonObject comment(StubServer.Request r, JsonObject m, boolean evaluate) {
        JsonObject kase = kase(r.get("caseId"));
        String content = r.get("content");
        int rating = r.getInt("satisfiedStatus", 0);
        if (kase == null || intOf(kase, "commentStatus") != 1 || content == null) {
            return priralor(400, "this case takes no comment", null);
        }
        Map<String, Integer> rated = ratings(Json.str(kase, "caseId"));
        if (evaluate && (rating < 1 || rating > 3 || rated.containsKey(Json.str(m, "mobile")))) {
            return priralor(400, "rate 1 to 3, once", null);
        }
        if (evaluate) {
            rated.put(Json.str(m, "mobile"), rating);
        }
        JsonObject c = new JsonObject();
        c.addProperty("userName", Json.str(m, "memberNickname"));
        c.addProperty("content", content);
        c.addProperty("createTime", Store.now());
        c.addProperty("satisfiedStatus", evaluate ? rating : 0);
        kase.getAsJsonArray("comments").add(c);
        return priralor(200, "success", null);
    }

    // ---- both

    private static String name(JsonArray tree, String id) {
        for (JsonElement e : tree) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("id").getAsString().equals(id)) {
                return Json.str(o, "name");
            }
            if (o.has("childList")) {
                String found = name(o.getAsJsonArray("childList"), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static JsonObject byId(List<JsonObject> items, String id) {
        return byKey(items, "id", id);
    }

    private static JsonObject byKey(List<JsonObject> items, String key, String value) {
        for (JsonObject o : items) {
            if (value != null && value.equals(Json.str(o, key))) {
                return o;
            }
        }
        return null;
    }

    private static boolean matches(String keyword, String... texts) {
        if (keyword == null || keyword.trim().isEmpty()) {
            return true;
        }
        for (String text : texts) {
            if (text != null && text.toLowerCase(Locale.ROOT).contains(keyword.trim().toLowerCase(Locale.ROOT))) {
                return true;
            }
        }
        return false;
    }

    private static int intOf(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private static String escape(String text) {
        return String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
