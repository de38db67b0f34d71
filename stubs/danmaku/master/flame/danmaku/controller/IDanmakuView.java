// Stand-in for DanmakuFlameMaster's IDanmakuView: what the player asks of the comment layer.
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

/**
 * Declares a subset; the library's view interface has many more methods.
 */
public interface IDanmakuView {
    boolean isPrepared();

    boolean isPaused();

    void prepare(BaseDanmakuParser parser, DanmakuContext config);

    void start();

    void seekTo(Long ms);

    void pause();

    void resume();

    void release();

    void show();

    void hide();

    boolean isShown();

    void addDanmaku(BaseDanmaku item);

    long getCurrentTime();

    void setCallback(DrawHandler.Callback callback);

    void enableDanmakuDrawingCache(boolean enable);
}
