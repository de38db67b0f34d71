/*
 * Adds video handling to the RecyclerView activity so that only this page's playback is
 * controlled, matched by comparing the shared player's play tag with getActivityPlayTag(). While
 * scrolling, the playing item's position is checked against the visible range, with adapter
 * headers subtracted, and the video is released once it leaves that range. Pause and resume
 * remember whether playback was running so it can continue, and destroy releases this page's
 * video.
 */
package com.dravator.basic.core.base;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shuyu.gsyvideoplayer.GSYVideoBaseManager;
import com.dravator.basic.core.widget.media.VideoManager;

/**
 * List activity that releases or pauses the shared video player when this page's video scrolls out
 * of view, or when the activity pauses or is destroyed. It acts only on playback whose tag equals
 * getActivityPlayTag().
 */
public abstract class BaseListVideoActivity<VB extends ViewBinding> extends BaseRecyclerViewActivity<VB> {

    /**
     * Records whether the shared player was playing at onPause, even for another page's tag;
     * onResume checks the tag again before resuming.
     */
    private boolean isPausedWhilePlaying = false;

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Visible range in data positions, recomputed on every scroll event.
            int firstVisiblePosition, lastVisiblePosition;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    // Header rows of a BaseQuickAdapter are subtracted from the first and last
                    // visible positions.
                    int headerCount = 0;
                    if (recyclerView.getAdapter() instanceof BaseQuickAdapter) {
                        headerCount = ((BaseQuickAdapter) (recyclerView.getAdapter())).getHeaderLayoutCount();
                    }
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    // Example: one header with visible adapter positions 3 to 8 gives data range 2
                    // to 7; a playing position of 1 is outside it.
                    firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition() - headerCount;
                    lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition() - headerCount;
                    // Release this page's video once its item leaves the visible range
                    if (VideoManager.getInstance().getPlayPosition() >= 0) {
                        int currentPosition = VideoManager.getInstance().getPlayPosition();
                        if (TextUtils.equals(VideoManager.getInstance().getPlayTag(), getActivityPlayTag())) {
                            if ((currentPosition < firstVisiblePosition || currentPosition > lastVisiblePosition)) {
                                // A fullscreen player is never released by scrolling the list
                                // behind it.
                                if (VideoManager.isFullscreenShowing(BaseListVideoActivity.this)) {
                                    return;
                                }
                                VideoManager.releaseVideo();
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Defaults to the class simple name, so each subclass has its own tag; override it to share or
     * separate playback between pages.
     */
    protected String getActivityPlayTag() {
        return this.getClass().getSimpleName();
    }

    /**
     * 返回监听
     */
    @Override
    public void onBackPressed() {
        // If VideoManager consumes the back press, for example by leaving fullscreen, the activity
        // does not close.
        if (VideoManager.handleBackPressed(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (VideoManager.getInstance().getPlayTag().equals(getActivityPlayTag())) {
            VideoManager.releaseVideo();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        GSYVideoBaseManager jzvd = VideoManager.getInstance();
        // The assignment stores the playing state on every pause, but only this page's video is
        // paused.
        if (isPausedWhilePlaying = jzvd.isPlaying()) {
            if (jzvd.getPlayTag().equals(getActivityPlayTag())) {
                VideoManager.pauseVideo();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isPausedWhilePlaying) {
            if (VideoManager.getInstance().getPlayTag().equals(getActivityPlayTag())) {
                VideoManager.resumeVideo();
            }
        }
    }
}
