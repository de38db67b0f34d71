/*
 * Answers, from memory, the account routes that register() adds to a StubServer. Each handler
 * reads the request's parameters (userId first) and returns a Gson JsonObject built with Json.ok,
 * Json.fail or Json.page. Fixed content comes from the me_account.json object and from Store
 * (integral records and rules, comments, members, follows). What the app posts goes into this
 * object's maps and lists, which later routes read back. The wallet links several routes: coins()
 * seeds a balance, applyCashOut lowers it and adds a withdrawal to cashOuts, and queryMediaAccount
 * and queryCashOutList sum and list those withdrawals.
 */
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
 * Part of the backend stand-in: the account calls of the Me tab beyond login: points (balance,
 * ledger, daily tasks), the wallet (coins, ledgers, payout accounts, payment password, cash-out),
 * the O2O card account, prizes, exams, feedback, push messages, comments to me, street binding,
 * the recommend switch, news tips (bursts), snapshots, encyclopedia entries and staff tasks.
 * What the app posts is kept here and shows in later answers; payments answer unpaid. Content
 * comes from me_account.json.
 */
class AccountApi {

    /**
     * Shared backend state: integral records and rules, members, site, comments, follows and the
     * id source that newId draws on.
     */
    private final Store store;
    /**
     * The parsed me_account.json object; list(key) and several routes read it directly, and only
     * its shots are copied.
     */
    private final JsonObject data;
    /** Per member (user id): street binding, pay settings, pay password, wallet, cash-outs. */
    private final Map<String, JsonObject> bindings = new HashMap<>();
    /**
     * Per userId payout settings, created by paySet with empty accounts and status 0 on first use.
     */
    private final Map<String, JsonObject> paySets = new HashMap<>();
    /**
     * Per userId payment password, kept exactly as sent by setMediaPwd and compared with equals in
     * checkPwd.
     */
    private final Map<String, String> payPasswords = new HashMap<>();
    /**
     * Per userId count of wrong checkPwd tries in a row; a right check sets it to 0 and
     * setMediaPwd removes it.
     */
    private final Map<String, Integer> payPasswordFailures = new HashMap<>();
    /**
     * Per userId coin balance, seeded on first read by coins() and lowered by applyCashOut and
     * spendCoins.
     */
    private final Map<String, Integer> coins = new HashMap<>();
    /**
     * Per userId withdrawals, newest first because applyCashOut inserts at index 0.
     */
    private final Map<String, List<JsonObject>> cashOuts = new HashMap<>();
    /**
     * Per userId code issued by sendAuthCode; setMediaPaySet requires it and never removes it, so
     * one code serves any number of later settings.
     */
    private final Map<String, String> mediaCodes = new HashMap<>();
    /**
     * Posted feedback in posting order; pushContentList turns each one of the asker's into a push
     * message.
     */
    private final List<JsonObject> feedbacks = new ArrayList<>();
    /**
     * Posted news tips, newest first; the list and detail routes read only this list, not the
     * data.
     */
    private final List<JsonObject> bursts = new ArrayList<>();
    /**
     * Snapshots the routes serve: copies of the data's shots, with uploads inserted in front.
     */
    private final List<JsonObject> shots = new ArrayList<>();
    /**
     * Snapshot comments, newest first; filtered by shotId or by author when listed.
     */
    private final List<JsonObject> shotComments = new ArrayList<>();
    /**
     * The last state each user (or appId) sent to openOrCloseRecommend.
     */
    private final Map<String, String> recommendSwitch = new HashMap<>();

    /**
     * Needs a Store whose object("me_account.json") holds the lists and numbers read below
     * (openingCoins, coinRatio, cardAccountBalance and the named arrays).
     */
    AccountApi(Store store) {
        this.store = store;
        data = store.object("me_account.json");
        // Deep copies let requestShotDetails raise visitCount on the kept shots without changing
        // the data object that the other list(key) reads share.
        for (JsonObject shot : list("shots")) {
            shots.add(shot.deepCopy());
        }
    }

