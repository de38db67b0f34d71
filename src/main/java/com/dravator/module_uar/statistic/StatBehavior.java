/*
 * Collects user activity (page opens and closes, likes, shares, comments, search, login, push
 * receipt, keep-alive) and reports it to a remote statistics service through RecommendApi. Each
 * public report method builds its request object inside a Runnable and puts it on the shared
 * TaskQueue; TrackTaskManager's thread takes those tasks and runs them on its pool, so callers
 * return at once and the network call happens later. initialize must run first in the main
 * process: it sets up the context, starts the draining thread, loads cached settings from
 * SharedPreferences and enqueues the SDK init request. That request fills StatisticConfig's appId,
 * platformId and behaviorHost, which every later task reads when it runs, not when the report was
 * called.
 */
package com.dravator.module_uar.statistic;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.dravator.module_uar.bean.param.BrowseActionBean;
import com.dravator.module_uar.bean.param.CustomEventParams;
import com.dravator.module_uar.bean.param.DetailBean;
import com.dravator.module_uar.bean.param.DevInfoBean;
import com.dravator.module_uar.bean.param.FristUpLoadInfoParams;
import com.dravator.module_uar.bean.param.GcBean;
import com.dravator.module_uar.bean.param.KeepAliveParams;
import com.dravator.module_uar.bean.param.LoginBehavior;
import com.dravator.module_uar.bean.param.PageInfoBean;
import com.dravator.module_uar.bean.param.PushNewsParams;
import com.dravator.module_uar.bean.param.StatisticInitParams;
import com.dravator.module_uar.bean.param.UpdateUserInfo;
import com.dravator.module_uar.bean.param.UserBehaviorInfo;
import com.dravator.module_uar.bean.response.StatisticInitResponse;
import com.dravator.module_uar.bean.response.UarBaseResponse;
import com.dravator.module_uar.http.RecommendApi;
import com.dravator.module_uar.util.EncryptUtil;
import com.dravator.module_uar.util.NetworkUtil;
import com.dravator.module_uar.util.UarUtil;

import java.util.List;
import java.util.Locale;

public class StatBehavior {
    /**
     * Built in the static initializer, so the TrackTaskManager executor and its keep-alive timer
     * exist as soon as this class is first used, before initialize is called.
     */
    private static final StatBehavior instance;

       /**
        * Keys in the default SharedPreferences; INSTALL_KEY holds the version name whose install
        * report the server accepted with code 200.
        */
       private static final String INSTALL_KEY = "statistic_install";
    private static final String APP_ID_KEY ="statistic_app_id";
    private static final String PLATFORM_ID_KEY ="statistic_platform_id";
    private static final String BEHAVIOR_HOST_KEY ="statistic_behavior_host";
    /**
     * Loaded by initialize and used by init only when the init request comes back empty, so the
     * last good server settings survive an offline start.
     */
    private String cachedAppId;
    private String cachedPlatformId;
    private String cachedBehaviorHost;
    /**
     * Version name last confirmed as installed, or null on a first run; reportInstall compares it
     * with the current version name.
     */
    public String installId;
    /**
     * Set by reportOpenWithReferrer and cleared together with referrerPage by reportBrowseClose,
     * on the caller's thread.
     */
    public PageInfoBean currentPage;
    public PageInfoBean referrerPage;
    TaskQueue taskQueue;
    TrackTaskManager taskManager;
    /**
     * Null until initialize runs; the init task and the install task both write through it, so
     * those tasks need initialize first.
     */
    SharedPreferences prefs;

    static {
        instance = new StatBehavior();
    }

    /**
     * Only gets the queue and builds the manager; the thread that drains the queue is started
     * later by initialize.
     */
    private StatBehavior(){
        com.dravator.module_uar.util.UarLogger.debug("StatBehaviorImpl:constructor");
        taskQueue=TaskQueue.getInstance();
        taskManager=new TrackTaskManager();
    }

