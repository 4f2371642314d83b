/*
 * Shows the view when toggled is true and sets it to GONE otherwise, then passes the same view and
 * flag to the listener.
 */
package app.debug.toggle;

import android.view.View;

public final class VisibilityHelper {
    public static void applyVisibility(VisibilityListener visibilityListener, View view, boolean toggled) {
        view.setVisibility(toggled ? View.VISIBLE : View.GONE);
        visibilityListener.onVisibilityChanged(view, toggled);
    }
}
