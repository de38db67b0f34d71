/*
 * Singleton that connects the DCloud uni mini program SDK with native app features. Every openApp
 * overload ends in openAppWithParams, which stores the context, initialises the SDK on first use
 * and checks login. For three of the app ids it also checks phone binding and fetches a token
 * asynchronously before startUniMP opens the program and records its IUniMP by app id. Events sent
 * by mini programs arrive through the SDK callback at onUniMPEvent, which dispatches on the event
 * type. Location requests keep their JS callback in a shared field so UniLocationActivity can
 * resume or answer them later.
 */
package com.dravator.basic.core.uni;

import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.location.Address;
import android.media.ThumbnailUtils;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ClipboardUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dravator.basic.common.http.client.JsonParser;
import com.dravator.basic.common.location.SystemLocationManager;
import com.dravator.basic.common.utils.MetaDataUtil;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.platform.PlatformNavigator;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.core.utils.ShareHelper;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.others.UniNewsDetailBean;
import com.dravator.basic.dao.model.others.UniOpenOtherBean;
import com.dravator.basic.dao.model.others.UniShareBean;
import com.dravator.basic.dao.model.others.UniVideoCoverBean;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.AudioBean;
import com.dravator.basic.dao.model.response.user.O2oTokenResponse;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.utils.ResultMapper;
import com.dravator.uni.CommunitySplashView;
import com.dravator.uni.JobSplashView;
import com.dravator.uni.LivelihoodSplashView;
import com.dravator.uni.WishSplashView;

import app.common.AppConstants;

