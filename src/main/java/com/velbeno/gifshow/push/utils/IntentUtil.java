/*
 * Clears the given flag bits from an intent's flags, leaving all other bits unchanged and ignoring
 * a null intent.
 */
package com.velbeno.gifshow.push.utils;

import android.content.Intent;

public final class IntentUtil {
    public static void removeFlags(Intent intent, int flag) {
        if (intent == null) {
            return;
        }
        intent.setFlags(intent.getFlags() & (~flag));
    }
}
