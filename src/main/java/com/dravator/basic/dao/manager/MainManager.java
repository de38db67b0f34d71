/*
 * Provides the data calls for the main app screens through the AppApi service that BaseManager
 * exposes as service, and returns parsed result objects to callers. Channel lists use a versioned
 * cache. getSiteInfo keeps the site's channel descriptors in siteChannels, and
 * getChannelListWithCache copies a matching descriptor's version and JSON path into the params. It
 * then compares that version with the local index in localChannels and either reads the stored
 * list or calls loadChannelList, which fetches, compares and saves. Site info and app config are
 * saved to LocalDataManager, and app config falls back to it when a request fails; most other
 * methods send one request and return its parsed result. Until getSiteInfo has run, siteChannels
 * stays null and the site-version step in getChannelListWithCache is skipped.
 */
package com.dravator.basic.dao.manager;

import android.content.Context;
import android.text.TextUtils;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.http.RetrofitClient;
import com.dravator.basic.common.utils.FileUtils;
import com.dravator.basic.common.utils.NumberFormatUtils;
import com.dravator.basic.dao.model.params.main.ChannelInfoParams;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.params.main.LeaderChannelParam;
import com.dravator.basic.dao.model.params.main.LeaderDetailParams;
import com.dravator.basic.dao.model.params.main.LeaderNewsContentListParams;
import com.dravator.basic.dao.model.params.main.LeaderNewsContentParams;
import com.dravator.basic.dao.model.params.main.OpenAppParams;
import com.dravator.basic.dao.model.params.main.RequestSplashADParam;
import com.dravator.basic.dao.model.params.main.VersionUpdateParams;
import com.dravator.basic.dao.model.params.subscribe.CommonParams;
import com.dravator.basic.dao.model.params.user.AutologinUrlParams;
import com.dravator.basic.dao.model.params.user.ExamListParams;
import com.dravator.basic.dao.model.params.user.ExamParams;
import com.dravator.basic.dao.model.params.user.IntegralDetailParams;
import com.dravator.basic.dao.model.params.user.IntegralRuleParams;
import com.dravator.basic.dao.model.params.user.PrizeListParam;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.config.AppConfigBean;
import com.dravator.basic.dao.model.response.integral.IntegralDaysTaskResponse;
import com.dravator.basic.dao.model.response.integral.IntegralDetailBaseResponse;
import com.dravator.basic.dao.model.response.integral.IntegralRuleResponse;
import com.dravator.basic.dao.model.response.main.ChannelInfoResponse;
import com.dravator.basic.dao.model.response.main.ChannelJson;
import com.dravator.basic.dao.model.response.main.DownloadResponse;
import com.dravator.basic.dao.model.response.main.LeaderChannelListResult;
import com.dravator.basic.dao.model.response.main.LeaderDetailBean;
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult;
import com.dravator.basic.dao.model.response.main.SplashADResult;
import com.dravator.basic.dao.model.response.main.VersionUpdateResult;
import com.dravator.basic.dao.model.response.main.WebStyleVersionResult;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.user.AutoLoginUrlResult;
import com.dravator.basic.dao.model.response.user.ExamDetailBean;
import com.dravator.basic.dao.model.response.user.ExamListBean;
import com.dravator.basic.dao.model.response.user.ExamScoreListBean;
import com.dravator.basic.dao.model.response.user.ExamSpecialListBean;
import com.dravator.basic.dao.model.response.user.PersonalIntegralResponse;
import com.dravator.basic.dao.model.response.user.PrizeListResponse;
import com.dravator.basic.dao.utils.ChannelListHelper;
import com.dravator.basic.dao.utils.ResultMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.api.AppApi;
import app.api.ResponseHelper;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;

public class MainManager extends BaseManager<AppApi> {

    /**
     * Persistent store that this class reads and writes for channel lists, the channel index, app
     * config and site info.
     */
    private LocalDataManager localDataManager;
    /**
     * In-memory index of locally saved channel lists, with each entry holding id, alias, JSON path
     * and version. It is loaded once in the constructor, never null afterwards, and written back
     * in full to localDataManager on every saveChannelList.
     */
    private List<ChannelJson> localChannels;
    /**
     * Channel descriptors from the latest non-cached getSiteInfo call. The field is null until
     * then and is replaced on each such call.
     */
    private List<ChannelJson> siteChannels;

    public MainManager(Context context, LocalDataManager localDataManager) {
        super(context, AppApi.class);
        this.localDataManager = localDataManager;
        // Starts from the stored index, and an empty list takes its place when nothing is stored,
        // so later size() and contains() calls need no null check.
        localChannels = localDataManager.getChannels();
        if (localChannels == null) {
            localChannels = new ArrayList<>();
        }
    }

