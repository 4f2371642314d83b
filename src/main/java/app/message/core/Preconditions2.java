/*
 * Null checks that log a NullPointerException through MyLog instead of throwing it. They return
 * the reference unchanged, so callers continue with a possible null.
 */
package app.message.core;

import com.kwai.chat.components.mylogger.MyLog;

public class Preconditions2 {

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            logException(new NullPointerException());
        }
        return reference;
    }

    public static <T> T checkNotNullWithMessage(T reference, Object errorMessage) {
        if (reference == null) {
            logException(new NullPointerException(String.valueOf(errorMessage)));
        }
        return reference;
    }

    public static void logException (RuntimeException e) {
        MyLog.e(e);
    }
}
