package com.dravator.basic.news.prefs;

import com.blankj.utilcode.util.SPUtils;

/** Flags kept across launches in the app's default preferences (e.g. a reserved live). */
public class PrefsHelper {

    private final SPUtils prefs = SPUtils.getInstance();

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs.put(key, value);
    }
}
