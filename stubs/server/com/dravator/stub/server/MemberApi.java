/*
 * Registered once on the server, each memberapi handler reads or changes the member objects in
 * store.membersByPhone, which is keyed by phone, while sentCodes keeps the last code sent to each
 * phone in this instance only. A code has to be requested through sendAuthCode before
 * doMLoginOrRegis, findBackPasswordByNoice, doMergeBindPhone or changePhone will accept it; the
 * login call removes the code, and the others leave it in place. Later calls name the member only
 * by the userId parameter, which memberById finds by scanning every member, and bindPhone re-keys
 * the member under its new phone. Answers that show a member go through shown, so the stored
 * password is replaced by a 1 or 0 flag.
 */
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
            for (String key : new String[]{"username", "headimg", "sex", "realname", "comment", "background"}) {
                if (r.get(key) != null) {
                    m.addProperty(key, r.get(key));
                }
            }
            return Json.ok();
        });
        s.route("memberapi/api/member/doChangePass", r -> {
            JsonObject m = memberById(store, r.get("userId"));
            if (m == null) {
                return Json.fail("not logged in");
            }
            String old = Json.str(m, "password");
            if (r.get("newPass") == null || (old != null && !old.equals(r.get("oldPass")))) {
                return Json.fail("wrong old password");
            }
            m.addProperty("password", r.get("newPass"));
            return Json.ok();
        });
        s.route("memberapi/api/member/doResetPass", r -> {
            JsonObject m = memberById(store, r.get("userId"));
            if (m == null || r.get("pass") == null) {
                return Json.fail("not logged in or no password");
            }
            m.addProperty("password", r.get("pass"));
            return Json.ok();
        });
        s.route("memberapi/api/member/findBackPasswordByNoice", r -> {
            JsonObject m = store.membersByPhone.get(r.get("phone", ""));
            if (m == null) {
                return Json.fail("phone not registered");
            }
            if (!codeMatches(r.get("phone"), r.get("nonce")) || r.get("pass") == null) {
                return Json.fail("wrong auth code");
            }
            m.addProperty("password", r.get("pass"));
            return Json.ok();
        });
        s.route("memberapi/api/member/doMergeBindCheck", r -> {
            JsonObject o = Json.ok();
            o.addProperty("isReg", store.membersByPhone.containsKey(r.get("phone", "")) ? 1 : 0);
            return o;
        });
        s.route("memberapi/api/member/doMergeBindPhone", r -> bindPhone(r));
        s.route("memberapi/api/member/changePhone", r -> bindPhone(r));
        s.route("memberapi/api/member/uploadFile", r -> {
            if (r.files.isEmpty()) {
                return Json.fail("no file");
            }
            JsonObject o = Json.ok();
            o.addProperty("url", ConfigApi.STATIC_HOST + "images/upload-" + store.newId("f") + "-" + r.files.values().iterator().next());
            return o;
        });
        s.route("memberapi/api/member/setInviteCode", r -> {
            JsonObject m = memberById(store, r.get("userId"));
            String code = r.get("inviteCode");
            if (m == null) {
                return Json.fail("not logged in");
            }
            if (!Json.str(m, "inviteCode").isEmpty()) {
                return Json.fail("an invite code is already set");
            }
            if (code != null && code.equalsIgnoreCase(Json.str(m, "myInviteCode"))) {
                return Json.fail(code + " is your own invite code: enter the code of the member who invited you");
            }
            JsonObject inviter = null;
            for (JsonObject other : store.membersByPhone.values()) {
                if (other != m && code != null && code.equalsIgnoreCase(Json.str(other, "myInviteCode"))) {
                    inviter = other;
                }
            }
            if (inviter == null) {
                return Json.fail("no member has the invite code " + code);
            }
            m.addProperty("inviteCode", Json.str(inviter, "myInviteCode"));
            inviter.addProperty("invited", inviter.has("invited") ? inviter.get("invited").getAsInt() + 1 : 1);
            return Json.ok();
        });
        s.route("memberapi/api/member/getInviteInfo", r -> {
            JsonObject owner = null;
            for (JsonObject m : store.membersByPhone.values()) {
                String code = r.get("inviteCode");
                if (code != null && (code.equalsIgnoreCase(Json.str(m, "myInviteCode")) || code.equals(Json.str(m, "phone")))) {
                    owner = m;
                }
            }
            if (owner == null) {
                return Json.fail("no such invite code");
            }
            int invited = owner.has("invited") ? owner.get("invited").getAsInt() : 0;
            JsonObject o = Json.ok();
            o.addProperty("integral", String.valueOf(INVITE_POINTS));
            o.addProperty("count", invited);
            o.addProperty("integralCount", invited * INVITE_POINTS);
            return o;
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

    /** Points an inviter earns for each member who types its invite code. */
    static final int INVITE_POINTS = 10;

    /** Whether code is the auth code last sent to phone (it stays valid for further checks). */
    boolean codeMatches(String phone, String code) {
        return phone != null && code != null && code.equals(sentCodes.get(phone));
    }

    /** Binds or changes the member's phone after the code sent to the new phone. */
    private JsonElement bindPhone(StubServer.Request r) {
        JsonObject m = memberById(store, r.get("userId"));
        String phone = r.get("phone");
        if (m == null) {
            return Json.fail("not logged in");
        }
        if (!codeMatches(phone, r.get("nonce"))) {
            return Json.fail("wrong auth code");
        }
        JsonObject other = store.membersByPhone.get(phone);
        if (other != null && other != m) {
            return Json.fail("the phone belongs to another member");
        }
        store.membersByPhone.values().remove(m);
        m.addProperty("phone", phone);
        store.membersByPhone.put(phone, m);
        JsonObject o = Json.ok();
        o.addProperty("isMerge", "0");
        o.add("userInfo", shown(m));
        o.addProperty("us", Json.str(m, "us"));
        return o;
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
        String id = store.newId("u100"); // ids of at least 3 characters, as the app assumes (LiveCommentListHolder:70)
        m.addProperty("id", id);
        m.addProperty("phone", phone);
        m.addProperty("username", "User " + phone.substring(Math.max(0, phone.length() - 4)));
        m.addProperty("sex", 0);
        m.addProperty("integral", "0");
        m.addProperty("us", "token-" + id);
        m.addProperty("utoken", "token-" + id);
        // the rest of UserInfoBean: no head picture or name under review, not verified, no media
        // account of its own, and the member's own invite code (given to others to type)
        m.addProperty("createWay", 1);
        m.addProperty("headimg", "");
        m.addProperty("headimgStatus", 0);
        m.addProperty("usernameStatus", 0);
        m.addProperty("verifyState", 0);
        m.addProperty("realname", "");
        // the media accounts the data names this phone as owner of
        com.google.gson.JsonArray owned = new com.google.gson.JsonArray();
        for (JsonObject media : store.media) {
            if (phone.equals(Json.str(media, "ownerPhone"))) {
                JsonObject mine = new JsonObject();
                mine.addProperty("mediaId", Json.str(media, "id"));
                mine.addProperty("name", Json.str(media, "name"));
                mine.addProperty("logo", Json.str(media, "logo"));
                mine.add("mediaType", media.get("mediaType"));
                mine.add("isVipAuthentication", media.get("isVipAuthentication"));
                mine.add("serviceList", media.get("serviceList"));
                mine.addProperty("isOwner", 1);
                owned.add(mine);
            }
        }
        m.addProperty("mediaId", owned.size() == 0 ? "" : Json.str(owned.get(0).getAsJsonObject(), "mediaId"));
        m.add("mediaList", owned);
        m.addProperty("myInviteCode", "INV" + id.toUpperCase());
        m.addProperty("inviteCode", "");
        m.addProperty("lesseeCode", "lessee-1");
        m.addProperty("m2oId", id);
        m.addProperty("openId", "");
        m.addProperty("fansNum", 0);
        JsonObject token = new JsonObject();
        token.addProperty("token", "token-" + id);
        m.add("tokenInfo", token);
        if (password != null) {
            m.addProperty("password", password);
        }
        store.membersByPhone.put(phone, m);
        return m;
    }

    /** The member with its password as the flag the app reads (1: set, 0: never set). */
    private static JsonObject shown(JsonObject m) {
        JsonObject o = m.deepCopy();
        o.addProperty("password", m.has("password") ? "1" : "0");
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
