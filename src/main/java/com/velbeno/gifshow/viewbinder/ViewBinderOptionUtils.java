/*
 * Stores and reads a view-binder scenario string under one shared extra key, on either an Intent
 * or a Bundle. Writers do nothing and readers return null when the container passed in is null.
 */
package com.velbeno.gifshow.viewbinder;

import android.content.Intent;
import android.os.Bundle;

public class ViewBinderOptionUtils {

    public static String KEY_VIEW_BINDER_SCENARIO = "_key_view_binder_scenario";

    public static void addViewBinderScenario(Intent intent, String scenario) {
        if (intent == null) {
            return;
        }
        intent.putExtra(KEY_VIEW_BINDER_SCENARIO, scenario);
    }

    public static String getViewBinderScenario(Intent intent) {
        if (intent == null) {
            return null;
        }
        // An Intent with no extras yields a null Bundle here, and the Bundle overload then returns
        // null.
        Bundle extras = intent.getExtras();
        return getViewBinderScenario(extras);
    }

    public static void addViewBinderScenario(Bundle bundle, String scenario) {
        if (bundle == null) {
            return;
        }
        bundle.putString(KEY_VIEW_BINDER_SCENARIO, scenario);
    }

    public static String getViewBinderScenario(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        return bundle.getString(KEY_VIEW_BINDER_SCENARIO);
    }
}