    /**
     * Runs on the worker: posts the init request, then reads a two-level reply, where the outer
     * UarBaseResponse's data is decoded again as a StatisticInitResponse. A non-empty reply
     * overwrites the config and persists it. An empty reply falls back to the cached values. In
     * both cases reportInstall is called at the end.
     */
    private void init() {
        taskQueue.enqueue(new Runnable() {
            @Override
            public void run() {
                StatisticInitParams params=new StatisticInitParams();
                params.setAppKey(StatisticConfig.platformId);
                params.setPlatform("android");
                params.setTimestamp(String.valueOf(System.currentTimeMillis()));
                params.setAppKey(StatisticConfig.appKey);
                params.setPackageName(UarUtil.getContext().getPackageName());

                // An empty or null result is treated as a failed request; TextUtils.isEmpty counts
                // null as empty.
                String result= RecommendApi.initSdk(params);
                if (!TextUtils.isEmpty(result)){
                    UarBaseResponse baseResponse=new Gson().fromJson(result, UarBaseResponse.class);
                    if (baseResponse!=null&&baseResponse.getData()!=null){
                        StatisticInitResponse response=new Gson().fromJson(baseResponse.getData(), StatisticInitResponse.class);
                        if (response!=null){
                            // initSuccess is true only for code 200, but the ids and host below
                            // are copied from the reply whatever its code.
                            StatisticConfig.initSuccess = response.getCode() == 200;
                            StatisticConfig.appId= response.getAppId();
                            StatisticConfig.platformId=response.getPlatformId();
                            // The suffix is added here, so a host "h" from the server becomes
                            // "h/_base/", and that suffixed value is what gets cached.
                            StatisticConfig.behaviorHost=response.getBehaviorHost()+ "/_base/";
                            // Each value is committed in its own edit; commit writes
                            // synchronously, which is acceptable because this runs on the worker,
                            // not the UI thread.
                            prefs.edit().putString(APP_ID_KEY, StatisticConfig.appId).commit();
                            prefs.edit().putString(PLATFORM_ID_KEY, StatisticConfig.platformId).commit();
                            prefs.edit().putString(BEHAVIOR_HOST_KEY, StatisticConfig.behaviorHost).commit();
                        }
                    }

                }else {
                    // Each cached value replaces the config only when it is non-empty. A reply
                    // that is non-empty but does not parse into a response skips both branches and
                    // leaves the config as it was.
                    if (!TextUtils.isEmpty(cachedAppId)){
                        StatisticConfig.appId=cachedAppId;
                    }
                    if (!TextUtils.isEmpty(cachedPlatformId)){
                        StatisticConfig.platformId=cachedPlatformId;
                    }

                    if (!TextUtils.isEmpty(cachedBehaviorHost)){
                        StatisticConfig.behaviorHost=cachedBehaviorHost;
                    }
                }
                // Called from inside this task, so the install check and its enqueued upload come
                // after the ids above have been set.
                reportInstall(StatisticConfig.defaultTag);
            }
        });
    }

    /**
     * 填充PageInfo信息(清单，栏目，模块)
     */
    private PageInfoBean fillPageInfo(PageInfoBean info) {
        // Null passes through unchanged. A missing docId is derived as the MD5 of pageName
        // followed by pageUrl, so name "home" and url "u" always give md5("homeu"). The module
        // fields of the module visible at call time overwrite any the caller set. The bean is
        // changed in place and the same object is returned.
        if (info != null) {
            if (TextUtils.isEmpty(info.getDocId())) {
                String docId = EncryptUtil.md5(info.getPageName() + info.getPageUrl());
                info.setDocId(docId);
            }
            ModuleInfo moduleInfo = VisibleModuleRegistry.getInstance() .getVisibleModule();
            if (moduleInfo != null) {
                info.setModuleCode(moduleInfo.getModuleCode());
                info.setGroupName(moduleInfo.getGroupName());
                info.setChannelId(moduleInfo.getChannelId());
            }
        }
        return info;
    }

    /**
     * Reads the ids and userId when the task runs, so a report queued before init finishes carries
     * whatever StatisticConfig holds at that moment.
     */
    private UserBehaviorInfo createBehaviorInfo() {
        UserBehaviorInfo behaviorInfo = new UserBehaviorInfo();
        behaviorInfo.setAppId(StatisticConfig.appId);
        behaviorInfo.setPlatformId(StatisticConfig.platformId);
        behaviorInfo.setDeviceId(UarUtil.getDeviceId());
        behaviorInfo.setUserId(StatisticConfig.getUserId());
        behaviorInfo.setLoginBehavior(buildLoginBehavior());
        return behaviorInfo;
    }

