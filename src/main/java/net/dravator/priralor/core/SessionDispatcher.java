/*
 * Holds one static session listener and forwards session-change notices to it; when none is set,
 * dispatch does nothing.
 */
package net.dravator.priralor.core;

public class SessionDispatcher {
    private static SessionListener listener;

    public static void dispatchSessionChanged() {
        SessionListener listener = SessionDispatcher.listener;
        if (listener != null) {
            listener.onSessionChanged();
        }
    }

    public static void setListener(SessionListener listener) {
        SessionDispatcher.listener = listener;
    }
}
