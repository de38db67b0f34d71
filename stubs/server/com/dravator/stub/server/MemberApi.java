package com.dravator.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the backend stand-in: members (memberapi: auth code, login by code or password,
 * register, member info and its update, sign-out) and the media accounts they follow (mpapi
 * subscribe). Members and follows are kept in the Store; the stand-in's SMS gateway "sends" the
 * code AUTH_CODE and prints it.
 */
class MemberApi {

    static final String AUTH_CODE = "123456";

    private final Store store;
    private final Map<String, String> sentCodes = new HashMap<>();

    MemberApi(Store store) {
        this.store = store;
    }

    void register(StubServer s) {
        s.route("memberapi/api/member/sendAuthCode", r -> {
            String phone = r.get("phone");
            if (phone == null) {
                return Json.fail("phone missing");
            }
            sentCodes.put(phone, AUTH_CODE);
            System.out.println("backend stand-in: auth code for " + phone + " is " + AUTH_CODE);
            return Json.ok();
        });
        s.route("memberapi/api/member/isRegister", r -> {
            JsonObject o = Json.ok();
            o.addProperty("isRegister", store.membersByPhone.containsKey(r.get("phone", "")) ? 1 : 0);
            return o;
        });
        s.route("memberapi/api/member/doMLoginOrRegis", r -> {
            String phone = r.get("phone");
            if (phone == null || !AUTH_CODE.equals(sentCodes.get(phone)) || !AUTH_CODE.equals(r.get("authCode"))) {
                return Json.fail("wrong auth code");
            }
            sentCodes.remove(phone);
            JsonObject m = store.membersByPhone.get(phone);
            return loggedIn(m != null ? m : newMember(phone, null));
        });
        s.route("memberapi/api/member/doMRegis", r -> {
            String phone = r.get("phone");
            if (phone == null || store.membersByPhone.containsKey(phone)) {
                return Json.fail("phone missing or already registered");
            }
            return loggedIn(newMember(phone, r.get("password")));
        });
        s.route("memberapi/api/member/doMLogin", r -> {
            JsonObject m = store.membersByPhone.get(r.get("phone", r.get("username", "")));
            String password = r.get("password");
            if (m == null || password == null || !password.equals(Json.str(m, "password"))) {
                return Json.fail("wrong phone or password");
            }
            return loggedIn(m);
        });
        s.route("memberapi/api/member/getInfo", r -> {
            JsonObject m = memberById(store, r.get("userId"));
            return m == null ? Json.fail("not logged in") : Json.ok(shown(m));
        });
        s.route("memberapi/api/member/updateInfo", r -> {
            JsonObject m = memberById(store, r.get("userId"));
            if (m == null) {
                return Json.fail("not logged in");
            }
            for (String key : new String[]{"username", "headimg", "sex", "realname"}) {
                if (r.get(key) != null) {
                    m.addProperty(key, r.get(key));
                }
            }
            return Json.ok();
        });
        s.route("memberapi/api/member/userSignOut", r -> {
            store.record("signOut", r.params);
            return Json.ok();
        });
        s.route("mpapi/api/mp/subscribe/followMedia", r -> follow(r, true));
        s.route("mpapi/api/mp/subscribe/cancelFollowMedia", r -> follow(r, false));
        s.route("mpapi/api/mp/subscribe/requestFollowMediaList", r -> {
            Set<String> mine = Store.set(store.follows, r.get("userId", ""));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject media : store.media) {
                if (mine.contains(Json.str(media, "id"))) {
                    JsonObject o = media.deepCopy();
                    o.addProperty("isSubscribe", 1);
                    list.add(o);
                }
            }
            return Json.page(list, r.getInt("pageNum", 1), r.getInt("pageSize", 20));
        });
    }

    static JsonObject memberById(Store store, String userId) {
        for (JsonObject m : store.membersByPhone.values()) {
            if (userId != null && userId.equals(Json.str(m, "id"))) {
                return m;
            }
        }
        return null;
    }

    private JsonObject newMember(String phone, String password) {
        JsonObject m = new JsonObject();
        String id = store.newId("u");
        m.addProperty("id", id);
        m.addProperty("phone", phone);
        m.addProperty("username", "User " + phone.substring(Math.max(0, phone.length() - 4)));
        m.addProperty("sex", 0);
        m.addProperty("integral", "0");
        m.addProperty("us", "token-" + id);
        m.addProperty("utoken", "token-" + id);
        if (password != null) {
            m.addProperty("password", password);
        }
        store.membersByPhone.put(phone, m);
        return m;
    }

    /** The member without its password. */
    private static JsonObject shown(JsonObject m) {
        JsonObject o = m.deepCopy();
        o.remove("password");
        return o;
    }

    /** A login answer: the member's fields at the top level and under data. */
    private static JsonElement loggedIn(JsonObject m) {
        JsonObject o = Json.ok(shown(m));
        o.add("data", shown(m));
        return o;
    }

    private JsonElement follow(StubServer.Request r, boolean add) {
        String userId = r.get("userId");
        String mediaId = r.get("mediaId");
        if (userId == null) {
            return Json.fail("not logged in");
        }
        boolean known = false;
        for (JsonObject media : store.media) {
            known |= mediaId != null && mediaId.equals(Json.str(media, "id"));
        }
        if (!known) {
            return Json.fail("no such media");
        }
        Set<String> mine = Store.set(store.follows, userId);
        if (add) {
            mine.add(mediaId);
        } else {
            mine.remove(mediaId);
        }
        return Json.ok();
    }
}
