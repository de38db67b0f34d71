/*
 * Binds the app's shared video player to a fragment's list and lifecycle. The player belongs to
 * one screen at a time, identified by its play tag, and the hooks here act only when that tag
 * equals getVideoPlayerTag(). Scrolling the playing item out of view releases the player unless it
 * is fullscreen. onPause pauses it and remembers whether it was playing so that onResume can
 * resume it, and a refresh or destroy releases it. Back presses are offered to the player first.
 */
package com.dravator.basic.core.base;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shuyu.gsyvideoplayer.GSYVideoBaseManager;
import com.dravator.basic.core.widget.media.VideoManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public abstract class BaseVideoFragment<VB extends ViewBinding> extends BaseRecyclerFragment<VB> {

    /**
     * Snapshot of the player's playing state taken in onPause and read by onResume; it is set even
     * when another screen owns the player.
     */
    private boolean isPlaying = false;

    /**
     * 获取要保证唯一性的视频播放器标识,目前为当前界面的名称。
     */
    protected String getVideoPlayerTag() {
        // Two instances of the same class share this tag, so it is unique per class only; override
        // it to tell them apart.
        return this.getClass().getSimpleName();
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            int firstVisiblePosition, lastVisiblePosition;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (!(layoutManager instanceof LinearLayoutManager)) {
                    return;
                }
                int headerLayoutCount = 0;
                if (recyclerView.getAdapter() instanceof BaseQuickAdapter) {
                    headerLayoutCount = ((BaseQuickAdapter<?, ?>) recyclerView.getAdapter()).getHeaderLayoutCount();
                }
                // Adapter positions minus the header views, so they can be compared with the
                // player's play position: with 2 headers and adapter positions 5 to 9 visible, the
                // range is 3 to 7, and a play position of 1 falls outside it.
                firstVisiblePosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition() - headerLayoutCount;
                lastVisiblePosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition() - headerLayoutCount;
                if (VideoManager.getInstance().getPlayPosition() >= 0) {
                    // 播放项滑出可见范围且非全屏时释放播放器
                    int playPosition = VideoManager.getInstance().getPlayPosition();
                    if (TextUtils.equals(VideoManager.getInstance().getPlayTag(), getVideoPlayerTag())) {
                        if ((playPosition < firstVisiblePosition || playPosition > lastVisiblePosition)) {
                            // The context is cast to Activity, which the base class's onAttach
                            // already requires.
                            if (!VideoManager.isFullscreenShowing((Activity) context)) {
                                VideoManager.releaseVideo();
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

        });

    }

    @Override
    public boolean onBackPressed() {
        // If the player consumes the back press, the fragment's own handling is skipped.
        if (VideoManager.handleBackPressed(context)) {
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (VideoManager.getInstance().getPlayTag().equals(getVideoPlayerTag())) {
            VideoManager.releaseVideo();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        GSYVideoBaseManager player = VideoManager.getInstance();
        // Read before pauseVideo is called, so onResume knows whether playback was running when
        // the fragment left the screen.
        isPlaying = player.isPlaying();
        if (isPlaying &&
                player.getPlayTag().equals(getVideoPlayerTag())
        ) {
            VideoManager.pauseVideo();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        GSYVideoBaseManager player = VideoManager.getInstance();
        // Only a running player is released; a paused one owned by this screen survives the
        // refresh.
        if (player.isPlaying() &&
                player.getPlayTag().equals(getVideoPlayerTag())
        ) {
            VideoManager.releaseVideo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes only what onPause saw playing, and only while this screen still owns the player.
        if (isPlaying &&
                VideoManager.getInstance().getPlayTag().equals(getVideoPlayerTag())) {
            VideoManager.resumeVideo();
        }
    }

}