    /**
     * Adds every account route to s. The handlers close over this object's fields, so all routes
     * of one server see the same coins, withdrawals, bindings and posts.
     */
    void register(StubServer s) {
        // points
        s.route("integralapi/api/integral/user/query", r -> {
            // member(r) is null when no member matches the request's userId, which each guarded
            // route treats as not logged in.
            if (member(r) == null) {
                return Json.fail("not logged in");
            }
            int points = points(r.get("userId"));
            JsonObject o = Json.ok();
            o.addProperty("availableIntegral", points);
            // The grade rises by one per full 100 points and starts at 1: 250 points give 1 + 2 =
            // 3, shown as "Level 3".
            o.addProperty("grade", 1 + points / 100);
            o.addProperty("gradeName", "Level " + (1 + points / 100));
            return o;
        });
        s.route("integralapi/api/integral/detail/list", r -> {
            List<JsonObject> list = new ArrayList<>();
            // Only records whose who equals the asking userId count; a request without userId
            // compares against "" instead.
            for (JsonObject rec : store.records("integral")) {
                if (r.get("userId", "").equals(Json.str(rec, "who"))) {
                    JsonObject o = new JsonObject();
                    JsonObject rule = rule(Json.str(rec, "code"));
                    // A record whose code matches no rule in store.integralRule shows its raw code
                    // as the rule name.
                    o.addProperty("ruleName", rule == null ? Json.str(rec, "code") : Json.str(rule, "name"));
                    o.addProperty("integral", "+" + Json.str(rec, "points"));
                    o.addProperty("createTime", Json.str(rec, "time"));
                    // Inserting at index 0 reverses the order of store.records, so the last record
                    // comes first.
                    list.add(0, o);
                }
            }
            // Paging defaults to page 1 with 20 rows when the request names neither.
            return Json.page(list, r.getInt("pageNum", 1), r.getInt("pageSize", 20));
        });
        s.route("integralapi/api/integral/user/completionProgress", r -> {
            // The first ten characters of Store.now() form the prefix a record's time must start
            // with to count as done in this period.
            String day = Store.now().substring(0, 10);
            JsonArray list = new JsonArray();
            for (JsonElement e : store.integralRule.getAsJsonArray("list")) {
                JsonObject rule = e.getAsJsonObject();
                int done = 0;
                for (JsonObject rec : store.records("integral")) {
                    // A record counts toward a rule when its code, its owner and its time prefix
                    // match and its points are not "0".
                    if (Json.str(rule, "code").equals(Json.str(rec, "code")) && r.get("userId", "").equals(Json.str(rec, "who"))
                            && Json.str(rec, "time").startsWith(day) && !"0".equals(Json.str(rec, "points"))) {
                        done++;
                    }
                }
                JsonObject task = rule.deepCopy();
                // Each rule must carry limitCount and integral, since getAsInt on a missing field
                // throws.
                int limit = rule.get("limitCount").getAsInt();
                task.addProperty("completedCount", done);
                task.addProperty("totalCount", limit);
                // completed is points earned today for the rule: done 2 with an integral of 5
                // gives 10.
                task.addProperty("completed", done * rule.get("integral").getAsInt());
                list.add(task);
            }
            int points = points(r.get("userId"));
            JsonObject o = Json.ok();
            o.addProperty("integral", points);
            o.addProperty("grade", 1 + points / 100);
            o.add("list", list);
            return o;
        });

        // the O2O card account (beans)
        s.route("shopapi/api/ryPlatform/getLoginToken", r -> {
            JsonObject m = member(r);
            if (m == null) {
                return Json.fail("not logged in");
            }
            JsonObject o = Json.ok();
            // The card account token and lessee code come from the member record, the lessee id
            // from the site record.
            o.addProperty("utoken", Json.str(m, "utoken"));
            o.addProperty("lesseeCode", Json.str(m, "lesseeCode"));
            o.addProperty("lesseeId", Json.str(store.site, "lesseeId"));
            return o;
        });
        s.route("api/user/getUserInfo", r -> {
            JsonObject o = Json.ok();
            JsonObject obj = new JsonObject();
            // The balance is the fixed cardAccountBalance of the data, the same for every caller.
            obj.addProperty("cardAccountBalance", String.valueOf(Json.str(data, "cardAccountBalance")));
            o.add("obj", obj);
            return o;
        });
        s.route("api/user/isAdmin", r -> Json.ok());

        // the wallet
        s.route("memberapi/api/recharge/queryMyAccount", r -> {
            if (member(r) == null) {
                return Json.fail("not logged in");
            }
            JsonObject o = Json.ok();
            // coins() seeds the balance from openingCoins the first time this member is asked
            // about.
            o.addProperty("balance", coins(r.get("userId")));
            return o;
        });
        s.route("mpapi/api/mp/reward/queryMediaAccount", r -> {
            if (member(r) == null) {
                return Json.fail("not logged in");
            }
            int coin = coins(r.get("userId"));
            // coinRatio is coins per unit of money; the balances below divide coins by it.
            int ratio = data.get("coinRatio").getAsInt();
            // the withdrawn totals, each of its own kind (type 2 coins, 1 cash)
            int coinOut = (int) drawnOut(r.get("userId"), 2, "virtualCoin");
            double cashOut = drawnOut(r.get("userId"), 1, "money");
            JsonObject o = Json.ok();
            o.addProperty("balanceCoin", coin);
            // the income: the balance plus what every withdrawal (coins or cash) took of it
            o.addProperty("coin", coin + (int) drawnOut(r.get("userId"), 1, "virtualCoin") + coinOut);
            o.addProperty("ratio", ratio);
            o.addProperty("moneyRatio", ratio);
            // Worked case with ratio 10 and 500 opening coins: after a cash withdrawal of 20 money
            // (200 coins), balanceCoin is 300, coin is 300 + 200 = 500 and balance is 30.0.
            o.addProperty("balance", coin / (double) ratio);
            // Continuing that case, money is 30.0 plus cashOut 20.0 plus the money of coin
            // withdrawals 0, giving 50.0, the total earned in money terms.
            o.addProperty("money", coin / (double) ratio + cashOut + drawnOut(r.get("userId"), 2, "money"));
            o.addProperty("coinToCashOut", coinOut / (double) ratio);
            o.addProperty("cashOut", cashOut);
            o.addProperty("coinOut", coinOut);
            return o;
        });
        // Each ledger route pages one fixed list of the data, filtered by the month of endTime;
        // getAccountDetailList below serves the same coinRecords list.
        s.route("memberapi/api/recharge/getCoinRecordList", r -> ledger(r, "coinRecords"));
        s.route("memberapi/api/recharge/getCashRecordList", r -> ledger(r, "cashRecords"));
        s.route("mpapi/api/mp/reward/getCashRecordList", r -> ledger(r, "rewardCashRecords"));
        s.route("mpapi/api/mp/present/getPresentRecordList", r -> ledger(r, "presentRecords"));
        s.route("mpapi/api/mp/present/getContentPresentList", r -> {
            JsonObject o = ledger(r, "contentPresents");
            // Both counts are the size of the returned page's list, so they count at most pageSize
            // rows, not every present.
            o.addProperty("presentTotal", o.getAsJsonArray("list").size());
            o.addProperty("sendUserNum", o.getAsJsonArray("list").size());
            return o;
        });
        s.route("memberapi/api/member/getAccountDetailList", r -> ledger(r, "coinRecords"));
        s.route("memberapi/api/recharge/getRefundByOrderSn", r -> {
            // Looks only in the data's cashRecords; orders made by createRechargeInfo are never
            // found here.
            for (JsonObject rec : list("cashRecords")) {
                if (r.get("orderSn", "").equals(Json.str(rec, "orderSn"))) {
                    return Json.ok(rec);
                }
            }
            return Json.fail("no such order");
        });
        // A recharge gets an order number but is never paid; queryRechargeResult always answers
        // unpaid for it.
        s.route("memberapi/api/recharge/createRechargeInfo", r -> unpaid(r));
        s.route("memberapi/api/recharge/queryRechargeResult", r -> Json.fail("unpaid"));
        s.route("memberapi/api/recharge/refundByOrderSn", r -> Json.fail("unpaid: nothing to refund"));
        s.route("mpapi/api/mp/reward/queryTradeResult", r -> Json.fail("unpaid"));
        s.route("mpapi/api/mp/media/sendAuthCode", r -> {
            JsonObject m = member(r);
            if (m == null) {
                return Json.fail("not logged in");
            }
            // The code is stored per userId and also printed to standard output, since no message
            // is sent.
            mediaCodes.put(r.get("userId"), MemberApi.AUTH_CODE);
            System.out.println("backend stand-in: auth code for " + Json.str(m, "phone") + " is " + MemberApi.AUTH_CODE);
            return Json.ok();
        });
        s.route("mpapi/api/mp/reward/getMediaPaySet", r -> {
            if (member(r) == null) {
                return Json.fail("not logged in");
            }
            return Json.ok(paySet(r.get("userId")));
        });
        s.route("mpapi/api/mp/reward/setMediaPaySet", r -> {
            if (member(r) == null) {
                return Json.fail("not logged in");
            }
            // Both the code stored by sendAuthCode and the inputCode must equal
            // MemberApi.AUTH_CODE, so sendAuthCode has to come first for this userId.
            if (!MemberApi.AUTH_CODE.equals(mediaCodes.get(r.get("userId"))) || !MemberApi.AUTH_CODE.equals(r.get("inputCode"))) {
                return Json.fail("wrong auth code");
            }
            JsonObject set = paySet(r.get("userId"));
            // Only the accounts named in the request change, and naming one marks it active
            // (status 1); both can be set in one call.
            if (r.get("aliAccount") != null) {
                set.addProperty("aliAccount", r.get("aliAccount"));
                set.addProperty("aliPayee", r.get("aliPayee", ""));
                set.addProperty("aliStatus", 1);
            }
            if (r.get("wechatOpenId") != null) {
                set.addProperty("wechatOpenId", r.get("wechatOpenId"));
                set.addProperty("wechatName", r.get("wechatName", ""));
                set.addProperty("wechatStatus", 1);
            }
            return Json.ok();
        });
        s.route("mpapi/api/mp/reward/setMediaPwd", r -> {
            if (member(r) == null || r.get("pwd") == null) {
                return Json.fail("not logged in or no password");
            }
            // Setting a password clears the wrong-try count, so the answer reports the full
            // PAY_PASSWORD_TRIES left.
            payPasswords.put(r.get("userId"), r.get("pwd"));
            payPasswordFailures.remove(r.get("userId"));
            paySet(r.get("userId")).addProperty("hasPwd", 1);
            JsonObject o = Json.ok();
            o.addProperty("check", true);
            o.addProperty("remainingNum", PAY_PASSWORD_TRIES);
            return o;
        });
        s.route("mpapi/api/mp/reward/checkPwd", r -> {
            String userId = r.get("userId", "");
            // A missing pwd, or a userId that never set one, counts as a wrong try.
            boolean right = r.get("pwd") != null && r.get("pwd").equals(payPasswords.get(userId));
            // Wrong tries accumulate and a right one resets to 0: three wrong tries in a row leave
            // remainingNum 5 - 3 = 2, and the count floors at 0 below.
            int failures = right ? 0 : payPasswordFailures.getOrDefault(userId, 0) + 1;
            payPasswordFailures.put(userId, failures);
            JsonObject o = Json.ok();
            o.addProperty("check", right);
            o.addProperty("remainingNum", Math.max(0, PAY_PASSWORD_TRIES - failures));
            return o;
        });
        s.route("mpapi/api/mp/reward/getAuthorityUrl", r -> {
            JsonObject o = Json.ok();
            o.addProperty("url", "https://portal.example/html/wx-authorize.html?userId=" + r.get("userId", ""));
            return o;
        });
        s.route("mpapi/api/mp/reward/queryAuthorStatus", r -> {
            JsonObject set = paySet(r.get("userId", ""));
            // paySet creates a record with wechatStatus 0 when none exists, so this fails until
            // setMediaPaySet has stored a wechatOpenId.
            if (set.get("wechatStatus").getAsInt() != 1) {
                return Json.fail("not authorised yet");
            }
            JsonObject o = Json.ok();
            o.addProperty("nickName", Json.str(set, "wechatName"));
            o.addProperty("openId", Json.str(set, "wechatOpenId"));
            return o;
        });
        s.route("mpapi/api/mp/reward/applyCashOut", r -> {
            String userId = r.get("userId");
            if (member(r) == null) {
                return Json.fail("not logged in");
            }
            // A coin withdrawal names virtualCoin; when that is missing or not positive, money is
            // read instead.
            int coin = r.getInt("virtualCoin", 0);
            if (coin <= 0 && r.get("money") != null) {
                // a cash withdrawal (type 1) names money: the coins it takes at the site's ratio
                coin = (int) Math.round(Double.parseDouble(r.get("money")) * data.get("coinRatio").getAsDouble());
            }
            // The amount must be positive and at most the balance: with 300 coins, asking for 301
            // fails and nothing changes.
            if (coin <= 0 || coin > coins(userId)) {
                return Json.fail("not enough coins");
            }
            JsonObject set = paySet(userId);
            // Any payPlatform other than "alipay" (in any case) uses the WeChat account fields of
            // the pay settings.
            boolean ali = "alipay".equalsIgnoreCase(r.get("payPlatform", ""));
            // The balance drops when the withdrawal is recorded, not when it is reviewed; status 0
            // and examineStatus 1 leave it pending.
            coins.put(userId, coins(userId) - coin);
            JsonObject draw = new JsonObject();
            draw.addProperty("orderSn", store.newId("co"));
            draw.addProperty("createTime", Store.now());
            draw.addProperty("virtualCoin", coin);
            // The money is derived back from the coins, so a money request of 20.004 at ratio 10
            // becomes 200 coins and 20.0 money.
            draw.addProperty("money", coin / data.get("coinRatio").getAsDouble());
            draw.addProperty("type", r.getInt("type", 1));
            // Without payPlatform, ali is false, so the channel is recorded as "wechat".
            draw.addProperty("payChannel", r.get("payPlatform", ali ? "alipay" : "wechat"));
            draw.addProperty("accountName", ali ? Json.str(set, "aliPayee") : Json.str(set, "wechatName"));
            draw.addProperty("accountNo", ali ? Json.str(set, "aliAccount") : Json.str(set, "wechatOpenId"));
            draw.addProperty("status", 0);
            draw.addProperty("examineStatus", 1); // awaiting review (DrawDetailAdapter: 1 pending, 2 passed)
            // Inserting at index 0 keeps each member's withdrawals newest first for
            // queryCashOutList.
            cashOuts.computeIfAbsent(userId, k -> new ArrayList<>()).add(0, draw);
            return Json.ok();
        });
        s.route("mpapi/api/mp/reward/queryCashOutList", r -> {
            // the withdrawals of the asked kind (type 2 coins, 1 cash)
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject draw : cashOuts.getOrDefault(r.get("userId", ""), new ArrayList<>())) {
                // The type parameter is compared as a string with the stored type, and an absent
                // type lists every withdrawal.
                if (r.get("type") == null || r.get("type").equals(Json.str(draw, "type"))) {
                    list.add(draw);
                }
            }
            return nextPage(Json.page(list, r.getInt("pageNum", 1), r.getInt("pageSize", 20)));
        });

