/*
 * Finds an exception of a given type by checking the throwable itself, then only its root cause
 * and none of the causes in between.
 */
package com.velbeno.gifshow.util;

import androidx.annotation.NonNull;

import com.google.common.base.Throwables;

public class ThrowableUtils {
    /**
     * Returns null when neither matches. isAssignableFrom also accepts subclasses, so asking for
     * IOException matches a FileNotFoundException.
     */
    public static <T extends Throwable> T findThrowable(@NonNull Throwable originalThrowable, @NonNull Class valueType) {
        Throwable targetThrowable = originalThrowable;
        if (!valueType.isAssignableFrom(originalThrowable.getClass())) {
            targetThrowable = getRootCauseNoThrow(originalThrowable);
            if (targetThrowable == null || !valueType.isAssignableFrom(targetThrowable.getClass())) {
                return null;
            }
        }
        return (T) targetThrowable;
    }

    /**
     * Guava's getRootCause throws IllegalArgumentException when the cause chain loops; this method
     * returns null in that case.
     */
    public static Throwable getRootCauseNoThrow(@NonNull Throwable e) {
        try {
            return Throwables.getRootCause(e);
        } catch (IllegalArgumentException exception) {
            return null;
        }
    }
}
