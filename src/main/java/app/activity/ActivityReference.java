/*
 * Holds one Activity in a final field fixed by the constructor.
 */
package app.activity;

import android.app.Activity;

public class ActivityReference {
    public final Activity activity;

    public ActivityReference(Activity activity) {
        this.activity = activity;
    }
}
