// Stand-in for GSYVideoPlayer's ICacheManager: how a player source is cached.
package com.shuyu.gsyvideoplayer.cache;

import android.content.Context;

import java.io.File;
import java.util.Map;

public interface ICacheManager {
    /** Returns the url the player should open: the stand-in caches nothing, so the url itself. */
    String cachedUrl(Context context, String url, Map<String, String> header, File cachePath);

    boolean hadCached();

    void clearCache(Context context, File cachePath, String url);

    void release();
}
