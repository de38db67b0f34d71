/*
 * Counts how long a logged-in user stays online and, once a daily threshold is reached, posts an
 * AddIntegralEvent on the EventBus. restart() cancels any running timer and returns early when
 * nobody is logged in or today's local keepOnLine record counts as done. Otherwise it resolves the
 * threshold and starts a 40-second interval. The threshold is fetched from a remote rule only
 * while integralLimit still holds its initial -2; later calls reuse the cached value, and a
 * negative value starts no timer. Each tick adds one to a per-user counter kept in shared
 * preferences.
 */
package com.dravator.basic.main.utils;

import android.text.TextUtils;

import com.dravator.basic.common.http.RetrofitClient;
import com.dravator.basic.common.utils.AppContextUtils;
import com.dravator.basic.common.utils.DateUtils;
import com.dravator.basic.common.utils.SpUtils;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.model.events.AddIntegralEvent;
import com.dravator.basic.dao.model.response.integral.IntegralTaskData;
import com.dravator.basic.dao.model.response.integral.IntegralTaskResponse;
import com.dravator.basic.dao.model.response.news.AddIntegralResponse;

import org.greenrobot.eventbus.EventBus;

import app.api.AppApi;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * @description 在线积分工具类
 */
public class OnlineIntegralManager {

    /**
     * The one shared instance; integralLimit and disposable live on it, so every caller of
     * restart() and cancelTimer() acts on the same timer.
     */
    private static OnlineIntegralManager instance;

    public static OnlineIntegralManager getInstance() {
        if (instance == null) {
            synchronized (OnlineIntegralManager.class) {
                instance = new OnlineIntegralManager();
            }
        }

        return instance;
    }

    /**
     * Shared-preferences key of a map from user id to "<epoch millis>-<count>", with one entry per
     * user who has been counted.
     */
    private final String recordMapKey = "KEY_RECORD_MINUTE_MAP";
    /**
     * -2 means the rule has not been fetched yet, -1 means the fetch failed or no keepOnLine task
     * exists, which disables the timer, and 0 or more is the count that triggers the event.
     */
    private int integralLimit = -2;
    /**
     * Subscription of the running timer chain; null when no timer is active.
     */
    private Disposable disposable;

    /**
     * 检查是否已记录
     */
    private boolean hasRecordedToday() {
        // Returns true only when a keepOnLine record exists, its time is from today and its power
        // is not 1; a missing record or empty time counts as not recorded.
        LocalDataManager localDataManager = new LocalDataManager(AppContextUtils.getContext());
        AddIntegralResponse localIntegral = localDataManager.getAddIntegral("keepOnLine");
        if (localIntegral == null || TextUtils.isEmpty(localIntegral.getTime())) {
            return false;
        }

        // Both strings are cut to their first ten characters and compared as text, so each must be
        // at least ten characters long or substring throws.
        String date = DateUtils.getNowDateTime().substring(0, 10);
        String time = localIntegral.getTime().substring(0, 10);
        if (date.equals(time)) {
            return localIntegral.getPower() != 1;
        }

        return false;
    }

    /**
     * 是否是相同的一天
     */
    private boolean isSameDay(String timestamp) {
        // A null or empty timestamp counts as another day, so getRecordedMinutes falls back to
        // zero.
        if (TextUtils.isEmpty(timestamp)) {
            return false;
        }

        // The stored value is epoch milliseconds; it and the current time are both formatted with
        // DateUtils.formatDate and compared as strings, and a non-numeric value makes parseLong
        // throw.
        String recordedTime = DateUtils.formatDate(Long.parseLong(timestamp));
        String currentTime = DateUtils.formatDate(System.currentTimeMillis());
        return TextUtils.equals(recordedTime, currentTime);
    }

    /**
     * 提取每日的最高阈值
     */
    private static Observable<Integer> extractLimitCount(IntegralTaskResponse response) throws Exception {
        // A missing response, an empty list or a list with no keepOnLine task all yield -1, which
        // keeps scheduleRecording from starting a timer; the first keepOnLine entry wins.
        if (response == null) {
            return Observable.just(-1);
        }
        List<IntegralTaskData> list = response.getList();
        if (list == null || list.isEmpty()) {
            return Observable.just(-1);
        }

        for (IntegralTaskData data : list) {
            if (TextUtils.equals("keepOnLine", data.getCode())) {
                return Observable.just(data.getLimitCount());
            }
        }

        return Observable.just(-1);
    }

