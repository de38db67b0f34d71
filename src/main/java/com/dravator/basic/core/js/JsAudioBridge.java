/*
 * Connects the page in an X5WebView to native features through @JavascriptInterface methods:
 * request signing, user and screen info, navigation, sharing, voice recording and playback, and
 * spoken news reading. Most calls parse a JSON string from the page and then do one of three
 * things: post an EventBus event, route with NewsRouter or ARouter, or move to the UI thread and
 * answer by evaluating a named JavaScript function in the same WebView. The context is cast to
 * Activity and BaseActivity throughout, so the host passes its activity. The host can set the news
 * item, media id, timestamp, paid flag and page key before the page relies on them. Recording and
 * playback coordinate through the isRecording and isPlaying flags, and release() stops both.
 */
package com.dravator.basic.core.js;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.iflytek.cloud.SpeechError;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.smtt.sdk.ValueCallback;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dravator.basic.common.http.client.JsonParser;
import com.dravator.basic.common.utils.DensityUtils2;
import com.dravator.basic.common.utils.ImageUtils;
import com.dravator.basic.common.utils.Md5Util;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.js.tools.JsVideoHelper;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.core.utils.ShareHelper;
import com.dravator.basic.core.utils.SpeechHelper;
import com.dravator.basic.core.widget.floatUtil.FloatWindowUtils;
import com.dravator.basic.core.widget.media.ListAudioPlayer;
import com.dravator.basic.core.widget.media.MediaType2;
import com.dravator.basic.core.widget.media.VideoManager;
import com.dravator.basic.core.widget.web.X5WebView;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.db.AppDataBase;
import com.dravator.basic.dao.model.events.AddIntegralEvent;
import com.dravator.basic.dao.model.events.CancellationEvent;
import com.dravator.basic.dao.model.events.EntryUserIdEvent;
import com.dravator.basic.dao.model.events.LoadUrlEvent;
import com.dravator.basic.dao.model.events.MediaFollowEvent;
import com.dravator.basic.dao.model.others.JSActivityBean;
import com.dravator.basic.dao.model.others.NewsContentBean;
import com.dravator.basic.dao.model.others.NewsPhotoDetailBean;
import com.dravator.basic.dao.model.others.ShareElectorBean;
import com.dravator.basic.dao.model.others.ShareImgean;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.others.VideoSingleBean;
import com.dravator.basic.dao.model.others.X5MediaContentBean;
import com.dravator.basic.dao.model.others.X5MediaFollowBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.AudioBean;
import com.dravator.basic.dao.model.response.user.MediaFollowData;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.dao.utils.DeviceIdUtils;
import com.dravator.basic.dao.utils.ResultMapper;
import com.dravator.basic.dao.utils.RsaSignUtils;
import com.dravator.basic.dao.utils.SiteFeatureUtils;
import com.dravator.module_uar.util.AesEncryptor;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.dravator.jssdk.JsDefaultCallback;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JavaScript interface exposed to the WebView.
 */

