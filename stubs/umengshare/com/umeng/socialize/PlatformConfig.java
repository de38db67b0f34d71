// Stand-in for Umeng share's PlatformConfig: keeps each platform's app keys and file provider.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.Map;

public class PlatformConfig {
    /**
     * Each medium's keys are kept here as a plain string array in the order they were passed,
     * whereas the share library's own PlatformConfig keeps a Platform object for each medium.
     */
    public static final Map<SHARE_MEDIA, String[]> configs = new EnumMap<>(SHARE_MEDIA.class);
    public static final Map<SHARE_MEDIA, String> fileProviders = new EnumMap<>(SHARE_MEDIA.class);

    public static void setWeixin(String appId, String appSecret) {
        configs.put(SHARE_MEDIA.WEIXIN, new String[]{appId, appSecret});
        configs.put(SHARE_MEDIA.WEIXIN_CIRCLE, new String[]{appId, appSecret});
        configs.put(SHARE_MEDIA.WEIXIN_FAVORITE, new String[]{appId, appSecret});
    }

    public static void setWXFileProvider(String provider) {
        fileProviders.put(SHARE_MEDIA.WEIXIN, provider);
    }

    public static void setQQZone(String appId, String appKey) {
        configs.put(SHARE_MEDIA.QQ, new String[]{appId, appKey});
        configs.put(SHARE_MEDIA.QZONE, new String[]{appId, appKey});
    }

    public static void setQQFileProvider(String provider) {
        fileProviders.put(SHARE_MEDIA.QQ, provider);
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
        configs.put(SHARE_MEDIA.SINA, new String[]{appKey, appSecret, redirectUrl});
    }

    public static void setSinaFileProvider(String provider) {
        fileProviders.put(SHARE_MEDIA.SINA, provider);
    }
}
