package com.dravator.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the backend stand-in: contents (contentapi, the channel list.json files, carousels),
 * their details, and what users do with them: comments, praise, collects and the read, praise and
 * share counters. Lists page (pageNum, pageSize) and filter (channelId, keyword) over the contents
 * of the data folder; comments, praises and collects are kept in the Store.
 */
class ContentApi {

    private final Store store;

    ContentApi(Store store) {
        this.store = store;
    }

    void register(StubServer s) {
        s.route("contentapi/api/content/getContentList", this::contentList);
        s.route("contentapi/api/content/getContentListByPublishTime", this::contentList);
        s.route("contentapi/api/content/getIsTopContentList", r -> page(r, filter(r.get("channelId"), null, true)));
        s.routePattern("/json/channel/([^/]+)/list\\.json", r -> {
            JsonObject channel = store.channel("alias", r.groups.get(0));
            if (channel == null) {
                return null;
            }
            JsonObject o = page(r, filter(Json.str(channel, "id"), null, false));
            o.add("version", channel.has("version") ? channel.get("version") : new com.google.gson.JsonPrimitive(1));
            return o;
        });
        s.route("contentapi/api/content/getContentStatistics", r -> {
            List<JsonObject> counts = new ArrayList<>();
            for (String id : r.get("contentIds", "").split(",")) {
                JsonObject c = store.content(id);
                if (c != null) {
                    JsonObject o = item(c);
                    o.add("readCount", o.get("visitCount"));
                    counts.add(o);
                }
            }
            return Json.page(counts, 1, Math.max(counts.size(), 1));
        });
        s.route("contentapi/api/content/getCarouselList", r -> page(r, carousel(r.get("channelId"))));
        s.routePattern("/json/carousel/([^/]+)\\.carouseljson", r -> {
            JsonObject channel = store.channel("alias", r.groups.get(0));
            return channel == null ? null : page(r, carousel(Json.str(channel, "id")));
        });
        // the data holds no style cards: every channel's card list is empty
        s.routePattern("/json/styleCard/([^/]+)\\.styleCardjson", r ->
                store.channel("alias", r.groups.get(0)) == null ? null : page(r, new ArrayList<JsonObject>()));
        s.route("json/linkage/stickyTask.linkageContentjson", r -> {
            List<JsonObject> sticky = new ArrayList<>();
            for (JsonObject c : filter(null, null, false)) {
                if (intOf(c, "sticky") == 1) {
                    sticky.add(c);
                }
            }
            return page(r, sticky);
        });
        s.route("json/linkage/stickyVersion.stickyVersionJson", r -> {
            JsonObject o = Json.ok();
            o.addProperty("version", 1);
            return o;
        });
        s.route("contentapi/api/content/search", this::search);
        s.route("contentapi/api/content/search/v2", this::search);
        s.route("contentapi/api/content/getContentDetail", this::detail);
        s.route("sceneapi/api/scene/live/getAllList", r -> {
            List<JsonObject> lives = new ArrayList<>();
            for (JsonObject c : filter(null, r.get("keyword", ""), false)) {
                if (intOf(c, "contentType") == 7) {
                    lives.add(c);
                }
            }
            return page(r, lives);
        });
        s.route("sceneapi/api/scene/live/getLiveDetail", this::detail);
        s.route("sceneapi/api/scene/live/addPraise", r -> praise(r, true));
        s.route("sceneapi/api/scene/live/delPraise", r -> praise(r, false));
        s.route("politicapi/api/politic/addContentVisit", r -> counted("read", r));

        s.route("contentapi/api/content/addComment", this::addComment);
        s.route("contentapi/api/content/getCommentList", r -> commentPage(r, r.get("contentId"), null));
        s.route("contentapi/api/content/getFirstCommentList", r -> commentPage(r, r.get("contentId", r.get("id")), null));
        s.route("contentapi/api/content/getChildCommentList", r -> commentPage(r, null, r.get("id", r.get("firstCommentId"))));
        s.route("contentapi/api/content/getMyCommentList", r -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject c : store.comments) {
                if (r.get("userId") != null && r.get("userId").equals(Json.str(c, "userId"))) {
                    mine.add(0, comment(c, r));
                }
            }
            return Json.page(mine, r.getInt("pageNum", 1), r.getInt("pageSize", 20));
        });
        s.route("contentapi/api/content/addCommentPraise", r -> commentPraise(r, true));
        s.route("contentapi/api/content/delCommentPraise", r -> commentPraise(r, false));

        s.route("contentapi/api/content/addPraise", r -> praise(r, true));
        s.route("contentapi/api/content/delPraise", r -> praise(r, false));
        s.route("contentapi/api/content/collect", this::collect);
        s.route("contentapi/api/content/deleteCollect", r -> {
            if (r.get("userId") == null) {
                return Json.fail("not logged in");
            }
            Map<String, String> mine = collects(r.get("userId"));
            for (String id : r.get("contentIds", r.get("contentId", "")).split(",")) {
                mine.remove(id.trim());
            }
            return Json.ok();
        });
        s.route("contentapi/api/content/getCollectList", r -> {
            List<JsonObject> list = new ArrayList<>();
            if (r.get("userId") != null) {
                for (Map.Entry<String, String> e : collects(r.get("userId")).entrySet()) {
                    JsonObject c = store.content(e.getKey());
                    JsonObject b = new JsonObject();
                    b.addProperty("id", e.getKey());
                    b.addProperty("title", Json.str(c, "title"));
                    b.add("contentType", c == null ? null : c.get("contentType"));
                    b.addProperty("mListpattern", Json.str(c, "mListpattern"));
                    b.addProperty("createtime", e.getValue());
                    list.add(0, b);
                }
            }
            return Json.page(list, r.getInt("pageNum", 1), r.getInt("pageSize", 20));
        });
        s.route("auxiliaryapi/api/content/getPraisesAndCollect", r -> {
            String who = who(r);
            JsonObject o = Json.ok();
            o.add("contentPraiseList", Json.strings(Store.set(store.praises, who)));
            o.add("contentCollectList", Json.strings(collects(who).keySet()));
            return o;
        });
        s.route("communityapi/api/strait/getPraisesAndAttention", r -> {
            String who = who(r);
            JsonObject o = Json.ok();
            o.add("praiseContentList", Json.strings(Store.set(store.praises, who)));
            o.add("praiseCommentList", Json.strings(Store.set(store.commentPraises, who)));
            o.add("attentionUserList", Json.strings(Store.set(store.follows, who)));
            o.add("attentionTopicList", new com.google.gson.JsonArray());
            return o;
        });
        s.route("contentapi/api/content/addReadCountByLog", r -> counted("read", r));
        s.route("addReadCountByLog", r -> counted("read", r));
        s.route("contentapi/api/content/addLiveReadCountByLog", r -> counted("liveRead", r));
        s.route("contentapi/api/content/addPraiseCount", r -> counted("praiseCount", r));
        s.route("contentapi/api/content/addShareCount", r -> counted("share", r));
    }

    /** The user a call is made for: userId, else the device (appId). */
    private static String who(StubServer.Request r) {
        return r.get("userId", r.get("appId", "anonymous"));
    }

    private Map<String, String> collects(String who) {
        Map<String, String> m = store.collects.get(who);
        if (m == null) {
            m = new LinkedHashMap<>();
            store.collects.put(who, m);
        }
        return m;
    }

    private JsonElement contentList(StubServer.Request r) {
        return page(r, filter(r.get("channelId"), null, false));
    }

    private JsonElement search(StubServer.Request r) {
        String keyword = r.get("keyword", r.get("keyWord", r.get("title", r.get("searchWord"))));
        return page(r, filter(r.get("channelId"), keyword == null ? "" : keyword, false));
    }

    /**
     * The contents of a channel (all when channelId is null) whose title holds keyword, top ones
     * first, then the newest.
     */
    private List<JsonObject> filter(String channelId, String keyword, boolean topOnly) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : store.contents) {
            if (channelId != null && !channelId.equals(Json.str(c, "channelId"))) {
                continue;
            }
            if (keyword != null && !String.valueOf(Json.str(c, "title")).contains(keyword)) {
                continue;
            }
            if (topOnly && !"1".equals(Json.str(c, "isTop"))) {
                continue;
            }
            out.add(c);
        }
        Collections.sort(out, (a, b) -> {
            int top = Integer.compare(intOf(b, "isTop"), intOf(a, "isTop"));
            return top != 0 ? top : String.valueOf(Json.str(b, "publishTime")).compareTo(String.valueOf(Json.str(a, "publishTime")));
        });
        return out;
    }

    private List<JsonObject> carousel(String channelId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : filter(channelId, null, false)) {
            if (c.has("carouselImgUrl")) {
                out.add(c);
            }
        }
        return out;
    }

    private static int intOf(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsInt() : 0;
    }

    /** A page of contents, each with its live counters. */
    private JsonObject page(StubServer.Request r, List<JsonObject> items) {
        List<JsonObject> shown = new ArrayList<>();
        for (JsonObject c : items) {
            shown.add(item(c));
        }
        return Json.page(shown, r.getInt("pageNum", r.getInt("page", 1)), r.getInt("pageSize", 20));
    }

    private JsonObject item(JsonObject c) {
        JsonObject o = c.deepCopy();
        String id = Json.str(c, "id");
        o.addProperty("contentId", Json.str(c, "contentId") == null ? id : Json.str(c, "contentId"));
        o.addProperty("praiseCount", store.praiseCount(id, intOf(c, "praiseCount")));
        o.addProperty("commentCount", commentCount(id) + intOf(c, "commentCount"));
        o.addProperty("visitCount", intOf(c, "visitCount") + countOf("read", id));
        o.addProperty("shareCount", intOf(c, "shareCount") + countOf("share", id));
        // list items carry an article's own fields (cover, link ...) in articleBean
        int type = intOf(c, "contentType");
        if ((type >= 1 && type <= 5 || type >= 8 && type <= 10) && !o.has("articleBean")) {
            o.add("articleBean", o.deepCopy());
        }
        return o;
    }

    private int commentCount(String contentId) {
        int n = 0;
        for (JsonObject c : store.comments) {
            if (contentId.equals(Json.str(c, "contentId"))) {
                n++;
            }
        }
        return n;
    }

    private int countOf(String type, String id) {
        int n = 0;
        for (JsonObject rec : store.records(type)) {
            if (id.equals(Json.str(rec, "contentId")) || id.equals(Json.str(rec, "id"))) {
                n++;
            }
        }
        return n;
    }

    private JsonElement detail(StubServer.Request r) {
        JsonObject c = store.content(r.get("id", r.get("contentId")));
        if (c == null) {
            return Json.fail("no such content");
        }
        JsonObject o = Json.ok(item(c));
        String who = who(r);
        o.addProperty("isPraise", Store.set(store.praises, who).contains(Json.str(c, "id")) ? 1 : 0);
        o.addProperty("isCollect", collects(who).containsKey(Json.str(c, "id")) ? 1 : 0);
        if (!o.has("isComment")) {
            o.addProperty("isComment", 1);
        }
        return o;
    }

    private JsonElement addComment(StubServer.Request r) {
        String userId = r.get("userId");
        if (userId == null) {
            return Json.fail("not logged in");
        }
        String txt = r.get("txt", r.get("content"));
        if (txt == null || store.content(r.get("contentId")) == null) {
            return Json.fail("empty comment or no such content");
        }
        JsonObject member = MemberApi.memberById(store, userId);
        JsonObject c = new JsonObject();
        c.addProperty("id", store.newId("cm"));
        c.addProperty("contentId", r.get("contentId"));
        c.addProperty("userId", userId);
        c.addProperty("username", member == null ? "User " + userId : Json.str(member, "username"));
        c.addProperty("headImg", Json.str(member, "headimg"));
        c.addProperty("txt", txt);
        c.addProperty("content", txt);
        c.addProperty("replyId", r.get("replyId"));
        c.addProperty("firstCommentId", r.get("firstCommentId"));
        c.addProperty("createTime", Store.now());
        c.addProperty("state", 1);
        store.comments.add(c);
        JsonObject o = Json.ok();
        o.addProperty("id", Json.str(c, "id"));
        return o;
    }

    /**
     * Comments of a content (top level only when contentId is given) or the replies under a first
     * comment, newest first.
     */
    private JsonObject commentPage(StubServer.Request r, String contentId, String firstCommentId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : store.comments) {
            String first = Json.str(c, "firstCommentId");
            boolean match = firstCommentId != null ? firstCommentId.equals(first)
                    : contentId != null && contentId.equals(Json.str(c, "contentId")) && first == null;
            if (match) {
                list.add(0, comment(c, r));
            }
        }
        return Json.page(list, r.getInt("pageNum", 1), r.getInt("pageSize", 20));
    }

    private JsonObject comment(JsonObject c, StubServer.Request r) {
        JsonObject o = c.deepCopy();
        String id = Json.str(c, "id");
        int children = 0;
        for (JsonObject other : store.comments) {
            if (id.equals(Json.str(other, "firstCommentId"))) {
                children++;
            }
        }
        o.addProperty("childNum", children);
        int praised = 0;
        for (Set<String> s : store.commentPraises.values()) {
            if (s.contains(id)) {
                praised++;
            }
        }
        o.addProperty("praiseNum", praised);
        o.addProperty("isPraise", Store.set(store.commentPraises, who(r)).contains(id) ? 1 : 0);
        return o;
    }

    private JsonElement commentPraise(StubServer.Request r, boolean add) {
        String id = r.get("commentId");
        Set<String> mine = Store.set(store.commentPraises, who(r));
        if (add) {
            mine.add(id);
        } else {
            mine.remove(id);
        }
        int n = 0;
        for (Set<String> s : store.commentPraises.values()) {
            if (s.contains(id)) {
                n++;
            }
        }
        JsonObject o = Json.ok();
        o.addProperty("praiseNum", n);
        return o;
    }

    private JsonElement praise(StubServer.Request r, boolean add) {
        String id = r.get("id", r.get("contentId"));
        if (store.content(id) == null) {
            return Json.fail("no such content");
        }
        Set<String> mine = Store.set(store.praises, who(r));
        if (add) {
            mine.add(id);
        } else {
            mine.remove(id);
        }
        JsonObject o = Json.ok();
        o.addProperty("id", id);
        return o;
    }

    private JsonElement collect(StubServer.Request r) {
        if (r.get("userId") == null) {
            return Json.fail("not logged in");
        }
        String id = r.get("contentId", r.get("id"));
        if (store.content(id) == null) {
            return Json.fail("no such content");
        }
        collects(r.get("userId")).put(id, Store.now());
        return Json.ok();
    }

    private JsonElement counted(String type, StubServer.Request r) {
        store.record(type, r.params);
        return Json.ok();
    }
}