    /**
     * Adds the response's id, alias and version and the params' JSON path to the index, then
     * persists the whole index. Matching uses ChannelJson.equals; when an entry already matches,
     * it is removed and the new one appended, so the newer version replaces the old and the entry
     * moves to the end.
     */
    private void saveChannelList(ChannelListParams params, ChannelListResult response) {
        ChannelJson json = new ChannelJson(response.getId(), response.getAlias(), params.getJsonPath(), response.getVersion());
        if (!localChannels.contains(json)) {
            localChannels.add(json);
        } else {
            localChannels.remove(json);
            localChannels.add(json);
        }
        localDataManager.saveChannels(localChannels);
    }

    /**
     * Always requests from the network first and only then decides between the stored copy and the
     * fresh one. For example, a stored version of 5 and a fetched version of 4 returns the stored
     * copy unchanged. A stored version of 0, a missing copy or a fetched version of 6 lets the
     * fresh result win.
     */
    private ChannelListResult loadChannelList(ChannelListParams params) {
        ChannelListResult response = requestChannelList(params);
        ChannelListResult cResult = localDataManager.getChannelList(params);
        // A stored version of 0 counts as unknown, so it never beats the network result.
        if (cResult != null && cResult.getVersion() != 0 && cResult.getVersion() >= response.getVersion()) {
            return cResult;
        } else {
            // When there is no stored copy, or local sort is off, the fresh list is saved only if
            // the request succeeded, both the list itself and its index entry.
            if (cResult == null || !params.isUseLocalSort()) {
                if (response._success) {
                    localDataManager.saveChannelList(params, response);
                    saveChannelList(params, response);
                }
            } else {
                // When local sort is on and a stored copy exists, ChannelListHelper merges the
                // fresh list with the local order. Here only the index entry is saved, with no
                // check of the success flag.
                response = ChannelListHelper.mergeLocalSortResult(appContext, params, response);
                saveChannelList(params, response);
            }
        }
        return response;
    }

    /**
     * Works out where to fetch a channel list: first a JSON URL, then endpoints chosen by whether
     * a pid is present. For example, an empty JSON path and the code "news" give a URL made of the
     * portal base plus json/channel/news.channeljson, and a 200 answer is marked successful and
     * returned at once.
     */
    private ChannelListResult requestChannelList(ChannelListParams params) {
        ChannelListResult result;
        String jsonUrl = params.getJsonPath();
        // Builds a URL from the code only when the params carry no JSON path of their own.
        if (TextUtils.isEmpty(jsonUrl) && !TextUtils.isEmpty(params.getCode())) {
            jsonUrl = String.format("%sjson/channel/%s.channeljson", "https://portal.example/", params.getCode());
        }
        if (!TextUtils.isEmpty(jsonUrl)) {
            result = ResponseHelper.parse(ChannelListResult.class, service.getChannelListByUrlRaw(jsonUrl));
            // Only an HTTP 200 ends the method here. Any other outcome falls through to the
            // branches below, which test the original params.getJsonPath() and not the built URL.
            if (result != null && result._responseCode == 200) {
                result.statusOK();
                return result;
            }
        }
        // With a pid and no JSON path, the parameter map goes to the list endpoint. With a JSON
        // path, that path is fetched again and success is inferred from a non-empty id.
        if (!TextUtils.isEmpty(params.getPid())) {
            if (TextUtils.isEmpty(params.getJsonPath())) {
                return ResponseHelper.parse(ChannelListResult.class, service.getChannelListCall(params.getMapNotNull()));
            } else {
                result = ResponseHelper.parse(ChannelListResult.class, service.getChannelListByUrlRaw(params.getJsonPath()));
                if (!TextUtils.isEmpty(result.getId())) {
                    result.statusOK();
                }
                return result;
            }
        } else {
            // Without a pid or a JSON path, the child-channel endpoint is used and its children
            // are moved into the list field, so callers read results from getList in every branch.
            if (TextUtils.isEmpty(params.getJsonPath())) {
                result = ResponseHelper.parse(ChannelListResult.class, service.getChildChannelList(params.getMapNotNull()));
                if (result.getChildren() != null) {
                    result.setList(result.getChildren());
                    result.setChildren(null);
                }
                return result;
            } else {
                // Without a pid but with a JSON path, the path goes through fetchChannelListByUrl
                // and is marked successful only when an id is present.
                result = ResponseHelper.parse(ChannelListResult.class, service.fetchChannelListByUrl(params.getJsonPath()));
                if (!TextUtils.isEmpty(result.getId())) {
                    result.statusOK();
                }
                return result;
            }
        }
    }

