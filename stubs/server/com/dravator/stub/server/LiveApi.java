package com.dravator.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the backend stand-in: the news extras and lives (sceneapi, leaders, substations, e-paper, vote and survey, recommendations, reports, advert details).
 * <p>
 * Lives (lives.json: state 1 upcoming, 2 on air, 3 replay; type 1 video, 2 reports, 3 web page)
 * list by state and keyword; their reports (live_reports.json) list by live; what users post is
 * kept here: reservations, chat comments, praises and reports (informs).
 */
class LiveApi {

    private final Store store;
    private final List<JsonObject> lives;
    private final List<JsonObject> reports;
    /** user (or device) to the lives reserved. */
    private final Map<String, Set<String>> advances = new HashMap<>();
    /** user (or device) to the lives praised. */
    private final Map<String, Set<String>> livePraises = new HashMap<>();
    private final List<JsonObject> chat = new ArrayList<>();
    private final JsonObject extras;
    /** leaders.json: the classification tree (classes), the leaders and the contents about each (news). */
    private final JsonObject leaders;
    /**
     * substations.json: the substation channel tree (id, pid, alias), leaves naming their contents;
     * beside it the channels of the towns a member binds (pid tw0, their aliases in me_account.json).
     */
    private final List<JsonObject> substations;
    /** papers.json: the e-paper's issues, newest first, each with its pages and articles. */
    private final List<JsonObject> papers;
    private final List<JsonObject> feed;
    /** The gifts sent in live rooms: liveId, userId, userName, headImg, presentId, presentNum, cost, presentType. */
    private final List<JsonObject> gifts = new ArrayList<>();

    /** The wallet: a member's coins, which coin gifts (type 3) spend. */
    private final AccountApi account;

    LiveApi(Store store, AccountApi account) {
        this.store = store;
        this.account = account;
        lives = store.list("lives.json");
        reports = store.list("live_scenes.json");
        leaders = store.object("leaders.json");
        substations = store.list("substations.json");
        papers = store.list("papers.json");
        feed = store.list("live_feed.json");
        extras = store.object("live_extras.json");
    }

