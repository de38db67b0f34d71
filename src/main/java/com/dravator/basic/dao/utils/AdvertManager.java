/*
 * Serves adverts for named placements from one advert response that is kept in memory and in
 * shared preferences. A refresh cycle fetches a version document first and downloads the full
 * advert data only when the stored version is empty or differs from it; a fresh download replaces
 * the cache and resets the rotation counters. Each public getter finds a space by code, keeps the
 * adverts that match the channel and have a current time window, and picks one advert per channel
 * station by advancing a persisted counter. It then wraps the picks in view beans and, in most
 * getters, reports a show event. The splash getter skips channel matching and returns video
 * adverts in place of pictures whenever any exist.
 */
package com.dravator.basic.dao.utils;

import android.text.TextUtils;

import app.api.AppApi;

import com.dravator.basic.common.http.RetrofitClient;
import com.dravator.basic.common.http.client.JsonParser;
import com.dravator.basic.dao.model.params.advert.AdvertRecordParam;
import com.dravator.basic.dao.model.response.advert.AdvertBean;
import com.dravator.basic.dao.model.response.advert.AdvertChannelBean;
import com.dravator.basic.dao.model.response.advert.AdvertFileBean;
import com.dravator.basic.dao.model.response.advert.AdvertResponse;
import com.dravator.basic.dao.model.response.advert.AdvertSpaceBean;
import com.dravator.basic.dao.model.response.advert.AdvertTimeBean;
import com.dravator.basic.dao.model.response.advert.AdvertVersionResponse;
import com.dravator.basic.dao.model.response.main.SplashADBean;
import com.dravator.basic.dao.model.response.main.SplashADResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.PopDataBean;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** 广告缓存与轮播逻辑管理类，加载、刷新、排序、轮播、上报广告数据 */
public class AdvertManager {

    /**
     * Created lazily by getInstance; every getter and the refresh timer share this one object's
     * cached state.
     */
    private static AdvertManager instance;
    /**
     * Preference keys: versionKey holds the last downloaded version, responseKey the advert JSON,
     * and showSortKey the rotation counter map.
     */
    private final String versionKey = "KEY_ADVERT_VERSION";
    private final String responseKey = "KEY_ADVERT_RESPONSE";
    private final String showSortKey = "KEY_ADVERT_SHOW_SORT";
    /**
     * In-memory copy of the advert data. findAdvertSpace fills it from preferences when it is
     * null, and each refresh result replaces it.
     */
    private AdvertResponse cachedResponse;
    /**
     * Maps "space-channel-station" to the next rotation index, stored as a string. It is read from
     * preferences on first use and written back whole on every save.
     */
    private Map<String, String> showSortMap;
    /**
     * Held so that startPeriodicRefresh can stop a previous timer before it starts a new one.
     */
    private Disposable refreshTimer;

    /** 按角标分组，每组按本地展示次数轮播取一条广告 */
    private List<AdvertBean> pickRotatingAdverts(
        String spaceCode, String channelCode, List<AdvertBean> channelAdvertList) {
        // A null input is returned as null, and an empty list comes back unchanged.
        if (channelAdvertList == null || channelAdvertList.isEmpty()) {
            return channelAdvertList;
        }
        // Insertion order keeps the stations in the order they first appear, so the result follows
        // the input order.
        Map<Integer, List<AdvertBean>> advertMap =
            new LinkedHashMap<>();
        for (AdvertBean bean : channelAdvertList) {
            int key = bean.getChannelStation();
            List<AdvertBean> list = advertMap.get(key);
            List<AdvertBean> sortList = insertBySort(bean, list);
            advertMap.put(key, sortList);
        }
        List<AdvertBean> resultList =
            new ArrayList<>();
        for (Map.Entry<Integer, List<AdvertBean>> entry : advertMap.entrySet()) {
            List<AdvertBean> list = entry.getValue();
            // A station with a single advert is returned as it is and does not advance its
            // counter.
            if (list.size() == 1) {
                resultList.add(list.get(0));
            } else {
                /* 每组的展示次数存本地，key 为 space-channel-channelStation */
                int rule = entry.getKey();
                int sortIndex = getShowSortIndex(spaceCode, channelCode, rule);
                /* 按本地展示次数轮播 */
                int index = sortIndex >= list.size() ? 0 : sortIndex;
                resultList.add(list.get(index));
                saveShowSort(spaceCode, channelCode, rule, index + 1);
            }
        }
        return resultList;
    }

