/*
 * Overlays a single shared video player on a bridge web view at pixel coordinates supplied by page
 * script, and removes it again when playback ends. play and playOnUiThread move the work to the
 * activity's UI thread, where startPlayer either builds the player on first use or releases and
 * repositions the existing one. It then attaches the player to the web view, configures playback
 * through LiveVideoBuilder and starts it. The player field is shared by successive calls and by
 * the playback callbacks, which leave fullscreen, release all videos and detach the view on
 * completion or error.
 */
package com.dravator.basic.core.js.tools;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.media.VideoManager;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.core.widget.web.X5BridgeWebView;
import com.dravator.gsyplayer.builder.LiveVideoBuilder;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

public class JsVideoHelper {

    public static final String TAG = "Js-Video";

    /**
     * Created eagerly, so every caller shares one instance and therefore one player field.
     */
    private static final JsVideoHelper INSTANCE = new JsVideoHelper();

    /**
     * The one overlay player: null before the first start and after release(), otherwise kept and
     * reused across calls.
     */
    private XYVideoPlayer player;

    public static JsVideoHelper getInstance() {
        return INSTANCE;
    }

    public void play(final X5BridgeWebView webView, final String url, final int x, final int y, final int width, final int height) {
        playOnUiThread(webView, url, null, x, y, width, height);
    }

    /**
     * If the web view's context is not an Activity, the call is dropped without any effect,
     * because there is no UI thread to post to.
     */
    public void playOnUiThread(final X5BridgeWebView webView, final String url, final String cover, final int x, final int y, final int width, final int height) {
        Context context = webView.getContext();
        if (context instanceof Activity) {
            final JsVideoHelper self = this;
            ((Activity) context).runOnUiThread(() -> self.playInternal(webView, url, cover, x, y, width, height));
        }
    }

    private void playInternal(final X5BridgeWebView webView, final String url, final String cover, final int x, final int y, final int width, final int height) {
        startPlayer(webView, url, cover, x, y, width, height);
    }

    /**
     * Returns silently on a null web view or url. x and y are absolute offsets inside the web
     * view; for example, (0, 200, 1080, 608) puts a full-width player 200 px below the web view's
     * top edge.
     */
    public void startPlayer(final X5BridgeWebView webView, final String url, final String cover, final int x, final int y, final int width, final int height) {
        if (webView == null) return;
        if (url == null) return;
        Context context = webView.getContext();
        AbsoluteLayout.LayoutParams layoutParams;
        if (player == null) {
            player = new XYVideoPlayer(context);
            layoutParams = new AbsoluteLayout.LayoutParams(width, height, x, y);
        } else { // reuse the existing player
            // Stops the current playback and detaches the view but keeps the object, so its
            // existing layout params can be moved rather than rebuilt.
            releasePlayer(false);
            // The cast holds because the params were set as AbsoluteLayout params when this method
            // last ran.
            layoutParams = (AbsoluteLayout.LayoutParams) player.getLayoutParams();
            layoutParams.x = x;
            layoutParams.y = y;
        }
        layoutParams.height = height;
        layoutParams.width = width;
        player.setLayoutParams(layoutParams);
        // After the release above the player has no parent, so it is re-added here; the check
        // stops a second addView on a view that already has a parent.
        if (!(player.getParent() instanceof ViewGroup)) {
            webView.addView(player);
        }
        player.loadCoverWithGlide(cover, R.drawable.vc_default_image_16_9);
        LiveVideoBuilder liveVideoBuilder = new LiveVideoBuilder();
        // url is non-null by now, so an empty string is simply passed on as empty.
        liveVideoBuilder.setUrl(TextUtils.isEmpty(url) ? "" : url)
                .setPlayTag(TAG)
                .setPlayPosition(0)
                .setNeedLockFull(true)
                .setCacheWithPlay(false)
                .setVideoAllCallBack(new GSYSampleCallBack() {

                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);

                    }

                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                        if (player.isIfCurrentIsFullscreen()) {
                            player.onBackFullscreen();
                        }
                        // The view is removed from the web view so that the next startPlayer call
                        // attaches it again at the new position.
                        GSYVideoManager.releaseAllVideos();
                        if (player.getParent() instanceof ViewGroup) {
                            webView.removeView(player);
                        }
                    }

                    @Override
                    public void onPlayError(String url, Object... objects) {
                        if (player.isIfCurrentIsFullscreen()) {
                            player.onBackFullscreen();
                        }
                        GSYVideoManager.releaseAllVideos();
                        if (player.getParent() instanceof ViewGroup) {
                            webView.removeView(player);
                        }
                    }

                }).build(player);

        // Replaces the library's own fullscreen click handling with a direct call that uses the
        // web view's context.
        player.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                player.startWindowFullscreen(context, false, true);
            }
        });
        player.getBackButton().setVisibility(View.GONE);
        player.setThumbPlay(true);
        // Started last, so the callbacks and the click listener are already in place when playback
        // begins.
        player.startPlayLogic();
    }


    public void release() {
        releasePlayer(true);
    }

    /**
     * full=true also drops the player, so the next start builds a fresh one; false keeps it for
     * reuse by startPlayer.
     */
    public void releasePlayer(boolean full) {
        if (player != null) {
            VideoManager.getInstance().setPlayTag("");
            player.release();
            if (player.getParent() instanceof ViewGroup) {
                ((ViewGroup) player.getParent()).removeView(player);
            }
            if (full) {
                player = null;
            }
        }
    }

}
