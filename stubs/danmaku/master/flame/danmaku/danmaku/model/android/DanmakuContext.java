// Stand-in for DanmakuFlameMaster's DanmakuContext: display settings and the comment factory.
package master.flame.danmaku.danmaku.model.android;

import java.util.HashMap;
import java.util.Map;

public class DanmakuContext {
    public final DanmakuFactory mDanmakuFactory = new DanmakuFactory();
    public boolean duplicateMergingEnabled;
    public float scrollSpeedFactor = 1.0f;
    public float scaleTextSize = 1.0f;
    public Map<Integer, Integer> maximumLinesPair = new HashMap<>();
    public Map<Integer, Boolean> overlappingEnablePair = new HashMap<>();

    public static DanmakuContext create() {
        return new DanmakuContext();
    }

    public DanmakuContext setDuplicateMergingEnabled(boolean enable) {
        duplicateMergingEnabled = enable;
        return this;
    }

    /**
     * Only stores the factor, which DanmakuView reads on each frame; DanmakuFlameMaster also
     * notifies its registered config-change listeners.
     */
    public DanmakuContext setScrollSpeedFactor(float factor) {
        scrollSpeedFactor = factor;
        return this;
    }

    public DanmakuContext setScaleTextSize(float scale) {
        scaleTextSize = scale;
        return this;
    }

    public DanmakuContext setMaximumLines(Map<Integer, Integer> pairs) {
        maximumLinesPair = pairs == null ? new HashMap<>() : pairs;
        return this;
    }

    public DanmakuContext preventOverlapping(Map<Integer, Boolean> pairs) {
        overlappingEnablePair = pairs == null ? new HashMap<>() : pairs;
        return this;
    }
}
