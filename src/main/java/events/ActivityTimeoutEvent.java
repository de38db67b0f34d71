package events;

/**
 * EventBus event that BaseActivity posts when the app comes back after staying in the background too long.
 */
public class ActivityTimeoutEvent {
}
