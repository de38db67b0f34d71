/*
 * Keeps the read-news history in a process-wide singleton: a newest-first list of at most 100
 * items and a set of read ids, both loaded from SpUtils storage on first use. addHistory updates
 * memory at once and waits for the calling thread's message queue to go idle before persisting. It
 * then copies the list and writes that snapshot on an io thread. A shared save counter lets
 * saveToDisk and newer background writes win over older pending ones.
 */
package com.dravator.basic.dao.utils;

import android.os.Looper;
import android.os.MessageQueue;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dravator.basic.common.utils.AppContextUtils;
import com.dravator.basic.common.utils.SpUtils;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 阅读历史
 */

public class ReadHistory {


    private final static String HISTORY_CACHE_KEY = "history_cache";
    /**
     * Newest first, because addHistory inserts at index 0.
     */
    private List<NewsItemBean> history;
    /**
     * Holds the ids of all history items plus ids registered only through addReadId; addHistory
     * uses it to skip duplicates.
     */
    private Set<String> readIds;
    /**
     * Generation counter guarded by this object's monitor; each save request bumps it, and only
     * the latest generation's background write reaches storage.
     */
    private int saves;

    public static ReadHistory getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private void persistInBackground() {
        // 异步保存阅读历史
        final List<NewsItemBean> snapshot = new ArrayList<>(history);
        // Example: saves is 3, so this call takes save 4; if saveToDisk then runs, saves becomes 5
        // and it writes directly, so this task sees 4 != 5 and drops its snapshot.
        final int save;
        synchronized (this) {
            save = ++saves;
        }
        Observable.just(1).map(new Function<Integer,Object>() {
            @Override
            public Object apply(Integer count){
                synchronized (ReadHistory.this) {
                    // a later save (e.g. after clearing) is not overwritten by this older copy
                    if (save == saves) {
                        SpUtils.putList(AppContextUtils.getAppContext(), HISTORY_CACHE_KEY, snapshot);
                    }
                }
                return null;
            }
        })
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object count) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void addHistory(@NonNull NewsItemBean newsItemBean) {
        if (TextUtils.isEmpty(newsItemBean.getId())) return;
        // An id already in readIds is never put into the history list, including an id added
        // through addReadId alone.
        if (readIds.contains(newsItemBean.getId())) return;//避免重复添加
        newsItemBean.setReadTime(System.currentTimeMillis());
        history.add(0, newsItemBean);
        readIds.add(newsItemBean.getId());
        if (history.size() > 100) {
            //最多保留100条
            history.subList(100, history.size()).clear();
        }
        // Looper.myQueue needs the calling thread to have a Looper, normally the main thread; each
        // add queues its own one-time write for the next idle moment.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            public boolean queueIdle() {
                persistInBackground();  // 主线程空闲时再做持久化
                return false;   // 返回 false 表示只执行一次
            }
        });
    }

    public void addReadId(String id){
        if (TextUtils.isEmpty(id)) return;
        if (readIds.contains(id)) return;//避免重复添加
        readIds.add(id);
    }

    /**
     * Clears memory only and does not bump saves; call saveToDisk to make the empty list
     * persistent.
     */
    public void clearHistory() {
        if (history != null) {
            history.clear();
            readIds.clear();
        }
    }

    /**
     * Returns the live list, not a copy, so callers that change it change the history itself.
     */
    public List<NewsItemBean> getHistory() {
        return history;
    }

    public Set<String> getReadIds() {
        return readIds;
    }

    /**
     * Holder idiom: the JVM's class initialisation builds INSTANCE on the first getInstance call.
     */
    private static class SingletonHolder {
        private static final ReadHistory INSTANCE = new ReadHistory();
    }

    /**
     * Writes synchronously on the calling thread; bumping saves first makes any background write
     * still pending discard its older snapshot.
     */
    public synchronized void saveToDisk() {
        saves++;
        SpUtils.putList(AppContextUtils.getAppContext(), HISTORY_CACHE_KEY, history);
    }

    /**
     * readIds is rebuilt from the stored items, so read marks survive a restart only for ids in
     * the saved history.
     */
    private ReadHistory() {
        history = SpUtils.getList(AppContextUtils.getAppContext(), HISTORY_CACHE_KEY, NewsItemBean.class);
        if (history == null) {
            history = new ArrayList<>();
        }

        if (readIds == null) {
            readIds = new HashSet<>();
        }
        for (NewsItemBean item : history) {
            readIds.add(item.getId());
        }
    }

}