        // prizes and exams (sent to the lottery and exam hosts)
        s.route("lotteryapi/third/myJoinLottery", r -> {
            JsonObject m = member(r);
            JsonArray mine = new JsonArray();
            for (JsonObject prize : list("prizes")) {
                // list() hands out the data's own objects, so the copy keeps the added phone out
                // of the shared prize records.
                JsonObject p = prize.deepCopy();
                // The phone is the member's when userId matches one, else the phone the request
                // sent, else "".
                p.addProperty("phone", m == null ? r.get("phone", "") : Json.str(m, "phone"));
                mine.add(p);
            }
            JsonObject page = new JsonObject();
            page.add("list", mine);
            JsonObject o = Json.ok();
            o.add("data", page);
            return o;
        });
        s.route("lotteryapi/third/bindPhone", r -> r.get("phone") == null ? Json.fail("phone missing") : Json.ok());
        s.route("lotteryapi/noLogin/findByVerifyPhone", r -> {
            JsonObject o = Json.ok();
            // data is true only when a phone was sent and store.membersByPhone has it as a key.
            o.addProperty("data", r.get("phone") != null && store.membersByPhone.containsKey(r.get("phone")));
            return o;
        });
        s.route("dtkapi/third/getExamList", r -> filtered(r, "exams", "examType"));
        s.route("dtkapi/third/getSpecialList", r -> filtered(r, "specials", "specialType"));
        s.route("dtkapi/third/getSampleList", r -> {
            JsonObject o = Json.ok();
            JsonArray list = new JsonArray();
            for (JsonObject exam : list("exams")) {
                // Only exams marked isAnswer 1 become score rows; each must carry integral, or
                // getAsInt throws.
                if (exam.get("isAnswer").getAsInt() == 1) {
                    JsonObject score = new JsonObject();
                    score.addProperty("examTitle", Json.str(exam, "examTitle"));
                    score.addProperty("endTime", Json.str(exam, "endTime"));
                    score.addProperty("integral", exam.get("integral").getAsInt());
                    list.add(score);
                }
            }
            o.add("list", list);
            return o;
        });
        s.route("dtkapi/third/getDetails", r -> Json.ok());

