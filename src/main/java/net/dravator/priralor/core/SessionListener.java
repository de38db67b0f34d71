/*
 * Callback that SessionDispatcher calls when the session changes.
 */
package net.dravator.priralor.core;

public interface SessionListener {
    void onSessionChanged();
}
