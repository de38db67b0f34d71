package com.dravator.basic.dao.utils;

import android.content.Context;
import android.text.TextUtils;

import com.dravator.basic.common.http.RetrofitClient;
import com.dravator.basic.dao.model.events.AddIntegralEvent;
import com.dravator.basic.dao.model.params.news.AddIntegralParam;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

import app.api.AppApi;
import app.api.ContentApi;
import app.common.ApiUrls;
import io.reactivex.schedulers.Schedulers;

/**
 * Points for what the user reads and watches, and the visit records behind the points and the
 * monthly-active statistics. Reading and watching go through the main screen's points handler
 * (AddIntegralEvent); the records are fire-and-forget requests.
 */
public final class IntegralUtils {

    /** Option of AddIntegralEvent that earns points for reading content of the event's type. */
    private static final int OPTION_READ = 0;
    /** Option of AddIntegralEvent that earns points for watching a video. */
    private static final int OPTION_VIDEO = 101;
    /** Content type of an article. */
    private static final int TYPE_ARTICLE = 1;

    private IntegralUtils() {
    }

    public static void addReadIntegral(Context context, String contentId) {
        EventBus.getDefault().post(new AddIntegralEvent(contentId, TYPE_ARTICLE, OPTION_READ));
    }

    public static void addVideoIntegral(Context context, String contentId) {
        EventBus.getDefault().post(new AddIntegralEvent(contentId, 0, OPTION_VIDEO));
    }

    /** Opening a page of the web container earns the read points, with the page id as content. */
    public static void addPageIntegral(Context context, String pageId) {
        addReadIntegral(context, pageId);
    }

    /** A finished video play earns the video points. */
    public static void reportVideoPlay(Context context, String contentId) {
        addVideoIntegral(context, contentId);
    }

    /** Points of the site's own points service, addressed with the action code and its params. */
    public static void addIntegral(Context context, AddIntegralParam param) {
        StringBuilder url = new StringBuilder(ApiUrls.INSTANCE.getIntegralHost()).append("api/integral/add");
        char separator = '?';
        for (Map.Entry<String, String> entry : param.getMapNotNull().entrySet()) {
            url.append(separator).append(entry.getKey()).append('=').append(entry.getValue());
            separator = '&';
        }
        RetrofitClient.getInstance().createService(ContentApi.class)
                .getIntegralHzByUrl(url.toString())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> { }, Throwable::printStackTrace);
    }

    /** Records a visit to a channel (type 1) or a service (type 2). */
    public static void recordServiceVisit(int type, String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(type));
        params.put("id", TextUtils.isEmpty(id) ? "" : id);
        RetrofitClient.getInstance().createService(AppApi.class)
                .logServiceVisit(params)
                .subscribeOn(Schedulers.io())
                .subscribe(() -> { }, Throwable::printStackTrace);
    }

    /** Records the daily visit to the user's bound street channel (by its config id). */
    public static void requestDailyLiving(String rankModilarConfigId) {
        recordServiceVisit(1, rankModilarConfigId);
    }

    /** Counts the user as active in the named part of the app. */
    public static void reportActivity(String name) {
        HashMap<String, String> params = new HashMap<>();
        params.put("name", TextUtils.isEmpty(name) ? "" : name);
        RetrofitClient.getInstance().createService(AppApi.class)
                .logMauStats(params)
                .subscribeOn(Schedulers.io())
                .subscribe(() -> { }, Throwable::printStackTrace);
    }
}
