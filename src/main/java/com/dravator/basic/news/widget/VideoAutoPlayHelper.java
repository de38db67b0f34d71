/*
 * Picks a video to auto-play in a RecyclerView feed when scrolling stops. The caller must keep the
 * visible range current through setVisibleRange. On an idle state, onScrollStateChanged scans that
 * range for the first player that is at least half visible and posts a start after 100 ms. The
 * start runs only if the player's on-screen centre then lies within minY to maxY. The same call
 * reports whether the list is within four items of its end. smoothScrollToCenter separately
 * scrolls a given item to the middle of the list.
 */
package com.dravator.basic.news.widget;

import android.graphics.Rect;
import android.os.Handler;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;
import com.dravator.basic.core.widget.media.XYVideoPlayer;

/**
 * 视频自动播放 帮助类
 */
public class VideoAutoPlayHelper {

    /**
     * Starts at -1 so that a first range of (0, 0) still counts as a change; findPlayer gives null
     * for positions with no view.
     */
    private int firstVisible = -1;
    private int lastVisible = 0;

    /**
     * The id of the player view inside each item layout; items without it are skipped.
     */
    private int playerViewId;
    /**
     * Screen-y bounds, in pixels, that a player's centre must fall within for the delayed start to
     * go ahead.
     */
    private int minY, maxY;

    /**
     * The no-argument Handler binds to the constructing thread's Looper, so this helper must be
     * created on a thread that has one, normally the main thread.
     */
    private Handler handler = new Handler();
    private DecelerateInterpolator interpolator;
    /**
     * At most one start is pending; a new pick cancels the previous one.
     */
    private AutoPlayTask autoPlayTask;



    public VideoAutoPlayHelper(int playerViewId, int minY, int maxY) {
        this.playerViewId = playerViewId;
        this.minY = minY;
        this.maxY = maxY;
    }

    /**
     * 判断RecyclerView是否滑动到了底部
     */
    private boolean isNearEnd(RecyclerView recyclerView) {
        if(recyclerView != null && recyclerView.getAdapter() != null) {
            int itemCount = recyclerView.getAdapter().getItemCount();
            // For example, with 20 items and lastVisible 17, 20 - 17 = 3 < 4, so the list counts
            // as near its end.
            if(itemCount - lastVisible < 4) {
                return  true;
            }
        }
        return false;
    }


    public int getFirstVisible() {
        return firstVisible;
    }

    public int getLastVisible() {
        return lastVisible;
    }

    /**
     * Returns null when there is no layout manager, when the position has no laid-out view (it is
     * off screen), or when the item has no view with videoId.
     */
    public XYVideoPlayer findPlayer(RecyclerView recyclerView, int position, int videoId) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if(layoutManager == null) return null;
        final View itemView = layoutManager.findViewByPosition(position);
        if(itemView == null) return null;
        final RecyclerView.ViewHolder itemViewHolder = recyclerView.getChildViewHolder(itemView);
        if(itemViewHolder == null) return null;
        return itemViewHolder.itemView.findViewById(videoId);
    }

    public void setVisibleRange(int firstVisible, int lastVisible) {
        // The range is updated when either firstVisible or lastVisible changes.
        if(this.firstVisible == firstVisible && this.lastVisible == lastVisible) return;
        this.firstVisible = firstVisible;
        this.lastVisible = lastVisible;
    }

    /**
     * @return 滑动到底部
     */
    public boolean onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Only the idle state triggers playback and the end check; drag and settle states return
        // false.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) { // 停止滑动
            autoPlayCenterVideo(recyclerView);
            return isNearEnd(recyclerView);
        }
        return false;
    }

    public void autoPlayCenterVideo(RecyclerView recyclerView) {
        if(recyclerView == null) {
            return;
        }
        // The loop is inclusive of lastVisible, so both ends of the range are checked.
        int visibleCount = lastVisible;
        XYVideoPlayer targetVideoView = null;
        // 找到可见部分占一半以上的视频
        for (int i = firstVisible; i <= visibleCount; i++){
            XYVideoPlayer videoView = findPlayer(recyclerView, i, playerViewId);
            if(videoView != null) {
                Rect r = new Rect();
                videoView.getLocalVisibleRect(r);
                int h = videoView.getHeight();
                // A player is skipped only when it is clipped at the top and less than half of it
                // shows. For example, height 400 with a visible rect of 250..400 shows 150 < 200,
                // so it is skipped. A player clipped only at the bottom keeps r.top at 0 and
                // always qualifies.
                if (r.top != 0 && r.bottom - r.top < h/2) { // 小于半版
                    continue;
                }else {
                    // If a qualifying player is already playing, nothing new is scheduled and any
                    // pending task is left alone.
                    if(videoView.isInPlayingState()) {
                        targetVideoView = null;
                        break;
                    }
                    // Only the first qualifying player in the range is kept.
                    if(targetVideoView == null) {
                        targetVideoView = videoView;
                    }
                }
            }
        }
        if(targetVideoView != null) {
            if(autoPlayTask != null) { // 已经有任务还没有执行
                GSYVideoView view = autoPlayTask.player;
                handler.removeCallbacks(autoPlayTask);
                autoPlayTask = null;
                // If the pending task targets the same player and it is already playing, the
                // cancelled task is not replaced.
                if(view == targetVideoView && view.isInPlayingState()) {
                    return;
                }
            }
            autoPlayTask = new AutoPlayTask(targetVideoView);
            // The 100 ms delay lets the list settle, and the position is checked again when the
            // task runs.
            handler.postDelayed(autoPlayTask, 100);
        }
    }

    private class AutoPlayTask implements Runnable {
        XYVideoPlayer player;

        AutoPlayTask(XYVideoPlayer player) {
            this.player = player;
        }

        @Override
        public void run() {
            if(player != null) {
                int[] location = new int[2];
                // 获取View左上角相对于屏幕的坐标
                player.getLocationOnScreen(location);
                int mCenter = player.getHeight()/2;
                int ty = location[1] + mCenter;
                // For example, minY 300 and maxY 1500: a player with top 1200 and height 400 has
                // its centre at 1400 and starts, while one with top 1400 has its centre at 1600
                // and does not.
                if(ty >= minY && ty <= maxY){
                    startPlay(player);
                }
            }
        }
    }

    public void startPlay(XYVideoPlayer view) {
        view.startPlayLogic();
    }

    /**
     * Scrolls so the item's centre meets the list's centre. Example: list height 1600 gives listCenter =
     * 800; item top 1000, bottom 1400 gives itemCenter = 1200, so it scrolls by 400.
     */
    public void smoothScrollToCenter(RecyclerView recyclerView, int itemPosition){
        Rect targetRect = new Rect();
        recyclerView.getGlobalVisibleRect(targetRect);
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if(layoutManager == null) return;
        View childAt = layoutManager.findViewByPosition(itemPosition);
        if(childAt == null) return;

        // 获取item 的top 和 bottom
        int top = childAt.getTop();
        int bottom = childAt.getBottom();
        int listCenter = (targetRect.bottom - targetRect.top)/2;
        int itemCenter = (bottom - top)/2 + top;
        int h = itemCenter - listCenter;
        // Created once and reused for every smooth scroll.
        if(interpolator == null) {
            interpolator = new DecelerateInterpolator();
        }
        recyclerView.smoothScrollBy(0, h, interpolator);

    }


}
