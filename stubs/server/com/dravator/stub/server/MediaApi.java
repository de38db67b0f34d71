package com.dravator.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the backend stand-in: subscriptions and media accounts (mpapi, shotapi): media groups and
 * recommendations, media pages and their contents, the latest and followed feeds, search, content
 * details with praise, collects and comments, questions to a media and their answers, private
 * letters and replies, pai-pai short videos, rewards (always unpaid). Follows are the Store's (the
 * member routes keep them); what the app posts here is kept and shows in later answers.
 */
class MediaApi {

    private final Store store;
    private final List<JsonObject> groups;
    private final List<JsonObject> contents;
    private final List<JsonObject> questions;
    private final List<JsonObject> letters = new ArrayList<>();
    private final List<JsonObject> comments = new ArrayList<>();
    private final List<JsonObject> reporterComments = new ArrayList<>();
    /** Who praised or collected what: content id (or comment/question id) to user ids. */
    private final Map<String, Set<String>> praises = new HashMap<>();
    private final Map<String, Set<String>> collects = new HashMap<>();
    /** The objects put into the storage stand-in: object name to size in bytes. */
    private final Map<String, Long> uploads = new HashMap<>();
    /** The recordings uploaded for questions and answers: file id to its address. */
    private final Map<String, String> voices = new HashMap<>();
    /** The pai-pai covers uploaded (inputFile): file id to its address. */
    private final Map<String, String> covers = new HashMap<>();

    MediaApi(Store store) {
        this.store = store;
        groups = store.list("media_groups.json");
        contents = store.list("media_contents.json");
        questions = store.list("media_questions.json");
        for (JsonObject q : questions) {
            for (JsonElement a : q.getAsJsonArray("answers")) {
                if (!a.getAsJsonObject().has("id")) {
                    a.getAsJsonObject().addProperty("id", store.newId("answer"));
                }
            }
        }
    }

