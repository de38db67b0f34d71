/*
 * Keeps per-key lists of ids in memory, loading each key from LocalDataManager on first use and
 * copying it into a fresh list. Every change that alters a list writes the whole list back under
 * the same key. One lazily created instance serves the app, and all access to the lists happens
 * under that instance's lock.
 */
package com.dravator.basic.dao.manager;

import com.dravator.basic.common.utils.AppContextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Ids of what the user praised or collected, one list per key (CacheKeys). The lists live in
 * LocalDataManager, so the marks survive a restart; the server's copy replaces them at start.
 */
public class UserActionCache {

    /**
     * Aliases of the CacheKeys constants to use as key for news and media collections.
     */
    public static final String NEWS_COLLECT = CacheKeys.CONTENT_COLLECT;
    public static final String MEDIA_COLLECT = CacheKeys.MP_CONTENT_COLLECT;

    private static UserActionCache instance;

    /**
     * Once a key is loaded here, the in-memory list is the one read and changed; storage is not
     * read again for that key.
     */
    private final Map<String, List<String>> lists = new HashMap<>();
    private LocalDataManager storage;

    public static synchronized UserActionCache getInstance() {
        if (instance == null) {
            instance = new UserActionCache();
        }
        return instance;
    }

    /**
     * The loaded list is copied so later changes never touch the object storage returned. A key
     * with nothing stored starts as an empty list.
     */
    private synchronized List<String> list(String key) {
        List<String> list = lists.get(key);
        if (list == null) {
            list = storage().getStringList(key);
            list = list == null ? new ArrayList<>() : new ArrayList<>(list);
            lists.put(key, list);
        }
        return list;
    }

    /**
     * Built on first need from the application context. It is only reached from list() and save(),
     * whose callers all hold the instance lock.
     */
    private LocalDataManager storage() {
        if (storage == null) {
            storage = new LocalDataManager(AppContextUtils.getContext());
        }
        return storage;
    }

    /**
     * Saves a copy, so storage never holds a reference to the live list.
     */
    private void save(String key) {
        storage().saveStringList(key, new ArrayList<>(list(key)));
    }

    /**
     * Ignores null ids and duplicates, and saves only when the list grows; adding "7" twice leaves
     * ["7"] and writes once.
     */
    public synchronized void add(String key, String id) {
        List<String> list = list(key);
        if (id != null && !list.contains(id)) {
            list.add(id);
            save(key);
        }
    }

    public void addRecord(String key, String id) {
        add(key, id);
    }

    public synchronized void remove(String key, String id) {
        if (list(key).remove(id)) {
            save(key);
        }
    }

    public void removeRecord(String key, String id) {
        remove(key, id);
    }

    /**
     * Saves only if at least one id was present. A null collection throws a NullPointerException
     * from ArrayList.removeAll.
     */
    public synchronized void removeAll(String key, Collection<String> ids) {
        if (list(key).removeAll(ids)) {
            save(key);
        }
    }

    /** Replaces the list under key; null leaves it empty. */
    public synchronized void put(String key, List<String> ids) {
        // Unlike add, put keeps duplicates and nulls found in ids, and it always saves, even when
        // the list is unchanged.
        List<String> list = list(key);
        list.clear();
        if (ids != null) {
            list.addAll(ids);
        }
        save(key);
    }

    /** 1 when id is in the list under key, else 0. */
    public synchronized int getState(String key, String id) {
        return list(key).contains(id) ? 1 : 0;
    }

    /**
     * getStatus and getCollectState are aliases of getState, so each gives the same 1 or 0.
     */
    public int getStatus(String key, String id) {
        return getState(key, id);
    }

    public int getCollectState(String key, String id) {
        return getState(key, id);
    }
}
