// Stand-in for GSYVideoPlayer's GSYVideoManager: the shared manager and its static helpers.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;

public class GSYVideoManager extends GSYVideoBaseManager {

    public static final int SMALL_ID = R.id.small_id;
    public static final int FULLSCREEN_ID = R.id.full_id;

    private static GSYVideoManager videoManager;

    protected GSYVideoManager() {
        init();
    }

    public static synchronized GSYVideoManager instance() {
        if (videoManager == null) {
            videoManager = new GSYVideoManager();
        }
        return videoManager;
    }

    /** Leaves full screen if a full-screen player is showing; true when it did. */
    public static boolean backFromWindowFull(Context context) {
        boolean backFrom = false;
        Activity activity = CommonUtil.scanForActivity(context);
        // A context with no activity gives false in this stub; the library's version reads the
        // activity's content view without this check.
        if (activity == null) {
            return false;
        }
        ViewGroup vp = activity.findViewById(android.R.id.content);
        View oldF = vp.findViewById(FULLSCREEN_ID);
        if (oldF != null) {
            backFrom = true;
            CommonUtil.hideNavKey(context);
            if (instance().lastListener() != null) {
                instance().lastListener().onBackFullscreen();
            }
        }
        return backFrom;
    }

    public static void releaseAllVideos() {
        if (instance().listener() != null) {
            instance().listener().onCompletion();
        }
        instance().releaseMediaPlayer();
    }

    public static void onPause() {
        if (instance().listener() != null) {
            instance().listener().onVideoPause();
        }
    }

    public static void onResume() {
        if (instance().listener() != null) {
            instance().listener().onVideoResume();
        }
    }

    public static void onResume(boolean seek) {
        if (instance().listener() != null) {
            instance().listener().onVideoResume(seek);
        }
    }

    public static boolean isFullState(Activity activity) {
        ViewGroup vp = CommonUtil.scanForActivity(activity).findViewById(android.R.id.content);
        return vp.findViewById(FULLSCREEN_ID) != null;
    }
}