    /**
     * Builds one station's group. A priority advert replaces the whole group, and a group holding
     * a priority advert ignores later non-priority ones. An equal sort replaces the existing
     * entry; otherwise the advert goes in ascending sort order. Example: for sorts [1,3], adding 2
     * gives [1,2,3], adding 3 replaces the 3, and adding 5 appends.
     */
    private List<AdvertBean> insertBySort(AdvertBean bean, List<AdvertBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        if (list.isEmpty()) {
            list.add(bean);
        } else if (bean.isPriority()) {
            list.clear();
            list.add(bean);
        } else {
            // A priority advert always stands alone because it clears the list, so checking size 1
            // is enough to detect one.
            if (list.size() == 1 && list.get(0).isPriority()) {
                return list;
            }
            int insertIndex = -1;
            int equalIndex = -1;
            int beanSort = bean.getSort();
            for (int i = 0; i < list.size(); i++) {
                AdvertBean item = list.get(i);
                int sort = item.getSort();
                // 如果sort相同，替换该位置的广告
                if (sort == beanSort) {
                    equalIndex = i;
                    break;
                }
                // 如果找到第一个比bean的sort大的元素，记录这个位置
                if (sort > beanSort) {
                    insertIndex = i;
                    break;
                }
            }
            if (equalIndex != -1) {
                list.set(equalIndex, bean);
            } else if (insertIndex == -1) {
                list.add(bean);
            } else {
                list.add(insertIndex, bean);
            }
        }
        return list;
    }

    /**
     * The tick count is ignored; each tick starts one version check.
     */
    private void onRefreshTick(Long aLong) throws Exception {
        /* 定时器更新所有广告信息 */
        checkVersionAndUpdate();
    }

    private Observable<AdvertResponse> loadAdvertsIfVersionChanged(AdvertVersionResponse versionResponse)
        throws Exception {
        String localVersion = loadCachedVersion();
        // If there is no stored version or no version response, the full data is downloaded
        // anyway.
        boolean needUpdate =
            TextUtils.isEmpty(localVersion)
                || versionResponse == null
                || !TextUtils.equals(localVersion, versionResponse.getVersion());
        if (needUpdate) {
            // The "?time=" suffix adds the current milliseconds, so each request URL differs.
            return RetrofitClient.getInstance()
                .createService(AppApi.class)
                .fetchAdvertByUrl(
                    "https://news.example/json/advert/advert.advertjson" + addPrefix("?time="));
        } else {
            // The stored copy was saved with its local flag set, so onNext will not clear the
            // counters or save it again. With no stored copy, the stream completes without calling
            // onNext.
            AdvertResponse cache = loadCachedResponse();
            return cache == null ? Observable.empty() : Observable.just(cache);
        }
    }

