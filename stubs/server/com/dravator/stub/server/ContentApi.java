/*
 * Answers the app's content requests from the contents held in Store, wiring each request path to
 * a handler in register. Most lists go the same way: filter picks contents by channel, title
 * keyword or top flag and sorts them top first, then by publishTime descending. page then turns
 * each content into a deep copy through item, adds live praise, comment, read and share counts,
 * and cuts one page with Json.page. Praise, comment, comment-praise and collect handlers change
 * Store's shared maps and comment list, and the read, live-read, praise and share counters are
 * appended as Store records that item counts back. Dislikes are kept only in this object's own
 * map, and the local regions are read once, when the object is built.
 */
package com.dravator.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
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
    /** The regions of the local channel (json/channel/local.channeljson), each a channel of its own. */
    private final List<JsonObject> regions;
    /** Per user (m2oId, else device): the contents they said they don't want recommended. */
    private final Map<String, Set<String>> dislikes = new HashMap<>();

    ContentApi(Store store) {
        this.store = store;
        regions = store.list("local_regions.json");
    }

    void register(StubServer s) {
        s.route("contentapi/api/content/getContentList", this::contentList);
        s.route("contentapi/api/content/getContentListByPublishTime", this::contentList);
        s.route("contentapi/api/content/getIsTopContentList", r -> page(r, filter(r.get("channelId"), null, true)));
        s.routePattern("/json/channel/([^/]+)/list\\.json", r -> {
            JsonObject channel = channel(r.groups.get(0));
            if (channel == null) {
                return null;
            }
            // the file is fetched with no parameters: its page is the app's page of 10 (BasePresenter.pageSize)
            JsonObject o = page(r, filter(Json.str(channel, "id"), null, false), 10);
            o.add("version", channel.has("version") ? channel.get("version") : new com.google.gson.JsonPrimitive(1));
            return o;
        });
        s.route("contentapi/api/content/getContentStatistics", r -> readCounts(r.get("contentIds", ""), id -> id));
        // the id_type pairs of a news list (the read-count batch of NewsPropertiesUtils)
        s.route("auxiliaryapi/api/read/getReadCountBatch", r -> readCounts(r.get("contentIds", ""), pair -> pair.replaceAll("_\\d+$", "").trim()));
        // the 24-hours channel: the stories of every channel, newest first
        s.route("contentapi/api/content/getContentByOriginal", r -> {
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject c : filter(null, null, false)) {
                if (intOf(c, "contentType") != 20) {
                    all.add(c);
                }
            }
            all.sort((a, b) -> String.valueOf(Json.str(b, "publishTime")).compareTo(String.valueOf(Json.str(a, "publishTime"))));
            return page(r, all);
        });
        // a channel of another site (sourceType "other"): the channel of that alias (channelCode)
        s.route("contentapi/api/content/getSiteChannelListByCode", r -> {
            JsonObject channel = r.get("channelCode") == null ? null : channel(r.get("channelCode"));
            return channel == null ? Json.fail("no such channel") : page(r, filter(Json.str(channel, "id"), null, false));
        });
        s.route("contentapi/api/sharechannel/getShareCarouselList", r -> {
            JsonObject channel = r.get("channelCode") == null ? null : channel(r.get("channelCode"));
            return channel == null ? Json.fail("no such channel") : page(r, carousel(Json.str(channel, "id")));
        });
        // the short videos a user praised (AlreadyPraiseVideoActivity), newest first
        s.route("contentapi/api/content/getPraiseList", r -> {
            Set<String> mine = Store.set(store.praises, who(r));
            List<JsonObject> praised = new ArrayList<>();
            for (JsonObject c : filter(r.get("channelId"), null, false)) {
                if (mine.contains(Json.str(c, "id")) && (r.get("contentType") == null || r.get("contentType").equals(Json.str(c, "contentType")))) {
                    praised.add(c);
                }
            }
            return page(r, praised);
        });
        // the related list of a video's detail when its detail names none: its channel's other stories
        s.route("recommend/relateContentList", r -> {
            JsonObject c = store.content(r.get("contentId"));
            if (c == null) {
                return Json.fail("no such content");
            }
            List<JsonObject> related = new ArrayList<>();
            for (JsonObject other : filter(Json.str(c, "channelId"), r.get("keyword"), false)) {
                if (other != c && intOf(other, "contentType") != 20) {
                    related.add(other);
                }
            }
            return Json.page(itemsOf(related), 1, r.getInt("pageSize", r.getInt("size", 5)));
        });
        // a slow live's preview stream (an address xinchang://<id>): its play URL
        s.route("auxiliaryapi/api/realTimePreview/getRealTimePreview", r -> {
            if (r.get("id") == null) {
                return Json.fail("no preview id");
            }
            JsonObject o = Json.ok();
            o.addProperty("data", "https://media.example/live/preview/" + r.get("id") + ".m3u8");
            return o;
        });
        // paid stories and rewards of news: the payment stand-in answers unpaid
        s.route("contentapi/api/content/payment/contentpay", r -> unpaid(r, "contentPay"));
        s.route("contentapi/api/content/payment/rewardPay", r -> unpaid(r, "rewardPay"));
        s.route("contentapi/api/content/payment/checkPayResult", r -> MediaApi.unpaid());
        s.route("contentapi/api/content/getCarouselList", r -> page(r, carousel(r.get("channelId"))));
        s.routePattern("/json/carousel/([^/]+)\\.carouseljson", r -> {
            JsonObject channel = channel(r.groups.get(0));
            return channel == null ? null : page(r, carousel(Json.str(channel, "id")));
        });
        // a channel's style cards: its type-20 items, each card listing its own channel's stories
        s.routePattern("/json/styleCard/([^/]+)\\.styleCardjson", r -> {
            JsonObject channel = channel(r.groups.get(0));
            if (channel == null) {
                return null;
            }
            return page(r, styleCards(Json.str(channel, "id")));
        });
        // the same by channel id (a channel without a style-card file)
        s.route("contentapi/api/content/getStyleCardListByChannelIdV2", r -> page(r, styleCards(r.get("channelId"))));
        // a style card's full list ("more"): its channel's stories, page by page
        s.route("contentapi/api/styleCard/getStyleCardContentList", this::contentList);
        // a topic card's (card type 5) "more" asks getTopicInfo instead: the same list of its channel
        s.route("contentapi/api/styleCard/getTopicInfo", this::contentList);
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
        s.route("contentapi/api/content/getChildCommentList", r -> commentPage(r, null, r.get("replyId", r.get("firstCommentId"))));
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

        s.route("contentapi/api/content/getArticlesTxtInfo", this::txtInfo);
        s.route("contentapi/api/content/getAudioListBySort", r -> {
            JsonObject channel = r.get("channelCode") != null ? channel(r.get("channelCode")) : null;
            String channelId = channel != null ? Json.str(channel, "id") : r.get("channelId");
            List<JsonObject> audios = new ArrayList<>();
            for (JsonObject c : filter(channelId, null, false)) {
                if (intOf(c, "contentType") == 5) {
                    audios.add(c);
                }
            }
            return page(r, audios);
        });
        s.route("json/channel/local.channeljson", r -> localChannels());
        for (JsonObject region : regions) {
            // a region's file versions, as ConfigApi answers them for the store's channels
            s.route("json/channel/" + Json.str(region, "alias") + "/channelversion.channeljson", r -> {
                JsonObject o = Json.ok();
                for (String file : new String[]{"c", "l", "s"}) {
                    o.add(file, region.get("version"));
                }
                return o;
            });
        }
        s.route("contentapi/api/video/getVideoList", r -> page(r, typed(4, r.get("keyword"))));
        s.route("contentapi/api/topic/getTopicList", r -> page(r, typed(6, r.get("keyword"))));
        s.route("contentapi/api/topic/getTopicContents", r -> {
            // the stories of one group of a topic
            for (JsonObject topic : typed(6, null)) {
                for (JsonElement g : topic.has("topicGroups") ? topic.getAsJsonArray("topicGroups") : new com.google.gson.JsonArray()) {
                    if (Json.str(g.getAsJsonObject(), "id").equals(r.get("groupId"))) {
                        List<JsonObject> stories = new ArrayList<>();
                        for (JsonElement id : g.getAsJsonObject().getAsJsonArray("contents")) {
                            JsonObject c = store.content(id.getAsString());
                            if (c != null) {
                                stories.add(c);
                            }
                        }
                        return page(r, stories);
                    }
                }
            }
            return Json.fail("no such topic group");
        });
        s.route("contentapi/api/topic/getTopicAudioContents", r -> {
            // the audio stories of a topic (channelId), of one of its groups when groupId is given
            JsonObject topic = store.content(r.get("channelId"));
            if (topic == null || intOf(topic, "contentType") != 6) {
                return Json.fail("no such topic");
            }
            List<JsonElement> ids = new ArrayList<>();
            if (topic.has("topicContents")) {
                topic.getAsJsonArray("topicContents").forEach(ids::add);
            }
            for (JsonElement g : topic.has("topicGroups") ? topic.getAsJsonArray("topicGroups") : new com.google.gson.JsonArray()) {
                String group = Json.str(g.getAsJsonObject(), "id");
                if (r.get("groupId") == null || r.get("groupId").isEmpty() || group.equals(r.get("groupId"))) {
                    g.getAsJsonObject().getAsJsonArray("contents").forEach(ids::add);
                }
            }
            List<JsonObject> audios = new ArrayList<>();
            for (JsonElement id : ids) {
                JsonObject c = store.content(id.getAsString());
                if (c != null && intOf(c, "contentType") == 5) {
                    audios.add(c);
                }
            }
            return page(r, audios);
        });
        s.routePattern("/json/topic/([^/]+)\\.topicjson", r -> topicJson(r.groups.get(0)));
        s.route("voteapi/api/vote/getVote", r -> activity(r.get("voteId"), 8));
        s.route("surveyapi/api/survey/getSurvey", r -> activity(r.get("surveyId"), 10));
        s.route("entryapi/api/entry/getEntry", r -> activity(r.get("entryId"), 9));
        s.route("voteapi/api/func/getTimestamp", r -> timestamp());
        s.route("surveyapi/api/func/getTimestamp", r -> timestamp());
        s.route("entryapi/api/func/getTimestamp", r -> timestamp());
        s.route("recommendapi/recommend/contents", this::recommend);
        s.route("recommend/getLabelList", r -> {
            // the interest labels are the channels that hold contents, itemNumber a page, in turn
            List<String> names = new ArrayList<>();
            for (JsonObject c : store.contents) {
                String name = Json.str(c, "channelName");
                if (name != null && !names.contains(name)) {
                    names.add(name);
                }
            }
            int size = Math.max(1, r.getInt("itemNumber", 4));
            int pages = Math.max(1, (names.size() + size - 1) / size);
            int from = ((r.getInt("pageNumber", 1) - 1) % pages) * size;
            com.google.gson.JsonArray list = new com.google.gson.JsonArray();
            for (int i = from; i < names.size() && i < from + size; i++) {
                JsonObject label = new JsonObject();
                label.addProperty("label", names.get(i));
                label.addProperty("isSub", 0);
                list.add(label);
            }
            JsonObject o = Json.ok();
            o.add("list", list);
            return o;
        });
        s.route("recommendapi/recommend/dislike", r -> {
            if (store.content(r.get("contentId")) == null) {
                return Json.fail("no such content");
            }
            Store.set(dislikes, r.get("m2oId", who(r))).add(r.get("contentId"));
            store.record("dislike", r.params);
            JsonObject o = Json.ok();
            o.addProperty("obj", true);
            return o;
        });
    }

    /** A payment asked for: kept as a record, answered unpaid (no order is paid here). */
    private JsonElement unpaid(StubServer.Request r, String type) {
        store.record(type, r.params);
        return MediaApi.unpaid();
    }

    private List<JsonObject> itemsOf(List<JsonObject> contents) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : contents) {
            out.add(item(c));
        }
        return out;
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

    /** The contents of the comma-separated ids (each made a content id by idOf), each with its read count. */
    private JsonElement readCounts(String ids, java.util.function.UnaryOperator<String> idOf) {
        List<JsonObject> counts = new ArrayList<>();
        for (String id : ids.split(",")) {
            JsonObject c = store.content(idOf.apply(id));
            if (c != null) {
                JsonObject o = item(c);
                o.add("readCount", o.get("visitCount"));
                counts.add(o);
            }
        }
        return Json.page(counts, 1, Math.max(counts.size(), 1));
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

    /** A channel's style cards: its type-20 items, each card listing its own channel's stories (a media card: see page). */
    private List<JsonObject> styleCards(String channelId) {
        List<JsonObject> cards = new ArrayList<>();
        for (JsonObject c : channelId == null ? new ArrayList<JsonObject>() : filter(channelId, null, false)) {
            if (intOf(c, "contentType") == 20) {
                JsonObject card = c.deepCopy();
                if (intOf(c.getAsJsonObject("styleCardBean"), "cardType") != 4) {
                    com.google.gson.JsonArray stories = new com.google.gson.JsonArray();
                    for (JsonObject k : filter(Json.str(card.getAsJsonObject("styleCardBean"), "channelId"), null, false)) {
                        stories.add(item(k));
                    }
                    card.getAsJsonObject("styleCardBean").add("contentList", stories);
                }
                cards.add(card);
            }
        }
        return cards;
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
        return page(r, items, 20);
    }

    private JsonObject page(StubServer.Request r, List<JsonObject> items, int pageSize) {
        List<JsonObject> shown = new ArrayList<>();
        for (JsonObject c : items) {
            JsonObject o = item(c);
            // a media card (style card type 4) lists the media it names, each with the asking user's
            // follow flag, in the channel's list too: the app keeps that list's copy of such a card
            if (intOf(c, "contentType") == 20 && intOf(c.getAsJsonObject("styleCardBean"), "cardType") == 4) {
                MediaApi.fillMediaCard(store, o.getAsJsonObject("styleCardBean"), r.get("userId", ""));
            }
            shown.add(o);
        }
        return Json.page(shown, r.getInt("pageNum", r.getInt("page", 1)), r.getInt("pageSize", pageSize));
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
        // the ids of related contents and of a topic's stories are the store's own: details resolve them
        for (String key : new String[]{"relateNews", "relateTopic", "topicContents", "topicGroups"}) {
            o.remove(key);
        }
        if ((type >= 1 && type <= 5 || type >= 8 && type <= 10) && !o.has("articleBean")) {
            o.add("articleBean", o.deepCopy());
        }
        // a live's own fields in liveBean, a topic's (with the path of its detail file) in topicBean
        if (type == 7 && !o.has("liveBean")) {
            o.add("liveBean", o.deepCopy());
        }
        if (type == 6 && !o.has("topicBean")) {
            JsonObject topic = o.deepCopy();
            topic.addProperty("detailJsonPath", ConfigApi.STATIC_HOST + "json/topic/" + id + ".topicjson");
            topic.addProperty("ischild", c.has("topicGroups") ? 1 : 0);
            o.add("topicBean", topic);
        }
        return o;
    }

    /** The items of the contents with these ids, in that order. */
    private com.google.gson.JsonArray items(JsonElement ids) {
        com.google.gson.JsonArray out = new com.google.gson.JsonArray();
        for (JsonElement id : ids == null ? new com.google.gson.JsonArray() : ids.getAsJsonArray()) {
            JsonObject c = store.content(id.getAsString());
            if (c != null) {
                out.add(item(c));
            }
        }
        return out;
    }

    /** The contents of one type whose title holds keyword (all with no keyword), newest first. */
    private List<JsonObject> typed(int type, String keyword) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : filter(null, keyword, false)) {
            if (intOf(c, "contentType") == type) {
                out.add(c);
            }
        }
        return out;
    }

    /** A channel by alias: the store's channels, then the local regions. */
    private JsonObject channel(String alias) {
        JsonObject c = store.channel("alias", alias);
        for (JsonObject region : regions) {
            if (c == null && alias.equals(Json.str(region, "alias"))) {
                c = region;
            }
        }
        return c;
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
        o.add("relateNews", items(c.get("relateNews")));
        o.add("relateTopic", items(c.get("relateTopic")));
        return o;
    }

    /** The texts read aloud: ids are contentId_contentType, comma-separated. */
    private JsonElement txtInfo(StubServer.Request r) {
        List<JsonObject> list = new ArrayList<>();
        for (String id : r.get("ids", "").split(",")) {
            JsonObject c = store.content(id.replaceAll("_\\d+$", "").trim());
            if (c != null) {
                JsonObject t = new JsonObject();
                t.addProperty("id", Json.str(c, "id"));
                t.addProperty("title", Json.str(c, "title"));
                t.addProperty("txt", Json.str(c, "txt"));
                list.add(t);
            }
        }
        return Json.page(list, 1, Math.max(list.size(), 1));
    }

    /** The local channel's list: its regions, each with the paths of its files. */
    private JsonElement localChannels() {
        JsonObject local = store.channel("alias", "local");
        JsonObject o = Json.ok();
        o.addProperty("id", local == null ? "local" : Json.str(local, "id"));
        o.addProperty("alias", "local");
        o.addProperty("version", 1);
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        for (JsonObject region : regions) {
            list.add(ConfigApi.channelBean(region));
        }
        o.add("list", list);
        return o;
    }

    /**
     * A topic's detail file: the topic, its carousel (its stories with a carousel picture) and
     * its stories, or its groups each with their stories.
     */
    private JsonElement topicJson(String id) {
        JsonObject c = store.content(id);
        if (c == null || intOf(c, "contentType") != 6) {
            return null;
        }
        JsonObject o = Json.ok();
        JsonObject topic = item(c).getAsJsonObject("topicBean").deepCopy();
        topic.addProperty("description", Json.str(c, "summary"));
        topic.addProperty("mTopicLogo", Json.str(c, "mCoverImg_s"));
        o.add("topicDetail", topic);
        com.google.gson.JsonArray carousel = new com.google.gson.JsonArray();
        if (c.has("topicGroups")) {
            o.addProperty("isHasChild", true);
            com.google.gson.JsonArray groups = new com.google.gson.JsonArray();
            int total = 0;
            for (JsonElement g : c.getAsJsonArray("topicGroups")) {
                JsonObject group = g.getAsJsonObject();
                JsonObject bean = new JsonObject();
                bean.addProperty("id", Json.str(group, "id"));
                bean.addProperty("name", Json.str(group, "name"));
                bean.addProperty("topicid", id);
                bean.addProperty("version", 1);
                com.google.gson.JsonArray stories = items(group.get("contents"));
                total += stories.size();
                bean.add("contentList", stories);
                groups.add(bean);
            }
            o.add("channelList", groups);
            o.addProperty("total", total);
        } else {
            o.addProperty("isHasChild", false);
            com.google.gson.JsonArray stories = items(c.get("topicContents"));
            o.add("dataList", stories);
            o.addProperty("total", stories.size());
        }
        o.add("carouselList", carousel);
        return o;
    }

    /** A vote (8), entry (9) or survey (10): its title and the page it is taken on; a content, or a live room's or a radio/TV channel's activity (live_extras.json, rft_activities.json, by its activityId and type). */
    private JsonElement activity(String id, int type) {
        JsonObject c = store.content(id);
        com.google.gson.JsonArray rows = new com.google.gson.JsonArray();
        if (c == null) {
            rows = store.object("live_extras.json").getAsJsonArray("activities");
            store.list("rft_activities.json").forEach(rows::add);
        }
        for (JsonElement e : rows) {
            if (id != null && id.equals(Json.str(e.getAsJsonObject(), "activityId"))) {
                c = e.getAsJsonObject().deepCopy();
                c.add("id", c.get("activityId"));
                c.add("contentType", c.get("type"));
            }
        }
        if (c == null || intOf(c, "contentType") != type) {
            return Json.fail("no such activity");
        }
        JsonObject o = Json.ok();
        for (String key : new String[]{"id", "title", "url", "publishTime", "introduceTxt", "mListpattern", "mCoverImg_s"}) {
            if (c.has(key)) {
                o.add(key, c.get(key));
            }
        }
        o.addProperty("mSharePic_s", Json.str(c, "mCoverImg_s"));
        o.addProperty("isShare", 1);
        return o;
    }

    private static JsonElement timestamp() {
        JsonObject o = Json.ok();
        o.addProperty("timestamp", String.valueOf(System.currentTimeMillis()));
        return o;
    }

    /**
     * The recommended list of a user (m2oId, else device): articles they have not disliked, the
     * next ten at each refresh (refreshCount), newest first.
     */
    private JsonElement recommend(StubServer.Request r) {
        Set<String> disliked = Store.set(dislikes, r.get("m2oId", who(r)));
        List<JsonObject> pool = new ArrayList<>();
        for (JsonObject c : filter(null, null, false)) {
            if (intOf(c, "contentType") == 1 && !disliked.contains(Json.str(c, "id"))) {
                pool.add(item(c));
            }
        }
        int pageSize = 10;
        int pages = Math.max(1, (pool.size() + pageSize - 1) / pageSize);
        return Json.page(pool, (r.getInt("refreshCount", 1) - 1) % pages + 1, pageSize);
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
        // the commented content's title (Me → Interactions shows it as 原文) and type (its tap opens the content)
        c.addProperty("originalTitle", Json.str(store.content(r.get("contentId")), "title"));
        c.add("contentType", store.content(r.get("contentId")).get("contentType"));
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
        // the reply carries the comment as kept (AddCommentResponse.data; state 1 shows it at once)
        JsonObject o = Json.ok();
        o.addProperty("id", Json.str(c, "id"));
        o.add("data", comment(c, r));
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
        // a first comment shows its two newest replies (CommentBean.list)
        com.google.gson.JsonArray replies = new com.google.gson.JsonArray();
        for (JsonObject other : store.comments) {
            if (id.equals(Json.str(other, "firstCommentId"))) {
                children++;
                replies.add(other.deepCopy());
            }
        }
        o.addProperty("childNum", children);
        if (Json.str(c, "firstCommentId") == null) {
            com.google.gson.JsonArray newest = new com.google.gson.JsonArray();
            for (int i = replies.size() - 1; i >= 0 && newest.size() < 2; i--) {
                newest.add(replies.get(i));
            }
            o.add("list", newest);
        }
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
        Map<String, String> kept = new HashMap<>(r.params);
        // the record's own "type" names the record: the content's type is kept beside it
        kept.put("contentType", kept.remove("type"));
        store.record(type, kept);
        return Json.ok();
    }
}
