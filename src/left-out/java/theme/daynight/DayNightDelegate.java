/*
 * Applies a day or night setting to one Activity at most once, through an n_2 object built lazily
 * for that Activity with a DelegateActionModeCallback. The night path installs a B on the
 * Activity's inflater when it has no factory and then calls a() on that object. The day path calls
 * d(1) instead.
 */
package theme.daynight;

import android.app.Activity;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;

import d.c.a.B;
import d.c.a.n_2;

public class DayNightDelegate {
    public final Activity activity;
    public n_2 appCompatDelegate;
    public static final boolean isPreLollipop = Build.VERSION.SDK_INT < 21;
    /**
     * This is set on the first applyNightMode call, so any later call on the same instance returns
     * without doing anything.
     */
    public boolean applied;

    public DayNightDelegate(Activity activity) {
        this.activity = activity;
    }

    public void applyNightMode(boolean dayNight) {
        if (this.applied) {
            return;
        }
        this.applied = true;
        if (dayNight) {
            installLayoutInflaterFactory();
            refreshNightMode();
        } else {
            getDelegate().d(1);
        }
    }

    public n_2 getDelegate() {
        if (this.appCompatDelegate == null) {
            this.appCompatDelegate = n_2.a(this.activity, new DelegateActionModeCallback(this));
        }
        return this.appCompatDelegate;
    }

    public void installLayoutInflaterFactory() {
        LayoutInflater layoutInflater = LayoutInflater.from(this.activity);
        // An existing factory is left in place. If its Factory2 is not already a B, it is only
        // logged.
        if (layoutInflater.getFactory() == null) {
            d.i.k.g_2.b(layoutInflater, new B());
        } else if (!(layoutInflater.getFactory2() instanceof B)) {
            Log.i("DayNightDelegate", "The Activity's LayoutInflater already has a Factory installed");
        }
    }

    public void refreshNightMode() {
        getDelegate().a();
    }
}
