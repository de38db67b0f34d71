package com.dravator.basic.dao.utils;

import com.dravator.basic.common.base.ApiResponse;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.http.client.JsonParser;
import com.dravator.basic.dao.model.response.allive.GiftListResponse;
import com.dravator.basic.dao.model.response.allive.QueryFansRankResponse;
import com.dravator.basic.dao.model.response.allive.ShopListResponse;
import com.dravator.basic.dao.model.response.live.ADDetailResponse;
import com.dravator.basic.dao.model.response.live.ADListResponse;
import com.dravator.basic.dao.model.response.live.LiveCommentListResult;
import com.dravator.basic.dao.model.response.live.LiveReportListResult;
import com.dravator.basic.dao.model.response.live.NewsLiveBean;
import com.dravator.basic.dao.model.response.main.SplashADResult;
import com.dravator.basic.dao.model.response.main.VersionUpdateResult;
import com.dravator.basic.dao.model.response.news.ArticleDetailResult;
import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.PopNewsBean;
import com.dravator.basic.dao.model.response.topic.TopicDetailResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Turns raw replies (API answers and the static JSON files) into the app's result beans. A reply
 * may carry its payload at the top level or under "data" (an object, or an array taken as the
 * list); the payload's fields are laid over the top level, so status and msg stay where they
 * were. A plain array is taken as {"list": [...]}. Transport failures give an empty result with
 * _success false, the HTTP code and the error body, as ResponseHelper does.
 */
public final class ResultMapper {

    private ResultMapper() {
    }

    // ---- news lists ----

    public static NewsContentResult parseNewsContent(Response<ResponseBody> response) {
        return fromResponse(response, NewsContentResult.class);
    }

    public static NewsContentResult mapNewsContent(Response<ResponseBody> response) {
        return fromResponse(response, NewsContentResult.class);
    }

    public static NewsContentResult parseNewsContentResult(Response<ResponseBody> response) {
        return fromResponse(response, NewsContentResult.class);
    }

    public static NewsContentResult parseRecommendNews(Response<ResponseBody> response) {
        return fromResponse(response, NewsContentResult.class);
    }

    public static NewsContentResult parseNewsContentResult(ResponseBody body) {
        return fromBody(body, NewsContentResult.class);
    }

    public static NewsContentResult parseResponse(ResponseBody body) {
        return fromBody(body, NewsContentResult.class);
    }

    public static NewsContentResult parseResult(ResponseBody body) {
        return fromBody(body, NewsContentResult.class);
    }

    public static NewsContentResult map(ResponseBody body) {
        return fromBody(body, NewsContentResult.class);
    }

    public static NewsContentResult toNewsContentResult(ResponseBody body) {
        return fromBody(body, NewsContentResult.class);
    }

    /** The recommendation service answers with the JSON text itself; null or empty gives an empty failed result. */
    public static NewsContentResult toNewsContentResult(String json) {
        return fromJson(json, NewsContentResult.class);
    }

    public static NewsItemBean parseNewsItem(JSONObject json) {
        return json == null ? null : JsonParser.fromJsonSafe(json.toString(), NewsItemBean.class);
    }

