// Stand-in for DanmakuFlameMaster's IDanmakus: a set of comments.
package master.flame.danmaku.danmaku.model;

import java.util.Collection;

public interface IDanmakus {
    boolean addItem(BaseDanmaku item);

    int size();

    boolean isEmpty();

    Collection<BaseDanmaku> getCollection();
}
