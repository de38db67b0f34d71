package app.analytics;

/**
 * Supplies the account id that every analytics event carries (set by the main screen).
 */
public interface AccountProvider {
    String getAccountId();
}
