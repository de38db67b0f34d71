package com.dravator.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Part of the backend stand-in: the community (communityapi, bbsapi), the topics circle (communityapi/api/strait) and the reverse geocoder.
 * <p>
 * Data: community.json (street groups, streets with their plate and coordinates, the plate tree:
 * forums under "root", boards under a forum, a street's boards under the street's plateId),
 * bbs_contents.json (board posts with their first comments) and strait.json (circle users,
 * topics of a plate code, posts with their comments). What the app posts is kept here: street
 * follows, board posts and comments, comment praises, circle posts, comments and replies, post and
 * comment praises, follows of users and topics, visibility, uploaded files.
 */
class CommunityApi {

    private static final String FILE_HOST = "https://portal.example/upload/";

    private final Store store;
    private final List<JsonObject> groups;
    private final List<JsonObject> streets;
    private final List<JsonObject> plates;
    private final List<JsonObject> bbsContents;
    private final List<JsonObject> bbsComments = new ArrayList<>();
    private final List<JsonObject> users;
    private final List<JsonObject> topics;
    private final List<JsonObject> posts;
    private final List<JsonObject> postComments = new ArrayList<>();
    /** user id to the ids of what they follow or praise */
    private final Map<String, Set<String>> streetFollows = new HashMap<>();
    private final Map<String, Set<String>> bbsCommentPraises = new HashMap<>();
    private final Map<String, Set<String>> postPraises = new HashMap<>();
    private final Map<String, Set<String>> commentPraises = new HashMap<>();
    private final Map<String, Set<String>> userFollows = new HashMap<>();
    private final Map<String, Set<String>> topicFollows = new HashMap<>();
    private final Map<String, Integer> visibility = new HashMap<>();
    /** uploaded file id to its address */
    private final Map<String, String> uploads = new HashMap<>();

    CommunityApi(Store store) {
        this.store = store;
        JsonObject community = store.object("community.json");
        groups = list(community, "groups");
        streets = list(community, "streets");
        plates = list(community, "plates");
        bbsContents = store.list("bbs_contents.json");
        for (JsonObject c : bbsContents) {
            for (JsonObject comment : list(c, "comments")) {
                comment.addProperty("contentId", Json.str(c, "id"));
                bbsComments.add(comment);
            }
            c.remove("comments");
        }
        JsonObject strait = store.object("strait.json");
        users = list(strait, "users");
        topics = list(strait, "topics");
        posts = list(strait, "posts");
        for (JsonObject p : posts) {
            for (JsonObject comment : list(p, "comments")) {
                comment.addProperty("contentId", Json.str(p, "id"));
                postComments.add(comment);
            }
            p.remove("comments");
            p.addProperty("state", 2);
        }
    }

