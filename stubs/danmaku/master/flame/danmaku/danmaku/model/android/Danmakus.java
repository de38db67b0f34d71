// Stand-in for DanmakuFlameMaster's Danmakus: comments in show-time order.
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Danmakus implements IDanmakus {
    private final List<BaseDanmaku> items = new ArrayList<>();

    @Override
    public synchronized boolean addItem(BaseDanmaku item) {
        int i = 0;
        while (i < items.size() && items.get(i).getTime() <= item.getTime()) {
            i++;
        }
        items.add(i, item);
        return true;
    }

    @Override
    public synchronized int size() {
        return items.size();
    }

    @Override
    public synchronized boolean isEmpty() {
        return items.isEmpty();
    }

    @Override
    public synchronized Collection<BaseDanmaku> getCollection() {
        // Gives back a copy, so callers may iterate while comments are added; DanmakuFlameMaster
        // hands out its own collection.
        return new ArrayList<>(items);
    }
}
