// Stand-in for GSYVideoPlayer's GSYVideoShotSaveListener: told whether a frame was saved.
package com.shuyu.gsyvideoplayer.listener;

import java.io.File;

public interface GSYVideoShotSaveListener {
    void result(boolean success, java.io.File file);
}
