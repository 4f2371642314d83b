package com.kwai.middleware.authcore.common;

/**
 * Checked exception type that adds no fields or constructors of its own.
 */
public final class UserCanceledException extends Exception {
}