    public static StatBehavior getInstance(){
        return instance;
    }

    /**
     * Takes a fresh device and network snapshot each time it is called. osVersion is the API level
     * number, for example "33". The GC start and duration are 0 unless they were set in
     * StatisticConfig.
     */
    private LoginBehavior buildLoginBehavior(){
        DevInfoBean devInfo = new DevInfoBean();
        devInfo.setClientType("app");
        devInfo.setOs("Android");
        devInfo.setScreenSize(UarUtil.getScreenSize(UarUtil.getContext()));
        devInfo.setOsVersion(String.valueOf(Build.VERSION.SDK_INT));
        devInfo.setNetworkType(NetworkUtil.getNetworkType(UarUtil.getContext()).value());
        devInfo.setOperator(NetworkUtil.getOperatorName(UarUtil.getContext()));
        devInfo.setAppVersion(UarUtil.getVersionName(com.dravator.module_uar.util.UarUtil.getContext()));
        devInfo.setModel(UarUtil.getDeviceModel());
        LoginBehavior loginBehavior=new LoginBehavior();
        loginBehavior.setDevInfo(devInfo);
        loginBehavior.setGc(new GcBean(StatisticConfig.getGcStartTime(), StatisticConfig.getGcDuration()));
        loginBehavior.setClientId(StatisticConfig.getClientId());
        loginBehavior.setTimestamp(String.valueOf(System.currentTimeMillis()));
        loginBehavior.setIp(NetworkUtil.getIpAddress(UarUtil.getContext()));

        return loginBehavior;
    }

    /**
     * UarUtil must be initialized here, before any task calls UarUtil.getContext.
     */
    private void initContext(@NonNull Application application) {
        com.dravator.module_uar.util.UarUtil.init(application);
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
    }

    /**
     * A focus value of true sends the focus action and false sends disFocus; type and articleId
     * describe the target.
     */
    public void reportFocus(boolean focus,int type,String articleId){
        taskQueue.enqueue(new Runnable() {
            @Override
            public void run() {
                UserBehaviorInfo behaviorInfo=createBehaviorInfo();
                behaviorInfo.setActionType((focus?UserBehaviorInfo.ActionType.focus:UserBehaviorInfo.ActionType.disFocus).name());
                behaviorInfo.setTargetType(type);
                behaviorInfo.setTargetId(articleId);
                RecommendApi.statisticBehavior(behaviorInfo);
            }
        });
    }

    /**
     * Status 2 means received and 1 means not received.
     */
    public void reportPushNews(boolean reveived,String docId, String docTitle){
        taskQueue.enqueue(new Runnable() {
            @Override
            public void run() {
                PushNewsParams params=new PushNewsParams();
                params.setDocId(docId);
                params.setDocTitle(docTitle);
                params.setStatus(reveived?2:1);
                params.setTimestamp(System.currentTimeMillis());
                params.setAppId(StatisticConfig.appId);
                params.setPlatformId(StatisticConfig.platformId);
                params.setDeviceId(UarUtil.getDeviceId());
                params.setUserId(StatisticConfig.getUserId());
                params.setLoginBehavior(buildLoginBehavior());

                RecommendApi.statisticPush(params);
            }
        });
    }

    public void reportSearch(String target){
        taskQueue.enqueue(new Runnable() {
            @Override
            public void run() {
                UserBehaviorInfo behaviorInfo=createBehaviorInfo();
                behaviorInfo.setActionType(UserBehaviorInfo.ActionType.search.name());
                behaviorInfo.setSearchContent(target);
                RecommendApi.statisticBehavior(behaviorInfo);
            }
        });
    }

