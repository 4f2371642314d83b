/*
 * Carries one Activity in a final field assigned once at construction.
 */
package app.activity;

import android.app.Activity;

public class ActivityWrapper {
    public final Activity activity;

    public ActivityWrapper(Activity activity) {
        this.activity = activity;
    }
}
