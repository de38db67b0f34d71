/*
 * Static wrappers that turn a parameter bean into JSON with a new Gson, log that plain JSON,
 * encode it, and post it through the shared HttpRequest instance to a URL made by appending a path
 * to one of three StatisticConfig hosts. Recommendation, hot-search, label and media calls use
 * recommendHost; heartbeat, install, behavior, custom-event, push and user-info reports use
 * behaviorHost; only initSdk uses initHost. Methods typed String hand back post's raw response,
 * while the rest parse it into a UarBaseResponse envelope, and for hot search and media they parse
 * the envelope's data a second time into a typed result. No state is shared between calls, since
 * each builds its own Gson and RequestBuilder2.
 */
package com.dravator.module_uar.http;

import com.google.gson.Gson;
import com.dravator.module_uar.bean.param.CustomEventParams;
import com.dravator.module_uar.bean.param.FristUpLoadInfoParams;
import com.dravator.module_uar.bean.param.GetArticleListByHotSearchParams;
import com.dravator.module_uar.bean.param.GetHotSearchListParams;
import com.dravator.module_uar.bean.param.GetLabelListParams;
import com.dravator.module_uar.bean.param.GetMediaListParams;
import com.dravator.module_uar.bean.param.GetNewsRecommmentDataParams;
import com.dravator.module_uar.bean.param.GetRelatedRecomListParams;
import com.dravator.module_uar.bean.param.KeepAliveParams;
import com.dravator.module_uar.bean.param.PushNewsParams;
import com.dravator.module_uar.bean.param.StatisticInitParams;
import com.dravator.module_uar.bean.param.UpdateUserInfo;
import com.dravator.module_uar.bean.param.UserBehaviorInfo;
import com.dravator.module_uar.bean.response.GetHotSearchListResponse;
import com.dravator.module_uar.bean.response.GetMediaListResponse;
import com.dravator.module_uar.bean.response.UarBaseResponse;
import com.dravator.module_uar.statistic.StatisticConfig;
import com.dravator.module_uar.util.AesEncryptor;
import com.dravator.module_uar.util.BodyEncoder;
import com.dravator.module_uar.util.UarLogger;

public class RecommendApi {
    // The init request body is encoded differently from all other requests.
    public static String initSdk(StatisticInitParams params) {
        String initText = new Gson().toJson(params);
        UarLogger.log("SDK init: " + initText);
        // AesEncryptor replaces the BodyEncoder used by every other method here, and the JSON is
        // logged before this step, so the log holds the readable body.
        String body = AesEncryptor.encrypt(initText);
        // Host and path are joined by plain concatenation with no separator added, so initHost
        // must already end with a slash to give <host>oasappapi/sdk/init; applyBaseUrl is the last
        // builder call before post.
        return HttpRequest.getInstance().post(body, new HttpRequest.RequestBuilder2().setUrl(StatisticConfig.initHost + "oasappapi/sdk/init").applyBaseUrl());
    }

    /**
     * Only this method targets the v2 recommend-list path; the response string is returned
     * unparsed, leaving decoding to the caller.
     */
    public static String requestNewsRecommend(GetNewsRecommmentDataParams params) {
        String initText = new Gson().toJson(params);
        UarLogger.log("getNewsRecommendData: " + initText);
        String body = BodyEncoder.encode(initText);
        return HttpRequest.getInstance().post(body, new HttpRequest.RequestBuilder2().setUrl(StatisticConfig.recommendHost + "recommend/v2/getRecommendList").applyBaseUrl());
    }

    /**
     * Unversioned path; requestRelatedRecommendListV1 below differs only by the v1/ segment, and
     * both log the same label, so the log line does not show which one ran.
     */
    public static String requestRelatedRecommendList(GetRelatedRecomListParams params) {
        String initText = new Gson().toJson(params);
        UarLogger.log("getRelatedRecomList: " + initText);
        String body = BodyEncoder.encode(initText);
        return HttpRequest.getInstance().post(body, new HttpRequest.RequestBuilder2().setUrl(StatisticConfig.recommendHost + "recommend/getRelatedRecommendList").applyBaseUrl());
    }

    public static String requestRelatedRecommendListV1(GetRelatedRecomListParams params) {
        String initText = new Gson().toJson(params);
        UarLogger.log("getRelatedRecomList: " + initText);
        String body = BodyEncoder.encode(initText);
        return HttpRequest.getInstance().post(body, new HttpRequest.RequestBuilder2().setUrl(StatisticConfig.recommendHost + "recommend/v1/getRelatedRecommendList").applyBaseUrl());
    }