        // feedback, push messages, comments to me, the recommend switch
        s.route("operationapi/api/operation/feedback/doFeedback", r -> {
            // Only content is required; contactInfo, type and userId are stored as sent, possibly
            // null.
            if (r.get("content") == null) {
                return Json.fail("empty feedback");
            }
            JsonObject f = new JsonObject();
            f.addProperty("id", store.newId("fb"));
            f.addProperty("userId", r.get("userId"));
            f.addProperty("content", r.get("content"));
            f.addProperty("contactInfo", r.get("contactInfo"));
            f.addProperty("type", r.get("type"));
            // Only the number of uploaded file names is kept, not the files.
            f.addProperty("files", r.fileNames.size());
            f.addProperty("createtime", Store.now());
            feedbacks.add(f);
            return Json.ok();
        });
        s.route("operationapi/api/operation/push/pushContentList", r -> {
            // the messages pushed so far: those of the data, then one per feedback answered
            List<JsonObject> list = new ArrayList<>(list("pushes"));
            // Each of the asker's feedback entries becomes a push, and add(0) puts these ahead of
            // the data's pushes, the latest feedback first.
            for (JsonObject f : feedbacks) {
                if (Json.str(f, "userId") != null && Json.str(f, "userId").equals(r.get("userId"))) {
                    JsonObject p = new JsonObject();
                    p.addProperty("id", "push-" + Json.str(f, "id"));
                    p.addProperty("title", "Thank you for your feedback");
                    p.addProperty("content", "We received: " + Json.str(f, "content"));
                    p.addProperty("createtime", Json.str(f, "createtime"));
                    p.addProperty("type", "1");
                    list.add(0, p);
                }
            }
            return Json.page(list, r.getInt("pageNum", 1), r.getInt("pageSize", 20));
        });
        s.route("operationapi/api/operation/push/getPushDetail", r -> {
            // Searches only the data's pushes, so a push made from feedback has no detail here.
            for (JsonObject p : list("pushes")) {
                if (r.get("id", "").equals(Json.str(p, "id"))) {
                    JsonObject o = Json.ok();
                    o.add("data", p);
                    return o;
                }
            }
            return Json.fail("no such message");
        });
        s.route("contentapi/api/content/getAtMeCommentList", r -> {
            // replies of others to my comments
            Set<String> mine = new java.util.HashSet<>();
            // First pass: the ids of every comment the asker wrote, collected fully before
            // matching, since a reply may come earlier in store.comments than the comment it
            // answers.
            for (JsonObject c : store.comments) {
                if (r.get("userId", "").equals(Json.str(c, "userId"))) {
                    mine.add(Json.str(c, "id"));
                }
            }
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : store.comments) {
                // Second pass: comments by others that reply to one of those ids directly
                // (replyId) or within its thread (firstCommentId), last match first.
                if (!r.get("userId", "").equals(Json.str(c, "userId"))
                        && (mine.contains(Json.str(c, "replyId")) || mine.contains(Json.str(c, "firstCommentId")))) {
                    list.add(0, c);
                }
            }
            return Json.page(list, r.getInt("pageNum", 1), r.getInt("pageSize", 20));
        });
        // media-account collects and comments: none are posted through the account routes, so
        // the pages hold what the data has (nothing) for the asking member
        s.route("mpapi/api/mp/content/getMyCollectContentList", r -> member(r) == null ? Json.fail("not logged in")
                : Json.page(new ArrayList<>(), r.getInt("pageNum", 1), r.getInt("pageSize", 20)));
        // Deleting a collect succeeds for any logged-in member, since no collects are kept.
        s.route("mpapi/api/mp/content/delCollect", r -> member(r) == null ? Json.fail("not logged in") : Json.ok());
        s.route("mpapi/api/mp/comment/getMMCommentList", r -> member(r) == null ? Json.fail("not logged in")
                : Json.page(new ArrayList<>(), r.getInt("pageNum", 1), r.getInt("pageSize", 20)));
        s.route("mpapi/api/mp/comment/getCommentForMe", r -> member(r) == null ? Json.fail("not logged in")
                : Json.page(new ArrayList<>(), r.getInt("pageNum", 1), r.getInt("pageSize", 20)));
        s.route("contentapi/api/content/getDownloadPage", r -> {
            JsonObject o = Json.ok();
            // Without siteId the link uses the id of store.site.
            o.addProperty("url", "https://portal.example/html/download.html?siteId=" + r.get("siteId", Json.str(store.site, "id")));
            return o;
        });
        s.route("openOrCloseRecommend", r -> {
            // the app sends the switch as state (1 on, 0 off); the answer gives back what is kept
            String user = r.get("userId", r.get("appId", ""));
            recommendSwitch.put(user, r.get("state", ""));
            JsonObject o = Json.ok();
            o.addProperty("state", recommendSwitch.get(user));
            return o;
        });

        // street binding
        s.route("auxiliaryapi/yw/get/town-list", r -> {
            JsonObject o = Json.ok();
            JsonArray list = new JsonArray();
            for (JsonObject town : list("towns")) {
                // Without template every town is listed; with one, only towns of that template.
                if (r.get("template") == null || r.get("template").equals(Json.str(town, "template"))) {
                    list.add(town);
                }
            }
            o.add("list", list);
            return o;
        });
        s.route("auxiliaryapi/yw/user/bind", r -> {
            if (member(r) == null) {
                return Json.fail("not logged in");
            }
            for (JsonObject town : list("towns")) {
                // configId must equal a town's id; the answer's empty list is all the caller gets
                // back.
                if (r.get("configId", "").equals(Json.str(town, "id"))) {
                    JsonObject b = new JsonObject();
                    b.addProperty("id", store.newId("bind"));
                    b.addProperty("rankModilarConfigId", Json.str(town, "id"));
                    b.addProperty("rankModilarId", Json.str(town, "id"));
                    b.addProperty("rankModilarName", Json.str(town, "displayName"));
                    b.addProperty("template", Json.str(town, "template"));
                    // the alias of the town's channel, which the main screen's bound-street channel opens
                    b.addProperty("alias", Json.str(town, "alias"));
                    b.addProperty("state", 1);
                    b.addProperty("lastModifyTimestamp", System.currentTimeMillis());
                    // The street is the town cottage whose id equals cottageId; when none matches,
                    // the binding has no cottage, and when several match, the last one wins.
                    for (JsonElement c : town.getAsJsonArray("modilarrankCottageVos")) {
                        if (r.get("cottageId", "").equals(Json.str(c.getAsJsonObject(), "id"))) {
                            b.add("cottage", c);
                        }
                    }
                    // A member has at most one binding, and a new bind replaces the old one.
                    bindings.put(r.get("userId"), b);
                    JsonObject o = Json.ok();
                    o.add("list", new JsonArray());
                    return o;
                }
            }
            return Json.fail("no such town or street");
        });
        s.route("auxiliaryapi/yw/get/user/bind-info", r -> {
            JsonObject b = bindings.get(r.get("userId", ""));
            // A member without a binding gets a bare success with no binding fields.
            return b == null ? Json.ok() : Json.ok(b);
        });
        s.route("mpapi/api/mp/subscribe/getUserFollowList", r -> {
            JsonObject o = Json.ok();
            // The follow list is what Store.set reads from store.follows for this userId.
            o.add("list", Json.strings(Store.set(store.follows, r.get("userId", ""))));
            return o;
        });

        // news tips
        s.route("auxiliaryapi/api/burst/addBurst", r -> {
            if (member(r) == null) {
                return Json.fail("not logged in");
            }
            // Both title and content are required; area falls back to address, then to "".
            if (r.get("title") == null || r.get("content") == null) {
                return Json.fail("title or content missing");
            }
            JsonObject b = new JsonObject();
            b.addProperty("id", store.newId("burst"));
            b.addProperty("userId", r.get("userId"));
            // userName is the member's username at posting time, not looked up again later.
            b.addProperty("userName", Json.str(member(r), "username"));
            b.addProperty("title", r.get("title"));
            b.addProperty("content", r.get("content"));
            b.addProperty("area", r.get("area", r.get("address", "")));
            b.addProperty("createtime", Store.now());
            b.addProperty("state", 1); // pending, as BurstListHolder reads it
            JsonArray files = new JsonArray();
            for (String name : r.fileNames) {
                JsonObject f = new JsonObject();
                // BurstAttachBean reads path and path_s (the picture and its thumbnail) and type
                // (1 a picture; BurstDetailFragment plays any other as a video)
                f.addProperty("path", ConfigApi.STATIC_HOST + "images/burst-" + name);
                f.addProperty("path_s", ConfigApi.STATIC_HOST + "images/burst-" + name);
                // isVideo decides the attachment type by file extension, and path and path_s hold
                // the same address.
                f.addProperty("type", isVideo(name) ? 2 : 1);
                files.add(f);
            }
            b.add("burstFileList", files);
            // Inserting at index 0 keeps the tips newest first in the member's list.
            bursts.add(0, b);
            return Json.ok();
        });
        s.route("auxiliaryapi/api/burst/getMyBurstList", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject b : bursts) {
                if (r.get("userId", "").equals(Json.str(b, "userId"))) {
                    list.add(b);
                }
            }
            return Json.page(list, r.getInt("pageNum", 1), r.getInt("pageSize", 20));
        });
        s.route("auxiliaryapi/api/burst/getBurstDetail", r -> {
            for (JsonObject b : bursts) {
                if (r.get("id", "").equals(Json.str(b, "id"))) {
                    return Json.ok(b);
                }
            }
            return Json.fail("no such tip");
        });

        // snapshots
        s.route("shotapi/api/shot/requestShotList", r -> shotPage(r, null));
        // With a userId the list keeps only that member's snapshots; passing null above lists
        // everyone's.
        s.route("shotapi/api/shot/requestMyShotList", r -> shotPage(r, r.get("userId", "")));
        s.route("shotapi/api/shot/requestShotDetails", r -> {
            for (JsonObject shot : shots) {
                // The snapshot is found by id, or shotId when id is absent.
                if (r.get("id", r.get("shotId", "")).equals(Json.str(shot, "id"))) {
                    // Each detail request raises visitCount on the kept copy by one, so the next
                    // list or detail shows the higher count.
                    shot.addProperty("visitCount", shot.get("visitCount").getAsInt() + 1);
                    return Json.ok(shot);
                }
            }
            return Json.fail("no such snapshot");
        });
        s.route("shotapi/api/shot/uploadShot", r -> {
            if (member(r) == null) {
                return Json.fail("not logged in");
            }
            if (r.get("title") == null) {
                return Json.fail("title missing");
            }
            JsonObject shot = new JsonObject();
            shot.addProperty("id", store.newId("shot"));
            shot.addProperty("userId", r.get("userId"));
            shot.addProperty("title", r.get("title"));
            shot.addProperty("content", r.get("content", ""));
            shot.addProperty("createtime", Store.now());
            // New snapshots start with state 1 and no visits, and they go ahead of the data's.
            shot.addProperty("state", 1);
            shot.addProperty("visitCount", 0);
            JsonArray files = new JsonArray();
            for (String name : r.fileNames) {
                JsonObject f = new JsonObject();
                // ImageInfo reads path and path_s (the picture and its thumbnail) and fileType (1 a
                // picture; ShotDetailsFragment plays any other as a video)
                f.addProperty("path", ConfigApi.STATIC_HOST + "images/shot-" + name);
                f.addProperty("path_s", ConfigApi.STATIC_HOST + "images/shot-" + name);
                f.addProperty("fileType", isVideo(name) ? 2 : 1);
                files.add(f);
            }
            shot.add("fileList", files);
            shots.add(0, shot);
            return Json.ok();
        });
        s.route("shotapi/api/shot/addShotComment", r -> {
            if (member(r) == null || r.get("content") == null) {
                return Json.fail("not logged in or empty comment");
            }
            JsonObject c = new JsonObject();
            c.addProperty("id", store.newId("sc"));
            // The comment's snapshot comes from shotId, or id when shotId is absent.
            c.addProperty("shotId", r.get("shotId", r.get("id")));
            c.addProperty("userId", r.get("userId"));
            // CommentBean (ShotCommentListHolder) reads userName and headImage
            c.addProperty("userName", Json.str(member(r), "username"));
            c.addProperty("headImage", Json.str(member(r), "headimg"));
            c.addProperty("content", r.get("content"));
            c.addProperty("createtime", Store.now());
            shotComments.add(0, c);
            return Json.ok();
        });
        s.route("shotapi/api/shot/requestShotCommentList", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : shotComments) {
                // Lists one snapshot's comments, newest first, matched on shotId or id.
                if (r.get("shotId", r.get("id", "")).equals(Json.str(c, "shotId"))) {
                    list.add(c);
                }
            }
            return Json.page(list, r.getInt("pageNum", 1), r.getInt("pageSize", 20));
        });
        s.route("shotapi/api/shot/requestMyShotCommentList", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : shotComments) {
                // Lists every comment the asker wrote, across all snapshots.
                if (r.get("userId", "").equals(Json.str(c, "userId"))) {
                    list.add(c);
                }
            }
            return Json.page(list, r.getInt("pageNum", 1), r.getInt("pageSize", 20));
        });

        // encyclopedia entries and staff tasks
        s.route("entryapi/third/getUserEntryList", r -> entries(r));
        s.route("entryapi/api/entry/getUserEntryList", r -> entries(r));
        s.route("entryapi/third/verifier/checkOprPerm", r -> Json.ok());
        s.route("dataoperationapi/task/list", r -> {
            JsonObject o = Json.ok();
            JsonArray list = new JsonArray();
            for (JsonObject task : list("tasks")) {
                list.add(task);
            }
            o.add("data", list);
            return o;
        });
        s.route("dataoperationapi/task/upload/action", r -> {
            // Only the request parameters are recorded, under "taskRate"; the task list above does
            // not read them.
            store.record("taskRate", r.params);
            return Json.ok();
        });
    }

    /** Wrong payment passwords a member may type before the lock. */
    static final int PAY_PASSWORD_TRIES = 5;

    private JsonObject member(StubServer.Request r) {
        // Looks the member up in store by the request's userId; null means no such member.
        return MemberApi.memberById(store, r.get("userId"));
    }

    private List<JsonObject> list(String key) {
        // A key that the data lacks gives an empty list; the elements are the data's own objects,
        // not copies.
        List<JsonObject> out = new ArrayList<>();
        JsonArray a = data.getAsJsonArray(key);
        if (a != null) {
            for (JsonElement e : a) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private int points(String userId) {
        int n = 0;
        for (JsonObject rec : store.records("integral")) {
            if (userId != null && userId.equals(Json.str(rec, "who"))) {
                // Sums the member's integral points; a points value that is not an integer makes
                // parseInt throw.
                n += Integer.parseInt(Json.str(rec, "points"));
            }
        }
        return n;
    }

    private JsonObject rule(String code) {
        for (JsonElement e : store.integralRule.getAsJsonArray("list")) {
            // Returns the first rule with this code, or null when none matches or code is null.
            if (code != null && code.equals(Json.str(e.getAsJsonObject(), "code"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A member's coins: the opening coins of the data, less what was cashed out or given as gifts. */
    int coins(String userId) {
        // A null userId shares the "" entry; each balance starts at openingCoins the first time it
        // is read.
        return coins.computeIfAbsent(userId == null ? "" : userId, k -> data.get("openingCoins").getAsInt());
    }

    /** Takes a coin gift's cost from the member's coins. */
    void spendCoins(String userId, int coin) {
        // Subtracts without a floor, so callers must check coins() first when the balance may not
        // go below zero.
        coins.put(userId == null ? "" : userId, coins(userId) - coin);
    }

    /** The sum of field over a member's withdrawals of one type (2 coins, 1 cash). */
    private double drawnOut(String userId, int type, String field) {
        double sum = 0;
        // Withdrawals with another type are skipped: with two coin withdrawals of 100 and 50 and
        // one cash withdrawal, type 2 over virtualCoin gives 150.0.
        for (JsonObject draw : cashOuts.getOrDefault(userId == null ? "" : userId, new ArrayList<>())) {
            if (draw.get("type").getAsInt() == type) {
                sum += draw.get(field).getAsDouble();
            }
        }
        return sum;
    }

    private JsonObject paySet(String userId) {
        // Created once per userId and then changed in place by setMediaPaySet and setMediaPwd.
        return paySets.computeIfAbsent(userId, k -> {
            JsonObject set = new JsonObject();
            set.addProperty("aliAccount", "");
            set.addProperty("aliPayee", "");
            set.addProperty("aliStatus", 0);
            set.addProperty("wechatName", "");
            set.addProperty("wechatOpenId", "");
            set.addProperty("wechatStatus", 0);
            set.addProperty("hasPwd", 0);
            return set;
        });
    }

    /**
     * A page of a wallet ledger of the data, for a logged-in member, of the month whose last day
     * endTime is (all months when none is picked); nextPage tells if more follow.
     */
    private JsonObject ledger(StubServer.Request r, String key) {
        if (member(r) == null) {
            return Json.fail("not logged in");
        }
        // An endTime of seven or more characters is cut to its first seven (year and month), and a
        // shorter or missing one gives "", which every createTime starts with, so all rows match.
        String month = r.get("endTime", "").length() < 7 ? "" : r.get("endTime").substring(0, 7);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : list(key)) {
            if (Json.str(row, "createTime").startsWith(month)) {
                rows.add(row);
            }
        }
        return nextPage(Json.page(rows, r.getInt("pageNum", 1), r.getInt("pageSize", 20)));
    }

    /** An uploaded file kept as a video (type 2) rather than a picture (1), by its name's extension. */
    private static boolean isVideo(String name) {
        // The whole lower-cased name must end in one of these extensions: "clip.MP4" is a video,
        // "photo.jpg" a picture.
        return name.toLowerCase(java.util.Locale.ROOT).matches(".*\\.(mp4|3gp|mov|avi|mkv|webm)");
    }

    private static JsonObject nextPage(JsonObject page) {
        // Reads pageNum and pages from the page Json.page built: page 2 of 3 gives true, page 3 of
        // 3 gives false.
        page.addProperty("nextPage", page.get("pageNum").getAsInt() < page.get("pages").getAsInt());
        return page;
    }

    private JsonObject unpaid(StubServer.Request r) {
        JsonObject o = Json.ok();
        // Every call makes a new order number and records the request parameters under "recharge".
        o.addProperty("orderSn", store.newId("order"));
        o.addProperty("payStatus", 0);
        store.record("recharge", r.params);
        return o;
    }

    /** The items of the data list whose typeKey is the request's type (all when none is asked). */
    private JsonObject filtered(StubServer.Request r, String key, String typeKey) {
        JsonArray list = new JsonArray();
        for (JsonObject item : list(key)) {
            // The type parameter is compared as a string with each item's typeKey field.
            if (r.get("type") == null || r.get("type").equals(Json.str(item, typeKey))) {
                list.add(item);
            }
        }
        JsonObject o = Json.ok();
        o.add("list", list);
        return o;
    }

    private JsonObject shotPage(StubServer.Request r, String userId) {
        List<JsonObject> list = new ArrayList<>();
        String keyword = r.get("searchKey");
        for (JsonObject shot : shots) {
            // Both filters are optional; the keyword matches any part of the title, ignoring case.
            if ((userId == null || userId.equals(Json.str(shot, "userId")))
                    && (keyword == null || Json.str(shot, "title").toLowerCase().contains(keyword.toLowerCase()))) {
                list.add(shot);
            }
        }
        return Json.page(list, r.getInt("pageNum", 1), r.getInt("pageSize", 20));
    }

    private JsonObject entries(StubServer.Request r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject entry : list("entries")) {
            // Without entryStatus every entry is paged; with it, only entries whose status string
            // is equal.
            if (r.get("entryStatus") == null || r.get("entryStatus").equals(Json.str(entry, "entryStatus"))) {
                list.add(entry);
            }
        }
        return Json.page(list, r.getInt("pageNum", 1), r.getInt("pageSize", 20));
    }
}
