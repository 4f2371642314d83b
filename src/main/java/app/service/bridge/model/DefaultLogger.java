/*
 * Logger2 that forwards events and throwables to LogHelper, whose shown methods have empty bodies,
 * so nothing is recorded.
 */
package app.service.bridge.model;

public final class DefaultLogger implements Logger2 {
    @Override
    public void logThrowable(Throwable throwable) {
        LogHelper.recordThrowable(this, throwable);
    }

    @Override
    public void logEvent(String name, String label) {
        LogHelper.recordEvent(this, name, label);
    }
}