    /**
     * 获取积分阈值异常时的处理
     */
    private static Integer fallbackLimit(Throwable e) throws Exception {
        // 失败时返回-1，不进行计时
        return -1;
    }

    /**
     * 拉取积分阈值
     */
    private static Observable<Integer> fetchLimitRule(Integer n) throws Exception {
        // Only the initial -2 triggers the request; a cached limit, including -1 from an earlier
        // failure, passes straight through, so a failed fetch is not retried on later restarts.
        if (n == -2) {
            return RetrofitClient.getInstance().createService(AppApi.class)
                    .fetchIntegralTaskByUrl("https://media-host.example/json/integral/rule.json")
                    .flatMap(OnlineIntegralManager::extractLimitCount)
                    .onErrorReturn(OnlineIntegralManager::fallbackLimit);
        }
        return Observable.just(n);
    }

    /**
     * 定时记录
     */
    private Observable<Long> scheduleRecording(Integer n) throws Exception {
        integralLimit = n;
        // The limit is stored before the check; a negative limit completes the chain with no
        // ticks, otherwise the first tick comes after 40 seconds and then one every 40 seconds.
        return n >= 0 ? Observable.interval(40, 40, TimeUnit.SECONDS) : Observable.empty();
    }

    /**
     * 添加积分
     */
    private void addIntegral(Long data) throws Exception {
        // Example: stored count 3 today with a limit of 4 gives count 4, which is saved, and 4 >=
        // 4 posts the event; a limit of 0 posts on the first tick, and every later tick posts
        // again while the timer runs.
        int count = getRecordedMinutes() + 1;
        saveRecordedMinutes(count);
        if (count >= integralLimit) {
            EventBus.getDefault().post(new AddIntegralEvent("", 0, 15));
        }
    }

    /**
     * 当天已记录的分钟数
     */
    private int getRecordedMinutes() {
        Map<String, String> map = SpUtils.getMap(AppContextUtils.getContext(), recordMapKey);
        // 不为空且为今天
        if (map != null && !map.isEmpty()) {
            // Entries are keyed by the current user id, so each user reads a separate counter.
            String timestampAndCount = map.get(UserInfoManager.getInstance().getUserId());
            if (TextUtils.isEmpty(timestampAndCount)) {
                return 0;
            }
            // Example: "<millis>-3" splits into the timestamp and "3"; any value that does not
            // split into exactly two parts, or whose timestamp is from another day, counts as
            // zero.
            String[] split = timestampAndCount.split("-");
            if (split.length != 2) {
                return 0;
            }
            boolean isSameDay = isSameDay(split[0]);
            if (isSameDay) {
                return Integer.parseInt(split[1]);
            }
        }
        return 0;
    }

    /**
     * 保存当天已记录的分钟数
     */
    private void saveRecordedMinutes(int count) {
        Map<String, String> map = SpUtils.getMap(AppContextUtils.getContext(), recordMapKey);
        if (map == null) {
            map = new LinkedHashMap<>();
        }
        // Rewrites the whole map with this user's entry stamped with the current time, leaving
        // other users' entries in place.
        map.put(UserInfoManager.getInstance().getUserId(), System.currentTimeMillis() + "-" + count);
        SpUtils.putMap(AppContextUtils.getContext(), recordMapKey, map);
    }

    /**
     * 停止定时器
     */
    public void cancelTimer() {
        if (disposable != null) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }
        // Clearing the field lets the next restart() build a fresh chain.
        disposable = null;
    }

    /**
     * 开始统计
     */
    public void restart() {
        // Cancelling first means repeated restart() calls leave at most one timer from this
        // instance running.
        cancelTimer();

        // 未登录不进行计时
        UserInfoManager userManager = UserInfoManager.getInstance();
        if (!userManager.isLoggedIn()) {
            return;
        }

        // 本地今日已记录
        if (hasRecordedToday()) {
            return;
        }

        // The rule fetch runs on the io scheduler, and ticks reach addIntegral on the main thread.
        disposable = Observable.just(integralLimit)
                .flatMap(OnlineIntegralManager::fetchLimitRule)
                .flatMap(this::scheduleRecording)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::addIntegral);
    }
}
