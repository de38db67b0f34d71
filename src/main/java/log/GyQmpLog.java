package log;

import android.util.Log;

/**
 * Stands in for the PriraLor SDK's log: formats a line and hands it to the printer set through
 * PriraLorManager.setLogger, else to logcat.
 */
public final class GyQmpLog {
    private static final String TAG = "PriraLor";
    private static LogPrinter printer;

    private GyQmpLog() {
    }

    public static void setPrinter(LogPrinter logPrinter) {
        printer = logPrinter;
    }

    public static void log(String format, Object... args) {
        String message = args == null || args.length == 0 ? format : String.format(format, args);
        if (printer != null) {
            printer.print(message);
        } else {
            Log.d(TAG, message);
        }
    }
}
