/*
 * Callbacks for the five notification actions, dispatched by AudioReceiver.
 */
package com.dravator.basic.core.widget.notification;

public interface AudioActionListener {
    void playPause();

    void openDetail();

    void next();

    void previous();

    void close();
}
