/*
 * Adapter for a vertical video list with two view types that share one layout. Subscribed content
 * uses a media holder and the rest a normal holder, keyed by item id. It carries settings that can
 * be read through getters: a praise cache keyed by id, the pause and seek flags, the action
 * listener, and a flag that switches praise off in item data just before each bind. addPraise
 * updates a cached praise count in place and returns the new total.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.BaseItemBinder;
import com.dravator.basic.core.holder.MediaVerticalVideoHolder;
import com.dravator.basic.core.holder.NormalVerticalVideoHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.widget.media.XYVerticalPlayer;
import com.dravator.basic.dao.model.response.news.ArticleDetailResult;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;

import java.util.HashMap;

/**
 * @说明: 竖屏视频Adapter
 */
public class VerticalVideoAdapter extends MultiItemRecyclerAdapter<NewsItemBean, XYBaseViewHolder> {
    public static final int MAX_PROGRESS = 100;
    public static final int TYPE_MEDIA = 1;
    public static final int TYPE_NORMAL = 2;

    /**
     * Values are read as MediaBean or ArticleDetailResult, and addPraise ignores anything else;
     * the field is null when built with the short constructor.
     */
    private HashMap<String, Object> praiseCache;
    private VideoActionListener listener;
    /**
     * Both this flag and allowPause are fixed in the constructor and have no setters.
     */
    private boolean allowSeek;
    private boolean allowPause;
    private boolean hidePraise;

    /**
     * Setting hidePraise back to false does not restore openPraise on items already bound, because
     * the change is written into the item beans themselves.
     */
    @Override
    public void onBindViewHolder(XYBaseViewHolder holder, int i) {
        // When praise is hidden, binding sets openPraise to 0 on the shared item data before the
        // holder binds. Subscribed items use their media bean and all others their article bean; a
        // null bean is skipped.
        if (hidePraise) {
            NewsItemBean item = getItem(i);
            if (item.isSubscribe()) {
                MediaBean mediaBean = item.getMediaBean();
                if (mediaBean != null) {
                    mediaBean.setOpenPraise(0);
                }
            } else {
                NewsArticleBean articleBean = item.getArticleBean();
                if (articleBean != null) {
                    articleBean.setOpenPraise(0);
                }
            }
        }
        super.onBindViewHolder(holder,i);
    }

    public VerticalVideoAdapter(Context context) {
        // Defaults to no praise cache with pausing and seeking both allowed; the argument order is
        // cache, allowPause, allowSeek.
        this(context, null, true, true);
    }

    public VerticalVideoAdapter(Context context, HashMap<String, Object> praiseCache
            , boolean allowPause, boolean allowSeek) {
        super(context);
        this.praiseCache = praiseCache;
        this.allowPause = allowPause;
        this.allowSeek = allowSeek;
        registerHolder(TYPE_MEDIA, R.layout.item_short_video, MediaVerticalVideoHolder.class);
        registerHolder(TYPE_NORMAL, R.layout.item_short_video, NormalVerticalVideoHolder.class);
    }

    @Override
    protected String getItemKey(NewsItemBean item) {
        return item.getId();
    }

    @Override
    protected int getItemType(NewsItemBean item) {
        // The type comes from the content type through the static NewsItemBean.isSubscribe check.
        if (NewsItemBean.isSubscribe(item.getContentType())) {
            return TYPE_MEDIA;
        }
        return TYPE_NORMAL;
    }

    @Override
    public BaseItemBinder getHolder(int viewType, String key) {
        // Delegates unchanged to the base lookup.
        BaseItemBinder baseItemBinder = super.getHolder(viewType, key);
        return baseItemBinder;
    }

    /**
     * Returns the updated count when the id maps to a MediaBean or ArticleDetailResult, which is
     * changed in place so every reader of the cache sees it. A null cache, a missing id or any
     * other value type returns 0.
     */
    public int addPraise(String id, boolean isAdd) {
        if (praiseCache != null && praiseCache.containsKey(id)) {
            Object obj = praiseCache.get(id);
            if (obj instanceof MediaBean) {
                MediaBean mediaBean = (MediaBean) obj;
                mediaBean.addPraise(isAdd);
                return mediaBean.getPraiseCount();
            } else if (obj instanceof ArticleDetailResult) {
                ArticleDetailResult articleDetailResult = (ArticleDetailResult) obj;
                articleDetailResult.addPraise(isAdd);
                return articleDetailResult.getPraiseCount();
            }
        }
        return 0;
    }

    /**
     * 播放监听
     **/
    public interface VideoActionListener {
        /**
         * 开始播放
         */
        void onPlayStart(int pos);

        /**
         * 开始拖动
         */
        void startTracking();

        /**
         * 停止拖动
         */
        void stopTracking();

        /**
         * 暂停
         */
        void onPause(int pos);

        /**
         * 滑动切换回来，重新播放
         */
        default void onResume(int pos) {
        }

        /**
         * 播放完成
         */
        default void onComplete(int pos) {
        }

        /**
         * 播放错误
         */
        default void onError(int pos) {
        }

        /**
         * 播放中
         */
        default void onProgressUpdate(int pos, long progress) {
        }

        /**
         * 滑动选中
         */
        default void onSelected(int pos) {
        }

        /**
         * 分享
         *
         * @param hierarchyID ID
         * @param player,     播放视图
         */
        void onShare(String hierarchyID, XYVerticalPlayer player);

        /**
         * 拖动播放
         */
        void onSeek(long progress, int pos);

        // taps on the controls around the video; a list that shows them overrides these
        default void onBackClick(int pos) {
        }

        /**
         * In VideoActionListener only onPlayStart, startTracking, stopTracking, onPause, onShare
         * and onSeek are abstract; every other callback, including these taps, defaults to doing
         * nothing.
         */
        default void onFollowClick(int pos) {
        }

        default void onPraiseClick(int pos) {
        }

        default void onAlreadyPraiseClick(int pos) {
        }

        default void onShareClick(int pos) {
        }

        default void onChannelHomeClick(int pos) {
        }

        /**
         * 打开媒体号，progress 为当前播放位置
         */
        default void onMediaClick(int pos, long progress) {
        }
    }

    public VideoActionListener getListener() {
        return listener;
    }

    public void setListener(VideoActionListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the same map passed to the constructor, so callers share one cache with this
     * adapter.
     */
    public HashMap<String, Object> getPraiseCache() {
        return praiseCache;
    }

    public boolean isAllowSeek() {
        return allowSeek;
    }

    public boolean isAllowPause() {
        return allowPause;
    }

    /**
     * Takes effect at the next bind; rows already on screen keep their current data until they are
     * rebound.
     */
    public void setHidePraise(boolean hidePraise) {
        this.hidePraise = hidePraise;
    }
}