public class JsAudioBridge {
    public final String TAG = JsAudioBridge.class.getSimpleName();
    private Context context;
    private X5WebView webView;
    /**
     * Set while the MediaPlayer started by jsPlayRecord is active. It blocks a second playback and
     * is cleared on completion, on a setup error and in jsStopPlayRecord.
     */
    private boolean isPlaying = false;
    private MediaPlayer mediaPlayer;
    /**
     * Sample rate in Hz that startRecording uses both to size the read buffer and to configure the
     * AudioRecord.
     */
    public final int SAMPLE_RATE = 16000;
    public final int bitsPerSample = 16;
    public final int channelCount = 2;
    /**
     * Recorder currently in use. It is null when idle, and stopRecording sets it back to null
     * after releasing it.
     */
    private AudioRecord audioRecord;
    /**
     * Loop condition of the writer thread in startRecording, written from bridge calls. It is
     * volatile so that the false set by stopRecording reaches that thread and ends its loop.
     */
    private volatile boolean isRecording = false;
    /**
     * Raw 16-bit mono PCM output. It is deleted and written again by every startRecording.
     */
    private final String pcmFilePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC) + "/sampleapp.pcm";
    /**
     * Path that the writer thread reports to the page through jsSaveLocationRecord when recording
     * ends.
     */
    private final String wavFilePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC) + "/sampleapp.wav";

    /**
     * When set, spoken reading goes through the shared ListAudioPlayer with this item. When null,
     * the text is read directly by the SpeechHelper synthesizer.
     */
    private NewsItemBean newsItem;
    /**
     * Name of the page function that receives user info. getUserInfo(String) and
     * getUserPhone(String) set it, and the no-argument getUserInfo reuses it, so the most recent
     * name wins.
     */
    private String callBackName;
    /**
     * Passed as the last argument of NewsRouter.openMediaDetail whenever the page opens a media
     * page.
     */
    private String mediaId;
    /**
     * Last user id passed to getLoginUserId(String), exposed to the host through getEntryUserId.
     */
    private String entryUserId;

    /**
     * Combined title-and-body text last handed to the synthesizer by broadcastNews. It is compared
     * with the next request to decide between resuming and starting over.
     */
    private String lastSpeechText;

    /**
     * Sent as the timestamp field of every signed request. String.valueOf turns an unset value
     * into the text null.
     */
    private String timestamp;

    public void setNewsItem(NewsItemBean newsItem) {
        this.newsItem = newsItem;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * When true, broadcastNews shows a toast and reads nothing.
     */
    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public void setPageKey(String pageKey) {
        this.pageKey = pageKey;
    }

    private boolean paid;
    private String pageKey;

    /**
     * The context must be an Activity, and for recording and reading a BaseActivity, because later
     * calls cast it. After detachContext the calls that check for a null context do nothing.
     */
    public JsAudioBridge(Context context, X5WebView webView) {
        this.context = context;
        this.webView = webView;
    }

    private static void showToast(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * Always reports true to the page.
     */
    @JavascriptInterface
    public boolean isInStation() {
        return true;
    }

    /**
     * Builds signed request parameters for the page. The JSON object becomes a map and gains the
     * user name, apiSign, siteId, timestamp, device appId and, for a logged-in user with a bound
     * phone, a tkw token. Every value is collected for the signature, and a password value is
     * first replaced in both the list and the map. The map is returned as JSON, or null when the
     * parse yields null.
     */
    @JavascriptInterface
    public String getApiSign(String json) {
        Map<String, String> param = new Gson()
                .fromJson(json, HashMap.class);
        if (param != null) {
            List<String> signStr = new ArrayList<>();
            param.put("userName", UserInfoManager.getInstance().getUserInfo().getUsernameAudited());
            param.put("apiSign", AppThemeInstance.getInstance().getAppTheme().getApiSign());
            param.put("siteId", AppThemeInstance.getInstance().getAppTheme().getSiteId());
            param.put("timestamp", String.valueOf(timestamp));
            param.put("appId", DeviceIdUtils.getDeviceId());
            // tkw is added only when a user is logged in with a bound phone, because
            // generateTkwToken builds it from that phone number.
            if (UserInfoManager.getInstance().isLoggedIn() && UserInfoManager.getInstance().isPhoneBound()) {
                param.put("tkw", generateTkwToken(UserInfoManager.getInstance().getUserInfo().getPhone()));
            }

            if (!param.isEmpty()) {
                for (Map.Entry<String, String> entry : param.entrySet()) {
                    // A password is never signed or returned in plain form. It becomes AES
                    // ciphertext on sites where isSiteOrQ holds and an MD5 hash elsewhere, and the
                    // input is trimmed first.
                    if (TextUtils.equals("password", entry.getKey())) {
                        String value;
                        if (SiteFeatureUtils.isSiteOrQ()) {
                            value = AesEncryptor.encrypt(entry.getValue().trim(),
                                    "AES_KEY_PLACEHOLDER");
                        } else {
                            value = Md5Util.md5(entry.getValue().trim());
                        }
                        signStr.add(value);
                        param.put("password", value);
                    } else {
                        signStr.add(entry.getValue());
                    }
                }
            }

            // un is built from a copy taken before un itself is added, so its own value is not
            // part of its input. The result is then added to both the map and the list of signed
            // values.
            Map<String, String> unMap = new HashMap<>(param);
            param.put("un", RsaSignUtils.buildSignString(unMap));
            signStr.add(RsaSignUtils.buildSignString(unMap));

            // Sorting makes the signature independent of map order. For example, values b, a and c
            // are joined as abc before hashing.
            if (!signStr.isEmpty()) {
                Collections.sort(signStr);
            }

            StringBuffer sb = new StringBuffer();
            for (String value : signStr) {
                sb.append(value);
            }

            // The signature is the MD5 of the joined values and is added only when non-empty. It
            // is never part of its own input.
            String signature = Md5Util.md5(sb.toString());
            if (!TextUtils.isEmpty(signature)) {
                param.put("signature", signature);
            }
            // apiSign takes part in the signature but is removed from the returned JSON, so the
            // page never receives it.
            param.remove("apiSign");
            return new JSONObject(param).toString();
        }
        return null;
    }

    /**
     * Returns the logged-in user id, or an empty string rather than null when no one is logged in.
     */
    @JavascriptInterface
    public String getLoginUserId() {
        if (!TextUtils.isEmpty(UserInfoManager.getInstance().getUserId())) {
            return UserInfoManager.getInstance().getUserId();
        }
        return "";
    }

    /**
     * Records the given id for getEntryUserId. With no logged-in user it opens the login page.
     * Otherwise it posts an EntryUserIdEvent that pairs the given id with the current user id.
     */
    @JavascriptInterface
    public void getLoginUserId(String critiquedUserId) {
        entryUserId = critiquedUserId;
        if (TextUtils.isEmpty(UserInfoManager.getInstance().getUserId())) {
            NewsRouter.openLogin(context);
        } else {
            EventBus.getDefault().post(new EntryUserIdEvent(critiquedUserId, UserInfoManager.getInstance().getUserId()));
        }
    }

    /**
     * Expects JSON with a callBack function name. On the UI thread it reads the display size in
     * pixels, converts each side to dp with DensityUtils2 and calls that function with an object
     * holding screenHeight and screenWidth. Empty input or a null context returns early, and parse
     * failures are only printed.
     */
    @JavascriptInterface
    public void getScreenHeight(String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }

        if (context == null) {
            return;
        }
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String callBack = "";
                try {
                    JSONObject jsonParam = new JSONObject(json);
                    callBack = jsonParam.optString("callBack");
                    JSONObject jsonObject = new JSONObject();
                    DisplayMetrics dm = new DisplayMetrics();
                    //获取屏幕信息
                    ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
                    int screenWidth = dm.widthPixels;
                    int screenHeight = dm.heightPixels;
                    jsonObject.put("screenHeight", DensityUtils2.pxToDp(screenHeight));
                    jsonObject.put("screenWidth", DensityUtils2.pxToDp(screenWidth));
                    if (webView != null) {
                        // The callback receives whatever the page function returns, and it is
                        // discarded.
                        webView.evaluateJavascript(
                                "javascript:" + callBack + "(" + jsonObject.toString() + ")",
                                new ValueCallback<String>() {
                                    @Override
                                    public void onReceiveValue(String value) {

                                    }
                                });
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Posts a LoadUrlEvent carrying the id. An empty id is ignored.
     */
    @JavascriptInterface
    public void getShopUserInfo(String id) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        EventBus.getDefault().post(new LoadUrlEvent(id));
    }

    /**
     * Remembers the callBack name from the JSON, then sends user info for a logged-in user or
     * opens login otherwise. When the JSON has no callBack key, the name from an earlier call
     * stays in use.
     */
    @JavascriptInterface
    public void getUserInfo(String json) {
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jsonParam = new JSONObject(json);
                if (jsonParam.has("callBack")) {
                    callBackName = jsonParam.getString("callBack");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (UserInfoManager.getInstance().isLoggedIn()) {
            if (!TextUtils.isEmpty(callBackName)) {
                callBackUserInfo();
            }
        } else {
            NewsRouter.openLogin(context);
        }
    }

    /**
     * Like getUserInfo(String), but it also requires a bound phone. A logged-in user without one
     * is routed to /me/bindPhone. A logged-out user gets the login page with a bindPhone flag.
     */
    @JavascriptInterface
    public void getUserPhone(String json) {
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jsonParam = new JSONObject(json);
                if (jsonParam.has("callBack")) {
                    callBackName = jsonParam.getString("callBack");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (UserInfoManager.getInstance().isLoggedIn()) {

            if (UserInfoManager.getInstance().isPhoneBound()) {
                if (!TextUtils.isEmpty(callBackName)) {
                    callBackUserInfo();
                }
            } else {
                ARouter.getInstance().build("/me/bindPhone").navigation();
            }

        } else {
            Bundle args = new Bundle();
            args.putBoolean("bindPhone", true);
            NewsRouter.openLoginWithBundle(context, args);
        }
    }

    /**
     * Plays the audio at the given source with a fresh MediaPlayer, unless playback or recording
     * is already running. prepare() is synchronous, so the bridge thread waits until the source is
     * ready. The page hears jsPlayRecordFinish on completion or jsPlayRecordError when setup
     * fails, and both paths clear isPlaying so a later call can play again.
     */
    @JavascriptInterface
    public void jsPlayRecord(String record) {
        if (FloatWindowUtils.isShowing()) {
            FloatWindowUtils.dismiss();
        }
        if (isPlaying) {
            return;
        }
        if (isRecording) {
            return;
        }
        // The flag is set before setup so that a second call arriving during prepare is rejected.
        isPlaying = true;
        // A player left over from an earlier call is released before a new one replaces it.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                isPlaying = false;
                if (context != null && webView != null) {
                    ((BaseActivity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            webView.evaluateJavascript("jsPlayRecordFinish()", null);
                        }
                    });
                }
            }
        });

        try {
            mediaPlayer.setDataSource(record);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
            isPlaying = false;

            if (context != null && webView != null) {
                ((BaseActivity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        webView.evaluateJavascript("jsPlayRecordError()", null);
                    }
                });
            }
        }
    }

    /**
     * Asks for microphone and storage permissions and starts recording when the combined result is
     * true. A refusal is reported to the page through jsRecordPermissionGranted(false). A call
     * made while already recording is ignored, and errors from the permission stream are dropped.
     */
    @JavascriptInterface
    public void jsStartRecord() {
        if (FloatWindowUtils.isShowing()) {
            FloatWindowUtils.dismiss();
        }
        if (isRecording) {
            return;
        }
        RxPermissions rxPermissions = new RxPermissions(((Activity) context));
        rxPermissions.request(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            startRecording();
                        } else {
                            if (context != null && webView != null) {
                                ((BaseActivity) context).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        webView.evaluateJavascript("jsRecordPermissionGranted(false)", null);
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Clears isPlaying, then stops and releases the player if one exists, so the next jsPlayRecord
     * starts fresh. No finish callback is sent to the page on this path.
     */
    @JavascriptInterface
    public void jsStopPlayRecord() {
        if (FloatWindowUtils.isShowing()) {
            FloatWindowUtils.dismiss();
        }
        isPlaying = false;
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @JavascriptInterface
    public void nativeWebHeight(int webHeight) {

    }

    /**
     * Ends recording through stopRecording. The writer thread then closes the file and notifies
     * the page.
     */
    @JavascriptInterface
    public void jsStopRecord() {
        if (FloatWindowUtils.isShowing()) {
            FloatWindowUtils.dismiss();
        }
        stopRecording();
    }

    @JavascriptInterface
    public void jsUploadRecord(String fid) {

    }

    /**
     * Parses a news item with ResultMapper and opens it with an AudioBean of fromType 2 that
     * carries the item's channel id. Empty input, a null item or malformed JSON leave the page
     * unchanged.
     */
    @JavascriptInterface
    public void nativeOpenNewsDetail(String data) {
        if (TextUtils.isEmpty(data)) {
            return;
        }
        JSONObject jsonParam = null;
        try {
            jsonParam = new JSONObject(data);
            NewsItemBean newsItemBean = ResultMapper.parseNewsItem(jsonParam);
            if (newsItemBean == null) {
                return;
            }
            AudioBean audioBean = new AudioBean();
            audioBean.setFromType(2);
            audioBean.setChannelId(newsItemBean.getChannelId());
            NewsRouter.openNewsItemWithAudio(context, newsItemBean, audioBean);
        } catch (JSONException e) {
            // malformed JSON is ignored
        }
    }

    /**
     * Clears the WebView back history on the UI thread, since WebView methods are called there.
     */
    @JavascriptInterface
    public void nativeClearHistory() {
        if (context != null) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (webView != null) {
                        webView.clearHistory();
                    }
                }
            });
        }
    }

    /**
     * Maps the page's activity type to a credit type, then posts an AddIntegralEvent: vote gives
     * 4, entry gives 5, survey gives 6, and any other text gives 0. The argument must not be null,
     * because equals is called on it.
     */
    @JavascriptInterface
    public void nativeAddCredits(String type) {
        int creditType = 0;
        if (type.equals("vote")) {
            creditType = 4;
        } else if (type.equals("entry")) {
            creditType = 5;
        } else if (type.equals("survey")) {
            creditType = 6;
        }
        EventBus.getDefault().post(new AddIntegralEvent("", 0,
                creditType
        ));
    }

    /**
     * Shows the message as a toast on the UI thread, and only when the context is an Activity.
     */
    @JavascriptInterface
    public void nativeAddScorePrompt(String msg) {
        if (context != null && context instanceof Activity) {
            ((Activity) context).runOnUiThread(() -> showToast(msg));
        }
    }

    /**
     * Reads the content id from the JSON and opens that media page. Unparseable input does
     * nothing.
     */
    @JavascriptInterface
    public void nativeGetMediaId(String json) {
        X5MediaContentBean contentBean = JsonParser.fromJsonSafe(json, X5MediaContentBean.class);
        if (contentBean != null) {
            nativeOpenMediaPage(contentBean.getId());
        }
    }

    /**
     * Opens media detail for the content, passing the mediaId set by the host.
     */
    @JavascriptInterface
    public void nativeOpenMediaPage(String contentId) {
        NewsRouter.openMediaDetail(contentId, null, mediaId);
    }

    /**
     * Applies to a logged-in user only. An isSubscribe of 1 stores the media id in the local
     * database and posts an AddIntegralEvent with type 100. Any other value deletes the stored id.
     * Both cases then post a MediaFollowEvent with the id and the raw flag.
     */
    @JavascriptInterface
    public void nativeIsSubscribe(String json) {
        X5MediaFollowBean followBean = JsonParser.fromJsonSafe(json, X5MediaFollowBean.class);
        if (followBean != null && UserInfoManager.getInstance().isLoggedIn()) {
            if (followBean.getIsSubscribe() == 1) {
                AppDataBase.getInstance(context).getLivePwdVerDao().insert(new MediaFollowData(followBean.getMediaId()));
                EventBus.getDefault().post(new AddIntegralEvent(followBean.getMediaId(), 0, 100));
            } else {
                AppDataBase.getInstance(context).getLivePwdVerDao().delete(followBean.getMediaId());
            }
            EventBus.getDefault().post(new MediaFollowEvent(followBean.getMediaId(), followBean.getIsSubscribe()));
        }
    }

    /**
     * Posts a CancellationEvent on the default EventBus.
     */
    @JavascriptInterface
    public void nativeLogOff(String json) {
        EventBus.getDefault().post(new CancellationEvent());
    }

    /**
     * Opens /news/voteDetail with the activity id and a content type chosen case-insensitively:
     * vote gives 8, signUp gives 9, questionnaire gives 10, and any other type gives 0. Empty or
     * unparseable JSON returns early.
     */
    @JavascriptInterface
    public void nativeOpenActivityPage(String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        JSActivityBean jsActivityBean = JsonParser.fromJsonSafe(json, JSActivityBean.class);
        if (jsActivityBean == null) {
            return;
        }
        int type = 0;
        if ("vote".equalsIgnoreCase(jsActivityBean.getType())) {
            type = 8;
        } else if ("signUp".equalsIgnoreCase(jsActivityBean.getType())) {
            type = 9;
        } else if ("questionnaire".equalsIgnoreCase(jsActivityBean.getType())) {
            type = 10;
        }
        ARouter.getInstance().build("/news/voteDetail")
                .withString("contentId", jsActivityBean.getId())
                .withInt("contentType", type)
                .navigation();
    }

    /**
     * Copies the service fields into a ServiceBean and passes it to NewsRouter.openService. Keys
     * are read with optString and optInt, so missing ones arrive as empty strings or 0. Only
     * malformed JSON stops the call, and it is printed.
     */
    @JavascriptInterface
    public void nativeOpenServicePage(String json) {
        Log.e("nativeOpenServicePage","server=>"+json);
        if (TextUtils.isEmpty(json)) {
            return;
        }
        String servicename;
        String nativeCode;
        String id;
        int loginState;
        int type;
        String url;
        String builtinCode;
        String miniProgramId;
        String miniProgramHomePage;
        try {
            JSONObject jsonParam = new JSONObject(json);
            servicename = jsonParam.optString("servicename");
            nativeCode = jsonParam.optString("nativeCode");
            id = jsonParam.optString("id");
            loginState = jsonParam.optInt("loginState");
            type = jsonParam.optInt("type");
            url = jsonParam.optString("url");
            builtinCode = jsonParam.optString("builtinCode");

            miniProgramId = jsonParam.optString("miniProgramId");
            miniProgramHomePage = jsonParam.optString("miniProgramHomePage");

            ServiceBean serviceBean = new ServiceBean();
            serviceBean.setServicename(servicename);
            serviceBean.setNativeCode(nativeCode);
            serviceBean.setId(id);
            serviceBean.setLoginState(loginState);
            serviceBean.setType(type);
            serviceBean.setUrl(url);
            serviceBean.setBuiltinCode(builtinCode);
            serviceBean.setMiniProgramId(miniProgramId);
            serviceBean.setMiniProgramHomePage(miniProgramHomePage);

            NewsRouter.openService(context, serviceBean);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Finishes the hosting activity on the UI thread. Nothing happens after detachContext.
     */
    @JavascriptInterface
    public void returnTheParentPage() {
        if (context != null) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((Activity) context).finish();
                }
            });
        }
    }

    /**
     * On the UI thread, turns the candidate JSON into a ShareInfo. With no shareType list, or an
     * empty one, the full share panel opens with flag false. Otherwise only the listed share ids
     * are offered. When parsing yields null, nothing is shared.
     */
    @JavascriptInterface
    public void nativeShareElector(String json) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(json)) {
                    ToastUtils.show("无候选人信息");
                }
                ShareElectorBean shareElectorBean = JsonParser.fromJsonSafe(json, ShareElectorBean.class);
                if (shareElectorBean != null) {
                    ShareInfo shareInfo = new ShareInfo();
                    shareInfo.setShareUrl(shareElectorBean.getShareUrl());
                    shareInfo.setShareTitle(shareElectorBean.getTitle());
                    shareInfo.setShareSummary(shareElectorBean.getContent());
                    shareInfo.setSharePic(shareElectorBean.getShareIconUrl());
                    if (shareElectorBean.getShareType() == null || shareElectorBean.getShareType().size() == 0) {
                        ShareHelper.getInstance().showShareWithFlag(((Activity) context), shareInfo, false);
                    } else {
                        ShareHelper.getInstance().showShareWithIds(((Activity) context), shareInfo, shareElectorBean.getShareType());
                    }
                }
            }
        });
    }

    /**
     * Decodes the pic field with ImageUtils.toBitmap, then acts on way. A way of 1 shares to
     * WeChat chat, 2 shares to WeChat moments, and 3 saves the bitmap using the given suffix. Any
     * other value does nothing.
     */
    @JavascriptInterface
    public void nativeSharePoster(String shareJson) {
        if (TextUtils.isEmpty(shareJson)) {
            return;
        }
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ShareImgean shareElectorBean = JsonParser.fromJsonSafe(shareJson, ShareImgean.class);
                if (shareElectorBean == null) {
                    return;
                }
                Bitmap bitmap = ImageUtils.toBitmap(shareElectorBean.getPic());
                if (shareElectorBean.getWay() == 1) {
                    ShareHelper.getInstance().shareBitmap(((Activity) context), bitmap, SHARE_MEDIA.WEIXIN);
                } else if (shareElectorBean.getWay() == 2) {
                    ShareHelper.getInstance().shareBitmap(((Activity) context), bitmap, SHARE_MEDIA.WEIXIN_CIRCLE);
                } else if (shareElectorBean.getWay() == 3) {
                    ImageUtils.saveBitmap(context, bitmap, shareElectorBean.getSuffix());
                }
            }
        });
    }

    /**
     * Closes the floating player if shown, then reads the text through speakText on the UI thread.
     */
    @JavascriptInterface
    public void nativeReadNews(String text) {
        if (FloatWindowUtils.isShowing()) {
            FloatWindowUtils.dismiss();
        }
        ((Activity) context).runOnUiThread(() -> speakText(text));
    }

    /**
     * Closes the floating player if shown, then pauses reading through pauseVoiceBroadcast on the
     * UI thread.
     */
    @JavascriptInterface
    public void nativePausedReadNews() {
        if (FloatWindowUtils.isShowing()) {
            FloatWindowUtils.dismiss();
        }
        ((Activity) context).runOnUiThread(() -> pauseVoiceBroadcast());
    }

    /**
     * Closes the floating player if shown, then resumes reading through resumeVoiceBroadcast on
     * the UI thread.
     */
    @JavascriptInterface
    public void nativeResumeReadNews() {
        if (FloatWindowUtils.isShowing()) {
            FloatWindowUtils.dismiss();
        }
        ((Activity) context).runOnUiThread(() -> resumeVoiceBroadcast());
    }

    /**
     * A video without a usable size opens in the full-screen single-video page. A video with a
     * size plays inline over the WebView at the page's position, converted from dp to px.
     */
    @JavascriptInterface
    public void nativePlayVideo(String json) {
        if (FloatWindowUtils.isShowing()) {
            FloatWindowUtils.dismiss();
        }
        VideoSingleBean videoSingleBean = JsonParser.fromJsonSafe(json, VideoSingleBean.class);
        if (videoSingleBean == null) {
            return;
        }
        // A zero width or height selects the full-screen route. Inline, x and y are floored and w
        // and h are ceiled. At density 3, an x of 10.2 dp becomes floor(31.1) = 31 px and a w of
        // 10.2 dp becomes ceil(31.1) = 32 px, so the player never falls short of its slot.
        if (videoSingleBean.getW() == 0 || videoSingleBean.getH() == 0) {
            ARouter.getInstance().build("/news/videoSingleDetail")
                    .withString("videoUrl", videoSingleBean.getUrl())
                    .withBoolean("showSmall", true)
                    .navigation();
        } else {
            JsVideoHelper.getInstance().play(webView, videoSingleBean.getUrl(),
                    (int) Math.floor(dpToPx((float) videoSingleBean.getX())),
                    (int) Math.floor(dpToPx((float) videoSingleBean.getY())),
                    (int) Math.ceil(dpToPx((float) videoSingleBean.getW())),
                    (int) Math.ceil(dpToPx((float) videoSingleBean.getH())));
        }
    }

    /**
     * Joins the image URLs into one comma-separated string and opens the photo viewer at the given
     * index. A null or empty list passes an empty string.
     */
    @JavascriptInterface
    public void nativePreviewImage(String json) {
        NewsPhotoDetailBean photoDetailBean = JsonParser.fromJsonSafe(json, NewsPhotoDetailBean.class);
        if (photoDetailBean == null) {
            return;
        }
        String picString = "";
        if (photoDetailBean.getImgList() != null && photoDetailBean.getImgList().size() > 0) {
            for (int i = 0; i < photoDetailBean.getImgList().size(); i++) {
                // Each URL is followed by a comma, and the last one is cut off later. For urls a
                // and b, a,b, becomes a,b.
                picString = picString + photoDetailBean.getImgList().get(i).getUrl() + ",";
            }
        }
        ARouter.getInstance().build("/news/photoDetail")
                .withString("picString", picString.isEmpty() ? "" : picString.substring(0, picString.length() - 1))
                .withInt("photo_index", photoDetailBean.getIndex())
                .navigation();
    }

    /**
     * Closes the floating player if shown, then starts, pauses or resumes news reading through
     * broadcastNews on the UI thread.
     */
    @JavascriptInterface
    public void nativeVoiceBroadcast(String contentJson) {
        if (FloatWindowUtils.isShowing()) {
            FloatWindowUtils.dismiss();
        }
        ((Activity) context).runOnUiThread(() -> broadcastNews(contentJson));
    }

    /**
     * Sends user info to the function name stored by an earlier call, or sends nothing if none is
     * stored. A logged-out user gets the login page instead.
     */
    @JavascriptInterface
    public void getUserInfo() {
        if (UserInfoManager.getInstance().isLoggedIn()) {
            if (!TextUtils.isEmpty(callBackName)) {
                callBackUserInfo();
            }
        } else {
            NewsRouter.openLogin(context);
        }
    }

    /**
     * Runs sendUserInfoToJs on the UI thread. It returns early when the context is null or not an
     * Activity.
     */
    public void callBackUserInfo() {
        if (context == null || !(context instanceof Activity)) {
            return;
        }
        Log.e(TAG, "callBackUserInfo: " + callBackName);
        ((BaseActivity) context).runOnUiThread(() -> sendUserInfoToJs());
    }

    /**
     * Uses the system display density and adds 0.5 so that later integer conversion rounds. At
     * density 2, 10 dp gives 20.5.
     */
    public float dpToPx(float dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (dp * density + 0.5f);
    }

    private static void onJsResult(String result) {

    }

    /**
     * With a news item set, the text becomes that item's body and replays from position 0 in the
     * shared ListAudioPlayer. One is created, registered with VideoManager and shown as a floating
     * window when none exists. Without a news item, any list player is closed and the synthesizer
     * reads the text, calling finishReadNews in the page when done.
     */
    private void speakText(String text) {
        if (newsItem != null) {
            List<NewsItemBean> params = new ArrayList<>();
            // The host's item is changed in place, so later reads through this bridge see the new
            // text.
            newsItem.setTxt(text);
            params.add(newsItem);

            if (VideoManager.getInstance().getAudioPlayer() != null) {
                ListAudioPlayer audioPlayer = VideoManager.getInstance().getAudioPlayer();
                audioPlayer.restartPlayback(params, 0);
                audioPlayer.setMediaType(MediaType2.voice, newsItem.getId());
            } else {
                ListAudioPlayer audioPlayer = new ListAudioPlayer(context);
                audioPlayer.restartPlayback(params, 0);
                audioPlayer.setMediaType(MediaType2.voice, newsItem.getId());
                // The new player is registered before the floating window is shown, so later calls
                // reuse it instead of creating another.
                VideoManager.getInstance().setAudioPlayer(audioPlayer);
                ((BaseActivity) context).showFloatWindowDelay();
            }
        } else {
            ListAudioPlayer listAudioPlayer = VideoManager.getInstance().getAudioPlayer();
            if (listAudioPlayer != null) {
                listAudioPlayer.closeAudio();
            }

            SpeechHelper.getInstance().getSynthesizer().startSpeaking(text, new SpeechHelper.TtsListener() {
                @Override
                public void onCompleted(SpeechError error) {
                    super.onCompleted(error);
                    if (webView != null) {
                        webView.loadUrl("javascript:finishReadNews()");
                    }
                }
            });
        }
    }

    /**
     * With a news item set, reading pauses only when the player's current id matches the item and
     * the synthesizer state is 1. In every other case the item restarts from the beginning, on a
     * player created when none exists. Without a news item, the synthesizer is simply paused.
     */
    private void pauseVoiceBroadcast() {
        if (newsItem != null) {
            List<NewsItemBean> params = new ArrayList<>();
            params.add(newsItem);

            if (VideoManager.getInstance().getAudioPlayer() != null) {
                ListAudioPlayer audioPlayer = VideoManager.getInstance().getAudioPlayer();
                // Checks that the play position indexes into the play list before the current id
                // is trusted. For example, a list of size 1 accepts position 0 only.
                if (audioPlayer.getPlayList() != null && audioPlayer.getPlayList().size() > audioPlayer.getPlayPosition()) {
                    if (TextUtils.equals(audioPlayer.getCurrentPositionId(), newsItem.getId())
                            && SpeechHelper.getInstance().getState() == 1) {//正在播放，执行暂停
                        SpeechHelper.getInstance().getSynthesizer().pauseSpeaking();
                    } else {
                        audioPlayer.restartPlayback(params, 0);
                        audioPlayer.setMediaType(MediaType2.voice, newsItem.getId());
                    }
                } else {
                    audioPlayer.restartPlayback(params, 0);
                    audioPlayer.setMediaType(MediaType2.voice, newsItem.getId());
                }
            } else {
                ListAudioPlayer audioPlayer = new ListAudioPlayer(context);
                audioPlayer.restartPlayback(params, 0);
                audioPlayer.setMediaType(MediaType2.voice, newsItem.getId());
                VideoManager.getInstance().setAudioPlayer(audioPlayer);
                ((BaseActivity) context).showFloatWindowDelay();
            }
        } else {
            SpeechHelper.getInstance().getSynthesizer().pauseSpeaking();
        }
    }

    /**
     * Mirrors pauseVoiceBroadcast. Reading resumes only when the current id matches and the
     * synthesizer state is 2. Otherwise the item restarts, and without a news item the synthesizer
     * resumes.
     */
    private void resumeVoiceBroadcast() {
        if (newsItem != null) {
            List<NewsItemBean> params = new ArrayList<>();
            params.add(newsItem);

            if (VideoManager.getInstance().getAudioPlayer() != null) {
                ListAudioPlayer audioPlayer = VideoManager.getInstance().getAudioPlayer();
                if (audioPlayer.getPlayList() != null && audioPlayer.getPlayList().size() > audioPlayer.getPlayPosition()) {
                    if (TextUtils.equals(audioPlayer.getCurrentPositionId(), newsItem.getId())
                            && SpeechHelper.getInstance().getState() == 2) {//已暂停
                        SpeechHelper.getInstance().getSynthesizer().resumeSpeaking();
                    } else {
                        audioPlayer.restartPlayback(params, 0);
                        audioPlayer.setMediaType(MediaType2.voice, newsItem.getId());
                    }
                } else {
                    audioPlayer.restartPlayback(params, 0);
                    audioPlayer.setMediaType(MediaType2.voice, newsItem.getId());
                }
            } else {
                ListAudioPlayer audioPlayer = new ListAudioPlayer(context);
                audioPlayer.restartPlayback(params, 0);
                audioPlayer.setMediaType(MediaType2.voice, newsItem.getId());
                VideoManager.getInstance().setAudioPlayer(audioPlayer);
                ((BaseActivity) context).showFloatWindowDelay();
            }
        } else
            SpeechHelper.getInstance().getSynthesizer().resumeSpeaking();
    }

    /**
     * A paid page refuses reading. Title and body come from the JSON. With a news item set, they
     * replace the item's fields and go through the shared list player. Without one, the list
     * player is closed and the synthesizer reads both, toggling between pause and resume on
     * repeated calls.
     */
    private void broadcastNews(String contentJson) {

        if (paid) {
            showToast("付费后可使用语音播报");
            return;
        }

        String title = null;
        String body = null;
        if (!TextUtils.isEmpty(contentJson)) {
            NewsContentBean contentBean = JsonParser.fromJsonSafe(contentJson, NewsContentBean.class);
            if (contentBean != null) {
                title = contentBean.getTitle();
                body = contentBean.getContent();
            }
        }

        if (newsItem != null) {
            List<NewsItemBean> params = new ArrayList<>();
            newsItem.setTitle(title);
            newsItem.setTxt(body);
            params.add(newsItem);

            if (VideoManager.getInstance().getAudioPlayer() != null) {
                ListAudioPlayer audioPlayer = VideoManager.getInstance().getAudioPlayer();
                if (audioPlayer.getPlayList() != null && audioPlayer.getPlayList().size() > audioPlayer.getPlayPosition()) {
                    // When the current entry is this same item, the start button is clicked to
                    // toggle its playback. A different item replaces the play list.
                    NewsItemBean playItem = audioPlayer.getPlayList().get(audioPlayer.getPlayPosition());
                    if (playItem != null && TextUtils.equals(playItem.getId(), newsItem.getId())) {
                        audioPlayer.getStartButton().performClick();
                    } else {
                        audioPlayer.restartPlayback(params, 0);
                        audioPlayer.setMediaType(MediaType2.voice, newsItem.getId());
                    }
                } else {
                    audioPlayer.restartPlayback(params, 0);
                    audioPlayer.setMediaType(MediaType2.voice, newsItem.getId());
                }
            } else {
                ListAudioPlayer audioPlayer = new ListAudioPlayer(context);
                audioPlayer.restartPlayback(params, 0);
                audioPlayer.setMediaType(MediaType2.voice, newsItem.getId());
                VideoManager.getInstance().setAudioPlayer(audioPlayer);
                ((BaseActivity) context).showFloatWindowDelay();
            }
        } else {
            ListAudioPlayer listAudioPlayer = VideoManager.getInstance().getAudioPlayer();
            if (listAudioPlayer != null) {
                listAudioPlayer.closeAudio();
            }

            // Completion and pause both notify the page, so it sees a status change each time
            // speech stops.
            final SpeechHelper.TtsListener ttsListener = new SpeechHelper.TtsListener() {
                @Override
                public void onCompleted(SpeechError speechError) {
                    super.onCompleted(speechError);
                    notifyBroadcastStatus();
                }

                @Override
                public void onSpeakPaused() {
                    super.onSpeakPaused();
                    notifyBroadcastStatus();
                }

            };
            // A null part becomes empty, and two spaces separate the parts. A title of A with a
            // null body gives the text A followed by two spaces.
            title = (title == null ? "" : title) + "  " + (body == null ? "" : body);
            // State 1 pauses. State 2 resumes when the text matches the last one read, and starts
            // over with the new text when it differs. Any other state starts fresh. lastSpeechText
            // is updated on each start.
            if (SpeechHelper.getInstance().getState() == 1) {//正在播放，执行暂停
                SpeechHelper.getInstance().getSynthesizer().pauseSpeaking();
            } else if (SpeechHelper.getInstance().getState() == 2) {//已暂停
                if (TextUtils.equals(title, lastSpeechText)) {//已经读了，不需要重新读
                    SpeechHelper.getInstance().getSynthesizer().resumeSpeaking();
                } else {
                    SpeechHelper.getInstance().getSynthesizer().startSpeaking(title, ttsListener);
                    lastSpeechText = title;
                }
            } else {
                SpeechHelper.getInstance().getSynthesizer().startSpeaking(title, ttsListener);
                lastSpeechText = title;
            }
        }
    }

    /**
     * Calls the page's onNewspaperStatusChange handler through JsDefaultCallback with
     * broadcastStatus 1. The callback script is built by JsDefaultCallback from the action name
     * and the parameters.
     */
    private void notifyBroadcastStatus() {
        if (webView != null) {
            try {
                JSONObject jsBack = new JSONObject();
                jsBack.put("actionName", "onNewspaperStatusChange");
                JsDefaultCallback jsDefaultCallback = new JsDefaultCallback(jsBack);
                JSONObject jsParams = new JSONObject();
                jsParams.put("broadcastStatus", 1);
                webView.evaluateJavascript(jsDefaultCallback.getCallbackJsAction(jsParams), null);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Records 16 kHz mono 16-bit PCM from the microphone. A background thread writes every read
     * chunk to pcmFilePath until isRecording turns false, then closes the file and reports
     * wavFilePath to the page through jsSaveLocationRecord. Any old PCM file is deleted first, so
     * each recording starts empty.
     */
    private void startRecording() {
        int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, AudioRecord.getMinBufferSize(SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT));
        final byte[] buffer = new byte[bufferSize];
        final File pcmFile = new File(pcmFilePath);
        if (pcmFile.exists()) {
            pcmFile.delete();
        }
        audioRecord.startRecording();
        // The flag is raised only after startRecording, so the writer loop begins with a running
        // recorder.
        isRecording = true;
        // The thread keeps its own reference because stopRecording sets the audioRecord field to
        // null.
        final AudioRecord recorder = audioRecord;
        new Thread(new Runnable() {
            @Override
            public void run() {
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(pcmFile);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                if (null != fos) {
                    while (isRecording) {
                        int read = recorder.read(buffer, 0, bufferSize);
                        // Only positive reads are written. Zero and negative error codes are
                        // skipped, and the loop goes on until the flag drops.
                        if (read > 0) {
                            try {
                                fos.write(buffer, 0, read);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // The page is notified only after the stream closes successfully. If the file
                    // could not be opened, the thread ends without notifying.
                    try {
                        fos.close();
                        onRecordFinished();

                        if (context != null && webView != null) {
                            ((BaseActivity) context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    webView.evaluateJavascript("jsSaveLocationRecord('" + wavFilePath + "')", null);
                                }
                            });
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    private void onRecordFinished() {

    }

    /**
     * Clears the flag first, so the writer loop stops on its next check, then stops and releases
     * the recorder. A call when not recording only clears the flag.
     */
    private void stopRecording() {
        isRecording = false;
        if (audioRecord != null) {
            audioRecord.stop();
            audioRecord.release();
            audioRecord = null;
        }
    }

    /**
     * Passes a server-side record path to the page function jsSaveServerRecord on the UI thread,
     * when both context and WebView are present.
     */
    private void notifyServerRecord(String recordPath) {
        if (context != null && webView != null) {
            ((BaseActivity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    webView.evaluateJavascript("jsSaveServerRecord('" + recordPath + "')", null);
                }
            });
        }
    }

    /**
     * Drops the context so that later context-checked calls return without touching a finished
     * activity.
     */
    public void detachContext() {
        context = null;
    }

    public String getEntryUserId() {
        return entryUserId;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getPageKey() {
        return pageKey;
    }

    /**
     * Stops any recording and any playback started by jsPlayRecord. Call it when the host is torn
     * down.
     */
    public void release() {
        stopRecording();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    // Masks the phone digits with letters and wraps them in random UUID fragments.
    private String generateTkwToken(String phone) {
        // Each digit becomes a fixed letter, or a hyphen for 6. The result gets the first 10
        // characters of a random UUID in front and characters 21 to 31 after it. A phone of 120
        // becomes kwi, so the token is 10 + 3 + 11 = 24 characters, and it changes on every call.
        String tkw = phone.replace("1", "k")
                .replace("2", "w")
                .replace("3", "e")
                .replace("4", "m")
                .replace("5", "g")
                .replace("6", "-")
                .replace("7", "s")
                .replace("8", "o")
                .replace("9", "t")
                .replace("0", "i");

        String uuid = UUID.randomUUID().toString();
        tkw = uuid.substring(0, 10) + tkw + uuid.substring(21, 32);
        return tkw;
    }

    /**
     * Sends userId, userName and userPhone as one JSON object to the stored callback function. It
     * needs a non-empty callback name and a WebView. The value the page returns is passed to
     * onJsResult and not used further.
     */
    private void sendUserInfoToJs() {
        Log.e(TAG, "runOnUiThread: ");
        if (!TextUtils.isEmpty(callBackName) && webView != null) {
            Map<String, String> param = new HashMap<>();
            param.put("userId", UserInfoManager.getInstance().getUserId());
            param.put("userName", UserInfoManager.getInstance().getUserInfo().getUsernameAudited());
            param.put("userPhone", UserInfoManager.getInstance().getUserInfo().getPhone());

            JSONObject jsonObject = new JSONObject(param);
            String loadJs = "javascript:" + callBackName + "(" + jsonObject.toString() + ")";
            webView.evaluateJavascript(
                    loadJs,
                    value -> JsAudioBridge.onJsResult(value));
            webView.invalidate();
        }
    }

}
