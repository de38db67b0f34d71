/*
 * Gets news recommendations through the static RecommendApi instead of a Retrofit service, so it
 * uses the base constructor that leaves service null. The three article queries map the raw reply
 * with ResultMapper. The two list queries parse the reply body with JsonParser.fromJsonSafe. Each
 * method replaces a null mapping result with a new empty object, so the caller receives a non-null
 * result whenever the method returns.
 */
package com.dravator.basic.dao.manager;

import android.content.Context;

import com.dravator.basic.common.http.ApiConstants;
import com.dravator.basic.common.http.client.JsonParser;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.uar.GetLabelListResponse;
import com.dravator.basic.dao.utils.ResultMapper;
import com.dravator.module_uar.bean.param.GetArticleListByHotSearchParams;
import com.dravator.module_uar.bean.param.GetHotSearchListParams;
import com.dravator.module_uar.bean.param.GetLabelListParams;
import com.dravator.module_uar.bean.param.GetNewsRecommmentDataParams;
import com.dravator.module_uar.bean.param.GetRelatedRecomListParams;
import com.dravator.module_uar.bean.response.GetHotSearchListResponse;
import com.dravator.module_uar.http.RecommendApi;
import com.dravator.module_uar.statistic.StatisticConfig;
import com.dravator.module_uar.util.UarUtil;

/**
 * BaseManager is extended as a raw type, since no service interface is bound.
 */
public class NewsManager extends BaseManager {

    public NewsManager(Context context) {
        super(context);
        // UarUtil.init takes an Application, so the application context is cast to one. The two
        // StatisticConfig fields set next are static, so each construction overwrites them for
        // every user of StatisticConfig.
        UarUtil.init((android.app.Application) context.getApplicationContext());
        StatisticConfig.platformId = "";
        StatisticConfig.sdkVersion = ApiConstants.sdkVersion;
    }

    public NewsContentResult getHotSearchArticles(GetArticleListByHotSearchParams params) {
        NewsContentResult response = ResultMapper.toNewsContentResult(RecommendApi.requestArticleListByHotSearch(params));
        return response == null ? new NewsContentResult() : response;
    }

    public NewsContentResult getRecommendNews(GetNewsRecommmentDataParams params) {
        NewsContentResult response = ResultMapper.toNewsContentResult(RecommendApi.requestNewsRecommend(params));
        return response == null ? new NewsContentResult() : response;
    }

    public NewsContentResult getRelatedNews(GetRelatedRecomListParams params) {
        NewsContentResult response = ResultMapper.toNewsContentResult(RecommendApi.requestRelatedRecommendList(params));
        return response == null ? new NewsContentResult() : response;
    }

    public GetHotSearchListResponse getHotSearchList(GetHotSearchListParams params) {
        // getBody() is read directly off the RecommendApi reply, so only a null from the parse
        // step is replaced with an empty response.
        GetHotSearchListResponse response = JsonParser.fromJsonSafe(RecommendApi.requestHotSearch(params).getBody(),
                GetHotSearchListResponse.class);
        return response == null ? new GetHotSearchListResponse() : response;
    }

    public GetLabelListResponse getLabelList(GetLabelListParams params) {
        GetLabelListResponse response = JsonParser.fromJsonSafe(RecommendApi.requestLabelList(params).getBody(),
                GetLabelListResponse.class);
        return response == null ? new GetLabelListResponse() : response;
    }
}
