// Stand-in for GSYVideoPlayer's IjkPlayerManager: the stand-in plays ijk sources through MediaPlayer.
package com.shuyu.gsyvideoplayer.player;

public class IjkPlayerManager extends SystemPlayerManager {
}