    /** The news items of the array under key in json; a missing key or bad JSON gives an empty list. */
    public static List<NewsItemBean> parseNewsList(String json, String key) {
        List<NewsItemBean> list = new ArrayList<>();
        try {
            JSONArray array = new JSONObject(json).optJSONArray(key);
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    NewsItemBean item = parseNewsItem(array.optJSONObject(i));
                    if (item != null) {
                        list.add(item);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    public static List<NewsItemBean> parseList(String json, String key) {
        return parseNewsList(json, key);
    }

    // ---- details ----

    /**
     * The detail payload goes to the part the content type asks for: 6 topic, 7 live, 1 to 5 and
     * 8 to 10 article, anything else a comment list.
     */
    public static NewsDetailResult parseNewsDetail(Response<ResponseBody> response, int type) {
        NewsDetailResult result = new NewsDetailResult();
        String json = readBody(response, result);
        if (json == null) {
            return result;
        }
        String payload = flatten(json);
        // the reply's own status is the detail's
        BaseResponse reply = JsonParser.fromJsonSafe(payload, BaseResponse.class);
        if (reply != null) {
            result.status = reply.status;
            result.msg = reply.msg;
        }
        if (type > 0 && type < 6 || type >= 8 && type <= 10) {
            result.setArticleDetailResult(JsonParser.fromJsonSafe(payload, ArticleDetailResult.class));
        } else if (type == 6) {
            result.setTopicDetailResult(JsonParser.fromJsonSafe(payload, TopicDetailResult.class));
        } else if (type == 7) {
            result.setLiveDetailResult(JsonParser.fromJsonSafe(payload, NewsLiveBean.class));
        } else {
            result.setCommentListResult(JsonParser.fromJsonSafe(payload, CommentListResult.class));
        }
        markParsed(result, payload);
        return result;
    }

    /** A detail read from its static JSON file; same mapping as parseNewsDetail. */
    public static NewsDetailResult parseNewsDetailJson(Response<ResponseBody> response, int type) {
        return parseNewsDetail(response, type);
    }

    // ---- other static files and replies ----

    public static PopNewsBean parsePopNews(Response<ResponseBody> response) {
        return fromResponse(response, PopNewsBean.class);
    }

    public static LiveReportListResult parseLiveReportList(Response<ResponseBody> response) {
        return fromResponse(response, LiveReportListResult.class);
    }

    public static LiveCommentListResult parseLiveCommentList(Response<ResponseBody> response) {
        return fromResponse(response, LiveCommentListResult.class);
    }

    public static ADListResponse parseAdList(Response<ResponseBody> response) {
        return fromResponse(response, ADListResponse.class);
    }

    public static ADDetailResponse parseAdDetail(Response<ResponseBody> response) {
        return fromResponse(response, ADDetailResponse.class);
    }

    public static SplashADResult mapSplashAd(Response<ResponseBody> response) {
        return fromResponse(response, SplashADResult.class);
    }

    public static VersionUpdateResult mapVersionUpdate(Response<ResponseBody> response) {
        return fromResponse(response, VersionUpdateResult.class);
    }

    public static GiftListResponse toGiftListResponse(Response<ResponseBody> response) {
        return fromResponse(response, GiftListResponse.class);
    }

    public static QueryFansRankResponse toQueryFansRankResponse(Response<ResponseBody> response) {
        return fromResponse(response, QueryFansRankResponse.class);
    }

    public static ShopListResponse toShopListResponse(Response<ResponseBody> response) {
        return fromResponse(response, ShopListResponse.class);
    }

    // ---- plumbing ----

    private static <T> T fromResponse(Response<ResponseBody> response, Class<T> cls) {
        T empty = newInstance(cls);
        String json = readBody(response, empty);
        return json == null ? empty : fromJson(json, cls);
    }

    private static <T> T fromBody(ResponseBody body, Class<T> cls) {
        try {
            return fromJson(body == null ? null : body.string(), cls);
        } catch (IOException e) {
            T result = newInstance(cls);
            if (result instanceof ApiResponse) {
                ((ApiResponse) result)._response = e.getMessage();
            }
            return result;
        }
    }

    private static <T> T fromJson(String json, Class<T> cls) {
        if (json == null || json.trim().isEmpty()) {
            return newInstance(cls);
        }
        String payload = flatten(json);
        T result = JsonParser.fromJsonSafe(payload, cls);
        if (result == null) {
            result = newInstance(cls);
        }
        markParsed(result, payload);
        return result;
    }

    /**
     * A body that parsed is a transport success; a reply without its own status counts as 200,
     * as the static JSON files carry none.
     */
    private static void markParsed(Object result, String payload) {
        if (result instanceof ApiResponse) {
            ((ApiResponse) result)._success = true;
        }
        if (result instanceof BaseResponse && !hasTopLevelStatus(payload)) {
            ((BaseResponse) result).status = ApiResponse.STATUS_SUCCESS;
        }
    }

    /** Whether the payload's top level carries its own status. */
    private static boolean hasTopLevelStatus(String payload) {
        try {
            Object root = new JSONTokener(payload).nextValue();
            return root instanceof JSONObject && ((JSONObject) root).has("status");
        } catch (JSONException e) {
            return payload.contains("\"status\"");
        }
    }

    /** The body text of a 2xx reply, or null after recording the failure on result. */
    private static String readBody(Response<ResponseBody> response, Object result) {
        try {
            if (response.isSuccessful() && response.body() != null) {
                return response.body().string();
            }
            if (result instanceof ApiResponse) {
                ApiResponse failed = (ApiResponse) result;
                failed._success = false;
                failed._responseCode = response.code();
                failed._response = response.errorBody() == null ? response.message() : response.errorBody().string();
            }
        } catch (IOException e) {
            if (result instanceof ApiResponse) {
                ((ApiResponse) result)._response = e.getMessage();
            }
        }
        return null;
    }

    /** Lays the "data" payload over the top level; an array becomes the list. */
    static String flatten(String json) {
        try {
            Object root = new JSONTokener(json).nextValue();
            if (root instanceof JSONArray) {
                return new JSONObject().put("list", root).toString();
            }
            if (!(root instanceof JSONObject)) {
                return json;
            }
            JSONObject object = (JSONObject) root;
            Object data = object.opt("data");
            if (data instanceof JSONArray) {
                object.put("list", data);
            } else if (data instanceof JSONObject) {
                JSONObject payload = (JSONObject) data;
                Iterator<String> keys = payload.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    if (!"status".equals(key) && !"msg".equals(key)) {
                        object.put(key, payload.get(key));
                    }
                }
            }
            return object.toString();
        } catch (JSONException e) {
            return json;
        }
    }

    private static <T> T newInstance(Class<T> cls) {
        try {
            return cls.newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException("no default constructor: " + cls, e);
        }
    }
}