    public ChannelListResult getChannelList(ChannelListParams params) {
        // When the params turn caching off, every cache and the site version lookup are bypassed.
        if (!params.isUseCache()) {
            return requestChannelList(params);
        }
        return getChannelListWithCache(params, true);
    }

    /**
     * Mutates params. A site descriptor that matches by code or pid supplies the version, JSON
     * path and code; failing that, a descriptor whose code appears in the dash-separated long code
     * supplies only the version. The resulting version then decides whether the locally stored
     * list is current.
     */
    public ChannelListResult getChannelListWithCache(ChannelListParams params, boolean isNeedSaveSort) {
        if (siteChannels != null) {
            for (ChannelJson json : siteChannels) {
                if (json.getCode() != null && TextUtils.equals(json.getCode(), params.getCode())
                        || json.getId() != null && TextUtils.equals(json.getId(), params.getPid())) {
                    params.setVersion(json.getVersion());
                    params.setJsonPath(json.getJsonPath());
                    params.setCode(json.getCode());
                    break;
                } else if (!TextUtils.isEmpty(params.getLongCode())) {
                    String[] codes = TextUtils.split(params.getLongCode(), "-");
                    if (codes != null) {
                        for (String s : codes) {
                            if (TextUtils.equals(s, json.getCode())) {
                                params.setVersion(json.getVersion());
                                break;
                            }
                        }
                    }
                }
            }
        }
        // An empty index means no list has been stored, so the network path is taken directly.
        if (localChannels.size() == 0) {
            return loadChannelList(params);
        }
        for (ChannelJson json : localChannels) {
            if (json.getCode() != null && TextUtils.equals(json.getCode(), params.getCode())
                    || json.getId() != null && TextUtils.equals(json.getId(), params.getPid())) {
                // A stored version below the requested one, or a requested version of 0, forces a
                // reload. For example, an index version of 3 against a site version of 4 reloads;
                // when both are 4, the stored list is read and a reload happens only if it is
                // missing.
                if (json.getVersion() < params.getVersion() || params.getVersion() == 0) {
                    return loadChannelList(params);
                } else {
                    ChannelListResult channelListResult = localDataManager.getChannelList(params);
                    if (channelListResult != null) {
                        return channelListResult;
                    }
                    return loadChannelList(params);
                }
            }
        }
        // No index entry matched this channel, so it is loaded fresh.
        return loadChannelList(params);
    }

