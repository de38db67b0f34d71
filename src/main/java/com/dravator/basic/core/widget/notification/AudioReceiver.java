/*
 * Turns notification button broadcasts into AudioActionListener calls. An action matches only when
 * it carries this receiver's own hashCode as a suffix, which is the suffix AudioNotification
 * appends when it registers and builds intents.
 */
package com.dravator.basic.core.widget.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AudioReceiver extends BroadcastReceiver {

    public static final String ACTION_PLAY_PAUSE = "ACTION_PLAY_PAUSE";
    public static final String ACTION_DETAIL = "ACTION_DETAIL";
    public static final String ACTION_NEXT = "ACTION_NEXT";
    public static final String ACTION_PREV = "ACTION_PREV";
    public static final String ACTION_CLOSE = "ACTION_CLOSE";
    private AudioActionListener listener;

    public AudioReceiver(AudioActionListener l) {
        listener = l;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent is ignored; an action that matches none of the five suffixed names falls
        // through every branch and does nothing.
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        if (action.equals(ACTION_PLAY_PAUSE + hashCode())) {
            // Each branch checks for a null listener, so a receiver built without one reacts to no
            // broadcast.
            if (listener != null) {
                listener.playPause();
            }
        } else if (action.equals(ACTION_DETAIL + hashCode())) {
            if (listener != null) {
                listener.openDetail();
            }
        } else if (action.equals(ACTION_NEXT + hashCode())) {
            if (listener != null) {
                listener.next();
            }
        } else if (action.equals(ACTION_PREV + hashCode())) {
            if (listener != null) {
                listener.previous();
            }
        } else if (action.equals(ACTION_CLOSE + hashCode())) {
            if (listener != null) {
                listener.close();
            }
        }
    }

}