    /**
     * Heartbeat goes to behaviorHost, not recommendHost. The response is parsed into the base
     * envelope, and when fromJsonSafe yields null an empty UarBaseResponse is returned instead, so
     * callers always get an object.
     */
    public static UarBaseResponse keepAlive(KeepAliveParams params) {
        String initText = new Gson().toJson(params);
        UarLogger.log("keepAlive: " + initText);
        String body = BodyEncoder.encode(initText);
        String response = HttpRequest.getInstance().post(body, new HttpRequest.RequestBuilder2().setUrl(StatisticConfig.behaviorHost + "recommend/v1/heartbeatInfo").applyBaseUrl());
        UarBaseResponse result = JsonUtils.fromJsonSafe(response, UarBaseResponse.class);
        return result != null ? result : new UarBaseResponse();
    }

    /**
     * Returns the raw response string; the V1 variant below differs only in the v1/ path segment
     * and shares the same log label.
     */
    public static String requestArticleListByHotSearch(GetArticleListByHotSearchParams params) {
        String initText = new Gson().toJson(params);
        UarLogger.log("requestArticleListByHotSearch: " + initText);
        String body = BodyEncoder.encode(initText);
        return HttpRequest.getInstance().post(body, new HttpRequest.RequestBuilder2().setUrl(StatisticConfig.recommendHost + "recommend/getArticleListByHotSearch").applyBaseUrl());
    }

    public static String requestArticleListByHotSearchV1(GetArticleListByHotSearchParams params) {
        String initText = new Gson().toJson(params);
        UarLogger.log("requestArticleListByHotSearch: " + initText);
        String body = BodyEncoder.encode(initText);
        return HttpRequest.getInstance().post(body, new HttpRequest.RequestBuilder2().setUrl(StatisticConfig.recommendHost + "recommend/v1/getArticleListByHotSearch").applyBaseUrl());
    }

    /**
     * Install report posted to behaviorHost's appInstallInfo path; like the recommend-list calls
     * it returns the raw response rather than a parsed envelope.
     */
    public static String requestFirstUpLoadInfo(FristUpLoadInfoParams params) {
        String initText = new Gson().toJson(params);
        UarLogger.log("requestFirstUpLoadInfo: " + initText);
        String body = BodyEncoder.encode(initText);
        return HttpRequest.getInstance().post(body, new HttpRequest.RequestBuilder2().setUrl(StatisticConfig.behaviorHost + "recommend/v1/appInstallInfo").applyBaseUrl());
    }

    /**
     * Two-stage parse: the response becomes a UarBaseResponse envelope, then its getData() payload
     * is parsed again into GetHotSearchListResponse. When that second parse yields null, an empty
     * GetHotSearchListResponse is returned.
     */
    public static GetHotSearchListResponse requestHotSearch(GetHotSearchListParams params) {
        String initText = new Gson().toJson(params);
        UarLogger.log("requestHotSearch: " + initText);
        String body = BodyEncoder.encode(initText);
        String response = HttpRequest.getInstance().post(body, new HttpRequest.RequestBuilder2().setUrl(StatisticConfig.recommendHost + "recommend/getHotSearchList").applyBaseUrl());
        UarBaseResponse result = JsonUtils.fromJsonSafe(response, UarBaseResponse.class);
        GetHotSearchListResponse parsedData = JsonUtils.fromJsonSafe(result.getData(), GetHotSearchListResponse.class);
        return parsedData != null ? parsedData : new GetHotSearchListResponse();
    }

    /**
     * Same flow as requestHotSearch, including the two-stage parse and empty fallback, with only
     * the v1/ segment added to the path.
     */
    public static GetHotSearchListResponse requestHotSearchV1(GetHotSearchListParams params) {
        String initText = new Gson().toJson(params);
        UarLogger.log("requestHotSearch: " + initText);
        String body = BodyEncoder.encode(initText);
        String response = HttpRequest.getInstance().post(body, new HttpRequest.RequestBuilder2().setUrl(StatisticConfig.recommendHost + "recommend/v1/getHotSearchList").applyBaseUrl());
        UarBaseResponse result = JsonUtils.fromJsonSafe(response, UarBaseResponse.class);
        GetHotSearchListResponse parsedData = JsonUtils.fromJsonSafe(result.getData(), GetHotSearchListResponse.class);
        return parsedData != null ? parsedData : new GetHotSearchListResponse();
    }

    /**
     * The envelope from fromJsonSafe is returned as is: unlike keepAlive no empty UarBaseResponse
     * is substituted, and the data payload is left for the caller to parse.
     */
    public static UarBaseResponse requestLabelList(GetLabelListParams params) {
        String initText = new Gson().toJson(params);
        UarLogger.log("requestLabelList: " + initText);
        String body = BodyEncoder.encode(initText);
        String response = HttpRequest.getInstance().post(body, new HttpRequest.RequestBuilder2().setUrl(StatisticConfig.recommendHost + "recommend/v1/getLabelList").applyBaseUrl());
        UarBaseResponse result = JsonUtils.fromJsonSafe(response, UarBaseResponse.class);
        return result;
    }

