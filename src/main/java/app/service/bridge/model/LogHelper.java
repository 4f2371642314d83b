package app.service.bridge.model;

/**
 * Both methods return at once and record nothing.
 */
public final class LogHelper {

    public static void recordEvent(Logger2 logger, String name, String label) {
        // intentionally does nothing
    }

    public static void recordThrowable(Logger2 logger, Throwable ex) {
        // intentionally does nothing
    }
}
