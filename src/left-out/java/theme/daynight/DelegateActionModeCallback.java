/*
 * Callback that DayNightDelegate.getDelegate passes to n_2.a. It keeps that delegate, does nothing
 * when an action mode starts or finishes, and returns null instead of supplying an action mode.
 */
package theme.daynight;

import androidx.appcompat.app.AppCompatCallback;
import d.c.f.b_2;

public class DelegateActionModeCallback implements AppCompatCallback {
    public final DayNightDelegate delegate;

    public DelegateActionModeCallback(DayNightDelegate dayNightDelegate) {
        this.delegate = dayNightDelegate;
    }

    @Override
    public void onSupportActionModeStarted(b_2 mode) {

    }

    @Override
    public void onSupportActionModeFinished(b_2 mode) {

    }

    @Override
    public b_2 onWindowStartingSupportActionMode(b_2.a_2 callback) {
        return null;
    }
}
