/*
 * Keeps live NettyActivity instances in creation order, so that NettyService can post to the most
 * recently created one that is still alive. NettyActivity pushes itself in onCreate and removes
 * itself in onDestroy, and the stack holds strong references until then.
 */
package com.dravator.basic.core.netty;

import java.util.Stack;

public class NettyActivityStack {

    private static NettyActivityStack INSTANCE = new NettyActivityStack();

    public Stack<NettyActivity> activities = new Stack<>();

    public static NettyActivityStack getInstance() {
        return INSTANCE;
    }

    public void push(NettyActivity activity) {
        // null is ignored; pushing the same activity twice is not checked.
        if (activity == null) return;
        activities.add(activity);
    }

    public Stack<NettyActivity> getActivities() {
        return activities;
    }

    /**
     * Returns the last activity pushed and not yet removed, which is not necessarily the visible
     * one, or null when the stack is empty.
     */
    public NettyActivity currentActivity() {
        synchronized (activities) {
            if (activities.size() > 0) {
                return activities.get(activities.size() - 1);
            } else {
                return null;
            }
        }
    }

    public void remove(NettyActivity activity) {
        if (activity == null) return;
        // Removes the first matching entry; removing an absent activity does nothing.
        activities.remove(activity);
    }
}