    void register(StubServer s) {
        // streets
        s.route("communityapi/api/communityGroup/getCommunityGroupList", r -> all(groups));
        s.route("communityapi/api/communityGroup/getCommunityListByGroupId", r -> {
            Set<String> mine = Store.set(streetFollows, r.get("userId", ""));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject street : streets) {
                if (Json.str(street, "groupId").equals(r.get("groupId")) && !mine.contains(Json.str(street, "id"))) {
                    out.add(street);
                }
            }
            return all(out);
        });
        s.route("communityapi/api/community/getSubscribeCommunityList", r -> all(followedStreets(r.get("userId", ""))));
        s.route("communityapi/api/community/addSubscribeCommunity", r -> {
            if (r.get("userId") == null) {
                return Json.fail("not logged in");
            }
            for (String id : r.get("communityIds", "").split(",")) {
                if (find(streets, id.trim()) == null) {
                    return Json.fail("no such street");
                }
                Store.set(streetFollows, r.get("userId")).add(id.trim());
            }
            return Json.ok();
        });
        s.route("communityapi/api/community/delSubscribeCommunity", r -> {
            boolean removed = Store.set(streetFollows, r.get("userId", "")).remove(r.get("communityId", ""));
            return removed ? Json.ok() : Json.fail("street not followed");
        });
        s.route("communityapi/api/community/attention/info", r -> {
            JsonObject o = Json.ok();
            o.add("obj", nearestStreet(r));
            return o;
        });
        s.route("/v3/geocode/regeo", this::regeo);
        // boards
        s.route("bbsapi/api/bbsPlate/getChildPlateList", r -> all(childPlates(r.get("plateId"))));
        s.route("bbsapi/api/bbsPlate/getChildPlateListByCode", r -> {
            JsonObject parent = plateByCode(r.get("pCode"));
            return all(parent == null ? new ArrayList<>() : childPlates(Json.str(parent, "id")));
        });
        s.route("bbsapi/api/content/getSamePlateCodeContentList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : newest(bbsContents, "publishTime")) {
                if (Json.str(c, "plateId").equals(r.get("plateId"))) {
                    out.add(bbsShown(c, r));
                }
            }
            return Json.page(out, r.getInt("pageNum", 1), r.getInt("pageSize", 20));
        });
        s.route("bbsapi/api/content/getBbsContentList", r -> {
            String keyword = r.get("keyword", "").toLowerCase(Locale.ROOT);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : newest(bbsContents, "publishTime")) {
                if ((Json.str(c, "title") + " " + Json.str(c, "content")).toLowerCase(Locale.ROOT).contains(keyword)) {
                    out.add(bbsShown(c, r));
                }
            }
            return Json.page(out, r.getInt("pageNum", 1), r.getInt("pageSize", 20));
        });
        s.route("bbsapi/api/content/getContentDetail", r -> {
            JsonObject c = find(bbsContents, r.get("contentId"));
            if (c == null) {
                return Json.fail("the post is gone");
            }
            JsonObject o = Json.ok();
            o.add("obj", bbsShown(c, r));
            return o;
        });
        s.route("bbsapi/api/content/savePlateContent", this::savePlateContent);
        s.route("bbsapi/api/contentComment/getContentCommentList", r -> {
            List<JsonObject> out = new ArrayList<>();
            Set<String> mine = Store.set(bbsCommentPraises, r.get("userId", ""));
            for (JsonObject comment : newest(bbsComments, "createtime")) {
                if (Json.str(comment, "contentId").equals(r.get("contentId"))) {
                    JsonObject o = comment.deepCopy();
                    o.addProperty("praiseCount", count(bbsCommentPraises, comment, "praiseCount"));
                    o.addProperty("isPraise", mine.contains(Json.str(comment, "id")) ? 1 : 0);
                    out.add(o);
                }
            }
            return Json.page(out, r.getInt("pageNum", 1), r.getInt("pageSize", 20));
        });
        s.route("bbsapi/api/contentComment/addContentComment", r -> {
            JsonObject member = MemberApi.memberById(store, r.get("userId"));
            if (member == null) {
                return Json.fail("not logged in");
            }
            if (find(bbsContents, r.get("contentId")) == null) {
                return Json.fail("the post is gone");
            }
            if (r.get("content", "").trim().isEmpty()) {
                return Json.fail("empty comment");
            }
            JsonObject comment = new JsonObject();
            comment.addProperty("id", store.newId("bbscomment"));
            comment.addProperty("contentId", r.get("contentId"));
            comment.addProperty("userId", r.get("userId"));
            comment.addProperty("userName", Json.str(member, "username"));
            comment.addProperty("headImage", Json.str(member, "headimg"));
            comment.addProperty("content", r.get("content"));
            comment.addProperty("createtime", Store.now());
            comment.addProperty("praiseCount", 0);
            JsonObject parent = find(bbsComments, r.get("pid"));
            if (parent != null) {
                comment.addProperty("pid", r.get("pid"));
                comment.addProperty("replyName", Json.str(parent, "userName"));
            }
            bbsComments.add(comment);
            return Json.ok();
        });
        s.route("bbsapi/api/contentComment/addPraise", r -> bbsCommentPraise(r, true));
        s.route("bbsapi/api/contentComment/delPraise", r -> bbsCommentPraise(r, false));
        // the circle: posts
        s.route("communityapi/api/strait/getPostsByCode", r ->
                postPage(r, p -> Json.str(p, "plateCode").equals(r.get("code"))));
        s.route("communityapi/api/strait/getPostListByCodeAndUser", r ->
                postPage(r, p -> Json.str(p, "plateCode").equals(r.get("code")) && Json.str(p, "userId").equals(r.get("userId"))));
        s.route("communityapi/api/strait/getPostList", r -> r.get("userId") == null ? Json.fail("not logged in")
                : postPage(r, p -> Json.str(p, "userId").equals(r.get("userId"))));
        s.route("communityapi/api/strait/getUserPosts", r -> {
            String owner = r.get("userId", "");
            if (isShow(owner) == 0 && !owner.equals(r.get("loginUserId"))) {
                return Json.page(new ArrayList<>(), 1, r.getInt("pageSize", 10));
            }
            return postPage(r, p -> Json.str(p, "userId").equals(owner));
        });
        s.route("communityapi/api/strait/getRecommendPosts", r -> {
            Set<String> followed = Store.set(userFollows, who(r));
            return postPage(r, p -> followed.contains(Json.str(p, "userId")));
        });
        s.route("communityapi/api/strait/getTopicPosts", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : newest(posts, "createtime")) {
                if (strings(p.get("topicIds")).contains(r.get("topicId", ""))) {
                    out.add(postShown(p));
                }
            }
            // type 0: the most praised first; else the newest first
            if (r.getInt("type", 1) == 0) {
                out.sort(Comparator.comparingInt((JsonObject p) -> -p.get("praiseCount").getAsInt()));
            }
            return Json.page(out, r.getInt("pageNum", 1), r.getInt("pageSize", 10));
        });
        s.route("communityapi/api/strait/getPostDetail", r -> {
            JsonObject p = find(posts, r.get("contentId"));
            if (p == null) {
                return Json.fail("the post is gone");
            }
            JsonObject o = Json.ok();
            o.add("data", postShown(p));
            return o;
        });
        s.route("communityapi/api/strait/uploadFiles", r -> {
            if (r.get("userId") == null) {
                return Json.fail("not logged in");
            }
            JsonObject o = Json.ok();
            o.add("data", Json.strings(upload(r)));
            return o;
        });
        s.route("communityapi/api/strait/publishPost", this::publishPost);
        s.route("communityapi/api/strait/deleteContent", r -> {
            JsonObject p = find(posts, r.get("contentId"));
            if (p == null || !Json.str(p, "userId").equals(r.get("userId"))) {
                return Json.fail("not your post");
            }
            posts.remove(p);
            return Json.ok();
        });
        s.route("communityapi/api/strait/setVisibility", r -> {
            if (r.get("userId") == null) {
                return Json.fail("not logged in");
            }
            visibility.put(r.get("userId"), r.getInt("isShow", 1));
            return Json.ok();
        });
        s.route("communityapi/api/strait/addShareCount", r -> {
            JsonObject p = find(posts, r.get("contentId"));
            if (p == null) {
                return Json.fail("the post is gone");
            }
            p.addProperty("shareCount", p.get("shareCount").getAsInt() + 1);
            return Json.ok();
        });
        s.route("communityapi/api/strait/likePost", r -> toggle(r, postPraises, posts, "contentId", true));
        s.route("communityapi/api/strait/cancelPraise", r -> toggle(r, postPraises, posts, "contentId", false));
        // the circle: comments
        s.route("communityapi/api/strait/getCommentList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : newest(postComments, "createtime")) {
                if (Json.str(c, "contentId").equals(r.get("contentId")) && Json.str(c, "pid") == null) {
                    out.add(commentShown(c, true));
                }
            }
            return Json.page(out, r.getInt("pageNum", 1), r.getInt("pageSize", 10));
        });
        s.route("communityapi/api/strait/getCommentDetail", r -> {
            JsonObject top = find(postComments, r.get("id"));
            if (top == null) {
                return Json.fail("the comment is gone");
            }
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject reply : replies(top)) {
                out.add(commentShown(reply, false));
            }
            return Json.page(out, r.getInt("pageNum", 1), r.getInt("pageSize", 100));
        });
        s.route("communityapi/api/strait/replyComment", this::replyComment);
        s.route("communityapi/api/strait/removeComment", r -> {
            JsonObject c = find(postComments, r.get("contentId"));
            if (c == null || !Json.str(c, "userId").equals(r.get("userId"))) {
                return Json.fail("not your comment");
            }
            postComments.removeAll(replies(c));
            postComments.remove(c);
            return Json.status(200, "removed");
        });
        s.route("communityapi/api/strait/addCommentPraise", r -> toggle(r, commentPraises, postComments, "commentId", true));
        s.route("communityapi/api/strait/cancelCommentPraise", r -> toggle(r, commentPraises, postComments, "commentId", false));
        // the circle: users, topics, follows
        s.route("communityapi/api/strait/followUser", r -> toggle(r, userFollows, null, "targetUserId", true));
        s.route("communityapi/api/strait/unfollowUser", r -> toggle(r, userFollows, null, "targetUserId", false));
        s.route("communityapi/api/strait/followTopic", r -> toggle(r, topicFollows, topics, "topicId", true));
        s.route("communityapi/api/strait/unfollowTopic", r -> toggle(r, topicFollows, topics, "topicId", false));
        s.route("communityapi/api/strait/getAttentionInfo", r -> {
            JsonObject o = Json.ok();
            o.addProperty("data", !Store.set(userFollows, who(r)).isEmpty());
            return o;
        });
        s.route("communityapi/api/strait/getFollowUserList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (String id : Store.set(userFollows, who(r))) {
                out.add(userShown(id, r));
            }
            return Json.page(out, r.getInt("pageNum", 1), r.getInt("pageSize", 10));
        });
        s.route("communityapi/api/strait/getRecommendFriendList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject u : users) {
                if (!Json.str(u, "id").equals(r.get("userId"))) {
                    out.add(userShown(Json.str(u, "id"), r));
                }
            }
            return Json.page(out, r.getInt("pageNum", 1), r.getInt("pageSize", 9));
        });
        s.route("communityapi/api/strait/getUserPage", r -> {
            JsonObject u = userShown(r.get("userId", ""), r);
            if (u == null) {
                return Json.fail("no such user");
            }
            return Json.ok(u);
        });
        s.route("communityapi/api/strait/getTopicConvListByPlate", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : topics) {
                if (Json.str(t, "plateCode").equals(r.get("plateCode"))) {
                    out.add(topicShown(t));
                }
            }
            return Json.page(out, r.getInt("pageNum", 1), r.getInt("pageSize", 10));
        });
        s.route("communityapi/api/strait/getTopicConvList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (String id : Store.set(topicFollows, who(r))) {
                out.add(topicShown(find(topics, id)));
            }
            return Json.page(out, r.getInt("pageNum", 1), r.getInt("pageSize", 10));
        });
        s.route("communityapi/api/strait/getTopicConv", r -> {
            JsonObject t = find(topics, r.get("topicId"));
            if (t == null) {
                return Json.fail("no such topic");
            }
            JsonObject o = Json.ok();
            o.add("data", topicShown(t));
            return o;
        });
        s.route("communityapi/api/strait/getCommunityChannel", r -> all(childPlates(r.get("plateId"))));
        s.route("communityapi/api/strait/getSubscribeRecommendList", r -> {
            Set<String> followed = Store.set(store.follows, r.get("userId", ""));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : store.media) {
                if (followed.contains(Json.str(m, "id"))) {
                    JsonObject o = m.deepCopy();
                    o.addProperty("isSubscribe", 1);
                    out.add(o);
                }
            }
            return Json.page(out, r.getInt("pageNum", 1), r.getInt("pageSize", 10));
        });
        s.route("communityapi/api/strait/getPersonalIntegral", r -> {
            JsonObject member = MemberApi.memberById(store, r.get("userId"));
            if (member == null) {
                return Json.fail("not logged in");
            }
            JsonObject o = Json.ok();
            o.addProperty("availableIntegral", Integer.parseInt(Json.str(member, "integral")));
            return o;
        });
        // registered after the content part's route of the same path: the circle's own lists
        s.route("communityapi/api/strait/getPraisesAndAttention", r -> {
            String who = who(r);
            JsonObject o = Json.ok();
            o.add("praiseContentList", Json.strings(Store.set(postPraises, who)));
            o.add("praiseCommentList", Json.strings(Store.set(commentPraises, who)));
            o.add("attentionUserList", Json.strings(Store.set(userFollows, who)));
            o.add("attentionTopicList", Json.strings(Store.set(topicFollows, who)));
            return o;
        });
    }

    // ---- streets

    private List<JsonObject> followedStreets(String userId) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : Store.set(streetFollows, userId)) {
            out.add(find(streets, id));
        }
        return out;
    }

    /** The street nearest to the sent location; without one, the first followed street, else the first street. */
    private JsonObject nearestStreet(StubServer.Request r) {
        double lat = parse(r.get("latitude"));
        double lng = parse(r.get("longitude"));
        if (lat == 0 && lng == 0) {
            List<JsonObject> mine = followedStreets(r.get("userId", ""));
            return mine.isEmpty() ? streets.get(0) : mine.get(0);
        }
        JsonObject best = null;
        double bestDistance = Double.MAX_VALUE;
        for (JsonObject street : streets) {
            double dLat = street.get("latitude").getAsDouble() - lat;
            double dLng = street.get("longitude").getAsDouble() - lng;
            double distance = dLat * dLat + dLng * dLng;
            if (distance < bestDistance) {
                bestDistance = distance;
                best = street;
            }
        }
        return best;
    }

    /** The reverse geocoder's answer (status "1", the address parts) for location "lng,lat". */
    private JsonElement regeo(StubServer.Request r) {
        // The address is not looked up in map data, as a real reverse geocoder does: "lng,lat" is
        // split in two, the street in community.json nearest to that point gives the street name,
        // and that street's group gives the sub-locality, so any location, even one far from every
        // stored street, still gets status "1" and one of the stored streets.
        String[] location = r.get("location", "").split(",");
        JsonObject answer = new JsonObject();
        if (location.length != 2) {
            answer.addProperty("status", "0");
            answer.addProperty("info", "INVALID_PARAMS");
            return answer;
        }
        StubServer.Request near = new StubServer.Request("GET", r.path, new HashMap<>());
        near.params.put("longitude", location[0]);
        near.params.put("latitude", location[1]);
        JsonObject street = nearestStreet(near);
        JsonObject number = new JsonObject();
        number.addProperty("street", Json.str(street, "name"));
        // The house number comes from the longitude alone, not from any address: longitude 120.5
        // gives |120.5 × 1000| = 120500, 120500 % 99 = 17, so the number is 1 + 17 = 18; it always
        // falls in 1 to 99, and two points with the same longitude get the same number.
        number.addProperty("number", String.valueOf(1 + (int) (Math.abs(parse(location[0]) * 1000) % 99)));
        JsonObject component = new JsonObject();
        // Country, province and city are the same fixed strings for every location, where a real
        // reverse geocoder names the actual country, province and city of the point.
        component.addProperty("country", "Stand-in country");
        component.addProperty("adminArea", "Stand-in province");
        component.addProperty("locality", "Stand-in city");
        component.addProperty("subLocality", Json.str(find(groups, Json.str(street, "groupId")), "name"));
        component.add("streetNumber", number);
        JsonObject regeocode = new JsonObject();
        regeocode.add("addressComponent", component);
        answer.addProperty("status", "1");
        answer.add("regeocode", regeocode);
        return answer;
    }

    // ---- boards

    private List<JsonObject> childPlates(String parentId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : plates) {
            if (Json.str(p, "parentId").equals(parentId)) {
                out.add(p);
            }
        }
        return out;
    }

    private JsonObject plateByCode(String code) {
        for (JsonObject p : plates) {
            if (Json.str(p, "code").equals(code)) {
                return p;
            }
        }
        return null;
    }

    /** A board post as the lists and the detail show it: its counts from the store, its top plate's name. */
    private JsonObject bbsShown(JsonObject c, StubServer.Request r) {
        JsonObject o = c.deepCopy();
        int comments = 0;
        int praises = c.get("praiseCount").getAsInt();
        for (JsonObject comment : bbsComments) {
            if (Json.str(comment, "contentId").equals(Json.str(c, "id"))) {
                comments++;
                praises += count(bbsCommentPraises, comment, "praiseCount") - comment.get("praiseCount").getAsInt();
            }
        }
        o.addProperty("commentCount", comments);
        o.addProperty("praiseCount", praises);
        o.addProperty("createtime", Json.str(c, "publishTime"));
        o.addProperty("url", "https://portal.example/html/" + Json.str(c, "id") + ".html");
        JsonObject plate = find(plates, Json.str(c, "plateId"));
        String top = plate == null ? null : Json.str(plate, "parentId");
        JsonObject forum = find(plates, top);
        for (JsonObject street : streets) {
            if (Json.str(street, "plateId").equals(top)) {
                forum = street;
            }
        }
        if (forum != null) {
            o.addProperty("topPlateName", Json.str(forum, "name"));
        }
        return o;
    }

    private JsonElement savePlateContent(StubServer.Request r) {
        JsonObject member = MemberApi.memberById(store, r.get("userId"));
        if (member == null) {
            return Json.fail("not logged in");
        }
        if (r.get("title", "").trim().isEmpty() || r.get("content", "").trim().isEmpty()) {
            return Json.fail("title and text are needed");
        }
        if (find(plates, r.get("plateId")) == null) {
            return Json.fail("no such board");
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", store.newId("bbs"));
        c.addProperty("plateId", r.get("plateId"));
        c.addProperty("topPlateId", r.get("topPlateId"));
        c.addProperty("title", r.get("title"));
        c.addProperty("content", r.get("content"));
        c.addProperty("userId", r.get("userId"));
        c.addProperty("userName", Json.str(member, "username"));
        c.addProperty("userImg", Json.str(member, "headimg"));
        c.addProperty("publishTime", Store.now());
        c.addProperty("praiseCount", 0);
        c.addProperty("shareCount", 0);
        JsonArray images = new JsonArray();
        for (String id : upload(r)) {
            JsonObject image = new JsonObject();
            image.addProperty("path", uploads.get(id));
            images.add(image);
        }
        c.add("imgList", images);
        bbsContents.add(c);
        return Json.ok();
    }

    /** Praises or withdraws the praise of a board comment; answers the comment's new state at the top level. */
    private JsonElement bbsCommentPraise(StubServer.Request r, boolean add) {
        JsonObject comment = find(bbsComments, r.get("commentId"));
        if (comment == null || r.get("userId") == null) {
            return Json.fail(comment == null ? "the comment is gone" : "not logged in");
        }
        Set<String> mine = Store.set(bbsCommentPraises, r.get("userId"));
        if (add) {
            mine.add(Json.str(comment, "id"));
        } else {
            mine.remove(Json.str(comment, "id"));
        }
        JsonObject o = Json.ok();
        o.addProperty("id", Json.str(comment, "id"));
        o.addProperty("isPraise", add ? 1 : 0);
        o.addProperty("praiseCount", count(bbsCommentPraises, comment, "praiseCount"));
        return o;
    }

    // ---- the circle

    private interface Filter {
        boolean keep(JsonObject post);
    }

    private JsonObject postPage(StubServer.Request r, Filter filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : newest(posts, "createtime")) {
            if (filter.keep(p)) {
                out.add(postShown(p));
            }
        }
        return Json.page(out, r.getInt("pageNum", 1), r.getInt("pageSize", 10));
    }

    /** A circle post as the app reads it (PostData): author, counts, files and their kind, topic names. */
    private JsonObject postShown(JsonObject p) {
        JsonObject o = p.deepCopy();
        o.remove("topicIds");
        JsonObject author = user(Json.str(p, "userId"));
        o.addProperty("userName", author == null ? "" : Json.str(author, "username"));
        o.addProperty("userImg", author == null ? "" : Json.str(author, "headimg"));
        o.addProperty("url", "https://portal.example/html/" + Json.str(p, "id") + ".html");
        o.addProperty("praiseCount", count(postPraises, p, "praiseCount"));
        int comments = 0;
        for (JsonObject c : postComments) {
            if (Json.str(c, "contentId").equals(Json.str(p, "id"))) {
                comments++;
            }
        }
        o.addProperty("commentCount", comments);
        JsonArray files = p.getAsJsonArray("files");
        boolean video = files.size() > 0 && Json.str(files.get(0).getAsJsonObject(), "path").endsWith(".mp4");
        o.addProperty("itemType", video ? 3 : Math.min(files.size(), 2));
        JsonArray named = new JsonArray();
        for (String id : strings(p.get("topicIds"))) {
            JsonObject t = find(topics, id);
            if (t != null) {
                JsonObject topic = new JsonObject();
                topic.addProperty("topicName", Json.str(t, "title"));
                named.add(topic);
            }
        }
        o.add("topicIdAndName", named);
        return o;
    }

    private JsonElement publishPost(StubServer.Request r) {
        if (user(r.get("userId")) == null) {
            return Json.fail("not logged in");
        }
        if (r.get("content", "").trim().isEmpty()) {
            return Json.fail("the text is empty");
        }
        if (plateByCode(r.get("plateCode")) == null) {
            return Json.fail("no such plate");
        }
        JsonObject p = r.get("id") == null ? null : find(posts, r.get("id"));
        if (p == null) {
            p = new JsonObject();
            p.addProperty("id", store.newId("post"));
            p.addProperty("praiseCount", 0);
            p.addProperty("shareCount", 0);
            p.addProperty("isOpenComment", 1);
            p.addProperty("state", 2);
            posts.add(p);
        }
        p.addProperty("plateCode", r.get("plateCode"));
        p.addProperty("userId", r.get("userId"));
        p.addProperty("title", r.get("title", ""));
        p.addProperty("content", r.get("content"));
        p.addProperty("address", r.get("address", ""));
        p.addProperty("createtime", Store.now());
        JsonArray files = new JsonArray();
        for (String id : r.get("fileIds", "").split(",")) {
            if (uploads.containsKey(id)) {
                JsonObject file = new JsonObject();
                file.addProperty("path", uploads.get(id));
                files.add(file);
            }
        }
        p.add("files", files);
        JsonArray topicIds = new JsonArray();
        for (String id : r.get("topicIds", "").split(",")) {
            if (find(topics, id) != null) {
                topicIds.add(id);
            }
        }
        p.add("topicIds", topicIds);
        return Json.status(200, "published");
    }

    /** Keeps the file parts of an upload; their ids in the order sent. */
    private List<String> upload(StubServer.Request r) {
        List<String> ids = new ArrayList<>();
        for (String name : r.fileNames) {
            String id = store.newId("file");
            // named as sent, so the stand-in serves the file back there (PageApi)
            uploads.put(id, FILE_HOST + id + "-" + Store.safeName(name));
            ids.add(id);
        }
        return ids;
    }

    private JsonElement replyComment(StubServer.Request r) {
        JsonObject author = user(r.get("userId"));
        if (author == null) {
            return Json.fail("not logged in");
        }
        JsonObject post = find(posts, r.get("contentId"));
        if (post == null) {
            return Json.fail("the post is gone");
        }
        if (post.get("isOpenComment").getAsInt() != 1) {
            return Json.fail("comments are closed");
        }
        if (r.get("content", "").trim().isEmpty()) {
            return Json.fail("empty comment");
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", store.newId("comment"));
        c.addProperty("contentId", r.get("contentId"));
        c.addProperty("userId", r.get("userId"));
        c.addProperty("content", r.get("content"));
        c.addProperty("createtime", Store.now());
        c.addProperty("praiseCount", 0);
        JsonObject parent = find(postComments, r.get("pid"));
        if (parent != null) {
            c.addProperty("pid", Json.str(parent, "id"));
        }
        postComments.add(c);
        return Json.status(200, parent == null ? "commented" : "replied");
    }

    /** The replies under a top-level comment (and the replies to them), oldest first. */
    private List<JsonObject> replies(JsonObject top) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : postComments) {
            JsonObject at = c;
            while (Json.str(at, "pid") != null && find(postComments, Json.str(at, "pid")) != null) {
                at = find(postComments, Json.str(at, "pid"));
                if (at == top) {
                    out.add(c);
                    break;
                }
            }
        }
        return out;
    }

    private JsonObject commentShown(JsonObject c, boolean withReplies) {
        JsonObject o = c.deepCopy();
        JsonObject author = user(Json.str(c, "userId"));
        o.addProperty("userName", author == null ? "" : Json.str(author, "username"));
        o.addProperty("headImage", author == null ? "" : Json.str(author, "headimg"));
        o.addProperty("userImg", Json.str(o, "headImage"));
        o.addProperty("praiseCount", count(commentPraises, c, "praiseCount"));
        JsonObject parent = find(postComments, Json.str(c, "pid"));
        if (parent != null) {
            JsonObject repliedTo = user(Json.str(parent, "userId"));
            o.addProperty("replyName", repliedTo == null ? "" : Json.str(repliedTo, "username"));
        }
        List<JsonObject> replies = replies(c);
        o.addProperty("commentCount", replies.size());
        if (withReplies) {
            JsonArray children = new JsonArray();
            for (JsonObject reply : replies) {
                children.add(commentShown(reply, false));
            }
            o.add("childrenComment", children);
        }
        return o;
    }

    /** A circle user or a member of the app, as the user page and lists show them. */
    private JsonObject userShown(String id, StubServer.Request r) {
        JsonObject u = user(id);
        if (u == null) {
            return null;
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("username", Json.str(u, "username"));
        o.addProperty("headimg", Json.str(u, "headimg"));
        int fans = u.has("fansNum") ? u.get("fansNum").getAsInt() : 0;
        for (Set<String> followed : userFollows.values()) {
            fans += followed.contains(id) ? 1 : 0;
        }
        o.addProperty("fansNum", fans);
        o.addProperty("isShow", isShow(id));
        o.addProperty("isAttention", Store.set(userFollows, who(r)).contains(id) ? 1 : 0);
        return o;
    }

    private JsonObject topicShown(JsonObject t) {
        JsonObject o = t.deepCopy();
        int fans = t.get("fansNum").getAsInt();
        for (Set<String> followed : topicFollows.values()) {
            fans += followed.contains(Json.str(t, "id")) ? 1 : 0;
        }
        o.addProperty("fansNum", String.valueOf(fans));
        return o;
    }

    private JsonObject user(String id) {
        JsonObject u = find(users, id);
        return u != null ? u : MemberApi.memberById(store, id);
    }

    private int isShow(String userId) {
        Integer set = visibility.get(userId);
        JsonObject u = find(users, userId);
        return set != null ? set : u != null && u.has("isShow") ? u.get("isShow").getAsInt() : 1;
    }

    /** Adds or removes the id under the caller's set; a known id is checked against items (null: a user). */
    private JsonElement toggle(StubServer.Request r, Map<String, Set<String>> sets, List<JsonObject> items, String key, boolean add) {
        String userId = r.get("userId");
        String id = r.get(key);
        if (userId == null) {
            return Json.fail("not logged in");
        }
        if (items == null ? user(id) == null || id.equals(userId) : find(items, id) == null) {
            return Json.fail("no such " + key.replace("Id", "").replace("target", "").toLowerCase(Locale.ROOT));
        }
        Set<String> mine = Store.set(sets, userId);
        if (add ? !mine.add(id) : !mine.remove(id)) {
            return Json.fail(add ? "already done" : "not done before");
        }
        return Json.ok();
    }

    // ---- helpers

    /** The caller: userId, else the device (appId). */
    private static String who(StubServer.Request r) {
        return r.get("userId", r.get("appId", "anonymous"));
    }

    /** The base count of the item plus the users who added it to their set. */
    private static int count(Map<String, Set<String>> sets, JsonObject item, String baseKey) {
        int n = item.has(baseKey) ? item.get(baseKey).getAsInt() : 0;
        for (Set<String> s : sets.values()) {
            n += s.contains(Json.str(item, "id")) ? 1 : 0;
        }
        return n;
    }

    private static JsonObject all(List<JsonObject> items) {
        return Json.page(items, 1, Math.max(1, items.size()));
    }

    private static List<JsonObject> newest(List<JsonObject> items, String timeKey) {
        List<JsonObject> out = new ArrayList<>(items);
        out.sort(Comparator.comparing((JsonObject o) -> Json.str(o, timeKey)).reversed());
        return out;
    }

    private static JsonObject find(List<JsonObject> items, String id) {
        for (JsonObject o : items) {
            if (o != null && id != null && id.equals(Json.str(o, "id"))) {
                return o;
            }
        }
        return null;
    }

    private static List<JsonObject> list(JsonObject parent, String key) {
        List<JsonObject> out = new ArrayList<>();
        if (parent.has(key)) {
            for (JsonElement e : parent.getAsJsonArray(key)) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private static List<String> strings(JsonElement array) {
        List<String> out = new ArrayList<>();
        if (array != null && array.isJsonArray()) {
            for (JsonElement e : array.getAsJsonArray()) {
                out.add(e.getAsString());
            }
        }
        return out;
    }

    private static double parse(String value) {
        try {
            return value == null ? 0 : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
