/*
 * Carries messages both ways between a page in a BaseWebViewFragment's WebView and native code.
 * The page calls JSCallNative with a JSON message holding an actionName, an optional
 * callbackActionName and parameters. The method dispatches on the action name to location,
 * scanning, user info, news or media pages, cloud pages and a remote login lookup. Replies are
 * wrapped in a JsEntity whose action name is the callback name, serialized with Gson and passed to
 * window.webJSBridge.nativeCallJS through postToJs. Each message that carries a callback name
 * replaces callbackName, and send methods without a callback argument use whichever name is
 * current at send time.
 */
package com.dravator.basic.core.js;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dravator.basic.common.ghost.GhostLauncher;
import com.dravator.basic.common.http.RetrofitClient;
import com.dravator.basic.common.location.SystemLocationManager;
import com.dravator.basic.common.utils.Logger;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.core.base.BaseWebViewFragment;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.AudioBean;
import com.dravator.basic.dao.model.response.user.CloudUrlData;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.model.response.user.XwmUserResponse;
import com.dravator.basic.dao.utils.ResultMapper;

import app.api.UserApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import net.dravator.jssdk.JsEntity;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("unused")
public class JsBridge {

    public static final String WEB_BRIDGE_NAME = "webJSBridge";
    public static final String APP_BRIDGE_NAME = "appJSBridge";
    public static final int REQUEST_CODE = 153;
    private static final String TAG = "f";
    private static final String ACTION_NAME_KEY = "actionName";
    private static final String CALLBACK_ACTION_NAME_KEY = "callbackActionName";
    private static final String PARAMETERS_KEY = "parameters";
    /**
     * Last callback name the page sent; null until a message carries one, and replies made while
     * it is empty are dropped.
     */
    private String callbackName;
    private final Gson gson;
    private final BaseWebViewFragment fragment;
    private final FragmentActivity activity;
    
