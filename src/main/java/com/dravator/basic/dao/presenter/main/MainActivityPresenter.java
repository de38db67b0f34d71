/*
 * Drives the main screen's startup and background data work, and applies the results to
 * preferences, the local database, file downloads and the view. It requests app config, splash
 * ads, the web style version, popups, counters, integral, user info and follow data. Most calls
 * pass a logic class to the base presenter's request, and handleSuccessReply routes each reply by
 * comparing that class's name. Popups, strait-circle praise data and open statistics instead call
 * Retrofit services directly with RxJava. State shared between these paths lives in SpUtils keys,
 * LocalDataManager cache markers and AppDataBase DAOs, which userLocalData checks so it can skip
 * refetching.
 */
package com.dravator.basic.dao.presenter.main;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.http.RetrofitClient;
import com.dravator.basic.common.utils.AppContextUtils;
import com.dravator.basic.common.utils.DateUtils;
import com.dravator.basic.common.utils.FileDownloader;
import com.dravator.basic.common.utils.Logger;
import com.dravator.basic.common.utils.MetaDataUtil;
import com.dravator.basic.common.utils.SpUtils;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.db.AppDataBase;
import com.dravator.basic.dao.db.entities.AttentionEntity;
import com.dravator.basic.dao.db.entities.PostPraiseEntity;
import com.dravator.basic.dao.logic.main.BatchDownloadLogic;
import com.dravator.basic.dao.logic.main.FirstInstallationLogic;
import com.dravator.basic.dao.logic.main.OpenAppLogic;
import com.dravator.basic.dao.logic.main.RequestAppConfigLogic;
import com.dravator.basic.dao.logic.main.RequestRunTypeJsonLogic;
import com.dravator.basic.dao.logic.main.RequestSplashADLogic;
import com.dravator.basic.dao.logic.main.WebStyleVersionLogic;
import com.dravator.basic.dao.logic.news.AddIntegralResultLogic;
import com.dravator.basic.dao.logic.news.AddPraiseCountLogic;
import com.dravator.basic.dao.logic.news.AddReadCountLogic;
import com.dravator.basic.dao.logic.news.AddShareCountLogic;
import com.dravator.basic.dao.logic.news.GetPraisedCollectedNewsLogic;
import com.dravator.basic.dao.logic.news.PopNewsLogic;
import com.dravator.basic.dao.logic.politics.AddContentVisitLogic;
import com.dravator.basic.dao.logic.subscribe.UserFollowListLogic;
import com.dravator.basic.dao.logic.user.UserInfoLogic;
import com.dravator.basic.dao.manager.CacheKeys;
import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.model.events.RefreshPraiseAttentionEvent;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.params.main.FirstInstallationParams;
import com.dravator.basic.dao.model.params.main.OpenAppParams;
import com.dravator.basic.dao.model.params.main.OpenAppRecordParams;
import com.dravator.basic.dao.model.params.main.PopNewsParams;
import com.dravator.basic.dao.model.params.main.RequestSplashADParam;
import com.dravator.basic.dao.model.params.news.AddIntegralParam;
import com.dravator.basic.dao.model.params.news.AddPraiseCountParams;
import com.dravator.basic.dao.model.params.news.AddReadCountParams;
import com.dravator.basic.dao.model.params.news.AddShareCountParams;
import com.dravator.basic.dao.model.params.politics.AddContentVisitParams;
import com.dravator.basic.dao.model.params.subscribe.CommonParams;
import com.dravator.basic.dao.model.params.user.UserInfoParams;
import com.dravator.basic.dao.model.response.config.AppConfigBean;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.model.response.main.AuxiliaryData;
import com.dravator.basic.dao.model.response.main.SplashADBean;
import com.dravator.basic.dao.model.response.main.SplashADResult;
import com.dravator.basic.dao.model.response.main.WebStyleVersionResult;
import com.dravator.basic.dao.model.response.news.AddIntegralResponse;
import com.dravator.basic.dao.model.response.news.PopDataBean;
import com.dravator.basic.dao.model.response.news.PopNewsBean;
import com.dravator.basic.dao.model.response.strait.PraisesAndAttentionResponse;
import com.dravator.basic.dao.model.response.subscribe.UserFollowListResponse;
import com.dravator.basic.dao.model.response.user.MediaFollowData;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.IntegralUtils;
import com.dravator.basic.dao.utils.ResultMapper;
import com.dravator.basic.dao.utils.RxLifecycleUtils;
import com.dravator.basic.dao.utils.SiteFeatureUtils;
import com.dravator.basic.dao.utils.SiteInfoUtils;
import com.dravator.basic.dao.wrapper.main.MainActivityWrapper;