    void register(StubServer s) {
        String live = "sceneapi/api/scene/live/";
        s.route(live + "getAllList", this::allList);
        s.route(live + "getLiveListByState", r -> {
            int state = r.getInt("state", 0);
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject l : sorted()) {
                if (state == 0 || intOf(l, "state") == state) {
                    items.add(newsItem(l, who(r)));
                }
            }
            return Json.page(items, r.getInt("pageNum", 1), r.getInt("pageSize", 20));
        });
        s.route(live + "getLiveDetail", r -> {
            JsonObject l = live(r.get("id", r.get("liveId", r.get("contentId"))));
            return l == null ? Json.fail("no such live") : Json.ok(bean(l, who(r)));
        });
        s.route(live + "getLiveStatistics", r -> {
            JsonObject l = live(r.get("liveId"));
            return l == null ? Json.fail("no such live") : Json.ok(counts(l));
        });
        s.route("auxiliaryapi/api/read/getLiveReadCount", r -> {
            JsonObject l = live(r.get("liveId", r.get("id", r.get("contentId"))));
            return l == null ? Json.fail("no such live") : Json.ok(counts(l));
        });
        s.route(live + "getLiveReportList", r -> reportPage(r, r.get("liveId")));
        s.route(live + "getNoLiveReportList", r -> reportPage(r, r.get("liveId")));
        // the IM sign: a socket token for the user (or device) and the chat server's address (SocketApi)
        s.route("auxiliaryapi/api/scene/live/getUserConfig", r -> {
            String who = r.get("userId", r.get("myUserId"));
            JsonObject data = s.socket.sign(who, r.get("appId", who));
            data.addProperty("userId", r.get("userId", ""));
            JsonObject o = Json.ok();
            o.add("data", data);
            return o;
        });
        s.route(live + "getCommentList", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : chat) {
                if (Json.str(c, "liveId").equals(r.get("liveId"))
                        && ("1".equals(Json.str(c, "isVerif")) || Json.str(c, "userId").equals(r.get("userId")))) {
                    list.add(0, c);
                }
            }
            JsonObject o = Json.page(list, r.getInt("pageNum", 1), r.getInt("pageSize", 20));
            o.addProperty("hasNext", r.getInt("pageNum", 1) < o.get("pages").getAsInt());
            return o;
        });
        s.route(live + "doComment", r -> {
            String text = r.get("comment");
            if (r.get("userId") == null) {
                return Json.fail("not logged in");
            }
            if (text == null || live(r.get("liveId")) == null) {
                return Json.fail("empty comment or no such live");
            }
            JsonObject member = MemberApi.memberById(store, r.get("userId"));
            JsonObject c = new JsonObject();
            c.addProperty("id", store.newId("lc"));
            c.addProperty("liveId", r.get("liveId"));
            c.addProperty("siteId", r.get("siteId", Json.str(store.site, "siteId")));
            c.addProperty("userId", r.get("userId"));
            c.addProperty("userName", member == null ? "User " + r.get("userId") : Json.str(member, "username"));
            c.addProperty("userHead", Json.str(member, "headimg"));
            c.addProperty("content", text);
            c.addProperty("type", 1);
            c.addProperty("createtime", Store.now());
            // isVerif 1: the live takes comments unchecked; 0: they wait for review and only their writer sees them
            c.addProperty("isVerif", r.get("isVerif", "1"));
            chat.add(c);
            if ("1".equals(Json.str(c, "isVerif"))) {
                s.socket.publish(Json.str(live(r.get("liveId")), "roomId"), chatMessage(c).toString());
            }
            return Json.ok();
        });
        s.route(live + "addPraise", r -> praise(r, true));
        s.route(live + "delPraise", r -> praise(r, false));
        s.route(live + "doAdvance", r -> advance(r, true));
        s.route(live + "cancelAdvance", r -> advance(r, false));
        s.route(live + "getAdvanceCount", r -> {
            JsonObject o = Json.ok();
            o.addProperty("count", reservers(r.get("liveId")));
            return o;
        });
        s.route(live + "getMyAdvanceList", r -> {
            List<JsonObject> items = new ArrayList<>();
            Set<String> mine = Store.set(advances, who(r));
            // state 1: the reserved lives not started yet; 2: those started (on air or over)
            int state = r.getInt("state", 0);
            for (JsonObject l : sorted()) {
                boolean started = intOf(l, "state") != 1;
                if (mine.contains(Json.str(l, "id")) && (state == 0 || (state == 1) != started)) {
                    items.add(newsItem(l, who(r)));
                }
            }
            return Json.page(items, r.getInt("pageNum", 1), r.getInt("pageSize", 20));
        });
        s.route("contentapi/api/content/searchLiveByCode", this::allList);
        registerLeaders(s);
        registerSubstations(s);
        registerPaper(s);
        registerRecommend(s);
        // a report: the content, reason and note kept with the names of its pictures
        s.route("sceneapi/api/scene/anchor/addInform", r -> {
            Map<String, String> kept = new HashMap<>(r.params);
            // the record's own "type" names the record: the report's type is kept beside it
            kept.put("reportType", kept.remove("type"));
            kept.put("userId", who(r));
            kept.put("files", String.join(",", r.fileNames));
            store.record("inform", kept);
            return Json.ok();
        });
        // a media account's show-lives, newest first, page by page
        s.route("mpapi/api/mp/showlive/getXcLive", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : extras.getAsJsonArray("showLives")) {
                if (Json.str(e.getAsJsonObject(), "mediaId").equals(r.get("mediaId"))) {
                    list.add(e.getAsJsonObject());
                }
            }
            list.sort((a, b) -> Json.str(b, "createtime").compareTo(Json.str(a, "createtime")));
            return Json.page(list, r.getInt("pageNum", 1), r.getInt("pageSize", 20));
        });
        // a live room's report feed: list or picture wall, oldest or newest first, page by page
        s.routePattern("/json/live/report/([^/]+)/(list|pic)_(asc|desc)_(\\d+)\\.json", this::feedPage);
        s.routePattern("/json/live/ad/([^/]+)\\.json", r -> {
            if (live(r.groups.get(0)) == null) {
                return null;
            }
            JsonArray data = new JsonArray();
            for (JsonObject ad : items("ads", "liveId", r.groups.get(0))) {
                JsonObject o = ad.deepCopy();
                o.addProperty("detailJson", STATIC_HOST + "json/live/addetail/" + Json.str(ad, "id") + ".json");
                data.add(o);
            }
            JsonObject o = Json.ok();
            o.add("data", data);
            return o;
        });
        s.routePattern("/json/live/addetail/([^/]+)\\.json", r -> {
            for (JsonObject ad : items("ads", "id", r.groups.get(0))) {
                JsonObject o = Json.ok();
                o.add("data", ad.deepCopy());
                return o;
            }
            return null;
        });
        s.route(live + "getActivityList", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject a : items("activities", "liveId", r.get("liveId"))) {
                list.add(a);
            }
            JsonObject o = Json.ok();
            o.add("activityList", list);
            return o;
        });

        // gifts: points (type 2) are the user's integral less what was spent; coins (type 3) are
        // the member's wallet coins
        s.routePattern("/json/reward/present/preset/(\\d+)/present\\.json", r -> {
            JsonObject o = Json.ok();
            o.add("list", extras.get("presents"));
            return o;
        });
        s.route("sceneapi/config/queryGiftReward", r -> {
            JsonObject l = live(r.get("liveId"));
            if (l == null) {
                return Json.fail("no such live");
            }
            JsonObject o = Json.ok();
            o.addProperty("giftReward", l.has("giftReward") && l.get("giftReward").getAsBoolean());
            return o;
        });
        s.route(live + "givePresent", this::givePresent);
        s.route("integralapi/api/integral/user/query", r -> {
            JsonObject o = Json.ok();
            o.addProperty("availableIntegral", points(who(r)));
            o.addProperty("grade", 1);
            o.addProperty("gradeName", "Reader");
            return o;
        });
        s.route("sceneapi/api/scene/anchor/queryMyAccount", r -> {
            JsonObject o = Json.ok();
            o.addProperty("balance", account.coins(r.get("userId")));
            return o;
        });
        s.route("sceneapi/api/scene/anchor/getRechargePreset", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : extras.getAsJsonArray("rechargePresets")) {
                list.add(e.getAsJsonObject());
            }
            return Json.page(list, 1, list.size());
        });
        s.route("sceneapi/api/scene/anchor/queryFansRank", r -> fansRank(r, r.get("liveId", r.get("contentId"))));
        s.routePattern("/ugc/mp/json/fans/rank/([^/]+?)(?:\\.json)?", r -> fansRank(r, r.groups.get(0)));
        // the gift givers of a live ranked by how many gifts they sent, with their place (trendNo)
        s.route("sceneapi/api/scene/anchor/queryRewardGiftRank", r -> {
            Map<String, JsonObject> byUser = new java.util.LinkedHashMap<>();
            for (JsonObject g : gifts) {
                if (!Json.str(g, "liveId").equals(r.get("liveId"))) {
                    continue;
                }
                JsonObject u = byUser.get(Json.str(g, "userId"));
                if (u == null) {
                    u = new JsonObject();
                    u.addProperty("userId", Json.str(g, "userId"));
                    u.addProperty("userName", Json.str(g, "userName"));
                    u.addProperty("userIcon", Json.str(g, "headImg"));
                    u.addProperty("totalCount", 0);
                    byUser.put(Json.str(g, "userId"), u);
                }
                u.addProperty("totalCount", intOf(u, "totalCount") + intOf(g, "presentNum"));
            }
            List<JsonObject> list = new ArrayList<>(byUser.values());
            list.sort((a, b) -> Integer.compare(intOf(b, "totalCount"), intOf(a, "totalCount")));
            for (int i = 0; i < list.size(); i++) {
                list.get(i).addProperty("trendNo", i + 1);
            }
            return Json.page(list, r.getInt("pageNum", 1), r.getInt("pageSize", 20));
        });
        s.route("sceneapi/api/scene/anchor/queryGiftRecord", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : gifts) {
                String liveId = r.get("liveId", r.get("contentId"));
                if (liveId == null || liveId.equals(Json.str(g, "liveId"))) {
                    list.add(0, g);
                }
            }
            return Json.page(list, r.getInt("pageNum", 1), r.getInt("pageSize", 20));
        });
    }

    static final String STATIC_HOST = "https://media.example/";

    /** Leaders: classifications, leaders by classification, a leader's detail and news. */
    private void registerLeaders(StubServer s) {
        s.route("auxiliaryapi/api/leader/getClassification", r -> classes());
        s.route("leader/api/leader/getLeaderClassification", r -> classes());
        s.route("json/leader/type/classification.json", r -> classes());
        s.route("auxiliaryapi/api/leader/getConfig", r -> Json.ok(leaders.getAsJsonObject("config")));
        s.route("auxiliaryapi/api/leader/getLeaderList", r -> {
            String classId = r.get("classificationId", r.get("type"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : leaders.getAsJsonArray("leaders")) {
                if (classId == null || "0".equals(classId) || inClass(e.getAsJsonObject(), classId)) {
                    list.add(leaderBean(e.getAsJsonObject()));
                }
            }
            return Json.page(list, r.getInt("pageNum", 1), r.getInt("pageSize", 20));
        });
        // the leaders' card of a news list: the first leader of each top classification
        s.route("json/leader/leader.json", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement c : leaders.getAsJsonArray("classes")) {
                for (JsonElement e : leaders.getAsJsonArray("leaders")) {
                    if (inClass(e.getAsJsonObject(), Json.str(c.getAsJsonObject(), "id"))) {
                        list.add(leaderBean(e.getAsJsonObject()));
                        break;
                    }
                }
            }
            JsonObject o = Json.ok();
            o.add("list", list);
            o.addProperty("position", 2);
            return o;
        });
        s.route("auxiliaryapi/api/leader/getLeaderDetail", r -> {
            JsonObject l = leader("id", r.get("leaderId", r.get("id")));
            if (l == null) {
                return Json.fail("no such leader");
            }
            JsonObject o = Json.ok(l.deepCopy());
            o.remove("news");
            o.addProperty("detailHtml", "<p>" + Json.str(l, "leaderName") + ", " + Json.str(l, "administrativeLevel") + ".</p><p>"
                    + Json.str(l, "jobIntroduction") + "</p>");
            return o;
        });
        // the contents labelled with a leader's code (labelCodes=leader, labelVals=<code>)
        s.route("contentapi/api/label/getLabelContentListForApp", r -> leaderNews(r, r.get("labelVals")));
        s.route("contentapi/api/content/es/getContentByLabel", r -> leaderNews(r, r.get("labelCode")));
    }

    /**
     * Substations: each substation channel's list file (json/channel/{alias}.channeljson)
     * holds its children; a leaf's news list (json/channel/{alias}/list.json) pages its contents.
     */
    private void registerSubstations(StubServer s) {
        for (JsonObject c : substations) {
            String alias = Json.str(c, "alias");
            s.route("json/channel/" + alias + ".channeljson", r -> {
                JsonObject o = Json.ok();
                o.addProperty("id", Json.str(c, "id"));
                o.addProperty("alias", alias);
                o.addProperty("version", 1);
                JsonArray list = new JsonArray();
                for (JsonObject child : substations) {
                    if (Json.str(c, "id").equals(Json.str(child, "pid"))) {
                        JsonObject b = ConfigApi.channelBean(child);
                        b.remove("contents");
                        list.add(b);
                    }
                }
                o.add("list", list);
                return o;
            });
            // a substation channel's versions (carousel, list, cards), its carousel and its style cards (none)
            s.route("json/channel/" + alias + "/channelversion.channeljson", r -> {
                JsonObject o = Json.ok();
                o.addProperty("c", 1);
                o.addProperty("l", 1);
                o.addProperty("s", 1);
                return o;
            });
            s.route("json/carousel/" + alias + ".carouseljson", r -> Json.page(new ArrayList<>(), 1, 20));
            s.route("json/styleCard/" + alias + ".styleCardjson", r -> Json.page(new ArrayList<>(), 1, 20));
            if (c.has("contents")) {
                s.route("json/channel/" + alias + "/list.json", r -> {
                    List<JsonObject> items = new ArrayList<>();
                    for (JsonElement id : c.getAsJsonArray("contents")) {
                        JsonObject content = store.content(id.getAsString());
                        if (content != null) {
                            items.add(contentItem(content));
                        }
                    }
                    JsonObject o = Json.page(items, r.getInt("pageNum", 1), r.getInt("pageSize", 20));
                    o.addProperty("version", 1);
                    return o;
                });
            }
        }
    }

    /**
     * The recommendation host (the party channel): the articles, newest first, each with its
     * newsRecommBean (rec_time, the publish time in ms, is the next page's max_behot_time cursor).
     */
    private void registerRecommend(StubServer s) {
        s.route("recom", r -> {
            long before = Long.parseLong(r.get("max_behot_time", "0"));
            List<JsonObject> items = new ArrayList<>();
            List<JsonObject> all = new ArrayList<>(store.contents);
            for (JsonElement e : extras.getAsJsonArray("recommend")) {
                all.add(e.getAsJsonObject());
            }
            for (JsonObject c : all) {
                int type = intOf(c, "contentType");
                long time = millis(Json.str(c, "publishTime"));
                if ((type >= 1 && type <= 5 || type == 20) && time > 0 && (before <= 0 || time < before)) {
                    JsonObject o = contentItem(c);
                    if (type == 20) {
                        // a news-flash card lists the latest stories of its channel
                        JsonObject card = o.getAsJsonObject("styleCardBean");
                        if (intOf(card, "cardType") == 4) {
                            // a media card lists the media it names instead
                            MediaApi.fillMediaCard(store, card, r.get("userId", ""));
                        } else {
                            JsonArray cardList = new JsonArray();
                            for (JsonObject k : store.contents) {
                                if (Json.str(card, "channelId").equals(Json.str(k, "channelId"))) {
                                    cardList.add(contentItem(k));
                                }
                            }
                            card.add("contentList", cardList);
                        }
                    }
                    JsonObject rec = new JsonObject();
                    rec.addProperty("rec_time", String.valueOf(time));
                    JsonArray pics = new JsonArray();
                    if (c.has("mCoverImg_s")) {
                        pics.add(Json.str(c, "mCoverImg_s"));
                    }
                    rec.add("picList", pics);
                    o.add("newsRecommBean", rec);
                    items.add(o);
                }
            }
            items.sort((a, b) -> Long.compare(millis(Json.str(b, "publishTime")), millis(Json.str(a, "publishTime"))));
            return Json.page(items, 1, r.getInt("max_count", 10));
        });
        s.routePattern("/json/config/([^/]+)/site\\.sitejson", r -> otherSite(r.groups.get(0)));
    }

    /** Another site's config (its name, logo and app download page), by its site id. */
    private JsonObject otherSite(String siteId) {
        for (JsonElement e : extras.getAsJsonArray("otherSites")) {
            if (siteId.equals(Json.str(e.getAsJsonObject(), "siteId"))) {
                return Json.ok(e.getAsJsonObject());
            }
        }
        return null;
    }

    private static long millis(String time) {
        try {
            return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * E-paper: the latest issues (their page at epaper/{id}.html on the paper's host), an
     * issue's pages and an article.
     */
    private void registerPaper(StubServer s) {
        s.route("newspaperapi/api/newspaper/getLastPeriodList", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : papers) {
                JsonObject o = new JsonObject();
                o.addProperty("id", Json.str(p, "id"));
                o.addProperty("name", Json.str(p, "name"));
                o.addProperty("periodImg", Json.str(p, "periodImg"));
                o.addProperty("url", "http://epaper.example/epaper/" + Json.str(p, "id") + ".html");
                list.add(o);
            }
            return Json.page(list, r.getInt("pageNum", 1), r.getInt("pageSize", 20));
        });
        s.route("newspaper/api/newspaper/getPeriodInfo", r -> {
            JsonObject p = paper(r.get("periodId", r.get("id")));
            return p == null ? Json.fail("no such issue") : Json.ok(p.deepCopy());
        });
        s.route("newspaperapi/api/newspaper/getArticleInfo", r -> {
            for (JsonObject p : papers) {
                for (JsonElement page : p.getAsJsonArray("pages")) {
                    for (JsonElement a : page.getAsJsonObject().getAsJsonArray("articles")) {
                        if (Json.str(a.getAsJsonObject(), "id").equals(r.get("articleId", r.get("id")))) {
                            return Json.ok(a.getAsJsonObject().deepCopy());
                        }
                    }
                }
            }
            return Json.fail("no such article");
        });
        s.routeRaw("/epaper/([^/]+)\\.html", r -> {
            JsonObject p = paper(r.groups.get(0));
            if (p == null) {
                return null;
            }
            StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                    .append(Json.str(p, "name")).append("</title></head><body><h1>").append(Json.str(p, "name"))
                    .append("</h1><p>").append(Json.str(p, "date")).append("</p>");
            for (JsonElement page : p.getAsJsonArray("pages")) {
                html.append("<h2>").append(Json.str(page.getAsJsonObject(), "title")).append("</h2>");
                for (JsonElement a : page.getAsJsonObject().getAsJsonArray("articles")) {
                    html.append("<h3>").append(Json.str(a.getAsJsonObject(), "title")).append("</h3><p>")
                            .append(Json.str(a.getAsJsonObject(), "text")).append("</p>");
                }
            }
            return new StubServer.Raw("text/html; charset=utf-8", html.append("</body></html>").toString()
                    .getBytes(java.nio.charset.StandardCharsets.UTF_8));
        });
    }

    private JsonObject paper(String id) {
        for (JsonObject p : papers) {
            if (id != null && id.equals(Json.str(p, "id"))) {
                return p;
            }
        }
        return null;
    }

    private JsonObject classes() {
        JsonObject o = Json.ok();
        o.add("list", leaders.getAsJsonArray("classes"));
        return o;
    }

    /** Whether the leader is in the classification or in one of its children. */
    private boolean inClass(JsonObject leader, String classId) {
        String own = Json.str(leader, "classificationId");
        if (classId.equals(own)) {
            return true;
        }
        for (JsonElement c : leaders.getAsJsonArray("classes")) {
            JsonObject cls = c.getAsJsonObject();
            if (classId.equals(Json.str(cls, "id")) && cls.has("children")) {
                for (JsonElement child : cls.getAsJsonArray("children")) {
                    if (own.equals(Json.str(child.getAsJsonObject(), "id"))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private JsonObject leader(String key, String value) {
        for (JsonElement e : leaders.getAsJsonArray("leaders")) {
            if (value != null && value.equals(Json.str(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject leaderBean(JsonObject l) {
        JsonObject o = l.deepCopy();
        o.remove("news");
        return o;
    }

    private JsonElement leaderNews(StubServer.Request r, String code) {
        JsonObject l = leader("code", code);
        List<JsonObject> list = new ArrayList<>();
        if (l != null) {
            for (JsonElement id : l.getAsJsonArray("news")) {
                JsonObject c = store.content(id.getAsString());
                if (c != null) {
                    list.add(contentItem(c));
                }
            }
        }
        return Json.page(list, r.getInt("pageNum", 1), r.getInt("pageSize", 20));
    }

    /** A content of the news data as a list item, its article fields in articleBean as ContentApi lists it. */
    private static JsonObject contentItem(JsonObject c) {
        JsonObject o = c.deepCopy();
        o.addProperty("contentId", Json.str(c, "id"));
        int type = intOf(c, "contentType");
        if ((type >= 1 && type <= 5 || type >= 8 && type <= 10) && !o.has("articleBean")) {
            o.add("articleBean", c.deepCopy());
        }
        return o;
    }

    private List<JsonObject> items(String kind, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : extras.getAsJsonArray(kind)) {
            if (value != null && value.equals(Json.str(e.getAsJsonObject(), key))) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private JsonObject present(String presentId) {
        for (JsonElement e : extras.getAsJsonArray("presents")) {
            if (presentId != null && presentId.equals(Json.str(e.getAsJsonObject(), "presentId"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The user's integral: the points of the integral events recorded for them, less the point gifts sent. */
    private int points(String who) {
        int n = 0;
        for (JsonObject rec : store.records("integral")) {
            if (who.equals(Json.str(rec, "who"))) {
                n += Integer.parseInt(Json.str(rec, "points"));
            }
        }
        for (JsonObject g : gifts) {
            if (who.equals(Json.str(g, "userId")) && intOf(g, "presentType") == 2) {
                n -= intOf(g, "cost") * intOf(g, "presentNum");
            }
        }
        return n;
    }

    private JsonElement givePresent(StubServer.Request r) {
        if (r.get("userId") == null) {
            return Json.fail("not logged in");
        }
        JsonObject present = present(r.get("presentId"));
        if (present == null || live(r.get("liveId")) == null) {
            return Json.fail("no such present or live");
        }
        int type = intOf(present, "presentType");
        int num = Math.max(1, r.getInt("presentNum", 1));
        int cost = intOf(present, "cost") * num;
        int balance = type == 2 ? points(r.get("userId")) : type == 3 ? account.coins(r.get("userId")) : 0;
        if (cost > balance) {
            JsonObject o = Json.fail(type == 2 ? "积分不足" : "金币不足，请先充值");
            o.addProperty("presentType", type);
            o.addProperty("balance", balance);
            return o;
        }
        JsonObject g = new JsonObject();
        g.addProperty("id", store.newId("gift"));
        g.addProperty("liveId", r.get("liveId"));
        g.addProperty("userId", r.get("userId"));
        g.addProperty("userName", r.get("userName", "User " + r.get("userId")));
        g.addProperty("headImg", r.get("headImg"));
        g.addProperty("presentId", r.get("presentId"));
        g.addProperty("presentName", Json.str(present, "presentName"));
        g.addProperty("presentIcon", Json.str(present, "presentIcon"));
        g.addProperty("presentType", type);
        g.addProperty("presentNum", num);
        g.addProperty("cost", intOf(present, "cost"));
        g.addProperty("createTime", Store.now());
        gifts.add(g);
        if (type == 3) {
            account.spendCoins(r.get("userId"), cost);
        }
        JsonObject o = Json.ok();
        o.addProperty("presentType", type);
        o.addProperty("balance", balance - cost);
        return o;
    }

    /** The senders of a live's gifts, by what they gave (points and coins alike), most first. */
    private JsonElement fansRank(StubServer.Request r, String liveId) {
        Map<String, JsonObject> byUser = new java.util.LinkedHashMap<>();
        int total = 0;
        for (JsonObject g : gifts) {
            if (liveId != null && !liveId.equals(Json.str(g, "liveId"))) {
                continue;
            }
            int price = intOf(g, "cost") * intOf(g, "presentNum");
            total += price;
            JsonObject f = byUser.get(Json.str(g, "userId"));
            if (f == null) {
                f = new JsonObject();
                f.addProperty("userId", Json.str(g, "userId"));
                f.addProperty("userName", Json.str(g, "userName"));
                f.addProperty("headImg", Json.str(g, "headImg"));
                f.addProperty("price", "0");
                byUser.put(Json.str(g, "userId"), f);
            }
            f.addProperty("price", String.valueOf(Integer.parseInt(Json.str(f, "price")) + price));
        }
        List<JsonObject> list = new ArrayList<>(byUser.values());
        list.sort((a, b) -> Integer.compare(Integer.parseInt(Json.str(b, "price")), Integer.parseInt(Json.str(a, "price"))));
        JsonObject o = Json.page(list, r.getInt("pageNum", 1), r.getInt("pageSize", 20));
        o.addProperty("presentTotal", gifts.size());
        o.addProperty("sendUserNum", list.size());
        o.addProperty("totalPrice", total);
        o.addProperty("nextPag", r.getInt("pageNum", 1) < o.get("pages").getAsInt());
        return o;
    }

    /** One page (3 reports) of a live's report feed; pictures only for the picture wall. */
    private JsonElement feedPage(StubServer.Request r) {
        String liveId = r.groups.get(0);
        boolean pictures = "pic".equals(r.groups.get(1));
        boolean ascending = "asc".equals(r.groups.get(2));
        int page = Integer.parseInt(r.groups.get(3));
        if (live(liveId) == null) {
            return null;
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject f : feed) {
            int type = intOf(f, "itemType");
            if (liveId.equals(Json.str(f, "liveId")) && (!pictures || type == 2 || type == 3 || type == 7)) {
                list.add(f);
            }
        }
        list.sort((a, b) -> String.valueOf(Json.str(a, "createtime")).compareTo(String.valueOf(Json.str(b, "createtime"))));
        if (!ascending) {
            Collections.reverse(list);
        }
        int size = 3;
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * size; i < list.size() && i < page * size; i++) {
            data.add(list.get(i));
        }
        JsonObject o = Json.ok();
        o.add("data", data);
        o.addProperty("pageNum", page);
        o.addProperty("version", String.valueOf(list.size()));
        o.addProperty("nextJsonUrl", page * size < list.size()
                ? STATIC_HOST + "json/live/report/" + liveId + "/" + r.groups.get(1) + "_" + r.groups.get(2) + "_" + (page + 1) + ".json" : "");
        return o;
    }

    /** The user a call is made for: userId, else the device (appId). */
    private static String who(StubServer.Request r) {
        return r.get("userId", r.get("appId", "anonymous"));
    }

    private static int intOf(JsonObject o, String key) {
        return o != null && o.has(key) ? o.get(key).getAsInt() : 0;
    }

    /** A chat comment as the socket pushes it to the room: msgType 0 (danmaku), the sender in detail.extend. */
    private static JsonObject chatMessage(JsonObject c) {
        JsonObject extend = new JsonObject();
        for (String[] k : new String[][]{{"id", "id"}, {"userId", "userId"}, {"userName", "userName"}, {"headImg", "userHead"}, {"txt", "content"}, {"createtime", "createtime"}}) {
            extend.add(k[0], c.get(k[1]));
        }
        JsonObject detail = new JsonObject();
        detail.add("extend", extend);
        JsonObject msg = new JsonObject();
        msg.addProperty("msgType", 0);
        msg.add("msg", c.get("content"));
        msg.add("detail", detail);
        return msg;
    }

    JsonObject live(String id) {
        for (JsonObject l : lives) {
            if (id != null && id.equals(Json.str(l, "id"))) {
                return l;
            }
        }
        JsonObject content = store.content(id);
        // a live of the news data (contents.json) answers with its liveBean
        if (content != null && content.has("liveBean")) {
            return content.getAsJsonObject("liveBean");
        }
        return null;
    }

    /** On air first, then upcoming, then replays; newest first within each. */
    private List<JsonObject> sorted() {
        List<JsonObject> out = new ArrayList<>(lives);
        Collections.sort(out, (a, b) -> {
            int rank = Integer.compare(rank(a), rank(b));
            return rank != 0 ? rank : String.valueOf(Json.str(b, "begintime")).compareTo(String.valueOf(Json.str(a, "begintime")));
        });
        return out;
    }

    private static int rank(JsonObject l) {
        int state = intOf(l, "state");
        return state == 2 ? 0 : state == 1 ? 1 : 2;
    }

    /** The live with the counters and this user's praise and reservation. */
    private JsonObject bean(JsonObject l, String who) {
        JsonObject o = l.deepCopy();
        String id = Json.str(l, "id");
        o.addProperty("isPraise", Store.set(livePraises, who).contains(id) ? 1 : 0);
        o.addProperty("isAppointment", Store.set(advances, who).contains(id) ? 1 : 0);
        for (Map.Entry<String, JsonElement> e : counts(l).entrySet()) {
            o.add(e.getKey(), e.getValue());
        }
        return o;
    }

    /** A live as a news list item (contentType 7) with its liveBean. */
    private JsonObject newsItem(JsonObject l, String who) {
        JsonObject o = new JsonObject();
        o.addProperty("id", Json.str(l, "id"));
        o.addProperty("contentId", Json.str(l, "id"));
        o.addProperty("contentType", 7);
        o.addProperty("title", Json.str(l, "title"));
        o.addProperty("longTitle", Json.str(l, "allTitle"));
        o.addProperty("mCoverImg_s", Json.str(l, "mCoverImg_s"));
        o.addProperty("publishTime", Json.str(l, "publishTime"));
        o.addProperty("channelId", Json.str(l, "channelId"));
        o.addProperty("mListpattern", 1);
        o.add("liveBean", bean(l, who));
        for (Map.Entry<String, JsonElement> e : counts(l).entrySet()) {
            o.add(e.getKey(), e.getValue());
        }
        return o;
    }

    private JsonObject counts(JsonObject l) {
        String id = Json.str(l, "id");
        int praised = 0;
        for (Set<String> s : livePraises.values()) {
            praised += s.contains(id) ? 1 : 0;
        }
        int comments = 0;
        for (JsonObject c : chat) {
            comments += id.equals(Json.str(c, "liveId")) ? 1 : 0;
        }
        int reads = 0;
        for (JsonObject rec : store.records("liveRead")) {
            reads += id.equals(Json.str(rec, "id")) || id.equals(Json.str(rec, "contentId")) ? 1 : 0;
        }
        JsonObject o = new JsonObject();
        o.addProperty("praiseCount", intOf(l, "praiseCount") + praised);
        o.addProperty("commentCount", comments);
        o.addProperty("visitCount", intOf(l, "visitCount") + reads);
        o.addProperty("readCount", intOf(l, "visitCount") + reads);
        o.addProperty("advanceCount", reservers(id));
        return o;
    }

    /** getAllList: {list: [{id, data: live}]}, by keyword. */
    private JsonElement allList(StubServer.Request r) {
        String keyword = r.get("keyword", r.get("keyWord"));
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject l : sorted()) {
            if (keyword == null || (Json.str(l, "title") + " " + Json.str(l, "allTitle")).toLowerCase().contains(keyword.toLowerCase())) {
                JsonObject o = new JsonObject();
                o.addProperty("id", Json.str(l, "id"));
                o.add("data", bean(l, who(r)));
                items.add(o);
            }
        }
        return Json.page(items, r.getInt("pageNum", 1), r.getInt("pageSize", 20));
    }

    private JsonElement reportPage(StubServer.Request r, String liveId) {
        if (live(liveId) == null) {
            return Json.fail("no such live");
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject rp : reports) {
            if (liveId.equals(Json.str(rp, "liveId"))) {
                list.add(rp);
            }
        }
        return Json.page(list, r.getInt("pageNum", 1), r.getInt("pageSize", 20));
    }

    private JsonElement praise(StubServer.Request r, boolean add) {
        String id = r.get("liveId", r.get("id"));
        if (live(id) == null) {
            return Json.fail("no such live");
        }
        Set<String> mine = Store.set(livePraises, who(r));
        if (add) {
            mine.add(id);
        } else {
            mine.remove(id);
        }
        JsonObject o = Json.ok();
        o.addProperty("id", id);
        return o;
    }

    private JsonElement advance(StubServer.Request r, boolean add) {
        String id = r.get("liveId");
        if (r.get("userId") == null) {
            return Json.fail("not logged in");
        }
        JsonObject l = live(id);
        if (l == null) {
            return Json.fail("no such live");
        }
        if (add && intOf(l, "state") != 1) {
            return Json.fail("only an upcoming live can be reserved");
        }
        Set<String> mine = Store.set(advances, r.get("userId"));
        if (add) {
            mine.add(id);
        } else {
            mine.remove(id);
        }
        JsonObject o = Json.ok();
        o.addProperty("count", reservers(id));
        return o;
    }

    private int reservers(String liveId) {
        int n = 0;
        for (Set<String> s : advances.values()) {
            n += s.contains(liveId) ? 1 : 0;
        }
        return n;
    }
}
