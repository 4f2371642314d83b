/*
 * Pairs an Activity with a Bundle in final fields so both travel as one value.
 */
package app.activity;

import android.app.Activity;
import android.os.Bundle;

public class ActivityBundle {
    public final Activity activity;
    public final Bundle bundle;

    public ActivityBundle(Activity activity, Bundle bundle) {
        this.activity = activity;
        this.bundle = bundle;
    }
}
