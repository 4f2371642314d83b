/*
 * Holds the string constants that name a countdown's state: enabled, disabled or canceled.
 */
package com.velbeno.gifshow.camera.record.countdown;

public final class CountDownUtils {

    public static final String COUNT_DOWN_ENABLED = "enabled";
    public static final String COUNT_DOWN_DISABLED = "unabled";
    public static final String COUNT_DOWN_CANCELED = "canceled";

}