    /**
     * Same two-stage parse as requestHotSearch, typed as GetMediaListResponse, with an empty
     * GetMediaListResponse when the data payload parse yields null.
     */
    public static GetMediaListResponse requestMedia(GetMediaListParams params) {
        String initText = new Gson().toJson(params);
        UarLogger.log("requestMedia: " + initText);
        String body = BodyEncoder.encode(initText);
        String response = HttpRequest.getInstance().post(body, new HttpRequest.RequestBuilder2().setUrl(StatisticConfig.recommendHost + "recommend/getMediaList").applyBaseUrl());
        UarBaseResponse result = JsonUtils.fromJsonSafe(response, UarBaseResponse.class);
        GetMediaListResponse parsedData = JsonUtils.fromJsonSafe(result.getData(), GetMediaListResponse.class);
        return parsedData != null ? parsedData : new GetMediaListResponse();
    }

    /**
     * Identical to requestMedia apart from the v1/ path segment.
     */
    public static GetMediaListResponse requestMediaV1(GetMediaListParams params) {
        String initText = new Gson().toJson(params);
        UarLogger.log("requestMedia: " + initText);
        String body = BodyEncoder.encode(initText);
        String response = HttpRequest.getInstance().post(body, new HttpRequest.RequestBuilder2().setUrl(StatisticConfig.recommendHost + "recommend/v1/getMediaList").applyBaseUrl());
        UarBaseResponse result = JsonUtils.fromJsonSafe(response, UarBaseResponse.class);
        GetMediaListResponse parsedData = JsonUtils.fromJsonSafe(result.getData(), GetMediaListResponse.class);
        return parsedData != null ? parsedData : new GetMediaListResponse();
    }

    /**
     * Behavior report to behaviorHost. Encoding comes before logging here, but the logged value is
     * still the unencoded JSON; the result falls back to an empty envelope as in keepAlive.
     */
    public static UarBaseResponse statisticBehavior(UserBehaviorInfo params) {
        String originBody = new Gson().toJson(params);
        String body = BodyEncoder.encode(originBody);
        UarLogger.log("statisticBehavior: body=" + originBody);
        String response = HttpRequest.getInstance().post(body, new HttpRequest.RequestBuilder2().setUrl(StatisticConfig.behaviorHost + "recommend/v1/updateUserBehaviorInfo").applyBaseUrl());
        UarBaseResponse result = JsonUtils.fromJsonSafe(response, UarBaseResponse.class);
        return result != null ? result : new UarBaseResponse();
    }

    /**
     * Custom events go to behaviorHost with the same parse-and-fallback as keepAlive, so a null
     * parse becomes an empty UarBaseResponse.
     */
    public static UarBaseResponse statisticCustomEvent(CustomEventParams params) {
        String originBody = new Gson().toJson(params);
        UarLogger.log("statisticCustomEvent: " + originBody);
        String body = BodyEncoder.encode(originBody);
        String response = HttpRequest.getInstance().post(body, new HttpRequest.RequestBuilder2().setUrl(StatisticConfig.behaviorHost + "recommend/v1/updateCustomEventInfo").applyBaseUrl());
        UarBaseResponse result = JsonUtils.fromJsonSafe(response, UarBaseResponse.class);
        return result != null ? result : new UarBaseResponse();
    }

    /**
     * Push reports follow the same log, encode, post and fallback sequence, posting to the
     * messagePushInfo path on behaviorHost.
     */
    public static UarBaseResponse statisticPush(PushNewsParams params) {
        String originBody = new Gson().toJson(params);
        UarLogger.log("statisticPush: body=" + originBody);
        String body = BodyEncoder.encode(originBody);
        String response = HttpRequest.getInstance().post(body, new HttpRequest.RequestBuilder2().setUrl(StatisticConfig.behaviorHost + "recommend/v1/messagePushInfo").applyBaseUrl());
        UarBaseResponse result = JsonUtils.fromJsonSafe(response, UarBaseResponse.class);
        return result != null ? result : new UarBaseResponse();
    }

    /**
     * User info is posted to the userInfo path on behaviorHost; result handling matches the other
     * statistic methods, returning an empty envelope when parsing yields null.
     */
    public static UarBaseResponse statisticUserInfo(UpdateUserInfo params) {
        String originBody = new Gson().toJson(params);
        UarLogger.log("statisticUserInfo: body=" + originBody);
        String body = BodyEncoder.encode(originBody);
        String response = HttpRequest.getInstance().post(body, new HttpRequest.RequestBuilder2().setUrl(StatisticConfig.behaviorHost + "recommend/v1/userInfo").applyBaseUrl());
        UarBaseResponse result = JsonUtils.fromJsonSafe(response, UarBaseResponse.class);
        return result != null ? result : new UarBaseResponse();
    }
}
