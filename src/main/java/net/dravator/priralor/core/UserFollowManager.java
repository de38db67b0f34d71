/*
 * Tracks which third-party user ids the member follows, in an in-memory map mirrored to a local
 * database table. A preference flag records whether the table holds a list fetched from the
 * server: loadFollows reads the table when the flag is set and otherwise fetches. fetchFollowList
 * writes the reply on the io thread and sets the flag only on a successful response.
 */
package net.dravator.priralor.core;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dravator.basic.dao.db.AppDataBase;
import com.dravator.basic.dao.db.entities.EventFollowData;
import com.dravator.basic.dao.model.events.priralor.EventFollowListChangeEvent;
import com.dravator.basic.dao.model.params.priralor.PriraLorUserParam;
import com.dravator.basic.dao.model.response.priralor.PriraLorBaseResponse;
import com.dravator.xinhuasdk.utils.SpUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;


import api.ApiObserver;
import api.ApiService;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UserFollowManager {
    /**
     * Synchronized because fetchFollowList writes it from the io thread while callers read it from
     * their own threads; each call is locked, but a loop of puts is not atomic.
     */
    private final Map<String, EventFollowData> follows = Collections.synchronizedMap(new HashMap<>());

    private UserFollowManager() {
    }

    private static class SingleHolder {
        private static final UserFollowManager INSTANCE = new UserFollowManager();
    }

    public static UserFollowManager getInstance() {
        return SingleHolder.INSTANCE;
    }

    public void addFollow(Context context, String thirdPartyUid) {
        follows.put(thirdPartyUid, new EventFollowData(thirdPartyUid));
        // The database write runs on the calling thread, and no change event is posted, unlike
        // clearFollows and saveFollowList.
        AppDataBase.getInstance(context)
                .getAttentionDao()
                .insert(new EventFollowData(thirdPartyUid));
    }

    public void removeFollow(Context context, String thirdPartyUid) {
        follows.remove(thirdPartyUid);
        AppDataBase.getInstance(context)
                .getAttentionDao()
                .delete(thirdPartyUid);
    }

    public boolean isFollowed(String thirdPartyUid) {
        return follows.get(thirdPartyUid) != null;
    }

    public void clearFollows(Context context) {
        // Clears the flag first; when called from a successful fetch, onNext sets it again, so an
        // empty server list is remembered and read from the empty table next time.
        SpUtils.putBoolean(context, "KEY_HAS_FOLLOW_STATUS", false);
        follows.clear();
        EventBus.getDefault().post(new EventFollowListChangeEvent());
        AppDataBase.getInstance(context)
                .getAttentionDao()
                .deleteAll();
    }

    public void saveFollowList(Context context, List<String> thirdPartyUids) {
        List<EventFollowData> list = new ArrayList<>();
        // Entries are added without clearing the map or the table first, so ids missing from the
        // new list stay.
        for (String thirdPartyUid : thirdPartyUids) {
            list.add(new EventFollowData(thirdPartyUid));
            follows.put(thirdPartyUid, new EventFollowData(thirdPartyUid));
        }
        AppDataBase.getInstance(context)
                .getAttentionDao()
                .insertAll(list);
        EventBus.getDefault().post(new EventFollowListChangeEvent());
    }

    public void loadFollows(Context context) {
        if (SpUtils.getBoolean(context, "KEY_HAS_FOLLOW_STATUS")) {
            List<EventFollowData> data = AppDataBase.getInstance(context)
                    .getAttentionDao()
                    .getAll();
            for (EventFollowData db : data) {
                // Rows are merged into the map, and no fetch is made while the flag is set.
                follows.put(db.getId(), db);
            }
        } else {
            fetchFollowList(context);
        }
    }

    public void fetchFollowList(final Context context) {
        RetrofitManager.getInstance().getRetrofit()
                .create(ApiService.class)
                .getFollowList(new PriraLorUserParam(PriraLorMemberSession.getInstance().getPhone()))
                .subscribeOn(Schedulers.io())
                .map(response -> onFollowListResponse(context, response))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<Integer>() {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Integer s) {
                        // Only 1 marks success, and onNext only ever sets the flag to true.
                        if (s != 0) {
                            SpUtils.putBoolean(context, "KEY_HAS_FOLLOW_STATUS", true);
                        }
                    }

                    // Request failures and exceptions thrown from onFollowListResponse end here
                    // silently, leaving the flag as it was.
                    @Override
                    public void onError(@NonNull Throwable e) {

                    }
                });
    }

    private Integer onFollowListResponse(Context context, PriraLorBaseResponse<List<String>> response) throws Exception {
        if (response.isSuccess()) {
            List<String> thirdPartyUids = response.getData();
            if (thirdPartyUids == null || thirdPartyUids.isEmpty()) {
                clearFollows(context);
            } else {
                saveFollowList(context, thirdPartyUids);
            }
            return 1;
        }
        // Zero tells onNext the response was unsuccessful.
        return 0;
    }
}