    /**
     * Fetches the splash ad JSON from the URL in param and maps the raw response. A network
     * failure returns an empty SplashADResult, not null.
     */
    public SplashADResult getSplashAd(RequestSplashADParam param){
        Call<ResponseBody> call = service.fetchBodyByUrl(param.getJsonUrl());
        try {
            return ResultMapper.mapSplashAd(call.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new SplashADResult();
    }

    /**
     * Same pattern as getSplashAd but for the version-update JSON, returning an empty
     * VersionUpdateResult on IOException.
     */
    public VersionUpdateResult checkVersionUpdate(VersionUpdateParams param){
        Call<ResponseBody> call = service.fetchResponseByUrl(param.getJsonUrl());
        try {
            return ResultMapper.mapVersionUpdate(call.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new VersionUpdateResult();
    }

    public WebStyleVersionResult getWebStyleVersion() {
        WebStyleVersionResult result = ResponseHelper.parse(WebStyleVersionResult.class, service.getWebStyleVersion());
        // Success is set only when a non-empty v field is present; a null parse result is returned
        // unchanged.
        if (result != null && !TextUtils.isEmpty(result.getV())) {
            result.statusOK();
        }
        return result;
    }

    public BaseResponse getPrizeList(PrizeListParam prizeListParam) {
        // Sends the prize-list params through the bindPhone endpoint at a fixed base URL and
        // returns the generic parsed response.
        Call<BaseResponse> mBaseResponseCall = service.bindPhone("https://api.example/",
                prizeListParam.getMapNotNull());
        return ResponseHelper.parse(BaseResponse.class, mBaseResponseCall);
    }

    public DownloadResponse downloadFile(final String downloadFilePath,
                                         String url,
                                         RetrofitClient.DownloadProgressListener downloadCallback) {
        // Skips the network when the target file already exists. The listener gets one
        // onProgress(100, 100, true) call, and a successful response marked with setExist(true) is
        // returned.
        if(FileUtils.isFileExist(downloadFilePath)) {
            if(downloadCallback != null){
                downloadCallback.onProgress(100,100, true);
            }
            DownloadResponse response = new DownloadResponse();
            response.statusOK();
            response.setExist(true);
            return response;
        }
        // Fetches the normalized URL, and ResponseHelper.download writes the body to
        // downloadFilePath and reports progress to the listener.
        Call<ResponseBody> call = service.fetchBodyFromUrl(NumberFormatUtils.normalizeUrl(url));
        return ResponseHelper.download(call, downloadFilePath, downloadCallback);
    }

    /**
     * Downloads each URL into savePathDic under the URL's last path segment and stops at the first
     * failure, returning the last file's response. For example, savePathDic "/data/img" and a URL
     * ending in "/a/b.png" give "/data/img/b.png", because the substring keeps the leading slash.
     * A null or empty list returns a new DownloadResponse that no request has touched.
     */
    public DownloadResponse downloadFiles(String savePathDic, List<String> urlList,
                                          RetrofitClient.DownloadProgressListener downloadCallback) {
        DownloadResponse response = new DownloadResponse();
        if (urlList != null && !urlList.isEmpty()) {
            for (String url : urlList) {
                String file = savePathDic + url.substring(url.lastIndexOf("/"));
                response = downloadFile(file, url, downloadCallback);
                if (!response._success) {
                    break;
                }
            }
        }
        return response;
    }

    public ExamDetailBean getExamDetail(ExamParams mParams) {
        // Like the other exam calls below, this sends the params' non-null map together with a
        // fixed base URL and returns ResponseHelper's parsed bean.
        Call<ExamDetailBean> call = service.getExamDetail("https://api.example/",
                mParams.getMapNotNull());
        return ResponseHelper.parse(ExamDetailBean.class, call);
    }

    public ExamListBean getExamList(ExamListParams mParams) {
        Call<ExamListBean> call = service.getExamList("https://api.example/",
                mParams.getMapNotNull());
        return ResponseHelper.parse(ExamListBean.class, call);
    }

    public ExamSpecialListBean getExamSpecialList(ExamParams mParams) {
        Call<ExamSpecialListBean> call = service.getSpecialList("https://api.example/",
                mParams.getMapNotNull());
        return ResponseHelper.parse(ExamSpecialListBean.class, call);
    }

    public IntegralRuleResponse getIntegralRule(IntegralRuleParams mParam) {
        Call<IntegralRuleResponse> responseCall = service.getRuleDisplay(mParam.getMapNotNull());
        return ResponseHelper.parse(IntegralRuleResponse.class, responseCall);
    }

    public LeaderDetailBean getLeaderDetail(LeaderDetailParams mParams) {
        Call<LeaderDetailBean> mLeaderDetailBeanCall = service.getLeaderDetail(mParams.getMapNotNull());
        return ResponseHelper.parse(LeaderDetailBean.class, mLeaderDetailBeanCall);
    }

    public LeaderChannelListResult getLeaderChannel(LeaderChannelParam mParams) {
        Call<LeaderChannelListResult> call = service.getLeaderClassificationCall(mParams.getMapNotNull());
        return ResponseHelper.parse(LeaderChannelListResult.class, call);
    }

    public NewsContentResult getLeaderNewsContent(LeaderNewsContentParams mParams) {
        Call<ResponseBody> call;
        // When the app's package name equals one specific value, the label-content endpoint gets
        // the params as given. Any other package rebuilds them as a label query with the code
        // "leader", the caller's label code as its value, and the same page number and size.
        if (TextUtils.equals(appContext.getPackageName(), "net.dravator.qdnz")) {
            call = service.getContentByLabel(mParams.getMapNotNull());
        } else {
            LeaderNewsContentListParams params = new LeaderNewsContentListParams();
            params.setLabelCodes("leader");
            params.setLabelVals(mParams.getLabelCode());
            params.setPageNum(mParams.getPageNum());
            params.setPageSize(mParams.getPageSize());
            call = service.getLabelContentList(params.getMapNotNull());
        }
        try {
            // Both endpoints return a raw body that ResultMapper turns into a NewsContentResult;
            // an IOException gives an empty result instead.
            return ResultMapper.mapNewsContent(call.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new NewsContentResult();
    }

    public PersonalIntegralResponse getPersonalIntegral() {
        // Takes no arguments, so the request carries only a fresh CommonParams map.
        Call<PersonalIntegralResponse> call = service.getPersonalIntegral(new CommonParams().getMapNotNull());
        return ResponseHelper.parse(PersonalIntegralResponse.class, call);
    }

    public PrizeListResponse getPrizeListData(PrizeListParam mParam) {
        // Sends the prize-list params to the joinLottery endpoint at a fixed base URL.
        Call<PrizeListResponse> call = service.joinLottery("https://api.example/",
                mParam.getMapNotNull());
        return ResponseHelper.parse(PrizeListResponse.class, call);
    }

    public ExamScoreListBean getExamScoreList(ExamListParams mParams) {
        Call<ExamScoreListBean> call = service.getExamSampleList("https://api.example/",
                mParams.getMapNotNull());
        return ResponseHelper.parse(ExamScoreListBean.class, call);
    }

    public AppConfigBean getAppConfig() {
        Call<AppConfigBean> call = service.getClientTplData(new CommonParams().getMapNotNull());
        AppConfigBean bean = ResponseHelper.parse(AppConfigBean.class, call);
        // A successful config is saved for later. On failure, the last saved config from
        // localDataManager is returned in its place.
        if (bean._success) {
            localDataManager.saveAppConfig(bean);
        } else {
            bean = localDataManager.getAppConfig();
        }
        return bean;
    }

    public AutoLoginUrlResult getAutoLoginUrl(AutologinUrlParams params){
        AutoLoginUrlResult autoLoginUrlResult = new AutoLoginUrlResult();
        Call<ResponseBody> call = service.getAutoLoginUrl(params.getMapNotNull());
        try {
            Response<ResponseBody> response = call.execute();
            // Only a 2xx status marks the result successful and stores the body text. Other
            // statuses, or an IOException, return the result unmarked and without a response
            // string.
            if(response.isSuccessful()){
                autoLoginUrlResult.statusOK();
                // OkHttp's ResponseBody.string() consumes the body, so it can be read only once.
                autoLoginUrlResult.setResponseStr(response.body().string());
            }
        }catch (IOException e){
            e.printStackTrace();
        }
        return autoLoginUrlResult;
    }

    public ChannelInfoResponse getChannelInfo(ChannelInfoParams params){
        Call<ChannelInfoResponse> call = service.getChannelInfo(params.getMapNotNull());
        return ResponseHelper.parse(ChannelInfoResponse.class, call);
    }

    public IntegralDetailBaseResponse getIntegralDetail(IntegralDetailParams mParams){
        Call<IntegralDetailBaseResponse> call = service.getIntegralDetailList(mParams.getMapNotNull());
        return ResponseHelper.parse(IntegralDetailBaseResponse.class, call);
    }

    public IntegralDaysTaskResponse getIntegralDaysTask(){
        Call<IntegralDaysTaskResponse> call = service.getIntegralDaysTasks(new CommonParams().getMapNotNull());
        return ResponseHelper.parse(IntegralDaysTaskResponse.class, call);
    }

    public CommonResponse openApp(OpenAppParams mOpenAppParams) {
        final Call<Void> call = service.reportAppOpen(mOpenAppParams.getMapNotNull());
        // The result of ensureSuccess is not passed on, and the returned CommonResponse is newly
        // built, carrying nothing from the call.
        ResponseHelper.ensureSuccess(call);
        return new CommonResponse();
    }

    public CommonResponse requestCommon(CommonParams params) {
        Call<CommonResponse> call = service.subscribe(params.getMapNotNull());
        return ResponseHelper.parse(CommonResponse.class, call);
    }

    public RequestSiteInfoResult getSiteInfo(boolean isRequestCache) {
        RequestSiteInfoResult result;
        // With the cache flag set, only the stored site info is returned, or an empty result when
        // none is stored, and siteChannels is left untouched.
        if (isRequestCache) {
            result = localDataManager.getSiteInfo();
            return result != null ? result : new RequestSiteInfoResult();
        }

        // Tries the static site JSON first and treats a non-empty id as success. The site-info API
        // is used only when that fails, and whichever result succeeds is saved.
        result = ResponseHelper.parse(RequestSiteInfoResult.class, service.getSiteInfoByUrl("https://portal.example/json/config/site.sitejson"));
        if (!TextUtils.isEmpty(result.getId())) {
            result.statusOK();
        }
        if (!result._success) {
            result = ResponseHelper.parse(RequestSiteInfoResult.class, service.getSiteInfo(new CommonParams().getMapNotNull()));
        }
        if (result._success) {
            localDataManager.saveSiteInfo(result);
        }
        // siteChannels is replaced even when both requests failed, so getChannelListWithCache sees
        // only what the latest network attempt returned.
        siteChannels = result.getChannelsJson();
        return result;
    }
}