import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.api.AppApi;
import app.api.ContentApi;
import app.api.StraitCircleService;
import app.common.AppConstants;
import io.reactivex.functions.Function;

public class MainActivityPresenter extends BasePresenter<MainActivityWrapper.View> implements MainActivityWrapper.Presenter {

    /**
     * Shared by the reply handlers and addIntegral to read and write cached results and cache
     * markers.
     */
    private LocalDataManager localDataManager;
    /**
     * Points to an "AD" subdirectory under AppConstants.appFilesDir and is set once in the
     * constructor.
     */
    private String path;


    public MainActivityPresenter(Context context, MainActivityWrapper.View mView) {
        super(context, mView);
        path = AppConstants.appFilesDir + File.separator + "AD";
        localDataManager = new LocalDataManager(context);
    }

    /**
     * App-config failures are only logged and never reach the view; every other logic's error goes
     * straight to the view unchanged.
     */
    @Override
    public void handleError(boolean _success, String logicName, int errorCode, String errorMsg) {
        if (RequestAppConfigLogic.class.getName().equals(logicName)) {
            if (_success) {
                Logger.error("", "AppTheme result is not  _success");
                return;
            }
            Logger.error("", "AppTheme result is null");
        } else {
            mView.handleError(_success, logicName, errorCode, errorMsg);
        }
    }

    @Override
    public void setWebStyle() {
        request(WebStyleVersionLogic.class);
    }

