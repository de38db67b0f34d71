/*
 * Adds control of video playback through VideoManager to the refresh list fragment. A video
 * belongs to this page when the player's play tag equals getVideoPlayerTag. A scroll listener
 * releases this page's video once its item leaves the visible range, unless the player is in
 * fullscreen. onPause pauses the video and onResume resumes it only if it was playing; onRefresh
 * and onDestroy release it.
 */
package com.dravator.basic.core.base;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shuyu.gsyvideoplayer.GSYVideoBaseManager;
import com.dravator.basic.core.widget.media.VideoManager;
import com.dravator.basic.dao.presenter.BasePresenter;

public abstract class BaseSmartVideoFragment<P extends BasePresenter> extends BaseSmartRefreshFragment<P> {

    /**
     * onPause的时候是否正在播放
     */
    private boolean wasPlayingOnPause = false;

    /**
     * 获取视频播放的tag，默认为当前类的简单类名
     */
    protected String getVideoPlayerTag() {
        return getClass().getSimpleName();
    }

    @Override
    protected void onPresenterStarted() {
        super.onPresenterStarted();
        // Added after super.onPresenterStarted, because recyclerView is looked up there.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            int firstVisiblePosition, lastVisiblePosition;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // Visible positions can only be read from a LinearLayoutManager; other managers
                // skip the check.
                if (!(layoutManager instanceof LinearLayoutManager)) {
                    return;
                }
                LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                firstVisiblePosition = linearManager.findFirstVisibleItemPosition();
                lastVisiblePosition = linearManager.findLastVisibleItemPosition();

                if (VideoManager.getInstance().getPlayPosition() >= 0) {
                    //当前播放的位置
                    int position = VideoManager.getInstance().getPlayPosition() + adapter.getHeaderLayoutCount();
                    if (TextUtils.equals(VideoManager.getInstance().getPlayTag(), getVideoPlayerTag())) {
                        if (position < firstVisiblePosition || position > lastVisiblePosition) {
                            // A fullscreen player keeps playing even when its list item has
                            // scrolled away.
                            if (VideoManager.isFullscreenShowing((Activity) context)) {
                                return;
                            }
                            VideoManager.releaseVideo();
                        }
                    }

                }
            }
        });
    }

    @Override
    public boolean onBackPressed() {
        // The video manager handles the press first; otherwise the superclass decides.
        if (VideoManager.handleBackPressed(context)) {
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only this page's video is released, so a video started by another page keeps playing.
        if (VideoManager.getInstance().getPlayTag().equals(getVideoPlayerTag())) {
            VideoManager.releaseVideo();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        GSYVideoBaseManager videoPlayer = VideoManager.getInstance();
        // Records the playing state before the tag check, so onResume can resume only what was
        // playing.
        wasPlayingOnPause = videoPlayer.isPlaying();
        if (wasPlayingOnPause && videoPlayer.getPlayTag().equals(getVideoPlayerTag())) {
            VideoManager.pauseVideo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (wasPlayingOnPause && VideoManager.getInstance().getPlayTag().equals(getVideoPlayerTag())) {
            VideoManager.resumeVideo();
        }
    }

    @Override
    public void onRefresh() {
        // Paging is reset first; then a playing video of this page is released, since the list is
        // being reloaded.
        super.onRefresh();
        GSYVideoBaseManager videoPlayer = VideoManager.getInstance();
        if (videoPlayer.isPlaying() && videoPlayer.getPlayTag().equals(getVideoPlayerTag())) {
            VideoManager.releaseVideo();
        }
    }
}
