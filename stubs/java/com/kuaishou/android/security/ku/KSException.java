package com.kuaishou.android.security.ku;

/** Stands in for the security SDK's error. */
public class KSException extends Exception {
    public KSException(String message) {
        super(message);
    }
}
