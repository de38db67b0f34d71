// Stand-in for GSYVideoPlayer's ProxyCacheManager: plays straight from the url (no proxy cache).
package com.shuyu.gsyvideoplayer.cache;

import android.content.Context;

import java.io.File;
import java.util.Map;

public class ProxyCacheManager implements ICacheManager {

    @Override
    public String cachedUrl(Context context, String url, Map<String, String> header, File cachePath) {
        return url;
    }

    @Override
    public boolean hadCached() {
        return false;
    }

    @Override
    public void clearCache(Context context, File cachePath, String url) {
    }

    @Override
    public void release() {
    }
}
