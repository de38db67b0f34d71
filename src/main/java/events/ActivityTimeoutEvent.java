package events;

/**
 * EventBus event that BaseActivity posts when the app comes back after staying in the background too long
 * (and on the main screen's first resume): MainActivity reports an app open on it.
 */
public class ActivityTimeoutEvent {
}