    /**
     * JavascriptInterface methods run on a WebView background thread, while evaluateJavascript and
     * fragment calls need the main thread, so work is posted here.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public JsBridge(BaseWebViewFragment fragment) {
        activity = fragment.requireActivity();
        this.fragment = fragment;
        gson = new Gson();
    }

    /**
     * Location reply body. Gson writes the fields under the keys in the SerializedName
     * annotations, not under the field names.
     */
    private static class LocationParam {
        @SerializedName("a")
        private double latitude;
        @SerializedName("b")
        private double longitude;

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }
    }

    /**
     * User info reply body, likewise keyed by its SerializedName values.
     */
    private static class UserInfoParam {
        @SerializedName("d")
        private String phone;
        @SerializedName("c")
        private String nickname;
        @SerializedName("a")
        private String id;
        @SerializedName("b")
        private String username;

        public String getPhone() {
            return phone;
        }

        public String getNickname() {
            return nickname;
        }

        public String getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }

    /**
     * 发送定位
     *
     * @param latitude  纬度
     * @param longitude 经度
     */
    public void sendLocation(double latitude, double longitude) {
        // Uses the current callbackName. The private overload lets requestLocation keep the name
        // it started with even if the page sends another message meanwhile.
        sendLocation(callbackName, latitude, longitude);
    }

    private void sendLocation(String callback, double latitude, double longitude) {
        // With no callback name there is no function to reply to, so the value is dropped.
        if (TextUtils.isEmpty(callback)) {
            return;
        }
        JsEntity<LocationParam> entity = new JsEntity<>();
        entity.setActionName(callback);
        LocationParam param = new LocationParam();
        param.setLatitude(latitude);
        param.setLongitude(longitude);
        entity.setParameters(param);
        postToJs(entity);
    }

    /**
     * 返回数据
     */
    public void sendResult(String data) {
        // Same rule as for location; the data goes out as a plain string parameter.
        if (TextUtils.isEmpty(callbackName)) {
            return;
        }
        JsEntity<String> entity = new JsEntity<>();
        entity.setActionName(callbackName);
        entity.setParameters(data);
        postToJs(entity);
    }


    /**
     * 发送用户信息
     *
     * @param id          id
     * @param username    用户名
     * @param nickname    昵称
     * @param phoneNumber 电话号码
     */
    public void sendUserInfo(String id, String username, String nickname, String phoneNumber) {
        if (TextUtils.isEmpty(callbackName)) {
            return;
        }
        JsEntity<UserInfoParam> entity = new JsEntity<>();
        entity.setActionName(callbackName);
        UserInfoParam param = new UserInfoParam();
        param.setNickname(nickname);
        param.setUsername(username);
        param.setId(id);
        param.setPhone(phoneNumber);
        entity.setParameters(param);
        postToJs(entity);
    }

    public void requestLocation() {
        requestLocation(callbackName);
    }

    private void requestLocation(final String callback) {
        // The captured callback, not the field, receives the answer, so the reply reaches the
        // action that asked even after callbackName changes.
        SystemLocationManager.getInstance().requestLocation(activity, new SystemLocationManager.LocationCallback() {
            @Override
            public void onGpsDisabled(Context context, SystemLocationManager.LocationCallback callback) {
                // Passes this same callback on to the dialog.
                SystemLocationManager.getInstance().showLocationSwitchDialog(context, callback);
            }

            @Override
            public void onPermissionDenied() {
                // Asks for coarse location. When it is granted the whole request starts again;
                // when it is refused the page gets 0, 0.
                new RxPermissions(activity).request(Manifest.permission.ACCESS_COARSE_LOCATION)
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(aBoolean -> {
                            if (aBoolean) {
                                requestLocation(callback);
                            } else {
                                sendLocation(callback, 0, 0);
                            }
                        });
            }

            @Override
            public void onResult(@Nullable Address address) {
                if (address == null) {
                    // A missing address is reported as latitude and longitude 0 rather than
                    // skipped, so the page still gets an answer.
                    sendLocation(callback, 0, 0);
                } else {
                    sendLocation(callback, address.getLatitude(), address.getLongitude());
                }
            }
        });
    }

    public void postToJs(final JsEntity<?> entity) {
        // Callers may be on any thread, including the JavaScript bridge thread; posting keeps
        // evaluateJavascript on the main thread.
        mainHandler.post(() -> callJs(entity));
    }

    private void callJs(JsEntity<?> entity) {
        // The Gson output is pasted in as a JavaScript object literal argument. The result
        // callback is null because nothing is read back.
        fragment.webView.evaluateJavascript("javascript:window." + WEB_BRIDGE_NAME + ".nativeCallJS(" + new Gson().toJson(entity) + ")", null);
    }

    @JavascriptInterface
    public void JSCallNative(String data) {
        if (TextUtils.isEmpty(data)) {
            return;
        }
        // data must parse to a JSON object; Gson throws for any other text.
        JsonObject json = JsonParser.parseString(data).getAsJsonObject();
        if (!json.has(ACTION_NAME_KEY)) {
            return;
        }
        String actionName = json.get(ACTION_NAME_KEY).getAsString();
        if (TextUtils.isEmpty(actionName)) {
            return;
        }
        JsonElement callbackActionNameJsonElement = json.get(CALLBACK_ACTION_NAME_KEY);
        // A message without callbackActionName keeps the previous name, so its reply goes to the
        // earlier callback.
        if (callbackActionNameJsonElement != null) {
            this.callbackName = callbackActionNameJsonElement.getAsString();
        }
        switch (actionName) {
            case "location":
                requestLocation();
                break;
            case "scan":
                // Scanning works on the fragment, so it is posted to the main thread.
                mainHandler.post(fragment::jsBridgeScan);
                break;
            case "getUserInfo":
                // A logged-in user's data is sent back at once, but only when a stored user
                // exists. Otherwise the login screen opens and no reply is sent.
                if (UserInfoManager.getInstance().isLoggedIn()) {
                    UserInfoBean bean = UserInfoManager.getInstance().getUserInfo();
                    if (bean != null) {
                        sendUserInfo(bean.getId(), bean.getUsernameAudited(),
                                bean.getUsernameAudited(), bean.getPhone());
                    }
                } else {
                    NewsRouter.openLogin(activity);
                }
                break;
            case "openNewsDetail": {

                JsonElement parametersJsonElement = json.get(PARAMETERS_KEY);
                if (parametersJsonElement == null) {
                    return;
                }
                try {
                    // Builds the shape ResultMapper.parseNewsItem reads: siteId, id, contentId and
                    // contentType are copied to the top when present, and the whole parameters
                    // object goes under "data". Example: {"id":5,"contentType":1} becomes
                    // {"id":5,"contentType":1,"data":{"id":5,"contentType":1}}.
                    JSONObject o = new JSONObject();

                    // Gson's toString gives JSON text, which is parsed again with org.json for the
                    // mapper. A parameters value that is not an object throws JSONException, which
                    // is printed, and the action ends.
                    JSONObject parameters = new JSONObject(parametersJsonElement.toString());
                    if (parameters.has("siteId")) {
                        o.put("siteId", parameters.get("siteId"));
                    }
                    if (parameters.has("id")) {
                        o.put("id", parameters.get("id"));
                    }
                    if (parameters.has("contentId")) {
                        o.put("contentId", parameters.get("contentId"));
                    }
                    if (parameters.has("contentType")) {
                        o.put("contentType", parameters.get("contentType"));
                    }
                    o.put("data", parameters);
                    NewsItemBean bean = ResultMapper.parseNewsItem(o);
                    // An item the mapper cannot read opens nothing.
                    if (bean == null) {
                        return;
                    }
                    AudioBean audioBean = new AudioBean();
                    // The detail page is opened with fromType 2 and the item's channel id.
                    audioBean.setFromType(2);
                    audioBean.setChannelId(bean.getChannelId());
                    NewsRouter.openNewsItemWithAudio(activity, bean, audioBean);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            break;
            case "openMedia": {
                JsonElement parametersJsonElement = json.get(PARAMETERS_KEY);
                if (parametersJsonElement != null) {
                    // parameters must be a JSON string holding the media id; Gson's getAsString
                    // throws for an object or array.
                    NewsRouter.openMediaById(parametersJsonElement.getAsString());
                }
            }
            break;
            case "skipCloudPage":
                // The whole message is read again as a typed JsEntity so that parameters becomes
                // CloudUrlData; missing parameters give null, which openCloudPage handles.
                JsEntity<CloudUrlData> entity = gson.fromJson(data, new TypeToken<JsEntity<CloudUrlData>>() {
                }.getType());
                openCloudPage(entity.getParameters());
                break;


            case "getXWMUserInfo":
                if (UserInfoManager.getInstance().isLoggedIn()) {
                    // The remote lookup needs a bound phone. Otherwise the bind-phone screen opens
                    // for a result, and its callback runs the lookup.
                    if (UserInfoManager.getInstance().isPhoneBound()) {
                        requestXwmUser();
                    } else {
                        RouteMeta routeMeta = NewsRouter.buildPostcardWithBundle("/me/bindPhone", null);
                        Intent intent = new Intent(activity, routeMeta.getDestination());
                        GhostLauncher.INSTANCE.startForResult(activity, intent, new Function1<Intent, Unit>() {
                            @Override
                            public Unit invoke(Intent intent) {
                                requestXwmUser();
                                return null;
                            }
                        });
                    }
                } else {
                    NewsRouter.openLogin(activity);
                }
                break;

        }

    }

    private void openCloudPage(CloudUrlData data) {
        String url = data == null ? null : data.getUrl();
        // Mall URLs need a bound phone first. Other URLs, and a null one, go straight to
        // openO2OClient, which drops empty ones.
        if (url != null && url.contains("h5-integral-mall")) {
            if (UserInfoManager.getInstance().isPhoneBound()) {
                openO2OClient(url);
            } else {

                RouteMeta routeMeta = NewsRouter.buildPostcardWithBundle("/me/bindPhone", null);
                Intent intent = new Intent(activity, routeMeta.getDestination());
                // The url is captured, so the callback given to GhostLauncher can open the same
                // page when it receives the result intent.
                GhostLauncher.INSTANCE.startForResult(activity, intent, new Function1<Intent, Unit>() {
                    @Override
                    public Unit invoke(Intent intent) {
                        openO2OClient(url);
                        return null;
                    }
                });
            }
        } else {
            openO2OClient(url);
        }
    }

    private void openO2OClient(String url) {
        // Covers both null data and a missing url from skipCloudPage.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Bundle b = new Bundle();
        // The page address reaches the routed activity under KEY_O2O_URL.
        b.putString("KEY_O2O_URL", url);
        NewsRouter.navigate("/core/activity/O2OClientActivity", b);
    }


    private void requestXwmUser() {
        // The request runs on the IO scheduler, and the result is handled on the main thread.
        RetrofitClient.getInstance().createService(UserApi.class)
                .getCultureLoginInfo(new BaseParam().getMapNotNull())
                .subscribeOn(Schedulers.io())//
                .observeOn(AndroidSchedulers.mainThread())//
                .doFinally(() -> {

                }).subscribe(response -> {
                    if (response.isSuccess()) {
                        JsEntity<XwmUserResponse> entity = new JsEntity<>();
                        entity.setParameters(response);
                        // The callback name is read when the response arrives, not when the
                        // request was made.
                        entity.setActionName(callbackName);
                        postToJs(entity);
                    } else {
                        // On failure the server message is shown as a toast and no reply is sent.
                        ToastUtils.show(response.msg);
                    }
                }, JsBridge::logError);
    }

    /**
     * Declared to throw so it matches the error consumer's signature. Errors are only logged, so
     * the page gets no reply.
     */
    private static void logError(Throwable throwable) throws Exception {
        Logger.error(throwable.getMessage());
    }
}