    /**
     * Each branch matches the logic class name the reply was requested with. Share, praise and
     * content-visit replies only log their status.
     */
    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String requestLogic, T result, P param) {
        if (AddShareCountLogic.class.getName().equalsIgnoreCase(requestLogic)) {
            Logger.debug("result:" + result.status);
        } else if (AddPraiseCountLogic.class.getName().equalsIgnoreCase(requestLogic)) {
            Logger.debug("result:" + result.status);
        } else if (AddContentVisitLogic.class.getName().equalsIgnoreCase(requestLogic)) {
            Logger.debug("result:" + result.status);
        } else if (RequestAppConfigLogic.class.getName().equals(requestLogic)) {
            AppConfigBean appConfigBean = (AppConfigBean) result;
            downLoadNavIcon(appConfigBean);
        } else if (PopNewsLogic.class.getName().equals(requestLogic)) {
            // The popup is chosen the same way as in requestPopupsNews. If no item is active now,
            // the view gets an error carrying the reply's own response code and message.
            PopNewsBean popNewsBean = (PopNewsBean) result;
            if (popNewsBean.getData() != null && popNewsBean.getData().size() > 0) {
                PopDataBean popDataBean = getPopNewsBean(popNewsBean);
                if (popDataBean != null) {
                    mView.handlePopNews(popDataBean);
                    return;
                }
            }
            mView.handleError(true, requestLogic, result._responseCode, result._response);
        } else if (AddIntegralResultLogic.class.getName().equals(requestLogic)) {
            mView.handleAddIntegral((AddIntegralResponse) result);
        } else if (TextUtils.equals(UserInfoLogic.class.getName(), requestLogic)) {
            mView.handleUserInfo((UserInfoBean) result);
        } else if (RequestSplashADLogic.class.getName().equals(requestLogic)) {
            // The ad result is stored per current site id before any download starts. A non-empty
            // active icon also updates the application's icon name.
            SplashADResult splashADResult = (SplashADResult) result;
            localDataManager.saveSplashAD(AppThemeInstance.getInstance().getSiteId(), splashADResult);
            if (!TextUtils.isEmpty(splashADResult.getActiveIcon())) {
                BaseApplication.instance().setIconName(splashADResult.getActiveIcon());
            }
            List<SplashADBean> videoList = splashADResult.getVideoList();
            List<SplashADBean> picList = splashADResult.getPicList();
            // A video list takes priority over pictures, and only its first video is fetched.
            // Pictures are used only when there is no video, and then each one not yet in
            // adDirPath is downloaded. Nothing is downloaded again if it is already present.
            if (videoList != null && !videoList.isEmpty()) {
                String fileUrl = videoList.get(0).getPath();
                String targetDir = AppConstants.adDirPath;
                if (!FileDownloader.isDownloaded(fileUrl, targetDir)) {
                    FileDownloader.getInstance().download(fileUrl, targetDir, null);
                }
            } else if (picList != null && !picList.isEmpty()) {
                for (int i = 0; i < picList.size(); i++) {
                    String fileUrl = picList.get(i).getPath();
                    String targetDir = AppConstants.adDirPath;
                    if (!FileDownloader.isDownloaded(fileUrl, targetDir)) {
                        FileDownloader.getInstance().download(picList.get(i).getPath(), targetDir, null);
                    }
                }
            }
        } else if (RequestRunTypeJsonLogic.class.getName().equals(requestLogic)) {
            // The intercept flag simply mirrors whether the run-type reply succeeded.
            AppThemeInstance.getInstance().setInterceptNewsProperty(result._success);
        } else if (WebStyleVersionLogic.class.getName().equals(requestLogic)) {
            WebStyleVersionResult versionResult = (WebStyleVersionResult) result;
            // The stored version is kept under a key that ends with the package name and defaults
            // to "1.0.0". On a first run, a server value of "1.0.1" therefore counts as newer,
            // while "1.0.0" does not.
            String webStyleCode = SpUtils.getString(context, "KEY_WEBSTYLE_CODE" + AppContextUtils.getAppContext().getPackageName(), "1.0.0");
            // Versions compare part by part as numbers, so "1.0.10" beats "1.0.9". The view is told
            // and the new version stored only when the server's value sorts after the stored one.
            if (!TextUtils.isEmpty(webStyleCode) && SiteInfoUtils.compareVersion(versionResult.getV(), webStyleCode) > 0) {
                if (mView != null) {
                    mView.handleWebStyle(true);
                }

                SpUtils.putString(context, "KEY_WEBSTYLE_CODE" + AppContextUtils.getAppContext().getPackageName(), versionResult.getV());
            }
        } else if (TextUtils.equals(requestLogic, UserFollowListLogic.class.getName())) {
            // The follow list is marked cached before the reply is checked, so userLocalData will
            // not request it again even when the reply was not a successful list.
            localDataManager.markCached(CacheKeys.USER_FOLLOW_LIST);
            if (result instanceof UserFollowListResponse) {
                UserFollowListResponse response = (UserFollowListResponse) result;
                List<String> dataList = response.getList();
                // One row per returned user id is inserted through getLivePwdVerDao. An empty or
                // null list inserts nothing, and the view is still told on success.
                if (dataList != null && !dataList.isEmpty()) {
                    List<MediaFollowData> followDataList = new ArrayList<>();
                    for (String userId : dataList) {
                        MediaFollowData data = new MediaFollowData(userId);
                        followDataList.add(data);
                    }
                    AppDataBase.getInstance(context).getLivePwdVerDao().insertAll(followDataList);
                }
            }
            if (result.isSuccess()) {
                mView.handleUserFollowList();
            }
        }
    }

    // Returns the first popup whose display period contains the current time
    private PopDataBean getPopNewsBean(PopNewsBean popNewsBean) {
        PopDataBean popDataBean = null;
        long nowTime = System.currentTimeMillis();
        for (int i = 0; i < popNewsBean.getData().size(); i++) {
            if (popNewsBean.getData().get(i).getStartTime() < nowTime && popNewsBean.getData().get(i).getEndTime() > nowTime) {
                popDataBean = popNewsBean.getData().get(i);
                break;
            }
        }
        return popDataBean;
    }


    /**
     * The JSON URL travels inside the param, and the reply is handled in the RequestSplashADLogic
     * branch of handleSuccessReply.
     */
    @Override
    public void requestAppAd(String getJsonUrl) {
        RequestSplashADParam param = new RequestSplashADParam();
        param.setJsonUrl(getJsonUrl);
        request(param, RequestSplashADLogic.class);
    }


    private void getPraisedCollectedNews(final CommonParams params) {
        request(params, GetPraisedCollectedNewsLogic.class);
    }

    private void getPraisedAttentionStraitCircle() {
        // Both subscription and observation run on the io scheduler, so the database deletes and
        // inserts stay off the main thread. Errors are ignored, and the old rows then stay in
        // place.
        RetrofitClient.getInstance().createService(StraitCircleService.class).getPraisesAndAttention(new BaseParam().getMap()).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new Observer<PraisesAndAttentionResponse>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull PraisesAndAttentionResponse response) {
                // Only a successful reply marks the cache key and replaces both tables. Each table
                // is emptied before its new rows go in, so it ends up holding just this reply's
                // data.
                if (response.isSuccess()) {
                    localDataManager.markCached("STRAIT_CIRCLE_PRAISED_AND_FOLLOWED");
                    AppDataBase.getInstance(context).getMediaFollowDao().deleteAll();
                    AppDataBase.getInstance(context).getRewardGiftRecordDao().deleteAll();
                    List<PostPraiseEntity> praiseList = new ArrayList<>();
                    List<AttentionEntity> attentionEntityList = new ArrayList<>();
                    List<String> contentPraiseList = response.getPraiseContentList();
                    List<String> filterList = response.getAttentionUserList();
                    List<String> topicList = response.getAttentionTopicList();
                    List<String> commentPraiseList = response.getPraiseCommentList();

                    // Praise rows are tagged 3 for content ids and 4 for comment ids, and
                    // attention rows are tagged 1 for user ids and 2 for topic ids. A null list
                    // adds nothing.
                    if (contentPraiseList != null) {
                        for (String contentId : contentPraiseList) {
                            praiseList.add(new PostPraiseEntity(3, contentId));
                        }
                    }

                    if (commentPraiseList != null) {
                        for (String commentId : commentPraiseList) {
                            praiseList.add(new PostPraiseEntity(4, commentId));
                        }
                    }

                    if (filterList != null) {
                        for (String userId : filterList) {
                            attentionEntityList.add(new AttentionEntity(1, userId));
                        }
                    }

                    if (topicList != null) {
                        for (String topicId : topicList) {
                            attentionEntityList.add(new AttentionEntity(2, topicId));
                        }
                    }

                    AppDataBase.getInstance(context).getMediaFollowDao().insertAll(praiseList);
                    AppDataBase.getInstance(context).getRewardGiftRecordDao().insertAll(attentionEntityList);
                    // Subscribers get the refresh event only after both inserts have run.
                    EventBus.getDefault().post(new RefreshPraiseAttentionEvent());
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void requestSiteInfo() {

    }

    @Override
    public void requestAppConfig() {
        request(RequestAppConfigLogic.class);
    }

    /**
     * The chain is bound to the view's lifecycle, fetches on io and delivers on the main thread.
     * The JSON is mapped to PopNewsBean by ResultMapper.parsePopNews.
     */
    @Override
    public void requestPopupsNews(final PopNewsParams newsParams, final boolean isAuto) {
        RetrofitClient
                .getInstance()
                .createService(ContentApi.class)
                .getBaseUrlResponse(newsParams.getJsonUrl())
                .map(ResultMapper::parsePopNews)
                .compose(RxLifecycleUtils.bindViewLifecycle(mView))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PopNewsBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PopNewsBean popNewsBean) {
                        if (popNewsBean.getData() != null && popNewsBean.getData().size() > 0) {
                            PopDataBean popDataBean = getPopNewsBean(popNewsBean);
                            if (popDataBean != null) {
                                if (mView != null) {
                                    mView.handlePopNews(popDataBean);
                                }
                                return;
                            }
                        }

                        // With no active popup, the view gets an error with _success true and code
                        // 1 for an automatic request or 0 for a manual one, the same signal used
                        // in onError.
                        if (mView != null) {
                            mView.handleError(true, PopNewsLogic.class.getName(), isAuto ? 1 : 0, "");
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.handleError(true, PopNewsLogic.class.getName(), isAuto ? 1 : 0, "");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    @Override
    public void addReadCount(AddReadCountParams params) {
        request(params, AddReadCountLogic.class);
    }

    @Override
    public void addShareCount(AddShareCountParams params) {
        request(params, AddShareCountLogic.class);
    }

    @Override
    public void addPraiseCount(AddPraiseCountParams params) {
        request(params, AddPraiseCountLogic.class);
    }

    @Override
    public void addContentVisit(AddContentVisitParams params) {
        request(params, AddContentVisitLogic.class);
    }

    /**
     * On sites where isSiteOrQ holds, every code except "read" and "hzVideo" goes through
     * IntegralUtils, and those two do nothing here. Elsewhere, only logged-in users request
     * integral.
     */
    @Override
    public void addIntegral(AddIntegralParam param) {
        if (SiteFeatureUtils.isSiteOrQ()) {
            if (TextUtils.equals("read", param.getCode()) || TextUtils.equals("hzVideo", param.getCode())) {

            } else {
                IntegralUtils.addIntegral(context, param);
            }
        } else {
            if (UserInfoManager.getInstance().isLoggedIn()) {
                AddIntegralResponse addIntegralResponse = localDataManager.getAddIntegral(param.getCode());
                // A request is sent when nothing is cached for the code, or when the cached time
                // is empty, or when the first ten characters of the current time and the cached
                // time differ. Both strings must be at least ten characters long, or substring
                // throws. On a matching prefix, a request goes out only when power is 1.
                if (addIntegralResponse == null || TextUtils.isEmpty(addIntegralResponse.getTime()) || !DateUtils.getCurrentTime().substring(0, 10).equals(addIntegralResponse.getTime().substring(0, 10))) {
                    request(param, AddIntegralResultLogic.class);
                } else if (addIntegralResponse.getPower() == 1) {
                    request(param, AddIntegralResultLogic.class);
                }
            }
        }
    }

    @Override
    public void userInfo(UserInfoParams param) {
        request(param, UserInfoLogic.class);
    }

    /**
     * Reports the app open with the version name, the UMENG_CHANNEL meta value and the device
     * brand.
     */
    @Override
    public void setOpenApp() {
        OpenAppParams appParams = new OpenAppParams();
        appParams.setVersion(AppContextUtils.getVersionName(context));
        appParams.setMarket(MetaDataUtil.getMetaValue("UMENG_CHANNEL"));
        appParams.setBrand(Build.BRAND);
        request(appParams, OpenAppLogic.class);
        // The first start of an install also reports the installation, once.
        if (!SpUtils.getBoolean(context, AppConstants.firstInstallKey)) {
            // The flag is set before the installation request is sent, so that request is made on
            // one start only, whether or not it succeeds.
            SpUtils.putBoolean(context, AppConstants.firstInstallKey, true);
            request(new FirstInstallationParams(), FirstInstallationLogic.class);
        }
    }

    @Override
    public void openStatistic() {
        // A stored device number of 0 means none is known yet. In that case the number is fetched
        // and saved, and only then is the open logged with it. A null reply completes without
        // logging. Every outcome, including errors, is ignored.
        int deviceNo = SpUtils.getInt(context, "KEY_DEVICE_NO", 0);
        (deviceNo != 0
                ? RetrofitClient.getInstance().createService(AppApi.class)
                        .logAppOpen(new OpenAppRecordParams(String.valueOf(deviceNo)).getMap())
                        .subscribeOn(Schedulers.io())
                : RetrofitClient.getInstance().createService(AppApi.class)
                        .getDeviceNo(new BaseParam().getMap())
                        .subscribeOn(Schedulers.io())
                        .flatMapCompletable(new Function<AuxiliaryData, CompletableSource>() {
                            @Override
                            public CompletableSource apply(AuxiliaryData data) throws Exception {
                                if (data == null) {
                                    return CompletableObserver::onComplete;
                                }
                                SpUtils.putInt(context, "KEY_DEVICE_NO", data.getId());
                                return RetrofitClient.getInstance().createService(AppApi.class)
                                        .logAppOpen(new OpenAppRecordParams(String.valueOf(data.getId())).getMap())
                                        .subscribeOn(Schedulers.io());
                            }
                        })
                        .subscribeOn(Schedulers.io()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void destroy() {
        // Only the first pending BatchDownloadLogic entry, identified by the same "request_logic"
        // key that downLoadNavIcon sets, is removed before the base destroy runs. The break stops
        // the loop right after that removal, so the shrunken list is not indexed any further.
        if (requestingList != null && !requestingList.isEmpty()) {
            for (int i = 0; i < requestingList.size(); i++) {
                Bundle bundle = requestingList.get(i);
                if (BatchDownloadLogic.class.getName().equals(bundle.getString("request_logic"))) {
                    requestingList.remove(bundle);
                    break;
                }
            }
        }
        super.destroy();
    }

    @Override
    public void userLocalData(boolean isLogin) {
        // This local manager, built on the application context, shadows the field for the rest of
        // the method.
        LocalDataManager localDataManager = new LocalDataManager(AppContextUtils.getAppContext());
        // With user info present, the follow list is fetched only when it is not marked cached.
        // Without user info, the marker and stored rows are cleared and the view is told at once.
        if (UserInfoManager.getInstance().hasUserInfo()) {
            if (!localDataManager.hasKey(CacheKeys.USER_FOLLOW_LIST)) {
                request(new CommonParams(), UserFollowListLogic.class);
            }
        } else {
            localDataManager.removeKey(CacheKeys.USER_FOLLOW_LIST);
            AppDataBase.getInstance(context).getLivePwdVerDao().deleteAll();
            if (mView != null) {
                mView.handleUserFollowList();
            }
        }
        // A login always refetches praised/collected news and strait-circle data. Otherwise each
        // is fetched only while its cache key is absent.
        if (isLogin) {
            getPraisedCollectedNews(new CommonParams());
        } else if (!localDataManager.hasKey(CacheKeys.PRAISED_COLLECTED_NEWS)) {
            getPraisedCollectedNews(new CommonParams());
        }

        if (isLogin) {
            getPraisedAttentionStraitCircle();
        } else if (!localDataManager.hasKey("STRAIT_CIRCLE_PRAISED_AND_FOLLOWED")) {
            getPraisedAttentionStraitCircle();
        }
    }

    /**
     * Icons are fetched as a batch through requestData, with the target path built for the new
     * theme version and the URL list copied from the theme's attributes. The new theme is then
     * saved as JSON under "APP_THEME", so a later comparison sees that version.
     */
    private void downLoadNavIcon(AppConfigBean appConfigBean) {
        AppTheme appTheme = appConfigBean.getJson();
        AppTheme cachedTheme = AppThemeInstance.getInstance().getAppTheme();
        // Versions compare part by part as numbers. Icons are downloaded only when the server theme
        // sorts after the cached one. Both themes and their versions must be non-null.
        int result = SiteInfoUtils.compareVersion(cachedTheme.getVersion(), appTheme.getVersion());
        if (result < 0) {
            Bundle bundle = new Bundle();
            bundle.putString("download_file_path", AppThemeInstance.getInstance().buildNavIconPath(appTheme.getVersion()));
            ArrayList<String> attrList = new ArrayList<>();
            attrList.addAll(appConfigBean.getJson().getAttrList());
            bundle.putStringArrayList("download_url", attrList);
            bundle.putString("request_logic", BatchDownloadLogic.class.getName());
            requestData(bundle);
            SpUtils.putString(AppContextUtils.getAppContext(), "APP_THEME", new Gson().toJson(appTheme));
        }
    }

}
