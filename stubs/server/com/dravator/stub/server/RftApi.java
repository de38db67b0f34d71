package com.dravator.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in: radio and TV (rftapi): live channels (type 1 TV, 2 radio) with
 * their day's programme guide, on-demand programmes, their categories and episodes, activities,
 * chat messages under a channel or programme, search. A channel's guide is its data's day plan
 * laid on the requested date; the programme on air now is the plan's slot holding this moment.
 * Chat messages the app posts are kept (audited at once) and show in later lists and polls;
 * play counts are counted.
 */
class RftApi {

    private final Store store;
    private final List<JsonObject> channels;
    private final List<JsonObject> programmes;
    private final List<JsonObject> categories;
    private final List<JsonObject> episodes;
    private final List<JsonObject> activities;
    private final List<JsonObject> messages;
    private final Map<String, Integer> playCounts = new HashMap<>();

    RftApi(Store store) {
        this.store = store;
        channels = store.list("rft_channels.json");
        programmes = store.list("rft_programmes.json");
        categories = store.list("rft_categories.json");
        episodes = store.list("rft_episodes.json");
        activities = store.list("rft_activities.json");
        messages = store.list("rft_messages.json");
    }

    void register(StubServer s) {
        String p = "rftapi/api/rft/";
        s.route(p + "requestRtfLiveList", r -> {
            JsonObject o = Json.ok();
            JsonArray list = new JsonArray();
            for (JsonObject c : channels) {
                if (ofType(c, r)) {
                    list.add(live(c));
                }
            }
            o.add("list", list);
            return o;
        });
        s.route(p + "requestRtfLiveInfo", r -> {
            JsonObject c = byId(channels, r.get("channelId"));
            return c == null ? Json.fail("no such channel") : Json.ok(live(c));
        });
        s.route(p + "requestRtfProgramInfo", r -> {
            JsonObject programme = byId(programmes, r.get("programId"));
            if (programme == null) {
                // a channel without a live stream hands its own id as the programme id
                JsonObject c = byId(channels, r.get("programId"));
                return c == null ? Json.fail("no such programme") : Json.ok(live(c));
            }
            JsonObject c = byId(channels, Json.str(programme, "channelId"));
            JsonObject o = c == null ? new JsonObject() : live(c);
            o.addProperty("id", Json.str(programme, "id"));
            o.addProperty("liveProgramName", Json.str(programme, "programName"));
            o.addProperty("coverImg", Json.str(programme, "cover"));
            o.addProperty("shareUrl", Json.str(programme, "shareUrl"));
            List<JsonObject> own = episodesOf(Json.str(programme, "id"));
            o.addProperty("url", own.isEmpty() ? "" : Json.str(own.get(0), "playUrl"));
            return Json.ok(o);
        });
        s.route(p + "requestEpg", r -> Json.ok(epg(byId(channels, r.get("channelId")), r.get("dateTime"))));
        s.route(p + "getBatchEpg", r -> {
            JsonObject o = Json.ok();
            JsonArray list = new JsonArray();
            for (String id : r.get("channelIds", "").split(",")) {
                JsonObject c = byId(channels, id);
                if (c != null) {
                    JsonObject one = new JsonObject();
                    one.addProperty("id", id);
                    one.add("list", epg(c, r.get("dateTime")));
                    list.add(one);
                }
            }
            o.add("list", list);
            return o;
        });
        s.route(p + "getChannelLivingProgram", r -> {
            JsonObject o = Json.ok();
            JsonArray list = new JsonArray();
            for (String id : r.get("channelIds", r.get("channelId", "")).split(",")) {
                JsonObject c = byId(channels, id);
                if (c != null) {
                    JsonObject one = new JsonObject();
                    one.addProperty("channelId", id);
                    one.addProperty("liveProgramName", onAir(c));
                    list.add(one);
                }
            }
            o.add("list", list);
            return o;
        });
        s.route(p + "requestVodIsCategory", r -> {
            // categorized when a programme of this type has a category
            int is = 0;
            for (JsonObject programme : programmes) {
                if (ofType(programme, r) && Json.str(programme, "categoryId") != null && !Json.str(programme, "categoryId").isEmpty()) {
                    is = 1;
                }
            }
            JsonObject o = Json.ok();
            o.addProperty("isCategory", is);
            return o;
        });
        s.route(p + "requestVodCategoryList", r -> {
            List<JsonObject> groups = new ArrayList<>();
            for (JsonObject cat : categories) {
                if (!ofType(cat, r)) {
                    continue;
                }
                List<JsonObject> own = programmesWhere("categoryId", Json.str(cat, "categoryId"));
                if (own.isEmpty()) {
                    continue;
                }
                JsonObject g = cat.deepCopy();
                g.addProperty("total", own.size());
                g.add("programList", array(own.subList(0, Math.min(4, own.size()))));
                groups.add(g);
            }
            return Json.page(groups, r.getInt("pageNum", 1), r.getInt("pageSize", 3));
        });
        s.route(p + "requestVodNoCategoryList", r -> Json.page(programmesOf(r, r.get("channelId")), r.getInt("pageNum", 1), r.getInt("pageSize", 20)));
        s.route(p + "requestVodMoreList", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject programme : programmesWhere("categoryId", r.get("categoryId"))) {
                if (ofType(programme, r)) {
                    list.add(programme);
                }
            }
            return Json.page(list, r.getInt("pageNum", 1), r.getInt("pageSize", 20));
        });
        // a channel's programmes: all of them, its choice (the same list) and its page of the guide
        s.route(p + "requestAllProgramList", r -> Json.page(programmesWhere("channelId", r.get("channelId")), r.getInt("pageNum", 1), r.getInt("pageSize", 20)));
        s.route(p + "requestChoiceList", r -> Json.page(programmesOf(r, r.get("channelId")), r.getInt("pageNum", 1), r.getInt("pageSize", 20)));
        s.route(p + "requestProgramList", r -> Json.page(programmesWhere("channelId", r.get("channelId")), r.getInt("pageNum", 1), r.getInt("pageSize", 20)));
        s.route(p + "requestVodProgramList", this::episodeList);
        s.route(p + "getVodProgramList", this::episodeList);
        s.route(p + "requestAllVodProgramList", this::episodeList);
        s.route(p + "requestVodProgramSnippetList", r -> {
            // the snippets of an episode: the other episodes of its programme
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject e : episodesOf(r.get("programId"))) {
                if (!Json.str(e, "id").equals(r.get("pid", ""))) {
                    list.add(counted(e));
                }
            }
            return Json.page(list, r.getInt("pageNum", 1), r.getInt("pageSize", 20));
        });
        s.route(p + "addPlayCount", r -> {
            String id = r.get("vodId");
            if (id == null) {
                return Json.fail("vodId missing");
            }
            playCounts.merge(id, 1, Integer::sum);
            return Json.ok();
        });
        s.route(p + "requestRftActivity", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : activities) {
                if (r.get("channelId") != null && r.get("channelId").equals(Json.str(a, "channelId"))) {
                    list.add(a);
                }
            }
            return Json.page(list, r.getInt("pageNum", 1), r.getInt("pageSize", 20));
        });
        s.route(p + "searchRtf", r -> {
            String key = r.get("keyword", "").toLowerCase();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : channels) {
                if (ofType(c, r) && Json.str(c, "channelName").toLowerCase().contains(key) && !Json.str(c, "url").isEmpty()) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", Json.str(c, "id"));
                    o.addProperty("channelId", Json.str(c, "id"));
                    o.addProperty("programName", Json.str(c, "channelName"));
                    o.addProperty("title", Json.str(c, "channelName"));
                    o.addProperty("cover", Json.str(c, "coverImg"));
                    o.addProperty("isLiving", 1);
                    for (String k : new String[]{"roomId", "chatRoomType", "chatType", "shareUrl"}) {
                        o.add(k, c.get(k));
                    }
                    list.add(o);
                }
            }
            for (JsonObject programme : programmes) {
                if (ofType(programme, r) && (Json.str(programme, "programName") + " " + Json.str(programme, "summary")).toLowerCase().contains(key)) {
                    list.add(programme);
                }
            }
            return Json.page(list, r.getInt("pageNum", 1), r.getInt("pageSize", 20));
        });
        s.route(p + "getRftImUserSign", r -> {
            String user = r.get("myUserId", r.get("userId"));
            if (user == null) {
                return Json.fail("not logged in");
            }
            JsonObject data = s.socket.sign(user, r.get("appId", user));
            data.addProperty("userId", user);
            JsonObject o = Json.ok();
            o.add("data", data);
            return o;
        });
        s.route(p + "getRftImAddr", r -> Json.ok());
        s.route(p + "requestMessageList", r -> messagePage(r, false));
        s.route(p + "requestProgramHistory", r -> messagePage(r, false));
        s.route(p + "requestNewMessageList", r -> messagePage(r, true));
        s.route(p + "addRtfComment", r -> {
            if (r.get("userId") == null) {
                return Json.fail("not logged in");
            }
            if (r.get("txt") == null && r.get("resourcePath") == null) {
                return Json.fail("empty message");
            }
            JsonObject member = MemberApi.memberById(store, r.get("userId"));
            JsonObject m = new JsonObject();
            m.addProperty("id", store.newId("msg"));
            for (String k : new String[]{"channelId", "programId", "userId", "txt", "phone", "resourcePath", "resourceLength"}) {
                m.addProperty(k, r.get(k, ""));
            }
            for (String k : new String[]{"commentType", "resourceType", "resourceWidth", "resourceHeight"}) {
                m.addProperty(k, r.getInt(k, 0));
            }
            m.addProperty("userName", member == null ? "User" : Json.str(member, "username"));
            m.addProperty("userHeadImg", member == null ? "" : Json.str(member, "headimg"));
            m.addProperty("createtime", Store.now());
            // the stand-in audits at once
            m.addProperty("auditTime", Store.now());
            m.addProperty("state", 1);
            messages.add(m);
            return Json.ok();
        });
        s.route(p + "getOSSConfig", r -> MediaApi.ossConfig(store, "rft/", r));
    }

    /** The type filter: type 1 TV, 2 radio; no type asked, all. */
    private static boolean ofType(JsonObject o, StubServer.Request r) {
        String type = r.get("type");
        return type == null || "0".equals(type) || type.equals(Json.str(o, "type"));
    }

    private static JsonObject byId(List<JsonObject> list, String id) {
        for (JsonObject o : list) {
            if (id != null && id.equals(Json.str(o, "id"))) {
                return o;
            }
        }
        return null;
    }

    private static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) {
            a.add(o);
        }
        return a;
    }

    /** A channel as the live list shows it: without its day plan, with the programme on air. */
    private JsonObject live(JsonObject c) {
        JsonObject o = c.deepCopy();
        o.remove("epg");
        o.addProperty("liveProgramName", onAir(c));
        return o;
    }

    private List<JsonObject> programmesWhere(String key, String value) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject programme : programmes) {
            if (value != null && value.equals(Json.str(programme, key))) {
                list.add(programme);
            }
        }
        return list;
    }

    /** The programmes of the asked type, of one channel when channelId is given. */
    private List<JsonObject> programmesOf(StubServer.Request r, String channelId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject programme : programmes) {
            if (ofType(programme, r) && (channelId == null || channelId.equals(Json.str(programme, "channelId")))) {
                list.add(programme);
            }
        }
        return list;
    }

    private List<JsonObject> episodesOf(String programId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject e : episodes) {
            if (programId != null && programId.equals(Json.str(e, "programId"))) {
                list.add(e);
            }
        }
        list.sort((a, b) -> Json.str(b, "createtime").compareTo(Json.str(a, "createtime")));
        return list;
    }

    private JsonObject counted(JsonObject e) {
        JsonObject o = e.deepCopy();
        o.addProperty("playCount", playCounts.getOrDefault(Json.str(e, "id"), 0));
        return o;
    }

    /** A programme's episodes, newest first; with no programme, all episodes of the type. */
    private JsonElement episodeList(StubServer.Request r) {
        List<JsonObject> list = new ArrayList<>();
        String programId = r.get("programId");
        for (JsonObject e : programId == null ? episodes : episodesOf(programId)) {
            if (programId != null || ofType(e, r)) {
                list.add(counted(e));
            }
        }
        return Json.page(list, r.getInt("pageNum", 1), r.getInt("pageSize", 20));
    }

    /** The channel's guide for the date (yyyy-MM-dd, today when none): its day plan at that date. */
    private JsonObject epg(JsonObject c, String date) {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        Date start;
        try {
            start = date == null ? day.parse(day.format(new Date())) : day.parse(date);
        } catch (ParseException e) {
            return Json.fail("dateTime is yyyy-MM-dd");
        }
        JsonObject o = Json.ok();
        o.addProperty("dateTime", day.format(start));
        JsonArray list = new JsonArray();
        if (c != null && c.has("epg")) {
            for (JsonElement slot : c.getAsJsonArray("epg")) {
                JsonObject s = slot.getAsJsonObject();
                long from = start.getTime() + minutes(Json.str(s, "start")) * 60000L;
                long to = start.getTime() + minutes(Json.str(s, "end")) * 60000L;
                JsonObject e = new JsonObject();
                e.addProperty("id", Json.str(c, "id") + "-" + from);
                e.addProperty("channelId", Json.str(c, "id"));
                e.addProperty("title", Json.str(s, "title"));
                e.addProperty("startTime", from);
                e.addProperty("endTime", to);
                e.addProperty("isBroadcastImg", c.get("isBroadcastImg").getAsInt());
                e.addProperty("playBackUrl", to < System.currentTimeMillis() ? Json.str(c, "url").replace("/live/", "/back/") + "?t=" + from : "");
                e.addProperty("createtime", day.format(start));
                list.add(e);
            }
        }
        o.add("list", list);
        return o;
    }

    private static int minutes(String hhmm) {
        String[] parts = hhmm.split(":");
        return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    }

    /** The title of the day plan's slot holding this moment; empty when the channel has none. */
    private static String onAir(JsonObject c) {
        if (!c.has("epg")) {
            return "";
        }
        Calendar now = Calendar.getInstance();
        int minute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        for (JsonElement slot : c.getAsJsonArray("epg")) {
            JsonObject s = slot.getAsJsonObject();
            if (minutes(Json.str(s, "start")) <= minute && minute < minutes(Json.str(s, "end"))) {
                return Json.str(s, "title");
            }
        }
        return "";
    }

    /**
     * The chat of a channel (and programme when given), newest first. History: audited before
     * currentTimeMillis, paged; new ones: audited after it.
     */
    private JsonElement messagePage(StubServer.Request r, boolean newer) {
        long at;
        try {
            at = Long.parseLong(r.get("currentTimeMillis", String.valueOf(System.currentTimeMillis())));
        } catch (NumberFormatException e) {
            at = System.currentTimeMillis();
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        List<JsonObject> list = new ArrayList<>();
        String programId = r.get("programId");
        for (JsonObject m : messages) {
            if (!Json.str(m, "channelId").equals(r.get("channelId", ""))
                    || programId != null && !programId.equals(Json.str(m, "programId"))) {
                continue;
            }
            long audited;
            try {
                audited = format.parse(Json.str(m, "auditTime")).getTime();
            } catch (ParseException e) {
                continue;
            }
            if (newer ? audited > at : audited <= at) {
                list.add(m);
            }
        }
        list.sort((a, b) -> Json.str(b, "auditTime").compareTo(Json.str(a, "auditTime")));
        return newer ? Json.page(list, 1, Math.max(1, list.size())) : Json.page(list, r.getInt("pageNum", 1), r.getInt("pageSize", 10));
    }
}