    private void checkVersionAndUpdate() {
        // Flow: the version request is flat-mapped into either a download or the stored copy, the
        // network work runs on the io scheduler, and the result is delivered on the main thread.
        RetrofitClient.getInstance()
            .createService(AppApi.class)
            .getAdvertVersionByUrl(
                "https://news.example/json/advert/version.advertjson" + addPrefix("?time="))
            .flatMap(this::loadAdvertsIfVersionChanged)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                new Observer<AdvertResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(AdvertResponse advertResponse) {
                        if (advertResponse != null) {
                            // Even a stored copy replaces the in-memory response, which keeps
                            // memory in step with preferences.
                            cachedResponse = advertResponse;
                            // Only a freshly downloaded response, whose local flag is still false,
                            // resets the counters and is persisted.
                            if (!cachedResponse.isLocal()) {
                                // Without this, old rotation indexes would carry over into the
                                // groups of the new data.
                                clearShowSort();
                                // The response's timestamp is stored as the version that later
                                // checks compare with the version document's value.
                                saveVersion(cachedResponse.getTimeStamp());
                                // The flag is set before saving so that a copy loaded later counts
                                // as local.
                                cachedResponse.setLocal(true);
                                /* 本地缓存 */
                                saveResponse(cachedResponse);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the previous cache stays in use; the error is only printed.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    private void saveResponse(AdvertResponse response) {
        String json = com.dravator.basic.common.http.client.JsonParser.toJson(response);
        // Persists the full response as JSON so that getters work after a restart, before any
        // refresh completes.
        com.dravator.basic.common.utils.SpUtils.putString(
            com.dravator.module_uar.util.UarUtil.getContext(), responseKey, json);
    }

    private void saveVersion(String version) {
        com.dravator.basic.common.utils.SpUtils.putString(
            com.dravator.module_uar.util.UarUtil.getContext(), versionKey, version);
    }

    private void saveShowSort(String spaceCode, String channelCode, Integer rule, int value) {
        if (showSortMap == null) {
            showSortMap =
                com.dravator.basic.common.utils.SpUtils.getMap(
                    com.dravator.module_uar.util.UarUtil.getContext(), showSortKey);
        }
        if (showSortMap == null) {
            showSortMap = new LinkedHashMap<>();
        }
        String key = spaceCode + "-" + channelCode + "-" + rule;
        // The stored value can equal the group size; getShowSortIndex does not clamp it, and the
        // index taken from it in pickRotatingAdverts wraps to 0 when out of range.
        showSortMap.put(key, String.valueOf(value));
        com.dravator.basic.common.utils.SpUtils.putMap(
            com.dravator.module_uar.util.UarUtil.getContext(), showSortKey, showSortMap);
    }

    /**
     * Sends a fire-and-forget record: callers pass 1 for a show and 2 for a click. The result and
     * any error are ignored.
     */
    private void reportOperate(String advertId, String launchId, int operateType) {
        AdvertRecordParam param = new AdvertRecordParam();
        param.setAdvertId(advertId);
        param.setLaunchId(launchId);
        param.setOperateType(operateType);
        RetrofitClient.getInstance()
            .createService(AppApi.class)
            .addAdvertRecord(param.getMapNotNull())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(Object baseResponse) {}

                    @Override
                    public void onError(Throwable e) {}

                    @Override
                    public void onComplete() {}
                });
    }

    private boolean hasValidTime(AdvertBean bean) {
        if (bean == null) return false;

        List<AdvertTimeBean> timeList = bean.getValidTimeList();
        // An advert with no time windows is never treated as valid, so it is not shown.
        if (timeList == null || timeList.isEmpty()) {
            return false;
        }

        for (AdvertTimeBean time : timeList) {
            if (isTimeInRange(time)) {
                // Any one window covering the current time is enough to make the advert valid.
                return true; // 一旦有一个时间在范围内，就返回 true
            }
        }

        return false; // 没有命中任何时间范围
    }

    private boolean isTimeInRange(AdvertTimeBean time) {
        if (time == null) return false;

        String startTimeStr = time.getStartTime();
        String endTimeStr = time.getEndTime();
        // Both flags start false, so a parse failure on either bound makes the method return
        // false.
        boolean afterStart = false;
        boolean beforeEnd = false;
        try {
            Date currentDate = new Date();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // An empty bound counts as open. Both comparisons are strict: at exactly the start
            // time, after() is false. Example: at 12:00 with start "…10:00:00" and an empty end,
            // the result is true.
            afterStart =
                TextUtils.isEmpty(startTimeStr)
                    || currentDate.after(formatter.parse(startTimeStr));
            beforeEnd =
                TextUtils.isEmpty(endTimeStr) || currentDate.before(formatter.parse(endTimeStr));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return afterStart && beforeEnd;
    }

    private void clearShowSort() {
        if (showSortMap != null) {
            showSortMap.clear();
        }
        // Writes null under the counter key so that the reset is also stored.
        com.dravator.basic.common.utils.SpUtils.putMap(
            com.dravator.module_uar.util.UarUtil.getContext(), showSortKey, null);
    }

    private List<AdvertBean> getChannelAdverts(
        String spaceCode, String channelCode, List<AdvertBean> list) {
        // A null or empty advert list, or an empty channel code, gives null rather than an empty
        // list.
        if (list == null || list.isEmpty()) {
            return null;
        } else if (TextUtils.isEmpty(channelCode)) {
            return null;
        } else {
            List<AdvertBean> channelAdvertList =new ArrayList<>();
            for (AdvertBean advertBean : list) {
                List<AdvertChannelBean> channelArray = advertBean.getChannelList();
                if (channelArray != null && !channelArray.isEmpty()) {
                    for (AdvertChannelBean channelBean : channelArray) {
                        // Only the first channel entry that matches counts; the break below stops
                        // the search even when that advert's time check fails.
                        if (TextUtils.equals(channelCode, channelBean.getChannelId())) {
                            /* 符合频道则检查时间 */
                            if (hasValidTime(advertBean)) {
                                // The channel's sort, station and priority are copied onto the
                                // shared cached advert, overwriting values set by earlier calls
                                // for other channels.
                                advertBean.setSort(channelBean.getSort());
                                advertBean.setChannelStation(channelBean.getChannelStation());
                                advertBean.setPriority(channelBean.getPriority());
                                channelAdvertList.add(advertBean);
                            }
                            break;
                        }
                    }
                }
            }
            return pickRotatingAdverts(spaceCode, channelCode, channelAdvertList);
        }
    }

    public static AdvertManager getInstance() {
        // Creates the instance on the first call, and every later call returns that same object.
        if (instance == null) {
            synchronized (AdvertManager.class) {
                instance = new AdvertManager();
            }
        }
        return instance;
    }

    /** 读取本地缓存的广告数据 */
    private AdvertResponse loadCachedResponse() {
        // An empty or missing stored string gives null rather than a parse attempt.
        String json =
            com.dravator.basic.common.utils.SpUtils.getString(
                com.dravator.module_uar.util.UarUtil.getContext(), responseKey, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return JsonParser.fromJson(json, AdvertResponse.class);
    }

    private String loadCachedVersion() {
        // Returns an empty string when nothing is stored, which forces a full download.
        return com.dravator.basic.common.utils.SpUtils.getString(
            com.dravator.module_uar.util.UarUtil.getContext(), versionKey, "");
    }

    /** 获取角标下的展示次数 */
    private int getShowSortIndex(String spaceCode, String channelCode, Integer rule) {
        if (showSortMap == null) {
            showSortMap =
                com.dravator.basic.common.utils.SpUtils.getMap(
                    com.dravator.module_uar.util.UarUtil.getContext(), showSortKey);
        }

        // When no map is stored, a new one is created and the index starts at 0.
        if (showSortMap == null) {
            showSortMap = new LinkedHashMap<>();
            return 0;
        }

        String key = spaceCode + "-" + channelCode + "-" + rule;
        String value = showSortMap.get(key);
        int index = 0;
        if (!TextUtils.isEmpty(value)) {
            // The stored string is parsed as an int; a missing key gives 0.
            index = Integer.parseInt(value);
        }
        return index;
    }

    private AdvertSpaceBean findAdvertSpace(String spaceCode) {
        if (TextUtils.isEmpty(spaceCode)) {
            return null;
        }
        // Falls back to preferences, so data from an earlier run is available before the first
        // refresh completes.
        if (cachedResponse == null) {
            cachedResponse = loadCachedResponse();
        }
        if (cachedResponse == null) {
            return null;
        }
        List<AdvertSpaceBean> spaces = cachedResponse.getData();
        if (spaces == null || spaces.isEmpty()) {
            return null;
        }
        for (AdvertSpaceBean spaceBean : spaces) {
            // The first space with a matching code is returned.
            if (TextUtils.equals(spaceCode, spaceBean.getSpaceCode())) {
                return spaceBean;
            }
        }
        return null;
    }

    /** 拼接当前时间戳作为请求参数 */
    private String addPrefix(String keyword) {
        // Returns the keyword followed by the current time in milliseconds.
        return keyword + System.currentTimeMillis();
    }

    /** 获取视频开始前的广告 */
    public AdvertBean getVideoStartAdvert(String channelCode) {
        if (TextUtils.isEmpty(channelCode)) {
            return null;
        }
        AdvertSpaceBean parentSpace = findAdvertSpace("VIDEO_START");
        if (parentSpace == null) {
            return null;
        }
        List<AdvertBean> filterList =
            getChannelAdverts("VIDEO_START", channelCode, parentSpace.getAdvertList());
        if (filterList == null || filterList.isEmpty()) {
            return null;
        }
        // Only the first pick, from the first station, is used, although the counters of every
        // station in the space advance.
        AdvertBean advert = filterList.get(0);
        // The space-level display duration and skip setting are copied onto the advert for the
        // player.
        advert.setDisplayDuration(parentSpace.getDisplayDuration());
        advert.setWhetherSetSkip(parentSpace.getWhetherSetSkip());
        // A show is reported each time this getter returns an advert.
        reportShow(advert);
        return advert;
    }

    /** 获取视频暂停后的广告 */
    public AdvertBean getVideoSuspendAdvert(String channelCode) {
        if (TextUtils.isEmpty(channelCode)) {
            return null;
        }
        AdvertSpaceBean parentSpace = findAdvertSpace("VIDEO_SUSPEND");
        if (parentSpace == null) {
            return null;
        }
        List<AdvertBean> filterList =
            getChannelAdverts("VIDEO_SUSPEND", channelCode, parentSpace.getAdvertList());
        if (filterList == null || filterList.isEmpty()) {
            return null;
        }
        AdvertBean advert = filterList.get(0);
        advert.setDisplayDuration(parentSpace.getDisplayDuration());
        advert.setWhetherSetSkip(parentSpace.getWhetherSetSkip());
        reportShow(advert);
        return advert;
    }

    /** 定时刷新数据 */
    public void startPeriodicRefresh() {
        // Disposing the previous timer keeps repeated calls from running more than one timer.
        if (refreshTimer != null && !refreshTimer.isDisposed()) {
            refreshTimer.dispose();
        }
        refreshTimer =
            Observable.interval(0L, 10L, TimeUnit.MINUTES)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onRefreshTick);
    }

    /**
     * 上报广告展示
     *
     * @param advertBean 广告实体
     */
    public void reportShow(AdvertBean advertBean) {
        if (advertBean == null) {
            return;
        }
        // Operate type 1 marks a show.
        reportOperate(advertBean.getId(), advertBean.getLaunchId(), 1);
    }

    /**
     * 上报广告点击
     *
     * @param advertBean 广告实体
     */
    public void reportClick(AdvertBean advertBean) {
        if (advertBean == null) {
            return;
        }
        // Operate type 2 marks a click.
        reportOperate(advertBean.getId(), advertBean.getLaunchId(), 2);
    }

    public List<NewsItemBean> getContentListAdverts(String channelCode) {
        if (TextUtils.isEmpty(channelCode)) {
            return null;
        }
        AdvertSpaceBean parentSpace = findAdvertSpace("CONTENT_LIST_PAGE");
        if (parentSpace == null) {
            return null;
        }
        List<AdvertBean> filterList =
            getChannelAdverts("CONTENT_LIST_PAGE", channelCode, parentSpace.getAdvertList());
        if (filterList == null || filterList.isEmpty()) {
            return null;
        }
        List<NewsItemBean> advertItemList = new ArrayList<>();
        for (AdvertBean advert : filterList) {
            NewsItemBean itemBean = new NewsItemBean();
            // The "ad-" prefix keeps advert item ids apart from the ids of other list items.
            itemBean.setId("ad-" + advert.getId());
            itemBean.setAdvertBean(advert);
            itemBean.setContentType(40000);
            // Stations count from 1 and positions from 0, so station 1 maps to position 0. No show
            // is reported here.
            itemBean.setPosition(advert.getChannelStation() - 1);
            advertItemList.add(itemBean);
        }
        return advertItemList;
    }

    /** 获取内容详情的广告 */
    public AdvertBean getContentDetailAdvert(String channelCode) {
        if (TextUtils.isEmpty(channelCode)) {
            return null;
        }
        AdvertSpaceBean parentSpace = findAdvertSpace("CONTENT_DETAIL_PAGE");
        if (parentSpace == null) {
            return null;
        }
        List<AdvertBean> filterList =
            getChannelAdverts("CONTENT_DETAIL_PAGE", channelCode, parentSpace.getAdvertList());
        if (filterList == null || filterList.isEmpty()) {
            return null;
        }
        // Unlike the video getters, this one reports no show event.
        return filterList.get(0);
    }

    public PopDataBean getFloatPopData(String channelCode) {
        if (TextUtils.isEmpty(channelCode)) {
            return null;
        }
        AdvertSpaceBean parentSpace = findAdvertSpace("FLOAT");
        if (parentSpace == null) {
            return null;
        }
        List<AdvertBean> filterList =
            getChannelAdverts("FLOAT", channelCode, parentSpace.getAdvertList());
        if (filterList == null || filterList.isEmpty()) {
            return null;
        }
        PopDataBean popDataBean = new PopDataBean();
        AdvertBean advert = filterList.get(0);
        popDataBean.setAdvertBean(advert);
        popDataBean.setOutUrl(advert.getAdvertUrl());
        popDataBean.setTitle(advert.getTitle());
        List<AdvertFileBean> floatArray = advert.getPicList();
        if (floatArray != null && !floatArray.isEmpty()) {
            // The first picture becomes the floating image; with no pictures the float URL stays
            // unset.
            popDataBean.setFloatUrl(floatArray.get(0).getUrl());
        }
        reportShow(advert);
        return popDataBean;
    }

    public SplashADResult getSplashData() {
        AdvertSpaceBean parentSpace = findAdvertSpace("OPEN_SCREEN");
        // Splash adverts are filtered only by time and not by channel.
        if (parentSpace == null || parentSpace.getAdvertList() == null) {
            return null;
        }
        List<AdvertBean> filterList = new ArrayList<>();
        for (AdvertBean advertBean : parentSpace.getAdvertList()) {
            if (hasValidTime(advertBean)) {
                filterList.add(advertBean);
            }
        }
        if (filterList.isEmpty()) {
            return null;
        }
        SplashADResult adResult = new SplashADResult();
        adResult.setSupportSkip(parentSpace.isSupportSkip());
        List<SplashADBean> splashADBeanList = new ArrayList<>();
        // 视频广告优先
        for (AdvertBean advert : filterList) {
            SplashADBean splashAD = new SplashADBean();
            splashAD.setAdvertBean(advert);
            splashAD.setHoldTime(parentSpace.getDisplayDuration());
            splashAD.setUrl(advert.getAdvertUrl());
            setValidTime(splashAD, advert);
            // Only video adverts are collected here; if any exist, they are returned and every
            // picture advert is dropped.
            if (advert.isVideo()) {
                splashAD.setPath(advert.getVideoUrl());
                splashADBeanList.add(splashAD);
            }
        }
        if (!splashADBeanList.isEmpty()) {
            adResult.setVideoList(splashADBeanList);
            return adResult;
        }

        // Sorting is ascending by sort and stable, so adverts with equal sorts keep their original
        // order.
        Collections.sort(filterList, (o1, o2) -> compareBySort(o1, o2));
        Map<Integer, AdvertBean> map = new LinkedHashMap<>();
        for (AdvertBean advertBean : filterList) {
            // An equal sort overwrites the value but keeps its first position. Example: sorts
            // [1,2,2,3] give 3 entries, and slot 2 holds the later of the two adverts.
            map.put(advertBean.getSort(), advertBean);
        }
        for (Map.Entry<Integer, AdvertBean> entry : map.entrySet()) {
            SplashADBean splashAD = new SplashADBean();
            AdvertBean advert = entry.getValue();
            splashAD.setAdvertBean(advert);
            splashAD.setHoldTime(parentSpace.getDisplayDuration());
            splashAD.setUrl(advert.getAdvertUrl());
            setValidTime(splashAD, advert);
            List<AdvertFileBean> picList = advert.getPicList();
            if (picList != null && !picList.isEmpty()) {
                splashAD.setPath(picList.get(0).getUrl());
            }
            splashADBeanList.add(splashAD);
        }
        List<SplashADBean> picList =
            splashADBeanList.size() > 6 ? splashADBeanList.subList(0, 6) : splashADBeanList;
        adResult.setPicList(picList);
        return adResult;
    }

    /** The splash bean carries the advert's time window that holds now (validTimeList's startTime/endTime). */
    private void setValidTime(SplashADBean splashAD, AdvertBean advert) {
        // The first window covering the current time is copied; if none matches, start and end
        // stay unset.
        for (AdvertTimeBean time : advert.getValidTimeList()) {
            if (isTimeInRange(time)) {
                splashAD.setStarttime(time.getStartTime());
                splashAD.setEndtime(time.getEndTime());
                return;
            }
        }
    }

    private static int compareBySort(AdvertBean o1, AdvertBean o2) {
        // Gives ascending order by sort value.
        return o1.getSort() - o2.getSort();
    }

    public PopDataBean getPopUpData(String channelCode) {
        if (TextUtils.isEmpty(channelCode)) {
            return null;
        }
        AdvertSpaceBean parentSpace = findAdvertSpace("POP_UP");
        if (parentSpace == null) {
            return null;
        }
        List<AdvertBean> filterList =
            getChannelAdverts("POP_UP", channelCode, parentSpace.getAdvertList());
        if (filterList == null || filterList.isEmpty()) {
            return null;
        }
        AdvertBean advertBean = filterList.get(0);
        PopDataBean popDataBean = new PopDataBean();
        // The pop-up bean gets show type 1, and its image comes from the advert's first picture.
        popDataBean.setShowType(1);
        popDataBean.setAdvertBean(advertBean);
        popDataBean.setOutUrl(advertBean.getAdvertUrl());
        popDataBean.setTitle(advertBean.getTitle());
        List<AdvertFileBean> ejectList = advertBean.getPicList();
        if (ejectList != null && !ejectList.isEmpty()) {
            popDataBean.setEjectUrl(ejectList.get(0).getUrl());
        }
        reportShow(advertBean);
        return popDataBean;
    }
}
