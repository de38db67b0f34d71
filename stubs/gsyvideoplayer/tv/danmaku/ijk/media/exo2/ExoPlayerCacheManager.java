// Stand-in for GSYVideoPlayer's exo2 cache manager: plays straight from the url.
package tv.danmaku.ijk.media.exo2;

import com.shuyu.gsyvideoplayer.cache.ProxyCacheManager;

public class ExoPlayerCacheManager extends ProxyCacheManager {
}
