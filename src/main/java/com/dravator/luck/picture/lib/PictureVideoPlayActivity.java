/*
 * Shows one video in a VideoView that fills the activity, with the platform's media controller,
 * and closes itself when playback ends or when no path was passed.
 */
package com.dravator.luck.picture.lib;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.dravator.luck.picture.lib.config.PictureMimeType;

/**
 * Plays one picked video full screen. Extra "video_path": a file path or content uri.
 */
public class PictureVideoPlayActivity extends Activity {
    public static final String EXTRA_PATH = "video_path";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoView videoView = new VideoView(this);
        setContentView(videoView);
        String path = getIntent().getStringExtra(EXTRA_PATH);
        // Without a path there is nothing to play, so the screen closes at once instead of showing
        // an empty player.
        if (path == null) {
            finish();
            return;
        }
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoURI(PictureMimeType.isContent(path) ? Uri.parse(path) : Uri.fromFile(new java.io.File(path)));
        videoView.setOnCompletionListener(mp -> finish());
        videoView.start();
    }
}
