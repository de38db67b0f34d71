// Stand-in for DanmakuFlameMaster's DanmakuFactory: makes comments of a type.
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class DanmakuFactory {

    public BaseDanmaku createDanmaku(final int type) {
        // A special-type comment gives null here, while DanmakuFlameMaster builds one.
        if (type != BaseDanmaku.TYPE_SCROLL_RL && type != BaseDanmaku.TYPE_SCROLL_LR
                && type != BaseDanmaku.TYPE_FIX_TOP && type != BaseDanmaku.TYPE_FIX_BOTTOM) {
            return null;
        }
        return new BaseDanmaku() {
            @Override
            public int getType() {
                return type;
            }
        };
    }
}
