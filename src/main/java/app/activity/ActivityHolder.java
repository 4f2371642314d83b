/*
 * Wraps a single Activity in a final field set at construction.
 */
package app.activity;

import android.app.Activity;

public class ActivityHolder {
    public final Activity activity;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }
}
