package com.velbeno.upgrade.impl;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The upgrade module's own preferences (when the app was first seen, when the dialog was shown
 * last), kept in the application's "upgrade" preferences file.
 */
public final class UpgradePreference {

    private static final String PREFERENCE_NAME = "upgrade";

    private UpgradePreference() {
    }

    public static SharedPreferences getPreference() {
        return UpgradeGlobalHolder.getApplication().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }
}
