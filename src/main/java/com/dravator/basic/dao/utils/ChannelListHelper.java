package com.dravator.basic.dao.utils;

import android.content.Context;
import android.text.TextUtils;

import com.dravator.basic.common.http.RetrofitClient;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.params.subscribe.CommonParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.main.NewsVersionResponse;
import com.dravator.basic.dao.model.response.main.TopNewsInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.api.AppApi;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Channel lists for the screens: loads them through the main manager (cache first) off the main
 * thread, keeps the user's own channel order when a new list arrives, and remembers every
 * channel's name by id for the "related channel" label of news items.
 */
public final class ChannelListHelper {

    /** Receives a loaded channel list on the main thread. */
    public interface ChannelListCallback {
        void onResult(ChannelListResult result);
    }

    private static final Map<String, String> channelNames = new ConcurrentHashMap<>();
    private static volatile NewsVersionResponse firstChannelVersion;
    private static volatile boolean stickyNewsDataNotExist;

    private ChannelListHelper() {
    }

    /** The list of params, from the cache when it is current, as an Observable on the io thread. */
    public static Observable<ChannelListResult> loadChannelList(Context context, ChannelListParams params) {
        final Context appContext = context.getApplicationContext();
        return Observable.fromCallable(() -> {
            ChannelListResult result = ContentDataManager.getInstance(appContext).getInteractionManager()
                    .getChannelListWithCache(params, params.isUseLocalSort());
            rememberNames(result);
            return result;
        }).subscribeOn(Schedulers.io());
    }

    /** Loads the list and hands it to callback on the main thread; a failure gives an empty list. */
    public static void loadChannelListAsync(Context context, ChannelListParams params, ChannelListCallback callback) {
        loadChannelList(context, params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onResult, error -> callback.onResult(new ChannelListResult()));
    }

    /**
     * The remote list in the order the user left the stored list: channels still offered keep
     * their stored position, new ones follow in the server's order, withdrawn ones are dropped.
     */
    public static ChannelListResult mergeLocalSortResult(Context context, ChannelListParams params,
                                                         ChannelListResult remote) {
        ChannelListResult local = new LocalDataManager(context).getChannelList(params);
        if (local == null || local.getList() == null || remote == null || remote.getList() == null) {
            return remote;
        }
        Map<String, ChannelBean> offered = new LinkedHashMap<>();
        for (ChannelBean channel : remote.getList()) {
            offered.put(channel.getId(), channel);
        }
        List<ChannelBean> merged = new ArrayList<>();
        for (ChannelBean channel : local.getList()) {
            ChannelBean current = offered.remove(channel.getId());
            if (current != null) {
                merged.add(current);
            }
        }
        merged.addAll(offered.values());
        remote.setList(merged);
        return remote;
    }

    /** Fetches the site's whole channel list once, so any channel id can be named. */
    public static void loadChannelRelationMap() {
        RetrofitClient.getInstance().createService(AppApi.class)
                .getAllChannelList(new CommonParams().getMapNotNull())
                .subscribeOn(Schedulers.io())
                .subscribe(ChannelListHelper::rememberNames, Throwable::printStackTrace);
    }

    /** The name of channel channelId, or null when no loaded list held it. */
    public static String getChannelRelation(String channelId) {
        return TextUtils.isEmpty(channelId) ? null : channelNames.get(channelId);
    }

    /** The theme's default channel code, or null when the theme names none. */
    public static String getDefaultChannelCode() {
        TopNewsInfo info = AppThemeInstance.getInstance().getTopNewsInfo();
        if (info == null || info.getDefaultChannel() == null) {
            return null;
        }
        return info.getDefaultChannel().getDefaultCode();
    }

    public static NewsVersionResponse getFirstChannelVersion() {
        return firstChannelVersion;
    }

    /** A version fetched ahead for the first channel; the news list uses it once, then clears it. */
    public static void setFirstChannelVersion(NewsVersionResponse version) {
        firstChannelVersion = version;
    }

    public static boolean isStickyNewsDataNotExist() {
        return stickyNewsDataNotExist;
    }

    public static void setStickyNewsDataNotExist(boolean notExist) {
        stickyNewsDataNotExist = notExist;
    }

    private static void rememberNames(ChannelListResult result) {
        if (result == null || result.getList() == null) {
            return;
        }
        for (ChannelBean channel : result.getList()) {
            if (channel.getId() != null && channel.getName() != null) {
                channelNames.put(channel.getId(), channel.getName());
            }
        }
        if (result.getChildren() != null) {
            ChannelListResult children = new ChannelListResult();
            children.setList(result.getChildren());
            rememberNames(children);
        }
    }
}
