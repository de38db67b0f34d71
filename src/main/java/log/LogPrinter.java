package log;

/**
 * Stands in for the PriraLor SDK's log printer: the host app's sink for the SDK's log lines.
 */
public interface LogPrinter {
    void print(String message);
}