    /**
     * Returns without doing anything outside the main process, leaving prefs null and no draining
     * thread. The order matters: the context comes first for the tasks, the thread is started, and
     * the prefs and cached values are loaded before init enqueues the task that reads them.
     */
    public void initialize(@NonNull Application context,String appKey,String appSecret){
        if (!UarUtil.isMainProcess(context))
            return;

        initContext(context);

        StatisticConfig.appKey=appKey;
        StatisticConfig.appSecret=appSecret;

        // Reports queued before this point sit in the queue until this thread starts taking them,
        // so they may run before init's task.
        Thread taskThread=new Thread(taskManager,"statistic thread");
        taskThread.start();

        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Null on a first launch or until an install report has succeeded.
        installId = prefs.getString(INSTALL_KEY, null);
        com.dravator.module_uar.util.UarLogger.debug("spInstall:" + installId);
        cachedAppId=prefs.getString(APP_ID_KEY, null);
        cachedPlatformId=prefs.getString(PLATFORM_ID_KEY, null);
        cachedBehaviorHost=prefs.getString(BEHAVIOR_HOST_KEY, null);

        init();
    }

    /**
     * Called every 300 seconds by TrackTaskManager's timer; it only enqueues, and the upload runs
     * on the worker.
     */
    public void reportKeepAlive(){
        taskQueue.enqueue(new Runnable() {
            @Override
            public void run() {
                KeepAliveParams params=new KeepAliveParams();
                params.setAppId(StatisticConfig.appId);
                params.setPlatformId(StatisticConfig.platformId);
                params.setDeviceId(UarUtil.getDeviceId());
                params.setUserId(StatisticConfig.getUserId());
                params.setTimestamp(System.currentTimeMillis());
                RecommendApi.keepAlive(params);
            }
        });
    }

