/*
 * Full-screen activity that plays one video whose path and title arrive as Intent extras, using
 * the GSY player view from its layout. onCreate reads the extras, then initView sets the window
 * flags, finds the player, and initPlayer configures and starts playback. The fullScreen flag is
 * shared by the fullscreen button, the back button and onBackPressed, so back first leaves the
 * player's window fullscreen before it closes the activity. Pause, resume and destroy are
 * forwarded to the shared GSYVideoManager.
 */
package com.dravator.gsyplayer.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.dravator.gsyplayer.R;

public class CommonVideoPlayActivity extends Activity {

    private static final String KEY_VIDEO_PATH = "VIDEO_PATH";
    private static final String KEY_VIDEO_TITLE = "VIDEO_TITLE";
    private static final String KEY_VIDEO_RATIO = "VIDEO_RATIO";
    private String videoPath = "";
    private String videoTitle;
    StandardGSYVideoPlayer player;
    private boolean fullScreen = false;


    /**
     * Requires player and videoPath to be set already. A null or empty title is passed as an empty
     * string.
     */
    private void initPlayer() {
        player.setUp(videoPath,
                true, TextUtils.isEmpty(videoTitle) ? "" : videoTitle);
        player.setLooping(false);
        player.setNeedShowWifiTip(true);
        player.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Marks the fullscreen state so the next back press returns from it instead of
                // finishing.
                fullScreen = true;
                player.setLockLand(false);
                player.setRotateWithSystem(false);
                player.setRotateViewAuto(true);
                player.startWindowFullscreen(CommonVideoPlayActivity.this, true, true);
            }
        });
        //返回按钮监听
        player.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
                fullScreen = false;
            }
        });

        player.startPlayLogic();
    }

    private void initView() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        player = (StandardGSYVideoPlayer) findViewById(R.id.gsy_video_view);
        initPlayer();
    }

    /**
     * Static launcher that packs path and title under the keys that loadIntentExtras reads.
     */
    public static void startActivity(Context context, String path, String title) {
        Intent intent = new Intent(context, CommonVideoPlayActivity.class);
        intent.putExtra(KEY_VIDEO_PATH, path);
        intent.putExtra(KEY_VIDEO_TITLE, title);
        context.startActivity(intent);
    }


    protected void loadIntentExtras() {
        videoPath = getIntent().getStringExtra(KEY_VIDEO_PATH);
        videoTitle = getIntent().getStringExtra(KEY_VIDEO_TITLE);
    }


    @Override
    public void onBackPressed() {
        // True only after the fullscreen button was pressed. Back then exits the player's
        // fullscreen and stays in this activity; otherwise the activity finishes.
        if (fullScreen) {
            GSYVideoManager.backFromWindowFull(this);
            fullScreen = false;
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_play);
        // Extras must be read before initView, because initPlayer hands videoPath to the player
        // and starts playback at once.
        loadIntentExtras();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown and releases the videos held by the shared manager, not
        // just this activity's player.
        GSYVideoManager.releaseAllVideos();
    }


    @Override
    protected void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

}
