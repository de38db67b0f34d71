/*
 * Shows and removes a bottom audio bar inside an activity's content frame. showInActivity stores
 * the activity and calls showFloatView, which wraps the shared audio player in a FloatView, adds
 * it at the bottom of android.R.id.content and gives the content's first child a bottom margin
 * equal to the bar's height. removeFloatView undoes both and also runs from the player's close
 * button. showFloatView reads the stored activity, so showInActivity has to run first; the three
 * public mutators share the instance lock.
 */
package com.dravator.basic.core.widget.floatView;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.dravator.basic.common.utils.Logger;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.core.widget.media.ListAudioPlayer;
import com.dravator.basic.core.widget.media.VideoPlayerCallback;
import com.dravator.basic.core.widget.media.VideoManager;

public class FloatWindowManager {
    private final String TAG = "FloatWindowManager";
    private BaseActivity activity;

    private FloatView floatView;
    private FrameLayout container;
    private boolean showing = false;

    /**
     * Returns null when VideoManager has no audio player, and showFloatView then does nothing.
     * Otherwise it hides the player's root, sizes it full width for the RelativeLayout wrapper and
     * wires its callbacks: pause opens the audio detail screen at the current playlist position,
     * and close removes the bar.
     */
    private ListAudioPlayer createAudioPlayer(){
        ListAudioPlayer audioPlayer = VideoManager.getInstance().getAudioPlayer();
        if(audioPlayer==null){
            return null;
        }
        audioPlayer.setRootVisible(false);
        audioPlayer.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        audioPlayer.setPlayerClickListener(new VideoPlayerCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onPause() {
                NewsRouter.openAudioDetail(audioPlayer.getPlayList(),audioPlayer.getPlayPosition(),true);
            }

            @Override
            public void onStop() {

            }

            @Override
            public void onClose() {
                removeFloatView();
            }
        });

        return audioPlayer;
    }

    /**
     * Does no view work when no bar is attached, but always clears both references so the next
     * show starts fresh.
     */
    public synchronized void removeFloatView(){
        showing = false;
        if(container!=null && floatView!=null) {
            container.removeView(floatView);
            ((ViewGroup.MarginLayoutParams) container.getChildAt(0).getLayoutParams()).bottomMargin = 0;
        }
        floatView = null;
        container = null;
    }

    public FloatView getFloatView() {
        return floatView;
    }

    public synchronized void showFloatView(Context context) {
        if (context == null) {
            return;
        }

        final ListAudioPlayer audioPlayer = createAudioPlayer();
        if(audioPlayer==null){
            return;
        }
        // Any bar already shown is removed first, so at most one is attached.
        removeFloatView();
        try {
            showing = true;
            floatView = new FloatView(context);

            floatView.setContent(audioPlayer);

            audioPlayer.startProgressTimer();

            container = activity.getWindow().getDecorView().getRootView().findViewById(android.R.id.content);

            // the bar takes its own strip at the bottom of the content, which stays drawn and
            // touchable above it
            container.addView(floatView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            // the screen ends where the strip begins: the bar's height is its bottom margin, on its own
            // copy of the params (a wrapper such as a load layout shares them with the screen it wraps)
            FrameLayout.LayoutParams screen = new FrameLayout.LayoutParams((FrameLayout.LayoutParams) container.getChildAt(0).getLayoutParams());
            // Measuring at the container's exact width with unbounded height gives the bar's
            // natural height before layout; a bar measuring 160 px gives the screen a bottom
            // margin of 160.
            floatView.measure(View.MeasureSpec.makeMeasureSpec(container.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
            screen.bottomMargin = floatView.getMeasuredHeight();
            container.getChildAt(0).setLayoutParams(screen);

        } catch (Exception e) {
            // On any failure, including a null stored activity, the half-built bar is removed and
            // the error is logged.
            e.printStackTrace();
            removeFloatView();
            showing = false;
            Logger.debug(TAG, e.toString());
        }
    }

    public synchronized void showInActivity(BaseActivity activity) {
        if (activity == null) {
            return;
        }
        this.activity = activity;
        // The bar is built with the application context, not with the activity itself.
        showFloatView(activity.getApplicationContext());
    }
}
