package com.dravator.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the backend stand-in: civilization practice (practiceapi: institutes and stations, their
 * places, resources and teams, the bases to reserve and the reservations, the practice activities
 * and their results with praise), the media certification applications (mpapi media audit status,
 * apply records, areas, groups, services, letters and review notices) and the material uploads
 * (brainapi: communities and their activities, pictures and videos, the materials attached).
 * Content comes from practice.json, certification.json and material.json; reservations,
 * applications, praises and uploads are kept here.
 */
class PracticeApi {

    private final Store store;
    private final JsonObject practice;
    private final List<JsonObject> reservations = new ArrayList<>();
    private final Map<String, Set<String>> showPraises = new HashMap<>();
    private final JsonObject certification;
    private final List<JsonObject> applications = new ArrayList<>();
    private final Map<String, String> uploads = new HashMap<>();
    private final JsonObject material;
    private final List<JsonObject> materials = new ArrayList<>();
    private final Map<String, JsonObject> videos = new HashMap<>();

    PracticeApi(Store store) {
        this.store = store;
        practice = store.object("practice.json");
        certification = store.object("certification.json");
        material = store.object("material.json");
    }

    void register(StubServer s) {
        registerPractice(s);
        registerCertification(s);
        registerMaterial(s);
    }

    // ---- media certification (mpapi media) ----