import io.dcloud.feature.sdk.DCSDKInitConfig;
import io.dcloud.feature.sdk.DCUniMPSDK;
import io.dcloud.feature.sdk.Interface.IUniMP;
import io.dcloud.feature.sdk.Interface.IUniMPOnCloseCallBack;
import io.dcloud.feature.sdk.MenuActionSheetItem;
import io.dcloud.feature.unimp.DCUniMPJSCallback;
import io.dcloud.feature.unimp.config.UniMPOpenConfiguration;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.functions.Function;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UniManager {

    /**
     * These ids select the splash view in getSplashClass; the SECOND, THIRD and FOURTH ids also
     * require a bound phone and a fetched token before opening.
     */
    public static final String OPEN_FAILED_TIP = "打开小程序失败";
    public static final String UNI_APP_ID_FIRST = "__UNI__0164575";
    public static final String UNI_APP_ID_SECOND = "__UNI__1AB2D1F";
    public static final String UNI_APP_ID_THIRD = "__UNI__A80BEAB";
    public static final String UNI_APP_ID_FOURTH = "__UNI__7BC1D14";

    /**
     * volatile so the double-checked locking in getInstance never publishes a partly constructed
     * instance to another thread.
     */
    private static volatile UniManager instance;

    /**
     * Keyed by app id and created in initSdk; opening the same app id again overwrites its entry,
     * so at most one handle per id is kept.
     */
    private HashMap<String, IUniMP> miniPrograms;
    /**
     * Set on each openAppWithParams call, so events, location prompts and SDK initialisation all
     * use the context of the most recent open.
     */
    private Context context;
    /**
     * JS callback of the latest location request; it is overwritten on each request and read back
     * by UniLocationActivity through getCallback.
     */
    private DCUniMPJSCallback callback;

    private UniManager() {
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static UniManager getInstance() {
        if (instance == null) {
            synchronized (UniManager.class) {
                if (instance == null) {
                    instance = new UniManager();
                }
            }
        }
        return instance;
    }

    /**
     * The JSON is parsed into a news item on an io thread, and the item is opened on the main
     * thread; a parse failure reaches the empty onError, so nothing opens.
     */
    private void playNewsAudio(JSONObject jsonObject) {
        Observable.just(jsonObject)
                .map(new Function<JSONObject, NewsItemBean>() {
                    @Override
                    public NewsItemBean apply(@NonNull JSONObject jsonObject) throws Exception {
                        return ResultMapper.parseNewsItem(jsonObject);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NewsItemBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull NewsItemBean newsItemBean) {
                        AudioBean data = new AudioBean();
                        data.setFromType(2);
                        data.setChannelId(newsItemBean.getChannelId());
                        NewsRouter.openNewsItemWithAudio(context, newsItemBean, data);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    //获取自定义闪屏组件对应的class
    private Class<?> getSplashClass(String appId) {
        // App ids not listed here return null, and that null is assigned as the open
        // configuration's splashClass.
        switch (appId) {
            case UNI_APP_ID_FIRST:
                return LivelihoodSplashView.class;
            case UNI_APP_ID_SECOND:
                return WishSplashView.class;
            case UNI_APP_ID_THIRD:
                return CommunitySplashView.class;
            case UNI_APP_ID_FOURTH:
                return JobSplashView.class;
                
            default:
                return null;
        }
    }

    /**
     * The int is passed to ThumbnailUtils.createVideoThumbnail as its kind argument, not as a time
     * offset. The result is either the absolute path of a fixed temp JPEG that each call
     * overwrites, or an empty string. The empty string is returned when no thumbnail is produced
     * or when writing fails.
     */
    public static String saveVideoCover(String videoPath, int second) {
        videoPath = videoPath.replace("file://", "");
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, second);
        String path = "";
        if (bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Compresses to JPEG at quality 60 in memory first; the bytes are then copied to the
            // file in 100 KB chunks.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, baos);
            path = AppConstants.appFilesDir + File.separator + "videoCover_temp.jpg";//临时存储
            File file = new File(path);
            try {
                if (file.exists()) {
                    file.delete();
                }
                FileOutputStream fos = new FileOutputStream(file);
                InputStream is = new ByteArrayInputStream(baos.toByteArray());
                byte[] buffer = new byte[100 * 1024];
                int currentIndex;
                while ((currentIndex = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, currentIndex);
                }
                fos.flush();
                fos.close();
                path = file.getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
        return path;
    }

    /**
     * uni小程序事件回调
     */
    private void onUniMPEvent(String uniMPId, String type, Object data, DCUniMPJSCallback callback) {
        // Unknown event types match no case, so their callback is never invoked.
        switch (type) {
            case "getLocation":
                //获取位置
                requestLocation(callback);
                break;
            case "jumpNativePage":
                //跳转原生页面
                UniNewsDetailBean openBean = JsonParser.fromJson(data.toString(), UniNewsDetailBean.class);
                if (openBean != null) {
                    // Jump type 0 opens the item with audio, 3 opens a channel, and 1001 opens a
                    // link; any other value does nothing.
                    if (openBean.getJumpType() == 0) {
                        try {
                            playNewsAudio(new JSONObject(data.toString()));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else if (openBean.getJumpType() == 3) {
                        NewsRouter.openChannel(context, openBean.getChannelId());
                    } else if (openBean.getJumpType() == 1001) {
                        String detailUrl = openBean.getLinkUrl();
                        // An empty link returns from the whole handler, which has the same effect
                        // as break because nothing follows the switch.
                        if (TextUtils.isEmpty(detailUrl))
                            return;
                        // When the platform navigator does not handle the URL, the page is opened
                        // in the app's web route, which takes its title from the loaded HTML.
                        if (!PlatformNavigator.navigate(context, detailUrl)) {
                            ARouter.getInstance().build("/main/url")
                                    .withParcelable("web_bean", new WebBean(4, "", detailUrl))
                                    .withBoolean("getHtmlTitle", true)
                                    .withTransition(R.anim.activity_open, R.anim.activity_un_anim)
                                    .navigation();
                        }
                    }
                }
                break;
            case "close":
                //关闭小程序
                closeMiniProgram(uniMPId);
                break;
            case "videoCover":
                // The callback always gets {"path": ...} when the bean parses, and the path is an
                // empty string if the cover could not be saved.
                UniVideoCoverBean bean = JsonParser.fromJson(data.toString(), UniVideoCoverBean.class);
                if (bean != null) {
                    String path = saveVideoCover(bean.getPath(), 2);
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("path", path);
                        callback.invoke(jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case "share":
                UniShareBean uniShareBean = JsonParser.fromJson(data.toString(), UniShareBean.class);
                if (uniShareBean != null) {
                    SHARE_MEDIA shareMedia = null;
                    int shareType = uniShareBean.getType();
                    // Type 6 copies the link and shows a toast, and then returns at the null check
                    // below; any unlisted type also returns there without sharing.
                    if (shareType == 1) {
                        shareMedia = SHARE_MEDIA.WEIXIN_CIRCLE;
                    } else if (shareType == 10) {
                        shareMedia = SHARE_MEDIA.WEIXIN_FAVORITE;
                    } else if (shareType == 2) {
                        shareMedia = SHARE_MEDIA.WEIXIN;
                    } else if (shareType == 3) {
                        shareMedia = SHARE_MEDIA.SINA;
                    } else if (shareType == 4) {
                        shareMedia = SHARE_MEDIA.QQ;
                    } else if (shareType == 5) {
                        shareMedia = SHARE_MEDIA.QZONE;
                    } else if (shareType == 6) {
                        ClipboardUtils.copyText(uniShareBean.getLinkUrl());
                        ToastUtils.showToast(context.getString(R.string.copied));
                    }
                    if (shareMedia == null) return;
                    // Sharing needs an Activity, so if the stored context is not one, the share is
                    // skipped silently.
                    if (context instanceof Activity) {
                        ShareHelper.getInstance().shareWebToPlatform((Activity) context,
                                ShareInfo.getShareInfo(uniShareBean), shareMedia);
                    }

                }
                break;
            case "shareChannels":
                List<Integer> channels = new ArrayList<>();
                // A channel is offered only when its app key is present in the manifest meta-data.
                boolean showQq = !TextUtils.isEmpty(MetaDataUtil.getMetaValue("QQ_APPID"));
                boolean showWechat = !TextUtils.isEmpty(MetaDataUtil.getMetaValue("WECHAT_APPID"));
                boolean showWeibo = !TextUtils.isEmpty(MetaDataUtil.getMetaValue("WEIBO_APPKEY"));

                // These codes match the type values handled by the "share" case (4 and 5 for the
                // QQ targets, 3 for Sina, 1 and 2 for the WeChat targets). For example, if only
                // WECHAT_APPID is set, the reply is {"channels":[1,2]}.
                if (showQq) {
                    channels.add(4);
                    channels.add(5);
                }
                if (showWeibo) {
                    channels.add(3);
                }
                if (showWechat) {
                    channels.add(1);
                    channels.add(2);
                }

                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("channels", new JSONArray(channels));
                    callback.invoke(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case "bindPhone":
                // The current status and phone are sent back first, and only then is the bind page
                // opened when no phone is bound, so the mini program receives the pre-binding
                // state.
                boolean hasPhone = UserInfoManager.getInstance().isPhoneBound();
                JSONObject jsonBoject = new JSONObject();
                try {
                    jsonBoject.put("bindPhoneStatus", hasPhone ? 1 : 0);
                    jsonBoject.put("phone", UserInfoManager.getInstance().getUserInfo().getPhone());
                    callback.invoke(jsonBoject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (!hasPhone) {
                    ARouter.getInstance().build("/me/bindPhone").navigation();
                }
                break;
            case "openMiniWgt":
                // Opens another mini program through the normal login and phone checks, using the
                // context stored by the last open.
                UniOpenOtherBean openOtherBean = JsonParser.fromJson(data.toString(), UniOpenOtherBean.class);
                if (openOtherBean != null) {
                    openAppWithPath(context, openOtherBean.getAppId(), openOtherBean.getPath());
                }
                break;
        }
    }


    public boolean isSdkInitialized() {
        return DCUniMPSDK.getInstance().isInitialize();
    }

    /**
     * Only forgets the handle; it does not close the mini program.
     */
    public void removeMiniProgram(String uniMPId) {
        if (miniPrograms != null) {
            miniPrograms.remove(uniMPId);
        }
    }

    /**
     * 移除所有的小程序实例
     */
    public void closeAll() {
        if (miniPrograms != null && !miniPrograms.isEmpty()) {
            // 遍历副本，避免遍历时删除引发并发修改异常
            for (String uniMPId : new ArrayList<>(miniPrograms.keySet())) {
                // closeMiniProgram leaves the map entry in place, so it is removed explicitly
                // here.
                closeMiniProgram(uniMPId);
                removeMiniProgram(uniMPId);
            }
        }
    }

    /**
     * 关闭某个小程序实例
     */
    public void closeMiniProgram(String uniMPId) {
        // The entry stays in the map after closing; only removeMiniProgram or closeAll drop it.
        if (miniPrograms != null && miniPrograms.containsKey(uniMPId)) {
            IUniMP iUniMP = miniPrograms.get(uniMPId);
            if (iUniMP != null) {
                iUniMP.closeUniMP();
            }
        }
    }

    /**
     * The callback is stored before the request starts, because UniLocationActivity reads it back
     * through getCallback after the user grants the permission.
     */
    public void requestLocation(DCUniMPJSCallback dcUniMPJSCallback) {
        callback = dcUniMPJSCallback;
        SystemLocationManager.getInstance().requestLocation(context, new SystemLocationManager.LocationCallback() {
            @Override
            public void onGpsDisabled(Context context, @NonNull SystemLocationManager.LocationCallback callback) {
                // The stored manager context is used rather than the context passed to this
                // listener.
                Intent intent = new Intent(UniManager.this.context, UniLocationActivity.class);
                intent.putExtra(UniLocationActivity.KEY_NO_SERVICE, true);
                UniManager.this.context.startActivity(intent);
            }

            @Override
            public void onPermissionDenied() {
                Intent intent = new Intent(UniManager.this.context, UniLocationActivity.class);
                intent.putExtra(UniLocationActivity.KEY_NO_PERMISSION, true);
                UniManager.this.context.startActivity(intent);
            }

            @Override
            public void onResult(@Nullable Address address) {
                sendLocation(address);
            }
        });
    }

    public DCUniMPJSCallback getCallback() {
        return callback;
    }

    public void sendLocation(@Nullable Address address) {
        // A null address or a missing callback ends the call without a reply, which is how the
        // cancel and denial paths in UniLocationActivity end.
        if (address == null) return;
        if (callback == null) return;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("lat", address.getLatitude());
            jsonObject.put("lon", address.getLongitude());
            jsonObject.put("address", SystemLocationManager.getInstance().getFullAddress());
            callback.invoke(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void initSdk() {
        // The map is created here, so closeMiniProgram, closeAll and startUniMP depend on initSdk
        // having run; calling initSdk again would replace the map and drop the handles it holds.
        miniPrograms = new HashMap<>(4);
        MenuActionSheetItem item = new MenuActionSheetItem("关于", "gy");
        List<MenuActionSheetItem> items = new ArrayList<>();
        items.add(item);
        DCSDKInitConfig config = new DCSDKInitConfig.Builder()
                .setCapsule(false)
                .setMenuDefFontSize("16px")
                .setMenuDefFontColor("#ff00ff")
                .setMenuDefFontWeight("normal")
                .setMenuActionSheetItems(items)
                .setEnableBackground(false).build();
        // Uses the context field, so the caller must set it first, as openAppWithParams does.
        DCUniMPSDK.getInstance().initialize(context, config);
        // The close callback only logs; a mini program closed by the user keeps its entry in the
        // map.
        DCUniMPSDK.getInstance().setUniMPOnCloseCallBack(new IUniMPOnCloseCallBack() {
            @Override
            public void onClose(String appId) {
                Log.e("UniManager", "onClose:" + appId);
            }
        });

        DCUniMPSDK.getInstance().setOnUniMPEventCallBack((uniMPId, type, data, callback) -> {
            onUniMPEvent(uniMPId, type, data, callback);
        });

        // On a low-memory signal, every open mini program is closed and forgotten.
        context.registerComponentCallbacks(new ComponentCallbacks2() {
            @Override
            public void onTrimMemory(int i) {

            }

            @Override
            public void onConfigurationChanged(@NonNull Configuration configuration) {

            }

            @Override
            public void onLowMemory() {
                closeAll();
            }
        });
    }

    /**
     * The open overloads form a chain, each filling one more argument with null, and all of them
     * end in openAppWithParams.
     */
    public void openApp(Context context, String appId) {
        openAppWithPath(context, appId, null);
    }

    public void openAppWithPath(Context context, String appId, String path) {
        openAppWithPid(context, appId, path, null);
    }

    public void openAppWithPid(Context context, String appId, String path, String pid) {
        openAppWithParams(context, appId, path, pid, null);
    }

    public void openAppWithParams(Context context, String appId, String path, String pid, String adCode) {
        // The context is stored before initSdk because initSdk and the event handlers read this
        // field.
        this.context = context;
        if (!DCUniMPSDK.getInstance().isInitialize()) {
            initSdk();
        }
        // With no login, the login page opens and the mini program is not started, even on a later
        // login.
        if (!UserInfoManager.getInstance().isLoggedIn()) {
            NewsRouter.openLogin(context);
            return;
        }
        if (TextUtils.equals(appId, UNI_APP_ID_THIRD)
                || TextUtils.equals(appId, UNI_APP_ID_FOURTH)
                || TextUtils.equals(appId, UNI_APP_ID_SECOND)) {
            if (!UserInfoManager.getInstance().isPhoneBound()) {
                NewsRouter.openBindPhone();
                return;
            }
            // The token arrives asynchronously, so startUniMP runs later in the callback; if no
            // token is delivered, nothing opens.
            PlatformNavigator.fetchO2OToken(new PlatformNavigator.TokenCallback() {
                @Override
                public void onTokenReceived(O2oTokenResponse o2oTokenResponse) {
                    startUniMP(appId,
                            AppThemeInstance.getInstance().getAppTheme().getSiteId(),
                            UserInfoManager.getInstance().getUserId(),
                            AppThemeInstance.getInstance().getAppTheme().getApiSign(),
                            o2oTokenResponse.getUtoken(),
                            o2oTokenResponse.getLesseeCode(),
                            o2oTokenResponse.getLesseeId(),
                            path, pid, adCode);
                }
            });

        } else {
            // App ids other than the three checked above open at once, without the phone check,
            // and their token fields are null.
            startUniMP(appId,
                    AppThemeInstance.getInstance().getAppTheme().getSiteId(),
                    UserInfoManager.getInstance().getUserId(),
                    AppThemeInstance.getInstance().getAppTheme().getApiSign(),
                    null, null, null,
                    path, pid, adCode);
        }
    }

    public void openAppWithAdCode(Context context, String appId, String adCode) {
        openAppWithParams(context, appId, null, null, adCode);
    }

    /**
     * Builds the SDK launch data and opens the mini program, then records its handle under the app
     * id. Any exception, such as a JSON error or an SDK open failure, is caught and reported with
     * an error toast.
     */
    public void startUniMP(String appId, String sid, String uid, String appSign,
                           String utoken, String lesseeCode, String lesseeId,
                           String path, String pid, String adCode) {
        try {
            UniMPOpenConfiguration configuration = new UniMPOpenConfiguration();
            configuration.extraData.put("sid", sid);
            configuration.extraData.put("uid", uid);
            configuration.extraData.put("appSign", appSign);
            configuration.extraData.put("utoken", utoken);
            configuration.extraData.put("lesseeCode", lesseeCode);
            configuration.extraData.put("lesseeId", lesseeId);
            configuration.extraData.put("code", "https://site.example/");
            configuration.extraData.put("fontPath", "file:///android_asset/");
            JSONObject userInfo = new JSONObject();
            UserInfoBean userInfoBean = UserInfoManager.getInstance().getUserInfo();
            userInfo.put("nickName", userInfoBean.getUsernameAudited());
            userInfo.put("avatar", userInfoBean.getHeadimgAudited());
            userInfo.put("phone", userInfoBean.getPhone());
            userInfo.put("userId", userInfoBean.getId());
            configuration.extraData.put("userInfo", userInfo);
            configuration.extraData.put("o2oBaseUrl", "");
            // pid, adCode and redirectPath are set only when non-empty, so null and "" both leave
            // them out of the launch data.
            if (!TextUtils.isEmpty(pid))
                configuration.extraData.put("pid", pid);
            if (!TextUtils.isEmpty(adCode)) {
                configuration.extraData.put("adCode", adCode);
            }
            if (!TextUtils.isEmpty(path))
                configuration.redirectPath = path;
            configuration.splashClass = getSplashClass(appId);

            IUniMP iUniMP = DCUniMPSDK.getInstance().openUniMP(context, appId, configuration);
            // Needs the map from initSdk; a failure here is caught below like an open failure.
            miniPrograms.put(appId, iUniMP);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showErrorToast("打开小程序失败");
        }
    }

}
