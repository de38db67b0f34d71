package com.dravator.basic.dao.utils;

import org.greenrobot.eventbus.EventBus;

/**
 * The number of unseen updates of followed media shown on the subscription tab. Loading the
 * followed list marks them seen, which clears the badge wherever it is shown.
 */
public final class UpdateCountUtils {

    private static int updateCount;

    private UpdateCountUtils() {
    }

    public static int getUpdateCount() {
        return updateCount;
    }

    /** The followed list was loaded: nothing is unseen any more. */
    public static void updateCount() {
        updateCount = 0;
        EventBus.getDefault().post(new UpdateCountEvent(updateCount));
    }

    /** Posted when the number of unseen updates changes. */
    public static class UpdateCountEvent {
        private final int updateCount;

        public UpdateCountEvent(int updateCount) {
            this.updateCount = updateCount;
        }

        public int getUpdateCount() {
            return updateCount;
        }
    }
}