    private void registerCertification(StubServer s) {
        String m = "mpapi/api/mp/media/";
        s.route(m + "getAuditStatus", r -> {
            if (r.get("userId") == null) {
                return Json.fail("not logged in");
            }
            // the latest application of each media type, and whether a review is unread
            Map<String, JsonObject> latest = new java.util.LinkedHashMap<>();
            int unread = 0;
            for (JsonObject a : applications(r.get("userId"))) {
                latest.put(Json.str(a, "mediaType"), a);
                unread += "0".equals(Json.str(a, "readStatus")) ? 1 : 0;
            }
            JsonArray records = new JsonArray();
            for (JsonObject a : latest.values()) {
                JsonObject o = new JsonObject();
                for (String key : new String[]{"id", "mediaType", "auditStatus", "auditReason", "operatorPhone"}) {
                    o.add(key, a.get(key));
                }
                records.add(o);
            }
            JsonObject o = Json.ok();
            o.addProperty("hasNewAudit", unread > 0 ? 1 : 0);
            o.add("recordList", records);
            return o;
        });
        s.route(m + "getApplyRecord", r -> {
            JsonObject a = application(r);
            if (a == null) {
                return Json.fail("no such application");
            }
            JsonObject o = Json.ok();
            JsonArray list = new JsonArray();
            list.add(a);
            o.add("list", list);
            return o;
        });
        s.route(m + "getRegisterMediaDetail", r -> {
            for (JsonObject a : applications(r.get("userId"))) {
                if (r.get("mediaId") != null && r.get("mediaId").equals(Json.str(a, "mediaId"))) {
                    return Json.ok(mediaDetail(a));
                }
            }
            return Json.fail("no such media");
        });
        s.route(m + "getAreaList", r -> certification.get("areas"));
        s.route(m + "getAuthGroups", r -> {
            JsonObject o = Json.ok();
            o.add("list", certification.get("groups"));
            return o;
        });
        s.route(m + "getMediaService", r -> {
            JsonObject o = Json.ok();
            o.add("list", certification.get("services"));
            return o;
        });
        s.route(m + "sendAuthCode", r -> {
            if (r.get("phone") == null) {
                return Json.fail("phone missing");
            }
            System.out.println("backend stand-in: certification code for " + r.get("phone") + " is " + MemberApi.AUTH_CODE);
            JsonObject o = Json.ok();
            o.addProperty("msg", "code sent");
            return o;
        });
        s.route(m + "uploadMediaIconUrl", r -> upload(r, "icon"));
        s.route("mpapi/api/mp/missive/uploadMissive", r -> upload(r, "missive"));
        s.route("mpapi/api/mp/missive/getMissiveUrl", r -> {
            JsonObject o = Json.ok();
            o.add("url", certification.get("missiveTemplateUrl"));
            return o;
        });
        s.route(m + "applyMedia", r -> apply(r, null));
        s.route(m + "modifyApplyMedia", r -> {
            JsonObject old = null;
            for (JsonObject a : applications(r.get("userId"))) {
                if (Json.str(a, "mediaType").equals(r.get("mediaType", ""))) {
                    old = a;
                }
            }
            return old == null ? Json.fail("no application to change") : apply(r, old);
        });
        s.route(m + "getAuthInfoList", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : applications(r.get("userId"))) {
                JsonObject o = new JsonObject();
                for (String key : new String[]{"id", "mediaName", "mediaIconUrl", "modifyTime", "readStatus", "auditReason", "auditStatus", "mediaType"}) {
                    o.add(key, a.get(key));
                }
                list.add(0, o);
            }
            return Json.page(list, r.getInt("pageNum", 1), r.getInt("pageSize", 20));
        });
        s.route(m + "readAudit", r -> {
            for (JsonObject a : applications(r.get("userId"))) {
                if (Json.str(a, "id").equals(r.get("id"))) {
                    a.addProperty("readStatus", "1");
                    JsonObject o = Json.ok();
                    o.addProperty("domain", "1".equals(Json.str(a, "auditStatus"))
                            ? "https://portal.example/media/" + Json.str(a, "mediaId") : "");
                    return o;
                }
            }
            return Json.fail("no such review");
        });
    }

    private List<JsonObject> applications(String userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : applications) {
            if (userId != null && userId.equals(Json.str(a, "userId"))) {
                list.add(a);
            }
        }
        return list;
    }

    private JsonObject application(StubServer.Request r) {
        for (JsonObject a : applications(r.get("userId"))) {
            if (Json.str(a, "id").equals(r.get("applyRecordId"))) {
                return a;
            }
        }
        return null;
    }

    /** A file part kept under a new id; its address is answered as url. */
    private JsonElement upload(StubServer.Request r, String kind) {
        String name = r.files.get("file");
        if (name == null) {
            return Json.fail("file missing");
        }
        String id = store.newId(kind);
        String url = "https://portal.example/uploads/" + id + "-" + Store.safeName(name);
        uploads.put(id, url);
        store.record("upload", params("kind", kind, "id", id, "file", name));
        JsonObject o = Json.ok();
        // the letter upload answers its id, which the application names as missiveId
        o.addProperty("url", "missive".equals(kind) ? id : url);
        return o;
    }

    /**
     * An application (or a change of old), reviewed at once: refused when the code is wrong or
     * the media name is taken by a media account or by someone else's application, else passed
     * with a new media id.
     */
    private JsonElement apply(StubServer.Request r, JsonObject old) {
        String userId = r.get("userId");
        JsonObject member = MemberApi.memberById(store, userId);
        if (member == null) {
            return Json.fail("not logged in");
        }
        String type = r.get("mediaType");
        String name = r.get("mediaName");
        if (type == null || name == null) {
            return Json.fail("media type and name are needed");
        }
        if ("3".equals(type) ? r.get("missiveId") == null || !uploads.containsKey(r.get("missiveId"))
                : r.get("inputCode") != null && !MemberApi.AUTH_CODE.equals(r.get("inputCode"))) {
            return Json.fail("3".equals(type) ? "the official letter is missing" : "wrong verification code");
        }
        String reason = null;
        for (JsonObject media : store.media) {
            if (name.equalsIgnoreCase(Json.str(media, "name"))) {
                reason = "The name " + name + " is already in use.";
            }
        }
        for (JsonObject a : applications) {
            if (a != old && !userId.equals(Json.str(a, "userId")) && name.equalsIgnoreCase(Json.str(a, "mediaName"))) {
                reason = "The name " + name + " is already in use.";
            }
        }
        JsonObject a = old != null ? old : new JsonObject();
        if (old == null) {
            a.addProperty("id", store.newId("ap"));
            a.addProperty("userId", userId);
            applications.add(a);
        }
        for (Map.Entry<String, String> e : r.params.entrySet()) {
            if (!e.getKey().equals("id") && !e.getKey().equals("userId")) {
                a.addProperty(e.getKey(), e.getValue());
            }
        }
        a.addProperty("mediaType", Integer.parseInt(type));
        a.addProperty("operatorPhone", Json.str(member, "phone"));
        a.addProperty("mediaIconUrl", r.get("mediaIconUrl", ""));
        a.addProperty("country", r.get("country", ""));
        a.addProperty("organizationPhone", r.get("telephone", ""));
        a.addProperty("organizationEmail", r.get("email", ""));
        a.addProperty("mediaCode", r.get("code", ""));
        a.addProperty("modifyTime", Store.now());
        a.addProperty("readStatus", "0");
        JsonArray files = new JsonArray();
        for (String file : r.fileNames) {
            JsonObject f = new JsonObject();
            String id = store.newId("file");
            f.addProperty("id", id);
            f.addProperty("filePath", "https://portal.example/uploads/" + id + "-" + file);
            files.add(f);
        }
        if (files.size() > 0 || old == null) {
            a.add("files", files);
        }
        a.addProperty("groupNames", groupNames(r.get("groupId", "")));
        if (reason != null) {
            a.addProperty("auditStatus", 2);
            a.addProperty("auditReason", reason);
        } else {
            a.addProperty("auditStatus", 1);
            a.addProperty("auditReason", "");
            if (Json.str(a, "mediaId") == null || Json.str(a, "mediaId").isEmpty()) {
                a.addProperty("mediaId", store.newId("mc"));
            }
            ownMedia(member, a);
        }
        store.record(old == null ? "applyMedia" : "modifyApplyMedia", r.params);
        JsonObject o = Json.ok();
        o.addProperty("msg", "application received");
        return o;
    }

    /** A passed application becomes a media account the member owns (the member's mediaList). */
    private void ownMedia(JsonObject member, JsonObject a) {
        JsonArray list = member.has("mediaList") ? member.getAsJsonArray("mediaList") : new JsonArray();
        for (JsonElement e : list) {
            if (Json.str(a, "mediaId").equals(Json.str(e.getAsJsonObject(), "mediaId"))) {
                return;
            }
        }
        JsonObject media = new JsonObject();
        media.addProperty("mediaId", Json.str(a, "mediaId"));
        media.addProperty("mediaType", Json.str(a, "mediaType"));
        media.addProperty("name", Json.str(a, "mediaName"));
        media.addProperty("logo", Json.str(a, "mediaIconUrl"));
        media.addProperty("isOwner", 1);
        media.addProperty("createWay", 0);
        list.add(media);
        member.add("mediaList", list);
    }

    private String groupNames(String ids) {
        List<String> names = new ArrayList<>();
        for (String id : ids.split(",")) {
            for (JsonObject group : items(certification, "groups")) {
                for (JsonObject child : items(group, "groups")) {
                    if (id.equals(Json.str(child, "id"))) {
                        names.add(Json.str(child, "name"));
                    }
                }
                if (id.equals(Json.str(group, "id"))) {
                    names.add(Json.str(group, "name"));
                }
            }
        }
        return String.join(",", names);
    }

    /** A passed application as the media detail bean reads it. */
    private JsonObject mediaDetail(JsonObject a) {
        JsonObject o = new JsonObject();
        o.addProperty("id", Json.str(a, "mediaId"));
        o.add("mediaType", a.get("mediaType"));
        o.addProperty("name", Json.str(a, "mediaName"));
        o.addProperty("logo", Json.str(a, "mediaIconUrl"));
        o.addProperty("realName", Json.str(a, "realName"));
        o.addProperty("idNumber", Json.str(a, "idcard"));
        o.addProperty("phone", Json.str(a, "mediaPhone"));
        o.addProperty("description", Json.str(a, "introduction"));
        o.addProperty("province", Json.str(a, "province"));
        o.addProperty("city", Json.str(a, "city"));
        o.addProperty("county", Json.str(a, "country"));
        o.addProperty("orgName", Json.str(a, "orgName"));
        o.addProperty("code", Json.str(a, "mediaCode"));
        o.addProperty("telephone", Json.str(a, "organizationPhone"));
        o.addProperty("email", Json.str(a, "organizationEmail"));
        JsonArray groups = new JsonArray();
        String[] ids = Json.str(a, "groupId") == null ? new String[0] : Json.str(a, "groupId").split(",");
        String[] names = Json.str(a, "groupNames").split(",");
        for (int i = 0; i < ids.length && i < names.length; i++) {
            JsonObject g = new JsonObject();
            g.addProperty("id", ids[i]);
            g.addProperty("name", names[i]);
            groups.add(g);
        }
        o.add("groups", groups);
        JsonArray services = new JsonArray();
        for (String code : (Json.str(a, "serviceAuthority") == null ? "" : Json.str(a, "serviceAuthority")).split(",")) {
            for (JsonObject service : items(certification, "services")) {
                if (code.equals(Json.str(service, "code"))) {
                    services.add(service);
                }
            }
        }
        o.add("serviceList", services);
        JsonArray files = a.getAsJsonArray("files");
        if (files != null && files.size() > 0) {
            o.addProperty("identityFile1", Json.str(files.get(0).getAsJsonObject(), "filePath"));
            o.addProperty("identityFileId1", Json.str(files.get(0).getAsJsonObject(), "id"));
        }
        if (files != null && files.size() > 1) {
            o.addProperty("identityFile2", Json.str(files.get(1).getAsJsonObject(), "filePath"));
        }
        return o;
    }

    // ---- material uploads (brainapi) ----

    private void registerMaterial(StubServer s) {
        s.route("brainapi/community/activity", r -> brain(material.get("communities")));
        s.route("brainapi/third/upload/picture", r -> {
            String name = r.files.get("file");
            if (name == null) {
                return brainFail("file missing");
            }
            JsonObject data = new JsonObject();
            String id = store.newId("pic");
            data.addProperty("fileId", id);
            // the brain API answers paths; the app puts its asset host before them
            data.addProperty("url", "uploads/" + id + ".jpg");
            // the file is served at that address: kept under its name
            store.keepUploads(Collections.singletonMap(id + ".jpg", r.fileBytes.get(name)));
            store.record("uploadPicture", params("fileId", id, "file", name));
            return brain(data);
        });
        s.route("brainapi/third/upload", r -> {
            String name = r.files.get("file");
            if (name == null) {
                return brainFail("file missing");
            }
            JsonObject video = new JsonObject();
            String key = store.newId("vid");
            video.addProperty("fileKey", key);
            video.addProperty("fileSize", r.getInt("fileSize", 0));
            video.addProperty("uploadSize", r.getInt("fileSize", 0));
            video.addProperty("status", 1);
            videos.put(key, video);
            video.addProperty("filename", name);
            return brain(video);
        });
        s.route("brainapi/third/upload/callback", r -> {
            JsonObject video = videos.get(r.get("fileKey"));
            if (video == null) {
                return brainFail("no such upload");
            }
            JsonObject data = new JsonObject();
            data.addProperty("fileId", Json.str(video, "fileKey"));
            data.addProperty("filename", Json.str(video, "filename"));
            data.addProperty("url", "uploads/" + Json.str(video, "fileKey") + ".mp4");
            JsonObject meta = new JsonObject();
            meta.addProperty("size", video.get("fileSize").getAsInt());
            meta.addProperty("format", "mp4");
            data.add("meta", meta);
            return brain(data);
        });
        s.route("brainapi/activity/upload", this::uploadMaterial);
        s.route("brainapi/activity/shot/upload", this::uploadMaterial);
        s.route("brainapi/activity/attach/list", r -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject item : materials) {
                if (Json.str(item, "uploaderId").equals(r.get("uploaderId", ""))) {
                    mine.add(0, item);
                }
            }
            JsonObject page = Json.page(mine, r.getInt("pageNum", 1), r.getInt("pageSize", 20));
            JsonObject data = new JsonObject();
            data.add("records", page.get("list"));
            data.add("total", page.get("total"));
            data.add("pages", page.get("pages"));
            return brain(data);
        });
    }

    /** Each attachment becomes one material of the activity, under the uploader. */
    private JsonElement uploadMaterial(StubServer.Request r) {
        String activityTitle = null;
        for (JsonObject community : items(material, "communities")) {
            for (JsonObject activity : items(community, "activitys")) {
                if (Json.str(activity, "id").equals(r.get("activityId", ""))) {
                    activityTitle = Json.str(activity, "title");
                }
            }
        }
        if (activityTitle == null) {
            return brainFail("no such activity");
        }
        if (r.get("uploaderId") == null) {
            return brainFail("not logged in");
        }
        // the activity page sends its attachs, a pai (ShortVideoCommitActivity) its one attach
        String sent = r.get("attachs", r.get("attach") == null ? null : "[" + r.get("attach") + "]");
        JsonElement attachs = sent == null ? null : com.google.gson.JsonParser.parseString(sent);
        if (attachs == null || !attachs.isJsonArray() || attachs.getAsJsonArray().size() == 0) {
            return brainFail("nothing to upload");
        }
        for (JsonElement e : attachs.getAsJsonArray()) {
            JsonObject attach = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("uploaderId", r.get("uploaderId"));
            item.addProperty("activityTitle", activityTitle);
            item.addProperty("title", Json.str(attach, "title"));
            item.addProperty("info", r.get("info", ""));
            item.add("type", attach.get("type"));
            item.addProperty("url", Json.str(attach, "url"));
            item.addProperty("coverUrl", Json.str(attach, "coverUrl"));
            item.addProperty("fileId", Json.str(attach, "fileId"));
            JsonObject file = new JsonObject();
            file.addProperty("id", Json.str(attach, "fileId"));
            file.addProperty("url", Json.str(attach, "url"));
            file.addProperty("coverUrl", Json.str(attach, "coverUrl"));
            file.addProperty("uploader", r.get("uploaderName", ""));
            file.addProperty("uploadTime", Store.now());
            file.addProperty("size", 0);
            item.add("fileInfo", file);
            materials.add(item);
        }
        store.record("uploadMaterial", params("activityId", r.get("activityId"), "count", String.valueOf(attachs.getAsJsonArray().size())));
        return brain(null);
    }

    /** The brain API's reply: code 200, message, data. */
    private static JsonObject brain(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("message", "success");
        if (data != null) {
            o.add("data", data);
        }
        return o;
    }

    private static JsonObject brainFail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 500);
        o.addProperty("message", message);
        return o;
    }

    // ---- civilization practice ----

    private void registerPractice(StubServer s) {
        String p = "practiceapi/api/practice/";
        s.route(p + "requestStationList", r -> {
            String name = r.get("stationName");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject in : items("institutes")) {
                if ("2".equals(Json.str(in, "possessType")) && contains(in, "instituteName", name)) {
                    list.add(station(in));
                }
            }
            return listOf(list);
        });
        s.route(p + "searchStations", r -> {
            String name = r.get("instituteName");
            if (name == null) {
                return Json.fail("keyword missing");
            }
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject in : items("institutes")) {
                if (contains(in, "instituteName", name)) {
                    JsonObject o = new JsonObject();
                    for (String key : new String[]{"id", "instituteName", "pid", "possessType"}) {
                        o.add(key, in.get(key));
                    }
                    list.add(o);
                }
            }
            return listOf(list);
        });
        s.route(p + "requestStationInfo", r -> {
            JsonObject in = byId("institutes", r.get("instituteId"));
            return in == null ? Json.fail("no such station") : Json.ok(station(in));
        });
        s.route(p + "getStationResources", r -> {
            String id = r.get("instituteId");
            if (byId("institutes", id) == null) {
                return Json.fail("no such station");
            }
            JsonArray stations = new JsonArray();
            for (JsonObject in : items("institutes")) {
                if (id.equals(Json.str(in, "pid"))) {
                    stations.add(station(in));
                }
            }
            JsonArray teams = new JsonArray();
            for (JsonObject team : of("teams", id)) {
                JsonObject o = team.deepCopy();
                // the rows of a station's team list show the team under instituteName
                o.addProperty("instituteName", Json.str(team, "teamName"));
                teams.add(o);
            }
            JsonObject o = Json.ok();
            o.add("practiceInstituteList", stations);
            o.add("placeList", array(of("places", id)));
            o.add("proActResList", array(of("resources", id)));
            o.add("volunteerTeamList", teams);
            return o;
        });
        s.route(p + "requestTeamDetails", r -> {
            // one call for the three kinds of detail, told apart by the id's name
            JsonObject team = byId("teams", r.get("volunteerTeamId"));
            JsonObject place = byId("places", r.get("placeId"));
            JsonObject resource = byId("resources", r.get("productActivityResourceId"));
            JsonObject o;
            if (team != null) {
                o = team.deepCopy();
            } else if (place != null) {
                o = place.deepCopy();
                o.addProperty("teamName", Json.str(place, "placeName"));
            } else if (resource != null) {
                o = resource.deepCopy();
                o.addProperty("teamName", Json.str(resource, "comments"));
            } else {
                return Json.fail("no such item");
            }
            JsonObject in = byId("institutes", Json.str(o, "instituteId"));
            o.addProperty("instituteName", in == null ? "" : Json.str(in, "instituteName"));
            return Json.ok(o);
        });
        s.route(p + "getBaseList", r -> {
            String query = r.get("queryName");
            Set<String> types = new LinkedHashSet<>();
            for (String t : r.get("baseTypeArr", "").split(",")) {
                if (!t.trim().isEmpty()) {
                    types.add(t.trim());
                }
            }
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject base : items("bases")) {
                if (contains(base, "baseName", query) && (types.isEmpty() || types.contains(Json.str(base, "baseType")))) {
                    JsonObject o = base.deepCopy();
                    o.addProperty("isHaveReservation", mine(r, Json.str(base, "id"), null).isEmpty() ? 0 : 1);
                    list.add(o);
                }
            }
            return Json.page(list, r.getInt("pageNum", 1), r.getInt("pageSize", 20));
        });
        s.route(p + "getMyInstituteList", r -> {
            if (r.get("userId") == null) {
                return Json.fail("not logged in");
            }
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject in : items("institutes")) {
                if (in.has("openToAll") && in.get("openToAll").getAsBoolean()) {
                    JsonObject o = new JsonObject();
                    o.addProperty("possessId", Json.str(in, "id"));
                    o.addProperty("instituteName", Json.str(in, "instituteName"));
                    list.add(o);
                }
            }
            return listOf(list);
        });
        s.route(p + "getMySubsDateList", r -> {
            int[] from = day(r.get("starDay"));
            int[] to = day(r.get("endDay"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject res : mine(r, r.get("baseIds"), null)) {
                int[] d = day(Json.str(res, "praDate"));
                if (d != null && (from == null || compare(d, from) >= 0) && (to == null || compare(d, to) <= 0)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("reservationDate", d[0] + "-" + d[1] + "-" + d[2]);
                    o.addProperty("reservationResult", Json.str(res, "reservationResult"));
                    list.add(o);
                }
            }
            return listOf(list);
        });
        s.route(p + "getSubsHistory", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject res : mine(r, r.get("baseId"), day(r.get("selectDate")))) {
                list.add(history(res));
            }
            return listOf(list);
        });
        s.route(p + "requestSubsDetails", r -> {
            JsonObject res = reservation(r.get("reservationId"));
            return res == null ? Json.fail("no such reservation") : Json.ok(history(res));
        });
        s.route(p + "getAddReservation", r -> reserve(r, null));
        s.route(p + "getEditReservation", r -> {
            JsonObject res = reservation(r.get("reservationId"));
            if (res == null || !Json.str(res, "userId").equals(r.get("userId"))) {
                return Json.fail("no such reservation");
            }
            return reserve(r, res);
        });
        s.route(p + "getActionList", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject action : items("actions")) {
                if (contains(action, "title", r.get("searchKey"))) {
                    list.add(action);
                }
            }
            return Json.page(list, r.getInt("pageNum", 1), r.getInt("pageSize", 20));
        });
        s.route(p + "getActionDetails", r -> {
            JsonObject action = byId("actions", r.get("activityId"));
            if (action == null) {
                return Json.fail("no such activity");
            }
            JsonObject o = action.deepCopy();
            o.addProperty("nacpcPubUrl", "https://portal.example/practice/html/" + Json.str(action, "id") + ".html");
            return Json.ok(o);
        });
        s.route(p + "getActionShowList", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject show : items("shows")) {
                list.add(show(show, r.get("userId")));
            }
            return Json.page(list, r.getInt("pageNum", 1), r.getInt("pageSize", 20));
        });
        s.route(p + "getActionShowDetails", r -> {
            JsonObject show = byId("shows", r.get("activityResultId"));
            return show == null ? Json.fail("no such result") : Json.ok(show(show, r.get("userId")));
        });
        s.route(p + "getPraise", r -> praise(r, true));
        s.route(p + "getUnPraise", r -> praise(r, false));
        s.routeRaw("/practice/html/([^/]+)\\.html", r -> {
            JsonObject item = byId("actions", r.groups.get(0));
            if (item == null) {
                item = byId("shows", r.groups.get(0));
            }
            if (item == null) {
                return null;
            }
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + Json.str(item, "title")
                    + "</title></head><body><h1>" + Json.str(item, "title") + "</h1><p>"
                    + Json.str(item, "introduceText") + "</p></body></html>";
            return new StubServer.Raw("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        });
    }

    /** A new reservation (old == null) or a change of old, within the base's maximum for the day. */
    private JsonElement reserve(StubServer.Request r, JsonObject old) {
        if (r.get("userId") == null) {
            return Json.fail("not logged in");
        }
        JsonObject base = byId("bases", r.get("baseId"));
        int[] date = day(r.get("praDate"));
        int count = r.getInt("joinCount", 0);
        if (base == null || date == null) {
            return Json.fail("no such base or date");
        }
        if (count <= 0 || r.get("reservationName") == null || r.get("reservationPhone") == null) {
            return Json.fail("number of people, name and phone are needed");
        }
        int booked = 0;
        for (JsonObject res : reservations) {
            if (res != old && Json.str(base, "id").equals(Json.str(res, "baseId"))
                    && compare(date, day(Json.str(res, "praDate"))) == 0 && !"2".equals(Json.str(res, "reservationResult"))) {
                booked += res.get("joinCount").getAsInt();
            }
        }
        int max = base.get("maxNum").getAsInt();
        if (booked + count > max) {
            return Json.fail("only " + Math.max(0, max - booked) + " places are left on that day");
        }
        JsonObject res = old != null ? old : new JsonObject();
        if (old == null) {
            res.addProperty("id", store.newId("rv"));
            res.addProperty("userId", r.get("userId"));
            res.addProperty("reservationResult", "0");
            reservations.add(res);
        }
        res.addProperty("baseId", Json.str(base, "id"));
        res.addProperty("praDate", date[0] + "-" + date[1] + "-" + date[2]);
        res.addProperty("joinCount", count);
        res.addProperty("reservationName", r.get("reservationName"));
        res.addProperty("reservationPhone", r.get("reservationPhone"));
        res.addProperty("instituteId", r.get("instituteId", ""));
        store.record(old == null ? "reservation" : "reservationEdit", r.params);
        JsonObject o = Json.ok();
        o.addProperty("msg", old == null ? "reservation received" : "reservation changed");
        return o;
    }

    /** The user's reservations at baseId (any base when null), on date when given. */
    private List<JsonObject> mine(StubServer.Request r, String baseId, int[] date) {
        List<JsonObject> list = new ArrayList<>();
        String userId = r.get("userId");
        for (JsonObject res : reservations) {
            if (userId != null && userId.equals(Json.str(res, "userId"))
                    && (baseId == null || baseId.equals(Json.str(res, "baseId")))
                    && (date == null || compare(date, day(Json.str(res, "praDate"))) == 0)) {
                list.add(res);
            }
        }
        return list;
    }

    private JsonObject reservation(String id) {
        for (JsonObject res : reservations) {
            if (id != null && id.equals(Json.str(res, "id"))) {
                return res;
            }
        }
        return null;
    }

    /** A reservation as the history and detail beans read it. */
    private JsonObject history(JsonObject res) {
        JsonObject base = byId("bases", Json.str(res, "baseId"));
        JsonObject in = byId("institutes", Json.str(res, "instituteId"));
        JsonObject o = new JsonObject();
        o.addProperty("id", Json.str(res, "id"));
        o.addProperty("baseId", Json.str(base, "id"));
        o.addProperty("baseName", Json.str(base, "baseName"));
        o.addProperty("baseAddress", Json.str(base, "address"));
        o.addProperty("maxNum", base.get("maxNum").getAsInt());
        o.addProperty("joinCount", res.get("joinCount").getAsString());
        o.addProperty("userName", Json.str(res, "reservationName"));
        o.addProperty("userPhone", Json.str(res, "reservationPhone"));
        o.addProperty("instituteName", in == null ? "" : Json.str(in, "instituteName"));
        o.addProperty("introduce", "Visit on " + Json.str(res, "praDate"));
        o.addProperty("reservationResult", res.get("reservationResult").getAsInt());
        return o;
    }

    private JsonObject show(JsonObject show, String userId) {
        JsonObject o = show.deepCopy();
        String id = Json.str(show, "id");
        int praises = show.get("praiseCount").getAsInt();
        for (Set<String> set : showPraises.values()) {
            praises += set.contains(id) ? 1 : 0;
        }
        o.addProperty("praiseCount", String.valueOf(praises));
        o.addProperty("iPraise", userId != null && Store.set(showPraises, userId).contains(id) ? 1 : 0);
        o.addProperty("nacpcPubUrl", "https://portal.example/practice/html/" + id + ".html");
        return o;
    }

    private JsonElement praise(StubServer.Request r, boolean add) {
        String userId = r.get("userId");
        String id = r.get("statisticId");
        if (userId == null) {
            return Json.fail("not logged in");
        }
        if (byId("shows", id) == null) {
            return Json.fail("no such result");
        }
        Set<String> mine = Store.set(showPraises, userId);
        if (add ? !mine.add(id) : !mine.remove(id)) {
            return Json.fail(add ? "already praised" : "not praised");
        }
        JsonObject o = Json.ok();
        o.addProperty("msg", add ? "praised" : "praise taken back");
        return o;
    }

    private JsonObject station(JsonObject in) {
        JsonObject o = in.deepCopy();
        o.remove("openToAll");
        JsonObject parent = byId("institutes", Json.str(in, "pid"));
        if (parent != null) {
            o.addProperty("pInstituteName", Json.str(parent, "instituteName"));
        }
        return o;
    }

    // ---- helpers ----

    private List<JsonObject> items(String key) {
        return items(practice, key);
    }

    static List<JsonObject> items(JsonObject from, String key) {
        List<JsonObject> list = new ArrayList<>();
        JsonElement e = from.get(key);
        if (e != null && e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) {
                list.add(item.getAsJsonObject());
            }
        }
        return list;
    }

    private JsonObject byId(String key, String id) {
        for (JsonObject o : items(key)) {
            if (id != null && id.equals(Json.str(o, "id"))) {
                return o;
            }
        }
        return null;
    }

    /** The items of key that belong to the institute. */
    private List<JsonObject> of(String key, String instituteId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : items(key)) {
            if (instituteId.equals(Json.str(o, "instituteId"))) {
                list.add(o);
            }
        }
        return list;
    }

    /** Whether the field holds the keyword; every item does for no keyword. */
    static boolean contains(JsonObject o, String key, String keyword) {
        String value = Json.str(o, key);
        return keyword == null || (value != null && value.toLowerCase().contains(keyword.toLowerCase()));
    }

    private static Map<String, String> params(String... keysAndValues) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    static JsonObject listOf(List<JsonObject> items) {
        JsonObject o = Json.ok();
        o.add("list", array(items));
        return o;
    }

    static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject item : items) {
            a.add(item);
        }
        return a;
    }

    /** A day written y-M-d or y.M.d, with or without leading zeros; null if it is none. */
    static int[] day(String text) {
        if (text == null) {
            return null;
        }
        String[] parts = text.trim().split("[-./]");
        try {
            return parts.length < 3 ? null : new int[]{Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2].split(" ")[0])};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static int compare(int[] a, int[] b) {
        for (int i = 0; i < 3; i++) {
            if (a[i] != b[i]) {
                return Integer.compare(a[i], b[i]);
            }
        }
        return 0;
    }
}
