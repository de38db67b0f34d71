// Stand-in for GSYVideoPlayer's CacheFactory: the cache manager class that new players use.
package com.shuyu.gsyvideoplayer.cache;

public class CacheFactory {
    private static Class<? extends ICacheManager> sICacheManager;

    public static void setCacheManager(Class<? extends ICacheManager> cacheManager) {
        sICacheManager = cacheManager;
    }

    public static ICacheManager getCacheManager() {
        if (sICacheManager == null) {
            sICacheManager = ProxyCacheManager.class;
        }
        try {
            return sICacheManager.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            // Falls back to ProxyCacheManager; the library returns null here instead.
            return new ProxyCacheManager();
        }
    }
}