    void register(StubServer s) {
        String p = "mpapi/api/mp/";
        // media, groups and follows
        s.route(p + "group/getRecommendList", r -> mediaPage(r, m -> intOf(m, "recommend") == 1));
        s.route(p + "group/requestGroupListByCode", r -> groupList());
        s.route(p + "media/requestMediaGroupList", r -> groupList());
        s.route(p + "media/requestGroupMediaListByCode", r -> mediaPage(r, m -> inGroup(m, r.get("code"))));
        s.route(p + "media/getMediaItemList", r -> mediaPage(r, m -> inGroup(m, r.get("code"))));
        s.route(p + "media/searchMediaItem", r -> mediaPage(r, m -> inGroup(m, r.get("code")) && matches(m, r.get("keyword"))));
        // a media card's (style card type 4) own page (StyleCardMediaActivity): the media it names
        s.route(p + "media/getStyleCardMedia", r -> {
            JsonObject card = styleCard(store, r.get("styleCardId"));
            return card == null ? Json.fail("no such style card")
                    : Json.page(cardMedia(store, card, r.get("userId", ""), r.get("keyword")), r.getInt("pageNum", 1), r.getInt("pageSize", 20));
        });
        s.route(p + "media/getMediaInfo", r -> mediaInfo(media("id", r.get("mediaId")), r));
        s.route(p + "media/getMediaInfoByCode", r -> mediaInfo(media("code", r.get("mediaCode")), r));
        // the user's follows (getUserFollowList, requestFollowMediaList) are the member routes'
        // contents: a media's, the latest of all media, the followed media's, search
        s.route(p + "media/getMediaNewsListByType", r -> {
            String types = "," + r.get("contentTypes", "") + ",";
            return contentPage(r, c -> Json.str(c, "mediaId").equals(r.get("mediaId"))
                    && (r.get("contentTypes") == null || types.contains("," + Json.str(c, "contentType") + ",")));
        });
        s.route(p + "media/getMediaNewsListByCategory", r -> contentPage(r, c -> Json.str(c, "mediaId").equals(r.get("mediaId"))
                && (r.get("categoryId") == null || r.get("categoryId").equals(Json.str(c, "categoryId")))));
        s.route(p + "media/getMediaNewsListByRelative", r -> {
            // the portal's news that name this media as their source
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : store.contents) {
                if (r.get("mediaId", "").equals(Json.str(c, "mediaId"))) {
                    list.add(c);
                }
            }
            return Json.page(list, r.getInt("pageNum", 1), r.getInt("pageSize", 20));
        });
        s.route("shotapi/api/shot/getHotList", r -> {
            String key = r.get("keyword", "").toLowerCase();
            return contentPage(r, c -> Json.str(c, "title").toLowerCase().contains(key));
        });
        // the media contents a keyword names (the media search's content tab)
        s.route(p + "search/requestKeywordList", r -> {
            String key = r.get("keyword", "").toLowerCase();
            return contentPage(r, c -> intOf(c, "pai") != 1 && (Json.str(c, "title") + " " + Json.str(c, "summary")).toLowerCase().contains(key));
        });
        // the audio player's list: the latest audios (of one media when named), or the followed media's
        s.route(p + "subscribe/getSubscribeAudioAround", r -> contentPage(r, c -> isAudio(c)
                && (r.get("mediaId") == null || r.get("mediaId").equals(Json.str(c, "mediaId")))));
        s.route(p + "content/getAudiosByAttention", r -> {
            Set<String> mine = Store.set(store.follows, r.get("userId", ""));
            return contentPage(r, c -> isAudio(c) && mine.contains(Json.str(c, "mediaId")));
        });
        s.route("shotapi/api/shot/getFollowList", r -> {
            Set<String> mine = Store.set(store.follows, r.get("userId", ""));
            return contentPage(r, c -> mine.contains(Json.str(c, "mediaId")));
        });
        s.route(p + "media/requestMediaContentDetail", r -> {
            JsonObject c = content(r.get("contentId", r.get("cId")));
            return c == null ? Json.fail("no such content") : Json.ok(detail(c, r.get("userId")));
        });
        s.route(p + "praise/addPraise", r -> mark(praises, r, "contentId", true));
        s.route(p + "praise/delPraise", r -> mark(praises, r, "contentId", false));
        s.route(p + "content/addCollect", r -> mark(collects, r, "contentId", true));
        // delCollect and getMyCollectContentList are the account routes'
        // comments under a media content: first level, replies, praise
        s.route(p + "comment/queryComments", r -> commentPage(r, r.get("id"), null));
        s.route(p + "comment/queryChildComments", r -> commentPage(r, null, r.get("id")));
        s.route(p + "comment/addFirstComment", r -> addComment(r, null));
        s.route(p + "comment/addChildComment", r -> addComment(r, r.get("firstCommentId")));
        s.route(p + "comment/addMediaComment", r -> addComment(r, null));
        s.route(p + "comment/getMCommentList", r -> commentPage(r, r.get("contentId", r.get("id")), null));
        // the comments (danmaku) of a reporter live (ReporterLiveDetailActivity): by castId, oldest first
        s.route(p + "comment/addReporterComment", r -> {
            JsonObject member = MemberApi.memberById(store, r.get("userId"));
            if (member == null) {
                return Json.fail("not logged in");
            }
            if (r.get("castId") == null || r.get("content") == null) {
                return Json.fail("castId and content are needed");
            }
            JsonObject c = new JsonObject();
            c.addProperty("id", store.newId("rc"));
            c.addProperty("castId", r.get("castId"));
            c.addProperty("content", r.get("content"));
            c.addProperty("userName", Json.str(member, "username"));
            c.addProperty("createTime", Store.now());
            reporterComments.add(c);
            return Json.ok();
        });
        s.route(p + "comment/requestReporterLiveCommentList", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : reporterComments) {
                if (Json.str(c, "castId").equals(r.get("castId"))) {
                    list.add(c);
                }
            }
            return Json.page(list, r.getInt("pageNum", 1), r.getInt("pageSize", Math.max(1, list.size())));
        });
        s.route(p + "comment/addCommentPraise", r -> commentPraise(r, true));
        s.route(p + "comment/deleteCommentPraise", r -> commentPraise(r, false));
        // questions to a media and their answers
        s.route(p + "question/createQuestion", this::createQuestion);
        s.route(p + "question/createQuestionByCharge", this::createQuestion);
        s.route(p + "question/queryQuestionByMedia", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject q : questions) {
                if (Json.str(q, "mediaId").equals(r.get("mediaId")) && (intOf(q, "isPublic") == 1 || Json.str(q, "userId").equals(r.get("userId")))) {
                    list.add(qa(q, r.get("userId")));
                }
            }
            list.sort((a, b) -> Json.str(b, "createTime").compareTo(Json.str(a, "createTime")));
            return Json.page(list, r.getInt("pageNum", 1), r.getInt("pageSize", 20));
        });
        s.route(p + "question/queryQuestionDetail", r -> {
            JsonObject q = byId(questions, r.get("id"));
            return q == null ? Json.fail("no such question") : Json.ok(questionDetail(q, r.get("userId")));
        });
        // my answers: those of the media the member runs, newest first; id names the question answered
        s.route(p + "question/getAnswerListByUser", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject q : questions) {
                if (runs(r.get("userId", ""), Json.str(q, "mediaId"))) {
                    for (JsonElement a : q.getAsJsonArray("answers")) {
                        JsonObject o = a.getAsJsonObject().deepCopy();
                        o.addProperty("id", Json.str(q, "id"));
                        o.addProperty("mediaId", Json.str(q, "mediaId"));
                        list.add(o);
                    }
                }
            }
            list.sort((a, b) -> Json.str(b, "createTime").compareTo(Json.str(a, "createTime")));
            return Json.page(list, r.getInt("pageNum", 1), r.getInt("pageSize", 20));
        });
        s.route(p + "question/addQuestionPraise", r -> mark(praises, r, "id", true));
        s.route(p + "question/delQuestionPraise", r -> mark(praises, r, "id", false));
        s.route(p + "question/answerQuestion", r -> answer(questions, r));
        s.route(p + "question/answerMessage", r -> answer(letters, r));
        // a media changes its answer (or its reply to a letter): id names the answer
        s.route(p + "question/editAnswerQuestion", r -> editAnswer(questions, r));
        s.route(p + "question/editAnswerMessage", r -> editAnswer(letters, r));
        // a recording put to a question or an answer: every file part kept under an id of its own
        s.route(p + "question/inputQuestionUploadFile", this::voiceUpload);
        s.route(p + "payment/questionWatchPay", r -> unpaid());
        // forgot payment password: the code sent to the member's phone (mpapi/api/mp/media/sendAuthCode)
        // is checked before a new payment password is set
        s.route(p + "media/sendPayValidationCode", r -> {
            JsonObject member = MemberApi.memberById(store, r.get("userId"));
            if (member == null) {
                return Json.fail("not logged in");
            }
            if (r.get("phone") != null && !r.get("phone").equals(Json.str(member, "phone"))) {
                return Json.fail("not the member's phone");
            }
            if (!MemberApi.AUTH_CODE.equals(r.get("inputCode"))) {
                return Json.fail("wrong verification code");
            }
            JsonObject o = Json.ok();
            o.addProperty("msg", "code verified");
            return o;
        });
        // private letters to a media
        s.route(p + "message/createMessage", r -> {
            JsonObject media = media("id", r.get("mediaId"));
            JsonObject member = MemberApi.memberById(store, r.get("userId"));
            if (media == null || member == null) {
                return Json.fail(media == null ? "no such media" : "not logged in");
            }
            if (r.get("content") == null) {
                return Json.fail("content missing");
            }
            JsonObject l = new JsonObject();
            l.addProperty("id", store.newId("letter"));
            l.addProperty("mediaId", Json.str(media, "id"));
            l.addProperty("userId", r.get("userId"));
            l.addProperty("userName", Json.str(member, "username"));
            l.addProperty("userPortrait", Json.str(member, "headimg"));
            l.addProperty("content", r.get("content"));
            l.addProperty("createTime", Store.now());
            l.add("answers", new JsonArray());
            letters.add(l);
            return Json.ok();
        });
        s.route(p + "message/getMessageDetail", r -> {
            JsonObject l = byId(letters, r.get("id"));
            return l == null ? Json.fail("no such letter") : Json.ok(questionDetail(l, r.get("userId")));
        });
        s.route(p + "message/queryGiveMeMessage", r -> {
            // the letters to the media, or those the user wrote when no media is named
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject l : letters) {
                if (r.get("mediaId") != null ? r.get("mediaId").equals(Json.str(l, "mediaId")) : Json.str(l, "userId").equals(r.get("userId"))) {
                    JsonObject o = l.deepCopy();
                    o.remove("answers");
                    o.addProperty("state", l.getAsJsonArray("answers").size() > 0 ? "1" : "0");
                    list.add(o);
                }
            }
            return Json.page(list, r.getInt("pageNum", 1), r.getInt("pageSize", 20));
        });
        s.route(p + "message/getLeaveMessageListByUser", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject l : letters) {
                if (Json.str(l, "userId").equals(r.get("userId"))) {
                    list.add(questionDetail(l, r.get("userId")));
                }
            }
            return Json.page(list, r.getInt("pageNum", 1), r.getInt("pageSize", 20));
        });
        // pai-pai short videos
        s.route(p + "paipai/obtainAllPai", r -> {
            // only the pai-pai on show (state 3): not those saved (4) or waiting for review (2)
            return contentPage(r, c -> intOf(c, "pai") == 1 && intOf(c, "state") == 3 && titleHolds(c, r));
        });
        // a media's pai-pai (all states for a member running it, else those on show), or the user's own; those whose title holds the keyword
        s.route(p + "paipai/getMyPaipai", r -> contentPage(r, c -> intOf(c, "pai") == 1 && titleHolds(c, r) && (r.get("mediaId", "").isEmpty()
                ? r.get("userId", "").equals(Json.str(c, "userId"))
                : r.get("mediaId").equals(Json.str(c, "mediaId")) && (intOf(c, "state") == 3 || runs(r.get("userId", ""), r.get("mediaId"))))));
        // a pai-pai's cover picture: every file part kept under an id; createPaipai names it as cover
        s.route(p + "paipai/inputFile", r -> upload(r, "cover", covers));
        s.route(p + "paipai/createPaipai", r -> {
            // a pai-pai of an uploaded object (fileUrl is https://media.example/<object>, its size
            // from the object put): kept as the user's content in the pai lists
            String object = r.get("fileUrl", "").replaceFirst("^https?://[^/]+/", "");
            JsonObject media = media("id", r.get("mediaId"));
            JsonObject c = new JsonObject();
            String id = store.newId("pp");
            c.addProperty("id", id);
            c.addProperty("contentId", id);
            c.addProperty("mediaId", r.get("mediaId", ""));
            c.addProperty("userId", r.get("userId", ""));
            c.addProperty("contentType", 13);
            c.addProperty("title", r.get("title", ""));
            c.addProperty("summary", r.get("description", ""));
            c.addProperty("publishTime", Store.now());
            c.addProperty("sourceName", media == null ? r.get("userName", "") : Json.str(media, "name"));
            c.addProperty("mCoverImg_s", covers.getOrDefault(r.get("cover", ""), r.get("cover", "")));
            c.addProperty("playUrl", r.get("fileUrl"));
            if (uploads.containsKey(object)) {
                c.addProperty("fileSize", uploads.get(object));
            }
            c.addProperty("mListpattern", 1);
            c.addProperty("pai", 1);
            // saved: publishPaipai puts it on show (or up for review)
            c.addProperty("state", 4);
            contents.add(c);
            JsonObject o = Json.ok();
            o.addProperty("id", id);
            o.addProperty("cover", Json.str(c, "mCoverImg_s"));
            return o;
        });
        s.route(p + "paipai/getCanPaiPai", r -> {
            // the media the user may publish pai-pai to: those of the logged-in member
            JsonObject member = MemberApi.memberById(store, r.get("userId"));
            List<String> ids = new ArrayList<>();
            if (member != null && member.has("mediaList")) {
                for (JsonElement m : member.getAsJsonArray("mediaList")) {
                    ids.add(Json.str(m.getAsJsonObject(), "mediaId"));
                }
            }
            // a member with no media account is asked to register one first (203: registerMedia)
            JsonObject o = ids.isEmpty() ? Json.status(203, "no media account to publish pai-pai as") : Json.ok();
            o.addProperty("mediaIds", String.join(",", ids));
            return o;
        });
        // a saved pai-pai published by its media: on show at once where the media's PAIPAI service
        // needs no review (paipaiExamine 0), else waiting for review
        s.route(p + "paipai/publishPaipai", r -> {
            JsonObject c = ownPai(r);
            if (c == null) {
                return Json.fail("no such pai-pai of yours");
            }
            c.addProperty("state", paiExamined(Json.str(c, "mediaId")) ? 2 : 3);
            JsonObject o = Json.ok();
            o.addProperty("msg", intOf(c, "state") == 3 ? "published" : "submitted for review");
            return o;
        });
        s.route(p + "paipai/deletePaiPai", r -> {
            JsonObject c = ownPai(r);
            if (c == null) {
                return Json.fail("no such pai-pai of yours");
            }
            contents.remove(c);
            return Json.ok();
        });
        // a member without a media account gets a personal one to publish pai-pai as
        s.route(p + "media/registerMedia", r -> {
            JsonObject member = MemberApi.memberById(store, r.get("userId"));
            if (member == null) {
                return Json.fail("not logged in");
            }
            JsonArray mine = member.has("mediaList") ? member.getAsJsonArray("mediaList") : new JsonArray();
            if (mine.size() > 0) {
                JsonObject o = Json.ok();
                o.addProperty("mediaId", Json.str(mine.get(0).getAsJsonObject(), "mediaId"));
                return o;
            }
            JsonObject m = new JsonObject();
            m.addProperty("id", store.newId("pm"));
            m.addProperty("ownerPhone", Json.str(member, "phone"));
            m.addProperty("code", Json.str(m, "id"));
            m.addProperty("name", Json.str(member, "username"));
            m.addProperty("logo", Json.str(member, "headimg"));
            m.addProperty("description", "");
            m.addProperty("siteId", Json.str(store.site, "id"));
            m.addProperty("sourceType", "0");
            m.addProperty("mediaType", 0);
            m.addProperty("isVipAuthentication", 0);
            m.addProperty("subscribeCount", 0);
            m.add("groups", new JsonArray());
            JsonArray services = new JsonArray();
            JsonObject pai = new JsonObject();
            pai.addProperty("id", "13");
            pai.addProperty("code", "PAIPAI");
            pai.addProperty("name", "Pai");
            JsonArray rules = new JsonArray();
            JsonObject examine = new JsonObject();
            examine.addProperty("code", "paipaiExamine");
            // a personal media's pai-pai go on show without review
            examine.addProperty("value", 0);
            rules.add(examine);
            pai.add("rule", rules);
            services.add(pai);
            m.add("serviceList", services);
            store.media.add(m);
            JsonObject own = new JsonObject();
            own.addProperty("mediaId", Json.str(m, "id"));
            own.addProperty("name", Json.str(m, "name"));
            own.addProperty("logo", Json.str(m, "logo"));
            own.addProperty("mediaType", 0);
            own.addProperty("isVipAuthentication", 0);
            own.add("serviceList", services);
            own.addProperty("isOwner", 1);
            mine.add(own);
            member.add("mediaList", mine);
            member.addProperty("mediaId", Json.str(m, "id"));
            JsonObject o = Json.ok();
            o.addProperty("mediaId", Json.str(m, "id"));
            return o;
        });
        // a media's own live resumed from its live list (MediaLiveListFragment): the push address of that live
        s.route(p + "showlive/getPushUrl", r -> {
            JsonObject c = content(r.get("id"));
            if (c == null || r.get("userId") == null || !runs(r.get("userId"), Json.str(c, "mediaId"))) {
                return Json.fail("no such live of yours");
            }
            JsonObject o = Json.ok();
            o.addProperty("pushUrl", "rtmp://push.media.example/live/" + Json.str(c, "id"));
            return o;
        });
        s.route(p + "media/getAuditStatus", r -> {
            JsonObject o = Json.ok();
            o.addProperty("hasNewAudit", 0);
            o.add("recordList", new JsonArray());
            return o;
        });
        s.route(p + "config/getOSSConfig", r -> ossConfig(store, "mp/", r));
        // the object put of the storage client (path style, /stand-in/<object>, the endPoint above
        // reached through BackendHost), for getOSSConfig here and in RftApi: kept by name and size
        s.routePattern("/stand-in/(.+)", r -> {
            if (!"PUT".equals(r.method)) {
                return null;
            }
            String size = r.headers.get("content-length");
            uploads.put(r.groups.get(0), size == null ? (long) r.body.length() : Long.parseLong(size));
            return new JsonObject();
        });
        // rewards and paid content: the payment stand-in answers unpaid
        s.route(p + "reward/getRewardPreset", r -> {
            JsonObject o = Json.ok();
            JsonArray list = new JsonArray();
            for (JsonObject preset : store.list("media_rewards.json")) {
                list.add(preset);
            }
            o.add("list", list);
            return o;
        });
        s.route(p + "reward/rewardPay", r -> unpaid());
        s.route(p + "payment/contentpay", r -> unpaid());
    }

    /** The pai-pai id names, if the asking member made it or may act for its media. */
    private JsonObject ownPai(StubServer.Request r) {
        JsonObject c = content(r.get("id"));
        if (c == null || intOf(c, "pai") != 1 || r.get("userId") == null) {
            return null;
        }
        return r.get("userId").equals(Json.str(c, "userId")) || runs(r.get("userId"), Json.str(c, "mediaId")) ? c : null;
    }

    /** Whether the member may act for the media (it is in the member's mediaList). */
    private boolean runs(String userId, String mediaId) {
        JsonObject member = MemberApi.memberById(store, userId);
        if (member != null && member.has("mediaList")) {
            for (JsonElement m : member.getAsJsonArray("mediaList")) {
                if (mediaId.equals(Json.str(m.getAsJsonObject(), "mediaId"))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Whether a media's pai-pai wait for review (its PAIPAI service's paipaiExamine is not 0). */
    private boolean paiExamined(String mediaId) {
        JsonObject m = media("id", mediaId);
        if (m == null || !m.has("serviceList")) {
            return true;
        }
        for (JsonElement service : m.getAsJsonArray("serviceList")) {
            if ("PAIPAI".equals(Json.str(service.getAsJsonObject(), "code"))) {
                for (JsonElement rule : service.getAsJsonObject().getAsJsonArray("rule")) {
                    if ("paipaiExamine".equals(Json.str(rule.getAsJsonObject(), "code"))) {
                        return intOf(rule.getAsJsonObject(), "value") != 0;
                    }
                }
            }
        }
        return false;
    }

    /** A recording of a question or answer: each file part kept under an id; the ids joined answer it. */
    private JsonElement voiceUpload(StubServer.Request r) {
        JsonObject o = upload(r, "voice", voices);
        if (o.has("id")) {
            o.addProperty("fileUrl", voiceUrl(Json.str(o, "id")));
        }
        return o;
    }

    /** An upload's answer: its file parts kept (keepFiles), their ids joined; a call without a file fails. */
    private JsonObject upload(StubServer.Request r, String kind, Map<String, String> into) {
        List<String> ids = keepFiles(r, kind, into);
        if (ids.isEmpty()) {
            return Json.fail("file missing");
        }
        JsonObject o = Json.ok();
        o.addProperty("id", String.join(",", ids));
        return o;
    }

    /** Keeps each file part of the request under a new id of that kind, at its made-up address; returns the ids. */
    private List<String> keepFiles(StubServer.Request r, String kind, Map<String, String> into) {
        List<String> ids = new ArrayList<>();
        for (String name : r.fileNames) {
            String id = store.newId(kind);
            into.put(id, "https://media.example/" + kind + "/" + id + "-" + Store.safeName(name));
            ids.add(id);
        }
        return ids;
    }

    /** The address of the first recording fileIds names, or null. */
    private String voiceUrl(String fileIds) {
        return fileIds == null ? null : voices.get(fileIds.split(",")[0]);
    }

    /** An answer changed by the media it came from: id names the answer, mediaId the acting media. */
    private JsonElement editAnswer(List<JsonObject> from, StubServer.Request r) {
        if (r.get("content") == null) {
            return Json.fail("content missing");
        }
        for (JsonObject q : from) {
            for (JsonElement e : q.getAsJsonArray("answers")) {
                JsonObject a = e.getAsJsonObject();
                if (r.get("id", "").equals(Json.str(a, "id"))) {
                    // the acting media (mediaId, when the member picked one) or else one the member runs
                    String mediaId = Json.str(q, "mediaId");
                    if (r.get("mediaId") != null ? !mediaId.equals(r.get("mediaId")) : !runs(r.get("userId"), mediaId)) {
                        return Json.fail("only the media that answered may change the answer");
                    }
                    a.addProperty("content", r.get("content"));
                    a.addProperty("updateTime", Store.now());
                    return Json.ok();
                }
            }
        }
        return Json.fail("no such answer");
    }

    private interface Filter {
        boolean test(JsonObject o);
    }

    private static boolean isAudio(JsonObject c) {
        return intOf(c, "contentType") == 5 || intOf(c, "contentType") == 15;
    }

    /** Whether a pai-pai's title holds the keyword the app sent (any, when none is sent), case aside. */
    private static boolean titleHolds(JsonObject c, StubServer.Request r) {
        return Json.str(c, "title").toLowerCase().contains(r.get("keyword", "").toLowerCase());
    }

    private static int intOf(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : 0;
    }

    private static JsonObject byId(List<JsonObject> list, String id) {
        for (JsonObject o : list) {
            if (id != null && id.equals(Json.str(o, "id"))) {
                return o;
            }
        }
        return null;
    }

    private JsonObject media(String key, String value) {
        for (JsonObject m : store.media) {
            if (value != null && value.equals(Json.str(m, key))) {
                return m;
            }
        }
        return null;
    }

    private JsonObject content(String id) {
        return byId(contents, id);
    }

    private static boolean inGroup(JsonObject m, String code) {
        if (code == null) {
            return true;
        }
        for (JsonElement g : m.getAsJsonArray("groups")) {
            if (code.equals(Json.str(g.getAsJsonObject(), "code"))) {
                return true;
            }
        }
        return false;
    }

    private static Set<String> users(Map<String, Set<String>> map, String id) {
        return Store.set(map, id == null ? "" : id);
    }

    /** Whether a media's name or description holds the keyword (any case); no keyword matches all. */
    private static boolean matches(JsonObject m, String keyword) {
        return (Json.str(m, "name") + " " + Json.str(m, "description")).toLowerCase().contains(keyword == null ? "" : keyword.toLowerCase());
    }

    /** The style card (styleCardBean) of that id, or null. */
    private static JsonObject styleCard(Store store, String id) {
        for (JsonObject c : store.contents) {
            JsonObject card = c.getAsJsonObject("styleCardBean");
            if (id != null && card != null && id.equals(Json.str(card, "id"))) {
                return card;
            }
        }
        return null;
    }

    /**
     * The media a media card (style card type 4) names in its mediaIds whose name or description
     * holds the keyword, as the news items its rows read: the media's id, contentType 46 and the
     * media with the asking user's follow flag as subscribeBean.
     */
    static List<JsonObject> cardMedia(Store store, JsonObject card, String userId, String keyword) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement id : card.has("mediaIds") ? card.getAsJsonArray("mediaIds") : new JsonArray()) {
            for (JsonObject m : store.media) {
                if (id.getAsString().equals(Json.str(m, "id")) && matches(m, keyword)) {
                    JsonObject item = new JsonObject();
                    item.add("id", m.get("id"));
                    item.addProperty("contentType", 46);
                    item.add("subscribeBean", shown(store, m, userId));
                    items.add(item);
                }
            }
        }
        return items;
    }

    /** Fills a media card's (style card type 4) content list with its media, as cardMedia gives them. */
    static void fillMediaCard(Store store, JsonObject card, String userId) {
        JsonArray list = new JsonArray();
        for (JsonObject m : cardMedia(store, card, userId, null)) {
            list.add(m);
        }
        card.add("contentList", list);
    }

    /** The users following a media, from the Store's follows (user to media ids). */
    private static Set<String> followers(Store store, String mediaId) {
        Set<String> out = new java.util.LinkedHashSet<>();
        for (Map.Entry<String, Set<String>> e : store.follows.entrySet()) {
            if (e.getValue().contains(mediaId)) {
                out.add(e.getKey());
            }
        }
        return out;
    }

    private JsonObject groupList() {
        JsonObject o = Json.ok();
        JsonArray list = new JsonArray();
        for (JsonObject g : groups) {
            list.add(g);
        }
        o.add("list", list);
        return o;
    }

    /** A page of media as the lists show them, each with the asking user's follow flag. */
    private JsonObject mediaPage(StubServer.Request r, Filter filter) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : store.media) {
            if (filter.test(m)) {
                list.add(shown(store, m, r.get("userId", "")));
            }
        }
        return Json.page(list, r.getInt("pageNum", 1), r.getInt("pageSize", 20));
    }

    /** A media as the lists show it, with the user's follow flag. */
    private static JsonObject shown(Store store, JsonObject m, String userId) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "name", "logo", "description", "siteId", "sourceType", "isVipAuthentication"}) {
            o.add(k, m.get(k));
        }
        o.addProperty("isSubscribe", followers(store, Json.str(m, "id")).contains(userId) ? 1 : 0);
        return o;
    }

    /** A media page: its data with the asking user's follow flag and its followers counted in. */
    private JsonElement mediaInfo(JsonObject m, StubServer.Request r) {
        if (m == null) {
            return Json.fail("no such media");
        }
        JsonObject o = m.deepCopy();
        Set<String> followers = followers(store, Json.str(m, "id"));
        o.addProperty("isSubScribe", followers.contains(r.get("userId", "")) ? 1 : 0);
        o.addProperty("subscribeCount", intOf(m, "subscribeCount") + followers.size());
        return Json.ok(o);
    }

    /** A page of media contents, newest first, as news items with their media and counters. */
    private JsonObject contentPage(StubServer.Request r, Filter filter) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : contents) {
            if (filter.test(c)) {
                list.add(item(c, r.get("userId", "")));
            }
        }
        list.sort((a, b) -> Json.str(b, "publishTime").compareTo(Json.str(a, "publishTime")));
        return Json.page(list, r.getInt("pageNum", 1), r.getInt("pageSize", 20));
    }

    private JsonObject item(JsonObject c, String userId) {
        JsonObject o = c.deepCopy();
        String id = Json.str(c, "id");
        o.addProperty("praiseCount", intOf(c, "praiseCount") + users(praises, id).size());
        o.addProperty("commentCount", intOf(c, "commentCount") + commentsOf(id, null).size());
        JsonObject media = media("id", Json.str(c, "mediaId"));
        JsonObject bean = new JsonObject();
        bean.addProperty("id", id);
        bean.addProperty("mediaId", Json.str(c, "mediaId"));
        bean.addProperty("mediaName", media == null ? "" : Json.str(media, "name"));
        bean.addProperty("mediaHeadImg", media == null ? "" : Json.str(media, "logo"));
        for (String k : new String[]{"title", "url", "playUrl", "contentType", "publishTime", "siteId", "state"}) {
            if (c.has(k)) {
                bean.add(k, c.get(k));
            }
        }
        bean.addProperty("coverImg_s", Json.str(c, "mCoverImg_s"));
        bean.addProperty("isSubScribe", followers(store, Json.str(c, "mediaId")).contains(userId) ? 1 : 0);
        // the title and description lines (the short-video player shows them)
        bean.addProperty("longTitle", c.has("longTitle") ? Json.str(c, "longTitle") : Json.str(c, "title"));
        bean.addProperty("description", Json.str(c, "summary"));
        // a list names no related news or topics: the detail gives them
        bean.add("relateNews", new JsonArray());
        bean.add("relateTopic", new JsonArray());
        o.add("mediaBean", bean);
        // an audio (type 5) is listed as an article: its own fields in articleBean, as ContentApi lists it
        if (isAudio(c) && !o.has("articleBean")) {
            o.add("articleBean", c.deepCopy());
        }
        return o;
    }

    /** A content's detail as MediaBean: its media, counters and the asking user's flags. */
    private JsonObject detail(JsonObject c, String userId) {
        JsonObject o = item(c, userId).getAsJsonObject("mediaBean");
        JsonObject media = media("id", Json.str(c, "mediaId"));
        String id = Json.str(c, "id");
        o.addProperty("name", media == null ? "" : Json.str(media, "name"));
        // the detail's media name line
        o.addProperty("sourceName", media == null ? Json.str(c, "sourceName") : Json.str(media, "name"));
        o.addProperty("logo", media == null ? "" : Json.str(media, "logo"));
        o.addProperty("coverImg", Json.str(c, "mCoverImg_s"));
        o.addProperty("moVideoPath", Json.str(c, "playUrl"));
        o.addProperty("visitUrl", Json.str(c, "url"));
        o.addProperty("praiseCount", intOf(c, "praiseCount") + users(praises, id).size());
        o.addProperty("commentCount", commentsOf(id, null).size());
        o.addProperty("visitCount", intOf(c, "visitCount"));
        o.addProperty("isPraise", users(praises, id).contains(userId) ? 1 : 0);
        o.addProperty("isCollect", users(collects, id).contains(userId) ? 1 : 0);
        o.addProperty("isComment", 1);
        o.addProperty("openPraise", 1);
        o.addProperty("isReward", 1);
        o.addProperty("state", c.has("state") ? intOf(c, "state") : 1);
        // the media's other contents, as related news; no related topics
        JsonArray related = new JsonArray();
        for (JsonObject other : contents) {
            if (related.size() < 3 && !id.equals(Json.str(other, "id")) && Json.str(other, "mediaId").equals(Json.str(c, "mediaId"))) {
                related.add(item(other, userId));
            }
        }
        o.add("relateNews", related);
        o.add("relateTopic", new JsonArray());
        return o;
    }

    private JsonElement mark(Map<String, Set<String>> map, StubServer.Request r, String idKey, boolean add) {
        String user = r.get("userId");
        String id = r.get(idKey);
        if (user == null) {
            return Json.fail("not logged in");
        }
        if (id == null) {
            return Json.fail(idKey + " missing");
        }
        if (add) {
            users(map, id).add(user);
        } else {
            users(map, id).remove(user);
        }
        JsonObject o = Json.ok();
        o.addProperty("id", id);
        return o;
    }

    /** The payment stand-in's answer: the payment is not completed. */
    static JsonObject unpaid() {
        JsonObject o = Json.fail("payment not completed");
        o.addProperty("payStatus", 0);
        return o;
    }

    private List<JsonObject> commentsOf(String contentId, String firstId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : comments) {
            if (firstId != null ? firstId.equals(Json.str(c, "firstCommentId"))
                    : contentId != null && contentId.equals(Json.str(c, "contentId")) && Json.str(c, "firstCommentId") == null) {
                list.add(c);
            }
        }
        return list;
    }

    private JsonObject shownComment(JsonObject c, String userId) {
        JsonObject o = c.deepCopy();
        String id = Json.str(c, "id");
        o.addProperty("praiseNum", users(praises, id).size());
        o.addProperty("isPraise", users(praises, id).contains(userId) ? 1 : 0);
        List<JsonObject> replies = commentsOf(null, id);
        o.addProperty("childNum", replies.size());
        JsonArray list = new JsonArray();
        for (JsonObject reply : replies) {
            list.add(shownComment(reply, userId));
        }
        o.add("list", list);
        return o;
    }

    /** First-level comments of a content (newest first), or the replies to one comment. */
    private JsonElement commentPage(StubServer.Request r, String contentId, String firstId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : commentsOf(contentId, firstId)) {
            list.add(0, shownComment(c, r.get("userId")));
        }
        return Json.page(list, r.getInt("pageNum", 1), r.getInt("pageSize", 20));
    }

    private JsonElement addComment(StubServer.Request r, String firstId) {
        JsonObject member = MemberApi.memberById(store, r.get("userId"));
        if (member == null) {
            return Json.fail("not logged in");
        }
        if (r.get("content") == null) {
            return Json.fail("content missing");
        }
        JsonObject first = firstId == null ? null : byId(comments, firstId);
        if (firstId != null && first == null) {
            return Json.fail("no such comment");
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", store.newId("mcm"));
        c.addProperty("contentId", first != null ? Json.str(first, "contentId") : r.get("contentId"));
        if (firstId != null) {
            c.addProperty("firstCommentId", firstId);
            JsonObject replied = byId(comments, r.get("replyId", firstId));
            c.addProperty("beCommentName", replied == null ? "" : Json.str(replied, "userName"));
        }
        c.addProperty("content", r.get("content"));
        c.addProperty("userName", Json.str(member, "username"));
        c.addProperty("userPortrait", Json.str(member, "headimg"));
        c.addProperty("createTime", Store.now());
        c.addProperty("level", firstId == null ? 1 : 2);
        c.addProperty("state", 1);
        comments.add(c);
        return Json.ok(shownComment(c, r.get("userId")));
    }

    private JsonElement commentPraise(StubServer.Request r, boolean add) {
        JsonElement e = mark(praises, r, "id", add);
        if (e.getAsJsonObject().get("status").getAsInt() == 200) {
            e.getAsJsonObject().addProperty("praiseNum", users(praises, r.get("id")).size());
        }
        return e;
    }

    private JsonElement createQuestion(StubServer.Request r) {
        JsonObject media = media("id", r.get("mediaId"));
        JsonObject member = MemberApi.memberById(store, r.get("userId"));
        if (media == null || member == null) {
            return Json.fail(media == null ? "no such media" : "not logged in");
        }
        if (r.get("content") == null && r.get("fileIds") == null) {
            return Json.fail("content missing");
        }
        JsonObject q = new JsonObject();
        q.addProperty("id", store.newId("question"));
        q.addProperty("mediaId", Json.str(media, "id"));
        q.addProperty("userId", r.get("userId"));
        q.addProperty("userName", Json.str(member, "username"));
        q.addProperty("userPortrait", Json.str(member, "headimg"));
        q.addProperty("content", r.get("content", ""));
        q.addProperty("createTime", Store.now());
        // category 1: text, 2: a recording (the holders show a player)
        String voice = voiceUrl(r.get("fileIds"));
        q.addProperty("category", voice == null ? 1 : 2);
        if (voice != null) {
            q.addProperty("fileUrl", voice);
        }
        q.addProperty("duration", r.getInt("duration", 0));
        q.addProperty("isPublic", r.getInt("isPublic", 1));
        q.addProperty("praiseCount", 0);
        q.addProperty("price", 0);
        q.add("answers", new JsonArray());
        questions.add(q);
        JsonObject o = Json.ok();
        o.addProperty("id", Json.str(q, "id"));
        return o;
    }

    /** A question (or letter) answered by the media it was put to: pid names it. */
    private JsonElement answer(List<JsonObject> from, StubServer.Request r) {
        JsonObject q = byId(from, r.get("pid"));
        if (q == null) {
            return Json.fail("no such question");
        }
        String voice = voiceUrl(r.get("questionMediaId"));
        if (r.get("content") == null && voice == null) {
            return Json.fail("content missing");
        }
        JsonObject a = new JsonObject();
        a.addProperty("id", store.newId("answer"));
        a.addProperty("content", r.get("content", ""));
        a.addProperty("createTime", Store.now());
        if (voice != null) {
            a.addProperty("fileUrl", voice);
        }
        a.addProperty("category", voice == null ? 1 : 2);
        a.addProperty("duration", r.getInt("duration", 0));
        q.getAsJsonArray("answers").add(a);
        JsonObject o = Json.ok();
        o.addProperty("id", Json.str(q, "id"));
        return o;
    }

    /** A question in a media's Q&A list: its answers under list, with the media's name and logo. */
    private JsonObject qa(JsonObject q, String userId) {
        JsonObject o = q.deepCopy();
        o.remove("answers");
        JsonObject media = media("id", Json.str(q, "mediaId"));
        JsonArray list = new JsonArray();
        for (JsonElement a : q.getAsJsonArray("answers")) {
            JsonObject child = a.getAsJsonObject().deepCopy();
            child.addProperty("mediaName", Json.str(media, "name"));
            child.addProperty("mediaPortrait", Json.str(media, "logo"));
            list.add(child);
        }
        o.add("list", list);
        String id = Json.str(q, "id");
        o.addProperty("praiseCount", intOf(q, "praiseCount") + users(praises, id).size());
        o.addProperty("isPraise", users(praises, id).contains(userId) ? 1 : 0);
        o.addProperty("siteId", Json.str(media, "siteId"));
        return o;
    }

    /** A question or letter in detail, with its media and the answers as list. */
    private JsonObject questionDetail(JsonObject q, String userId) {
        JsonObject o = qa(q, userId);
        JsonObject media = media("id", Json.str(q, "mediaId"));
        o.addProperty("mediaName", Json.str(media, "name"));
        o.addProperty("mediaPortrait", Json.str(media, "logo"));
        o.addProperty("mediaRank", Json.str(media, "rank"));
        o.addProperty("shareUrl", Json.str(media, "visitUrl"));
        o.addProperty("isPaid", 1);
        o.addProperty("type", 0);
        for (JsonElement a : o.getAsJsonArray("list")) {
            a.getAsJsonObject().addProperty("type", 1);
        }
        return o;
    }

    /**
     * The storage config for the files a request names (fileNames): an object under the prefix
     * for each, its URL, the bucket, the endpoint and placeholder credentials (also RftApi's).
     */
    static JsonObject ossConfig(Store store, String prefix, StubServer.Request r) {
        JsonObject o = Json.ok();
        JsonArray urls = new JsonArray();
        JsonArray names = new JsonArray();
        for (String name : r.get("fileNames", "").split(",")) {
            if (!name.isEmpty()) {
                String object = prefix + store.newId("f") + "-" + name;
                names.add(object);
                urls.add("https://media.example/" + object);
            }
        }
        o.add("fileUrl", urls);
        o.add("objectName", names);
        o.addProperty("bucketName", "stand-in");
        o.addProperty("endPoint", "https://media.example/");
        o.addProperty("accessKeyId", "stand-in-key-id");
        o.addProperty("accessKeySecret", "stand-in-key-secret");
        o.addProperty("securityToken", "stand-in-token-" + store.newId("t"));
        return o;
    }
}