    /**
     * The check runs on the caller's thread. If the stored value "1.2" differs from the current
     * version "1.3", the upload is queued. When it succeeds, "1.3" is saved to prefs, and a later
     * launch loads it and skips the report. The in-memory installId is not changed here.
     */
    public void reportInstall(String tag) {
        if (!TextUtils.equals(installId, UarUtil.getVersionName(UarUtil.getContext()))) {
            taskQueue.enqueue(new Runnable() {
                @Override
                public void run() {
                    FristUpLoadInfoParams params = new FristUpLoadInfoParams();
                    params.setPlatformId(StatisticConfig.platformId);
                    params.setAppId(StatisticConfig.appId);
                    params.setAppName(UarUtil.getAppName(UarUtil.getContext()));
                    params.setVersionName(UarUtil.getVersionName(UarUtil.getContext()));
                    params.setDeviceId(UarUtil.getDeviceId());
                    params.setOs("Android");
                    params.setChannel(tag);
                    params.setBrand(Build.BRAND);
                    params.setOsVersion(UarUtil.getOsVersion());

                    String response = RecommendApi.requestFirstUpLoadInfo(params);
                    // A null response decodes to null through Gson, so nothing is saved.
                    UarBaseResponse baseResponse = new Gson().fromJson(response, UarBaseResponse.class);
                    if (baseResponse != null) {
                        if (baseResponse.getData() != null) {
                            UarBaseResponse firstUploadResponse = new Gson().fromJson(baseResponse.getData(), UarBaseResponse.class);
                            // The success code is checked on the inner envelope decoded from data,
                            // not on the outer one.
                            if (firstUploadResponse != null && firstUploadResponse.getCode() == 200) {
                                prefs.edit().putString(INSTALL_KEY, UarUtil.getVersionName(UarUtil.getContext())).commit();
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * The gender value 1 maps to "M" and every other value, including 0, maps to "F". The action
     * is always "create".
     */
    public void updateUserInfo(String userID,String nickName,String age,int gender){
        taskQueue.enqueue(new Runnable() {
            @Override
            public void run() {
                UpdateUserInfo userInfo=new UpdateUserInfo();
                userInfo.setAction("create");
                userInfo.setPlatformId(StatisticConfig.platformId);
                userInfo.setAppId(StatisticConfig.appId);
                userInfo.setUserId(userID);
                // The global userId changes only when this task runs; report tasks read it when
                // they run.
                StatisticConfig.setUserId(userID);
                userInfo.setDeviceId(UarUtil.getDeviceId());

                DetailBean detailBean = new DetailBean();
                detailBean.setNickName(nickName);
                detailBean.setAge(age);
                detailBean.setGender(gender == 1 ? "M" : "F");
                userInfo.setDetail(detailBean);

                RecommendApi.statisticUserInfo(userInfo);

            }
        });
    }

    public void reportLogout(){
        taskQueue.enqueue(new Runnable() {
            @Override
            public void run() {
                UserBehaviorInfo behaviorInfo=createBehaviorInfo();
                behaviorInfo.setActionType(UserBehaviorInfo.ActionType.logout.name());
                RecommendApi.statisticBehavior(behaviorInfo);
            }
        });
    }

    public void reportLogin(){
        taskQueue.enqueue(new Runnable() {
            @Override
            public void run() {
                UserBehaviorInfo behaviorInfo=createBehaviorInfo();
                behaviorInfo.setActionType(UserBehaviorInfo.ActionType.login.name());
                RecommendApi.statisticBehavior(behaviorInfo);
            }
        });
    }

    /**
     * The page fields are cleared and the page is filled on the caller's thread. The task keeps a
     * reference to the same pageInfo, so caller changes made before it runs are sent too.
     */
    public void reportBrowseClose(PageInfoBean pageInfo,double x,double y){
        this.currentPage=null;
        this.referrerPage=null;

       fillPageInfo(pageInfo);
        taskQueue.enqueue(new Runnable() {
            @Override
            public void run() {
                UserBehaviorInfo behaviorInfo=createBehaviorInfo();
                behaviorInfo.setActionType(UserBehaviorInfo.ActionType.browse.name());
                behaviorInfo.setPageInfo(pageInfo);
                BrowseActionBean browseActionBean=new BrowseActionBean();
                browseActionBean.setActionType(BrowseActionBean.BrowseType.close.name());

                browseActionBean.setPageSource(StatisticConfig.pageSource);
                // Locale.US keeps the decimal point parseable by Double.valueOf
                browseActionBean.setX(Double.valueOf(String.format(Locale.US,"%.2f",x)));
                browseActionBean.setY(Double.valueOf(String.format(Locale.US,"%.2f",y)));
                behaviorInfo.setBrowseAction(browseActionBean);

                RecommendApi.statisticBehavior(behaviorInfo);
            }
        });
    }

    /**
     * Same shape as reportMark, reportShare and reportLikeOrDislike; only the BrowseType differs.
     */
    public void reportComment(PageInfoBean pageInfo){
        fillPageInfo(pageInfo);
        taskQueue.enqueue(new Runnable() {
            @Override
            public void run() {
                UserBehaviorInfo behaviorInfo=createBehaviorInfo();
                behaviorInfo.setActionType(UserBehaviorInfo.ActionType.browse.name());
                behaviorInfo.setPageInfo(pageInfo);
                BrowseActionBean browseActionBean=new BrowseActionBean();
                browseActionBean.setActionType(BrowseActionBean.BrowseType.comment.name());
                browseActionBean.setPageSource(StatisticConfig.pageSource);
                behaviorInfo.setBrowseAction(browseActionBean);
                RecommendApi.statisticBehavior(behaviorInfo);
            }
        });
    }

    public void reportMark(PageInfoBean pageInfo){
        fillPageInfo(pageInfo);
        taskQueue.enqueue(new Runnable() {
            @Override
            public void run() {
                UserBehaviorInfo behaviorInfo=createBehaviorInfo();
                behaviorInfo.setActionType(UserBehaviorInfo.ActionType.browse.name());
                behaviorInfo.setPageInfo(pageInfo);
                BrowseActionBean browseActionBean=new BrowseActionBean();
                browseActionBean.setActionType(BrowseActionBean.BrowseType.mark.name());
                browseActionBean.setPageSource(StatisticConfig.pageSource);
                behaviorInfo.setBrowseAction(browseActionBean);
                RecommendApi.statisticBehavior(behaviorInfo);
            }
        });
    }

    /**
     * fillPageInfo(null) returns null, so the open report goes out with no referrer.
     */
    public void reportOpen(PageInfoBean pageInfo){
        reportOpenWithReferrer(pageInfo,null);
    }

    /**
     * Both beans are filled at call time, so the referrer also takes the currently visible
     * module's codes.
     */
    public void reportOpenWithReferrer(PageInfoBean pageInfo,PageInfoBean referrer){
        this.currentPage=pageInfo;
        this.referrerPage=referrer;
        fillPageInfo(pageInfo);
        fillPageInfo(referrer);
        taskQueue.enqueue(new Runnable() {
            @Override
            public void run() {
                UserBehaviorInfo behaviorInfo=createBehaviorInfo();
                behaviorInfo.setActionType(UserBehaviorInfo.ActionType.browse.name());
                behaviorInfo.setPageInfo(pageInfo);
                BrowseActionBean browseActionBean=new BrowseActionBean();
                browseActionBean.setActionType(BrowseActionBean.BrowseType.open.name());
                browseActionBean.setPageSource(StatisticConfig.pageSource);
                browseActionBean.setReferrer(referrer);
                behaviorInfo.setBrowseAction(browseActionBean);
                RecommendApi.statisticBehavior(behaviorInfo);
            }
        });
    }

    public void reportShare(PageInfoBean pageInfo){
        fillPageInfo(pageInfo);
        taskQueue.enqueue(new Runnable() {
            @Override
            public void run() {
                UserBehaviorInfo behaviorInfo=createBehaviorInfo();
                behaviorInfo.setActionType(UserBehaviorInfo.ActionType.browse.name());
                behaviorInfo.setPageInfo(pageInfo);
                BrowseActionBean browseActionBean=new BrowseActionBean();
                browseActionBean.setActionType(BrowseActionBean.BrowseType.share.name());
                browseActionBean.setPageSource(StatisticConfig.pageSource);
                behaviorInfo.setBrowseAction(browseActionBean);
                RecommendApi.statisticBehavior(behaviorInfo);
            }
        });
    }

    /**
     * An isLike value of true sends like and false sends dislike.
     */
    public void reportLikeOrDislike(boolean isLike,PageInfoBean pageInfo){
       fillPageInfo(pageInfo);
        taskQueue.enqueue(new Runnable() {
            @Override
            public void run() {
                UserBehaviorInfo behaviorInfo=createBehaviorInfo();
                behaviorInfo.setActionType(UserBehaviorInfo.ActionType.browse.name());
                behaviorInfo.setPageInfo(pageInfo);
                BrowseActionBean browseActionBean=new BrowseActionBean();
                browseActionBean.setActionType((isLike?BrowseActionBean.BrowseType.like:BrowseActionBean.BrowseType.dislike).name());
                browseActionBean.setPageSource(StatisticConfig.pageSource);
                behaviorInfo.setBrowseAction(browseActionBean);
                RecommendApi.statisticBehavior(behaviorInfo);
            }
        });
    }

    /**
     * The params are sent as given, without the ids or device info the other reports add.
     */
    public void reportCustomEvent(CustomEventParams params){
        taskQueue.enqueue(new Runnable() {
            @Override
            public void run() {
                RecommendApi.statisticCustomEvent(params);
            }
        });
    }

    /**
     * Unlike the other browse reports, this one sets no pageInfo and no pageSource; the document
     * is identified only by docId and pageType.
     */
    public void reportDisinterest(String docId,int pageType,String reason,List<String>reasonList){
        taskQueue.enqueue(new Runnable() {
            @Override
            public void run() {
                UserBehaviorInfo behaviorInfo=createBehaviorInfo();
                behaviorInfo.setActionType(UserBehaviorInfo.ActionType.browse.name());
                BrowseActionBean browseActionBean=new BrowseActionBean();
                browseActionBean.setActionType(BrowseActionBean.BrowseType.disinterest.name());
                browseActionBean.setDocId(docId);
                browseActionBean.setPageType(pageType);
                browseActionBean.setReasonList(reasonList);
                browseActionBean.setReason(reason);
                behaviorInfo.setBrowseAction(browseActionBean);
                RecommendApi.statisticBehavior(behaviorInfo);
            }
        });
    }

  

}
