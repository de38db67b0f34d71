package com.dravator.basic.core.widget.media;

import android.content.Context;

/**
 * The small player of the floating window: goes on with a video, or a live stream, that a page
 * hands over when the user leaves it.
 */
public class FloatPlayerView extends BaseVideoPlayer {

    public FloatPlayerView(Context context) {
        super(context);
    }

    public void play(String url, String id, int contentType, String title, long position) {
        playMedia(url, id, contentType, title, position, false);
    }

    /**
     * A live stream starts at its live edge; anything else resumes at the given position.
     */
    public void playMedia(String url, String id, int contentType, String title, long position, boolean live) {
        setPlayTag(MediaType2.video.name() + id);
        setUp(url, !live, title);
        if (!live) {
            setSeekOnStart(position);
        }
        startPlayLogic();
    }
}
